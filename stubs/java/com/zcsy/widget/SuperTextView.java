// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings row: a title on the left and a value on the right, each with an optional icon.
 * Layout attributes: android:text or sLeftTextString, sRightTextString, sLeftIconRes, sRightIconRes.
 */
public class SuperTextView extends RelativeLayout {
    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        leftView = new TextView(context);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setCompoundDrawablePadding(gap);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(Color.parseColor("#999999"));
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setCompoundDrawablePadding(gap);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("sLeftTextString".equals(name) || "text".equals(name)) {
                    leftView.setText(text(attrs, i));
                } else if ("sRightTextString".equals(name)) {
                    rightView.setText(text(attrs, i));
                } else if ("sLeftIconRes".equals(name)) {
                    leftView.setCompoundDrawablesWithIntrinsicBounds(attrs.getAttributeResourceValue(i, 0), 0, 0, 0);
                } else if ("sRightIconRes".equals(name)) {
                    rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, attrs.getAttributeResourceValue(i, 0), 0);
                }
            }
        }
    }

    /** A literal string, or the text of an @string reference. */
    private CharSequence text(AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        return res != 0 ? getResources().getText(res) : attrs.getAttributeValue(index);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightString(String text) {
        setRightText(text);
    }

    public void setValueText(String text) {
        setRightText(text);
    }
}
