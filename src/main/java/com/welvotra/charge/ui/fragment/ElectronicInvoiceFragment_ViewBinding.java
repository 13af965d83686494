/*
 * Butter Knife binding for ElectronicInvoiceFragment. The constructor looks up each annotated view
 * in the inflated layout, stores it in the fragment's field and wires the submit button's clicks
 * to onViewClicked. unbind reverses this by clearing those fields and the click listener, and it
 * may run once per binding.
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

public class ElectronicInvoiceFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private ElectronicInvoiceFragment target;

    /**
     * The submit button is kept so unbind can remove its click listener.
     */
    private View clickView;

    /**
     * Each required lookup fails with an error naming the field if the view id is missing or the
     * view has the wrong type.
     */
    @UiThread
    public ElectronicInvoiceFragment_ViewBinding(final ElectronicInvoiceFragment target, View source) {
        this.target = target;

        target.cbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cbCompany'", RadioButton.class);
        target.cbPersonal = Utils.findRequiredViewAsType(source, R.id.cb_personal, "field 'cbPersonal'", RadioButton.class);
        target.rgContainer = Utils.findRequiredViewAsType(source, R.id.rg_container, "field 'rgContainer'", RadioGroup.class);
        target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
        target.tvTaxNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_taxNo_title, "field 'tvTaxNoTitle'", TextView.class);
        target.etTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'etTaxNo'", EditText.class);
        target.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
        target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        View tmp = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(tmp, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        clickView = tmp;
        // The debouncing listener drops rapid repeat clicks, which helps keep a double tap from
        // opening two confirm dialogs.
        tmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.TaxNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_tax_no_container, "field 'TaxNoContainer'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ElectronicInvoiceFragment temp = target;

        if (null == temp) throw new IllegalStateException("Bindings already cleared."); else target = null;

        temp.cbCompany = null;
        temp.cbPersonal = null;
        temp.rgContainer = null;
        temp.etInvoiceTitle = null;
        temp.tvTaxNoTitle = null;
        temp.etTaxNo = null;
        temp.etInvoiceContent = null;
        temp.tvInvoiceMoney = null;
        temp.etEmail = null;
        temp.btnSubmit = null;
        temp.TaxNoContainer = null;

        // Removing the listener drops its reference to the fragment.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
