/*
 * Toggles the selected state of the login screen's password row from whether the password field
 * holds text.
 */
package b.d.b.i.a;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ywt.work.activity.LoginActivity;

/** 密码输入框有内容时选中它所在的行 */
public class PasswordWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit: length 0 clears the selection, and any typed character sets it.
        activity.layoutPassword.setSelected(s.length() > 0);
    }
}
