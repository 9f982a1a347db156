package app.work.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.base.BaseFragment;
import app.net.DownloadDialog;
import app.net.HttpCallback;
import app.net.RequestBodies;
import app.util.FileOpenUtils;
import app.util.ToastUtils;
import app.widget.DatePickerUtils;

import com.example.ywt.R;
import com.example.ywt.view.CustomInputView;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.ImagUploadBean;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lib.album.PictureUtils;

/**
 * 驾驶员信息表单：各行的输入、日期与选项，四张照片，照片依次上传后提交。
 */
public class DriverInfoFragment extends BaseFragment {

    public String birthday = "", entryDate = "", skilledDate = "", licenseDate = "", expireDate = "", longTermCode = "";
    public String idCardUrl = "", avatarUrl = "", licenseUrl = "", licenseCopyUrl = "";
    public String idCardPath = "", avatarPath = "", licensePath = "", licenseCopyPath = "";
    public List selectList;
    public PopupWindow popupWindow;
    public LinearLayout llRows;
    public CustomInputView nameItem, sexItem, birthdayItem, entryDateItem, licenseNumberItem, politicalStatusItem,
            phoneItem, inStaffItem, drivingTypeItem, archiveNumberItem, skilledDateItem, firstLicenseDateItem,
            longTermItem, expireDateItem, driverStateItem, otherOptionItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llRows = view.findViewById(R.id.ll_driver_rows);
        nameItem = row("姓名", null);
        sexItem = row("性别", choose(1, "男", "女"));
        birthdayItem = row("出生日期", pickDate(1));
        entryDateItem = row("入职日期", pickDate(2));
        licenseNumberItem = row("驾驶证号", null);
        politicalStatusItem = row("政治面貌", choose(2, "中共党员", "共青团员", "群众"));
        phoneItem = row("手机号码", null);
        inStaffItem = row("是否在编", choose(3, "是", "否"));
        drivingTypeItem = row("准驾类型", choose(4, "A1", "A2", "B1", "B2", "C1", "C2"));
        archiveNumberItem = row("档案号", null);
        skilledDateItem = row("熟练驾驶日期", pickDate(5));
        firstLicenseDateItem = row("初次领证日期", pickDate(4));
        longTermItem = row("驾驶证是否长期", choose(7, "是", "否"));
        expireDateItem = row("驾驶证到期日期", pickDate(3));
        driverStateItem = row("驾驶员状态", choose(6, "正常", "停用"));
        otherOptionItem = row("其他", choose(5, "是", "否"));
        row("头像", v -> PictureUtils.openAlbum(getActivity(), 27));
        row("驾驶证正页", v -> PictureUtils.openAlbum(getActivity(), 28));
        row("驾驶证副页", v -> PictureUtils.openAlbum(getActivity(), 29));
        row("身份证", v -> PictureUtils.openAlbum(getActivity(), 30));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public CustomInputView row(String label, View.OnClickListener onClick) {
        CustomInputView item = new CustomInputView(getContext(), null);
        item.setLeftText(label);
        if (onClick == null) {
            item.getEditTextView().setVisibility(View.VISIBLE);
        } else {
            item.setOnClickListener(onClick);
        }
        llRows.addView(item);
        return item;
    }

