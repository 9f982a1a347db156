/*
 * Builds a horizontal row in code: a label, then a centre text, a right text and an edit field
 * that share the rest of the width by equal weight. The label text and the field's visibility come
 * from the leftText and editable XML attributes, and the centre and right texts are shown or
 * hidden only when refresh is called.
 */
package com.example.ywt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ywt.R;

/**
 * 一行: 左侧标签、中间文字、右侧文字、输入框。布局里用 app:leftText 给标签文字,
 * app:editable="true" 时显示输入框(代码里建的行: getEditTextView().setVisibility(VISIBLE))。
 */
public class CustomInputView extends LinearLayout {

    public final TextView leftTextView;
    public final TextView centerTextView;
    public final TextView rightTextView;
    public final EditText editText;

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The styled attributes are read while the children are built and recycled once both
        // values are taken, so nothing later may read from a.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomInputView);
        leftTextView = new TextView(context);
        leftTextView.setText(a.getString(R.styleable.CustomInputView_leftText));
        leftTextView.setPadding(0, 0, 24, 0);
        centerTextView = new TextView(context);
        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.END);
        editText = new EditText(context);
        // editable defaults to false, so a row declared without it starts with the field GONE.
        editText.setVisibility(a.getBoolean(R.styleable.CustomInputView_editable, false) ? VISIBLE : GONE);
        a.recycle();
        addView(leftTextView);
        // Width 0 with weight 1 splits the leftover width among visible children, and a GONE child
        // takes no share; with the field hidden, the two texts get half each.
        addView(centerTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getEditTextView() {
        return editText;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getCtenterTextView() {
        return centerTextView;
    }

    /**
     * 改过文字后调用: 中间与右侧文字有内容才显示。
     */
    public void refresh() {
        // TextUtils.isEmpty treats null and empty text alike, so both hide the view.
        centerTextView.setVisibility(TextUtils.isEmpty(centerTextView.getText()) ? GONE : VISIBLE);
        rightTextView.setVisibility(TextUtils.isEmpty(rightTextView.getText()) ? GONE : VISIBLE);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    /**
     * Setting the text does not change visibility; refresh must follow for a hidden right text to
     * appear.
     */
    public void setRightTextViewText(String text) {
        rightTextView.setText(text);
    }
}
