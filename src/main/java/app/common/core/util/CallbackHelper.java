package app.common.core.util;

import app.common.core.listener.DiaoDuHelperCallback;

/**
 * Keeps the callback of the last bound row set.
 */
public class CallbackHelper {

    public DiaoDuHelperCallback callback;

    public void setCallback(DiaoDuHelperCallback callback) {
        this.callback = callback;
    }
}