    // 日期选择，结果由 DatePickerListener 按 pickType 写入对应行
    public View.OnClickListener pickDate(int pickType) {
        return v -> new DatePickerUtils(getActivity(), new DatePickerListener(this, pickType), "1900-01-01", "2099-12-31")
                .show(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    // 选项弹窗，结果由 PopupResultListener 按 type 写入对应行
    public View.OnClickListener choose(int type, String... values) {
        return v -> {
            FileOpenUtils.show(getActivity(), new ArrayList<>(Arrays.asList(values)), ((CustomInputView) v).leftTextView.getText().toString(), type);
            FileOpenUtils.setOnItemSelectListener(new PopupResultListener(this));
        };
    }

    public static CustomInputView getNameItem(DriverInfoFragment f) {
        return f.nameItem;
    }

    public static CustomInputView getSexItem(DriverInfoFragment f) {
        return f.sexItem;
    }

    public static CustomInputView getBirthdayItem(DriverInfoFragment f) {
        return f.birthdayItem;
    }

    public static CustomInputView getEntryDateItem(DriverInfoFragment f) {
        return f.entryDateItem;
    }

    public static CustomInputView getLicenseNumberItem(DriverInfoFragment f) {
        return f.licenseNumberItem;
    }

    public static CustomInputView getPoliticalStatusItem(DriverInfoFragment f) {
        return f.politicalStatusItem;
    }

    public static CustomInputView getPhoneItem(DriverInfoFragment f) {
        return f.phoneItem;
    }

    public static CustomInputView getInStaffItem(DriverInfoFragment f) {
        return f.inStaffItem;
    }

    public static CustomInputView getDrivingTypeItem(DriverInfoFragment f) {
        return f.drivingTypeItem;
    }

    public static CustomInputView getArchiveNumberItem(DriverInfoFragment f) {
        return f.archiveNumberItem;
    }

    public static CustomInputView getSkilledDateItem(DriverInfoFragment f) {
        return f.skilledDateItem;
    }

    public static CustomInputView getFirstLicenseDateItem(DriverInfoFragment f) {
        return f.firstLicenseDateItem;
    }

    public static CustomInputView getLongTermItem(DriverInfoFragment f) {
        return f.longTermItem;
    }

    public static CustomInputView getExpireDateItem(DriverInfoFragment f) {
        return f.expireDateItem;
    }

    public static CustomInputView getDriverStateItem(DriverInfoFragment f) {
        return f.driverStateItem;
    }

    public static CustomInputView getOtherOptionItem(DriverInfoFragment f) {
        return f.otherOptionItem;
    }

    public static String getIdCardPath(DriverInfoFragment f) {
        return f.idCardPath;
    }

    public static void setIdCardPath(DriverInfoFragment f, String path) {
        f.idCardPath = path;
    }

    public static String getAvatarPath(DriverInfoFragment f) {
        return f.avatarPath;
    }

    public static void setAvatarPath(DriverInfoFragment f, String path) {
        f.avatarPath = path;
    }

    public static String getLicensePath(DriverInfoFragment f) {
        return f.licensePath;
    }

    public static void setLicensePath(DriverInfoFragment f, String path) {
        f.licensePath = path;
    }

    public static String getLicenseCopyPath(DriverInfoFragment f) {
        return f.licenseCopyPath;
    }

    public static void setLicenseCopyPath(DriverInfoFragment f, String path) {
        f.licenseCopyPath = path;
    }

    public static List getSelectList(DriverInfoFragment f) {
        return f.selectList;
    }

    public static void setSelectList(DriverInfoFragment f, List selectList) {
        f.selectList = selectList;
    }

    public static void setPopupWindow(DriverInfoFragment f, PopupWindow popupWindow) {
        f.popupWindow = popupWindow;
    }

    public static void uploadIdCard(DriverInfoFragment f) {
        f.upload(f.idCardPath).subscribe(new UploadImageCallback(f));
    }

    public static void uploadAvatar(DriverInfoFragment f) {
        f.upload(f.avatarPath).subscribe(f.uploaded(1));
    }

    public static void uploadLicense(DriverInfoFragment f) {
        f.upload(f.licensePath).subscribe(f.uploaded(2));
    }

    public static void uploadLicenseCopy(DriverInfoFragment f) {
        f.upload(f.licenseCopyPath).subscribe(f.uploaded(3));
    }

    public Observable<ImagUploadBean> upload(String path) {
        return DownloadDialog.bindFragmentLifecycle(this, DownloadDialog.createApiService()
                .imagUpload(DownloadDialog.createFilePart(new File(path)), "driver"));
    }

    // 头像(1)、驾驶证正页(2)、副页(3) 上传成功后记下地址，接着传下一张，最后提交
    public HttpCallback<ImagUploadBean> uploaded(int step) {
        return new Step<ImagUploadBean>() {
            @Override
            public void onSuccess(ImagUploadBean result) {
                String url = result.getData().get(0);
                if (step == 1) {
                    avatarUrl = url;
                } else if (step == 2) {
                    licenseUrl = url;
                } else {
                    licenseCopyUrl = url;
                }
                if (step < 2 && !licensePath.equals("")) {
                    uploadLicense(DriverInfoFragment.this);
                } else if (step < 3 && !licenseCopyPath.equals("")) {
                    uploadLicenseCopy(DriverInfoFragment.this);
                } else {
                    submitDriver(DriverInfoFragment.this);
                }
            }
        };
    }

    public static void submitDriver(DriverInfoFragment f) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", f.nameItem.getEditTextView().getText().toString());
        map.put("sex", f.sexItem.getRightTextView().getText().toString());
        map.put("birthday", f.birthday);
        map.put("entryDate", f.entryDate);
        map.put("licenseNumber", f.licenseNumberItem.getEditTextView().getText().toString());
        map.put("politicalStatus", f.politicalStatusItem.getRightTextView().getText().toString());
        map.put("phone", f.phoneItem.getEditTextView().getText().toString());
        map.put("inStaff", f.inStaffItem.getRightTextView().getText().toString());
        map.put("drivingType", f.drivingTypeItem.getRightTextView().getText().toString());
        map.put("archiveNumber", f.archiveNumberItem.getEditTextView().getText().toString());
        map.put("skilledDate", f.skilledDate);
        map.put("firstLicenseDate", f.firstLicenseDateItem.getRightTextView().getText().toString());
        map.put("longTerm", f.longTermCode);
        map.put("expireDate", f.expireDateItem.getRightTextView().getText().toString());
        map.put("driverState", f.driverStateItem.getRightTextView().getText().toString());
        map.put("otherOption", f.otherOptionItem.getRightTextView().getText().toString());
        map.put("idCardUrl", f.idCardUrl);
        map.put("avatarUrl", f.avatarUrl);
        map.put("licenseUrl", f.licenseUrl);
        map.put("licenseCopyUrl", f.licenseCopyUrl);
        DownloadDialog.bindFragmentLifecycle(f, DownloadDialog.createApiService().addDriverToNet(RequestBodies.buildJsonBody(map)))
                .subscribe(f.new Step<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        BaseFragment.dismissLoading();
                        ToastUtils.show(result.getMsg());
                        f.getActivity().finish();
                    }
                });
    }

    // 失败时关闭加载框、提示服务器的消息，链条到此为止
    public abstract class Step<T> extends HttpCallback<T> {
        @Override
        public void showError(String msg) {
            BaseFragment.dismissLoading();
            ToastUtils.show(msg);
        }
    }
}
