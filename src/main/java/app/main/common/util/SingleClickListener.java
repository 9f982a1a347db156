/*
 * Drops clicks that come less than 1000 ms after the last accepted click, counted for each
 * listener instance.
 */
package app.main.common.util;

import android.os.SystemClock;
import android.view.View;

/** 一秒内的重复点击只算一次 */
public abstract class SingleClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A lastClick of 0 lets the first click through. A click 500 ms later is ignored and
        // leaves lastClick unchanged. elapsedRealtime does not move when the wall clock is
        // changed.
        if (lastClick == 0 || now - lastClick >= 1000) {
            lastClick = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
