package com.pelmevex.app74590.activity.Forum;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.CacheManager;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app74590.wedgit.PostBottomRedPacket;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ForumJumpUtil;
import com.qianfanyun.base.util.LinkShareHelper;
import com.qianfanyun.base.util.PermissionUtil;
import com.qianfanyun.base.util.ShareHelper;
import com.qianfanyun.base.util.StatisticsHelper;
import com.qianfanyun.base.wedgit.expression.ExpressionHelper;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskDispatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import account.UserSession;

import api.FollowApi;

import callback.HttpCallback;

import circle.CircleTaskManager;

import config.UrlConfig;

import encode.Base64Helper;

import image.AssetBitmapUtil;

import jsbridge.JsCallbackHelper;
import jsbridge.WebViewTypeChecker;

import network.ApiClient;

import postevent.FollowEvent;
import postevent.JsCallbackEvent;
import postevent.LegacyPostEvent;
import postevent.PageChangeEvent;
import postevent.QuoteEvent;
import postevent.ReplyEvent;
import postevent.ReplyFloorEvent;
import postevent.RewardListEvent;

import retrofit2.Call;

import screenshot.ScreenShotListenManager;

import share.PostShareDialog;

import statistics.PostStatistics;

import webevent.CaptureEvent;
import webevent.ForumRefreshEvent;
import webevent.RefreshEvent;
import webevent.WebviewLoginEvent;

import webview.IWebview;
import webview.WebviewPageHelper;

/**
 * 帖子详情，原生面板 + webview
 */
