/*
 * Binds dispatch records to list rows and runs the dialogs and server calls that each row's
 * buttons lead to. convert turns a record's newDispatchStatus (1 to 6) into a status label and
 * colour. It then shows action buttons according to that status, whether the record has a car and
 * driver, dispatchMode and role permissions, and it attaches new listeners that hold this adapter
 * and the record. Those listeners call back into the show…Dialog methods and into updateStatus,
 * submitDispatch, submitStorage and queryCarInfo. These methods post to the API service and pass
 * the reply to observers that also hold this adapter. Dialogs, their input views, the pending fee
 * strings and the shared params map are kept in public fields so the outside listeners and
 * observers can reach them.
 */
package com.example.ywt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.common.core.listener.DiaoDuAddCarClickListener;
import app.common.core.listener.DiaoDuConfirmCancelListener;
import app.common.core.listener.DiaoDuConfirmOkListener;
import app.common.core.listener.DiaoDuEditCancelListener;
import app.common.core.listener.DiaoDuEditConfirmListener;
import app.common.core.listener.DiaoDuHelperCallback;
import app.common.core.listener.DiaoDuLocationCloseListener;
import app.common.core.listener.DiaoDuMessageCancelListener;
import app.common.core.listener.DiaoDuMessageConfirmListener;
import app.common.core.listener.DiaoDuQueryCarObserver;
import app.common.core.listener.DiaoDuRevokeClickListener;
import app.common.core.listener.DiaoDuStorageCancelListener;
import app.common.core.listener.DiaoDuStorageClickListener;
import app.common.core.listener.DiaoDuStorageConfirmListener;
import app.common.core.listener.DiaoDuSubmitDispatchObserver;
import app.common.core.listener.DiaoDuSubmitStorageObserver;
import app.common.core.listener.DiaoDuTfdClickListener;
import app.common.core.listener.DiaoDuTrackClickListener;
import app.common.core.listener.DiaoDuUpdateStatusObserver;
import app.net.DownloadDialog;
import app.net.RequestBodies;
import app.common.core.util.CallbackHelper;
import app.common.core.util.DecimalTextWatcher;
import app.util.RoleUtils;
import app.util.SpUtils;
import app.widget.RoundCornerDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.utils.DialogUtils;
import com.example.ywt.view.CustomInputView;
import com.example.ywt.work.activity.ZuLinActivity;
import com.example.ywt.work.bean.DiaoDuBean2;
import com.example.ywt.work.bean.NewCarListBean;
import com.example.ywt.work.bean.SelectCarLocationBean;
import com.example.ywt.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every row uses the item_new_business_3 layout. The context passed in must be a ZuLinActivity
 * that is also a ThemeActivity, because every request method casts it to both and a
 * ClassCastException follows otherwise.
 */
public class DiaoDuAdapter extends BaseQuickAdapter<DiaoDuBean2.DataBean, BaseViewHolder> {
    public Context context;
    public RoundCornerDialog editDialog;
    public RoundCornerDialog messageDialog;
    public RoundCornerDialog locationDialog;
    public RoundCornerDialog confirmDialog;
    public RoundCornerDialog storageDialog;
    public HashMap<String, Object> paramMap = new HashMap<>();
    /**
     * Shared request map for submitDispatch, submitStorage and queryCarInfo. Each of them clears
     * it and refills only its own keys before building the JSON body, so keys from an earlier
     * request never leak into the next.
     */
    public HashMap<String, String> params = new HashMap<>();
    public List<Map<String, Object>> dataList = new ArrayList<>();
    public DialogUtils dialogUtils;
    public List<NewCarListBean.DataBean> carList = new ArrayList<>();
    public CustomInputView bridgeFeeInput;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Its callback is replaced on every bind by a new DiaoDuHelperCallback for this adapter, so it
     * holds only the latest one.
     */
    public CallbackHelper requestHelper = new CallbackHelper();
    public long lastClickTime = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long currentTime = 0;
    public String note = "";
    public String remark = "";
    /**
     * submitDispatch sends these as they stand. bridgeFee, mileage and fuelFee start at "0" and
     * oilNumber and dispatchNum start empty, so they must be assigned through these public fields
     * before the call or the defaults go out.
     */
    public String bridgeFee = "0";
    public String mileage = "0";
    public String fuelFee = "0";
    public String oilNumber = "";
    public String dispatchNum = "";
    public CustomInputView mileageInput;
    public CustomInputView fuelGaugeInput;
    public CustomInputView currentPathInput;
    public CustomInputView mileageEditInput;
    public CustomInputView fuelFeeInput;
    public CustomInputView oilNumberInput;
    /**
     * Set through setDispatchMode. "1" selects the dis_dispatchSelf_* permissions and "2" selects
     * the dis_dispatchPlatform_* ones. It must be set before rows with status 2, 5 or 6 are bound,
     * because those branches call equals on it and a null value throws.
     */
    public String dispatchMode;

