/*
 * Static helpers that build or start Intents for app screens, system viewers and external apps.
 * Most web-page entry points pass a URL and a flag Bundle to openWebPage, which lets
 * JumpUtils.handleUrl choose the target Intent and starts it with FLAG_ACTIVITY_NEW_TASK.
 * openIntentWithMainTab decides whether MainTabActivity and parent screens must be rebuilt under
 * the target. The class holds no state of its own. It reads the AppSettings and UserSession
 * singletons and uses AppUtils for the application context and the current activity, so results
 * depend on which screen is in front when a call runs.
 */
package com.pelmevex.app74590.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.ChannelActivity;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app74590.activity.Forum.Forum_AllActivity;
import com.pelmevex.app74590.activity.Forum.SystemPostActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.SelectContactsActivity;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.activity.login.OneClickRegisterActivity;
import com.pelmevex.app74590.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app74590.activity.login.RegistUserInfoActivity;
import com.pelmevex.app74590.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app74590.base.retrofit.HostManager;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.LoginOptions;
import com.qianfanyun.base.util.PublishCheckUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.PermissionSettingsHelper;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtil;
import id.UserSession;
import network.ApiClient;
import codec.Base64Utils;
import dialog.LoadingDialogFactory;
import picker.PhotoSelectCallback;
import picker.PhotoSelector;
import config.AppSettings;
import setting.BaseSettingCallback;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class IntentHelper {

    /**
     * 打开清理钱包提示
     *
     * @param context
     */
    public static void openClearWalletNotice(final Context context) {
        // Logs the shared OkHttp client's call timeout for debugging only; the value does not
        // affect which branch runs.
        EventLogUtils.debug("timeout----->" + ApiClient.getInstance().getOkHttpClient().callTimeoutMillis());
        // With base settings already loaded, the clear-wallet URL is opened at once. Otherwise a
        // spinner is shown, the settings are requested, and the page is opened from the callback.
        // The "show_clear_wallet_notice" flag reaches the web screen through the Bundle in both
        // paths.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_clear_wallet_notice", true);
            IntentHelper.openWebPage(context, AppSettings.getInstance().getClearWalletUrl(), bundle);
        } else {
            final ProgressDialog progressDialog = LoadingDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice", true);
                        // The URL is read again here because it only becomes available after the
                        // settings request succeeds.
                        IntentHelper.openWebPage(context, AppSettings.getInstance().getClearWalletUrl(), bundle);
                    } else {
                        // A failed request only shows a toast; nothing retries it.
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    // The spinner is dismissed after either outcome, so it closes whether the page
                    // opened or the toast was shown.
                    progressDialog.dismiss();
                }
            });
        }
    }

    //打开选择联系人界面
    public static void openSelectContacts(Context ctx, String tag, int cursor_index) {
        // tag and cursor_index are forwarded unchanged for SelectContactsActivity to read.
        Intent i = new Intent(ctx, SelectContactsActivity.class);
        i.putExtra("tag", tag);
        i.putExtra("cursor_index", cursor_index);
        ctx.startActivity(i);
        // The bottom slide-in animation is applied to whichever activity AppUtils reports as
        // current, and is skipped when it reports none.
        if (AppUtils.getCurrentActivity() != null) {
            AppUtils.getCurrentActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    /**
     * Only builds the picker Intent and does not start it. CATEGORY_OPENABLE limits results to
     * items that can be opened as a stream.
     */
    public static Intent createPickFileIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    public static void showGoSettingsDialog(final Activity activity, String message) {
        // A null or finishing activity gets no dialog, so no window is attached to an activity
        // that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        // The dialog cannot be cancelled, so the user must tap one of its two buttons.
        dialog.setCancelable(false);
        dialog.showInfo(message, "去设置", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PermissionSettingsHelper(activity).jumpToSettings();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public static void openLinkInApp(final Activity activity, final String url, final Bundle bundle) {
        // url must not be null, because contains is called on it directly. For a URL containing
        // "gominiprogram", the main tab is brought up first and the URL is handled 500 ms later,
        // and the Intent handleUrl returns is ignored. Any other URL has its Intent opened through
        // openIntentWithMainTab.
        if (url.contains("gominiprogram")) {
            IntentHelper.openIntentWithMainTab(activity, null);
            // A Handler created with no arguments binds to the calling thread's Looper, so this
            // must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JumpUtils.handleUrl(activity, url, bundle);
                }
            }, 500);
        } else {
            IntentHelper.openIntentWithMainTab(activity, JumpUtils.handleUrl(activity, url, bundle));
        }
    }

    /**
     * 栈中没有MainTabActivity时，以栈的方式打开界面
     *
     * @param context
     * @param intent
     */
    public static void openIntentWithMainTab(Context context, Intent intent) {
        // If MainTabActivity is already running, the intent is started plainly, and a null intent
        // does nothing. If it is not running, the intent gets NEW_TASK and its declared parent
        // chain is built beneath it so Back leads up through the parents. A null intent in that
        // case just starts MainTabActivity in a new task.
        if (AppUtils.isActivityExist(MainTabActivity.class)) {
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(intent);
                stackBuilder.startActivities(); // 跳转到目标activity，并加入其父级界面
            } else {
                Intent mainIntent = new Intent(context, MainTabActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        }
    }

    public static void startActivitiesWithBackStack(Context context, Intent[] intents) {
        // A null or empty array does nothing. The first intent ends up at the bottom of the stack
        // and the last one is shown. Each passed Intent is changed in place by gaining NEW_TASK.
        if (intents != null && intents.length > 0) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            for (Intent intent : intents) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stackBuilder.addNextIntent(intent);
            }
            stackBuilder.startActivities();
        }
    }

    /**
     * 打开图片类文件
     *
     * @param context 上下文
     * @param path    文件路径
     */
    public static void openImageFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The path becomes a content Uri under the packageName + ".fileprovider" authority, and a
        // path outside the provider's configured roots makes getUriForFile throw. The read grant
        // lets the chosen viewer open the file. When no app can handle the Intent, nothing happens
        // and no message is shown.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 打开视频类文件
     *
     * @param context 上下文
     * @param path    文件路径
     */
    public static void openVideoFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static String appNameWithPrefix(String suffix) {
        // Plain concatenation: if app_name_pinyin were "abc", suffix "_x" would give "abc_x".
        return ResourceUtils.getString(R.string.app_name_pinyin) + suffix;
    }

    public static Intent createChannelIntent(Context context, String cid, Bundle bundle) {
        Intent intent = new Intent(context, ChannelActivity.class);
        // The "" + prefix turns a null cid into the text "null". Bundle extras are copied
        // afterwards, so a "cid" key in the bundle replaces this value.
        intent.putExtra("cid", "" + cid);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }


    /**
     * groupid is stored under "pagettitle". The application context requires NEW_TASK when the
     * Intent is started.
     */
    public static Intent createForumIntent(String groupid) {
        Intent intent = new Intent(AppUtils.getContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", groupid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createPaiDetailIntent(String aid, String reply_id, String scenario, boolean toCommentList,
                                               String pagettitle, String toComment) {
        Intent intent = new Intent(AppUtils.getContext(), PaiDetailActivity.class);
        // The id, reply_id and pagettitle values are stringified, so null arrives as "null".
        // toComment is stored as given and may be null.
        intent.putExtra("id", "" + aid);
        intent.putExtra("reply_id", "" + reply_id);
        // scenario is only added when toCommentList is true.
        if (toCommentList) {
            intent.putExtra("scenario", "" + scenario);
        }
        intent.putExtra("pagettitle", "" + pagettitle);
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 优先取Uri中的content，为空时取intent中的content
     *
     * @param activity 上下文
     * @return content
     */
    public static String getContentFromIntent(Activity activity) {
        // The "content" extra is the default. For a VIEW action with data, a non-empty "content"
        // query parameter replaces it. For example, extra "a" with ?content=b yields "b", while
        // extra "a" with ?content= stays "a".
        String content = activity.getIntent().getStringExtra("content");
        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction()) &&
                activity.getIntent().getData() != null) {
            String uriContent = getContentParam(activity.getIntent().getData());
            if (!TextUtils.isEmpty(uriContent)) {
                content = uriContent;
            }
        }
        EventLogUtils.debug("jdoe: content-->" + content);
        return content;
    }

    /**
     * Returns null when the URI has no "content" parameter. uri must not be null.
     */
    public static String getContentParam(Uri uri) {
        return uri.getQueryParameter("content");
    }

    public static Intent createSystemPostIntent(String tid, String reply_id, String toComment) {
        Intent intent = new Intent(AppUtils.getContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid); //帖子id
        intent.putExtra("reply_id", "" + reply_id); //评论id
        // Only the exact string "1" gives true; "true", "0" or null all give false.
        intent.putExtra("toComment", "1".equals(toComment)); // 是否定位到该评论
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createWebviewIntent(Context context, String url, Bundle bundle) {
        // Returns null for an empty URL, so callers must check before starting the result.
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        // Bundle extras are copied after "url", so a "url" key in the bundle overrides the
        // argument.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 从uri创建web网页的intent
     *
     * @param uri
     * @return
     */
    public static Intent createWebviewIntentFromUri(Uri uri) {

        String model = uri.getQueryParameter("model");
        String type = uri.getQueryParameter("type");
        // Both flags default to false when the parameter is missing. A value of "false" or "0"
        // also gives false, and any other value gives true.
        boolean animate = uri.getBooleanQueryParameter("animate", false);
        boolean isHome = uri.getBooleanQueryParameter("isHome", false);

        String url = uri.getQueryParameter("url");
        String urlBase64 = uri.getQueryParameter("url_base64");
        // A non-empty url parameter wins, and url_base64 is only decoded when url is null or
        // empty.
        if (TextUtils.isEmpty(url)) {
            url = new String(Base64Utils.decode(urlBase64));
        }

        Intent intent = new Intent(AppUtils.getContext(), SystemWebviewActivity.class);
        // model is stringified, so a missing value arrives as "null", while type is passed through
        // and may be null.
        intent.putExtra("model", "" + model);
        intent.putExtra("type", type);
        intent.putExtra("url", "" + url);
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    public static void startLoginFromApp() {
        Intent intent = new Intent(AppUtils.getContext(), LoginActivity.class);
        // NEW_TASK is needed because the Intent is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
    }

    public static void doNothing() {
    }

    public static void openChat(Context context, int id, String nickname, String headimagename) {
        Intent i = new Intent(context, ChatActivity.class);
        // The numeric id is sent as a string under "uid".
        i.putExtra("uid", "" + id);
        i.putExtra("nickname", nickname);
        i.putExtra("headimagename", headimagename);
        context.startActivity(i);
    }

    public static void openDisclaimer(Context context) {
        Bundle bundle = new Bundle();
        // Privacy policy, service provision and the SDK instructions page set the same
        // "webview_from_mianze_notice" flag.
        bundle.putBoolean("webview_from_mianze_notice", true);
        IntentHelper.openWebPage(context,
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                , bundle);
    }

    public static void startLogin(Context context) {
        // No NEW_TASK flag is added, so context should be an Activity.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        IntentHelper.openWebPage(context,
                context.getString(R.string.privacy_policy)
                , bundle);
    }

    public static void startPaiPublish(final Activity activity) {
        // Same as startPaiPublishWithOptions with no extra Bundle.
        startPaiPublishWithOptions(activity, null);
    }

    public static void startPaiPublishWithOptions(final Activity activity, final Bundle bundle) {
        // Checks run in this order: login, PublishCheckUtil.canPublish(activity, 2), a non-null
        // activity, then the FaceAuthLimitUtil limit. Only after all of them pass does the photo
        // selector open. A user who is not logged in is sent to LoginActivity instead.
        if (UserSession.getInstance().isLogin()) {
            if (!PublishCheckUtil.canPublish(activity, 2)) {
                return;
            }
            if (activity != null) {
                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                    return;
                }
                // The selector allows up to 9 items and no video. PaiPublishActivity starts only
                // from the result callback.
                PhotoSelector.getInstance().setType(-1).setMaxSelectCount(9).setShowVideo(false).start(new PhotoSelectCallback() {
                    @Override
                    public void onResult(List<FileEntity> fileEntities) {
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        // The cast throws ClassCastException if the delivered list is not
                        // Serializable.
                        intent.putExtra("BEFORESELECTLIST", (Serializable) fileEntities);
                        if (bundle != null) {
                            // Extras are copied after the list, so a "BEFORESELECTLIST" key in the
                            // bundle would replace it.
                            intent.putExtras(bundle);
                        }
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
        }
    }


    public static void openServiceProvision(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        IntentHelper.openWebPage(context,
                ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content()
                , bundle);
    }


    public static void showLeaveAppDialog(final String appName, final String url) {
        // After 1000 ms the dialog is shown on whatever activity is current at that moment, which
        // may differ from the caller's screen. The Handler binds to the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(AppUtils.getCurrentActivity());
                dialog.showInfo("即将离开" + ResourceUtils.getString(R.string.app_name) + "，" + "前往" + "\"" + appName + "\"", "允许", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent;
                        // Any exception from parsing or starting the Intent, such as no app for
                        // the URL's scheme, ends in the "not installed" toast for appName.
                        try {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            AppUtils.getCurrentActivity().startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(AppUtils.getCurrentActivity(),
                                    appName + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000);

    }

    public static void openSdkInstructions(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The URL is HostManager.HOST with the fixed path appended directly.
        IntentHelper.openWebPage(context,
                HostManager.HOST + "wap/download/third-party-sdk-instruction"
                , bundle);
    }

    public static void openUrl(Context context, String url) {
        // Same as openWebPage with no flag Bundle.
        IntentHelper.openWebPage(context, url, null);
    }

    public static void openWebPage(Context context, String url, Bundle bundle) {
        //url为空就不执行后面语句
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = JumpUtils.handleUrl(context, url, bundle);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static Boolean openAppStore(Context context) {
        // Returns true once startActivity returns and false if it throws, for example when no app
        // handles market: URIs. The result is never null.
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openRedPacketDetail(Context context, int id) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        // The id travels as an int extra under "pid".
        intent.putExtra("pid", id);
        context.startActivity(intent);
    }

    public static void openRegister(Context context) {
        // Register modes 1 and 2 go to OneClickRegisterActivity when LoginOptions enables it, and
        // otherwise to RegistIdentifyPhoneActivity. Every other mode opens RegistUserInfoActivity
        // with canStPrivacy set to true.
        if (AppSettings.getInstance().getRegisterMode() == 1 || AppSettings.getInstance().getRegisterMode() == 2) {
            if (LoginOptions.isOneClickLoginEnabled(context)) {
                context.startActivity(new Intent(context, OneClickRegisterActivity.class));
            } else {

                context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));

            }
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    public static void shareToRecentChat(Context context, ShareEntity entity) {
        // A user who is not logged in goes to LoginActivity. When chat restriction equals 1, only
        // the tip is toasted, and a null tip shows as "null". Otherwise the entity is handed to
        // ChatRecentlyActivity.
        if (UserSession.getInstance().isLogin()) {
            if (AppSettings.getInstance().getChatRestriction() == 1) {
                Toast.makeText(context, "" + AppSettings.getInstance().getChatRestrictionTip(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ChatRecentlyActivity.class);
                intent.putExtra("entity", entity);
                context.startActivity(intent);
            }

        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
