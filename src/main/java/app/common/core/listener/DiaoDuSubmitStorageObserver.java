/*
 * Runs after the check-in details are saved. It opens the fee dialog for the same dispatch by
 * looking the row up by id in the adapter's current data. On error it closes the loading dialog
 * and shows a message.
 */
package app.common.core.listener;

import android.widget.TextView;

import app.net.HttpCallback;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.DiaoDuBean2;

/**
 * 入库信息已保存：接着填写费用（showEditDialog）。
 */
public class DiaoDuSubmitStorageObserver extends HttpCallback<BaseResponse> {

    public final DiaoDuAdapter adapter;
    public final String id;
    public final TextView textView;

    public DiaoDuSubmitStorageObserver(DiaoDuAdapter adapter, String id, TextView textView) {
        this.adapter = adapter;
        this.id = id;
        this.textView = textView;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        ThemeActivity.dismissLoading();
        // Each row whose id equals the saved id opens the dialog with its own plate. If the row is
        // no longer in the list, no dialog opens.
        for (DiaoDuBean2.DataBean item : adapter.getData()) {
            if (item.getId().equals(id)) {
                adapter.showEditDialog(item.getCarPlateNum(), id, textView);
            }
        }
    }

    @Override
    public void showError(String msg) {
        ThemeActivity.dismissLoading();
        adapter.showMessageDialog("提示", msg);
    }

    @Override
    public void onError(Throwable e) {
        showError("加载失败");
    }
}
