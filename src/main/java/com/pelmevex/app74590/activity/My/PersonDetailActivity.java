package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app74590.entity.my.BasicInfoEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import id.UserSession;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import makefriends.PickResultEvent;

/**
 * The signed-in user's own details (from the profile editor with detail 2, the anonymous profile): the
 * name and the avatar; a picked picture becomes the avatar, and the profile editor shows it
 * (PickResultEvent 18: the avatar and the account's gender).
 */
public class PersonDetailActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_edit_row);
        UserDataEntity user = UserSession.getInstance().getUserData();
        ((TextView) findViewById(R.id.tv_title)).setText(user == null ? "" : user.getUsername());
        findViewById(R.id.et_person_row).setVisibility(View.GONE);
        TextView change = findViewById(R.id.btn_person_row_save);
        change.setText(R.string.person_detail_avatar);
        change.setOnClickListener(v -> RegistUploadAvatarActivity.pickAvatar(mContext, avatar -> {
            ImageView shown = new ImageView(mContext);
            ImageLoader.load(shown, avatar, ImageLoaderConfig.Companion.builder().build());
            ((ViewGroup) findViewById(R.id.ll_person_row_items)).addView(shown);
            BasicInfoEntity info = new BasicInfoEntity();
            info.setHeader(avatar);
            int gender = UserSession.getInstance().getUserData().getGender();
            info.setSex(gender == 1 ? "男" : gender == 2 ? "女" : "保密");
            PickResultEvent event = new PickResultEvent(18);
            event.setBasicInfo(info);
            MyApplication.getBus().post(event);
        }));
    }
}
