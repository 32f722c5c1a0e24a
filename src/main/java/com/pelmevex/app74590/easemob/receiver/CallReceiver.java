/*
 * Turns an incoming-call broadcast into a call screen. When the user session is logged in, it
 * reads the caller id and call type from the intent and fetches the caller's profile through
 * ChatApi. On a zero ret code it starts the video or voice call activity with the caller's id,
 * avatar and name. A failed request or a non-zero ret starts nothing, and a logged-out session
 * ignores the broadcast.
 */
package com.pelmevex.app74590.easemob.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import id.UserSession;
import com.pelmevex.app74590.activity.Chat.VideoCallActivity;
import com.pelmevex.app74590.activity.Chat.VoiceCallActivity;
import com.pelmevex.app74590.api.ChatApi;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.chat.UserInfoEntity;
import com.squareup.okhttp.Request;

/**
 * 全局广播接收者，用来接收被邀请的通知
 */
public class CallReceiver extends BroadcastReceiver {
	private ChatApi<UserInfoEntity> userInfoRequest = new ChatApi<UserInfoEntity>();
	@Override
	public void onReceive(final Context context, Intent intent) {
		if (UserSession.getInstance().isLogin()) {
			// Concatenating with the empty string turns a missing extra into the text "null"
			// rather than a null reference.
			String uid = "" + intent.getStringExtra("from");
			final String callType = "" + intent.getStringExtra("type");
			userInfoRequest.requestUserInfo(uid, new ResponseCallback(){
				@Override
				public void onSuccess(Object o) {

					if (((UserInfoEntity) o).getRet() == 0) {
						String avatar = "" + ((UserInfoEntity)o).getData().getAvatar();
						String nickname = "" + ((UserInfoEntity)o).getData().getUsername();
						String mAvatar = avatar;
						// Any type other than "video", including a missing one, opens the voice
						// call screen.
						if ("video".equals(callType )) {
							Intent it = new Intent(context, VideoCallActivity.class);
							it.putExtra("uid", "" + uid);
							it.putExtra("isComingCall", true);
							it.putExtra("headimagename", "" + mAvatar);
							it.putExtra("nickname", "" + nickname);
							// Required because the receiver's context is not an Activity, and
							// starting an activity from such a context needs a new task.
							it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(it);
						}else {
							Intent it = new Intent(context, VoiceCallActivity.class);
							it.putExtra("uid", "" + uid);
							it.putExtra("isComingCall", true);
							it.putExtra("headimagename", "" + mAvatar);
							it.putExtra("nickname", "" + nickname);
							it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(it);
						}
						com.hyphenate.util.EMLog.d("CallReceiver", "app received a incoming call");
					}

				}

				@Override
				public void onBefore(Request request) {
					super.onBefore(request);
				}

				@Override
				public void onAfter() {
					super.onAfter();
				}

				@Override
				public void onError(Request request, Exception e, int code) {
				}
			});

		}
	}
}
