package com.dradenia.bluecar.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * <p>描述：限制小数位数：小数点后最多 digits 位</p>
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int mDigits;

    public DecimalDigitsInputFilter(int digits) {
        mDigits = digits;
    }

    /**
     * Refuses an edit whose result has more than digits characters after the decimal point; the
     * text then stays as it was.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > mDigits) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
