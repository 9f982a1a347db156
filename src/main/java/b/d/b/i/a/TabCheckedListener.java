package b.d.b.i.a;

import android.widget.RadioGroup;

import com.example.ywt.work.activity.MainActivity;

/**
 * Shows the fragment of the checked tab and hides the other three.
 */
public class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;

    public TabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A new transaction each time: the one in initView is already committed.
        activity.transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < activity.fragmentMap.size(); i++) {
            if (activity.fragmentMap.keyAt(i) == checkedId) {
                activity.transaction.show(activity.fragmentMap.valueAt(i));
            } else {
                activity.transaction.hide(activity.fragmentMap.valueAt(i));
            }
        }
        activity.transaction.commit();
    }
}
