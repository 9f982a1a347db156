/*
 * Stand-in for the JPush (极光推送) SDK's cn.jpush.android.api.JPushInterface, which no registry serves.
 * Only the members the app calls: init registers this install (a random registration id kept in the app's
 * preferences), getRegistrationID returns it ("" before init, as the SDK does before registering).
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {

    public static void init(Context context) {
        if (getRegistrationID(context).isEmpty()) {
            context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                    .putString("regId", UUID.randomUUID().toString()).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("regId", "");
    }
}
