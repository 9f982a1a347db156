/*
 * Confirm on the check-in dialog. It closes the dialog and hands submitStorage the car and
 * dispatch ids, the plate, the button, and the fuel, mileage and location inputs as typed.
 */
package app.common.core.listener;

import android.view.View;
import android.widget.TextView;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * 入库信息弹窗的确定：提交里程、油量和停放位置。
 */
public class DiaoDuStorageConfirmListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;
    public final String carId;
    public final String carPlateNumber;
    public final TextView textView;
    public final String id;

    public DiaoDuStorageConfirmListener(DiaoDuAdapter adapter, String carId, String carPlateNumber, TextView textView, String id) {
        this.adapter = adapter;
        this.carId = carId;
        this.carPlateNumber = carPlateNumber;
        this.textView = textView;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        adapter.storageDialog.dismiss();
        // Passed in the order fuel gauge, mileage, location. The inputs are read after the dialog
        // is dismissed, and empty fields arrive as empty strings.
        adapter.submitStorage(carId, carPlateNumber,
                adapter.fuelGaugeInput.getEditTextView().getText().toString(),
                adapter.mileageInput.getEditTextView().getText().toString(),
                adapter.currentPathInput.getEditTextView().getText().toString(), textView, id);
    }
}
