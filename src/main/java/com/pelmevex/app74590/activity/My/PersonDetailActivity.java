/*
 * Edits the signed-in user's name, gender and birthday, and replaces the avatar. init fills the
 * views from the session's UserDataEntity and keeps the picked gender in a field. An avatar pick
 * is announced right away through postBasicInfo. The save button sends name, gender and birthday
 * to the server. On success, save writes them into the session, posts events 18 and 23 on the app
 * bus, and closes the screen.
 */
package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app74590.databinding.ActivityPersonDetailBinding;
import com.pelmevex.app74590.entity.my.BasicInfoEntity;
import com.pelmevex.app74590.wedgit.ListChoiceDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import api.FollowApi;
import callback.HttpCallback;
import id.UserSession;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import makefriends.PickResultEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * The signed-in user's own account details (from the profile editor with detail 2, the anonymous profile): the
 * avatar, name, gender and birthday. A picked picture becomes the avatar at once; the name and birthday typed and
 * the gender picked are saved (user/edit-info). The profile editor shows each (PickResultEvent 18: the avatar,
 * gender and birthday; 23: the name).
 */
public class PersonDetailActivity extends BaseActivity {
    private ActivityPersonDetailBinding binding;
    /**
     * Index into the person_genders array, seeded from the session and changed only by the dialog.
     * save sends this index and stores it back.
     */
    private int gender;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityPersonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UserDataEntity user = UserSession.getInstance().getUserData();
        String[] genders = getResources().getStringArray(R.array.person_genders);
        gender = user.getGender();
        ImageLoader.load(binding.imgHead, user.getAvatar(), ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        binding.finishView.setOnClickListener(v -> finish());
        binding.usernameText.setText(user.getUsername());
        // The stored gender is used directly as an array index, so it must fall within
        // person_genders.
        binding.genderText.setText(genders[gender]);
        binding.birthdayText.setText(user.getBirthday());
        binding.avatarView.setOnClickListener(v -> RegistUploadAvatarActivity.pickAvatar(mContext, avatar -> {
            ImageLoader.load(binding.imgHead, avatar, ImageLoaderConfig.Companion.builder().build());
            // Passes the session's stored gender and birthday, not an unsaved gender picked in the
            // dialog.
            postBasicInfo(avatar, user.getGender(), user.getBirthday());
        }));
        binding.genderView.setOnClickListener(v -> {
            ListChoiceDialog dialog = new ListChoiceDialog(mContext, genders);
            dialog.getListView().setOnItemClickListener((parent, row, position, id) -> {
                gender = position;
                binding.genderText.setText(genders[position]);
                dialog.dismiss();
            });
            // showList is passed 0 regardless of the current gender.
            dialog.showList(0);
        });
        // Name and birthday are read from the text views and trimmed at tap time; empty values are
        // sent as they are.
        binding.btnNext.setOnClickListener(v -> save(binding.usernameText.getText().toString().trim(), binding.birthdayText.getText().toString().trim()));
    }

    private void save(String name, String birthday) {
        ApiClient.getInstance().create(FollowApi.class).editUserInfo(name, gender, birthday).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // The session changes only after the server accepts. A refusal shows a toast and
                // keeps the screen open with the typed values.
                UserDataEntity user = UserSession.getInstance().getUserData();
                user.setUsername(name);
                user.setGender(gender);
                user.setBirthday(birthday);
                UserSession.getInstance().updateUserData(user);
                // Reposts event 18 with the saved gender and birthday, alongside the avatar held
                // in the session.
                postBasicInfo(user.getAvatar(), gender, birthday);
                BasicInfoEntity info = new BasicInfoEntity();
                info.setNickname(name);
                PickResultEvent event = new PickResultEvent(23);
                event.setBasicInfo(info);
                MyApplication.getBus().post(event);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** The editor's basic info (PickResultEvent 18): the avatar, the gender as shown and the birthday. */
    private void postBasicInfo(String avatar, int gender, String birthday) {
        BasicInfoEntity info = new BasicInfoEntity();
        info.setHeader(avatar);
        // Converts the index to its display label here, so event 18 carries text rather than the
        // index.
        info.setSex(getResources().getStringArray(R.array.person_genders)[gender]);
        info.setBirthday(birthday);
        PickResultEvent event = new PickResultEvent(18);
        event.setBasicInfo(info);
        MyApplication.getBus().post(event);
    }
}
