/*
 * Checks the add-driver form held by a DriverInfoFragment and, when every required field is
 * filled, starts the photo upload chain that ends in submitting the driver. submit runs its checks
 * in a fixed order and stops at the first one that fails, so each tap shows a single toast.
 * onActivityResult stores the path of a picked image in one of four path slots on the same
 * fragment, chosen by request code. submit later reads those slots to decide which upload runs
 * first, so the two methods share state only through the fragment's static accessors.
 */
package app.work.listener;

import android.app.Activity;
import android.content.Intent;

import com.example.flycotablayout_lib.album.entity.LocalMedia;
import com.example.ywt.work.activity.AddDriverActivity;

import lib.album.PictureUtils;
import app.base.BaseFragment;
import app.util.ToastUtils;
import app.util.ValidateUtils;

public class AddDriverSubmitListener implements AddDriverActivity.AddDriverCallback {

    /**
     * The form whose fields are read and whose photo path slots are written; it is set once at
     * construction.
     */
    public final DriverInfoFragment driverFragment;

    public AddDriverSubmitListener(DriverInfoFragment driverFragment) {
        this.driverFragment = driverFragment;
    }

    @Override
    public void submit() {

        // Each check compares the text with "" exactly, so input made only of spaces counts as
        // filled.
        if (DriverInfoFragment.getNameItem(driverFragment).getEditTextView().getText().toString().equals("")) {
            ToastUtils.show("姓名必填");
        } else if (DriverInfoFragment.getSexItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("性别必填");
        } else if (DriverInfoFragment.getBirthdayItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请填写出生日期");
        } else if (DriverInfoFragment.getEntryDateItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请填写入职日期");
        } else if (DriverInfoFragment.getLicenseNumberItem(driverFragment).getEditTextView().getText().toString().equals("") || !ValidateUtils.isLicenseNumber(DriverInfoFragment.getLicenseNumberItem(driverFragment).getEditTextView().getText().toString())) {
            ToastUtils.show("请填写正确驾驶证号");
        } else if (DriverInfoFragment.getPoliticalStatusItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请选择政治面貌");
        } else if (DriverInfoFragment.getPhoneItem(driverFragment).getEditTextView().getText().toString().equals("") || !ValidateUtils.isPhoneNumber(DriverInfoFragment.getPhoneItem(driverFragment).getEditTextView().getText().toString())) {
            ToastUtils.show("请填写正确手机号码");
        } else if (DriverInfoFragment.getInStaffItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请选择是否在编");
        } else if (DriverInfoFragment.getDrivingTypeItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请选择准驾类型");
        } else if (DriverInfoFragment.getArchiveNumberItem(driverFragment).getEditTextView().getText().toString().equals("")) {
            ToastUtils.show("请填写正确的档案号");
        } else if (DriverInfoFragment.getSkilledDateItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请填写熟练驾驶日期");
        } else if (DriverInfoFragment.getFirstLicenseDateItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请填写初次领证日期");
        } else if (DriverInfoFragment.getLongTermItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请填写驾驶证是否长期");
        } else if (DriverInfoFragment.getExpireDateItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请填写驾驶证到期日期");
        } else if (DriverInfoFragment.getDriverStateItem(driverFragment).getRightTextView().getText().toString().equals("")) {
            ToastUtils.show("请选择驾驶员状态");
        } else {
            // Loading is shown before any network call starts; UploadImageCallback.showError
            // dismisses it if the ID card upload fails.
            BaseFragment.showLoading(driverFragment.getContext());
            // upload each picked photo in turn, then submit the form
            if (!DriverInfoFragment.getIdCardPath(driverFragment).equals("")) {
                DriverInfoFragment.uploadIdCard(driverFragment);
            } else if (!DriverInfoFragment.getAvatarPath(driverFragment).equals("")) {
                DriverInfoFragment.uploadAvatar(driverFragment);
            } else if (!DriverInfoFragment.getLicensePath(driverFragment).equals("")) {
                DriverInfoFragment.uploadLicense(driverFragment);
            } else if (!DriverInfoFragment.getLicenseCopyPath(driverFragment).equals("")) {
                DriverInfoFragment.uploadLicenseCopy(driverFragment);
            } else {
                DriverInfoFragment.submitDriver(driverFragment);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled pick, leaves every path unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Request codes 27 to 30 each fill one photo slot and any other code is ignored; every
            // hit replaces the shared select list with the new picker result.
            switch (requestCode) {
                case 27:
                    DriverInfoFragment.setSelectList(driverFragment, PictureUtils.obtainSelectResult(data));
                    // Only index 0 of the select list is read, so when several images come back
                    // only the first becomes the avatar path.
                    DriverInfoFragment.setAvatarPath(driverFragment, ((LocalMedia) DriverInfoFragment.getSelectList(driverFragment).get(0)).getPath());
                    break;

                case 28:
                    DriverInfoFragment.setSelectList(driverFragment, PictureUtils.obtainSelectResult(data));
                    DriverInfoFragment.setLicensePath(driverFragment, ((LocalMedia) DriverInfoFragment.getSelectList(driverFragment).get(0)).getPath());
                    break;

                case 29:
                    DriverInfoFragment.setSelectList(driverFragment, PictureUtils.obtainSelectResult(data));
                    DriverInfoFragment.setLicenseCopyPath(driverFragment, ((LocalMedia) DriverInfoFragment.getSelectList(driverFragment).get(0)).getPath());
                    break;

                case 30:
                    DriverInfoFragment.setSelectList(driverFragment, PictureUtils.obtainSelectResult(data));
                    DriverInfoFragment.setIdCardPath(driverFragment, ((LocalMedia) DriverInfoFragment.getSelectList(driverFragment).get(0)).getPath());
                    break;
            }
        }
    }
}
