/*
 * Takes a picked date string and writes its date part into one of five DriverInfoFragment rows and
 * the matching public field, chosen by the pickType fixed at construction.
 */
package app.work.listener;

import app.widget.DatePickerUtils;

public class DatePickerListener implements DatePickerUtils.DatePickCallback {

    public final DriverInfoFragment driverFragment;
    public final int pickType;
    /**
     * Holds the most recently trimmed date and stays null until the first pick.
     */
    public String string;

    public DatePickerListener(DriverInfoFragment driverFragment, int pickType) {
        this.driverFragment = driverFragment;
        this.pickType = pickType;
    }

    @Override
    public void onDatePicked(String date) {
        // Keeps only the first 10 characters, so a picked string shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        string = date.substring(0, 10);
        // pickType 1 is birthday, 2 entry date, 3 expiry, 4 first license date and 5 skilled date;
        // any other value updates only string.
        if (pickType == 1) {
            DriverInfoFragment.getBirthdayItem(driverFragment).getRightTextView().setText(string);
            driverFragment.birthday = string;
        } else if (pickType == 2) {
            DriverInfoFragment.getEntryDateItem(driverFragment).getRightTextView().setText(string);
            driverFragment.entryDate = string;
        } else if (pickType == 3) {
            driverFragment.expireDate = string;
            DriverInfoFragment.getExpireDateItem(driverFragment).getRightTextView().setText(string);
        } else if (pickType == 4) {
            driverFragment.licenseDate = string;
            DriverInfoFragment.getFirstLicenseDateItem(driverFragment).getRightTextView().setText(string);
        } else if (pickType == 5) {
            driverFragment.skilledDate = string;
            DriverInfoFragment.getSkilledDateItem(driverFragment).getRightTextView().setText(string);
        }
    }
}
