/*
 * Connects InvoiceDetailActivity's fields to the views in its layout and wires click handling,
 * then undoes both on unbind. The one-argument constructor uses the activity window's decor view
 * as the lookup root and delegates to the two-argument one. That constructor finds each view by
 * id, checks its type and stores it on the activity. For the send button, the service phone row
 * and the total row, it also attaches a debouncing listener that forwards to target.onViewClicked.
 * unbind clears every field and detaches those listeners, and may succeed only once per binding.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private InvoiceDetailActivity target;

  /**
   * The clickable views are kept here because unbind must remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View viewBtnSendTrade;

  private View viewServiceTel;

  private View viewTotalNum;

  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // Binding against the decor view lets every id in the activity's content be found; this must
    // run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and uses the quoted description in that message.
    target.tvStatusStr = Utils.findRequiredViewAsType(source, R.id.tv_status_str, "field 'tvStatusStr'", TextView.class);
    target.tvRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tvRequestTime'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvAddresseePhone = Utils.findRequiredViewAsType(source, R.id.tv_addressee_phone, "field 'tvAddresseePhone'", TextView.class);
    target.tvAllAddress = Utils.findRequiredViewAsType(source, R.id.tv_all_address, "field 'tvAllAddress'", TextView.class);
    target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    // The description names both the field and the click method because both depend on this view
    // existing.
    view = Utils.findRequiredView(source, R.id.btn_send_trade, "field 'btnSendTrade' and method 'onViewClicked'");
    // castView checks the already-found view against Button, so the lookup happens only once for
    // both the field and the listener.
    target.btnSendTrade = Utils.castView(view, R.id.btn_send_trade, "field 'btnSendTrade'", Button.class);
    viewBtnSendTrade = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs, so one tap cannot
    // trigger the handler twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, so that method must tell them
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvServiceTell = Utils.findRequiredViewAsType(source, R.id.tv_service_tell, "field 'tvServiceTell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_tel, "field 'llServiceTel' and method 'onViewClicked'");
    target.llServiceTel = Utils.castView(view, R.id.ll_service_tel, "field 'llServiceTel'", LinearLayout.class);
    viewServiceTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.tvTaxNo = Utils.findRequiredViewAsType(source, R.id.tv_tax_no, "field 'tvTaxNo'", TextView.class);
    target.llCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ll_companyAddress, "field 'llCompanyAddress'", LinearLayout.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_companyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.llCompanyMsg = Utils.findRequiredViewAsType(source, R.id.ll_companyMsg, "field 'llCompanyMsg'", LinearLayout.class);
    target.tvCompanyMsg = Utils.findRequiredViewAsType(source, R.id.tv_companyMsg, "field 'tvCompanyMsg'", TextView.class);
    target.llCompanyAccount = Utils.findRequiredViewAsType(source, R.id.ll_companyAccount, "field 'llCompanyAccount'", LinearLayout.class);
    target.tvCompanyAccount = Utils.findRequiredViewAsType(source, R.id.tv_companyAccount, "field 'tvCompanyAccount'", TextView.class);
    target.llCompanyPhone = Utils.findRequiredViewAsType(source, R.id.ll_companyPhone, "field 'llCompanyPhone'", LinearLayout.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_companyPhone, "field 'tvCompanyPhone'", TextView.class);
    target.llTaxNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_tax_no_container, "field 'llTaxNoContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_total_num, "field 'llTotalNum' and method 'onViewClicked'");
    target.llTotalNum = Utils.castView(view, R.id.ll_total_num, "field 'llTotalNum'", LinearLayout.class);
    viewTotalNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // A second unbind fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the activity
    // once unbind finishes.
    this.target = null;

    target.tvStatusStr = null;
    target.tvRequestTime = null;
    target.tvReceive = null;
    target.tvAddresseePhone = null;
    target.tvAllAddress = null;
    target.tvInvoiceInfo = null;
    target.tvInvoiceContent = null;
    target.tvInvoiceMoney = null;
    target.tvEmail = null;
    target.tvTotalNum = null;
    target.btnSendTrade = null;
    target.tvServiceTell = null;
    target.llServiceTel = null;
    target.tvInvoiceTitle = null;
    target.tvTaxNo = null;
    target.llCompanyAddress = null;
    target.tvCompanyAddress = null;
    target.llCompanyMsg = null;
    target.tvCompanyMsg = null;
    target.llCompanyAccount = null;
    target.tvCompanyAccount = null;
    target.llCompanyPhone = null;
    target.tvCompanyPhone = null;
    target.llTaxNoContainer = null;
    target.llTotalNum = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    viewBtnSendTrade.setOnClickListener(null);
    viewBtnSendTrade = null;
    viewServiceTel.setOnClickListener(null);
    viewServiceTel = null;
    viewTotalNum.setOnClickListener(null);
    viewTotalNum = null;
  }
}
