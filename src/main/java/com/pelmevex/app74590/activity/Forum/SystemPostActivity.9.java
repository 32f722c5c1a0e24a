package com.pelmevex.app74590.activity.Forum;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import circletask.CircleTaskInfoEvent;
import circletask.CircleTaskManager;
import circletask.CircleTaskUpdateEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.wedgit.PostBottomRedPacket;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog2;
import com.pelmevex.app74590.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskDispatcher;

import event.RedPacketNumChangeEvent;
import event.ReplySortEvent;

import image.SaveImageEvent;

import java.util.HashMap;
import java.util.Map;

import jsbridge.JsCallbackHelper;

import jsevent.CloseWebviewEvent;

import loading.LoadingHelper;

import reply.JsReplyEvent;

import reward.RewardResultEvent;
import reward.WebPayEvent;

import share.PostShareEntityHolder;

import upload.UploadForumFailedEvent;
import upload.UploadPaiFailedEvent;
import upload.UploadPaiSuccessEvent;
import upload.UploadPublishForumSuccessEvent;

import user.UserSession;

/**
 * Post page built around a webview. Most handlers compare the event tag with wapTag and ignore
 * other tags. The handlers without that check act on every such event posted in the app.
 */
public class SystemPostActivity extends BaseActivity {
    public WapAppInterface wapAppInterface;
    @BindView(com.pelmevex.app74590.R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    public int shareCount;
    public String lastUrl;
    public int rewardOrderId;
    public float rewardGold;
    public View fullVideoView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public LoadingHelper fullVideoHelper;
    public String forumCallbackName;
    public String authorNickname;
    public String inspireVideoCallbackName;
    @BindView(com.pelmevex.app74590.R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(com.pelmevex.app74590.R.id.rl_collect)
    RelativeLayout rlCollect;
    public int collectState2;
    public PostShareEntityHolder postPresenter;
    public ImageView collectIcon;
    @BindView(com.pelmevex.app74590.R.id.tv_reply_num)
    TextView tv_reply_num;
    public FrameLayout commentContainer;
    public int sortType = 0;
    public int pageSize = 2;
    @BindView(com.pelmevex.app74590.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public int likeState;
    public int pageNumber = 0;
    public ShareDialog2 shareDialog2;

    public String shareImage;
    public String shareLink;
    public String replyContent;

    // tag that identifies events belonging to this page's webview
    public String wapTag;
    public String postId = null;
    public int postState;
    public int extraCount = 0;
    public boolean extraFlag = false;

    /**
     * No tag check. Runs only when replyContent is non-empty and commentContainer exists.
     */
    public void onEvent(QfH5_ShareFailedEvent qfH5_shareFailedEvent) {
        if (StringUtil.isEmpty(replyContent)) {
            return;
        }
        final QfH5_ShareFailedEvent event = qfH5_shareFailedEvent;
        if (this.commentContainer == null) {
            return;
        }
        // The callback goes out 500 ms later. The runnable checks again that the activity is
        // active, because it may have finished in the meantime.
        this.commentContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventLogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                JSONObject responJsonObject = new JSONObject();
                // Concatenation turns a null reason into the text "null".
                responJsonObject.put("error", event.getFailedReason() + "");
                if (SystemPostActivity.isActive(SystemPostActivity.this)) {
                    JsCallbackHelper.callback(SystemPostActivity.accessIWebview(SystemPostActivity.this), 0, responJsonObject.toString(), SystemPostActivity.getShareCallbackName(SystemPostActivity.this));
                }
            }
        }, 500);
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        // The event tag must be non-null, since equals is called on it. Only type 2 changes the
        // menu: hideMenu 1 hides share and collect, and any other value shows both.
        if (!event.getTag().equals(this.wapTag)) {
            return;
        }
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                this.icon_share.setVisibility(View.GONE);
                this.rlCollect.setVisibility(View.GONE);
                return;
            }
            this.icon_share.setVisibility(View.VISIBLE);
            this.rlCollect.setVisibility(View.VISIBLE);
        }
    }

    public void onEvent(QfH5_SetSharableEvent setSharableEvent) {
        if (!setSharableEvent.getTag().equals(this.wapTag)) {
            return;
        }
        EventLogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + setSharableEvent.getHide());
        // 1 hides sharing and any other value shows it. Nothing changes while postPresenter is
        // null.
        if (setSharableEvent.getHide() == 1) {
            EventLogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (this.postPresenter != null) {
                this.postPresenter.setShareHidden(true);
                return;
            }
            return;
        }
        EventLogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
        if (this.postPresenter != null) {
            this.postPresenter.setShareHidden(false);
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent setOutOpenEvent) {
        if (!setOutOpenEvent.getTag().equals(this.wapTag)) {
            return;
        }
        EventLogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + setOutOpenEvent.getHideOut());
        // 1 hides the outside-open option and any other value shows it. Nothing changes while
        // postPresenter is null.
        if (setOutOpenEvent.getHideOut() == 1) {
            EventLogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (this.postPresenter != null) {
                this.postPresenter.setOutOpenHidden(true);
                return;
            }
            return;
        }
        EventLogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
        if (this.postPresenter != null) {
            this.postPresenter.setOutOpenHidden(false);
        }
    }

    public void onEvent(CloseWebviewEvent jsGidEvent) {
        if (jsGidEvent.getTag().equals(this.wapTag)) {
            // Type 1 first opens the main tab with FLAG_ACTIVITY_NEW_TASK (268435456). Every
            // matching event then finishes this page.
            if (jsGidEvent.getType() == 1) {
                Intent intent = new Intent(this, MainTabActivity.class);
                intent.addFlags(268435456);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Only source 1 is handled. With state 1, pay type 4 answers at once, while pay type 3 only
     * saves the order for the later PayResultEvent. State 2 reports the error with status 2. Other
     * states and pay types do nothing.
     */
    public void onEvent(WebPayEvent webPayEvent) {
        if (!webPayEvent.getTag().equals(this.wapTag)) {
            return;
        }
        if (webPayEvent.getSource() == 1) {
            JSONObject responJsonObject;
            if (webPayEvent.getState() == 1) {
                if (webPayEvent.getPayType() == 4) {
                    // Any exception here, including a missing content entity, is logged and no
                    // callback is sent.
                    try {
                        String desc = "";
                        String content = webPayEvent.getContentEntity().getContent();
                        if (!StringUtil.isEmpty(content)) {
                            desc = content;
                        }
                        responJsonObject = new JSONObject();
                        // This path sends only gold, so order_id and cash are always 0. desc stays
                        // "" when content is empty.
                        responJsonObject.put("order_id", Integer.valueOf(0));
                        responJsonObject.put("cash", Integer.valueOf(0));
                        responJsonObject.put("gold", Float.valueOf(webPayEvent.getGold()));
                        responJsonObject.put("desc", desc);
                        JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), webPayEvent.getFunctionName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (webPayEvent.getPayType() == 3) {
                    // The PayResultEvent handler reads these three values to match the order and
                    // build the reward script. A second pay type 3 event overwrites the first.
                    this.rewardOrderId = webPayEvent.getOrderId();
                    this.rewardGold = webPayEvent.getGold();
                    this.lastUrl = webPayEvent.getRewardText();
                }
            } else if (webPayEvent.getState() == 2) {
                responJsonObject = new JSONObject();
                responJsonObject.put("error", webPayEvent.getErrorMsg() + "");
                JsCallbackHelper.callback(getIWebview(), 2, responJsonObject.toString(), webPayEvent.getFunctionName());
            }
        }
    }

    /**
     * No tag check. The status equals event.open, and the payload is a one-element array holding
     * the object's fields plus open and err.
     */
    public void onEvent(final JsOpenRedPacketEvent event) {
        try {
            JSONArray jSONArray = new JSONArray();
            JSONObject json;
            if (event.object != null) {
                // Assumes the object maps to a JSON object. Any other shape throws, is logged, and
                // no callback is sent.
                json = (JSONObject) JSON.toJSON(event.object);
            } else {
                json = new JSONObject();
            }
            json.put("open", Integer.valueOf(event.open));
            json.put("err", event.err);
            jSONArray.add(json);
            JsCallbackHelper.callback(getIWebview(), event.open, jSONArray.toString(), event.getFunctionName());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * No tag check, so every update rebinds the progress view to this postId.
     */
    public void onEvent(CircleTaskUpdateEvent event) {
        CircleTaskManager.getInstance().bindProgress(this.circle_task_progress, this.postId);
    }

    public void onEvent(final PayResultEvent event) {
        if (!this.wapTag.equals(event.getTag())) {
            return;
        }
        JSONObject responJsonObject;
        // Only a successful result (9000) whose order id equals the one saved from a pay type 3
        // WebPayEvent takes the reward path. rewardOrderId starts at 0, so a successful result for
        // order 0 also lands here.
        if (event.getResultCode() == 9000 && this.rewardOrderId == event.getOrderId()) {
            // Passes uid, name, avatar, a fixed 2, the gold and the saved reward text. rewardGold
            // is a float, so 5 prints as 5.0 in the script. Only the string arguments go through
            // toJsStringLiteral; uid and gold are concatenated as they are.
            String format = "javascript:client_reward_success(" + UserSession.getInstance().getUid() + "," + toJsStringLiteral(UserSession.getInstance().getUserName()) + "," + toJsStringLiteral(UserSession.getInstance().getAvatar()) + ",2," + this.rewardGold + "," + toJsStringLiteral(this.lastUrl) + ")";
            // The script runs only while commentContainer is set; otherwise the reward success
            // produces no callback.
            if (this.commentContainer != null) {
                getIWebview().loadUrl(format);
            }
        } else if (event.getResultCode() == 9000) {
            // Any other successful payment answers the page after 200 ms with just the order id
            // and status 1.
            TaskDispatcher.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject responJsonObject = new JSONObject();
                    responJsonObject.put("order_id", Integer.valueOf(event.getOrderId()));
                    JsCallbackHelper.callback(SystemPostActivity.accessIWebview(SystemPostActivity.this), 1, responJsonObject.toString(), event.getFunctionName());
                }
            }, 200);
        } else {
            // A failed payment passes its result code itself as the callback status, with the
            // result text as the error.
            responJsonObject = new JSONObject();
            responJsonObject.put("error", event.getResultText());
            JsCallbackHelper.callback(getIWebview(), event.getResultCode(), responJsonObject.toString(), event.getFunctionName());
        }
    }

    private static String toJsStringLiteral(Object value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Stored as sent, with no range check. pageSize starts at 2 and the others start at 0.
     */
    public void onEvent(ReplySortEvent event) {
        if (!event.getTag().equals(this.wapTag)) {
            return;
        }
        this.sortType = event.getSortType();
        this.pageSize = event.getPageSize();
        this.pageNumber = event.getPageNumber();
    }

    public void onEvent(QfH5_OpenShareDialogEvent qfH5_openShareDialogEvent) {
        if (!qfH5_openShareDialogEvent.getTag().equals(this.wapTag)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onEvent(UploadPaiSuccessEvent event) {
        // authorNickname holds the callback name from PostSideEvent, and upload results are
        // ignored until it is set. There is no tag check, so any upload result reaches it.
        if (TextUtils.isEmpty(this.authorNickname)) {
            return;
        }
        String sid = "" + event.getSid();
        String uid = "" + UserSession.getInstance().getUid();
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("sid", sid);
        responJsonObject.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), this.authorNickname);
        EventLogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(this.authorNickname)) {
            return;
        }
        JSONObject responJsonObject = new JSONObject();
        String pai = ConfigHelper.getPaiName(this.mContext) + "发布失败";
        responJsonObject.put("error", pai + "");
        // Failure uses status 0 here, while forum publish failure uses 2.
        JsCallbackHelper.callback(getIWebview(), 0, responJsonObject.toJSONString(), this.authorNickname);
        EventLogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent event) {
        if (!this.wapTag.equals(event.getTag())) {
            return;
        }
        this.authorNickname = event.getFunctionName();
    }

    public void onEvent(UploadForumFailedEvent event) {
        // forumCallbackName is set by PostThreadEvent; without it the result is dropped.
        if (TextUtils.isEmpty(this.forumCallbackName)) {
            return;
        }
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("error", "帖子发布失败");
        JsCallbackHelper.callback(getIWebview(), 2, responJsonObject.toString(), this.forumCallbackName);
        EventLogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(this.forumCallbackName)) {
            return;
        }
        // Concatenation turns null values into the text "null" in the payload.
        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getTitle();
        String uid = "" + UserSession.getInstance().getUid();
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("tid", tid);
        responJsonObject.put("fid", fid);
        responJsonObject.put("title", title);
        responJsonObject.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), this.forumCallbackName);
        EventLogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        EventLogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // A null function name becomes "null" and passes this check; only an empty name stops it.
        // The match below uses the sender's fromTag.
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!this.wapTag.equals(event.getFromTag())) {
            return;
        }
        JsCallbackHelper.callback(getIWebview(), 1, "", event.getFunctionName());
    }

    public void onEvent(PostThreadEvent event) {
        if (!this.wapTag.equals(event.getTag())) {
            return;
        }
        this.forumCallbackName =  event.getFunctionName();
    }

    public void onEvent(GiftResultEvent event) {
        if (!this.wapTag.equals(event.getTag())) {
            return;
        }
        JSONObject responJsonObject = new JSONObject();
        // Success sends the order id, gift name and count with status 1. Any other value sends an
        // empty object with status 0.
        if (event.getIsSuccess() == 1) {
            responJsonObject.put("order_id", Integer.valueOf(event.getOrderId()));
            responJsonObject.put("name", event.getDisplayEntity().getGiftName());
            responJsonObject.put("num", Integer.valueOf(event.getDisplayEntity().getGiftCount()));
            JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), event.getJsCallbackName());
            EventLogUtils.d("赠送礼物成功");
            return;
        }
        JsCallbackHelper.callback(getIWebview(), 0, responJsonObject.toString(), event.getJsCallbackName());
        EventLogUtils.d("赠送礼物失败");
    }

    public void onEvent(RedPacketNumChangeEvent redPacketNumChangeEvent) {
        // postId must be set before any post red packet event arrives, since equals is called on
        // it. The target id is compared as its decimal string, so 123 matches only "123".
        if (redPacketNumChangeEvent.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && this.postId.equals(Integer.toString(redPacketNumChangeEvent.getTargetId()))) {
            checkSettingsAndLoad();
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && this.postId.equals(Integer.toString(event.getId()))) {
            checkSettingsAndLoad();
        }
    }

    public void onEvent(JsUploadEvent jsUploadEvent) {
        if (!jsUploadEvent.getTag().equals(this.wapTag)) {
            return;
        }
        EventLogUtils.e("webview", "收到JsUploadEvent==》" + jsUploadEvent.getFunctionName());
        // The upload state is passed through as the callback status, and the URL JSON as the
        // payload.
        JsCallbackHelper.callback(getIWebview(), jsUploadEvent.getState(), jsUploadEvent.getJsonUrls(), jsUploadEvent.getFunctionName());
    }

    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(this.wapTag)) {
            return;
        }
        EventLogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        // shareImage takes the word and shareLink takes the callback name. Both are kept even when
        // the word is empty, which answers status 2 with an error.
        this.shareImage = event.getWord();
        this.shareLink = event.getJsCallbackName();
        if (!TextUtils.isEmpty(this.shareImage)) {
            JsCallbackHelper.callback(getIWebview(), 1, "", this.shareLink);
            return;
        }
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("error", "口令不能为空哦");
        JsCallbackHelper.callback(getIWebview(), 2, responJsonObject.toString(), this.shareLink);
    }

    public void onEvent(final JsAddRedPacketEvent event) {
        // No tag check, so every such event answers this page's webview with status 1.
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("order_id", Integer.valueOf(event.getOrder_id()));
        responJsonObject.put("package_id", Integer.valueOf(event.getPackage_id()));
        JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), event.getFuncationName());
    }

    public void onEvent(JsReplyEvent event) {
        if (this.wapTag.equals(event.getTag())) {
            // Nothing happens while FaceAuthLimitUtil reports a limit for 1. The map hands the
            // request URL, extra params, callback name and wapTag to loadReplyConfig.
            if (!FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                Map<String, String> map = new HashMap<>();
                map.put("additionalParams", event.getAdditionalParams());
                map.put("requestUrl", event.getRequestUrl());
                map.put("callbackName", event.getJsCallbackName());
                map.put("jsTag", this.wapTag);
                loadReplyConfig("", "回复 ", getAuthorLabel(), "0", event.getReplyId(), 2, map);
            }
        }
    }

    public void onEvent(CustomForumReplyEvent event) {
        if (this.wapTag.equals(event.getTag())) {
            // collectState2 serves as the reply count: it is incremented, then shown. The callback
            // params must parse to a JSON object, and is_anonymous is added before they are passed
            // back.
            this.collectState2++;
            this.tv_reply_num.setText(formatCountText(String.valueOf(this.collectState2)));
            JSONObject jSONObject = JSON.parseObject(event.getCallbackParams());
            jSONObject.put("is_anonymous", Integer.valueOf(event.getAnonymous()));
            JsCallbackHelper.callbackWithParams(getIWebview(), jSONObject.toString(), event.getCallbackName());
        }
    }

    public void onEvent(final UpdateInsipreTask updateInsipreTask) {
        if (this.wapTag.equals(updateInsipreTask.getTag())) {
            this.postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    public void onEvent(final CusShareEvent event) {
        // No tag check; postPresenter must be set before this event arrives.
        this.postPresenter.setCusShareList(event.getList());
        this.postPresenter.setWebview(getIWebview());
    }

    public void onEvent(FullVideoSizeEvent event) {
        EventLogUtils.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Acts only while a custom view callback is held. Width greater than height switches to
        // landscape (0), while square or tall videos keep the current orientation.
        if (this.customViewCallback != null && this.wapTag.equals(event.getTag())) {
            if (this.fullVideoView != null) {
                this.fullVideoView.setVisibility(View.VISIBLE);
            }
            if (event.getWidth() > event.getHeight()) {
                setRequestedOrientation(0);
            }
        }
    }

    /**
     * Set by a preload request, passed to RewardVideoActivity, and cleared when the reward result
     * returns.
     */
    public boolean hasPreload = false;

    public void onEvent(PreloadInspireEvent event) {
        EventLogUtils.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (this.wapTag.equals(event.getTag())) {
            hasPreload = true;
            com.qianfanyun.base.util.InspireVideoUtil.INSTANCE.preloadVideo(mContext, event.getType(), wapTag);
        }
    }


    public void onEvent(InspireVideoEvent event) {
        EventLogUtils.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (this.wapTag.equals(event.getTag())) {
            // Kept so RewardResultEvent answers the same callback; a later request replaces it.
            inspireVideoCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(this.mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", wapTag);
            intent.putExtra("has_preload", hasPreload);
            this.mContext.startActivity(intent);
        }
    }

    public void onEvent(RewardResultEvent rewardResultEvent) {
        if (rewardResultEvent != null && this.wapTag.equals(rewardResultEvent.getTag())) {
            hasPreload = false;
            com.qianfanyun.base.util.InspireVideoUtil.INSTANCE.callbackResult(getIWebview(), rewardResultEvent.getResultCode(), rewardResultEvent.getResultData(), inspireVideoCallbackName);
        }
    }

    public void onEvent(CircleTaskInfoEvent eventTaskInfo) {
        if (eventTaskInfo != null && this.wapTag.equals(eventTaskInfo.getTag())) {
            CircleTaskManager.getInstance().requestTaskInfo();
        }
    }

    public void onEvent(SaveImageEvent event) {
        if (event != null && this.wapTag.equals(event.getTag())) {
            ImageSaveUtil.saveImage(event.getUrl(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onError(String msg) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(SystemPostActivity.getFavoriteContext(SystemPostActivity.this), msg, 0).show();
                }

                @Override
                public void onSuccess(String msg) {
                    Toast.makeText(SystemPostActivity.getShareContext(SystemPostActivity.this), "图片保存成功", 0).show();
                }
            });
        }
    }


}
