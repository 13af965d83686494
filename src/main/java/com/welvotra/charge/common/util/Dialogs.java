/*
 * Builds and shows three ready-made dialogs in the screen_dialog style. The first is a
 * non-cancelable guide overlay that picks its picture by step number and spans the visible window.
 * The second is a notice of a changed default payment that opens the charge record screen. The
 * third is a privacy consent dialog whose text holds two tappable agreement links. Each method
 * shows its dialog before returning it, so callers keep the handle only to dismiss it later.
 */
package com.welvotra.charge.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.constant.Constants;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.ui.activity.ChargeRecordActivity;
import com.welvotra.charge.util.Routes;

/**
 * Dialog工具类(常用的Dialog定义)
 */
public class Dialogs {


    /**
     * context must be an Activity, since it is cast to read the visible window frame. Steps 1, 2
     * and 4 swap the image, step 3 sets the whole layout's background instead, and other values
     * keep the layout's default picture.
     */
    public static Dialog showGuideDialog(final Context context,
                                         int step, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.screen_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.roadplan_guide_step_1, null);
        ImageView image = (ImageView) view.findViewById(R.id.step);
        switch (step) {
            case 1:
                image.setImageResource(R.drawable.roadplan_guide_step_1);
                break;
            case 2:
                image.setImageResource(R.drawable.roadplan_guide_step_2);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.roadplan_guide_step_3);
                break;
            case 4:
                image.setImageResource(R.drawable.roadplan_guide_step_4);
                break;
        }

        dialog.setContentView(view);

        // 对话框铺满可见窗口区域
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        // The dialog matches the visible frame, which leaves out the status bar: a frame from (0,
        // 72) to (1080, 1920) gives 1080 by 1848 px.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = frame.right - frame.left;
        lp.height = frame.bottom - frame.top;
        dialog.getWindow().setAttributes(lp);
        if(step==3){
            view.setBackgroundResource(R.drawable.roadplan_guide_step_3);
        }
        // Back does not close it; only tapping the overlay does, which dismisses first and then
        // forwards the tap to listener if one was given.
        dialog.setCancelable(false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null)
                    listener.onClick(v);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * context must be an Activity because the button casts it to start ChargeRecordActivity with a
     * slide.
     */
    public static Dialog showPaymentChangedDialog(final Context context, String payment) {

        final Dialog dialog = new Dialog(context, R.style.screen_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goto_pay, null);
        dialog.addContentView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        // 设置提示内容
        TextView text = (TextView) view.findViewById(R.id.dialog_goto_text);
        text.setText("成功为您更改默认支付方式：\n" + payment);

        // 确定按钮
        TextView btn = (TextView) view.findViewById(R.id.dialog_goto_pay_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ActivityNavigator.startActivitySlide((Activity) context, new Intent(context, ChargeRecordActivity.class));
            }
        });
        dialog.show();
        return dialog;
    }

    //隐私协议
    public static Dialog showPrivacyDialog(final Activity activity, PrivacyAgreeListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.screen_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvNoAgree = (TextView) view.findViewById(R.id.tv_noAgree);
        TextView tvAgree = (TextView) view.findViewById(R.id.tv_agree);

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("为了更好的保障您的权益，请您在使用星辰能源站APP前务必仔细阅读《用户协议》和《隐私政策》, 并充分理解协议条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0090FF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                String userAgreement = "";
                // The user agreement address comes from the stored operating config; with no
                // stored config, an empty address is passed to the browser.
                OperateConfigModel operateConfig = UserHelper.getOperateConfig(OperateConfigModel.class);
                if (operateConfig != null) {
                    userAgreement = operateConfig.configDetail.getUserAgreement();
                }
                Routes.openBrowser(activity, "用户协议", userAgreement);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0090FF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Routes.openBrowser(activity, "隐私政策", Constants.PRIVACY_AGREEMENT_URL);
            }
        };
        // 分别对应《用户协议》和《隐私政策》在文本中的位置
        spannableString.setSpan(clickableSpan1, 32, 38, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Offsets are char indexes into the sentence above, end exclusive. 32 to 38 covers the six
        // characters of the user agreement title with its brackets, and 39 to 45 covers the
        // privacy policy title, so any edit before them must move these numbers.
        spannableString.setSpan(clickableSpan2, 39, 45, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // A transparent highlight stops a tapped link from flashing a background colour.
        tvContent.setHighlightColor(0x00000000);
        tvContent.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvNoAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the dialog; the listener is not told.
                dialog.dismiss();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAgree(v);
                }
            }
        });

        // Neither back nor an outside tap closes it, so only the two buttons can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        // 获取dialog的window,并设置
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        // The width is then set to 70% of the screen width, centered, with the height wrapping the
        // content; for example, 1080 px gives 756 px.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //对话框宽度为屏幕宽度70%
        window.setLayout((int) (dm.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Called only after the agree button is tapped, once the dialog has been dismissed.
     */
    public interface PrivacyAgreeListener {
        void onAgree(View view);
    }

}
