/*
 * Continues the photo upload chain after an ID card upload. On a 200 response it saves the
 * returned URL as idCardUrl and starts the next pending upload, or submits the driver when none
 * remain. An error dismisses loading and shows the message.
 */
package app.work.listener;

import app.net.HttpCallback;
import app.base.BaseFragment;
import app.util.ToastUtils;

import com.example.ywt.work.bean.ImagUploadBean;

public class UploadImageCallback extends HttpCallback<ImagUploadBean> {

    public final DriverInfoFragment driverFragment;

    public UploadImageCallback(DriverInfoFragment driverFragment) {
        this.driverFragment = driverFragment;
    }

    @Override
    public void onSuccess(ImagUploadBean imagUploadBean) {
        // Only code 200 continues the chain; any other code starts no further upload or submit.
        if (imagUploadBean.getCode() == 200) {
            // Only element 0 of the returned data list is kept as the ID card URL.
            driverFragment.idCardUrl = imagUploadBean.getData().get(0);
            // The avatar, license and license copy paths are checked in the same order
            // AddDriverSubmitListener uses. For example, with only the license copy pending,
            // uploadLicenseCopy runs next.
            if (!DriverInfoFragment.getAvatarPath(driverFragment).equals("")) {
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
    public void showError(String error) {
        BaseFragment.dismissLoading();
        ToastUtils.show(error);
    }
}
