/*
 * Base for fragments. It builds the view from getLayoutId(), binds its views, and registers the
 * fragment with the event bus when the fragment has public @Subscribe methods. It then calls
 * initView and initData, in that order. A one-time lazy load runs the first time the fragment is
 * resumed while visible, or the first time it is shown after being hidden. Loading dialogs and
 * stream lifecycle binding are handed on to ThemeActivity and RxFragment.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ywt.base.ThemeActivity;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

public abstract class BaseFragment extends RxFragment {
    /**
     * Set on the first lazy load and never cleared, so onLazyLoad runs at most once per fragment
     * instance.
     */
    private boolean loaded;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /** 第一次显示时调用一次 */
    public void onLazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // getMethods lists only public methods, inherited ones included. One match is enough, and
        // the break keeps register from being called twice.
        for (Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment added hidden is resumed too; this check defers its load until onHiddenChanged
        // reports it shown.
        if (!isHidden()) lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) lazyLoad();
    }

    /**
     * Both onResume and onHiddenChanged may call this, so the flag decides that only the first
     * visible moment triggers onLazyLoad.
     */
    private void lazyLoad() {
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    public static void showLoading(Context context) {
        ThemeActivity.showLoading(context);
    }

    public static void dismissLoading() {
        ThemeActivity.dismissLoading();
    }
}
