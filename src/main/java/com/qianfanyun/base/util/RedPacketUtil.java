/*
 * Opens a chat red packet on the current top activity, branching on the packet's status. Taken or
 * fully taken packets go straight to the details screen, and expired ones toast their failure
 * text. Any other status gets a two-button dialog whose confirm button calls
 * RedPacketService.openRedPacket. On success, keepStatus writes the returned status into the
 * stored chat message, a share taken now posts RedPacketReceiveEvent on the app bus and toasts the
 * amount, and the details screen opens.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.util.IntentHelper;
import com.qianfan.qfim.core.ChatMsgDB;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.AppUtils;

import api.RedPacketService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** Opening a red packet that came in a chat. */
public class RedPacketUtil {

    /**
     * A packet taken (status 2) or all taken (3) shows its details; an expired one (4) its failure
     * text; else a dialog with its sender and wish whose "开" opens it on the server: a share taken
     * is announced (RedPacketReceiveEvent, a toast of the amount), the packet's chat message keeps the
     * state the server answered, then the details show.
     */
    public static void openRedPacket(final ChatRedPacketEntity entity) {
        // Without a foreground activity there is nowhere to show a dialog or a screen, so nothing
        // happens.
        final Activity activity = AppUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        int status = entity.getStatus();
        if (status == 2 || status == 3) {
            IntentHelper.openRedPacketDetail(activity, entity.getPid());
            return;
        }
        if (status == 4) {
            // An empty failure text falls back to a fixed expired-packet message.
            Toast.makeText(activity, TextUtils.isEmpty(entity.getFailureMsg()) ? "红包已失效" : entity.getFailureMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        // The dialog is dismissed before the request starts, so its button cannot be tapped again
        // to send a second open.
        dialog.getOkButton().setOnClickListener(v -> {
            dialog.dismiss();
            ApiClient.getInstance().create(RedPacketService.class).openRedPacket(entity.getPid())
                    .enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onSuc(BaseEntity<JSONObject> response) {
                            JSONObject data = response.getData();
                            if (data != null) {
                                // Any returned status reaches keepStatus, which itself ignores
                                // every status but 2 and 3.
                                keepStatus(entity.getEmMessageId(), data.getIntValue("status"));
                            }
                            // Only status 2 with an amount counts as a share taken now. Data with
                            // status 2 and amount "1.50" posts the event and toasts "领取了1.50元",
                            // while status 3 goes straight on to the details.
                            if (data != null && data.getIntValue("status") == 2 && data.containsKey("amount")) {
                                RedPacketReceiveEvent event = new RedPacketReceiveEvent();
                                event.setType(entity.getTargetType());
                                event.setId(entity.getPid());
                                MyApplication.getBus().post(event);
                                Toast.makeText(activity, "领取了" + data.getString("amount") + "元", Toast.LENGTH_SHORT).show();
                            }
                            // The details screen opens after every successful response, even when
                            // data is null.
                            IntentHelper.openRedPacketDetail(activity, entity.getPid());
                        }

                        @Override
                        public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                            Toast.makeText(activity, response.getText(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(Call<BaseEntity<JSONObject>> call, Throwable e, int code) {
                            Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        });
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        dialog.showInfo(entity.getUserName() + "的红包", TextUtils.isEmpty(entity.getMsg()) ? "恭喜发财，大吉大利" : entity.getMsg(), "开", "取消");
    }

    /** The chat message of the packet keeps its state (2 taken, 3 all taken), and its open chat's row shows it at once. */
    private static void keepStatus(String messageId, int status) {
        // A database lookup in the signed-in user's chat store happens only for a non-null id with
        // status 2 or 3. Every other case ends at the null check below.
        QfMessage message = messageId == null || (status != 2 && status != 3) ? null
                : ChatMsgDB.find(QfImClient.INSTANCE.getUserId(), messageId);
        // Messages without a "red_packet" ext object are left unchanged.
        org.json.JSONObject packet = message == null ? null : message.getJsonObjectExt("red_packet");
        if (packet == null) {
            return;
        }
        try {
            // JSONObject.put returns the same object, so the updated packet goes back into the
            // message's ext under its own "red_packet" key.
            message.getExt().put("red_packet", packet.put("red_packet_status", status));
        } catch (org.json.JSONException e) {
            // put declares JSONException, so it is rethrown unchecked rather than swallowed.
            throw new IllegalStateException(e);
        }
        // Saving first puts the stored message in step before dispatchStatus passes the changed
        // message on.
        ChatMsgDB.save(message);
        QfImClient.INSTANCE.dispatchStatus(message);
    }
}
