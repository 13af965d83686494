/*
 * Binds ChargeMapActivity's views by id from a root view and wires its click handlers, in the form
 * ButterKnife generates for @BindView and @OnClick. The constructor looks up each required view,
 * casts it to the field's type, and for each clickable id installs a DebouncingOnClickListener
 * that forwards to target.onClick. Each clickable view is kept in its own field so unbind can
 * detach its listener later. unbind nulls the activity's view fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welvotra.charge.R;

public class ChargeMapActivity_ViewBinding implements Unbinder {
  private ChargeMapActivity target;

  private View viewTvShaiXuan;

  private View viewTvShuRuBianma;

  private View viewLlSwitch;

  private View viewIvSaoma;

  private View viewRbFilter;

  private View viewBtnLoction;

  private View viewTvSearch;

  private View viewLlSortType;

  @UiThread
  public ChargeMapActivity_ViewBinding(ChargeMapActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeMapActivity_ViewBinding(final ChargeMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_shai_xuan, "field 'tvShaiXuan' and method 'onClick'");
    target.tvShaiXuan = Utils.castView(view, R.id.tv_shai_xuan, "field 'tvShaiXuan'", TextView.class);
    viewTvShaiXuan = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shu_ru_bianma, "field 'tvShuRuBianMa' and method 'onClick'");
    target.tvShuRuBianMa = Utils.castView(view, R.id.tv_shu_ru_bianma, "field 'tvShuRuBianMa'", TextView.class);
    viewTvShuRuBianma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view has no click binding, so no separate view field is kept for it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch, "field 'llSwitch' and method 'onClick'");
    target.llSwitch = Utils.castView(view, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    viewLlSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.rlMapView = Utils.findRequiredViewAsType(source, R.id.rl_map_view, "field 'rlMapView'", RelativeLayout.class);
    target.llNearbyView = Utils.findRequiredViewAsType(source, R.id.ll_nearby_view, "field 'llNearbyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_saoma, "field 'ivSaoma' and method 'onClick'");
    target.ivSaoma = Utils.castView(view, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    viewIvSaoma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgFilterButton = Utils.findRequiredViewAsType(source, R.id.rg_filter_button, "field 'rgFilterButton'", RadioGroup.class);
    target.rbRecently = Utils.findRequiredViewAsType(source, R.id.rb_recently, "field 'rbRecently'", RadioButton.class);
    target.rbFree = Utils.findRequiredViewAsType(source, R.id.rb_free, "field 'rbFree'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rb_filter, "field 'rbFilter' and method 'onClick'");
    target.rbFilter = Utils.castView(view, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
    viewRbFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbRecentlyBg = Utils.findRequiredView(source, R.id.rb_recently_bg, "field 'rbRecentlyBg'");
    target.rbFreeBg = Utils.findRequiredView(source, R.id.rb_free_bg, "field 'rbFreeBg'");
    target.rbFilterBg = Utils.findRequiredView(source, R.id.rb_filter_bg, "field 'rbFilterBg'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // tv_search, btn_loction and ll_sort_type have no field in the activity; only the view is
    // stored here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loction, "method 'onClick'");
    viewBtnLoction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_type, "method 'onClick'");
    viewLlSortType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeMapActivity target = this.target;
    // target also serves as the bound flag: it is null only after unbind, which makes a repeated
    // call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShaiXuan = null;
    target.tvShuRuBianMa = null;
    target.mMapView = null;
    target.llSwitch = null;
    target.ivSwitch = null;
    target.tvSwitch = null;
    target.rlMapView = null;
    target.llNearbyView = null;
    target.ivSaoma = null;
    target.rgFilterButton = null;
    target.rbRecently = null;
    target.rbFree = null;
    target.rbFilter = null;
    target.rbRecentlyBg = null;
    target.rbFreeBg = null;
    target.rbFilterBg = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    viewTvShaiXuan.setOnClickListener(null);
    viewTvShaiXuan = null;
    viewTvShuRuBianma.setOnClickListener(null);
    viewTvShuRuBianma = null;
    viewLlSwitch.setOnClickListener(null);
    viewLlSwitch = null;
    viewIvSaoma.setOnClickListener(null);
    viewIvSaoma = null;
    viewRbFilter.setOnClickListener(null);
    viewRbFilter = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewBtnLoction.setOnClickListener(null);
    viewBtnLoction = null;
    viewLlSortType.setOnClickListener(null);
    viewLlSortType = null;
  }
}
