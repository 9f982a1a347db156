/*
 * Trims an input so it keeps at most integerDigits digits before the point and fractionDigits
 * after it; extra characters are deleted from the Editable.
 */
package app.common.core.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Limits a number input to integerDigits digits before the point and fractionDigits after it,
 * dropping what is typed beyond.
 */
public class DecimalTextWatcher implements TextWatcher {

    public final int integerDigits;
    public final int fractionDigits;

    public DecimalTextWatcher(int integerDigits, int fractionDigits) {
        this.integerDigits = integerDigits;
        this.fractionDigits = fractionDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        // Without a point, the whole text counts as the integer part: "12345" with a limit of 3
        // becomes "123".
        int integerEnd = point < 0 ? text.length() : point;
        // Each pass makes at most one cut, and editing s runs the watcher again. With limits 3 and
        // 2, "1234.567" becomes "123.567" and then "123.56".
        if (integerEnd > integerDigits) {
            s.delete(integerDigits, integerEnd);
        } else if (point >= 0 && text.length() - point - 1 > fractionDigits) {
            s.delete(point + 1 + fractionDigits, text.length());
        }
    }
}
