/*
 * Butter Knife binding for ElectricityDetailActivity: the constructor finds the four chart views
 * by id and writes them into the activity's fields, and unbind sets them back to null.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.ui.view.ChartView;

public class ElectricityDetailActivity_ViewBinding implements Unbinder {
    private ElectricityDetailActivity    target;

    @UiThread public ElectricityDetailActivity_ViewBinding(ElectricityDetailActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public ElectricityDetailActivity_ViewBinding(ElectricityDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a ChartView.
        target.mChartView1 = Utils.findRequiredViewAsType( source, R.id.chartView1, "field 'mChartView1'", ChartView.class );
        target.mChartView2 = Utils.findRequiredViewAsType( source, R.id.chartView2, "field 'mChartView2'", ChartView.class );
        target.mChartView3 = Utils.findRequiredViewAsType( source, R.id.chartView3, "field 'mChartView3'", ChartView.class );
        target.mChartView4 = Utils.findRequiredViewAsType( source, R.id.chartView4, "field 'mChartView4'", ChartView.class );
    }

    @Override
    @CallSuper public void unbind() {
        ElectricityDetailActivity    target = this.target;
        // A second unbind throws, because the first one cleared target.
        if ( target == null ) {throw new IllegalStateException( "Bindings already cleared." );}
        this.target = null;

        target.mChartView1 = null;
        target.mChartView2 = null;
        target.mChartView3 = null;
        target.mChartView4 = null;
    }
}
