/*
 * Implements DialogUtils.DialogCallback and holds the DiaoDuFragment passed in at construction.
 */
package app.work.listener;

import com.example.ywt.utils.DialogUtils;
import com.example.ywt.work.fragment.DiaoDuFragment;

public class DiaoDuDialogListener implements DialogUtils.DialogCallback {

    public final DiaoDuFragment fragment;

    public DiaoDuDialogListener(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }
}
