/*
 * Starts up the process and holds state that screens share. onCreate fills AppConfig from
 * resources, initializes storage and screen sizing, and installs the delegates through which
 * library modules call app code: router, adapters, event bus, emoji and network errors. It also
 * prepares the databases and the image loader and registers activity lifecycle callbacks. A few
 * site ids then get an anti-debugging guard, and lateInit brings up third-party SDKs and the IM
 * client only after privacy consent. The callbacks count started activities, and that count moving
 * to or from zero drives the foreground and background work. Static helpers that use mContext or
 * parentForumsList work only after onCreate assigns them.
 */
package com.pelmevex.app74590;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.activity.Chat.AlertDialog;
import com.pelmevex.app74590.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app74590.activity.Chat.BaiduMapActivity;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.Chat.ChatFriendActivity;
import com.pelmevex.app74590.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app74590.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app74590.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app74590.activity.Chat.MessageLikeActivity;
import com.pelmevex.app74590.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app74590.activity.DebugInfoActivity;
import com.pelmevex.app74590.activity.Forum.ForumPlateActivity;
import com.pelmevex.app74590.activity.Forum.ForumSearchActivity;
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app74590.activity.Forum.RankListActivity;
import com.pelmevex.app74590.activity.Forum.SystemPostActivity;
import com.pelmevex.app74590.activity.GiftListActivity;
import com.pelmevex.app74590.activity.GuideActivity;
import com.pelmevex.app74590.activity.HomeSpecialTopicActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.MyDraftActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.activity.My.PersonDetailActivity;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.activity.My.PopularityListActivity;
import com.pelmevex.app74590.activity.My.SelectContactsActivity;
import com.pelmevex.app74590.activity.My.SetBakNameActivity;
import com.pelmevex.app74590.activity.My.UploadFileDetailActivity;
import com.pelmevex.app74590.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app74590.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app74590.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app74590.activity.My.wallet.PayActivity;
import com.pelmevex.app74590.activity.Pai.MapAddressHelper;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app74590.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app74590.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.activity.Pai.PaiTagActivity;
import com.pelmevex.app74590.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app74590.activity.Pai.RewardActivity;
import com.pelmevex.app74590.activity.Pai.VideoPlayActivity;
import com.pelmevex.app74590.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app74590.activity.StartActivity;
import com.pelmevex.app74590.activity.VideoFullScreenActivity;
import com.pelmevex.app74590.activity.circle.CircleMemberActivity;
import com.pelmevex.app74590.activity.expression.ExpressionSortActivity;
import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app74590.activity.live.StartLiveActivity;
import com.pelmevex.app74590.activity.photo.CaptureActivity;
import com.pelmevex.app74590.activity.photo.NewCropImageActivity;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app74590.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app74590.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app74590.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app74590.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app74590.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app74590.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app74590.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app74590.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app74590.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app74590.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app74590.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app74590.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app74590.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app74590.activity.weather.SearchCityActivity;
import com.pelmevex.app74590.activity.weather.WeatherDetailActivity;
import com.pelmevex.app74590.base.retrofit.NetErrorHandler;
import com.pelmevex.app74590.entity.chat.MyGroupEntity;
import com.pelmevex.app74590.entity.chat.ResultContactsEntity;
import com.pelmevex.app74590.entity.forum.ForumListActivityEntity;
import com.pelmevex.app74590.fragment.channel.ChannelFragment;
import com.pelmevex.app74590.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app74590.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app74590.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app74590.util.AccountUtil;
import com.pelmevex.app74590.util.AffairUtils;
import com.pelmevex.app74590.util.AppInfoUtils;
import com.pelmevex.app74590.util.BuildInfoUtils;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.util.ResumeCounter;
import com.pelmevex.app74590.util.SdkInitHelper;
import com.pelmevex.app74590.util.StartupHelper;
import com.pelmevex.app74590.util.log.ImLogUtils;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.qianfan.DisplayRules;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.DeviceTokenUtils;
import com.qianfanyun.base.util.EmojiProvider;
import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.util.GdtUtils;
import com.qianfanyun.base.util.ImNotificationUtils;
import com.qianfanyun.base.util.ScreenAdaptUtils;
import com.qianfanyun.base.util.SecretKeyUtils;
import com.qianfanyun.base.util.ThemeUtil;
import com.qianfanyun.base.wedgit.LogSwitch;
import com.qianfanyun.base.wedgit.QfRefreshHeader;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.ProcessUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtil;

import adapterprovider.AdapterHolder;
import adapterprovider.DelegateAdapterProvider;

import api.FollowApi;

import callback.ResultCallback;

import cloudcontent.CloudContentSdk;

import cloudcontentlite.CloudContentLiteSdk;

import config.AppConfig;
import config.DebugConfig;

import db.AccountDbManager;
import database.DatabaseInitializer;

import de.greenrobot.event.EventBus;

import device.DeviceIdUtil;

import event.ShowFullAdEvent;

import imageloader.ImageLoader;

import imhelper.ChatNotifier;
import imhelper.ImConnector;
import imhelper.ImMessageHandler;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import live.LiveWindowManager;

import location.LocationHelper;

import logupload.LogUploader;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import neterror.NetErrorDispatcher;

import network.ApiClient;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import preference.PreferenceHelper;

import router.QfRouter;
import router.RouteCache;
import router.RouterDelegate;

import sdk.ThirdSdkHelper;

import id.UserSession;

import config.AppSettings;

import statistics.NoOpStatistics;
import statistics.PostStatistics;

import com.qianfanyun.base.util.StatusBarUtils;

import tracker.ActivityTracker;

public class MyApplication extends Application {
    /**
     * Set in onActivityStarted to the LoginAuthActivity instance each time one starts, so it holds
     * that activity, not the application, as a Context.
     */
    public static Context umAuthContext;
    /**
     * The application itself, assigned in onCreate only after initRouter, initDelegateAdapters,
     * initEventBus, initEmojiProvider and initNetErrorHandler have run. getInstance, getSiteId,
     * getNetworkName, getUmid and the router's handleUrl all dereference it, so they must not be
     * reached before that assignment.
     */
    public static Context mContext;

    public static final String TAG = "MyApplication";

    /**
     * Number of activities started but not yet stopped. onActivityStarted tests it for 0 before
     * adding one, so 0 there means the app is coming to the foreground. onActivityStopped
     * subtracts one first, so reaching 0 there means the last visible activity left. The anonymous
     * callbacks reach it through the static getActivityCount and setActivityCount.
     */
    public int activityCount = 0;
    /**
     * This class only reads mIsConfigFirstConfig and mConfigLastUpdateTime. When the first flag is
     * false and the time is over 10800000 ms (three hours) old on a return to the foreground, the
     * start page is reopened with update_config. Otherwise the full-screen ad check runs instead.
     */
    public static boolean mIsConfigFirstConfig = true;
    public static long mConfigLastUpdateTime;
    /**
     * One-shot switch read by onActivityStarted. A false value makes that start skip all
     * foreground work (notification cancelling, config refresh, ad) and resets the flag to true.
     * Setting it to false therefore suppresses exactly the next foreground transition.
     */
    public static boolean showAd = true;
    /**
     * One-shot switch for the background toast shown on four site ids. When it is false, that one
     * background transition shows no toast and the flag goes back to true.
     */
    public static boolean showHackHint = true;
    /**
     * Time in ms at which a resumed activity carried a non-empty bg_msg_notify extra.
     * onActivityResumed opens the stored URL only while now minus this value is under 180000 ms.
     * Because it starts at 0, a URL left in preferences by an earlier process is not opened until
     * a new extra arrives.
     */
    public long bgNotifyTime = 0L;
    /**
     * Maps a cell key to an IM id. addId ignores empty keys or ids and overwrites an existing key,
     * and getHxId returns "" for empty or unknown keys.
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();
    /**
     * Shown state per dialog tag. getDialogState reports false for any tag that was never set or
     * is empty.
     */
    public static final Map<String, Boolean> dialogStates = new HashMap<>();

    /**
     * Starts at 1. addchannelAuth pre-increments it, so its first call returns 2, the next 3, and
     * so on.
     */
    public static int channelAuthCounter = 1;
    public static int queryDotState = 0;

    public static String cachedLabel;

