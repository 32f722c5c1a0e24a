package com.pelmevex.app74590.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.AccountUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import java.util.function.Consumer;

import api.FollowApi;
import callback.HttpCallback;
import event.LoginSuccessEvent;
import id.UserSession;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import network.ApiClient;
import retrofit2.Call;
import t8.ImageSelector;

/**
 * The last step of registration (the avatar). Opened with the chosen gender (regist_key_gender), the
 * new user signed in: a picked picture (the picker, uploaded through upload/file) becomes the avatar,
 * or the step is skipped; then the login flow closes (LoginSuccessEvent), signed in.
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        findViewById(R.id.tv_regist_skip).setOnClickListener(v -> done());
        findViewById(R.id.btn_regist_upload).setOnClickListener(v -> pickAvatar(mContext, avatar -> {
            ImageLoader.load((ImageView) findViewById(R.id.iv_regist_avatar), avatar, ImageLoaderConfig.Companion.builder().build());
            done();
        }));
    }

    /**
     * Picks a picture (the picker uploads it through upload/file) and makes it the signed-in user's avatar
     * (user/upload-avatar); then tells done the avatar's address.
     */
    public static void pickAvatar(Context context, Consumer<String> done) {
        ImageSelector.getInstance().setMaxCount(1).select(files -> {
            if (files.isEmpty()) {
                Toast.makeText(context, R.string.regist_upload_none, Toast.LENGTH_SHORT).show();
                return;
            }
            ApiClient.getInstance().create(FollowApi.class).uploadAvatar("" + UserSession.getInstance().getUid(), files.get(0).getUrlKey())
                    .enqueue(new HttpCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response) {
                            AccountUtil.updateAvatar(response.getData().getIs_avatar_verify(), response.getData().getAvatar());
                            Toast.makeText(context, "上传头像成功", Toast.LENGTH_SHORT).show();
                            done.accept(response.getData().getAvatar());
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response, int ret) {
                            Toast.makeText(context, "上传头像失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable e, int code) {
                            Toast.makeText(context, "上传头像失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        });
    }

    /** Back skips the step too: the account is made and signed in. */
    @Override
    public void onBackPressed() {
        done();
    }

    private void done() {
        MyApplication.getBus().post(new LoginSuccessEvent());
        finish();
    }
}
