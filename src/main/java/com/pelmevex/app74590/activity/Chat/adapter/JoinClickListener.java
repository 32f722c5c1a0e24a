/*
 * Handles a tap on a group's join icon. A user who is not logged in is sent to LoginActivity.
 * Otherwise JoinGroupUtils.joinGroup is called with the group's gid, IM group id, name and cover,
 * plus a JoinResultCallback built from this listener. The adapter and holder are kept so that the
 * callback can update the same row's button.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.entity.chat.GroupsEntity;
import com.qianfanyun.base.util.JoinGroupUtils;

import id.UserSession;

public class JoinClickListener implements View.OnClickListener {

    public final GroupsAdapter adapter;
    public final GroupsEntity.GroupsList.GroupsData data;
    public final GroupsAdapter.MyViewHolder holder;

    public JoinClickListener(GroupsAdapter groupsAdapter, GroupsEntity.GroupsList.GroupsData data, GroupsAdapter.MyViewHolder myViewHolder) {
        this.adapter = groupsAdapter;
        this.data = data;
        this.holder = myViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(GroupsAdapter.getContext(adapter), LoginActivity.class);
            GroupsAdapter.getContext(adapter).startActivity(intent);
        } else {
            JoinGroupUtils.joinGroup(GroupsAdapter.getContext(adapter), data.getGid(), data.getIm_group_id(), data.getName(), data.getCover(), new JoinResultCallback(this));

        }
    }
}
