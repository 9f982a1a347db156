/*
 * Receives the parking-location query result and shows it in the adapter's location dialog, titled
 * with the plate passed in. On error it closes the loading dialog and shows a message instead.
 */
package app.common.core.listener;

import app.net.HttpCallback;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.SelectCarLocationBean;

/**
 * 停放位置查询结果，以车牌为标题显示。
 */
public class DiaoDuQueryCarObserver extends HttpCallback<BaseResponse<SelectCarLocationBean>> {

    public final DiaoDuAdapter adapter;
    /**
     * Kept from the caller because the response carries no title of its own and is shown under
     * this plate.
     */
    public final String carNum;

    public DiaoDuQueryCarObserver(DiaoDuAdapter adapter, String carNum) {
        this.adapter = adapter;
        this.carNum = carNum;
    }

    @Override
    public void onSuccess(BaseResponse<SelectCarLocationBean> result) {
        ThemeActivity.dismissLoading();
        adapter.showLocationDialog(carNum, result.getData());
    }

    @Override
    public void showError(String msg) {
        ThemeActivity.dismissLoading();
        adapter.showMessageDialog("提示", msg);
    }

    @Override
    public void onError(Throwable e) {
        // Failures reuse showError with a fixed text, so the loading dialog closes on every path.
        showError("加载失败");
    }
}
