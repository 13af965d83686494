/*
 * Connects `BalanceRefundActivity`'s annotated fields to views found by id under a source view. It
 * also routes clicks on `link_button` and `rl_tuikuanshuoming` to the activity's `onViewClicked`
 * through debouncing listeners. Those two views are kept in fields so that `unbind` can remove
 * their listeners after nulling every bound field.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.ui.view.widget.TitleBarView;

public class BalanceRefundActivity_ViewBinding implements Unbinder {
  private BalanceRefundActivity target;

  /**
   * Kept only so that `unbind` can detach the click listener; `agreementView` below serves the
   * same purpose for the explanation row.
   */
  private View linkButtonView;

  private View agreementView;

  @UiThread
  public BalanceRefundActivity_ViewBinding(BalanceRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRefundActivity_ViewBinding(final BalanceRefundActivity target, View source) {
    this.target = target;

    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    // The view is looked up and cast in two steps because the uncast view is also needed to attach
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.link_button, "field 'linkButton' and method 'onViewClicked'");
    target.linkButton = Utils.castView(view, R.id.link_button, "field 'linkButton'", Button.class);
    linkButtonView = view;
    // `DebouncingOnClickListener` drops repeated clicks that come in quickly one after another, so
    // a double tap does not start two refund requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.tvApplyMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_money, "field 'tvApplyMoney'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", EditText.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    // The local variable `view` is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.rl_tuikuanshuoming, "field 'rlTuikuanshuoming' and method 'onViewClicked'");
    target.rlTuikuanshuoming = Utils.castView(view, R.id.rl_tuikuanshuoming, "field 'rlTuikuanshuoming'", RelativeLayout.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarRefund = Utils.findRequiredViewAsType(source, R.id.titleBarRefund, "field 'titleBarRefund'", TitleBarView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.rlInfo1 = Utils.findRequiredViewAsType(source, R.id.rl_info1, "field 'rlInfo1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRefundActivity target = this.target;
    // The target is cleared on the first call, so calling `unbind` twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_edit = null;
    target.linkButton = null;
    target.tvApplyMoney = null;
    target.ll1 = null;
    target.etZhifubao = null;
    target.ll2 = null;
    target.ll3 = null;
    target.etRealname = null;
    target.tvMiddle = null;
    target.rlTuikuanshuoming = null;
    target.titleBarRefund = null;
    target.rlInfo = null;
    target.tvContent1 = null;
    target.rlInfo1 = null;

    // The listeners are removed so that the views no longer point back to the activity through the
    // captured target.
    linkButtonView.setOnClickListener(null);
    linkButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
