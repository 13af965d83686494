/*
 * Overrides only onCreateView, filling the paper layout from a serialized ConfirmPaperInfo. The
 * button wiring, the confirm listener and the 85%-width sizing come from ConfirmElectDialog. All
 * rows that apply only to a company sit in one container, and that container is hidden for
 * individuals.
 */
package com.welvotra.charge.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.ConfirmPaperInfo;

/**
 * 纸质发票确认框. Shows the form values from the "confirmPaperInfo" argument; confirm closes it
 * and calls the listener, which sends the request.
 */
public class ConfirmPaperDialog extends ConfirmElectDialog {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_paper, container, false);
        // The arguments must hold a ConfirmPaperInfo under this key; the parent's
        // "confirmElectInfo" key is not read here.
        ConfirmPaperInfo info = (ConfirmPaperInfo) getArguments().getSerializable("confirmPaperInfo");
        // Title type "1" is a company; only then are the tax number and company rows shown.
        boolean company = "1".equals(info.titleType);
        ((TextView) view.findViewById(R.id.tv_title_type)).setText(company ? "单位" : "个人");
        ((TextView) view.findViewById(R.id.tv_invoice_title)).setText(info.invoiceTitle);
        // The whole company container is hidden for individuals; the fields below are still filled
        // whether or not it is visible.
        view.findViewById(R.id.ll_company_info).setVisibility(company ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_tax_no)).setText(info.taxNo);
        ((TextView) view.findViewById(R.id.tv_company_address)).setText(info.companyAddress);
        ((TextView) view.findViewById(R.id.tv_company_phone)).setText(info.companyPhone);
        ((TextView) view.findViewById(R.id.tv_bank)).setText(info.bank);
        ((TextView) view.findViewById(R.id.tv_account)).setText(info.account);
        ((TextView) view.findViewById(R.id.tv_invoice_content)).setText(info.invoiceContent);
        ((TextView) view.findViewById(R.id.tv_invoice_money)).setText(info.invoiceMoney + "元");
        ((TextView) view.findViewById(R.id.tv_addressee)).setText(info.addressee);
        ((TextView) view.findViewById(R.id.tv_addressee_phone)).setText(info.addresseePhone);
        ((TextView) view.findViewById(R.id.tv_region)).setText(info.provinceCityArea);
        ((TextView) view.findViewById(R.id.tv_address)).setText(info.address);
        ((TextView) view.findViewById(R.id.tv_email)).setText(info.email);
        // The parent's bindButtons looks up btn_cancel and btn_confirm, so this layout needs both.
        return bindButtons(view);
    }
}
