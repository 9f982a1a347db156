/*
 * Returns the Context that MyApp.getInstances gives, for code that has no Context of its own.
 */
package app.main.common.net.support;

import android.content.Context;

import com.example.ywt.base.MyApp;

public class AppHolder {
    public static Context getContext() {
        return MyApp.getInstances();
    }
}
