package com.welvotra.charge.common.widget.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welvotra.charge.R;

/**
 * 版本更新提示框. It shows the new version's description with an update and a cancel button, and
 * is not cancelable, so a forced update can only be left through the caller's cancel action.
 * The listeners are plain fields set by setup, so a recreated instance has none.
 */
public class UpdateDialog extends DialogFragment {

    private static final String KEY_DESCRIPTION = "description";
    private FragmentManager fragmentManager;
    private View.OnClickListener updateListener;
    private View.OnClickListener cancelListener;

    public static UpdateDialog newInstance(String description) {
        Bundle args = new Bundle();
        args.putString(KEY_DESCRIPTION, description);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Stores the fragment manager used by showDialog and the two button listeners. The listeners
     * dismiss the dialog themselves.
     */
    public void setup(FragmentManager fragmentManager, View.OnClickListener updateListener,
                      View.OnClickListener cancelListener) {
        this.fragmentManager = fragmentManager;
        this.updateListener = updateListener;
        this.cancelListener = cancelListener;
    }

    /**
     * Can be called again after dismiss, as a forced update does once the download ends.
     */
    public void showDialog() {
        if (!isAdded()) {
            show(fragmentManager, "UpdateDialog");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        TextView contentView = (TextView) view.findViewById(R.id.tv_update_content);
        contentView.setText(getArguments().getString(KEY_DESCRIPTION));
        view.findViewById(R.id.btn_update).setOnClickListener(updateListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(cancelListener);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        window.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
