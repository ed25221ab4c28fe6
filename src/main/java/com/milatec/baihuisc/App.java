package com.milatec.baihuisc;

import android.app.Application;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.config.User;
import com.milatec.frame.config.Settings;

import org.xutils.x;

/**
 * The application: starts xUtils (x.app() is read all over) and points the framework at the shop
 * server named by the api_url string resource.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        Settings.apiUrl = getString(R.string.api_url);
    }

    /**
     * Stores the user who has just logged in or registered.
     */
    public void setUserInfo(User user) {
        DataSet.getInstance().setUser(user);
    }
}
