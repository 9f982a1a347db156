package com.example.ywt.utils;

/**
 * Carries the dispatch screen's dialog callback to the adapter that owns the dialogs.
 */
public class DialogUtils {

    public DialogCallback listener;

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    public interface DialogCallback {
    }
}
