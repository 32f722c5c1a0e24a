package config;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;


import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import setting.BaseSettingCallback;

/**
 * The app's settings (also imported as setting. and settings.AppSettings). isAgreePrivacy mirrors
 * the stored privacy consent ("checkIsAgreePrivacyPolicy"), read by MyApplication on each start.
 */
public class AppSettings {
    /** The contacts picked in the contact picker (and their uids), cleared before each pick. */
    public static final java.util.List<com.pelmevex.app74590.entity.chat.ContactsDetailEntity> selectedContacts = new java.util.ArrayList<>();
    public static final java.util.List<Integer> selectedContactUids = new java.util.ArrayList<>();

    public static boolean isAgreePrivacy;
    private static AppSettings instance;
    private final java.util.List<String> credentialImages = new java.util.ArrayList<>();

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /** Images of the site's credentials (licences), shown from the agreements page; none in this build. */
    public java.util.List<String> getCredentialImages() {
        return credentialImages;
    }

    public static AppSettings instance() {
        return getInstance();
    }

    /** The site's base settings (config/base-setting): sign-in and registration modes, the phone's country. */
    interface BaseSettingApi {
        @GET("config/base-setting")
        Call<BaseEntity<JSONObject>> getBaseSetting();
    }

    private JSONObject baseSetting;

    public boolean isBaseSettingLoaded() {
        return baseSetting != null;
    }

    /** Loads the base settings from the server; the callback hears whether they came. */
    public void requestBaseSetting(final BaseSettingCallback callback) {
        ApiClient.getInstance().create(BaseSettingApi.class).getBaseSetting().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                baseSetting = response.getData() == null ? new JSONObject() : response.getData();
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable e, int code) {
            }

