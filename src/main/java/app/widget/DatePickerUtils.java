package app.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 在 startDate 与 endDate("yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd")之间选日期,
 * 以 "yyyy-MM-dd HH:mm" 交给 DatePickCallback; 时刻沿用初选时间的时刻。
 */
public class DatePickerUtils {

    public interface DatePickCallback {
        void onDatePicked(String date);
    }

    public final Context context;
    public final DatePickCallback callback;
    public final String startDate;
    public final String endDate;

    public DatePickerUtils(Context context, DatePickCallback callback, String startDate, String endDate) {
        this.context = context;
        this.callback = callback;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void showSpecificTime(boolean show) {
    }

    /**
     * 滚轮是否循环; 这里用的系统日期对话框没有滚轮, 无可设置。
     */
    public void setIsLoop(boolean isLoop) {
    }

    /**
     * 以 time 为初选时间弹出。
     */
    public void show(String time) {
        final Calendar selected = toCalendar(time);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                selected.set(year, month, day);
                callback.onDatePicked(format(selected));
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(toCalendar(startDate).getTimeInMillis());
        dialog.getDatePicker().setMaxDate(toCalendar(endDate).getTimeInMillis());
        dialog.show();
    }

    public static Calendar toCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(DateUtils.dateToTimestamp(time, time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd")));
        return calendar;
    }

    public static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }
}
