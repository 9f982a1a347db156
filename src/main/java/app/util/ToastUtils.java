package app.util;

import android.widget.Toast;

import com.example.ywt.base.MyApp;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(MyApp.getInstances(), msg, Toast.LENGTH_SHORT).show();
    }
}
