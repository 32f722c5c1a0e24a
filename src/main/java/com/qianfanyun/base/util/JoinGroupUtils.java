/*
 * Asks ChatGlobalService.joinGroup to add the user to group gid and reacts to the HttpCallback
 * outcome. Success opens ChatActivity for the group's IM id, name and cover. The ret
 * RET_GROUP_FULL goes to the optional listener, other server refusals toast the server's text, and
 * a failed request toasts a fixed message.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.ChatGlobalService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Joins a chat group (chatgroup/join): once in, the group's chat opens; a full group (ret RET_GROUP_FULL)
 * is handed to the listener; any other refusal shows the server's text.
 */
public class JoinGroupUtils {
    /**
     * The server's ret code for a group with no room left; onOtherRet compares ret against it.
     */
    public static final int RET_GROUP_FULL = 1301;

    public interface OnGroupFullListener {
        void onGroupFull();
    }

    public static void joinGroup(final Context context, int gid, final String imGroupId, final String name,
            final String cover, final OnGroupFullListener listener) {
        ApiClient.getInstance().create(ChatGlobalService.class).joinGroup(gid)
                .enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        // The IM group id travels under the "uid" key, and "chatType" is set to
                        // "group" to mark the chat as a group chat.
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("uid", imGroupId);
                        intent.putExtra("nickname", name);
                        intent.putExtra("headimagename", cover);
                        intent.putExtra("chatType", "group");
                        context.startActivity(intent);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int ret) {
                        if (ret == RET_GROUP_FULL) {
                            response.setTextShown();
                            if (listener != null) {
                                listener.onGroupFull();
                            }
                        } else if (response != null) {
                            Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                        Toast.makeText(context, "加入群组失败", Toast.LENGTH_SHORT).show();
                    }

                    // There is nothing to release after the call, so onAfter is left empty.
                    @Override
                    public void onAfter() {
                    }
                });
    }
}
