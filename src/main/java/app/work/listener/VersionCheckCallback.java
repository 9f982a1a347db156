/*
 * Compares the server's latest version code with the installed one. If the installed code is
 * lower, it opens the fragment's update dialog with the content, type, download URL and version
 * code; otherwise it shows a toast saying the app is already current.
 */
package app.work.listener;

import app.net.HttpCallback;
import app.util.PermissionManager;
import app.util.ToastUtils;

import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.VersonMessageBean;
import com.example.ywt.work.fragment.MyFragment2;

public class VersionCheckCallback extends HttpCallback<BaseResponse<VersonMessageBean>> {

    public final MyFragment2 fragment;

    public VersionCheckCallback(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse<VersonMessageBean> requestBean) {
        int versionCode = requestBean.getData().getVersionCode();// 最新版本号
        String url = requestBean.getData().getUrl(); // 下载APK地址
        int type = requestBean.getData().getType();
        String content = requestBean.getData().getContent();
        // The test is strictly less than, so an equal installed code, such as 5 against a server
        // code of 5, counts as up to date and only the toast appears.
        if (PermissionManager.getVersionCode(fragment.getActivity()) < versionCode) {
            MyFragment2.getUpdateHelper(fragment).showUpdateDialog(fragment.getActivity(), content, type, url, versionCode);

        } else {
            ToastUtils.show("已经是最新版本");
        }
    }

    @Override
    public void showError(String error) {
        // Errors only show a toast; no dialog opens.
        ToastUtils.show(error);
    }
}
