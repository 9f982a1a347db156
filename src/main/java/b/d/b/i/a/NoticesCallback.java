/*
 * Fetches a notice for the main screen and shows it in a dialog titled 通知 only when it carries
 * text; failures become toasts.
 */
package b.d.b.i.a;

import app.net.HttpCallback;
import app.util.ToastUtils;

import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.VersonMessageBean;

/**
 * Shows the notice in the message dialog when it has content; the notice's type is the dialog's
 * status.
 */
public class NoticesCallback extends HttpCallback<BaseResponse<VersonMessageBean>> {

    public final MainActivity activity;

    public NoticesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse<VersonMessageBean> result) {
        VersonMessageBean notice = result.getData();
        // Null data, null content and an empty string all show nothing, so a missing notice stays
        // silent instead of opening an empty dialog.
        if (notice != null && notice.getContent() != null && !notice.getContent().isEmpty()) {
            activity.showCallPhoneDialog5(activity, "通知", notice.getContent(), notice.getType());
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
