package com.milatec.baihuisc.config;

import android.content.Context;

import com.google.gson.Gson;

import org.xutils.x;

/**
 * Holds the logged-in user. The user is kept in the app's preferences, so it survives a restart
 * just as the login flag does.
 */
public class DataSet {

    private static final String PREFS = "data_set";
    private static final DataSet INSTANCE = new DataSet();
    private User user;
    /** The application the user was read in; a new one (a new run) reads it again. */
    private Object owner;

    public static DataSet getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        if (user == null || owner != x.app()) {
            owner = x.app();
            String json = x.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("user", null);
            user = json == null ? new User() : new Gson().fromJson(json, User.class);
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        owner = x.app();
        x.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("user", new Gson().toJson(user)).apply();
    }
}
