/*
 * Shows a two-column text row whose left and right texts come from XML attributes. Setters later
 * change either text, optionally with a color parsed from a string, and getRightText reads back
 * the right text.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.charge.R;

public class TextStyleItem extends FrameLayout {
    private RelativeLayout root;
    private TextView leftView;
    private TextView rightView;
    private Context context;

    public TextStyleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Styleable position 0 is the left text and position 1 is the right text; missing
        // attributes yield null.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TextStyleItem);
        String left = array.getString(0);
        String right = array.getString(1);
        array.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.textstyle_item, this);
        // The root layout is stored in a field but nothing in this class reads it.
        root = (RelativeLayout)view.findViewById(R.id.rl_text_style);
        leftView = (TextView) view.findViewById(R.id.tvstyle_left);
        rightView = (TextView) view.findViewById(R.id.tvstyle_right);
        if (rightView != null) {
            rightView.setText(right);
        } else {
            rightView.setVisibility(GONE);
        }
        leftView.setText(left);
    }

    /**
     * 右字段文本更改
     */
    public void setRightText(String right){
        rightView.setText(right);
    }

    /**
     * 右字段文本和颜色更改
     */
    public void setRightTextColored(String right, String color) {
        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // on unknown input, which happens after the text is already set.
        rightView.setText(right);
        rightView.setTextColor(Color.parseColor(color));
    }

    /**
     * 左字段文本更改
     */
    public void setTvLeftColor(String left) {
        // Despite its name, this method changes only the left text; the color stays as it was.
        leftView.setText(left);
    }

    /**
     * 左字段文本和颜色更改
     */
    public void setLeftTextColored(String left, String color) {
        leftView.setText(left);
        leftView.setTextColor(Color.parseColor(color));
    }

    /**
     * 获取右字段的文本内容
     */
    public String getRightText(){
        // Returns the current text as a String, for example what setRightText last set.
        return rightView.getText().toString();
    }
}
