package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.DatePickerUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    final List<String> picked = new ArrayList<>();

    @Test
    public void optionPopupHandsThePickedNameAndTypeToTheListenerSetAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileOpenUtils fileOpenUtils = new FileOpenUtils();
        FileOpenUtils.showOptionDialog(activity, DictUtils.toList(DictUtils.getAreas()), "用车区域", 3);
        fileOpenUtils.setOnOptionSelectListener(new FileOpenUtils.PopupSelectCallback() {
            @Override
            public void onSelect(PopupWindow popupWindow, String value, int type) {
                picked.add(value + "/" + type + "/" + popupWindow.isShowing());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) ((ViewGroup) FileOpenUtils.popupWindow.getContentView()).getChildAt(1);
        assertEquals(3, list.getChildCount());
        list.getChildAt(1).performClick();

        assertEquals("[市内/3/false]", picked.toString());
        assertFalse(FileOpenUtils.popupWindow.isShowing());
    }

    @Test
    public void datePickerStaysWithinItsRangeAndKeepsTheShownTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerUtils utils = new DatePickerUtils(activity, new DatePickerUtils.DatePickCallback() {
            @Override
            public void onDatePicked(String date) {
                picked.add(date);
            }
        }, "2024-03-05 08:30:00", "2050-01-01 00:00");
        utils.showSpecificTime(false);
        utils.setIsLoop(true);

        utils.show("2024-03-05 08:30:00");
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 2, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[2024-03-09 08:30]", picked.toString());
        assertEquals(DateUtils.parseTime("2024-03-05 08:30:00"), dialog.getDatePicker().getMinDate());
        assertEquals(DateUtils.parseTime("2050-01-01 00:00:00"), dialog.getDatePicker().getMaxDate());
    }
}
