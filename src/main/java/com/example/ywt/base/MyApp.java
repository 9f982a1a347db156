/*
 * Keeps a static reference to the running Application, registers an ActivityStack lifecycle
 * tracker and exposes the login tokens stored in SpUtils.
 */
package com.example.ywt.base;

import android.app.Application;

import java.util.Map;

import app.common.ActivityStack;
import app.util.SpUtils;

public class MyApp extends Application {
    /**
     * Set in onCreate; both static getters return null before that runs.
     */
    private static MyApp instance;
    /** 车系 → CarBrandBean.DataBean; nothing in this app loads it, so it stays null */
    private Map<String, Object> listData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityStack());
    }

    public static MyApp getInstances() {
        return instance;
    }

    public static MyApp getApplication() {
        return instance;
    }

    public String getAccessToken() {
        return (String) SpUtils.get("accessToken", "");
    }

    public String getRefreshToken() {
        return (String) SpUtils.get("refreshToken", "");
    }

    public boolean isLogin() {
        // Being logged in means only that a stored access token is non-empty; a token that was
        // never saved reads back as the empty default, so it counts as logged out.
        return !getAccessToken().isEmpty();
    }

    public Map<String, Object> getListData() {
        return listData;
    }
}