    public static boolean hasColumnEdit =
            false;
    /**
     * -1 means the search flag has not been set in this process. The no-argument setIsHasSearch
     * then falls back to the "hasSearch" preference instead of this cache.
     */
    public static int hasSearchCache = -1;
    /**
     * Loaded in onCreate from the open_umeng_push preference, which defaults to true when never
     * stored.
     */
    public static boolean pushStatus = false;
    public static String pushErrStr = "";
    public static String thirdPushToken = null, thirdPushTokenErr = null;

    /**
     * setImagPathInPhone swaps in the caller's list object rather than copying into this one, so
     * later changes the caller makes to its list show up here.
     */
    public static List<String> imagPathInPhone = new ArrayList<>();
    public static List<TagsData> mTags = new ArrayList<>();
    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();

    /**
     * getForumPTList recreates this list when it is null, so code holding the public field
     * directly can still see null after someone clears it that way.
     */
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();

    /**
     * Same lazy re-creation as forumPhotoTextList, done by getUploadFailedList.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList =
            new ArrayList<>();

    public static boolean playVideoAnyway = false;

    @Override
    public void onTrimMemory(int level) {
        // Only logs the trim level event before the default handling; no caches are released here.
        EventLogUtils.info("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        EventLogUtils.info("myapplication onTerminate");
    }

    /**
     * Each delegate call looks up getBus() at call time, not at install time. Code using
     * EventBusProvider and code calling getBus() directly therefore post to and register on the
     * same lazily created EventBus instance, even though the bus may not exist yet when this runs.
     */
    public final void initEventBus() {
        EventBusProvider.INSTANCE.setDelegate(new EventBusProvider.Delegate() {

            @Override
            public void register(@NonNull Object subscriber) {
                getBus().register(subscriber);
            }

            @Override
            public void postSticky(@NonNull Object subscriber) {
                getBus().postSticky(subscriber);
            }

            @Override
            public void post(@NonNull Object subscriber) {
                getBus().post(subscriber);
            }

            @Override
            public void unregister(@NonNull Object subscriber) {
                getBus().unregister(subscriber);
            }
        });
    }

