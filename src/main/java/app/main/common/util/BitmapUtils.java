/*
 * Writes a bitmap as a JPEG at quality 90 into the app cache directory and returns that file.
 */
package app.main.common.util;

import android.graphics.Bitmap;

import com.example.ywt.base.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {
    /** 把图片存为缓存目录里的 jpg 文件 */
    public static File saveToFile(Bitmap bitmap) {
        // The file is named by the current millisecond, so two saves in the same millisecond write
        // to one file.
        File file = new File(MyApp.getInstances().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // try-with-resources has already closed the stream, and the failure is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
        return file;
    }
}
