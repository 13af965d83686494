/*
 * Binds its views with ButterKnife in onCreateView and releases them in onDestroyView. The confirm
 * button only dismisses the dialog. onDismiss passes every dismissal, however it happens, to the
 * callback, and the callback's default methods route onDismissed on to onInvoiceDone.
 */
package com.welvotra.charge.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvotra.charge.R;

/**
 * 开票成功提示框. Shows the email address from the "eMail" argument; however it closes, the
 * callback hears of it so the invoice pages can finish.
 */
public class InvoiceSuccessDialog extends DialogFragment {

    /**
     * Implementers override one of the two; onDismissed passes on to onInvoiceDone by default.
     */
    public interface DialogCallback {
        /**
         * Forwards by default, so an implementer that overrides only onInvoiceDone still hears of
         * the dismissal.
         */
        default void onDismissed() {
            onInvoiceDone();
        }

        /**
         * Empty by default, so an implementer that overrides neither method sees no effect.
         */
        default void onInvoiceDone() {
        }
    }

    @BindView(R.id.tv_email)
    TextView mTvEmail;

    private DialogCallback callback;
    private Unbinder unbinder;

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Same as setCallback.
     */
    public void setDialogCallback(DialogCallback callback) {
        setCallback(callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invoice_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A missing "eMail" value gives null, which the TextView shows as empty.
        mTvEmail.setText(getArguments().getString("eMail"));
        return view;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            // Runs after the base dismissal, whether the dialog closed from the button or another
            // way.
            callback.onDismissed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is destroyed.
        unbinder.unbind();
    }
}
