/*
 * Receives the list of notice types from a network call and passes it to the main activity's
 * home-page fragment; a failure shows its message as a toast.
 */
package b.d.b.i.a;

import app.net.HttpCallback;
import app.util.ToastUtils;

import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.GongGaoBean;

import java.util.List;

/**
 * Hands the notice types to the home tab.
 */
public class HomeDataCallback extends HttpCallback<BaseResponse<List<GongGaoBean>>> {

    public final MainActivity activity;

    public HomeDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse<List<GongGaoBean>> result) {
        // The data list is handed over unchecked, so an empty or null list reaches setNoticeTypes
        // as it came.
        activity.homePageFragment.setNoticeTypes(result.getData());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