    /**
     * createAdapter always builds a ForumPlateTopDelegateAdapter and wraps it with its child
     * adapters in an AdapterHolder. addData and cleanData cast whatever adapter they receive to
     * ForumPlateTopDelegateAdapter, so passing any other adapter type throws ClassCastException.
     */
    public final void initDelegateAdapters() {
        DelegateAdapterProvider.INSTANCE.setDelegate(new DelegateAdapterProvider.Delegate() {

            @Override
            @NonNull
            public AdapterHolder createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool viewPool, @NonNull VirtualLayoutManager layoutManager) {
                BaseQfDelegateAdapter baseQfDelegateAdapter = new ForumPlateTopDelegateAdapter(context, viewPool, layoutManager);
                return new AdapterHolder(baseQfDelegateAdapter, baseQfDelegateAdapter.getAdapters());
            }

            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> moduleDataList) {
                ForumPlateTopDelegateAdapter delegateAdapter = (ForumPlateTopDelegateAdapter) adapter;
                delegateAdapter.addData(moduleDataList);
            }

            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ForumPlateTopDelegateAdapter delegateAdapter = (ForumPlateTopDelegateAdapter) adapter;
                delegateAdapter.cleanData();
            }
        });
    }

    /**
     * Three of the lookups forward straight to the static DisplayRules tables. Only
     * getLocalSmilePath consults the downloaded expressions held by ExpressionManager.
     */
    public final void initEmojiProvider() {
        EmojiProvider.setDelegate(new EmojiProvider.Delegate() {

            @NonNull
            @Override
            public List<Emojicon> getAllByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String emotionName) {
                return DisplayRules.getEmojiFromName(emotionName);
            }

            @NonNull
            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }

            @NonNull
            @Override
            public String getLocalSmilePath(@NonNull String name) {
                // Scans every classification and every expression in order and returns the path of
                // the first exact, case-sensitive name match. With no match, or no classifications
                // at all, it returns "" to honour the @NonNull contract.
                List<ExpressionClassification> classifications = ExpressionManager.getInstance().getClassifications();
                for (ExpressionClassification classification : classifications) {
                    for (EveryExpression expression : classification.allExpression) {
                        if (expression.getName().equals(name)) {
                            return expression.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }
        });
    }

    /**
     * Runs on a pool thread started in onCreate, concurrently with the rest of startup. If
     * LogSwitch is off at that moment no adapter is ever added, so turning logging on later has no
     * effect on Logger. If it is on, the adapter's isLoggable re-reads the switch per message, so
     * turning it off later does silence Logger output.
     */
    public final void initLogger() {
        boolean debuggable = LogSwitch.isEnabled();
        if (!debuggable) {
            return;
        }
        EventLogUtils.init();
        // Messages carry no thread info, show two stack frames skipping one, and are written
        // through RotatingTagLogger under the base tag "QF Log".
        PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(2)
                .methodOffset(1)
                .logStrategy(new RotatingTagLogger())
                .tag("QF Log")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(logConfig) {

            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return LogSwitch.isEnabled();
            }
        });
    }

    /**
     * Prefixes every log tag with a digit that differs from the previous one.
     */
    public class RotatingTagLogger implements LogStrategy {

        /**
         * Digit used for the previous message. It starts at 0, so the very first tag can never be
         * "0": a random 0 is bumped to 1.
         */
        public int lastTag;

        @Override
        public void log(int priority, String tag, String message) {
            // Prepends one digit to the tag, so "QF Log" becomes e.g. "7QF Log", and writes at the
            // original priority.
            Log.println(priority, nextTag() + tag, message);
        }

        public final String nextTag() {
            // Math.random() lies in [0, 1), so times 10 and truncated gives 0 to 9. On a repeat
            // the digit is bumped by one modulo 10, e.g. last 3 and drawn 3 gives 4, last 9 and
            // drawn 9 gives 0. Two consecutive messages therefore never share a tag.
            int tag = (int) (Math.random() * 10.0);
            if (tag == lastTag) {
                tag++;
                tag %= 10;
            }
            lastTag = tag;
            return String.valueOf(tag);
        }
    }

    /**
     * Called only from lateInit, so only in the main process and only after privacy consent. It
     * first adds the message listener, then works out the server address, initializes QfImClient
     * with a live account provider, and finally adds the connection listener. Messages arriving
     * between init and that last step reach no connection callbacks.
     */
    public final void initImChat() {
        QfImClient qfImClient = QfImClient.INSTANCE;
        qfImClient.addMessageListener(new QfImClient.MessageListener() {

            @Override
            public void onMessageStatusChanged(@NonNull QfMessage message) {

            }

            @Override
            public void onMessageReceived(@NonNull QfMessage message) {
                // Only messages whose sender differs from the signed-in user's IM id notify;
                // chat_type 1 also raises a system notification. The service-account check below
                // is independent: a message from the configured service id triggers
                // onServiceMessage, and when no service id is set that check is skipped entirely.
                if (!message.getFrom().equals(UserSession.getInstance().getImId())) {
                    ChatNotifier.INSTANCE.onNewMessage(message);
                    if (message.getChat_type() == 1){
                        ImNotificationUtils.showNotification(message, mContext);
                    }
                }
                if (!StringUtil.isEmpty(AppSettings.getInstance().getImServiceId())) {
                    if (message.getFrom().equals(AppSettings.getInstance().getImServiceId())) {
                        ImNotificationUtils.onServiceMessage();
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(@NonNull QfMessage message) {
                // Command messages are routed by their "action" ext. A missing or empty action
                // ends handling with nothing done.
                String action = message.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                // uploadlog, logout and userinfo return when done. affair and module break out so
                // the module-update step below runs for them. Any other action returns at once.
                switch (action) {
                    case "uploadlog":
                        LogUploader.getInstance().setNeedUpload(true);
                        return;
                    case "logout":
                        final String text = message.getStringExt("text");
                        // The kick-out text is toasted only when it is non-empty and some activity
                        // is on top. With no top activity the logout still happens, just silently.
                        if (!TextUtils.isEmpty(text) && AppUtils.getTopActivity() != null) {
                            AppUtils.getTopActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(AppUtils.getTopActivity(), text, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // With a top activity, logout is started from its UI thread; otherwise it
                        // is called on the IM callback thread. logout itself posts to the main
                        // looper, so AccountUtil.logout runs on the main thread either way.
                        if (AppUtils.getTopActivity() != null) {
                            AppUtils.getTopActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    invokeLogout(MyApplication.this);
                                }
                            });
                            return;
                        }
                        invokeLogout(MyApplication.this);
                        return;
                    case "userinfo":
                        // Each profile field comes from the message ext and replaces the session's
                        // user data on the callback thread. The UpdateUserInfoEvent is posted on
                        // the UI thread only when an activity is on top; with none, the session
                        // still changes but no screen is told.
                        String username = message.getStringExt("username");
                        String faceurl = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthday = message.getStringExt("birthday");
                        String email = message.getStringExt("email");

                        UserDataEntity userDataEntity = new UserDataEntity();
                        userDataEntity.setUsername(username);
                        userDataEntity.setAvatar(faceurl);
                        userDataEntity.setPhone(phone);
                        userDataEntity.setSign(sign);
                        userDataEntity.setGender(gender);
                        userDataEntity.setBirthday(birthday);
                        userDataEntity.setEmail(email);

                        UserSession.getInstance().updateUserData(userDataEntity);

                        if (AppUtils.getTopActivity() != null) {
                            AppUtils.getTopActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        return;
                    case "affair":
                        // Data is a JSON string. Its hasaffair value is stored for getHasaffair
                        // before the expiry test, so it changes even for an expired notice.
                        // expire_at is in seconds and compared with now/1000: expire_at 1000 with
                        // now at 999500 ms gives 999 <= 1000, so the notice shows; at 1001000 ms
                        // it does not. An empty "affair" entry never shows anything.
                        String affairString = message.getStringExt("data");
                        if (!TextUtils.isEmpty(affairString)) {
                           com.alibaba.fastjson.JSONObject affairJsonObj = JSON.parseObject(affairString);
                            int hasunreadaffir = affairJsonObj.getInteger("hasaffair");
                            hasaffair = hasunreadaffir;
                            String affrirEntityString = affairJsonObj.getString("affair");
                            long expire_at = affairJsonObj.getLong("expire_at");
                            if (System.currentTimeMillis() / 1000 <= expire_at && !TextUtils.isEmpty(affrirEntityString)) {
                                AffairEntity affairEntity = JSON.parseObject(affrirEntityString, AffairEntity.class);
                                AffairUtils.showAffair(hasunreadaffir, affairEntity);
                            }
                        }
                        break;
                    case "module":
                        break;
                    default:
                        return;
                }

                // "affair" and "module" messages may both carry a module update
                if (message.containsKey("module")) {
                    JSONObject moduleJsonObj;
                    try {
                        // The "module" ext is parsed to a JSON object, and its "data" string
                        // becomes a ModuleItemEntity. The UpdateModuleEvent is posted on the
                        // callback thread. A malformed ext or data field raises JSONException,
                        // which is printed and leaves the module unchanged.
                        moduleJsonObj = message.getJsonObjectExt("module");
                        if (moduleJsonObj != null) {
                            if (moduleJsonObj.has("data")) {
                                String dataString = moduleJsonObj.getString("data");
                                ModuleItemEntity moduleItemEntity = JSON.parseObject(dataString, ModuleItemEntity.class);
                                if (moduleItemEntity != null) {
                                    getBus().post(new UpdateModuleEvent(moduleItemEntity));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessagesCleared() {

            }

            @Override
            public void onMessageRecalled(@NonNull QfMessage message) {

            }
        });

        // Only when the package_name resource equals that one value is the host read from MMKV key
        // "im_host", falling back to the first chat_api entry. Every other build always uses the
        // first chat_api entry. MMKV must already be initialized, which onCreate does.
        boolean isNeedMoreRoute = ResourceUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum");
        String baseUrl = getResources().getStringArray(R.array.chat_api)[0];
        if (isNeedMoreRoute) {
            baseUrl = "" + MMKV.defaultMMKV().decodeString("im_host", getResources().getStringArray(R.array.chat_api)[0]);
        }
        // The app key is "qianfan_" plus the site id, e.g. site 123 gives "qianfan_123". The
        // AccountProvider reads UserSession on every call, so the IM client always sees the
        // current login rather than the one present at init time.
        qfImClient.init(this, baseUrl, "qianfan_" + getResources().getInteger(R.integer.site_id), new QfImClient.AccountProvider() {

            @NonNull
            @Override
            public String getPassword() {
                return UserSession.getInstance().getPassword();
            }

            @Override
            public String getUid() {
                // The numeric uid is turned into a string by concatenation, so a uid of 0 becomes
                // "0", not "".
                return "" + UserSession.getInstance().getUid();
            }

            @NonNull
            @Override
            public String getToken() {
                return UserSession.getInstance().getToken();
            }

            @NonNull
            @Override
            public String getUserName() {
                return UserSession.getInstance().getUserName();
            }

            @NonNull
            @Override
            public String getImId() {
                return UserSession.getInstance().getImId();
            }
        }, false);

        // Most callbacks only record an entry in ImLogUtils. Login success refreshes chat history
        // and chat lists, unread changes refresh the badge, and other-device login and token loss
        // ask the server whether the account is still signed in before acting.
        qfImClient.addConnectionListener(new QfImClient.ConnectionListener() {

            @Override
            public void onLoginSuccess() {
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                ImLogUtils.INSTANCE.record("event:onLoginSuccess", "登录成功");
            }

            @Override
            public void onUnreadCountChanged() {
                getBus().post(new UpdateUnreadLabelEvent());

            }

            @Override
            public void onMessage(@NonNull String msg) {
                String logText = "event:onMessage\ntext:" + msg;
                ImLogUtils.INSTANCE.record(logText, "收到消息");
            }

            @Override
            public void onFailure(@NonNull Throwable t, @Nullable Response response) {
                String logText = "event:onFailure\nreason:" + t.getMessage();
                ImLogUtils.INSTANCE.record(logText, "连接报错");
            }

            @Override
            public void onMessageSend(@NonNull String msg) {
                String logText = "event:onMessageSend\ntext:" + msg;
                ImLogUtils.INSTANCE.record(logText, "发送消息");
            }

            @Override
            public void onOtherDeviceLogin(int code, @NonNull String reason) {
                String logText = "event:onOtherDeviceLogin\ncode:" + code + "\nreason:" + reason;
                ImLogUtils.INSTANCE.record(logText, "其他设备登录");
                // Raised before the server check so onActivityStarted does not reconnect
                // meanwhile. onAfter lowers it again.
                setOtherDeviceLogin(true);

                // Asks the server for the user's info with the device token, subscribing on IO and
                // observing on main. Login_status 1 means this device still holds a valid login,
                // so the IM account is re-verified and reconnected. Any other status leads to
                // restartApp through invokeOtherDeviceLogout. Failures and other ret codes are
                // only recorded, so the user stays signed in then.
                ApiClient.getInstance().create(FollowApi.class).getUserInfo(DeviceTokenUtils.INSTANCE.getToken())
                        .compose(RxSchedulers.ioToMain())
                        .compose(ResultTransformer.handleResult())
                        .subscribe(new BaseObserver<UserInfoEntity>() {

                            @Override
                            public void onSuccess(UserInfoEntity userInfoEntity) {
                                String logText = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess" + "\nLogin_status:" + userInfoEntity.getLogin_status();
                                ImLogUtils.INSTANCE.record(logText, "其他设备登录");
                                if (userInfoEntity.getLogin_status() == 1) {
                                    ImAccountVerifier.INSTANCE.verify();
                                    ImConnector.INSTANCE.connect();
                                } else {
                                    invokeOtherDeviceLogout(MyApplication.this);
                                }


                            }

                            @Override
                            public void onFail(Throwable e, int errorType) {
                                String logText = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail"  + "\nhttpCode:" + errorType;
                                ImLogUtils.INSTANCE.record(logText, "其他设备登录");

                            }

                            @Override
                            public void onOtherRet(BaseEntity baseEntity, int ret) {
                                String logText = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet"  + "\nret:" + ret;
                                ImLogUtils.INSTANCE.record(logText, "其他设备登录");

                            }

                            @Override
                            public void onAfter() {
                                setOtherDeviceLogin(false);

                            }
                        });

            }

            @Override
            public void onOpen(@NonNull Response response) {
                String logText = "event:onOpen\nresponse:" + response;
                ImLogUtils.INSTANCE.record(logText, "连接开启");
            }

            @Override
            public void onClosed(int code, @NonNull String reason) {
                String logText = "event:onClosed\ncode:" + code + "\nreason:" + reason;
                ImLogUtils.INSTANCE.record(logText, "连接关闭");

            }

            @Override
            public void onConversationInitLocalStart() {
                String logText = "event:onConversationInitLocalStart" + "\nstartTime:" + System.currentTimeMillis();
                ImLogUtils.INSTANCE.record(logText, "初始化会话消息");

            }

            @Override
            public void onConversationInitLocalEnd() {
                String logText = "event:onConversationInitLocalEnd" + "\nendTime:" + System.currentTimeMillis();
                ImLogUtils.INSTANCE.record(logText, "初始化会话消息");

            }

            @Override
            public void onGetTokenFailure(@NonNull String code, @NonNull String detail, @NonNull String reason) {
                String logText = "event:onGetTokenFailure\nreason:" + code + "\n" + detail + "\n" + reason;
                ImLogUtils.INSTANCE.record(logText, "");

            }

            @Override
            public void onSystemNotice(@NonNull String action) {
            }

            @Override
            public void onMessageSaved(@NonNull QfMessage msg) {
            }

            @Override
            public void onMessageParseFailure(@NonNull String clean, @NonNull String ext) {
                String logText = "event:onMessageParseFailure\nreason:" + clean + "\ntext:" + ext;
                ImLogUtils.INSTANCE.record(logText, "消息解析失败");

            }

            @Override
            public void onMessageSendFailure(int code, @NonNull String reason) {
                String logText = "event:onMessageSendFailure\ncode:" + code + "\nreason:" + reason;
                ImLogUtils.INSTANCE.record(logText, "消息发送失败");

            }

            @Override
            public void onSendToken(@NonNull String msg) {
                String logText = "event:onSendToken\ntoken:" + msg;
                ImLogUtils.INSTANCE.record(logText, "发送token");

            }

            @Override
            public void onClosing(int code, @NonNull String reason) {
                String logText = "event:onClosing\ncode:" + code + "\nreason:" + reason;
                ImLogUtils.INSTANCE.record(logText, "连接正在关闭");

            }

            @Override
            public void onTokenInvalid(int code, @NonNull String reason) {
                String logText = "event:onTokenInvalid\ncode:" + code + "\nreason:" + reason;
                ImLogUtils.INSTANCE.record(logText, "token失效");

                // Code 404 ends here after recording, with no server check, logout or reconnect.
                if (code == 404) {
                    return;
                }

                // Same server check as for other-device login, but a status other than 1 goes to
                // restartAfterAccountRemoved, which marks the restart as account_removed instead
                // of raising the conflict flag. onAfter lowers otherDeviceLogin even though this
                // path never raised it.
                ApiClient.getInstance().create(FollowApi.class).getUserInfo(DeviceTokenUtils.INSTANCE.getToken())
                        .compose(RxSchedulers.ioToMain())
                        .compose(ResultTransformer.handleResult())
                        .subscribe(new BaseObserver<UserInfoEntity>() {

                            @Override
                            public void onSuccess(UserInfoEntity userInfoEntity) {
                                String logText = "event:onTokenInvalid，通过验证当前登录状态,onSuccess" + "\nLogin_status:" + userInfoEntity.getLogin_status();
                                ImLogUtils.INSTANCE.record(logText, "token失效");
                                if (userInfoEntity.getLogin_status() == 1) {
                                    ImAccountVerifier.INSTANCE.verify();
                                    ImConnector.INSTANCE.connect();
                                } else {
                                    invokeAccountRemovedLogout(MyApplication.this);
                                }

                            }

                            @Override
                            public void onFail(Throwable e, int errorType) {
                                String logText = "event:onTokenInvalid，通过验证当前登录状态,onFail"  + "\nhttpCode:" + errorType;
                                ImLogUtils.INSTANCE.record(logText, "token失效");

                            }

                            @Override
                            public void onOtherRet(BaseEntity baseEntity, int ret) {
                                String logText = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet"  + "\nret:" + ret;
                                ImLogUtils.INSTANCE.record(logText, "token失效");

                            }

                            @Override
                            public void onAfter() {
                                setOtherDeviceLogin(false);
                            }
                        });

            }

            @Override
            public void onMessageUpdated(@NonNull QfMessage message, @NonNull String text) {
                ImMessageHandler.INSTANCE.handle(message, text);
            }

        });


    }

    public final ViewGroup findDecorView(Activity ac) {
        return (ViewGroup)ac.getWindow().getDecorView();
    }

    /**
     * The static wrappers from here down let the anonymous callbacks, which hold
     * MyApplication.this, reach instance members through one entry point each.
     */
    public static int getActivityCount(MyApplication application) {
        return application.activityCount;
    }

    public static void setActivityCount(MyApplication application, int count) {
        application.activityCount = count;
    }

    public static void invokeInitLogger(MyApplication myApplication) {
        myApplication.initLogger();
    }

    /**
     * Used by the guard thread started in startSafeGuard on every 100 ms poll.
     */
    public static boolean checkTraced(MyApplication myApplication) {
        return myApplication.isBeingTraced();
    }

    public static void invokeLogout(MyApplication myApplication) {
        myApplication.logout();
    }

    /**
     * Other-device logout maps to restartApp, which also raises the DebugConfig conflict flag.
     */
    public static void invokeOtherDeviceLogout(MyApplication myApplication) {
        myApplication.restartApp();
    }

    public static void invokeFullScreenAd(MyApplication myApplication, Activity activity) {
        myApplication.showFullScreenAd(activity);
    }

    /**
     * Account removal maps to restartAfterAccountRemoved, which restarts with the account_removed
     * extra and leaves the conflict flag alone.
     */
    public static void invokeAccountRemovedLogout(MyApplication myApplication) {
        myApplication.restartAfterAccountRemoved();
    }

    /**
     * Updates the in-memory cache and persists the same value under "hasSearch", so later
     * processes start from it.
     */
    public static void setIsHasSearch(int isHasSearch) {
        hasSearchCache = isHasSearch;
        PreferenceHelper.getInstance().putInt("hasSearch",
                        hasSearchCache);
    }

    /**
     * Despite its name this overload is the getter. While the cache is still -1 it returns the
     * stored "hasSearch" preference, defaulting to 0, without filling the cache, so each call
     * reads preferences until the setter runs in this process.
     */
    public static int setIsHasSearch() {
        if (hasSearchCache == -1) {
            return PreferenceHelper.getInstance().getInt("hasSearch",
                    0);
        }
        return hasSearchCache;
    }

    public static ViewGroup getDecorView2(MyApplication myApplication, Activity activity) {
        return myApplication.findDecorView(activity);
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;

    /**
     * Empty cell or IM id is ignored. A repeated cell replaces the earlier id.
     */
    public static void addId(String cell, String hxId) {
        if (StringUtil.isEmpty(cell) || StringUtil.isEmpty(hxId)) {
            return;
        }
        if (hxIdMap == null) {
            return;
        }
        hxIdMap.put(cell, hxId);
    }

    public static String getHxId(String cell) {
        if (StringUtil.isEmpty(cell)) {
            return "";
        }
        if (hxIdMap.containsKey(cell)) {
            return hxIdMap.get(cell);
        }
        return "";
    }

    /**
     * Unknown or empty tags read as not shown; a stored Boolean is unboxed.
     */
    public static boolean getDialogState(String dialogTag) {
        if (StringUtil.isEmpty(dialogTag)) {
            return false;
        }
        if (dialogStates.containsKey(dialogTag)) {
            return dialogStates.get(dialogTag);
        }
        return false;
    }

    public static void setCustomDialogState(String dialogTag, boolean isShow) {
        if (StringUtil.isEmpty(dialogTag)) {
            return;
        }
        if (dialogStates == null) {
            return;
        }
        dialogStates.put(dialogTag, isShow);
    }

    /**
     * Synchronized on the class so concurrent callers each get a distinct number. The first call
     * returns 2 because the counter starts at 1.
     */
    public static synchronized int addchannelAuth() {
        return ++channelAuthCounter;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean isHased) {
        hasColumnEdit = isHased;
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntities;

    /**
     * Stores the caller's list object itself. The getter returns null until this has been called.
     */
    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntities) {
        MyApplication.groupEntities = groupEntities;
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return MyApplication.groupEntities;
    }

    public static void setImagPathInPhone(List<String> paths) {
        MyApplication.imagPathInPhone = paths;
    }

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    /** The running application (mContext, set in onCreate). */
    public static MyApplication getInstance() {
        // Casts mContext, so before onCreate assigns it this returns null rather than throwing.
        return (MyApplication) mContext;
    }

    /** The pictures already chosen in the shared selection; empty until a picker adds some. */
    public static List<String> mSeletedImg = new ArrayList<>();

    /**
     * Returns the live shared list, so adding to or removing from the result changes the selection
     * every screen sees.
     */
    public static List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    /** Empties the shared selection (a screen that picked into it closes). */
    public static void removemSeletedImg() {
        // Clears in place instead of replacing the list, so references obtained earlier from
        // getmSeletedImg also become empty.
        mSeletedImg.clear();
    }

    /** Every picture of the reply being written, over all its blocks. */
    private static final List<String> allImageList = new ArrayList<>();

    /**
     * The field is final, so every caller gets the same list object and the callers themselves
     * fill and empty it.
     */
    public static List<String> getAllImageList() {
        return allImageList;
    }

    /**
     * Alias for getNetworkName and has the same reliance on mContext.
     */
    public static String getNetworkType() {
        return getNetworkName();
    }

    /**
     * Uses the app's own util AppUtils through its full name, not the utilslibrary AppUtils
     * imported above.
     */
    public static String getDeviceIdString() {
        return com.pelmevex.app74590.util.AppUtils.getDeviceId();
    }

    /** Whether the signed-in user manages the site (the base settings' admin flag). */
    public boolean getIsAdmin() {
        // Only a flag of exactly 1 counts, so 0 or 2 both give false.
        return config.AppSettings.getInstance().getAdminFlag() == 1;
    }

    public static JudgeNewGiftEntity.DataEntity judgeNewData;

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity data) {
        MyApplication.judgeNewData = data;
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return MyApplication.judgeNewData;
    }

    public static String init_avatar_path;

    public static String sync_avatar_path;

    public static void setInit_avatar_path(String path) {
        init_avatar_path = path;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    /**
     * Run once in onCreate, so any entries RouteCache holds under ForumPlateActivity's simple name
     * are dropped at each process start.
     */
    public final void clearForumPlateRoute() {
        RouteCache.INSTANCE.clear(ForumPlateActivity.class.getSimpleName());
    }

    /**
     * Searches only the subforums of each top-level forum, under the class lock, and sets the
     * follow state on the first subforum whose fid matches; no match changes nothing. Forums
     * without subforums are skipped. Any exception is printed and swallowed, including a null
     * parentForumsList before onCreate has created it.
     */
    public static void followForumPlate(String fid, int isFollow) {
        try {
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity subEntity : parentForumsList) {
                    if (subEntity.getSubforum() == null || subEntity.getSubforum().size() == 0) {
                        continue;
                    }
                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : subEntity.getSubforum()) {
                        if (subforumEntity.getFid().equals(fid)) {
                            subforumEntity.setIsfavor(isFollow);
                            EventLogUtils.log("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + fid);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the contents in place, keeping the same list object, so lists already returned by
     * getParentForumsList see the new forums. A null result throws after the list has already been
     * cleared.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> result) {
        parentForumsList.clear();
        parentForumsList.addAll(result);
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    /**
     * Recreates the list when the public field was set to null, so callers never receive null from
     * here.
     */
    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;

        } else {
            return forumPhotoTextList = new ArrayList<>();
        }
    }

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {

        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        } else {
            return uploadFailedThreadList = new ArrayList<>();
        }
    }

    /**
     * A value cached under "umid" wins. Otherwise the id is requested from UMConfigure and saved
     * only when non-empty, so an empty answer is returned as "" and the next call asks again.
     */
    public static String getUmid() {
        String umidFromSP = PreferenceHelper.getInstance().getString("umid", "");
        if (!TextUtils.isEmpty(umidFromSP)) {
            return umidFromSP;
        }
        String umid = UMConfigure.getUMIDString(mContext);
        if (TextUtils.isEmpty(umid)) {
            return "";
        }
        PreferenceHelper.getInstance().putString("umid", umid);
        return umid;
    }

    public static final int INVALID_VALUE = -1;

    /**
     * Reads the site_id integer resource through mContext, so this fails before onCreate assigns
     * it.
     */
    public static int getSiteId() {
        return MyApplication.mContext.getResources().getInteger(R.integer.site_id);
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }


    /**
     * A null argument drops the cache. Otherwise the existing object is kept and its fixed and
     * list collections are cleared and refilled, or a new object is created, so holders of an
     * earlier getContactsDataEntity result see the new contents. The argument's own lists are not
     * kept, only their elements.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity data) {

        if (data != null) {
            if (contactsData != null) {
                if (contactsData.getFixed() != null) {
                    contactsData.getFixed().clear();
                }
                if (contactsData.getList() != null) {
                    contactsData.getList().clear();
                }
            } else {
                contactsData = new ResultContactsEntity.ContactsDataEntity();
            }
            contactsData.getFixed().addAll(data.getFixed());
            contactsData.getList().addAll(data.getList());
        } else {
            contactsData = null;
        }

    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsData;
    }

    public static void setVideoFile(List<FileEntity> filePathList) {
        mVideoFilePathList = filePathList;
    }
    /**
     * True while the server check after another device's login runs. onActivityStarted refuses to
     * reconnect IM while it is set.
     */
    public static boolean otherDeviceLogin;

    public static boolean isOtherDeviceLogin() {
        return otherDeviceLogin;
    }

    public static void setOtherDeviceLogin(boolean otherDeviceLogin) {
        MyApplication.otherDeviceLogin = otherDeviceLogin;
    }

    public static ResultContactsEntity.ContactsDataEntity contactsData;

    public static EventBus bus;

    /** The kind of network the device is on now ("WIFI", "MOBILE", ...), "" when offline. */
    public static String getNetworkName() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    /** 1 when a reward task took the success of a reply (its own notice then shows), else 0. */
    public int getHasaffair() {
        // Holds the hasaffair value from the last affair command message and stays 0 until one
        // arrives.
        return hasaffair;
    }

    private int hasaffair;

    /**
     * Creates the bus on first use. Every later call, and every EventBusProvider call through the
     * delegate from initEventBus, returns that same instance.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int queryDotState) {
        MyApplication.queryDotState = queryDotState;
    }

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static void setPlayVideoAnyway(boolean playAnyway) {
        MyApplication.playVideoAnyway = playAnyway;
    }

    public static String rewardText;

    public static String getRewardTxt() {
        return rewardText;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardText = rewardTxt;
    }


    /**
     * Exits the process when the app is debuggable or a debugger or tracer is attached.
     */
    public final void startSafeGuard() {
        // The manifest's debuggable bit is checked first and exits before the thread starts. The
        // thread, named SafeGuardThread, then polls every 100 ms without end for an attached
        // debugger or a non-zero TracerPid. The final check runs once immediately on the calling
        // thread so a tracer present at startup is caught without waiting for the first poll. An
        // interrupt only prints and the loop carries on.
        if (isDebuggable()) {
            System.exit(0);
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(100);
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        if (checkTraced(MyApplication.this)) {
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();
        if (isBeingTraced()) {
            System.exit(0);
        }
    }

    public final void setRxErrorHandler() {
        // Errors that RxJava cannot deliver to a subscriber are printed here. Without a handler
        // RxJava hands them to the thread's uncaught-exception handler, which normally ends the
        // process.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    public final void restartAfterAccountRemoved() {
        // Uses the application context, which needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP brings an
        // existing MainTabActivity forward with the account_removed extra.
        Intent intent = new Intent(AppUtils.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);
        // The account is removed, the session cleared and the cached forum list emptied only when
        // the account table has at least one row. With no rows the activity is still restarted.
        if (AccountDbManager.getUserDao().queryAll().size() > 0) {
            AccountUtil.removeAccount(UserSession.getInstance().getUid());
            UserSession.getInstance().clear();
            MyApplication.getParentForumsList().clear();
        }
        AppUtils.getContext().startActivity(intent);
    }

    public final void restartApp() {
        Intent intent = new Intent(AppUtils.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Raised before restarting and not cleared here. While it stays set, every
        // onActivityResumed sends the user back to MainTabActivity.
        DebugConfig.setConflict(true);
        if (AccountDbManager.getUserDao().queryAll().size() > 0) {
            AccountUtil.removeAccount(UserSession.getInstance().getUid());
            UserSession.getInstance().clear();
            MyApplication.getParentForumsList().clear();
        }
        // The top activity is preferred as launcher; the application context is used only when no
        // activity is on top.
        if (AppUtils.getTopActivity() != null) {
            AppUtils.getTopActivity().startActivity(intent);
        } else {
            AppUtils.getContext().startActivity(intent);
        }
    }

    public final void migrateDatabase() {
        long time = System.currentTimeMillis();
        // Reads every row of the old user table. When there are rows, the old table is emptied and
        // the same rows are inserted into the new one. Empty or null means only a log entry.
        List cols = AccountDbManager.getOldUserDao().queryAll();
        if (cols == null || cols.isEmpty()) {
            EventLogUtils.log("updateSql", "数据不存在");
        } else {
            EventLogUtils.log("updateSql", "数据存在，正在迁移");
            AccountDbManager.getOldUserDao().deleteAll();
            EventLogUtils.log("updateSql", "" + cols.size());
            AccountDbManager.getUserDao().insertAll(cols);
        }
        new StringBuilder().append("updateSql spend-->").append(System.currentTimeMillis() - time);
    }

    public boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the installed application's flags, which comes from the
        // manifest's debuggable attribute.
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return isDebug;
    }

    public final void initHook() {
    }

    public void lateInit() {
        // Only the main process runs the rest. Secondary processes started from the same
        // Application class skip all SDK and IM setup.
        if (!ProcessUtils.isMainProcess(mContext)) {
            return;
        }
        AppConfig.lateInit();
        ThirdSdkHelper.init(this);
        SdkInitHelper.init(getApplicationContext(), false);
        initMapSdk();
        // The statistics SDK is initialized only when PostStatistics is not the no-op
        // implementation. It receives the channel and the current user id at this moment.
        if (!(PostStatistics.get() instanceof NoOpStatistics)) {
            PostStatistics.get().init(this, getString(R.string.rongmedia_appid),
                    getString(R.string.rongmedia_area), getString(R.string.versionName), AppInfoUtils.getChannel(mContext), "" + JumpUtils.getUserId());
        }
        GdtUtils.init(mContext, mContext.getString(R.string.gdt_appid));

        initImChat();

        initBuryPoint();


        // Device-id setup runs only when the partner-code resource is non-empty and uses the
        // partner token already held by DeviceIdUtil.
        if (!StringUtil.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(DeviceIdUtil.partnerToken);
        }

        try {
            // cloud_content_open selects the content SDKs. A value of 0 or less, or an empty
            // SDK_CSJ_Setting.json asset, initializes neither. 1 initializes the full SDK, 2 the
            // lite one, and any other positive value such as 3 initializes both, lite first.
            // app_id and site_id come from the asset's "init" object.
            int configType = getResources().getInteger(R.integer.cloud_content_open);
            String assertData = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");
            if (configType > 0 && !TextUtils.isEmpty(assertData)) {
                JSONObject jsonObject = new JSONObject(assertData).getJSONObject("init");
                String appId = jsonObject.getString("app_id");
                String siteId2 = jsonObject.getString("site_id");
                if (configType == 1) {
                    CloudContentSdk.getInstance().init(this, appId, AppSettings.isAgreePrivacy, siteId2, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                } else if (configType == 2) {
                    CloudContentLiteSdk.getInstance().init(this, appId, AppSettings.isAgreePrivacy, siteId2, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                } else {
                    CloudContentLiteSdk.getInstance().init(this, appId, AppSettings.isAgreePrivacy, siteId2, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                    CloudContentSdk.getInstance().init(this, appId, AppSettings.isAgreePrivacy, siteId2, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                }
            }

            // Every SmartRefreshLayout created afterwards uses QfRefreshHeader with a 1000 ms
            // rebound. Because this sits in the same try as the SDK setup, a bad asset or a
            // non-numeric versionCode throws first and leaves the default header unset.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {

                @NonNull
                @Override
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    layout.setReboundDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void initMapSdk() {
        String mMapApiKey = "";
        // The lbs_type resource chooses which key resource is passed on. Any value other than the
        // three checked here passes an empty key, yet LocationHelper is still initialized. Init
        // exceptions are only logged.
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            EventLogUtils.debug("gaode 初始化");
            mMapApiKey = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            EventLogUtils.debug("百度 初始化");
            mMapApiKey = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            EventLogUtils.debug("huawei 初始化");
            mMapApiKey = mContext.getString(R.string.huawei_map_api_key);
        }

        try {
            LocationHelper.getInstance().init(getApplicationContext(), mMapApiKey, this.getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            EventLogUtils.debug("地图初始化异常");
        }
    }

    public final void initBuryPoint() {
        // The uid and device token are captured at call time, so a user who signs in later is not
        // reflected by this call.
        String secretKey = SecretKeyUtils.getSecretKey();
        BuryPointManager.getInstance().init(mContext, ResourceUtils.getString(R.string.site_hostname), "" + UserSession.getInstance().getUid(),
                DeviceTokenUtils.INSTANCE.getToken(), ResourceUtils.getString(R.string.versionName), secretKey);

    }


    public final void initTongdun( String token) {
        // Hands the partner token to DeviceIdUtil together with the application context.
        DeviceIdUtil.init(mContext, token);
    }



    /**
     * Reads TracerPid from /proc/<pid>/status; a non-zero value means a tracer is attached.
     */
    public final boolean isBeingTraced() {
        // Formats /proc/<own pid>/status with Locale.US so the pid is written in ASCII digits.
        String is1Str = String.format(
                Locale.US,
                "/proc/%d/status",
                android.os.Process.myPid()
        );
        File is = new File(is1Str);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] temp = line.split(":");
                    // A line such as "TracerPid:\t1234" splits into two parts and parses to 1234,
                    // giving true. "TracerPid:\t0" is skipped. Read or parse errors are printed
                    // and give false, and so does a file without a non-zero TracerPid.
                    if (temp.length == 2 && Integer.parseInt(temp[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            reader.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void logout() {
        // Posting to the main looper lets this be called from IM callback threads.
        // AccountUtil.logout and its callbacks then start on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                AccountUtil.logout(new AccountUtil.AccountActionCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        // The login screen opens only when AppUtils counts at least one activity,
                        // so a logout while fully in the background just clears the account.
                        if (AppUtils.getActivityCount() > 0) {
                            Intent intent = new Intent(AppUtils.getTopActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppUtils.getTopActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(AppUtils.getTopActivity(),
                                "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public final void showFullScreenAd(Activity activity) {
        long nowTime = System.currentTimeMillis();
        long oldTime = PreferenceHelper.getInstance().getLong("new_foreground_time", 0L);
        long diff = nowTime - oldTime;
        // All three must hold: a stored start_ad, the ad switch equal to 1, and the time since the
        // app went to the background longer than the interval. With an interval of 30 s and a
        // return 45 s later, 45000 > 30000 and the ad shows. The "new_foreground_time" preference
        // is written in onActivityStopped when the app goes to the background, and it defaults to
        // 0, so the first run always passes the time test.
        if (!(PreferenceHelper.getInstance().getString("start_ad", null) == null
                || AppSettings.getInstance().getStartAdSwitch() != 1 || diff <= AppSettings.getInstance().getStartAdInterval() * 1000)) {
            // Set in both branches. When HomeSpecialTopicActivity is on top the ad is requested
            // through ShowFullAdEvent. Otherwise StartActivity opens with again_open_ad and no
            // transition animation.
            HomeSpecialTopicActivity.needShowFullAd = true;
            String className = AppUtils.getTopActivity().getClass().getSimpleName();
            if (className.equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                getBus().post(new ShowFullAdEvent());
            } else {
                Intent intent = new Intent(activity, StartActivity.class);
                intent.putExtra("again_open_ad", true);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Only Resources.NotFoundException is caught. A missing resource skips all remaining setup
        // in this block, including mContext, the lifecycle callbacks and the cursor window size,
        // while the guard check and lateInit below still run. Any other exception aborts startup.
        try {
            pushStatus = PreferenceHelper.getInstance().getBoolean("open_umeng_push", true);
            // Runs first because later steps read AppConfig. The siteId checked for the guard at
            // the end of onCreate comes from here.
            AppConfig.init(
                    getResources().getString(R.string.app_name_pinyin),
                    getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name),
                    getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),
                    ResourceUtils.getString(R.string.package_name),
                    ResourceUtils.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im),
                    ResourceUtils.getString(R.string.forum_key),
                    ResourceUtils.getString(R.string.upload_key),
                    ResourceUtils.getString(R.string.app_private_key_left),
                    ResourceUtils.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher,
                    getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id),
                    BuildInfoUtils.getFlavor(),
                    BuildInfoUtils.getBuildType()
            );

            // Must precede every MMKV.defaultMMKV call, such as the base-function flag below and
            // the IM host lookup in initImChat.
            MMKV.initialize(this);

            ThemeUtil.init();

            AutoSize.initCompatMultiProcess(this);

            // Read before anything else depends on it. It decides whether lateInit runs at the end
            // of onCreate and is passed to the content SDKs.
            AppSettings.isAgreePrivacy = PreferenceHelper.getInstance().getBoolean
                    ("checkIsAgreePrivacyPolicy", false);

            LogUploader.getInstance().init(this);
            setRxErrorHandler();

            initRouter();

            initDelegateAdapters();

            initEventBus();

            clearForumPlateRoute();

            initEmojiProvider();

            initNetErrorHandler();

            mContext = this;

            // The forum cache list is created here, so followForumPlate and addAllForumData only
            // work from this point on. The four-thread pool is used in this method only to
            // initialize the logger off the main thread.
            parentForumsList = new ArrayList<>();
            mContext = this;
            Executor executor = Executors.newFixedThreadPool(4);
            AppUtils.init(MyApplication.this);

            DebugConfig.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);

            // The databases are initialized before migrateDatabase, which reads and writes through
            // AccountDbManager's DAOs.
            DatabaseInitializer.init(MyApplication.this);

            migrateDatabase();

            StartupHelper.init();

            initHook();

            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 an empty VmPolicy replaces the current one, so no VM-policy checks
                // are active for the process afterwards.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }

            ImageLoader image = ImageLoader.INSTANCE;
            image.init(MyApplication.mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            Map<String, String> headMap = new HashMap<>();
            // Every image request carries the app's user agent with all spaces removed, e.g. "Foo
            // App 1.0" is sent as "FooApp1.0".
            headMap.put("User-Agent", AppConfig.userAgent.replaceAll(" ", ""));
            image.setHeaders(headMap);

            executor.execute(new Runnable() {

                @Override
                public void run() {
                    invokeInitLogger(MyApplication.this);
                }
            });
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    new StringBuilder().append("onActivitySaveInstanceState==>").append(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    new StringBuilder().append("onActivityDestroyed==>").append(activity);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Only that one third-party web view activity, matched by its class-name
                    // string, gets its window fitted to the status bar.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        StatusBarUtils.fitWindow(activity);
                    }
                    new StringBuilder().append("onActivityCreated==>").append(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    new StringBuilder().append("onActivityPaused==>").append(activity);
                }

                @RequiresApi(api = 20)
                @Override
                public void onActivityStarted(Activity activity) {
                    ActivityTracker.getInstance().onStart(activity);
                    ChatNotifier.INSTANCE.onStart();
                    new StringBuilder().append("onActivityStarted==>").append(activity);

                    if (!showAd) {
                        showAd = true;
                    } else {
                        // The foreground path runs when no activity was started before this one,
                        // which also covers the first activity of a cold start. It cancels the
                        // notifications whose ids were saved under "msgId" and tells
                        // ImNotificationUtils the app is in front.
                        if (getActivityCount(MyApplication.this) == 0) {
                            HashSet<String> msgId = PreferenceHelper.getInstance().getStringSet("msgId", null);
                            if (msgId != null && msgId.size() > 0) {
                                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                for (String id : msgId) {
                                    notificationManager.cancel(Integer.parseInt(id));
                                }
                            }
                            ImNotificationUtils.onAppForeground();
                            EventLogUtils.log("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>" + "切到前台 " + activity);

                            // Reload the config through the start page when it is older than three hours
                            if (!MyApplication.mIsConfigFirstConfig
                                    && System.currentTimeMillis() - MyApplication.mConfigLastUpdateTime > 10800000L
                                    && !(activity instanceof StartActivity)) {
                                EventLogUtils.info("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            } else {
                                // Reached when the first config is still pending, the config is
                                // fresh, or this activity is the start page itself.
                                invokeFullScreenAd(MyApplication.this, activity);
                            }
                        }
                    }


                    // The auth web page's first content child is made to fit system windows with
                    // insets re-applied. The auth login page is stretched to full screen and kept
                    // in umAuthContext.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup content = (ViewGroup) MyApplication.getDecorView2(MyApplication.this, activity)
                                .findViewById(android.R.id.content);
                        content.getChildAt(0).setFitsSystemWindows(true);
                        content.getChildAt(0).requestApplyInsets();
                        StatusBarUtils.fitWindow(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }

                    if (!(activity instanceof StartActivity)) {
                        ImConnector help = ImConnector.INSTANCE;
                        // IM reconnects on any start except the start page when ImConnector
                        // reports it is needed or a chat screen opens. It still requires a
                        // signed-in user and no other-device check in progress.
                        if (help.needConnect() || activity instanceof ChatActivity) {
                            if (UserSession.getInstance().isLogin() && !isOtherDeviceLogin()) {
                                help.connect();
                            }
                        }
                    }

                    // Incremented last so the foreground test above saw the count from before this
                    // activity.
                    setActivityCount(MyApplication.this, getActivityCount(MyApplication.this) + 1);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    new StringBuilder().append("onActivityStopped==>").append(activity);
                    ActivityTracker.getInstance().onStop(activity);
                    // Decremented before the test, so 0 means this was the last visible activity
                    // and the app is now in the background.
                    setActivityCount(MyApplication.this, getActivityCount(MyApplication.this) - 1);

                    if (getActivityCount(MyApplication.this) == 0) {
                        if (activity.getResources().getInteger(R.integer.site_id) == 534
                                || activity.getResources().getInteger(R.integer.site_id) == 575
                                || activity.getResources().getInteger(R.integer.site_id) == 3765
                                || activity.getResources().getInteger(R.integer.site_id) == 120) {
                            if (showHackHint) {
                                Toast.makeText(activity, ResourceUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }


                        EventLogUtils.log("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>" + "切到后台  lifecycle");
                        // Background time used by showFullScreenAd to measure how long the app was
                        // away.
                        PreferenceHelper.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }

                @Override
                public void onActivityResumed(final Activity activity) {
                    new StringBuilder().append("onActivityResumed==>").append(activity);

                    ResumeCounter.count = 0;
                    ChatNotifier.INSTANCE.onResume();
                    // The floating live window is restored on every resume unless the top activity
                    // is the live-streaming start page.
                    if (!QfRouter.isActivityOf(AppUtils.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        LiveWindowManager.INSTANCE.restore(MyApplication.mContext);
                    }

                    // While the conflict flag raised by restartApp stays set, each resume reopens
                    // MainTabActivity with CLEAR_TOP.
                    if (DebugConfig.isConflict()) {
                        EventLogUtils.info("onActivityResumed:isConflict");
                        Intent intent = new Intent(AppUtils.getContext(), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (AppUtils.getTopActivity() != null) {
                            AppUtils.getTopActivity().startActivity(intent);
                        } else {
                            AppUtils.getContext().startActivity(intent);
                        }
                    }

                    if (activity.getIntent() != null) {
                        // A notification target carried by the intent is copied to preferences
                        // with the current time, then blanked on the intent so resuming the same
                        // activity again does not store it a second time.
                        String bgMsgNotify = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(bgMsgNotify)) {
                            bgNotifyTime = System.currentTimeMillis();
                            PreferenceHelper.getInstance().putString("bg_msg_notify", bgMsgNotify);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }

                    // Open a pending background notification within three minutes of receiving it
                    if (!(AppUtils.getTopActivity() instanceof StartActivity)) {
                        String bgUrl = PreferenceHelper.getInstance().getString("bg_msg_notify", null);
                        // The URL opens only within 180000 ms (three minutes) of being stored,
                        // e.g. stored at t and resumed at t plus two minutes opens it. Storing
                        // null afterwards makes it open once. While the start page is on top the
                        // check waits for the next resume of another activity.
                        if (System.currentTimeMillis() - bgNotifyTime < 180000L && !TextUtils.isEmpty(bgUrl)) {
                            JumpUtils.handleUrl(activity, bgUrl, null);
                            PreferenceHelper.getInstance().putString("bg_msg_notify", null);
                        }
                    }
                }
            });

            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {

                @Override
                public void onAdaptAfter(Object target, Activity activity) {
                }

                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    // Before each screen is adapted, ScreenAdaptUtils adjusts it, and AutoSize is
                    // told to ignore the system font scale.
                    ScreenAdaptUtils.adapt(activity);
                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }
            });

            // Enlarge the CursorWindow to 100 MB
            try {
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                // Sets the hidden static sCursorWindowSize field through reflection to 100 * 1024
                // * 1024 = 104857600 bytes. If the field is missing or access is refused, the
                // exception is printed and the platform default stays.
                field.set(null, 100 * 1024 * 1024);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException er) {
            er.printStackTrace();
        }

        // Sites that run the anti-debugging guard
        int siteId = AppConfig.siteId;
        // Only these five site ids start the guard, and it runs outside the try above, so a
        // missing resource does not skip it.
        if (siteId == 797 || siteId == 6 || siteId == 3438 || siteId == 2245 || siteId == 5029) {
            startSafeGuard();
        }
        // Without stored privacy consent lateInit is skipped, so third-party SDKs and the IM
        // client are not started at launch.
        if (AppSettings.isAgreePrivacy) {
            lateInit();
        }
    }

    public final void initNetErrorHandler() {
        // API ret codes go to NetErrorHandler with the request path, and certification results are
        // saved through AppInfoUtils.
        NetErrorDispatcher.INSTANCE.setDelegate(new NetErrorDispatcher.Delegate() {

            @Override
            public void handleRet(int ret, String msg, @NonNull String apiPath) {
                NetErrorHandler.handleRet(ret, msg, apiPath);
            }

            @Override
            public void onCertificationPass(@NonNull String certificationPass, @NonNull String certificationTime) {
                AppInfoUtils.saveCertification(certificationPass, certificationTime);
            }
        });
    }

    public final void initRouter() {
        // The router delegate forwards page and URL opening to JumpUtils and address picking to
        // MapAddressHelper. getActivityClass maps each QfRouterClass value to a concrete class.
        QfRouter.setDelegate(new RouterDelegate() {

            @Override
            public void openPage(@NonNull Context context, int type, @NonNull String first, @NonNull String second,
                    String third, int index, @NonNull String source) {
                JumpUtils.openPage(context, type, first, second, third, index, source);
            }

            @Override
            public void selectAddress(@NonNull Context context, @Nullable String first, @Nullable String second,
                    @Nullable String third, boolean flag, @NonNull String source,
                    @NonNull ResultCallback<MapAddressResultData> callback) {
                MapAddressHelper.selectAddress(context, first, second, third, flag, source, callback);
            }

            @Override
            public Intent handleUrl(@NonNull Context context, String url, Bundle bundle) {
                // The context argument is ignored and the application context is passed instead,
                // so the returned Intent is built against the application.
                return JumpUtils.handleUrl(MyApplication.mContext, url, bundle);
            }

            @Override
            public Class getActivityClass(QfRouterClass routerClass) {
                switch (routerClass) {
                    case Login:
                        return LoginActivity.class;
                    case PersonDetailActivity:
                        return PersonDetailActivity.class;
                    case ChatActivity:
                        return ChatActivity.class;
                    case PersonHomeActivity:
                        return PersonHomeActivity.class;
                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;
                    case RankListActivity:
                        return RankListActivity.class;
                    case GiftListActivity:
                        return GiftListActivity.class;
                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;
                    case Pai_NearDynamicActivity:
                        return Pai_NearDynamicActivity.class;
                    case RewardActivity:
                        return RewardActivity.class;
                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;
                    case MyWalletDetailActivity:
                        return MyWalletDetailActivity.class;
                    case RedPacketDetailsActivity:
                        return RedPacketDetailsActivity.class;
                    case PopularityListActivity:
                        return PopularityListActivity.class;
                    case ForumPublishActivity:
                        // The ForumPublishActivity key resolves to NewForumPublishActivity, not a
                        // class of the same name.
                        return NewForumPublishActivity.class;
                    case IdentificationInfoActivity:
                        return IdentificationInfoActivity.class;
                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;
                    case ChatFriendActivity:
                        return ChatFriendActivity.class;
                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;
                    case MessageLikeActivity:
                        return MessageLikeActivity.class;
                    case StartActivity:
                        return StartActivity.class;
                    case SearchCityActivity:
                        return SearchCityActivity.class;
                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;
                    case CircleMemberActivity:
                        return CircleMemberActivity.class;
                    case ForumSearchActivity:
                        return ForumSearchActivity.class;
                    case PowerfulSearchActivity:
                        return PowerfulSearchActivity.class;
                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;
                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;
                    case PaiTagActivity:
                        return PaiTagActivity.class;
                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;
                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;
                    case RewardRedPackDetailActivity:
                        return RewardRedPackDetailActivity.class;
                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;
                    case ForumPlateActivity:
                        return ForumPlateActivity.class;
                    case PayActivity:
                        return PayActivity.class;
                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;
                    case PayMakeFriendsActivity:
                        return PayMakeFriendsActivity.class;
                    case SelectContactsActivity:
                        return SelectContactsActivity.class;
                    case AlertDialog:
                        return AlertDialog.class;
                    case NewCropImageActivity:
                        return NewCropImageActivity.class;
                    case NewPhotoActivity:
                        return NewPhotoActivity.class;
                    case NewCameraActivity:
                        return NewCameraActivity.class;
                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;
                    case NewPublishEditPhotoActivity:
                        return NewPublishEditPhotoActivity.class;
                    case NewPublishEditVideoActivity:
                        return NewPublishEditVideoActivity.class;
                    case NewFilePhotoSeeSelectedActivity:
                        return NewFilePhotoSeeSelectedActivity.class;
                    case NewEditVideoActivity:
                        return NewEditVideoActivity.class;
                    case EditPicActivity:
                        return EditPicActivity.class;
                    case NewEditPicListActivity:
                        return NewEditPicListActivity.class;
                    case VideoPlayActivity:
                        return VideoPlayActivity.class;
                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;
                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;
                    case SetBakNameActivity:
                        return SetBakNameActivity.class;
                    case SendRedPacketActivity:
                        return SendRedPacketActivity.class;
                    case PaiDetailActivity:
                        return PaiDetailActivity.class;
                    case BaiduMapActivity:
                        return BaiduMapActivity.class;
                    case FreeMapActivityWithNavigation:
                        return FreeMapActivityWithNavigation.class;
                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;
                    case ChannelFragment:
                        // This key returns the ChannelFragment class, so callers of
                        // getActivityClass may receive a fragment class as well as activity
                        // classes.
                        return ChannelFragment.class;
                    case SystemPostActivity:
                        return SystemPostActivity.class;
                    case GuideActivity:
                        return GuideActivity.class;
                    case StartLiveActivity:
                        return StartLiveActivity.class;
                    case MainTabActivity:
                        return MainTabActivity.class;
                    case UploadFileDetailActivity:
                        return UploadFileDetailActivity.class;
                    case MyDraftActivity:
                        return MyDraftActivity.class;
                    case CaptureActivity:
                        return CaptureActivity.class;
                    case DebugInfoActivity:
                        return DebugInfoActivity.class;
                    case PayContentVideoDetailActivity:
                        return PayContentVideoDetailActivity.class;
                    case VoiceCallMsgActivity:
                        return VoiceCallMsgActivity.class;
                    case PaiPublishActivity:
                        return PaiPublishActivity.class;
                    case ManagerAccountActivity:
                        return ManagerAccountActivity.class;
                    default:
                        // Any QfRouterClass value not listed above yields null, so callers must
                        // handle a null class.
                        return null;
                }
            }

            @Override
            public int openUrl(@NonNull Context context, String url, @Nullable Boolean flag) {
                return JumpUtils.openUrl(context, url, flag);
            }

            @Override
            public void openUrlForResult(@NonNull Context context, String url, int requestCode, int index) {
                JumpUtils.openUrlForResult(context, url, requestCode, index);
            }
        });
    }

}
