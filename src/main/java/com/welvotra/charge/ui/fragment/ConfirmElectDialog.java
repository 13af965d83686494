/*
 * onCreateView fills the electronic-invoice layout from a serialized ConfirmElectInfo and then
 * calls bindButtons, which wires cancel and confirm. ConfirmPaperDialog reuses bindButtons, the
 * listener and the onStart sizing with its own layout. The window is 85% of the screen width and
 * as tall as its content. Confirm dismisses the dialog first and then calls the listener, if one
 * is set.
 */
package com.welvotra.charge.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.ConfirmElectInfo;
import com.welvotra.charge.listener.VoidCallback;

/**
 * 电子发票确认框. Shows the form values from the "confirmElectInfo" argument; confirm closes it
 * and calls the listener, which sends the request.
 */
public class ConfirmElectDialog extends DialogFragment {

    /**
     * When this is null, confirm only closes the dialog.
     */
    private VoidCallback confirmListener;

    public void setClickConfirmSubmitListener(VoidCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_elect, container, false);
        // The arguments must hold a ConfirmElectInfo under this key.
        ConfirmElectInfo info = (ConfirmElectInfo) getArguments().getSerializable("confirmElectInfo");
        // Title type "1" is a company, which is the only case with a tax number.
        boolean company = "1".equals(info.titleType);
        ((TextView) view.findViewById(R.id.tv_title_type)).setText(company ? "单位" : "个人");
        ((TextView) view.findViewById(R.id.tv_invoice_title)).setText(info.invoiceTitle);
        // For individuals the whole tax row is hidden; its text is still set below but stays out
        // of view.
        view.findViewById(R.id.ll_tax_no).setVisibility(company ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_tax_no)).setText(info.taxNo);
        ((TextView) view.findViewById(R.id.tv_invoice_content)).setText(info.invoiceContent);
        ((TextView) view.findViewById(R.id.tv_invoice_money)).setText(info.invoiceMoney + "元");
        ((TextView) view.findViewById(R.id.tv_email)).setText(info.email);
        // Shared with ConfirmPaperDialog, so both layouts need btn_cancel and btn_confirm.
        return bindButtons(view);
    }

    /** Cancel closes the dialog; confirm closes it and calls the listener. */
    protected View bindButtons(View view) {
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onDone();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide screen gives 918 pixels; the int cast drops any fraction.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
