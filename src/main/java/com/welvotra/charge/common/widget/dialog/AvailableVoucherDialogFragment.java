/*
 * Shows a bottom-anchored dialog with two tabs listing the usable and unusable vouchers of a
 * VoucherListModel, where usable ones can be toggled on and off. The starting selection comes in
 * through newInstance and is handed to the usable adapter in onViewCreated; onStart sizes the
 * window and binds the listeners. Only the not-use button posts a VoucherEvent, carrying the
 * adapter's selected positions, before dismissing. The back button dismisses without posting, so
 * toggles made in that session reach no subscriber.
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
import com.welvotra.charge.data.event.VoucherEvent;
import com.welvotra.charge.data.network.model.VoucherListModel;
import com.welvotra.charge.ui.adapter.AvailableNotUseVoucherAdapter;
import com.welvotra.charge.ui.adapter.AvailableVoucherAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用代金券的DialogFragment
 */

public class AvailableVoucherDialogFragment extends DialogFragment {
  private TabLayout tabLayout;
  private ImageView backButton;
  private ListView canUseListView;
  private ListView noUseListView;
  private Button notUseButton;

  private FragmentManager fragmentManager;

  //可用代金券
  private static final String KEY_VOUCHER_LIST = "voucherList";
  private static final String KEY_SELECTED_LIST = "selectedList";

  private VoucherListModel voucherModel;
  /**
   * Holds what setSelectedPositions receives, so its values are taken as positions in the usable
   * list, the same kind of value that goes back out in VoucherEvent.
   */
  private List<Integer> selectedIds = new ArrayList<>();
  private AvailableVoucherAdapter canUseAdapter;
  private AvailableNotUseVoucherAdapter noUseAdapter;

  public static AvailableVoucherDialogFragment newInstance(VoucherListModel voucherListModel, List<Integer> selectedIds) {
    Bundle args = new Bundle();
    args.putSerializable(KEY_VOUCHER_LIST, voucherListModel);
    // The cast requires callers to pass an ArrayList; any other List implementation throws
    // ClassCastException here.
    args.putIntegerArrayList(KEY_SELECTED_LIST, (ArrayList<Integer>) selectedIds);

    AvailableVoucherDialogFragment fragment = new AvailableVoucherDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen); // 设置style
    Bundle bundle = getArguments();
    voucherModel = (VoucherListModel) bundle.getSerializable(KEY_VOUCHER_LIST);
    // addAll throws on a null list, so newInstance must get a non-null selectedIds, even if empty.
    selectedIds.addAll(bundle.getIntegerArrayList(KEY_SELECTED_LIST));
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
    backButton = (ImageView) view.findViewById(R.id.iv_back);
    canUseListView = (ListView) view.findViewById(R.id.lv_useVoucher);
    noUseListView = (ListView) view.findViewById(R.id.lv_noUseVoucher);
    notUseButton = (Button) view.findViewById(R.id.btn_notUse);

    canUseAdapter = new AvailableVoucherAdapter(getActivity());
    canUseAdapter.addVouchers(voucherModel.getCashCoupon().getCanUseCoupon());
    // Applied before setAdapter so the list starts from the caller's selection.
    canUseAdapter.setSelectedPositions(selectedIds);
    canUseListView.setAdapter(canUseAdapter);

    noUseAdapter = new AvailableNotUseVoucherAdapter(getActivity());
    noUseAdapter.addVouchers(voucherModel.getCashCoupon().getNoCanUseCoupon());
    noUseListView.setAdapter(noUseAdapter);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_fragment_available_voucher, container);
  }

  @Override
  public void onStart() {
    super.onStart();

    Window dialogWindow = getDialog().getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();

    lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
    lp.gravity = Gravity.BOTTOM;

    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

    // Full screen width and 70% of screen height in pixels, truncated to int: a 2400 px tall
    // screen gives 1680 px.
    dialogWindow.setLayout(dm.widthPixels, (int) (dm.heightPixels * 0.7));
    dialogWindow.setAttributes(lp);

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows the usable list with the button and 1 shows the unusable list without
        // it, so the selection can only be posted from the usable tab.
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
    canUseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks only flip the selection and leave the dialog open, so several vouchers can be
        // chosen before posting.
        canUseAdapter.toggleSelection(position);
      }
    });

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    notUseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sends the selection as it stands now, including positions preselected through
        // newInstance that were not toggled off.
        EventBus.getDefault().post(new VoucherEvent(canUseAdapter.getSelectedPositions()));
        dismiss();
      }
    });
  }

  /**
   * Must be called before showDialog, which shows the dialog on this manager.
   */
  public void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public void showDialog() {
    show(fragmentManager, "AvailableVoucherDialogFragment");
  }
}
