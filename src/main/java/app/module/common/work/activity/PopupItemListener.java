package app.module.common.work.activity;

import android.widget.PopupWindow;

import app.util.FileOpenUtils;

import com.example.ywt.work.activity.ShopCarActivity;

/**
 * The picked 租车方式 becomes the lease type, and the total is priced by it.
 */
public class PopupItemListener implements FileOpenUtils.PopupSelectCallback {

    public final ShopCarActivity activity;

    public PopupItemListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(PopupWindow popupWindow, String value, int type) {
        activity.popupWindow = popupWindow;
        activity.leaseType = TitleRightClickListener.LEASE_TYPES.get(value);
        activity.calculateTotal();
    }
}