public class SystemPostActivity extends BaseActivity {
    public int shareType;
    public String shareAppLink;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String shareTitle;
    public String shareExtra;
    public String shareFunctionName;
    public PostShareDialog shareDialog;
    public ShareEntity shareEntity;
    public ShareDialog2 shareDialog2;
    public WebviewPageHelper pageHelper;
    public ProgressDialog loadingDialog;
    public String replyHtml;
    public WebView webView;
    public ScreenShotListenManager screenShotListenManager;
    public ImageView collectIcon;
    public FrameLayout webviewContainer;
    public WapAppInterface wapAppInterface; //网页与APP的交互
    public String pageTitle;
    public String pageUrl;
    public String sourceType;
    public int loadState;
    public String wapTag;
    public int authorId;
    public String forumId;
    @BindView(com.pelmevex.app74590.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public int likeState;
    public int collectState;
    public long enterTime;
    @BindView(com.pelmevex.app74590.R.id.rel_root)
    LinearLayout rel_root;
    public int rewardCount;
    public String shareLink;
    @BindView(com.pelmevex.app74590.R.id.tv_page)
    TextView tvPage;
    @BindView(com.pelmevex.app74590.R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareImage;
    public String threadTitle;
    public String shareContent;
    public String totalReplyCount;
    public int replyNum;
    public WxParams wxParams;
    public String postId = null;
    public String categoryId = "0";
    /**
     * 区分权限阅读和浏览模式【true:权限阅读，适用于浏览模式和权限阅读】
     */
    public boolean isReadOnly = false;
    public int currentPage = 0;
    public int lastPage = 0;
    public boolean isLoading = false;
    public boolean isReplyToFloor = true;
    public String replyPid = "";
    public int sortType = 0;
    public int pageNumber = 0;
    public int targetPage = 1;
    public int totalPageCount = 1;
    public Handler handler = new Handler();
    public boolean isRequesting = false;
    public boolean needRefreshOnResume = false;
    public boolean hasJsCallback = false;
    public boolean isFromNewJs = false;
    public boolean isFirstResume = true;
    public boolean isScreenShotListening = false;

    @Override
    public void onDestroy() {
        try {
            int timelenght = (int) ((System.currentTimeMillis() - enterTime) / 1000L);
            PostStatistics.getInstance().reportReadTime(String.valueOf(UserSession.getInstance().getUid()), postId, forumId, "", "1", "" + AppUtils.getAppVersion(), timelenght, "4", "" + System.currentTimeMillis() / 1000L, "", "");
            saveScrollPosition();
            MyApplication.getBus().unregister(this);
            ViewGroup rootView = ((ViewGroup) this.getWindow().getDecorView());
            rootView.removeAllViews();
            if (rel_root != null && webviewContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().destroyWebview();
                pageHelper = null;
                webviewContainer.setVisibility(View.GONE);
                webviewContainer.removeAllViews();
                rel_root.removeView(webviewContainer);
                webviewContainer = null;
            }
            handler.removeCallbacksAndMessages(null);
            reportContentDetail();
            CircleTaskManager.getInstance().stopTimer();
            CircleTaskManager.getInstance().release();
            CacheManager.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Deprecated
    public void onEvent(LegacyPostEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

        if (needRefreshOnResume) {
            CircleTaskManager.getInstance().restartTimer();
            CircleTaskManager.getInstance().setRunning(true);
            needRefreshOnResume = false;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public void showShareDialog() {
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (shareDialog == null) {
                setupShareDialog();
            }
            ShareEntity shareEntity = new ShareEntity("" + postId, "" + getDisplayTitle(), "" + shareLink, "" + shareContent, "" + shareImage, 0, currentPage, lastPage, shareType, "" + shareAppLink, UrlConfig.getUrl(UrlConfig.KEY_THREAD_SHARE) + postId, shareExtra, wxParams);
            this.shareEntity = shareEntity;
            LocalShareEntity localShareEntity = new LocalShareEntity("" + postId, "" + shareLink, 0, loadState, currentPage, lastPage, "" + shareTitle, collectState, authorId, sortType == 1, pageNumber == 0, null);
            localShareEntity.settTitle(getDisplayTitle());


            if (isReadOnly) {
                shareDialog.showWithManage(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                shareDialog.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        if (isScreenShotListening) {
            if (screenShotListenManager != null) {
                screenShotListenManager.stopListen();
                isScreenShotListening = false;
            }
        }
    }


    public void onEvent(LoginEvent event) {
        LogUtil.e("onEvent", "收到LoginEvent");
        if (webviewContainer != null) {
            resetWebView();
            saveScrollPosition();
            checkSettingsAndLoad();
        }
        needRefreshOnResume = true;
    }

    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        LogUtil.e("onEvent", "收到WebviewLoginEvent");
        if (webviewContainer != null) {
            if (!UserSession.getInstance().isLogin()) {
                if (!TextUtils.isEmpty(event.getFunctionName())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "登录失败");
                    String url = "javascript:" + event.getFunctionName() + "(0," + jsonObject.toString() + ");";
                    getIWebview().loadUrl(url);
                }
            }

        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!wapTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (event.isBindSuccess()) {
            //绑定手机号成功
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind success");

            String uid = "" + UserSession.getInstance().getUid();
            String etUserName = "" + UserSession.getInstance().getUserName();
            String face = "" + UserSession.getInstance().getFaceUrl();
            String deviceid = "" + AppUtils.getDeviceId();
            String phone = "" + UserSession.getInstance().getPhone();
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", etUserName);
            jsonObject.put("face", face);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("phone", phone);
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            //重新加载webview
            checkSettingsAndLoad();
        } else {
            jsonObject.put("error", "绑定手机失败");
            JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind fail");

        }

    }


    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {//打电话
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
        } else if (url.startsWith(getString(com.pelmevex.app74590.R.string.app_name_pinyin))) {
            AppUtils.jumpByUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {// 打开新网页
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", "" + url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void onEvent(final CaptureEvent event) {
        LogUtil.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!wapTag.equals(event.getTag())) {
            return;
        }
        if (!event.getContent().equals("qianfan##1024")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getContent());

            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");

            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
        }

    }


    public void onEvent(ReplyEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        if (UserSession.getInstance().isLogin()) {
            isReplyToFloor = false;
            if (loadState == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!PermissionUtil.canPublish(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            loadReplyConfig("0", "回复 ", getAuthorLabel(), "" + authorId, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!wapTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
    }


    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        hasJsCallback = true;
        String functionName = "" + event.getJsCallbackName();
        requestThumbsUp(functionName);
    }

    public void onEvent(ForumRefreshEvent event) {
        jumpToRewardPage();
    }

    public void onEvent(final FollowEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        final int state = event.getFollowState() == 1 ? 0 : 1;
        if (isLoading) {
            return;
        }
        try {
            isLoading = true;
            if (state == 1) {
                showLoadingDialog("正在关注用户...");
            } else if (state == 0) {
                showLoadingDialog("正在取消关注用户...");
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(FollowApi.class)
                .followUser("" + authorId, state)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isLoading = false;
                                    if (!isFinishing()) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        if (result.getRet() == 0) {
                            JsCallbackHelper.evaluate(getIWebview(), event.getFunctionName() + "(" + state + ");");
                            if (state == 1) {
                                Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                                //关注成功埋点
                                StatisticsHelper.INSTANCE.reportEvent(mContext, 2);
                            } else {
                                Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int error) {


                    }
                });
    }

    public void onEvent(final ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(postId)) {
                return;
            }

            //回复成功埋点
            StatisticsHelper.INSTANCE.reportEvent(mContext, 4);

            String replyTo = isReplyToFloor ? replyPid : "0";
            replyHtml = ("" + event.getReplyContent()).replace("'", "\\'"); // 回复的实际内容html
            final Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
            final Matcher matcher = pattern.matcher(replyHtml);
            while (matcher.find()) {
                final String code = matcher.group();
                for (ExpressionClassification item : ExpressionHelper.getInstance().getClassifications()) {
                    for (EveryExpression em : item.allExpression) {
                        if (em.getName().equals(code)) {
                            String aa = em.getLocalSmilePath();
                            // 已下载的表情从文件读取，内置表情从资源读取
                            String png = Base64Helper.bitmapToBase64(aa.startsWith(ExpressionHelper.LOCAL_DIR)
                                    ? BitmapFactory.decodeFile(aa) : AssetBitmapUtil.getBitmap(mContext, aa));
                            String newcode = "<img src='data:image/png;base64," + png + "' width='24' height='24' " + "/>";
                            replyHtml = replyHtml.replace(code, newcode).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }
            String url = "javascript:client_comment_user(" + toJsString(replyTo) + "," + toJsString(UserSession.getInstance().getFaceUrl()) + "," + toJsString(UserSession.getInstance().getUserName()) + "," + replyHtml + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
            LogUtil.e("ForumReplySuccessEvent", "url: " + url);
            if (WebViewTypeChecker.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            }

            replyNum++;
            tv_reply_num.setText(formatCountText(String.valueOf(replyNum)));
            tv_reply_num.setVisibility(View.VISIBLE);
            initReplyViewPositions();
            int num = Integer.parseInt(totalReplyCount);
            totalReplyCount = ++num + "";
            totalPageCount = calcPageCount(num);
            setPageText(totalPageCount, targetPage);
            TaskDispatcher.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.f(event.getTask_reply_info());
                        postBottomRedPacket.e(event.getTask_reply_info());
                    }
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    public void onEvent(ReplyFloorEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        if (UserSession.getInstance().isLogin()) {
            ForumJumpUtil.jumpToFloorReply(mContext, Integer.valueOf(postId), Integer.valueOf(event.getFloor()), Integer.valueOf(event.getPid()));
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(wapTag)) {
                return;
            }
            if (targetPage <= totalPageCount) {
                targetPage = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(targetPage + "/" + totalPageCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(QuoteEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PermissionUtil.canPublish(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        String username = event.getUserName();
        if (!TextUtils.isEmpty(event.getUserTag()) && event.getUserTag().contains("楼主")) {
            username = event.getUserName() + "(楼主)";
        }

        loadReplyConfig(event.getPid(), "回复", username, event.getUid(), null, 1, null);
        isReplyToFloor = true;
        replyPid = event.getPid();
    }

    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        LogUtil.debug("devuser", "postActivity rewardlist");
        event.getTopicId();
        event.getPostId();
        String type_header = event.getTypeHeader();
        Intent intent = new Intent(this, RankListActivity.class);
        int tid = !StringUtil.isEmpty(postId) ? Integer.valueOf(postId).intValue() : 0;
        intent.putExtra("tid", tid);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", type_header);
        startActivity(intent);
    }


    public void onEvent(QfH5_RefreshEvent event) {
        if (!wapTag.equals(event.getTag())) {
            return;
        }
        resetWebView();
        checkSettingsAndLoad();
    }

    public void onEvent(RefreshEvent event) {
        resetWebView();
        checkSettingsAndLoad();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        LogUtil.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareHelper shareHelper = new ShareHelper(mContext, getSupportFragmentManager(), "" + postId, "" + getDisplayTitle(), "" + shareLink, "" + shareContent, "" + shareImage, 0, shareType, wxParams, shareExtra);
        shareHelper.setScreenShot(getIWebview().getIView().getDrawingCache());
        switch (event.getPlatform()) {
            case 1:
                shareHelper.shareWechat();
                break;
            case 2:
                shareHelper.shareWechatMoments();
                break;
            case 3:
                shareHelper.shareWeibo();
                break;
            case 4:
                shareHelper.shareQQ();
                break;
            case 5:
                shareHelper.shareQzone();
                break;
            case 6:
                shareEntity = new ShareEntity("" + postId, "" + getDisplayTitle(), "" + shareLink, "" + shareContent, "" + shareImage, 0, shareType, shareAppLink);
                LinkShareHelper.copyLink(mContext, shareEntity);
                break;
            default:
                if (!StringUtil.isEmpty(shareFunctionName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), shareFunctionName);
                }
                break;
        }

    }


    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        threadTitle = "" + event.getTitle();
        shareLink = "" + event.getUrl();
        shareImage = "" + event.getImage();
        shareContent = "" + event.getDescription();
        shareType = event.getShareType();
        shareAppLink = event.getShareAppLink();
        isFromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        LogUtil.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + threadTitle + "; shareLink : " + shareLink + ": sahreimg: " + shareImage + "; sharecontent: " + shareContent + "; fromNewJs: " + isFromNewJs + "; shareFunctionName: " + shareFunctionName);
    }


    //分享成功h5回调
    public void onEvent(final QfH5_ShareSuccessEvent event) {
        if (StringUtil.isEmpty(shareFunctionName)) {
            return;
        }
        if (webviewContainer != null) {
            webviewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", event.getPlatType());
                        if (isFromNewJs) {
                            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), shareFunctionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);

        }
    }

}
