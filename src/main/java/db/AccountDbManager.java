package db;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.AppUtils;

import java.util.ArrayList;
import java.util.List;

import id.UserSession;

/**
 * The device's account store: the saved logins (newest first), the data of the signed-in user, the
 * read history and where the viewer left each thread.
 */
public class AccountDbManager {
    private static final String PREFS = "account_db";
    private static final String KEY_LOGINS = "logins";
    private static final String KEY_HISTORY = "view_history";
    private static final String KEY_VIEW_STATE = "view_state_";
    private static final AccountDbManager INSTANCE = new AccountDbManager();

    public static AccountDbManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved logins, the latest first. */
    public synchronized List<UserLoginEntity> getLogins() {
        String json = prefs().getString(KEY_LOGINS, null);
        return json == null ? new ArrayList<>() : new ArrayList<>(JSON.parseArray(json, UserLoginEntity.class));
    }

    private void saveLogins(List<UserLoginEntity> logins) {
        prefs().edit().putString(KEY_LOGINS, JSON.toJSONString(logins)).apply();
    }

    /** Saves a login, replacing the one of the same user, and puts it first. */
    public synchronized void saveLogin(UserLoginEntity login) {
        List<UserLoginEntity> logins = getLogins();
        for (int i = logins.size() - 1; i >= 0; i--) {
            if (logins.get(i).getUid() == login.getUid()) {
                logins.remove(i);
            }
        }
        logins.add(0, login);
        saveLogins(logins);
    }

    /** Removes the saved login of this user. */
    public synchronized void deleteAccount(int uid) {
        List<UserLoginEntity> logins = getLogins();
        for (int i = logins.size() - 1; i >= 0; i--) {
            if (logins.get(i).getUid() == uid) {
                logins.remove(i);
            }
        }
        saveLogins(logins);
    }

    public void deleteAccount(UserLoginEntity login) {
        deleteAccount(login.getUid());
    }

    /** Stores the data of the user who has just signed in. */
    public void saveUserData(UserDataEntity data) {
        UserSession.getInstance().updateUserData(data);
    }

    /** The saved logins as a table: the current one, and the one an older version of the app kept. */
    public static class LoginDao {
        private final String key;

        LoginDao(String key) {
            this.key = key;
        }

        public List<UserLoginEntity> queryAll() {
            String json = INSTANCE.prefs().getString(key, null);
            return json == null ? new ArrayList<>() : new ArrayList<>(JSON.parseArray(json, UserLoginEntity.class));
        }

        public void insertAll(List<UserLoginEntity> rows) {
            List<UserLoginEntity> all = queryAll();
            all.addAll(rows);
            INSTANCE.prefs().edit().putString(key, JSON.toJSONString(all)).apply();
        }

        public void deleteAll() {
            INSTANCE.prefs().edit().remove(key).apply();
        }
    }

    private static final LoginDao USER_DAO = new LoginDao(KEY_LOGINS);
    private static final LoginDao OLD_USER_DAO = new LoginDao("old_logins");

    public static LoginDao getUserDao() {
        return USER_DAO;
    }

    public static LoginDao getOldUserDao() {
        return OLD_USER_DAO;
    }

    /** Adds to the read history (newest first), replacing an earlier entry of the same thing. */
    public synchronized void saveViewHistory(ViewHistoryItemEntity item) {
        List<ViewHistoryItemEntity> items = getViewHistory();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getSide_id() == item.getSide_id() && items.get(i).getType() == item.getType()) {
                items.remove(i);
            }
        }
        items.add(0, item);
        prefs().edit().putString(KEY_HISTORY, JSON.toJSONString(items)).apply();
    }

    public synchronized List<ViewHistoryItemEntity> getViewHistory() {
        String json = prefs().getString(KEY_HISTORY, null);
        return json == null ? new ArrayList<>() : new ArrayList<>(JSON.parseArray(json, ViewHistoryItemEntity.class));
    }

    /** Where the viewer left a thread, or null. */
    public synchronized ForumViewStateEntity getViewState(int tid) {
        String json = prefs().getString(KEY_VIEW_STATE + tid, null);
        return json == null ? null : JSON.parseObject(json, ForumViewStateEntity.class);
    }

    /** Stores where the viewer left a thread. */
    public synchronized void update(ForumViewStateEntity state) {
        prefs().edit().putString(KEY_VIEW_STATE + state.getTid(), JSON.toJSONString(state)).apply();
    }
}
