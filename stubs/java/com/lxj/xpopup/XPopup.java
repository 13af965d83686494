// A small working replacement for XPopup (com.lxj.xpopup), which no registry serves.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Entry point: {@code new XPopup.Builder(context).asCustom(popup).show()}.
 */
public class XPopup {

    public static class Builder {
        /**
         * The popup shows over the activity it was made with, so the context is not kept here.
         */
        public Builder(Context context) {
        }

        /** Returns the popup itself, ready for {@link BasePopupView#show()}. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
