/*
 * Maps a dialog gravity to its enter or exit animation resource: bottom dialogs slide and centered
 * dialogs fade.
 */
package com.welvotra.charge.common.widget.dialog;

import android.view.Gravity;

import com.welvotra.charge.R;

public class DialogAnimations {
    private static final int NO_ANIM = -1;

    static int getAnimRes(int gravity, boolean isInAnimation) {
        int res = NO_ANIM;
        // Gravity is matched exactly, so a combined value such as bottom plus horizontal centering
        // yields NO_ANIM (-1).
        switch (gravity) {
            case Gravity.BOTTOM:
                res = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            case Gravity.CENTER:
                res = isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
        }
        return res;
    }

}
