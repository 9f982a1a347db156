/*
 * Writes msg at debug level under the log tag "ywt".
 */
package app.util;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("ywt", msg);
    }
}
