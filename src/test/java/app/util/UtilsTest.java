/*
 * Checks three utilities under Robolectric. SpUtils must keep each value's type and clear one
 * named preference file without touching its own store. RoleUtils must match roles and
 * comma-separated permissions as whole entries. DateUtils must turn date strings into epoch
 * milliseconds.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void valuesKeepTheirTypeAndNamedStoresClearAlone() {
        SpUtils.put("state", Integer.valueOf(1));
        SpUtils.put("companyId", "5");
        assertEquals(1, (int) SpUtils.get("state", 0));
        // A key that was never written returns the supplied default, 0.
        assertEquals(0, (int) SpUtils.get("specDispatch", 0));
        assertEquals("5", SpUtils.get("companyId", ""));

        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("driver", Context.MODE_PRIVATE).edit().putString("a", "b").commit();
        // Clearing the driver file removes its key, while companyId, written through SpUtils,
        // survives.
        SpUtils.clear(context, "driver");
        assertFalse(context.getSharedPreferences("driver", Context.MODE_PRIVATE).contains("a"));
        assertEquals("5", SpUtils.get("companyId", ""));
    }

    @Test
    public void rolesAndPermissionsMatchWholeEntries() {
        assertFalse(RoleUtils.isSelfDispatchManager());
        SpUtils.put("roles", "dispatch_self");
        SpUtils.put("permissions", "dis_dispatchSelf_carOut,dis_dispatchSelf_fix");
        assertTrue(RoleUtils.isSelfDispatchManager());
        assertFalse(RoleUtils.isUnifiedDispatchManager());
        assertTrue(RoleUtils.hasPermission("dis_dispatchSelf_fix"));
        // dis_dispatchSelf_car is a prefix of a granted entry and still must not match, because
        // only whole comma-separated items count.
        assertFalse(RoleUtils.hasPermission("dis_dispatchSelf_car"));
        assertFalse(RoleUtils.hasPermission("dis_dispatchPlatform_carOut"));
    }

    @Test
    public void datesParseToMillis() {
        // The short form 2024-3-5 is read as midnight, so it lies ten hours before 10:00 on the
        // same day.
        assertEquals(10 * 3600_000L, DateUtils.parseTime("2024-03-05 10:00:00") - DateUtils.parseTime("2024-3-5"));
        long duration = Long.parseLong(DateUtils.dateToTimestamp("2024-03-05 11:30:00", ""))
                - Long.parseLong(DateUtils.dateToTimestamp("2024-03-05 10:00:00", ""));
        // 11:30 minus 10:00 is 90 minutes, and 90 × 60 000 gives 5 400 000 ms.
        assertEquals(5400000L, duration);
        try {
            // A slash-separated date must be rejected with IllegalArgumentException; reaching the
            // next line fails the test.
            DateUtils.dateToTimestamp("2024/03/05", "");
            throw new AssertionError("no exception");
        } catch (IllegalArgumentException expected) {
        }
    }
}
