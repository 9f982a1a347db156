/*
 * Click handler on the main screen that starts ZuLinActivity on top of it; the main activity is
 * not finished, so back returns to it.
 */
package b.d.b.i.a;

import android.content.Intent;
import android.view.View;

import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.activity.ZuLinActivity;

/**
 * Opens the dispatch screen.
 */
public class ZulinClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ZulinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ZuLinActivity.class));
    }
}
