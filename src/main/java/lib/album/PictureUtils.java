package lib.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.ywt.base.MyApp;
import com.example.flycotablayout_lib.album.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册：用系统图片选择器选图，结果按 requestCode 回到 Activity.onActivityResult。
 */
public class PictureUtils {

    public static void openAlbum(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    // 选中的图片；content:// 的图片先复制到缓存目录，得到可上传的文件路径
    public static List<LocalMedia> obtainSelectResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            list.add(new LocalMedia(uri.getPath()));
            return list;
        }
        // A millisecond timestamp names each copy, so a later pick never overwrites an earlier one
        // unless both fall in the same millisecond. The .jpg suffix is used whatever the source
        // type is.
        File file = new File(MyApp.getInstances().getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = MyApp.getInstances().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            list.add(new LocalMedia(file.getPath()));
        } catch (IOException e) {
            // If reading or writing fails, the list comes back empty, so the caller sees no
            // selection rather than an exception.
            e.printStackTrace();
        }
        return list;
    }
}
