/*
 * Shows a non-cancelable, undimmed dialog that plays a timed series of GIF animations for starting
 * or ending a charge. newInstance stores the start flag in the arguments and onCreate reads it
 * back. onViewCreated sizes the window and finds the image view, and onStart then posts numbered
 * messages to a main-thread Handler that loads the GIF for each number into that view. onDestroy
 * clears pending messages so no load runs after the fragment is destroyed.
 */
package com.welvotra.charge.common.widget.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;

public class StartChargeDialogFragment extends DialogFragment {

    private static final String KEY_IS_START = "isStart";
    private boolean startCharge;
    private ImageView gifView;
    /**
     * The message's what value selects the GIF: 0 to 2 form the start sequence, 3 and 4 the end
     * sequence, and other values do nothing. Glide is given the application context, so loads are
     * not bound to this fragment's lifecycle, and SOURCE caches the original GIF data on disk.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Glide.with(YdApplication.getApp())
                            .load(R.drawable.gif_postcharge)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(gifView);
                    break;
                case 1:
                    Glide.with(YdApplication.getApp())
                            .load(R.drawable.gif_pile_zijian)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(gifView);
                    break;
                case 2:
                    Glide.with(YdApplication.getApp())
                            .load(R.drawable.gif_cheliangzijian)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(gifView);
                    break;
                case 3:
                    Glide.with(YdApplication.getApp())
                            .load(R.drawable.gif_endcharge)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(gifView);
                    break;
                case 4:
                    Glide.with(YdApplication.getApp())
                            .load(R.drawable.gif_getorder)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(gifView);
                    break;
                default:
            }
        }
    };

    public static StartChargeDialogFragment newInstance(boolean start) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_START, start);
        StartChargeDialogFragment fragment = new StartChargeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        startCharge = bundle.getBoolean(KEY_IS_START);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window=getDialog().getWindow();
        DisplayMetrics dm=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is sized to 80% of the display width with wrapped height and given the
        // transparent99 background color.
        if (window!=null){
            window.setLayout((int) (dm.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent99)));
        }
        // gifView must be set before any message is handled, and onStart, which posts the
        // messages, runs after onViewCreated.
        gifView=view.findViewById(R.id.iv_staCharge);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window=getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of zero keeps the screen behind the dialog undimmed.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);

        // Neither back presses nor outside touches close the dialog, so only a call to dismiss
        // ends it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // Each onStart queues its sequence again, so a restarted dialog replays from the first
        // animation while earlier messages may still be pending.
        if (startCharge) {
            // 开启充电：每隔2秒依次切换三个动画
            for (int i = 0; i < 3; i++) {
                if (i==0){
                    handler.sendEmptyMessage(i);
                }else {
                    // Delays grow with the index, so 0 shows at once, 1 after 2000 ms and 2 after
                    // 4000 ms.
                    handler.sendEmptyMessageDelayed(i, i * 2000);
                }
            }
        } else {
            // 关闭充电：2秒后切换到第二个动画
            for (int i = 3; i < 5; i++) {
                if (i==3){
                    handler.sendEmptyMessage(i);
                }else {
                    // Only index 4 reaches this branch, so the end sequence shows 3 at once and 4
                    // after 2000 ms.
                    handler.sendEmptyMessageDelayed(i,2000);
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_start_charge, container);
        return v;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "StartChargeDialogFragment");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks and messages stops queued loads from targeting the view after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
