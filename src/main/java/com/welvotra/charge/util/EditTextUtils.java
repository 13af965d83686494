/*
 * Sets an EditText to masked text input with two filters: one drops every character outside ASCII
 * letters and digits, then a length filter caps the result at 18.
 */
package com.welvotra.charge.util;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框设置
 */
public class EditTextUtils {
    /** 密码最长 18 位 */
    private static final int PASSWORD_MAX_LENGTH = 18;

    /**
     * 密码输入：隐藏输入内容，只接受字母和数字，最多 18 位
     */
    public static void setupPasswordInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Filters run in array order, so stripped characters never count toward the 18.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Example: pasting "ab-c" keeps "abc"; full-width digits and accented letters
                    // are dropped.
                    if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed.
                return kept.length() == end - start ? null : kept;
            }
        }, new InputFilter.LengthFilter(PASSWORD_MAX_LENGTH)});
    }
}
