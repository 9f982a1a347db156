/*
 * Keeps one process-wide registry of RxJava Disposables, grouped by a string tag.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** 按标识登记订阅 */
public class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();
    private final Map<String, List<Disposable>> subscriptions = new HashMap<>();

    public static ErrorReporter getInstance() {
        return instance;
    }

    /**
     * Synchronized because every caller shares one map. Tags are compared by toString, so a String
     * and a StringBuilder with the same text share one list.
     */
    public synchronized void add(CharSequence tag, Disposable d) {
        String key = tag.toString();
        if (!subscriptions.containsKey(key)) {
            subscriptions.put(key, new ArrayList<>());
        }
        subscriptions.get(key).add(d);
    }
}
