package com.pelmevex.app74590.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.pai.adapter.PaiFriendAdapter;
import com.qianfanyun.base.base.BaseActivity;

/** The feed home's friend entry: the items of the users the viewer follows (pai/friend-dynamic); a row opens the item. */
public class PaiFriendActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        PaiTagActivity.showList(this, R.string.pai_friend_title).setAdapter(new PaiFriendAdapter(this));
    }
}
