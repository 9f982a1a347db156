/*
 * A debounced click delegate for the version row: rapid repeat clicks are dropped, and each
 * accepted click is forwarded to the fragment's shared handler.
 */
package app.work.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.example.ywt.work.fragment.MyFragment2;
import com.example.ywt.work.fragment.MyFragment2$$ViewBinder;

public class VersionRowClickDelegate extends DebouncingOnClickListener {
    public final MyFragment2$$ViewBinder binder;
    public final MyFragment2 fragment;

    public VersionRowClickDelegate(MyFragment2$$ViewBinder binder, MyFragment2 fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed so MyFragment2.onClick can tell this row apart from the others.
        fragment.onClick(view);
    }
}
