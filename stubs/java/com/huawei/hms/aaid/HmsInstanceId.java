/*
 * Stand-in for Huawei HMS Push's com.huawei.hms.aaid.HmsInstanceId, which no registry serves.
 * Only getInstance and getToken: the token is a random id made once per install and kept in the app's
 * preferences.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        android.content.SharedPreferences sp = context.getSharedPreferences("hms", Context.MODE_PRIVATE);
        if (!sp.contains("token")) {
            sp.edit().putString("token", UUID.randomUUID().toString()).commit();
        }
        return sp.getString("token", "");
    }
}
