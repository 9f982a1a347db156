/*
 * Handles the logout request's result for MyFragment2. On success it blanks ten stored session and
 * chat keys and saves an empty gonggao list before the fragment's follow-up runs. On error it
 * shows the message and closes the dialog, and stored values stay as they were.
 */
package app.work.listener;

import app.net.HttpCallback;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.fragment.MyFragment2;

import java.util.ArrayList;

/**
 * On a successful logout, closes the dialog, blanks the stored session values, then hands control
 * back to MyFragment2.
 */
public class LogoutCallback extends HttpCallback<BaseResponse> {

    public final MyFragment2 fragment;

    public LogoutCallback(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The dialog is closed first, so it is gone whether or not the later steps complete.
        fragment.logoutDialog.dismiss();

        SpUtils.put("accessToken", "");
        SpUtils.put("refreshToken", "");
        SpUtils.put("companyId", "");
        SpUtils.put("companyName", "");
        SpUtils.put("userName", "");
        SpUtils.put("AreaId", "");
        SpUtils.put("orgType", "");
        SpUtils.put("deptid", "");
        SpUtils.put("ChatName", "");
        SpUtils.put("ChatPassword", "");
        SpUtils.saveGonggaoList(new ArrayList(), "gonggao");

        // This runs after every stored value is blanked, so the fragment's follow-up sees the
        // cleared session.
        MyFragment2.onLogoutSuccess(fragment);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
        fragment.logoutDialog.dismiss();
    }
}
