/*
 * Confirm on the fee dialog. The four inputs are copied as text into adapter fields; then the
 * dialog closes and submitDispatch runs with type 2 for the dispatch id.
 */
package app.common.core.listener;

import android.view.View;
import android.widget.TextView;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * 费用弹窗的确定：记下费用和里程，入库提交（type 2）。
 */
public class DiaoDuEditConfirmListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;
    public final String id;
    public final TextView textView;

    public DiaoDuEditConfirmListener(DiaoDuAdapter adapter, String id, TextView textView) {
        this.adapter = adapter;
        this.id = id;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The fields are filled before submitDispatch is called. Text is taken as typed, so an
        // empty input is stored as an empty string.
        adapter.bridgeFee = adapter.bridgeFeeInput.getEditTextView().getText().toString();
        adapter.mileage = adapter.mileageEditInput.getEditTextView().getText().toString();
        adapter.fuelFee = adapter.fuelFeeInput.getEditTextView().getText().toString();
        adapter.oilNumber = adapter.oilNumberInput.getEditTextView().getText().toString();
        adapter.editDialog.dismiss();
        adapter.submitDispatch(2, id, textView);
    }
}
