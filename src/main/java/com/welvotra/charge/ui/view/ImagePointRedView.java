/*
 * Wraps an image layout with a red dot whose visibility follows the unread state reported by the
 * shared NoticeManager. refreshVisibility syncs the dot with that state. hide calls markRead on
 * the manager, then hides the dot.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvotra.charge.R;
import com.welvotra.charge.common.widget.NoticeManager;

public class ImagePointRedView extends FrameLayout {

    private ImageView redPoint;
    private Context context;

    public ImagePointRedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.img_pointred_view, this);
        redPoint = ButterKnife.findById(view, R.id.point_red);
    }

    /**
     *  对界面的刷新
     */
    public void refreshVisibility() {
        // The dot is shown whenever hasUnread returns true and is hidden only when it returns
        // false.
        NoticeManager instance = NoticeManager.getInstance();
        boolean isShow = instance.hasUnread();
        if (!isShow && redPoint != null) {
            redPoint.setVisibility(View.GONE);
        } else {
            redPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将红点隐藏
     */
    public void hide() {
        // markRead is called before hiding, so a later refreshVisibility sees whatever state
        // markRead leaves.
        NoticeManager.getInstance().markRead();
        redPoint.setVisibility(View.GONE);
    }
}
