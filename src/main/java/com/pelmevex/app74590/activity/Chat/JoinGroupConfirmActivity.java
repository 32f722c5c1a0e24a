/*
 * Loads one group by the gid extra and shows it with a join button. init sets up the title and
 * back button, then asks the server for the group. On success, show fills the views and wires the
 * button; a network failure shows a toast, and a non-success ret leaves the screen empty. The join
 * button hands the group's id, IM group id, name and cover to JoinGroupUtils.joinGroup, and the
 * lambda passed with them disables the button and shows a too-late toast.
 */
package com.pelmevex.app74590.activity.Chat;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.entity.chat.GroupsEntity;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ImageLoadUtils;
import com.qianfanyun.base.util.JoinGroupUtils;

import api.ChatGlobalService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The join confirmation of a group row (GroupsAdapter, extra gid): the group (chatgroup/info) and its join
 * button, which joins it and opens its chat (JoinGroupUtils); a full group is refused.
 */
public class JoinGroupConfirmActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_group_confirm);
        ((TextView) findViewById(R.id.tv_screen_title)).setText("加入群组");
        findViewById(R.id.tv_screen_back).setOnClickListener(v -> finish());
        // A missing gid extra sends 0 as the group id.
        ApiClient.getInstance().create(ChatGlobalService.class).getGroupInfo(getIntent().getIntExtra("gid", 0))
                .enqueue(new HttpCallback<BaseEntity<GroupsEntity.GroupsList.GroupsData>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupsEntity.GroupsList.GroupsData> response) {
                        // show reads the group's fields with no null check, so it relies on a
                        // successful response carrying a group.
                        show(response.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupsEntity.GroupsList.GroupsData> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupsEntity.GroupsList.GroupsData>> call, Throwable e, int code) {
                        Toast.makeText(JoinGroupConfirmActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void show(GroupsEntity.GroupsList.GroupsData group) {
        ((TextView) findViewById(R.id.tv_group_name)).setText(group.getName());
        ((TextView) findViewById(R.id.tv_group_desc)).setText(group.getDesc());
        ((TextView) findViewById(R.id.tv_group_members)).setText(group.getMembers() + "人" + (group.getIs_max() == 1 ? "（已满）" : ""));
        // Prefixing "" turns a null cover into the text "null" rather than handing null to
        // Uri.parse.
        ImageLoadUtils.INSTANCE.loadImage((ImageView) findViewById(R.id.iv_group_cover), Uri.parse("" + group.getCover()));
        TextView join = findViewById(R.id.btn_join_group);
        join.setEnabled(true);
        join.setOnClickListener(v -> JoinGroupUtils.joinGroup(this, group.getGid(), group.getIm_group_id(), group.getName(),
                group.getCover(), () -> {
                    // Disabling the button stops it from being tapped again for a group that has
                    // turned the user away.
                    join.setEnabled(false);
                    Toast.makeText(this, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
                }));
    }
}
