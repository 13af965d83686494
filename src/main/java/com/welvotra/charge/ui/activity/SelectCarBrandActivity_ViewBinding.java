/*
 * Looks up SelectCarBrandActivity's list, container and letter sidebar by id under a root view,
 * which defaults to the window's decor view. Binding fails at once if any id is missing or has the
 * wrong type. unbind nulls the three fields and throws if it is called a second time.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.ui.view.MyLetterSortView;

public class SelectCarBrandActivity_ViewBinding implements Unbinder {

    private SelectCarBrandActivity target;

    @UiThread
    public SelectCarBrandActivity_ViewBinding(SelectCarBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCarBrandActivity_ViewBinding(SelectCarBrandActivity target, View source) {
        this.target = target;

        target.listviewBrand = Utils.findRequiredViewAsType(source, R.id.listview_brand, "field 'listviewBrand'", ListView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterSortView.class);
    }

    /**
     * No listeners are attached here, so clearing the three fields is all unbind has to undo.
     */
    @CallSuper
    @Override
    public void unbind() {
        SelectCarBrandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listviewBrand = null;
        target.container = null;
        target.rightLetter = null;
    }
}
