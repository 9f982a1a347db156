/*
 * Starts an ACTION_VIEW intent for the activity's serviceUri, so whichever app handles that link
 * takes over while the login screen stays underneath.
 */
package b.d.b.i.a;

import android.content.Intent;
import android.view.View;

import com.example.ywt.work.activity.LoginActivity;

/** 注册: 在浏览器中打开政务服务网 */
public class RegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, activity.serviceUri));
    }
}
