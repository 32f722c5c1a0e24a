package com.pelmevex.app74590.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.AppUtils;

import java.util.List;

import db.AccountDbManager;
import id.UserSession;

/**
 * The app's account actions: the saved logins of the device (the login dropdown and the account
 * manager), the signed-in user, and signing out.
 */
public class AccountUtil {
    private static final String PREFS_LOGIN_TYPE = "login_type";

    public interface AccountActionCallback {
        void onStart();

        void onSuccess();

        void onFailure(String msg);
    }

    public static List<UserLoginEntity> getLoginEntities() {
        return AccountDbManager.getInstance().getLogins();
    }

    public static List<UserLoginEntity> getAccounts() {
        return AccountDbManager.getInstance().getLogins();
    }

    public static UserLoginEntity getAccount(int uid) {
        for (UserLoginEntity login : getAccounts()) {
            if (login.getUid() == uid) {
                return login;
            }
        }
        return null;
    }

    /** Saves the login of a user together with the password typed for it. */
    public static void saveAccount(UserDataEntity data, String password) {
        AccountDbManager.getInstance().saveLogin(new UserLoginEntity(data.getUser_id(), data.getUsername(), password));
    }

    /** Saves the login of a user without a password (it must be typed at the next login). */
    public static void saveAccount(UserDataEntity data) {
        AccountDbManager.getInstance().saveLogin(new UserLoginEntity(data.getUser_id(), data.getUsername(), null));
    }

    /** Saves the login of a user who signed in with a third-party account. */
    public static void saveThirdLoginInfo(UserDataEntity data, String type, String openId, String unionId) {
        saveAccount(data);
    }

    /**
     * The signed-in user's new avatar: kept in the user's data unless it waits for review (isVerify 1),
     * when the old one shows until it passes.
     */
    public static void updateAvatar(int isVerify, String avatar) {
        UserDataEntity data = id.UserSession.getInstance().getUserData();
        if (data != null && isVerify != 1) {
            data.setAvatar(avatar);
            id.UserSession.getInstance().updateUserData(data);
        }
    }

    public static void removeAccount(int uid) {
        AccountDbManager.getInstance().deleteAccount(uid);
    }

    /** A saved login that holds no password can't be filled in: the user must sign in again. */
    public static boolean isAccountInvalid(int uid) {
        UserLoginEntity login = getAccount(uid);
        return login == null || login.getUserPassword() == null;
    }

    /** The device keeps no list of banned accounts: the server refuses a banned one itself. */
    public static boolean isAccountBanned(Context context, String userName) {
        return false;
    }

    /** The device sets no limit of its own on the phones that sign in: the server does. */
    public static boolean checkPhoneLimit(Context context, String phone) {
        return false;
    }

    public static boolean isLoggedIn(Context context) {
        return UserSession.getInstance().isLogin();
    }

    /** Makes this user the signed-in one. */
    public static void updateUserData(UserDataEntity data) {
        UserSession.getInstance().updateUserData(data);
    }

    /** Records how the user signed in last (null: account and password). */
    public static void saveLoginInfo(String type, int uid) {
        AppUtils.getContext().getSharedPreferences(PREFS_LOGIN_TYPE, Context.MODE_PRIVATE).edit()
                .putString(String.valueOf(uid), type == null ? "password" : type).apply();
    }

    /** Brings the account's services up to date after a sign-in; no service of the device needs it. */
    public static void syncAccount(AccountActionCallback callback) {
        callback.onStart();
        callback.onSuccess();
    }

    /** Signs the current user out; the saved login stays. */
    public static void logout(AccountActionCallback callback) {
        callback.onStart();
        UserSession.getInstance().clear();
        config.AppSettings.getInstance().clearCache();
        callback.onSuccess();
    }
}
