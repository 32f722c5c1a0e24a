/*
 * Reacts when JoinGroupUtils reports the group as full. It disables the join button of the holder
 * stored in the JoinClickListener and tints its icon with the adapter's disabled colour. It then
 * shows a short toast with the same text as the adapter's join dialog.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.widget.Toast;

import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.JoinGroupUtils;

public class JoinResultCallback implements JoinGroupUtils.OnGroupFullListener {
    public final JoinClickListener listener;

    public JoinResultCallback(JoinClickListener joinClickListener) {
        this.listener = joinClickListener;
    }
    @Override
    public void onGroupFull() {
        listener.holder.joinButton.setEnabled(false);
        listener.holder.joinButton.setImageDrawable(DrawableTintUtils.tintDrawable(GroupsAdapter.getJoinIcon(listener.adapter), GroupsAdapter.getDisabledColor(listener.adapter)));
        Toast.makeText(GroupsAdapter.getContext(listener.adapter), "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();


    }
}
