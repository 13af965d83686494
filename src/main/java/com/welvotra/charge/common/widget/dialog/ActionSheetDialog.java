/*
 * Builds an iOS-style alert or bottom sheet as a plain Dialog. The constructor inflates and fills
 * the whole content once and sets the window gravity and width. show then displays it with an
 * entry animation chosen from that gravity. Every button click, including cancel, goes through
 * onButtonClick, which closes the dialog before reporting the position to the listener.
 */
package com.welvotra.charge.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvotra.charge.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 仿iOS的提示框: a centred alert or a bottom action sheet with a title, a message, a list of
 * buttons and a cancel button. The list holds the destructive titles first, then the others.
 * A click closes the dialog and reports -1 for the cancel button, else the index in the list.
 * The dialog is not cancelable until setCancelable(true).
 */
public class ActionSheetDialog {

    /**
     * Only the window gravity, width and entry animation differ between the two styles.
     */
    public enum ActionSheetStyle {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final View contentView;
    /**
     * Kept so that show can pick the entry animation matching where the dialog sits.
     */
    private final int gravity;
    private final OnItemClickListener listener;

    public ActionSheetDialog(String title, String msg, String cancel, String[] destructive,
                             String[] others, Context context, ActionSheetStyle style,
                             OnItemClickListener listener) {
        this.listener = listener;
        this.gravity = style == ActionSheetStyle.Alert ? Gravity.CENTER : Gravity.BOTTOM;
        dialog = new Dialog(context, R.style.screen_dialog);
        dialog.setCancelable(false);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);

        TextView titleView = (TextView) contentView.findViewById(R.id.tv_title);
        TextView msgView = (TextView) contentView.findViewById(R.id.tv_msg);
        ListView buttonList = (ListView) contentView.findViewById(R.id.lv_buttons);
        TextView cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);

        // An empty title, message or cancel text hides its view, so a null cancel gives a dialog
        // with no cancel button.
        setTextOrHide(titleView, title);
        setTextOrHide(msgView, msg);
        setTextOrHide(cancelView, cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(-1);
            }
        });

        List<String> items = new ArrayList<>();
        // Stays null when there are no destructive titles; the adapter gets it alongside the full
        // list.
        List<String> destructiveItems = null;
        if (destructive != null) {
            // Destructive titles go first, so destructive {"Delete"} with others {"Edit", "Share"}
            // gives positions Delete 0, Edit 1, Share 2.
            destructiveItems = Arrays.asList(destructive);
            items.addAll(destructiveItems);
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        // With no titles at all the list is hidden, leaving the title, message and cancel.
        buttonList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        buttonList.setAdapter(new AlertButtonAdapter(items, destructiveItems));
        buttonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onButtonClick(position);
            }
        });

        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The alert takes 80% of the screen width, the action sheet the full width.
        int width = style == ActionSheetStyle.Alert ? (int) (dm.widthPixels * 0.8) : ViewGroup.LayoutParams.MATCH_PARENT;
        // Gravity and size are set once here; show only adds the animation.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * VISIBLE is set explicitly too, so the result does not depend on the layout's initial
     * visibility.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is closed before the listener runs.
     */
    private void onButtonClick(int position) {
        // A listener that opens another dialog therefore finds this one already closed.
        dismiss();
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    /**
     * Back-key and outside-tap cancelling are switched together. Such a cancel reaches no
     * listener, because no cancel listener is set on the dialog. Returns this for chaining.
     */
    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        // A second show while the dialog is visible is ignored, so the entry animation does not
        // restart.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        // A value of -1 is taken as no animation, and the content then simply appears.
        int anim = DialogAnimations.getAnimRes(gravity, true);
        if (anim != -1) {
            contentView.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(), anim));
        }
    }

    public void dismiss() {
        // A repeated dismiss, or one after the window has closed, is ignored.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
