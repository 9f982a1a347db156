/*
 * Reads the "CHANNEL" meta-data string from this app's own manifest entry.
 */
package app.util;

import android.content.pm.PackageManager;

import com.example.ywt.base.MyApp;

/** 渠道: AndroidManifest 中 meta-data "CHANNEL" 的值 */
public class ChannelUtil {

    public static String getChannel() {
        try {
            return MyApp.getInstances().getPackageManager().getApplicationInfo(MyApp.getInstances().getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives an empty string. Bundle.getString gives null when the
            // key is absent.
            return "";
        }
    }
}
