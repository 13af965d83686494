/*
 * Attaches the RecyclerView with id recyclerView to ReceiptBillsActivity's field and clears that
 * field again on unbind. The one-argument constructor searches the window's decor view. Each
 * instance can be unbound only once.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class ReceiptBillsActivity_ViewBinding implements Unbinder {
    private ReceiptBillsActivity target;

    @UiThread
    public ReceiptBillsActivity_ViewBinding(ReceiptBillsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptBillsActivity_ViewBinding(ReceiptBillsActivity target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not a RecyclerView; the quoted
        // field name goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptBillsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field means a second unbind call fails the null check above
        // instead of running again.
        this.target = null;

        target.recyclerView = null;
    }
}
