/*
 * Keeps one cached UserDataEntity, loaded from and written back to a private SharedPreferences
 * file as fastjson text under one key. getInstance creates the singleton and reloads it whenever
 * the app context differs from the one it last loaded with. Each change (updateUserData, clear,
 * setGender, setBirthday) rewrites the whole record. The getters read only the cached copy and
 * return 0, false or an empty string when no user is stored.
 */
package id;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppUtils;

/**
 * The signed-in user (also imported as account., session. and user.UserSession). The user's data
 * is kept in preferences, so a sign-in lasts across starts until clear().
 */
public class UserSession {
    private static final String PREFS = "user_session";
    private static final String KEY_USER = "user";
    private static UserSession instance;
    private UserDataEntity user;
    private Context loadedFrom;

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        // While the context is null nothing loads and user stays null; the first call with a
        // context reads the store, and any different context object reads it again.
        if (instance.loadedFrom != AppUtils.getContext()) {
            instance.load();
        }
        return instance;
    }

    public static UserSession instance() {
        return getInstance();
    }

    private SharedPreferences prefs() {
        Context context = AppUtils.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void load() {
        loadedFrom = AppUtils.getContext();
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(KEY_USER, null);
        user = json == null ? null : JSON.parseObject(json, UserDataEntity.class);
    }

    private void save() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // Putting null for a signed-out user removes the key, so a later load sees no record.
            prefs.edit().putString(KEY_USER, user == null ? null : JSON.toJSONString(user)).apply();
        }
    }

    /** Signs the user in (or refreshes the data of the signed-in user). */
    public synchronized void updateUserData(UserDataEntity data) {
        user = data;
        save();
    }

    /** Signs out. */
    public synchronized void clear() {
        user = null;
        save();
    }

    public boolean isLogin() {
        // A stored record whose user id is 0 or less counts as signed out, though the getters
        // still return its fields.
        return user != null && user.getUser_id() > 0;
    }

    public UserDataEntity getUserData() {
        return user;
    }

    public int getUid() {
        return user == null ? 0 : user.getUser_id();
    }

    public String getUserName() {
        return user == null ? "" : user.getUsername();
    }

    public String getFaceurl() {
        return user == null ? "" : user.getAvatar();
    }

    public String getAvatar() {
        return getFaceurl();
    }

    public String getPhone() {
        return user == null ? "" : user.getPhone();
    }

    public String getToken() {
        return user == null ? "" : user.getToken();
    }

    public String getImId() {
        return user == null ? "" : user.getIm_id();
    }

    public String getPassword() {
        return user == null ? "" : user.getPassword();
    }

    public String getRegCode() {
        return user == null ? "" : user.getReg_code();
    }

    public String getTUid() {
        return user == null ? "" : user.getT_uid();
    }

    public boolean isPartyMember() {
        return user != null && user.getIs_party_member() == 1;
    }

    public void setGender(int gender) {
        if (user != null) {
            user.setGender(gender);
            save();
        }
    }

    public void setBirthday(String birthday) {
        if (user != null) {
            user.setBirthday(birthday);
            save();
        }
    }
}
