/*
 * Fetches an image over HTTP or HTTPS with one shared OkHttpClient and puts it into an ImageView.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络图片: OkHttp 在后台取图并解码, 在主线程放进 ImageView。没有可取的地址时不加载。
 */
public class ImageLoader {

    public static final OkHttpClient client = new OkHttpClient();

    public static void load(Context context, String url, final ImageView imageView) {
        // HttpUrl.parse returns null for text that is not an http or https URL, so such text loads
        // nothing, and neither does null.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            // A failed request leaves the view as it was.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Decoding runs on OkHttp's worker thread. decodeStream returns null for bytes it
                // cannot decode, and that null then clears the view.
                final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                response.close();
                // Views may only be changed on the main thread, so the result is posted there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        load(activity, url, imageView);
    }
}
