/*
 * Tests adding a driver through AddDriverActivity and its DriverInfoFragment, using a gateway that
 * TestSupport logs in as admin. The helper methods act as a user would. fill walks the form rows
 * in order, choose taps an entry in the popup list exposed as FileOpenUtils.popupWindow, date
 * confirms the latest DatePickerDialog, and photo answers the album request with a cache file.
 * After submit, the tests read the records the gateway stored under "drivers" and "images", along
 * with the latest toast. Submission runs asynchronously, so each check of the result waits through
 * until.
 */
package com.example.ywt.work.activity;

import static com.example.ywt.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileOpenUtils;
import app.work.listener.DriverInfoFragment;

import com.example.ywt.R;
import com.example.ywt.TestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ywt.view.CustomInputView;
import com.example.ywt.work.bean.PingTaiSelectBean;

import gateway.Gateway;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddDriverActivityTest {
    /**
     * Gateway from TestSupport.logIn; the tests read the records that submit stored from it.
     */
    Gateway g;
    AddDriverActivity activity;
    DriverInfoFragment f;

    @Before
    public void setUp() throws Exception {
        g = TestSupport.logIn();
        activity = Robolectric.setupActivity(AddDriverActivity.class);
        // The form's row views live in this fragment, so the helpers reach them through its fields
        // instead of the activity.
        f = (DriverInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_driver);
    }

    @Test
    public void addsDriverWithItsPhotos() throws Exception {
        fill(false);
        assertEquals("2010-05-20", f.licenseDate); // the expiry date picked after it is kept apart
        photo(0, "avatar.jpg", "a");
        photo(1, "license.jpg", "b");
        photo(2, "copy.jpg", "c");
        photo(3, "idcard.jpg", "d");
        activity.findViewById(R.id.btn_submit).performClick();
        // Submit runs off the test thread, so until polls until the first driver record lands.
        until(() -> !g.list("drivers").isEmpty());
        Map<String, Object> driver = g.list("drivers").get(0);
        assertEquals("张三", driver.get("name"));
        assertEquals("11010519491231002X", driver.get("licenseNumber"));
        assertEquals("1990-03-07", driver.get("birthday"));
        assertEquals("B2", driver.get("drivingType"));
        assertEquals("admin", driver.get("createBy"));
        assertTrue(driver.get("idCardUrl").toString().endsWith("idcard.jpg"));
        assertTrue(driver.get("licenseCopyUrl").toString().endsWith("copy.jpg"));
        // Each of the four photo rows uploads its own file, giving four entries in the images map.
        assertEquals(4, g.map("images").size());
        // The toast is read only after the activity finishes, because it appears at the end of the
        // successful chain.
        until(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingOrInvalidFieldStopsSubmitWithItsOwnToast() {
        // With check on, each row's own toast is asserted before that row is filled. The last row
        // is filled without another submit, so nothing is stored.
        fill(true);
        assertTrue(g.list("drivers").isEmpty());
    }

    @Test
    public void longTermHidesExpiryRow() {
        // Choosing yes hides the expiry row and writes a fixed far-off date into it; choosing no
        // shows the row again and clears that text.
        choose(f.longTermItem, "是");
        assertEquals(View.GONE, f.expireDateItem.getVisibility());
        assertEquals("2099-12-31", f.expireDateItem.getRightTextView().getText().toString());
        choose(f.longTermItem, "否");
        assertEquals(View.VISIBLE, f.expireDateItem.getVisibility());
        assertEquals("", f.expireDateItem.getRightTextView().getText().toString());
    }

    @Test
    public void failedUploadStopsTheChainWithServerMessage() throws Exception {
        fill(false);
        photo(0, "avatar.jpg", "a");
        // Empty content writes a zero-length file, which the gateway refuses. Nothing reaches
        // images or drivers, even though the avatar was valid.
        photo(3, "empty.jpg", "");
        activity.findViewById(R.id.btn_submit).performClick();
        until(() -> "上传的图片为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(g.map("images").isEmpty());
        assertTrue(g.list("drivers").isEmpty());
        // The waiting dialog opened by submit has to be closed on failure too.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    // 依次填写各行；check 时每填一行前先提交，看到这一行自己的提示
    void fill(boolean check) {
        // Each step first expects the toast for the row that is still empty, then fills that row.
        step(check, "姓名必填", () -> f.nameItem.getEditTextView().setText("张三"));
        step(check, "性别必填", () -> choose(f.sexItem, "男"));
        step(check, "请填写出生日期", () -> date(f.birthdayItem, 1990, 3, 7));
        step(check, "请填写入职日期", () -> date(f.entryDateItem, 2015, 6, 1));
        // The two license-number steps work as a pair. This one fills a wrong number; the next
        // submit then repeats the same toast before the accepted number is entered.
        step(check, "请填写正确驾驶证号", () -> f.licenseNumberItem.getEditTextView().setText("110105194912310021"));
        step(check, "请填写正确驾驶证号", () -> f.licenseNumberItem.getEditTextView().setText("11010519491231002X"));
        step(check, "请选择政治面貌", () -> choose(f.politicalStatusItem, "群众"));
        // The phone rows use the same pattern: a number the validation rejects, then one it
        // accepts, each checked with the same toast.
        step(check, "请填写正确手机号码", () -> f.phoneItem.getEditTextView().setText("12800138000"));
        step(check, "请填写正确手机号码", () -> f.phoneItem.getEditTextView().setText("13800138000"));
        step(check, "请选择是否在编", () -> choose(f.inStaffItem, "是"));
        step(check, "请选择准驾类型", () -> choose(f.drivingTypeItem, "B2"));
        step(check, "请填写正确的档案号", () -> f.archiveNumberItem.getEditTextView().setText("130200001"));
        step(check, "请填写熟练驾驶日期", () -> date(f.skilledDateItem, 2012, 1, 1));
        step(check, "请填写初次领证日期", () -> date(f.firstLicenseDateItem, 2010, 5, 20));
        step(check, "请填写驾驶证是否长期", () -> choose(f.longTermItem, "否"));
        // The expiry date is picked after the first-license date; the first test checks that
        // licenseDate still holds the earlier date.
        step(check, "请填写驾驶证到期日期", () -> date(f.expireDateItem, 2030, 5, 20));
        step(check, "请选择驾驶员状态", () -> choose(f.driverStateItem, "正常"));
    }

    void step(boolean check, String toast, Runnable fill) {
        // Submitting before this row is filled makes its message the latest toast.
        if (check) {
            activity.findViewById(R.id.btn_submit).performClick();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        fill.run();
    }

    void choose(CustomInputView item, String value) {
        item.performClick();
        // The popup list appears only after the main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 of the popup content is the list. A row view is tapped at the same index as its
        // data row, which holds only while every row is laid out without scrolling.
        RecyclerView list = (RecyclerView) ((ViewGroup) FileOpenUtils.popupWindow.getContentView()).getChildAt(1);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(((PingTaiSelectBean) rows.get(i)).getTitle())) {
                list.getChildAt(i).performClick();
            }
        }
    }

    void date(CustomInputView item, int year, int month, int day) {
        item.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so month 3 is passed as 2.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's listener write the date into the row before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 点照片行打开相册，再以选中的文件答复
    void photo(int row, String name, String content) throws Exception {
        // The file goes in the app cache dir; an empty content string gives a zero-byte file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        ((ViewGroup) activity.findViewById(R.id.ll_driver_rows)).getChildAt(16 + row).performClick();
        // Photo rows sit at children 16 and up of ll_driver_rows, so row 2 is child 18. The click
        // above started the album picker for a result, which is answered here with RESULT_OK and
        // the file's Uri.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
