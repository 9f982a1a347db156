/*
 * Drives the account tab. onClick switches on the view id and handles the version check, the
 * hotline dialog, the logout prompt, and the two cart screens. It also handles the confirm button
 * of the logout dialog, which showPopup routes back to onClick. Confirming calls
 * deletePushByUserId with the device's JPush registration id and hands the reply to
 * MyFragment2LogoutCallback. The static helpers take the fragment as a parameter: callPhone dials,
 * onLogoutSuccess switches to the login screen, and getUpdateHelper returns the host's shared
 * PermissionManager.
 */
package com.example.ywt.work.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseFragment;
import app.net.DownloadDialog;
import app.util.PermissionManager;
import app.widget.RoundCornerDialog;
import app.work.listener.CallHotlineOneListener;
import app.work.listener.CallHotlineTwoListener;
import app.work.listener.DismissPopupListener;
import app.work.listener.MyFragment2DialogDismissListener;
import app.work.listener.MyFragment2LogoutCallback;
import app.work.listener.ShowPopupListener;
import app.work.listener.VersionCheckCallback;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.example.ywt.R;
import com.example.ywt.work.activity.LoginActivity;
import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.activity.ShopCarActivity;

/**
 * 我的: version check, hotline, logout and the two cart lists. The binder gives each row a
 * click delegate of its own, which passes the row to onClick.
 */
public class MyFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Tapping this view opens the logout prompt through ShowPopupListener.
     */
    @Bind(R.id.tv_logout)
    public TextView tvLogout;
    /**
     * Rebuilt on every hotline click, so the field always holds the latest dialog.
     */
    public RoundCornerDialog phoneDialog;
    /**
     * Rebuilt on every showPopup call.
     */
    public RoundCornerDialog logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvLogout.setOnClickListener(new ShowPopupListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View view) {
        // The ids come from the five bound rows plus ll_zuogong from the logout dialog. Any other
        // id falls through and does nothing.
        switch (view.getId()) {
            case R.id.row_version://检测版本更新
                DownloadDialog.bindFragmentLifecycle(this, DownloadDialog.createApiService().version())
                        .subscribe(new VersionCheckCallback(this));
                break;
            case R.id.row_hotline://客服热线
                // Inflated with a null root, so this view is only ever attached through the
                // dialog.
                View phoneView = View.inflate(getActivity(), R.layout.dialog_hotline, null);
                phoneDialog = new RoundCornerDialog(getActivity(), 0, 0, phoneView, R.style.DialogTheme);
                phoneView.findViewById(R.id.tv_hotline_one).setOnClickListener(new CallHotlineOneListener(this));
                phoneView.findViewById(R.id.tv_hotline_two).setOnClickListener(new CallHotlineTwoListener(this));
                phoneDialog.show();
                break;
            case R.id.row_logout:
                showPopup();
                break;
            case R.id.row_zuche:
                // The zuche and peijian rows open the same ShopCarActivity and differ only in the
                // "tag" extra.
                startActivity(new Intent(getActivity(), ShopCarActivity.class).putExtra("tag", "zuche"));
                break;
            case R.id.row_peijian:
                startActivity(new Intent(getActivity(), ShopCarActivity.class).putExtra("tag", "peijian"));
                break;
            // Reached only through the confirm button of the dialog built in showPopup.
            case R.id.ll_zuogong://确认退出: 删除用户推送registrationId
                DownloadDialog.bindFragmentLifecycle(this, DownloadDialog.createApiService().deletePushByUserId(JPushInterface.getRegistrationID(getActivity())))
                        .subscribe(new MyFragment2LogoutCallback(this));
                break;
        }
    }

    //退出登录确认框
    public void showPopup() {
        // Every call inflates a new view and builds a new dialog, replacing logoutDialog.
        View view = View.inflate(getActivity(), R.layout.layout_dialog_message, null);
        logoutDialog = new RoundCornerDialog(getActivity(), 0, 0, view, R.style.DialogTheme);
        ((TextView) view.findViewById(R.id.title)).setText("退出登录");
        ((TextView) view.findViewById(R.id.message)).setText("确定退出当前账号?");
        // The cancel button gets its own listener. Confirm, set next, goes to this fragment's
        // onClick.
        view.findViewById(R.id.ll_fugong).setOnClickListener(new DismissPopupListener(this));
        // Setting this fragment as the listener is what routes confirm to the R.id.ll_zuogong case
        // in onClick.
        view.findViewById(R.id.ll_zuogong).setOnClickListener(this);
        logoutDialog.show();
    }

    public static void callPhone(MyFragment2 fragment, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so the CALL_PHONE permission is not needed.
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void onLogoutSuccess(MyFragment2 fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        // Finishing the host after starting LoginActivity removes it from the back stack.
        fragment.getActivity().finish();
    }

    /**
     * The main screen's PermissionManager, so the install-permission result (request 1001) that
     * MainActivity receives reaches the manager that showed the dialog.
     */
    public static PermissionManager getUpdateHelper(MyFragment2 fragment) {
        // Requires the host to be MainActivity. The manager is created once and kept on the
        // activity, so every call returns the same instance. Each call replaces its listener, so
        // the fragment from the latest call is the one that receives it.
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity.permissionManager == null) {
            activity.permissionManager = new PermissionManager();
        }
        activity.permissionManager.setListener(new MyFragment2DialogDismissListener(fragment));
        return activity.permissionManager;
    }
}
