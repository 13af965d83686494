/*
 * Displays a notification row with an icon, a title, a time and content. The initial values come
 * from XML attributes. setTvTime converts a seconds timestamp into a formatted time, setTvContent
 * replaces the content text, and setOnItemClick attaches a click handler to the inner row layout.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.DateUtils;

public class NotifyItem extends FrameLayout {
    LinearLayout layout;
    ImageView icon;
    TextView timeView;
    TextView contentView;
    private Context context;

    public NotifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }


    private void initAttributes(AttributeSet attrs) {
        // Styleable positions: 0 is the icon drawable, 3 is the title, 2 is the time and 1 is the
        // content; missing entries yield null.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NotifyItem);
        Drawable img_notify = array.getDrawable(0);
        String tvNotifyTitle = array.getString(3);
        String tvNotifyTime = array.getString(2);
        String tvNotifyContent = array.getString(1);
        array.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.notify_item, this);
        this.layout = (LinearLayout)view.findViewById(R.id.rl_notify);
        this.icon = (ImageView) view.findViewById(R.id.img_notify);
        // The title view is not stored in a field, so the title set here cannot be changed after
        // construction.
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        this.timeView = (TextView) view.findViewById(R.id.tv_time);
        this.contentView = (TextView) view.findViewById(R.id.tv_content);
        this.icon.setImageDrawable(img_notify);
        title.setText(tvNotifyTitle);
        timeView.setText(tvNotifyTime);
        contentView.setText(tvNotifyContent);
    }

    public void setTvTime(String content){
        // Null or empty input clears the time. Otherwise, for example, "1500" becomes 1500000 ms
        // before DateUtils.formatTime is called. A non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        if (TextUtils.isEmpty(content)){
            timeView.setText("");
        } else {
            // content is a timestamp in seconds
            timeView.setText(DateUtils.formatTime(Long.parseLong(content) * 1000L));
        }
    }

    public void setTvContent(String content){
        contentView.setText(content);
    }

    /**
     * 添加点击事件
     */
    public void setOnItemClick(View.OnClickListener l){
        // The handler goes on the inner layout, not on this FrameLayout, so only touches inside
        // that layout trigger it.
        bindClick(this.layout, l);
    }

    private void bindClick(View view, View.OnClickListener l){
        // A null listener is ignored, so an earlier handler cannot be cleared through this method.
        if (view != null && l != null){
            view.setOnClickListener(l);
        }
    }
}
