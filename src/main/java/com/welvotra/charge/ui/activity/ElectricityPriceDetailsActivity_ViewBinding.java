/*
 * Butter Knife binding for ElectricityPriceDetailsActivity: the constructor looks up the hint text
 * and the RecyclerView by id and stores them in the activity, and unbind clears both.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class ElectricityPriceDetailsActivity_ViewBinding implements Unbinder {
    private ElectricityPriceDetailsActivity   target;

    @UiThread public ElectricityPriceDetailsActivity_ViewBinding(ElectricityPriceDetailsActivity target) {
        // Uses the window's decor view as search root, so setContentView must have run.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public ElectricityPriceDetailsActivity_ViewBinding(ElectricityPriceDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type.
        target.tvElectricityPriceHint = Utils.findRequiredViewAsType( source, R.id.tv_electricity_price_hint, "field 'tvElectricityPriceHint'", TextView.class );
        target.mRv = Utils.findRequiredViewAsType( source, R.id.rv, "field 'mRv'", RecyclerView.class );
    }

    @Override
    @CallSuper public void unbind() {
        ElectricityPriceDetailsActivity   target = this.target;
        // Unbinding twice throws because target is already null.
        if ( target == null ) {throw new IllegalStateException( "Bindings already cleared." );}
        this.target = null;

        target.tvElectricityPriceHint = null;
        target.mRv = null;
    }
}
