package app.common.core.listener;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * The adapter whose rows were bound last, kept by its CallbackHelper.
 */
public class DiaoDuHelperCallback {

    public final DiaoDuAdapter adapter;

    public DiaoDuHelperCallback(DiaoDuAdapter adapter) {
        this.adapter = adapter;
    }
}
