/*
 * Result of status changes and car-driver updates. On success it closes the loading dialog, shows
 * the server's message and posts a MessageEvent. On failure it shows a message dialog.
 */
package app.common.core.listener;

import app.net.HttpCallback;
import app.util.ToastUtils;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 状态修改（撤销）与换车的结果：成功提示并刷新列表，失败弹出消息。
 */
public class DiaoDuUpdateStatusObserver extends HttpCallback<BaseResponse> {

    public final DiaoDuAdapter adapter;

    public DiaoDuUpdateStatusObserver(DiaoDuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        ThemeActivity.dismissLoading();
        ToastUtils.show(result.getMsg());
        // DiaoDuFragment reloads the list on this event.
        EventBus.getDefault().post(new MessageEvent());
    }

    @Override
    public void showError(String msg) {
        ThemeActivity.dismissLoading();
        // Called both for error messages and, through onError, with a fixed text, so the loading
        // dialog closes on failure paths as well.
        adapter.showMessageDialog("提示", msg);
    }

    @Override
    public void onError(Throwable e) {
        showError("加载失败");
    }
}
