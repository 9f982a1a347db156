/*
 * Wraps the platform date dialog so that its picker stays between two yyyy-MM-dd dates, each taken
 * at local midnight.
 */
package app.picker.dialog;

import android.app.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A date dialog limited to [minDate, maxDate] (both yyyy-MM-dd).
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    public DatePickerDialog(Activity activity, String minDate, String maxDate) {
        // This Context-only constructor opens on today's date and needs API 24 or later.
        super(activity);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            getDatePicker().setMinDate(sdf.parse(minDate).getTime());
            getDatePicker().setMaxDate(sdf.parse(maxDate).getTime());
        } catch (ParseException e) {
            // A bad date is only logged. If minDate parsed but maxDate did not, only the lower
            // bound applies.
            e.printStackTrace();
        }
    }

    public void setOnDateSelectedListener(OnDateSetListener listener) {
        // This replaces any listener set earlier.
        setOnDateSetListener(listener);
    }
}
