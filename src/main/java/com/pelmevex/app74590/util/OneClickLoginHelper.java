/*
 * Support for one-click phone login. createVerifyHelper builds and configures the verify SDK
 * helper with app listeners. uploadLoginLog records a text report for each result whose code is
 * not one of two excluded codes, and the report includes device, SDK version, SIM count, network
 * and carrier. getSimType depends on getSimSlotMap, which counts active SIM subscriptions, so the
 * SIM line depends on the phone-state permission.
 */
package com.pelmevex.app74590.util;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.util.DeviceUtils;
import com.qianfanyun.base.util.LogRecorder;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.utilslibrary.ResourceUtils;
import network.NetworkUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class OneClickLoginHelper {
    public static final int SIM_SINGLE = 1;
    public static final int SIM_DUAL = 2;

    /**
     * Results with codes "700000" and "600008" are not recorded, and every other code is recorded.
     * Any exception is printed and swallowed, so logging cannot break the login flow.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void uploadLoginLog(Context context, String sdkVersion, String op, String resultCode, String resultMessage) {
        try {
            if (!"700000".equals(resultCode) && !"600008".equals(resultCode)) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // The report is one block: a header line, then one "key-->value" line per field,
                // then blank lines to separate consecutive reports.
                String content = "====================================一键登录=========================\n" +
                        "device-->" + DeviceUtils.getDeviceModel() + "\n" +
                        "android_version-->" + Build.VERSION.SDK_INT + "\n" +
                        "uverify_sdkVersion-->" + sdkVersion + "\n" +
                        "sim_info-->" + getSimType(context) + "\n" +
                        "network-->" + NetworkUtils.getNetworkType(context) + "\n" +
                        "carrierName-->" + op + "\n" +
                        "time-->" + dateFormat.format(date) + "\n" +
                        "code-->" + resultCode + "\n" +
                        "msg-->" + resultMessage + "\n\n\n\n";
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                String uploadTime = df.format(new Date());
                // The report is handed to LogRecorder as text.
                LogRecorder.getInstance().record(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSimSlotMap(Context context) {
        List<SubscriptionInfo> subscriptionInfoList = null;

        try {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                SparseIntArray slotMap = new SparseIntArray();
                if (subscriptionInfoList != null) {
                    Iterator<SubscriptionInfo> iterator = subscriptionInfoList.iterator();

                    while (iterator.hasNext()) {
                        SubscriptionInfo info = iterator.next();
                        if (info != null) {
                            // Entries are keyed by subscription id, so a repeated id overwrites
                            // the earlier slot, and null entries are skipped.
                            slotMap.put(info.getSubscriptionId(), info.getSimSlotIndex());
                        }
                    }
                }

                return slotMap.size() > 0 ? slotMap : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimType(Context context) {
        String simType = "无卡";

        try {
            // The application context is passed so the lookup is not tied to the caller's
            // Activity.
            SparseIntArray slotMap = getSimSlotMap(context.getApplicationContext());
            int simCount = slotMap != null ? slotMap.size() : 0;
            if (simCount == 1) {
                simType = "单卡";
            } else if (simCount == 2) {
                simType = "双卡";
            } else {
                simType = "无卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
            simType = "无卡";
        }
        return simType;
    }

    /**
     * The helper is set up in a fixed order before it is returned: SDK info from the secret
     * resource, environment check, token listener, debug logging, login page acceleration with the
     * pre-login listener, and UI click listener.
     */
    public static UMVerifyHelper createVerifyHelper(Context context,
                                                    UMTokenResultListener mTokenResultListener,
                                                    UMPreLoginResultListener listener,
                                                    UMAuthUIControlClickListener clickListener) {
        UMVerifyHelper phoneNumberAuthHelper = UMVerifyHelper.getInstance(context, mTokenResultListener);
        String umeng_login_secret = "";
        try {
            // If the resource lookup throws, the initial empty value is what gets passed on.
            umeng_login_secret = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        phoneNumberAuthHelper.setAuthSDKInfo(umeng_login_secret + "");
        phoneNumberAuthHelper.checkEnvAvailable(2);
        phoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        phoneNumberAuthHelper.setLoggerEnable(ResourceUtils.getBoolean(R.string.debug));
        phoneNumberAuthHelper.accelerateLoginPage(5000, listener);
        phoneNumberAuthHelper.setUIClickListener(clickListener);
        return phoneNumberAuthHelper;
    }
}
