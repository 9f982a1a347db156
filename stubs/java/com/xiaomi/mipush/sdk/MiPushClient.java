/*
 * Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushClient, which no registry serves.
 * Only registerPush: the real SDK hands the registration id to the app's push receiver later; this app
 * declares no such receiver, so there is nothing to hand over.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
