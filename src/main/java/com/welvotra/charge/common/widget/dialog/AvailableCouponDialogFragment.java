/*
 * Shows a bottom-anchored dialog with two tabs listing the usable and unusable coupons of an
 * AvailableCouponModel, and reports the choice through EventBus. Arguments go in via newInstance
 * and are read back in onCreate; onViewCreated fills one adapter per list; onStart sizes the
 * window and binds the listeners. Tapping a usable coupon posts a CouponEvent carrying its fields,
 * the not-use button posts one marked unused, and both then dismiss; the back button dismisses
 * without posting.
 */
package com.welvotra.charge.common.widget.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.event.CouponEvent;
import com.welvotra.charge.data.network.model.AvailableCouponModel;
import com.welvotra.charge.ui.adapter.AvailableNotUseCouponAdapter;
import com.welvotra.charge.ui.adapter.CouponAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 可用优惠券的DialogFragment
 */

public class AvailableCouponDialogFragment extends DialogFragment {
  private TabLayout tabLayout;
  private ImageView backButton;
  private ListView canUseListView;
  private ListView noUseListView;
  private Button notUseButton;

  /**
   * Must be set through setFragmentManager before showDialog, which shows the dialog on it.
   */
  private FragmentManager fragmentManager;
  private String dialogTag;

  //可用优惠券
  private static final String KEY_COUPON_LIST = "couponList";
  private static final String KEY_COUPON_ID = "couponId";

  private AvailableCouponModel couponModel;
  private int couponId;
  private CouponAdapter canUseAdapter;
  private AvailableNotUseCouponAdapter noUseAdapter;

  /**
   * Values travel in the arguments Bundle, which the framework keeps when it re-creates the
   * fragment; the model therefore has to be Serializable.
   */
  public static AvailableCouponDialogFragment newInstance(AvailableCouponModel couponModel, int couponId) {
    Bundle args = new Bundle();
    args.putSerializable(KEY_COUPON_LIST, couponModel);
    args.putInt(KEY_COUPON_ID, couponId);

    AvailableCouponDialogFragment fragment = new AvailableCouponDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen); // 设置style
    Bundle bundle = getArguments();
    // getArguments is null if the fragment was built without newInstance, so this line would
    // throw.
    couponModel = (AvailableCouponModel) bundle.getSerializable(KEY_COUPON_LIST);
    couponId = bundle.getInt(KEY_COUPON_ID);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    canUseListView = (ListView) view.findViewById(R.id.lv_useVoucher);
    noUseListView = (ListView) view.findViewById(R.id.lv_noUseCoupon);

    tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
    backButton = (ImageView) view.findViewById(R.id.iv_back);
    notUseButton = (Button) view.findViewById(R.id.btn_notUse);

    // Matches the state the tab listener gives tab 0, since no selection event fires for the
    // initial tab.
    canUseListView.setVisibility(View.VISIBLE);
    noUseListView.setVisibility(View.GONE);
    notUseButton.setVisibility(View.VISIBLE);

    canUseAdapter = new CouponAdapter(getActivity(), couponId);
    canUseAdapter.addCoupons(couponModel.getCoupon().getCanUseCoupon());
    canUseListView.setAdapter(canUseAdapter);

    noUseAdapter = new AvailableNotUseCouponAdapter(getActivity());
    noUseAdapter.addCoupons(couponModel.getCoupon().getNoCanUseCoupon());
    noUseListView.setAdapter(noUseAdapter);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_fragment_available_coupon, container);
  }

  @Override
  public void onStart() {
    super.onStart();
    Window dialogWindow = getDialog().getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();

    lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
    lp.gravity = Gravity.BOTTOM;

    DisplayMetrics dm = new DisplayMetrics();

    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

    // Sets the size in pixels: full screen width and 70% of screen height, truncated, so a 1920 px
    // tall screen gives 1344 px; the gravity set on lp keeps it at the bottom.
    dialogWindow.setLayout(dm.widthPixels, (int) (dm.heightPixels * 0.7));
    dialogWindow.setAttributes(lp);

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows the usable list with the not-use button, 1 shows the unusable list
        // without it; any other position changes nothing.
        switch (tab.getPosition()) {
          case 0:
            canUseListView.setVisibility(View.VISIBLE);
            noUseListView.setVisibility(View.GONE);
            notUseButton.setVisibility(View.VISIBLE);
            break;
          case 1:
            canUseListView.setVisibility(View.GONE);
            noUseListView.setVisibility(View.VISIBLE);
            notUseButton.setVisibility(View.GONE);
            break;
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    canUseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the model's usable list directly, so this relies on the
        // adapter showing exactly that list in the same order.
        AvailableCouponModel.CouponBean.CanUseCouponBean couponBean= couponModel.getCoupon().getCanUseCoupon().get(position);
        // The first argument true marks a coupon as chosen; the rest copy the clicked coupon's
        // name, id, discount, type, use type and share flag.
        EventBus.getDefault().post(new CouponEvent(true,couponBean.getCouponName(),couponBean.getId(),couponBean.getDiscounts(),couponBean.getCouponType(),couponBean.getCouponUseType(),couponBean.getIsShare()));
        dismiss();
      }
    });
    notUseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CouponEvent event = new CouponEvent();
        // An event with used false tells subscribers that no coupon was chosen.
        event.setUsed(false);
        EventBus.getDefault().post(event);
        dismiss();
      }
    });
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public void showDialog() {
    show(fragmentManager, "AvailableCouponDialogFragment");
  }
}
