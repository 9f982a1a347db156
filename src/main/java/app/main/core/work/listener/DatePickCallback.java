package app.main.core.work.listener;

import android.widget.DatePicker;

import app.work.listener.DiaoDuDatePickedListener;

import com.example.ywt.work.fragment.DiaoDuFragment;

import java.util.Locale;

/**
 * The start date picked in DatePickerDialog; handled as the start date of DiaoDuDatePickedListener
 * (pickType 1), which expects "yyyy-MM-dd HH:mm", so the day starts at 00:00.
 */
public class DatePickCallback implements android.app.DatePickerDialog.OnDateSetListener {

    public final DiaoDuFragment fragment;

    public DatePickCallback(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d 00:00", year, month + 1, dayOfMonth);
        new DiaoDuDatePickedListener(fragment, 1).onDatePicked(date);
    }
}
