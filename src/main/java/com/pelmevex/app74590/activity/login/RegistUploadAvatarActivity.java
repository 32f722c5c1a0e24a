package com.pelmevex.app74590.activity.login;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.AccountUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import api.FollowApi;
import callback.HttpCallback;
import event.LoginSuccessEvent;
import id.UserSession;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import network.ApiClient;
import retrofit2.Call;
import t8.StatsReporter;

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
        findViewById(R.id.btn_regist_upload).setOnClickListener(v -> StatsReporter.getInstance().setMaxCount(1).select(files -> {
            if (files.isEmpty()) {
                Toast.makeText(mContext, R.string.regist_upload_none, Toast.LENGTH_SHORT).show();
                return;
            }
            uploadAvatar(files.get(0).getUrlKey());
        }));
    }

    private void uploadAvatar(String key) {
        ApiClient.getInstance().create(FollowApi.class).uploadAvatar("" + UserSession.getInstance().getUid(), key)
                .enqueue(new HttpCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response) {
                        AccountUtil.updateAvatar(response.getData().getIs_avatar_verify(), response.getData().getAvatar());
                        ImageLoader.load((ImageView) findViewById(R.id.iv_regist_avatar), response.getData().getAvatar(), ImageLoaderConfig.Companion.builder().build());
                        Toast.makeText(mContext, "上传头像成功", Toast.LENGTH_SHORT).show();
                        done();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response, int ret) {
                        Toast.makeText(mContext, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable e, int code) {
                        Toast.makeText(mContext, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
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
