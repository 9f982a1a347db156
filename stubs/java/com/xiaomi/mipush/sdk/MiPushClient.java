/*
 * Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushClient, which no registry serves.
 * Only registerPush: it registers this install (a random registration id kept in the app's preferences) and
 * hands the id on as the app's push receiver would, a PushMessageBean on EventBus.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.ywt.work.bean.PushMessageBean;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        if (!prefs.contains("regId")) {
            prefs.edit().putString("regId", UUID.randomUUID().toString()).apply();
        }
        EventBus.getDefault().post(new PushMessageBean(prefs.getString("regId", ""), "XIAOMI"));
    }
}
