/*
 * Shows a selectable text row with a check icon. Its label and initial selection come from XML
 * attributes, and setImgSelect toggles the icon afterwards.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotra.charge.R;

public class SelectItem extends FrameLayout {

    private ImageView selectIcon;
    private Context context;

    public SelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SelectItem);
        // Styleable position 1 is the label text and position 0 is the initial selected flag,
        // which defaults to false.
        String declare = array.getString(1);
        boolean select = array.getBoolean(0, false);
        array.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.select_item, this);
        TextView tv_declare = (TextView) view.findViewById(R.id.tv_declare);
        tv_declare.setText(declare);
        selectIcon = (ImageView) view.findViewById(R.id.img_select);
        // Initially unselected rows use INVISIBLE, which keeps the icon's space.
        selectIcon.setVisibility(select ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置图片的选中
     */
    public void setImgSelect(boolean visible){
        // Deselecting here uses GONE, which releases the icon's space. A row cleared through this
        // method can therefore lay out differently from one that started unselected.
        if (visible){
            selectIcon.setVisibility(VISIBLE);
        } else {
            selectIcon.setVisibility(GONE);
        }
    }
}
