/*
 * Completes a logout for MyFragment2 with a wider wipe than LogoutCallback. Besides the ten
 * session and chat keys, it sets state to 1, blanks tangshangaj, saves empty lists under gonggao,
 * driver, zuche, base_zuche and base_zuche1, and clears three named stores. On error it only shows
 * the message and closes the dialog.
 */
package app.work.listener;

import app.net.HttpCallback;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.fragment.MyFragment2;

import java.util.ArrayList;

public class MyFragment2LogoutCallback extends HttpCallback<BaseResponse> {

    public final MyFragment2 fragment;

    public MyFragment2LogoutCallback(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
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
        // state is the only key given a non-string value, Integer 1, instead of an empty string.
        SpUtils.put("state", Integer.valueOf(1));
        SpUtils.put("tangshangaj", "");
        SpUtils.saveGonggaoList(new ArrayList(), "gonggao");
        SpUtils.saveDriverList(new ArrayList(), "driver");
        SpUtils.saveZucheList(new ArrayList(), "zuche");
        SpUtils.saveBaseZucheList(new ArrayList(), "base_zuche");
        SpUtils.saveBaseZuche1List(new ArrayList(), "base_zuche1");
        // These clears use the fragment's context, and getContext() returns null once the fragment
        // is detached, so the fragment should still be attached when the response arrives.
        SpUtils.clear(fragment.getContext(), "oil_person");
        SpUtils.clear(fragment.getContext(), "uescarperson");
        SpUtils.clear(fragment.getContext(), "driver");

        // This runs last, after every store is wiped, so the fragment's follow-up sees no leftover
        // session data.
        MyFragment2.onLogoutSuccess(fragment);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
        fragment.logoutDialog.dismiss();
    }
}