    public DiaoDuAdapter(Context context, DialogUtils dialogUtils) {
        super(R.layout.item_new_business_3);
        this.context = context;
        this.dialogUtils = dialogUtils;
    }

    public void setDispatchMode(String dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    @Override
    public void convert(BaseViewHolder helper, DiaoDuBean2.DataBean item) {
        // Any exception in the body ends binding of this row at that point and is dropped, so the
        // views set after it keep whatever the recycled holder showed before.
        try {
            // Holders are recycled, so the add-car, storage, parking-place and track buttons start
            // hidden. Only the branches below may show them again.
            TextView tv_addCarNumber = helper.getView(R.id.tv_addCarNumber);
            tv_addCarNumber.setVisibility(View.GONE);
            // A row with no contact phone shows the placeholder 未添加 instead of an empty field.
            if (item.getCarPeoplePhone() != null) {
                helper.setText(R.id.tv_phone, item.getCarPeoplePhone());
            } else {
                helper.setText(R.id.tv_phone, "未添加");
            }
            helper.setText(R.id.tv_carTitle, item.getName());
            helper.setText(R.id.tv_carDepName, item.getCarDepName());
            helper.setText(R.id.tv_carPeople, item.getCarPeople());
            helper.setText(R.id.tv_createTime, item.getCreateTime());

            TextView textView = helper.getView(R.id.tv_stutas);
            TextView tv_chuku = helper.getView(R.id.tv_chuku);
            TextView tv_guiji = helper.getView(R.id.tv_guiji);
            TextView tv_tfd = helper.getView(R.id.tv_tfd);
            TextView tv_chexiao = helper.getView(R.id.tv_chexiao);
            tv_chuku.setVisibility(View.GONE);
            tv_guiji.setVisibility(View.GONE);
            tv_tfd.setVisibility(View.GONE);
            // Status codes 1 to 6 each set their own label, badge and colour. Any other code
            // leaves the label and the revoke button as the holder last had them, while the
            // storage, track and tfd buttons stay hidden.
            if (item.getNewDispatchStatus() == 1) {
                textView.setText("审批中");
                textView.setBackgroundResource(R.drawable.stutas_blue);
                textView.setTextColor(Color.parseColor("#5799eb"));
                tv_tfd.setVisibility(View.GONE);
                tv_chexiao.setVisibility(View.GONE);
            } else if (item.getNewDispatchStatus() == 2) {
                textView.setText("已通过");
                // && binds tighter than ||, so this reads as mode 1 with the self car-out
                // permission, or mode 2 with the platform one. Any other mode shows no storage
                // button.
                if (dispatchMode.equals("1") && RoleUtils.hasPermission("dis_dispatchSelf_carOut")
                        || dispatchMode.equals("2") && RoleUtils.hasPermission("dis_dispatchPlatform_carOut")) {
                    tv_chuku.setVisibility(View.VISIBLE);
                }
                // The same button serves car-out here and car-in at status 5. Only its label
                // differs, and the button itself is passed to DiaoDuStorageClickListener.
                tv_chuku.setText("出库");
                textView.setBackgroundResource(R.drawable.stutas_green);
                textView.setTextColor(Color.parseColor("#39bf78"));
                // Revoke is shown for statuses 2 and 5 with no permission check.
                tv_chexiao.setVisibility(View.VISIBLE);
            } else if (item.getNewDispatchStatus() == 3) {
                textView.setText("已驳回");
                tv_tfd.setVisibility(View.GONE);
                textView.setBackgroundResource(R.drawable.stutas_red);
                textView.setTextColor(Color.parseColor("#ff4d4d"));
                tv_chexiao.setVisibility(View.GONE);
            } else if (item.getNewDispatchStatus() == 4) {
                textView.setText("已撤销");
                tv_tfd.setVisibility(View.GONE);
                textView.setBackgroundResource(R.drawable.stutas_gray);
                textView.setTextColor(Color.parseColor("#808695"));
                tv_chexiao.setVisibility(View.GONE);
            } else if (item.getNewDispatchStatus() == 5) {
                textView.setText("待入库");
                tv_tfd.setVisibility(View.GONE);

                if (dispatchMode.equals("1") && RoleUtils.hasPermission("dis_dispatchSelf_carIn")
                        || dispatchMode.equals("2") && RoleUtils.hasPermission("dis_dispatchPlatform_carIn")) {
                    tv_chuku.setVisibility(View.VISIBLE);
                }

                tv_chuku.setText("入库");
                // At status 5 the track button is shown with no permission check. Status 6 shows
                // it only with the trajectory permission for the current mode.
                tv_guiji.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#ff9900"));
                textView.setBackgroundResource(R.drawable.stutas_yellow);

                tv_chexiao.setVisibility(View.VISIBLE);
            } else if (item.getNewDispatchStatus() == 6) {

                textView.setText("已完成");

                tv_tfd.setVisibility(View.GONE);
                if (dispatchMode.equals("1") && RoleUtils.hasPermission("dis_dispatchSelf_trajectory")
                        || dispatchMode.equals("2") && RoleUtils.hasPermission("dis_dispatchPlatform_trajectory")) {
                    tv_guiji.setVisibility(View.VISIBLE);
                }

                textView.setBackgroundResource(R.drawable.stutas_lightgreen);
                textView.setTextColor(Color.parseColor("#19be6b"));
                tv_chexiao.setVisibility(View.GONE);
            }

            // A record counts as having no car when carId is null, "0" or "-1", or when
            // driverCardId, driverName or driverPhone is null. For example, carId "-1" with a
            // complete driver still takes this branch and shows 未添加 as the plate.
            if (item.getCarId() == null || item.getCarId().equals("0") || item.getCarId().equals("-1") ||
                    item.getDriverCardId() == null ||
                    item.getDriverName() == null || item.getDriverPhone() == null) {
                // Only approved records swap the storage button for the add-car button. The
                // storage button is hidden here even if the car-out permission showed it above, so
                // car-out is unreachable until a car is added.
                if (item.getNewDispatchStatus() == 2) {
                    if (dispatchMode.equals("1") && RoleUtils.hasPermission("dis_dispatchSelf_fix")
                            || dispatchMode.equals("2") && RoleUtils.hasPermission("dis_dispatchPlatform_fix")) {
                        tv_addCarNumber.setVisibility(View.VISIBLE);
                    }
                    tv_chuku.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_carNum, "未添加");
            } else {
                // specDispatch is read with an Integer default of 0 and cast to Integer.
                int sepcDispatch = (Integer) SpUtils.get("specDispatch", Integer.valueOf(0));
                if (item.getNewDispatchStatus() == 6) {
                    tv_tfd.setVisibility(View.GONE);
                } else {
                    // The tfd button needs both the stored tangshangaj flag equal to "1" and
                    // specDispatch equal to 1. This re-shows it for every status other than 6,
                    // including 1, 3 and 4, whose branches hid it above.
                    if (SpUtils.get("tangshangaj", "0").toString().equals("1") &&
                            sepcDispatch == 1) {
                        tv_tfd.setVisibility(View.VISIBLE);
                    } else tv_tfd.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_carNum, item.getCarPlateNum());
            }
            // Listeners are rebuilt on every bind so that each one captures the record now held by
            // this recycled holder rather than a previous row's item.
            tv_tfd.setOnClickListener(new DiaoDuTfdClickListener(this, item));
            tv_chexiao.setOnClickListener(new DiaoDuRevokeClickListener(this, item));
            tv_guiji.setOnClickListener(new DiaoDuTrackClickListener(this, item, helper));
            tv_chuku.setOnClickListener(new DiaoDuStorageClickListener(this, item, tv_chuku));
            tv_addCarNumber.setOnClickListener(new DiaoDuAddCarClickListener(this, item));
            requestHelper.setCallback(new DiaoDuHelperCallback(this));
        } catch (Exception ignored) { }
    }

    /**
     * Each call inflates a new edit dialog titled with the plate number and replaces the
     * editDialog reference. The four inputs are stored in fields that the confirm listener, given
     * id and textView, can reach through this adapter. Outside touches do not close the dialog, so
     * only its two buttons lead out.
     */
    public final void showEditDialog(String carPlateNumber, String id, TextView textView) {
        View view = View.inflate(context, R.layout.dialog_business_edit, null);
        editDialog = new RoundCornerDialog(context, 0, 0, view, R.style.DialogTheme);
        editDialog.show();
        editDialog.setCanceledOnTouchOutside(false);
        Button ll_fugong = view.findViewById(R.id.ll_fugong);
        Button ll_zuogong = view.findViewById(R.id.ll_zuogong);

        bridgeFeeInput = view.findViewById(R.id.cv_bridgeFee);
        mileageEditInput = view.findViewById(R.id.cv_mileage);
        oilNumberInput = view.findViewById(R.id.cv_oilNumber);
        fuelFeeInput = view.findViewById(R.id.cv_fuelFee);
        TextView title = view.findViewById(R.id.title);

        title.setText(carPlateNumber);

        // 8194: number input with decimals; at most 8 integer and 2 fraction digits
        bridgeFeeInput.getEditTextView().setInputType(8194);
        bridgeFeeInput.getEditTextView().addTextChangedListener(new DecimalTextWatcher(8, 2));
        oilNumberInput.getEditTextView().setInputType(8194);
        oilNumberInput.getEditTextView().addTextChangedListener(new DecimalTextWatcher(8, 2));
        fuelFeeInput.getEditTextView().setInputType(8194);
        fuelFeeInput.getEditTextView().addTextChangedListener(new DecimalTextWatcher(8, 2));
        mileageEditInput.getEditTextView().setInputType(8194);
        mileageEditInput.getEditTextView().addTextChangedListener(new DecimalTextWatcher(8, 2));
        ll_fugong.setOnClickListener(new DiaoDuEditCancelListener(this));

        ll_zuogong.setOnClickListener(new DiaoDuEditConfirmListener(this, id, textView));
    }

    /**
     * Posts the record's id together with its current newDispatchStatus, unchanged, to
     * updateNewDispatchStatus, so a caller wanting a new status must set it on the item first. The
     * loading indicator is shown before the request and DiaoDuUpdateStatusObserver handles the
     * reply.
     */
    public final void updateStatus(DiaoDuBean2.DataBean item) {
        ZuLinActivity activity = (ZuLinActivity) context;
        ThemeActivity.showLoading(context);
        DownloadDialog.bindActivityLifecycle((ThemeActivity) context,
                DownloadDialog.createApiService().updateNewDispatchStatus(item.getId(), item.getNewDispatchStatus()))
                .subscribe(new DiaoDuUpdateStatusObserver(this));
    }


    /**
     * Only id and type come from the arguments; the other five values are read from fields. For
     * example, type 2 with untouched fields sends type "2", bridgeFee "0", mileage "0", fuelFee
     * "0", and empty oilNumber and dispatchNum. DiaoDuSubmitDispatchObserver receives the type and
     * textView for the reply.
     */
    public final void submitDispatch(int type, String id, TextView textView) {
        params.clear();
        params.put("id", id);
        params.put("type", String.valueOf(type));
        params.put("bridgeFee", bridgeFee);
        params.put("mileage", mileage);
        params.put("fuelFee", fuelFee);
        params.put("oilNumber", oilNumber);
        params.put("dispatchNum", dispatchNum);
        ZuLinActivity activity = (ZuLinActivity) context;
        ThemeActivity.showLoading(context);
        DownloadDialog.bindActivityLifecycle((ThemeActivity) context,
                DownloadDialog.createApiService().updataCarCurStateByCompanyId(RequestBodies.buildGsonBody(params)))
                .subscribe(new DiaoDuSubmitDispatchObserver(this, type, textView));
    }

    /**
     * Shows a read-only message: the text sits in an EditText made non-focusable and non-clickable
     * so it cannot be edited. The dialog is shown only after both buttons are wired.
     */
    public final void showMessageDialog(String title, String msg) {
        View view = View.inflate(context, R.layout.dialog_common_1, null);
        messageDialog = new RoundCornerDialog(context, 0, 0, view, R.style.DialogTheme);
        messageDialog.setCanceledOnTouchOutside(false);
        Button ll_fugong = view.findViewById(R.id.ll_fugong);
        Button ll_zuogong = view.findViewById(R.id.ll_zuogong);
        EditText et_input = view.findViewById(R.id.message);
        TextView tv_title = view.findViewById(R.id.title);
        view.findViewById(R.id.iv_close);
        tv_title.setText(title);
        et_input.setText(msg);
        et_input.setFocusable(false);
        et_input.setClickable(false);
        ll_fugong.setOnClickListener(new DiaoDuMessageCancelListener(this));
        ll_zuogong.setOnClickListener(new DiaoDuMessageConfirmListener(this));

        messageDialog.show();
    }

    /**
     * Uses the same layout as the message dialog, but the cancel button is forced visible and the
     * confirm listener receives the record, so confirming acts on that item.
     */
    public final void showConfirmDialog(String title, String msg, DiaoDuBean2.DataBean item) {
        View view = View.inflate(context, R.layout.dialog_common_1, null);
        confirmDialog = new RoundCornerDialog(context, 0, 0, view, R.style.DialogTheme);
        confirmDialog.setCanceledOnTouchOutside(false);
        Button ll_fugong = view.findViewById(R.id.ll_fugong);
        Button ll_zuogong = view.findViewById(R.id.ll_zuogong);
        EditText et_input = view.findViewById(R.id.message);
        TextView tv_title = view.findViewById(R.id.title);
        tv_title.setText(title);
        et_input.setText(msg);
        et_input.setFocusable(false);
        et_input.setClickable(false);
        ll_fugong.setVisibility(View.VISIBLE);
        ll_fugong.setOnClickListener(new DiaoDuConfirmCancelListener(this));
        ll_zuogong.setOnClickListener(new DiaoDuConfirmOkListener(this, item));
        confirmDialog.show();
    }

    /**
     * Collects car-in data. Only mileage and fuel gauge get the decimal input rule used by the
     * edit dialog, while the current-path field keeps its layout input type. The confirm listener
     * receives carId, the plate, textView and id.
     */
    public final void showStorageDialog(String carPlateNumber, String carId, TextView textView, String id) {
        View view = View.inflate(context, R.layout.dialog_store_3, null);
        storageDialog = new RoundCornerDialog(context, 0, 0, view, R.style.DialogTheme);
        storageDialog.show();
        storageDialog.setCanceledOnTouchOutside(false);
        Button ll_fugong = view.findViewById(R.id.ll_fugong);
        Button ll_zuogong = view.findViewById(R.id.ll_zuogong);

        mileageInput = view.findViewById(R.id.cv_mileage);
        fuelGaugeInput = view.findViewById(R.id.cv_fuelGauge);
        currentPathInput = view.findViewById(R.id.cv_currentPath);
        TextView title = view.findViewById(R.id.title);
        title.setText(carPlateNumber + "(完善入库信息)");

        mileageInput.getEditTextView().setInputType(8194);
        mileageInput.getEditTextView().addTextChangedListener(new DecimalTextWatcher(8, 2));
        fuelGaugeInput.getEditTextView().setInputType(8194);
        fuelGaugeInput.getEditTextView().addTextChangedListener(new DecimalTextWatcher(8, 2));
        ll_fugong.setOnClickListener(new DiaoDuStorageCancelListener(this));

        ll_zuogong.setOnClickListener(new DiaoDuStorageConfirmListener(this, carId, carPlateNumber, textView, id));
    }

    /**
     * Posts carId, fuelGauge, milage and currentPath to updateCarinfo; the mileage key in the body
     * is spelled milage. id and textView go to DiaoDuSubmitStorageObserver for the reply.
     */
    public final void submitStorage(String carId, String carPlateNum, String fuelGauge, String milage, String currentPath, TextView textView, String id) {
        params.clear();
        params.put("carId", carId);
        params.put("fuelGauge", fuelGauge);
        params.put("milage", milage);
        params.put("currentPath", currentPath);
        ZuLinActivity activity = (ZuLinActivity) context;
        ThemeActivity.showLoading(context);
        DownloadDialog.bindActivityLifecycle((ThemeActivity) context,
                DownloadDialog.createApiService().updateCarinfo(RequestBodies.buildGsonBody(params)))
                .subscribe(new DiaoDuSubmitStorageObserver(this, id, textView));
    }

    /**
     * Sends only carId to selectCarLocation. carNum goes to DiaoDuQueryCarObserver along with the
     * reply.
     */
    public final void queryCarInfo(String carId, String carNum) {
        params.clear();
        params.put("carId", carId);
        ZuLinActivity activity = (ZuLinActivity) context;
        ThemeActivity.showLoading(context);
        DownloadDialog.bindActivityLifecycle((ThemeActivity) context,
                DownloadDialog.createApiService().selectCarLocation(RequestBodies.buildGsonBody(params)))
                .subscribe(new DiaoDuQueryCarObserver(this, carNum));
    }

    /**
     * Shows stored mileage, fuel gauge and current path as plain right-side text, so nothing here
     * can be edited, and selectCarLocationBean must not be null. The single button closes the
     * dialog through DiaoDuLocationCloseListener.
     */
    public final void showLocationDialog(String carPlateNumber, SelectCarLocationBean selectCarLocationBean) {
        View view = View.inflate(context, R.layout.dialog_location, null);
        locationDialog = new RoundCornerDialog(context, 0, 0, view, R.style.DialogTheme);
        locationDialog.show();
        locationDialog.setCanceledOnTouchOutside(false);

        Button ll_zuogong = view.findViewById(R.id.ll_zuogong);
        CustomInputView cv_gls = view.findViewById(R.id.cv_mileage);
        CustomInputView cv_ryl = view.findViewById(R.id.cv_fuelGauge);
        CustomInputView cv_cltfwz = view.findViewById(R.id.cv_currentPath);
        cv_gls.getRightTextView().setText(selectCarLocationBean.getMileage());
        cv_ryl.getRightTextView().setText(selectCarLocationBean.getFuelGauge());
        cv_cltfwz.getRightTextView().setText(selectCarLocationBean.getCurrentPath());
        TextView title = view.findViewById(R.id.title);
        title.setText(carPlateNumber + "(入库信息)");

        ll_zuogong.setOnClickListener(new DiaoDuLocationCloseListener(this));
    }
}
