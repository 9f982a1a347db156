/*
 * Result of a check-out or check-in request. It is handled exactly as DiaoDuUpdateStatusObserver
 * handles a status change, and only the adapter is kept.
 */
package app.common.core.listener;

import android.widget.TextView;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * 出库（type 1）/ 入库（type 2）的结果：与状态修改相同，成功提示并刷新列表，失败弹出消息。
 */
public class DiaoDuSubmitDispatchObserver extends DiaoDuUpdateStatusObserver {

    public DiaoDuSubmitDispatchObserver(DiaoDuAdapter adapter, int type, TextView textView) {
        super(adapter);
    }
}
