/*
 * Lets the user create a chat group and then opens its chat. init shows the creation limits passed
 * as extras and wires the avatar picker and the create button. Picking a photo stores its upload
 * key in the preferences under tempGroupAvatar and previews it. create reads that key back, so the
 * avatar passes through preference state, not a field. create checks the name, disables the button
 * and sends name, introduction and avatar key. On success it starts ChatActivity as a group chat
 * keyed by the IM group id and closes this screen, and onAfter re-enables the button.
 */
package com.pelmevex.app74590.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.chat.GroupsEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.ChatGlobalService;
import callback.HttpCallback;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import network.ApiClient;
import picker.PhotoSelector;
import preference.PreferenceHelper;
import retrofit2.Call;

/**
 * Creating a group (the newgroup link, once CreateGroupRoute's chatgroup/can-create allows it): the limits it read
 * (extras limit: members a group, max: groups a user, now: the user's groups), a name and an introduction, sent as
 * chatgroup/create with the group avatar kept as tempGroupAvatar (the upload key of the picture that the avatar's tap
 * picks, PhotoSelector); the new group's chat then opens. The server's
 * refusal (a group too many) shows through the app's ret handling.
 */
public class NewGroupActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        ((TextView) findViewById(R.id.tv_screen_title)).setText("创建群组");
        findViewById(R.id.tv_screen_back).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_group_limit)).setText("每个群最多" + intent.getIntExtra("limit", 0) + "人，已创建"
                + intent.getIntExtra("now", 0) + "个群，最多可创建" + intent.getIntExtra("max", 0) + "个群");
        findViewById(R.id.btn_create_group).setOnClickListener(v -> create());
        // At most one picture and no videos can be chosen.
        findViewById(R.id.iv_group_avatar).setOnClickListener(v -> PhotoSelector.getInstance().setMaxSelectCount(1).setShowVideo(false).start(files -> {
            // An empty selection leaves both the stored key and the preview as they were.
            if (!files.isEmpty()) {
                // Nothing in this screen clears the key, so create sends whichever key is stored
                // when it runs, or "" when none is.
                PreferenceHelper.getInstance().putString("tempGroupAvatar", files.get(0).getUrlKey());
                ImageLoader.load((ImageView) findViewById(R.id.iv_group_avatar), files.get(0).getPath(), ImageLoaderConfig.Companion.builder().build());
            }
        }));
    }

    private void create() {
        // Trimming makes a name of only spaces count as empty; the introduction is sent untrimmed.
        String name = ((EditText) findViewById(R.id.et_group_name)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled until onAfter, which blocks a second create request while one
        // is pending.
        findViewById(R.id.btn_create_group).setEnabled(false);
        ApiClient.getInstance().create(ChatGlobalService.class).createGroup(name,
                ((EditText) findViewById(R.id.et_group_desc)).getText().toString(),
                PreferenceHelper.getInstance().getString("tempGroupAvatar", ""))
                .enqueue(new HttpCallback<BaseEntity<GroupsEntity.GroupsList.GroupsData>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupsEntity.GroupsList.GroupsData> response) {
                        GroupsEntity.GroupsList.GroupsData group = response.getData();
                        Intent chat = new Intent(NewGroupActivity.this, ChatActivity.class);
                        // The group's IM id goes in as uid, which ChatActivity uses directly as
                        // the conversation target when chatType is group.
                        chat.putExtra("uid", group.getIm_group_id());
                        chat.putExtra("nickname", group.getName());
                        chat.putExtra("headimagename", group.getCover());
                        chat.putExtra("chatType", "group");
                        startActivity(chat);
                        // Finishing removes the form, so going back from the new chat does not
                        // return to it.
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupsEntity.GroupsList.GroupsData> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupsEntity.GroupsList.GroupsData>> call, Throwable e, int code) {
                        Toast.makeText(NewGroupActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        findViewById(R.id.btn_create_group).setEnabled(true);
                    }
                });
    }
}
