package app.common.core.listener;

import android.widget.TextView;

import app.net.HttpCallback;
import app.util.ToastUtils;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 出库（type 1）/ 入库（type 2）的结果：成功提示并刷新列表，失败弹出消息。
 */
public class DiaoDuSubmitDispatchObserver extends HttpCallback<BaseResponse> {

    public final DiaoDuAdapter adapter;
    public final int type;
    public final TextView textView;

    public DiaoDuSubmitDispatchObserver(DiaoDuAdapter adapter, int type, TextView textView) {
        this.adapter = adapter;
        this.type = type;
        this.textView = textView;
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
        adapter.showMessageDialog("提示", msg);
    }
}
