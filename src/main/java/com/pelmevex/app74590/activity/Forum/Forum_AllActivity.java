package com.pelmevex.app74590.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.forum.ForumLatestReplyFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * All the boards (the allforum link, IntentHelper.createForumIntent): the board list of
 * ForumLatestReplyFragment (forum/plates), a row opening its board; the title is the link's pagettitle.
 */
public class Forum_AllActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_all);
        String title = getIntent().getStringExtra("pagettitle");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.forum_all_title) : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_forum_all, new ForumLatestReplyFragment()).commitNow();
        }
    }
}
