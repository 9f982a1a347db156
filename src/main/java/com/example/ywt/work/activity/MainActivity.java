/*
 * Hosts the main tabbed screen. Users who are not logged in are sent to LoginActivity; otherwise
 * nine runtime permissions are requested and, once held, a version check runs. Four tab fragments
 * are added at once to one container and kept in fragmentMap by radio-button id, with tab changes
 * going to TabCheckedListener. The view fields are filled by MainActivity$$ViewBinder. Back must
 * be pressed twice within two seconds to exit, and a message dialog helper shows one or two
 * buttons depending on a status flag.
 */
package com.example.ywt.work.activity;

import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.net.DownloadDialog;
import app.util.Logger;
import app.util.PermissionManager;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.widget.RoundCornerDialog;
import b.d.b.i.a.DialogLeftClickListener;
import b.d.b.i.a.DialogRightClickListener;
import b.d.b.i.a.HomeDataCallback;
import b.d.b.i.a.MainPermissionListener;
import b.d.b.i.a.MainVersionCallback;
import b.d.b.i.a.NoticesCallback;
import b.d.b.i.a.TabCheckedListener;
import b.d.b.i.a.ZulinClickListener;

import butterknife.Bind;

import com.example.ywt.R;
import com.example.ywt.base.MyApp;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.PointLatLngBean;
import com.example.ywt.work.fragment.FuWuFragment;
import com.example.ywt.work.fragment.HomePageFragment;
import com.example.ywt.work.fragment.MessageFragment;
import com.example.ywt.work.fragment.MyFragment2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends ThemeActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.fragment_container)
    public FrameLayout fragmentContainer;
    @Bind(R.id.today_tab)
    public RadioButton todayTab;
    @Bind(R.id.record_tab)
    public RadioButton recordTab;
    @Bind(R.id.contact_tab)
    public RadioButton contactTab;
    @Bind(R.id.settings_tab)
    public RadioButton settingsTab;
    @Bind(R.id.tabs_rg)
    public RadioGroup tabsRg;
    @Bind(R.id.sign_iv)
    public ImageView signIv;
    @Bind(R.id.ll_zulin)
    public LinearLayout ll_zulin;

    public FragmentTransaction transaction;
    /**
     * Maps each tab's radio-button id to the fragment for that tab; filled in initView.
     */
    public SparseArray<Fragment> fragmentMap;
    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    public long lastBackPressTime = 0;
    public HomePageFragment homePageFragment;
    public MessageFragment messageFragment;
    public FuWuFragment serviceFragment;
    public MyFragment2 myFragment;
    public Bundle savedInstanceState;
    public PermissionManager permissionManager;
    public boolean isFirstLaunch = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        todayTab.setCompoundDrawablePadding(6);
        todayTab.setCompoundDrawablePadding(6);
        recordTab.setCompoundDrawablePadding(6);
        contactTab.setCompoundDrawablePadding(6);
        settingsTab.setCompoundDrawablePadding(6);
        // Without a login the activity opens LoginActivity and finishes itself; permissions are
        // requested only for logged-in users.
        if (!MyApp.getApplication().isLogin()) {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {

            requestPermissions();
        }
        // Written on every initViews call, whether logged in or not.
        SpUtils.put("isHome", "0");
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the home fragment exists and is attached; before initView runs, or
        // while it is detached, the refresh is skipped.
        if(homePageFragment!=null&&homePageFragment.getActivity()!=null){
            homePageFragment.refreshData();
        }
    }

    public final void initView() {
        //Tab切换监听
        tabsRg.setOnCheckedChangeListener(new TabCheckedListener(this));
        //创建Fragment并且加入Map集合
        homePageFragment = new HomePageFragment();
        messageFragment = new MessageFragment();
        serviceFragment = new FuWuFragment();
        myFragment = new MyFragment2();

        fragmentMap = new SparseArray<>();
        fragmentMap.put(R.id.today_tab, homePageFragment);
        fragmentMap.put(R.id.record_tab, messageFragment);
        fragmentMap.put(R.id.contact_tab, serviceFragment);
        fragmentMap.put(R.id.settings_tab, myFragment);



        // One transaction adds all four fragments to the same container and shows only the home
        // page, so all four exist from the start.
        transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.fragment_container, homePageFragment);
        transaction.show(homePageFragment);

        transaction.add(R.id.fragment_container, messageFragment);
        transaction.hide(messageFragment);

        transaction.add(R.id.fragment_container, serviceFragment);
        transaction.hide(serviceFragment);

        transaction.add(R.id.fragment_container, myFragment);
        transaction.hide(myFragment);


        // commit schedules the transaction, so the fragments are attached only once it runs, not
        // on return from this line.
        transaction.commit();

        ll_zulin.setOnClickListener(new ZulinClickListener(this));

    }

    /**
     * EventBus接收通知返回的信息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointLatLngBean messageEvent) {
    }


    public final void fetchHomeData() {
        // HomeDataCallback receives the notice-type reply; loadHomeData issues the same request.
        DownloadDialog.bindActivityLifecycle(this, DownloadDialog.createApiService().getMyAppNoticeType())
                .subscribe(new HomeDataCallback(this));
    }

    public final void loadHomeData() {
        fetchHomeData();
    }


    public final void handleBackPress() {
        // Example: the first press at 10000, with the mark at 0, shows the hint and stores 10000.
        // A press at 11500 (1500 later) finishes the activity, while one at 12500 (2500 later)
        // shows the hint again. A gap of exactly 2000 also finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出app");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            // super is skipped for back, so only handleBackPress decides whether the activity
            // closes.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //获取通知
    public void notices() {
        // NoticesCallback receives the notices reply.
        DownloadDialog.bindActivityLifecycle(this, DownloadDialog.createApiService().getAppNotices())
                .subscribe(new NoticesCallback(this));
    }

    //检测版本更新
    public void checkCode(Context context) {
        if (permissionManager == null) {
            permissionManager = new PermissionManager();
        }
        // Same flow as LoginActivity.checkCode, with the main-screen listener and
        // MainVersionCallback; the manager is created once and the listener is replaced on each
        // call.
        permissionManager.setListener(new MainPermissionListener(this));
        DownloadDialog.bindActivityLifecycle(this, DownloadDialog.createApiService().version())
                .subscribe(new MainVersionCallback(this, context));

    }

    /**
     *  权限处理
     */
    public final void requestPermissions() {
        String[] perms={Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.INTERNET,Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO};

        // With all nine already held, loading is shown and the version check starts at once;
        // otherwise the system prompt is shown with request code 1.
        if (EasyPermissions.hasPermissions(this,perms)){
            showLoading(this);
            checkCode(this);
        }else {
            EasyPermissions.requestPermissions(this, "必要权限,请选择允许", 1,
                    perms);
        }
    }

    // ----------------- EasyPermissions相关API ------------------------
    //权限申请成功后回调
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Names are matched as substrings of the list's text, so full names such as
        // android.permission.RECORD_AUDIO count; the version check runs only when all eight names
        // written here appear.
        if (list.toString().contains("WRITE_EXTERNAL_STORAGE")
                &&list.toString().contains("READ_EXTERNAL_STORAGE")
                &&list.toString().contains("ACCESS_FINE_LOCATION")
                && list.toString().contains("INTERNET")
                &&list.toString().contains("ACCESS_COARSE_LOCATION")
                &&list.toString().contains("ACCESS_LOCATION_EXTRA_COMMANDS")
                &&list.toString().contains("MODIFY_AUDIO_SETTINGS")
                &&list.toString().contains("RECORD_AUDIO")){
            checkCode(this);
        }
    }

    //权限申请失败后回调,退出app
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Any denial, even of a single permission, closes the activity.
        finish();
    }

    //检测权限申请成功后回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("resultCode"+resultCode+"requestCode"+requestCode);
        // Same 1001 handling as the login screen, except that a cancel reruns checkCode without a
        // toast.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            //返回RESULT_OK则表示操作成功
            if (permissionManager != null) {
                permissionManager.onPermissionResult();
                permissionManager.start();
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 1001) {
            //返回RESULT_CANCELED则表示操作失败
            checkCode(this);
        }

    }

    //信息提示Dialog
    public void showCallPhoneDialog5(Activity mContext, String title,String message,int status) {

        View view = View.inflate(mContext, R.layout.layout_dialog_message, null);
        RoundCornerDialog dialog = new RoundCornerDialog(mContext, 0, 0, view, R.style.DialogTheme);
        // Touching outside does not close the dialog; both button listeners receive the dialog
        // itself.
        dialog.setCanceledOnTouchOutside(false);
        Button fugong = view.findViewById(R.id.ll_fugong);
        Button zuogong = view.findViewById(R.id.ll_zuogong);
        EditText income = view.findViewById(R.id.message);
        TextView titile = view.findViewById(R.id.title);
        view.findViewById(R.id.icon_close);

        titile.setText(title);
        income.setText(message);
        // The message sits in an EditText made non-focusable and non-clickable, so it shows text
        // without taking input.
        income.setFocusable(false);
        income.setClickable(false);

        // A status of 1 hides the button wired to DialogRightClickListener and leaves only the
        // left one; any other value shows both.
        if (status==1){
            fugong.setVisibility(View.GONE);
        }else {
            fugong.setVisibility(View.VISIBLE);
        }

        fugong.setOnClickListener(new DialogRightClickListener(this,dialog));
        zuogong.setOnClickListener(new DialogLeftClickListener(this,dialog));


        dialog.show();


    }
}
