/*
 * Handles the push-id upload result: success only logs the activity's pushRegId, failure shows a
 * toast, and neither outcome changes the login flow.
 */
package b.d.b.i.a;

import app.net.HttpCallback;
import app.util.Logger;
import app.util.ToastUtils;

import com.example.ywt.work.activity.LoginActivity;
import com.example.ywt.work.bean.BaseResponse;

/** 上传推送 id 的结果 */
public class UploadPushCallback extends HttpCallback<BaseResponse> {
    public final LoginActivity activity;

    public UploadPushCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        Logger.log("推送id已保存 " + activity.pushRegId);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
