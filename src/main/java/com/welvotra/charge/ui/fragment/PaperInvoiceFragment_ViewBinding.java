/*
 * Attaches the paper invoice fragment's view fields to an inflated layout and sends clicks on the
 * submit button and the place selector to the fragment's onViewClicked. The constructor looks up
 * each view in the source root and assigns it straight into the fragment's fields, then registers
 * two click listeners. unbind reverses this by clearing all nineteen fields and both listeners. It
 * can succeed only once per binding, because it first nulls the stored fragment reference.
 */
package com.welvotra.charge.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class PaperInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: it is non-null from construction until unbind, and null afterwards.
   */
  private PaperInvoiceFragment fragment;

  /**
   * The raw view is kept here so unbind can still detach its listener after the fragment's
   * btnSubmit field has been cleared.
   */
  private View btnSubmitView;

  private View llSelectPlaceView;

  /**
   * Must run on the UI thread with the layout root as source; a missing id or a view of the wrong
   * type makes the lookup throw with the quoted field description.
   */
  @UiThread
  public PaperInvoiceFragment_ViewBinding(final PaperInvoiceFragment fragment, View source) {
    this.fragment = fragment;

    fragment.cbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cbCompany'", RadioButton.class);
    fragment.cbPersonal = Utils.findRequiredViewAsType(source, R.id.cb_personal, "field 'cbPersonal'", RadioButton.class);
    fragment.rgContainer = Utils.findRequiredViewAsType(source, R.id.rg_container, "field 'rgContainer'", RadioGroup.class);
    fragment.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
    fragment.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    fragment.etAddressee = Utils.findRequiredViewAsType(source, R.id.et_addressee, "field 'etAddressee'", EditText.class);
    fragment.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    fragment.tvShengshiqu = Utils.findRequiredViewAsType(source, R.id.tv_shengshiqu, "field 'tvShengshiqu'", TextView.class);
    fragment.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    fragment.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    View view;
    // The view is found once and then cast, because the same instance serves as both the btnSubmit
    // field and the click target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    fragment.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, so onViewClicked has to tell the submit button
        // from the place selector by the view it receives.
        fragment.onViewClicked(p0);
      }
    });
    fragment.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    fragment.etTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'etTaxNo'", EditText.class);
    fragment.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", EditText.class);
    fragment.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_companyPhone, "field 'etCompanyPhone'", EditText.class);
    fragment.etCompanyMsg = Utils.findRequiredViewAsType(source, R.id.et_companyMsg, "field 'etCompanyMsg'", EditText.class);
    fragment.etCompanyAccount = Utils.findRequiredViewAsType(source, R.id.et_companyAccount, "field 'etCompanyAccount'", EditText.class);
    fragment.TaxNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_tax_no_container, "field 'TaxNoContainer'", LinearLayout.class);
    // Follows the same find, cast, keep and listen steps as the submit button, for the place
    // selector row.
    view = Utils.findRequiredView(source, R.id.ll_select_place, "field 'llSelectPlace' and method 'onViewClicked'");
    fragment.llSelectPlace = Utils.castView(view, R.id.ll_select_place, "field 'llSelectPlace'", LinearLayout.class);
    llSelectPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read and checked before it is nulled, so a second unbind throws instead of
    // quietly running again.
    PaperInvoiceFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.cbCompany = null;
    fragment.cbPersonal = null;
    fragment.rgContainer = null;
    fragment.etInvoiceContent = null;
    fragment.tvInvoiceMoney = null;
    fragment.etAddressee = null;
    fragment.etPhone = null;
    fragment.tvShengshiqu = null;
    fragment.etAddress = null;
    fragment.etEmail = null;
    fragment.btnSubmit = null;
    fragment.etInvoiceTitle = null;
    fragment.etTaxNo = null;
    fragment.etRegisterAddress = null;
    fragment.etCompanyPhone = null;
    fragment.etCompanyMsg = null;
    fragment.etCompanyAccount = null;
    fragment.TaxNoContainer = null;
    fragment.llSelectPlace = null;

    // Removing the listeners drops the anonymous classes, which still capture the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llSelectPlaceView.setOnClickListener(null);
    llSelectPlaceView = null;
  }
}