            @Override
            public void onAfter() {
                callback.onBaseSettingReceived(baseSetting != null);
            }
        });
    }

    /** Calls back at once when the base settings are here, else once they have been loaded. */
    public void addSettingListener(BaseSettingCallback callback) {
        if (isBaseSettingLoaded()) {
            callback.onBaseSettingReceived(true);
        } else {
            requestBaseSetting(callback);
        }
    }

    /** Drops the base settings (another user signed in or out) and loads them again. */
    public void clearCache() {
        baseSetting = null;
        requestBaseSetting(loaded -> {
        });
    }

    private int intSetting(String name) {
        return baseSetting == null ? 0 : baseSetting.getIntValue(name);
    }

    private String textSetting(String name, String fallback) {
        String value = baseSetting == null ? null : baseSetting.getString(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** 1: gifts are hidden on the site (no gift buttons). */
    public int getGiftHidden() {
        return intSetting("gift_hidden");
    }

    /** 1: the signed-in user may manage other users (the manage entry of a profile's share sheet). */
    public int getAdminFlag() {
        return intSetting("admin_flag");
    }

    /** The hint of the video comment box (base setting comment_hint; empty: the app's own). */
    public String getCommentHint() {
        return textSetting("comment_hint", "");
    }

    /** The site's name for its coins. */
    public String getGoldName() {
        return textSetting("gold_name", "金币");
    }

    /** true when the site names its coins itself (base setting gold_name). */
    public boolean isCustomGoldName() {
        return !textSetting("gold_name", "").isEmpty();
    }

    /** 1: gold can be bought (the wallet's purchase). */
    public int getOpenBuyGold() {
        return intSetting("open_buy_gold");
    }

    /** The page that tells how to earn gold. */
    public String getGoldUrl() {
        return textSetting("gold_url", "");
    }

    /** 1: a third-party sign-in binds a phone first. */
    public int getLoginMode() {
        return intSetting("login_mode");
    }

    /** 1 or 2: registration starts with a phone and its code; 0: with the form. */
    public int getRegisterMode() {
        return intSetting("register_mode");
    }

    /** 1: phones of other countries are accepted (the country is chosen). */
    public int getCountryMode() {
        return intSetting("country_mode");
    }

    public String getCountryName() {
        return textSetting("country_name", "中国");
    }

    public String getCountryPrefix() {
        return textSetting("country_prefix", "+86");
    }

    /** How threads are published: 0 the classic editor, 1 the newer one. */
    public int getPublishStyle() {
        return intSetting("publish_style");
    }

    /** How search is offered: 1 forum search, 2 the search page, 3 a configured web page. */
    public int getSearchStyle() {
        return intSetting("search_style");
    }

    /** The web page that search opens in search style 3. */
    public String getSearchUrl() {
        return textSetting("search_url", "");
    }

    /** 1: an enterprise site (no dating features). */
    public int getIsEnterprise() {
        return intSetting("is_enterprise");
    }

    /** The most images a forum post takes. */
    public int getForumImageMax() {
        return baseSetting == null || !baseSetting.containsKey("forum_image_max") ? 9 : intSetting("forum_image_max");
    }

    /** The board that a post goes to when none is chosen. */
    public int getDefaultFid() {
        return intSetting("default_fid");
    }

    /** 1: a forum post needs a title. */
    public int getForumTitleRequired() {
        return intSetting("forum_title_required");
    }

    /** 1: the matchmaker page is open; else the matchmaker is reached by chat with its account. */
    public int getMatchmakerStatus() {
        return intSetting("matchmaker_status");
    }

    public int getChatUid() {
        return intSetting("chat_uid");
    }

    public String getChatNickname() {
        return textSetting("chat_nickname", "");
    }

    public String getChatHeadImage() {
        return textSetting("chat_head_image", "");
    }

    /** The page that explains the clearing of wallets. */
    public String getClearWalletUrl() {
        return textSetting("clear_wallet_url", "");
    }

    /** 1: chat is restricted (sharing to a chat shows getChatRestrictionTip). */
    public int getChatRestriction() {
        return intSetting("chat_restriction");
    }

    public String getChatRestrictionTip() {
        return textSetting("chat_restriction_tip", "");
    }

    /** 1: publishing needs a bound phone. */
    public int getPublishNeedPhone() {
        return intSetting("publish_need_phone");
    }

    /** 1: private chat mode (a sent single-chat message shows whether its receiver read it). */
    public int getChatMode() {
        return intSetting("chat_mode");
    }

    /** The IM id of the site's service account ("" when none). */
    public String getImServiceId() {
        return textSetting("im_service_id", "");
    }

    /** 1: the start ad is shown again when the app comes back after getStartAdInterval() seconds. */
    public int getStartAdSwitch() {
        return intSetting("start_ad_switch");
    }

    public int getStartAdInterval() {
        return intSetting("start_ad_interval");
    }

    /** 1: the site has closed publishing threads. */
    public int getClosePublish() {
        return intSetting("close_publish");
    }

    /** 1: the thread page's share sheet offers forwarding to the feed. */
    public int getForwardSwitch() {
        return intSetting("forward_switch");
    }

    /** 1: the author manages a thread from its share sheet. */
    public int getManageSwitch() {
        return intSetting("manage_switch");
    }

    /** 0: the thread page shows its reward tasks and hints. */
    public int getAwardMode() {
        return intSetting("award_mode");
    }

    /** The base address of the thread pages' HTML (empty: the server's v5_0/). */
    public String getBaseUrl() {
        return textSetting("base_url", "");
    }

    /** Non-zero: a thread page is asked for whole. */
    public int getFullMode() {
        return intSetting("full_mode");
    }

    /** The reply box's hint where replying is on (empty: the screen's own). */
    public String getReplyHint() {
        return textSetting("reply_hint", "");
    }

    /** The reply box's hint where replying is off. */
    public String getDefaultReplyHint() {
        return textSetting("default_reply_hint", "回复已关闭");
    }

    /** 1: the author sees a red dot on a thread's share button until sharing once. */
    public int getShareRedPointMode() {
        return intSetting("share_red_point_mode");
    }

    /** 1: web pages are drawn by the X5 core rather than the system WebView. */
    public boolean isX5Enabled() {
        return intSetting("x5_switch") == 1;
    }

    /** The site's web host, whose cookies carry the session into web pages. */
    public String getWapDomain() {
        return textSetting("wap_domain", "");
    }

    public String getWapToken() {
        return textSetting("wap_token", "");
    }

    /** How a share goes out (0: the share sheet). */
    public int getShareType() {
        return intSetting("share_type");
    }

    /** The reply composer's hint (empty: the screen's own). */
    public String getPublishPlaceholder() {
        return textSetting("publish_placeholder", "");
    }

    /** The order of the forum home's first board tab ("hits", "postdate" or "lastpost"); "" for the default. */
    public String getForumSortType() {
        return textSetting("forum_sort_type", "");
    }

    /** 1: the feed home hides its row of entries. */
    public int getHidePaiBlock() {
        return intSetting("hide_pai_block");
    }

    /** 0: the feed home's friend entry opens the app's friend screens; else friend_block_url. */
    public int getFriendBlockType() {
        return intSetting("friend_block_type");
    }

    public String getFriendBlockUrl() {
        return textSetting("friend_block_url", "");
    }

    /** 1: "nearby" opens the radar rather than the nearby feed. */
    public int getRadarEnabled() {
        return intSetting("radar_enabled");
    }

    /** The thread types of the default board as JSON, or "". */
    public String getThemeTypeJson() {
        return textSetting("theme_type_json", "");
    }

    /** 1: the site has turned the camera off in the pickers. */
    public int getCameraDisabled() {
        return intSetting("camera_disabled");
    }

    /** 1: threads and posts take share red packets. */
    public int getOpenRedPacket() {
        return intSetting("open_red_packet");
    }

    /** 1: greeting a matched user sends a greeting at once instead of opening the chat. */
    public int getGreetMode() {
        return intSetting("greet_mode");
    }

    /** 1: dating chats are free; else chatting and greeting beyond the free ones need the dating VIP. */
    public int getMeetMode() {
        return intSetting("meet_mode");
    }

    /** The matchmaker's WeChat account and its QR code's address. */
    public String getWxAccount() {
        return textSetting("wx_account", "");
    }

    public String getWxQrCodeUrl() {
        return textSetting("wx_qrcode_url", "");
    }

    /** 1: the meet lists have the matchmaker's page (special likes) and the like-time filter. */
    public int getMatchmakerSwitch() {
        return intSetting("matchmaker_switch");
    }

    /** 1: a user's avatar in the dating lists opens their dating home, else their profile. */
    public int getDatingSwitch() {
        return intSetting("dating_switch");
    }
}
