/*
 * Shows a two-part form row with left and right text, plus an optional right-side image. The
 * initial texts and the image flag come from XML attributes when the view is inflated. Setters
 * change the text or the left color later, and getRightText reads back the right text as a String.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotra.charge.R;

public class ErrorReportItem extends FrameLayout {
    private TextView leftView;
    private TextView rightView;
    private Context context;

    public ErrorReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Values are read by position in the ErrorReportItem styleable: index 0 is the left text,
        // index 2 is the right text and index 1 is the image flag. A missing string attribute
        // yields null.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ErrorReportItem);
        String left = array.getString(0);
        String right = array.getString(2);
        boolean drawableRight = array.getBoolean(1, false);
        array.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.errreport_item, this);
        leftView = (TextView) view.findViewById(R.id.tv_err);
        rightView = (TextView) view.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_right);
        // INVISIBLE rather than GONE keeps the image's space, so row layouts line up whether or
        // not the image shows.
        imageView.setVisibility(drawableRight ? View.VISIBLE : View.INVISIBLE);
        if (rightView != null) {
            rightView.setText(right);
        } else {
            rightView.setVisibility(View.GONE);
        }
        leftView.setText(left);
    }

    /**
     * 设置左字段
     */
    public void setLeftText(String text){
        leftView.setText(text);
    }

    /**
     * 设置左字段颜色
     */
    public void setLeftColor(String color){
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // an unknown string.
        leftView.setTextColor(Color.parseColor(color));
    }

    /**
     * 设置右字段
     */
    public void setRightText(String text){
        rightView.setText(text);
    }

    /**
     * 设置左字段默认颜色
     */
    public void resetLeftColor(){
        // Restores the grey that this class treats as the default left color.
        leftView.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * 获取右字段
     */
    public String getRightText(){
        return rightView.getText().toString();
    }
}
