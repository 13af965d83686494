/*
 * Wraps a full-width drop-down popup that offers an error-report action and a share action. The
 * constructor inflates the layout and wires both items. show displays the popup under a given
 * anchor view. Each tap dismisses the popup first and then calls the matching listener, if one is
 * set.
 */
package com.welvotra.charge.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.welvotra.charge.R;

/**
 * 工具弹窗
 */
public class ToolsPopup {
    private PopupWindow popupWindow;
    private OnErrorListener errorListener;
    private OnShareListener shareListener;
    public ImagePointRedView redPointView;

    public interface OnErrorListener{
        void onError();
    }

    public void setErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public interface OnShareListener{
        void onShare();
    }

    public void setShareListener(OnShareListener shareLitener) {
        this.shareListener = shareLitener;
    }

    /**
     * 展示popup
     * @param locationView 弹窗显示在其下方的视图
     */
    public void show(View locationView, Activity activity){
        // Focusable and outside-touchable settings, together with a non-null background drawable,
        // let taps outside the popup or the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.toolsPop);
        // update applies the settings above to a popup that is already showing; these settings are
        // reapplied on every show call.
        popupWindow.update();
        popupWindow.showAsDropDown(locationView);
    }
    public ToolsPopup(Activity mContext) {
        View view = mContext.getLayoutInflater().inflate(R.layout.tools_pop, null);
        // MATCH_PARENT width and WRAP_CONTENT height make the popup span the screen width and only
        // as tall as its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.findById(view, R.id.tv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener never sees the popup still
                // open.
                popupWindow.dismiss();
                if(errorListener!=null){
                    errorListener.onError();
                }
            }
        });
        ButterKnife.findById(view, R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(shareListener!=null){
                    shareListener.onShare();
                }
            }
        });
    }
}
