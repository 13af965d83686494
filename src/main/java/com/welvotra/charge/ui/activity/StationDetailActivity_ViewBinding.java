/*
 * Connects StationDetailActivity's view fields to the views in its layout and routes clicks on
 * nine of them to the activity's onViewClicked(View). The constructor looks up each id under the
 * source view, checks it against the field's type and stores it on the activity. The clickable
 * views also get a debouncing listener and are kept in this object's own fields. unbind reverses
 * this: it nulls every activity field, then removes each stored listener. A second unbind throws.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.ui.view.widget.taglayout.AutoFlowLayout;

public class StationDetailActivity_ViewBinding implements Unbinder {
  private StationDetailActivity target;

  /**
   * The nine clickable views are held here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after it has nulled the activity's references.
   */
  private View ivStationImgView;
  private View llFavoriteView;
  private View rvNavigationView;
  private View ivBanner2View;
  private View rlStationNoticeView;
  private View rlPriceView;
  private View tvCarrPhoneView;
  private View rlLocationDetailsView;
  private View btnStartChargeView;

  /**
   * Uses the activity window's decor view as the search root, so it needs the content view already
   * set.
   */
  @UiThread
  public StationDetailActivity_ViewBinding(StationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailActivity_ViewBinding(final StationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent. castView then
    // checks the type, so a layout that changes this view from ImageView fails here at binding
    // time.
    view = Utils.findRequiredView(source, R.id.iv_station_img, "field 'ivStationImg' and method 'onViewClicked'");
    target.ivStationImg = Utils.castView(view, R.id.iv_station_img, "field 'ivStationImg'", ImageView.class);
    ivStationImgView = view;
    // The debouncing listener suppresses repeated clicks in quick succession. It passes the
    // clicked view on, so onViewClicked can tell the nine sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvStationImgNum = Utils.findRequiredViewAsType(source, R.id.tv_station_img_num, "field 'tvStationImgNum'", TextView.class);
    target.cvStationImg = Utils.findRequiredViewAsType(source, R.id.cv_station_img, "field 'cvStationImg'", CardView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.llSiteName = Utils.findRequiredViewAsType(source, R.id.ll_site_name, "field 'llSiteName'", LinearLayout.class);
    // Same lookup, cast, store and listener steps as the image above, for ll_favorite as a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_favorite, "field 'llFavorite' and method 'onViewClicked'");
    target.llFavorite = Utils.castView(view, R.id.ll_favorite, "field 'llFavorite'", LinearLayout.class);
    llFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbFavorite = Utils.findRequiredViewAsType(source, R.id.cb_favorite, "field 'cbFavorite'", CheckBox.class);
    // Cast to LinearLayout, so the layout's rv_navigation must be a LinearLayout or a subclass of
    // it.
    view = Utils.findRequiredView(source, R.id.rv_navigation, "field 'rvNavigation' and method 'onViewClicked'");
    target.rvNavigation = Utils.castView(view, R.id.rv_navigation, "field 'rvNavigation'", LinearLayout.class);
    rvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aflTag = Utils.findRequiredViewAsType(source, R.id.afl_tag, "field 'aflTag'", AutoFlowLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    // Clickable ImageView bound with the same four steps, stored in ivBanner2View for unbind.
    view = Utils.findRequiredView(source, R.id.iv_banner2, "field 'ivBanner2' and method 'onViewClicked'");
    target.ivBanner2 = Utils.castView(view, R.id.iv_banner2, "field 'ivBanner2'", ImageView.class);
    ivBanner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // rl_station_notice is cast to LinearLayout here, so it must be one in the layout even though
    // its field name starts with rl.
    view = Utils.findRequiredView(source, R.id.rl_station_notice, "field 'rlStationNotice' and method 'onViewClicked'");
    target.rlStationNotice = Utils.castView(view, R.id.rl_station_notice, "field 'rlStationNotice'", LinearLayout.class);
    rlStationNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNextPrice = Utils.findRequiredViewAsType(source, R.id.tv_next_price, "field 'tvNextPrice'", TextView.class);
    // rl_price is cast to RelativeLayout and forwards clicks like the views above.
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParkExpense = Utils.findRequiredViewAsType(source, R.id.tv_park_expense, "field 'tvParkExpense'", TextView.class);
    target.tvParkStatement = Utils.findRequiredViewAsType(source, R.id.tv_park_statement, "field 'tvParkStatement'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    // A TextView can take clicks too; tv_carr_phone gets the same debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_carr_phone, "field 'tvCarrPhone' and method 'onViewClicked'");
    target.tvCarrPhone = Utils.castView(view, R.id.tv_carr_phone, "field 'tvCarrPhone'", TextView.class);
    tvCarrPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreeQuickPileNum = Utils.findRequiredViewAsType(source, R.id.tv_free_quick_pile_num, "field 'tvFreeQuickPileNum'", TextView.class);
    target.tvFastNum = Utils.findRequiredViewAsType(source, R.id.tv_fast_num, "field 'tvFastNum'", TextView.class);
    target.tvFreeSlowPileNum = Utils.findRequiredViewAsType(source, R.id.tv_free_slow_pile_num, "field 'tvFreeSlowPileNum'", TextView.class);
    target.tvSlowNum = Utils.findRequiredViewAsType(source, R.id.tv_slow_num, "field 'tvSlowNum'", TextView.class);
    // Last RelativeLayout with a click handler; its view is kept in rlLocationDetailsView.
    view = Utils.findRequiredView(source, R.id.rl_location_details, "field 'rlLocationDetails' and method 'onViewClicked'");
    target.rlLocationDetails = Utils.castView(view, R.id.rl_location_details, "field 'rlLocationDetails'", RelativeLayout.class);
    rlLocationDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id refresh_layout and the field swipeRefreshLayout have different names, so a search for
    // one will not find the other.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Ninth and last clickable view; btn_start_charge must be a Button.
    view = Utils.findRequiredView(source, R.id.btn_start_charge, "field 'btnStartCharge' and method 'onViewClicked'");
    target.btnStartCharge = Utils.castView(view, R.id.btn_start_charge, "field 'btnStartCharge'", Button.class);
    btnStartChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgFilterButton = Utils.findRequiredViewAsType(source, R.id.rg_filter_button, "field 'rgFilterButton'", RadioGroup.class);
    target.rbStationDetails = Utils.findRequiredViewAsType(source, R.id.rb_station_details, "field 'rbStationDetails'", RadioButton.class);
    target.rbPileDetails = Utils.findRequiredViewAsType(source, R.id.rb_pile_details, "field 'rbPileDetails'", RadioButton.class);
    // The id rv_pile is bound to the field recyclerView, another case where id and field names
    // differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pile, "field 'recyclerView'", RecyclerView.class);
    target.stationContainer = Utils.findRequiredViewAsType(source, R.id.station_container, "field 'stationContainer'", RelativeLayout.class);
    target.pileContainer = Utils.findRequiredViewAsType(source, R.id.pile_container, "field 'pileContainer'", LinearLayout.class);
    // These two use findRequiredView with no cast, so the fields are plain View and any view type
    // in the layout fits.
    target.rbStationDetailsBg = Utils.findRequiredView(source, R.id.rb_station_details_bg, "field 'rbStationDetailsBg'");
    target.rbPileDetailsBg = Utils.findRequiredView(source, R.id.rb_pile_details_bg, "field 'rbPileDetailsBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local variable and the field is cleared first, so the rest of the
    // method still has the activity while this object no longer holds it.
    StationDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, the same 39 of them, so the activity keeps no
    // references to views after unbinding.
    target.ivStationImg = null;
    target.tvStationImgNum = null;
    target.cvStationImg = null;
    target.tvState = null;
    target.tvStationName = null;
    target.llSiteName = null;
    target.llFavorite = null;
    target.cbFavorite = null;
    target.rvNavigation = null;
    target.aflTag = null;
    target.rlHeader = null;
    target.cvBanner = null;
    target.ivBanner2 = null;
    target.tvRemark = null;
    target.rlStationNotice = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.tvNextPrice = null;
    target.rlPrice = null;
    target.tvParkExpense = null;
    target.tvParkStatement = null;
    target.tvOpenTime = null;
    target.tvCarrPhone = null;
    target.tvFreeQuickPileNum = null;
    target.tvFastNum = null;
    target.tvFreeSlowPileNum = null;
    target.tvSlowNum = null;
    target.rlLocationDetails = null;
    target.swipeRefreshLayout = null;
    target.btnStartCharge = null;
    target.rgFilterButton = null;
    target.rbStationDetails = null;
    target.rbPileDetails = null;
    target.recyclerView = null;
    target.stationContainer = null;
    target.pileContainer = null;
    target.rbStationDetailsBg = null;
    target.rbPileDetailsBg = null;

    // Removing each listener drops the anonymous object and the activity it captured. Each saved
    // view is nulled right after its listener is removed.
    ivStationImgView.setOnClickListener(null);
    ivStationImgView = null;
    llFavoriteView.setOnClickListener(null);
    llFavoriteView = null;
    rvNavigationView.setOnClickListener(null);
    rvNavigationView = null;
    ivBanner2View.setOnClickListener(null);
    ivBanner2View = null;
    rlStationNoticeView.setOnClickListener(null);
    rlStationNoticeView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    tvCarrPhoneView.setOnClickListener(null);
    tvCarrPhoneView = null;
    rlLocationDetailsView.setOnClickListener(null);
    rlLocationDetailsView = null;
    btnStartChargeView.setOnClickListener(null);
    btnStartChargeView = null;
  }
}
