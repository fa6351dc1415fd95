/*
 * Every getter and setter opens the private "account" preferences file through the application
 * object, so this singleton caches nothing and a value that was just set is read back at once.
 * apply() updates the in-memory store immediately and writes to disk in the background.
 */
package com.welnovo.cpxjbc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welnovo.cpxjbc.MainApplication;

/**
 * The logged-in account (user id and phone number), kept in SharedPreferences so a login survives
 * a restart. Logged in means both values are set.
 */
public class AccountHelper {

    private static final String PREFS = "account";
    private static final String KEY_ID = "id";
    private static final String KEY_USER = "user";
    private static AccountHelper instance;

    private AccountHelper() {
    }

    public static synchronized AccountHelper getInstance() {
        if (instance == null) {
            instance = new AccountHelper();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MainApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so a half-stored account reads as
     * logged out.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getId()) && !TextUtils.isEmpty(getUser());
    }

    public String getId() {
        return prefs().getString(KEY_ID, null);
    }

    public void setId(String id) {
        prefs().edit().putString(KEY_ID, id).apply();
    }

    public String getUser() {
        return prefs().getString(KEY_USER, null);
    }

    public void setUser(String user) {
        prefs().edit().putString(KEY_USER, user).apply();
    }

    /**
     * Both keys are removed in one edit, so isLogin turns false right after.
     */
    public void logout() {
        prefs().edit().remove(KEY_ID).remove(KEY_USER).apply();
    }
}
