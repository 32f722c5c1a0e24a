/*
 * Reads contacts and robot accounts from the local SQLite database hx_users.db into maps keyed by
 * user name. The helper built in the constructor creates the users and robots tables, which have
 * identical columns, the first time the database is opened. Both readers run a full-table query
 * and copy nick and avatar through fill. No method of this class writes rows.
 */
package com.pelmevex.app74590.easemob.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmevex.app74590.easemob.domain.EaseUser;
import com.pelmevex.app74590.easemob.domain.RobotUser;

import java.util.HashMap;
import java.util.Map;

/** The old IM's contacts and robots, kept in the local database hx_users.db, by user name. */
public class UserDao {
    private final SQLiteOpenHelper helper;

    public UserDao(Context context) {
        // Version 1 with an empty onUpgrade, so a higher version number reaches onUpgrade and
        // leaves the existing tables untouched.
        helper = new SQLiteOpenHelper(context, "hx_users.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE users (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
                db.execSQL("CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        // try-with-resources closes the cursor even if building a user throws; the helper keeps
        // the database itself open.
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT username, nick, avatar FROM users", null)) {
            while (c.moveToNext()) {
                EaseUser user = new EaseUser(c.getString(0));
                fill(user, c);
                // Keyed by the username column, which is the table's primary key, so no two rows
                // share a map key.
                users.put(c.getString(0), user);
            }
        }
        return users;
    }

    public Map<String, RobotUser> getRobotUserList() {
        Map<String, RobotUser> robots = new HashMap<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT username, nick, avatar FROM robots", null)) {
            while (c.moveToNext()) {
                RobotUser robot = new RobotUser(c.getString(0));
                fill(robot, c);
                robots.put(robot.getUsername(), robot);
            }
        }
        return robots;
    }

    /**
     * Relies on the SELECT column order in both queries: index 1 is nick and index 2 is avatar.
     */
    private static void fill(EaseUser user, Cursor c) {
        user.setNick(c.getString(1));
        user.setAvatar(c.getString(2));
    }
}
