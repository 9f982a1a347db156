/*
 * Builds a horizontal bar in code: a back arrow, a title that takes the remaining width, a menu
 * text and a right text button, the last two hidden until configured. setTitle makes the back
 * arrow finish the given activity, and the other setters fill and show the right-hand views and
 * attach their click handlers.
 */
package com.example.ywt.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏: 返回箭头(结束所在的 Activity)、标题、右侧菜单、右侧文字按钮。
 */
public class TitleBar extends LinearLayout {

    public final TextView backView;
    public final TextView titleView;
    public final TextView menuView;
    public final TextView rightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("〈");
        // Padding is in pixels and enlarges the arrow's view, and with it the area that takes the
        // tap.
        backView.setPadding(24, 0, 24, 0);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        menuView = new TextView(context);
        menuView.setVisibility(GONE);
        rightView = new TextView(context);
        rightView.setPadding(24, 0, 24, 0);
        rightView.setVisibility(GONE);
        addView(backView);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(menuView);
        addView(rightView);
    }

    public void setTitle(final Activity activity, String title) {
        titleView.setText(title);
        // Each call replaces the back listener, so the activity passed last is the one finished.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 同 setTitle, 并显示右侧文字按钮, 返回它由调用方设文字与点击。
     */
    public TextView setTitleWithRightText(Activity activity, String title) {
        setTitle(activity, title);
        rightView.setVisibility(VISIBLE);
        return rightView;
    }

    /**
     * 右侧菜单: 文字、是否显示、文字颜色资源、点击。
     */
    public void setRightMenu(String text, boolean show, int colorRes, OnClickListener listener) {
        menuView.setText(text);
        menuView.setVisibility(show ? VISIBLE : GONE);
        // colorRes must be a color resource id; getColor throws Resources.NotFoundException for an
        // unknown id.
        menuView.setTextColor(getResources().getColor(colorRes));
        menuView.setOnClickListener(listener);
    }

    /**
     * Unlike setTitleWithRightText, this also sets the text and the click handler, and leaves the
     * title and back arrow untouched.
     */
    public void setRightButton(String text, OnClickListener listener) {
        rightView.setText(text);
        rightView.setVisibility(VISIBLE);
        rightView.setOnClickListener(listener);
    }
}
