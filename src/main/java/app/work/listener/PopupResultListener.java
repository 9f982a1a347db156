/*
 * Applies a value chosen from a selection popup to one of seven DriverInfoFragment rows, picked by
 * type 1 to 7, after recording the popup window on the fragment. Type 7, the long-term license
 * choice, also stores its dictionary code and shows or hides the expiry row.
 */
package app.work.listener;

import android.view.View;
import android.widget.PopupWindow;

import app.util.DictUtils;
import app.util.FileOpenUtils;

public class PopupResultListener implements FileOpenUtils.PopupSelectCallback {

    public final DriverInfoFragment driverFragment;

    public PopupResultListener(DriverInfoFragment driverFragment) {
        this.driverFragment = driverFragment;
    }

    @Override
    public void onSelect(PopupWindow popupWindow, String value, int type) {

        // The window is stored for every type, including values outside 1 to 7, before any row
        // changes.
        DriverInfoFragment.setPopupWindow(driverFragment, popupWindow);
        if (type == 1) {
            DriverInfoFragment.getSexItem(driverFragment).getRightTextView().setText(value);
        } else if (type == 2) {
            DriverInfoFragment.getPoliticalStatusItem(driverFragment).getRightTextView().setText(value);
        } else if (type == 3) {
            DriverInfoFragment.getInStaffItem(driverFragment).getRightTextView().setText(value);
        } else if (type == 4) {
            DriverInfoFragment.getDrivingTypeItem(driverFragment).getRightTextView().setText(value);
        } else if (type == 5) {
            DriverInfoFragment.getOtherOptionItem(driverFragment).getRightTextView().setText(value);
        } else if (type == 6) {
            DriverInfoFragment.getDriverStateItem(driverFragment).getRightTextView().setText(value);
        } else if (type == 7) {
            DriverInfoFragment.getLongTermItem(driverFragment).getRightTextView().setText(value);

            // The value must be a key in DictUtils.getYesNoMap(); otherwise get returns null and
            // toString throws NullPointerException.
            driverFragment.longTermCode = DictUtils.getYesNoMap().get(value).toString();
            // Choosing 是 hides the expiry row and fills it with a fixed far-future date, which
            // satisfies the non-empty expiry check in AddDriverSubmitListener. Any other choice
            // shows the row and blanks it, so the user must pick a date.
            if (value.equals("是")) {
                DriverInfoFragment.getExpireDateItem(driverFragment).setVisibility(View.GONE);
                DriverInfoFragment.getExpireDateItem(driverFragment).getRightTextView().setText("2099-12-31");
            } else {
                DriverInfoFragment.getExpireDateItem(driverFragment).setVisibility(View.VISIBLE);
                DriverInfoFragment.getExpireDateItem(driverFragment).getRightTextView().setText("");
            }
        }
    }
}
