/*
 * Shows a centered dialog with a title, two messages and up to two buttons, built through
 * PileDetailBuilder. The builder's strings pass through newInstance into the fragment arguments,
 * onCreate reads them back into fields, and onViewCreated writes them into the inflated views and
 * wires the buttons. Click handlers are attached separately through setLeftListener and
 * setRightListener, and onStart sizes and centers the window.
 */
package com.welvotra.charge.common.widget.dialog;

import android.app.ActionBar;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvotra.charge.R;

public class PileDetailDialogFragment extends DialogFragment{

    private String title;
    private String msg;
    private String msg2;
    private String leftText;
    private String rightText;
    private TextView titleView;
    private TextView msgView;
    private TextView msg2View;
    private TextView leftButton;
    private TextView rightButton;
    /**
     * Listeners live only in these fields and not in the arguments, so an instance the system
     * recreates from its arguments has none until they are set again.
     */
    private RightButtonListener rightListener;
    private LeftButtonListener leftListener;

    private static final String KEY_TITLE = "title";
    private static final String KEY_MSG = "msg";
    private static final String KEY_MSG2 = "msg2";
    private static final String KEY_PILE_DETAIL = "pileDetail";
    private static final String KEY_LEFT_TEXT="leftText";
    private static final String KEY_RIGHT_TEXT="rightText";


    /**
     * Every builder field is copied, null included, and getString later returns null for those
     * keys.
     */
    public static PileDetailDialogFragment newInstance(PileDetailBuilder builder) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE,builder.title);
        args.putString(KEY_MSG,builder.msg);
        args.putString(KEY_MSG2,builder.msg2);
        args.putString(KEY_LEFT_TEXT,builder.leftText);
        args.putString(KEY_RIGHT_TEXT,builder.rightText);
        PileDetailDialogFragment fragment = new PileDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept with the fragment, so reading them here restores the texts also when
        // the fragment is recreated.
        Bundle bundle = getArguments();
        title=bundle.getString(KEY_TITLE);
        msg=bundle.getString(KEY_MSG);
        msg2=bundle.getString(KEY_MSG2);
        leftText=bundle.getString(KEY_LEFT_TEXT);
        rightText=bundle.getString(KEY_RIGHT_TEXT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView=view.findViewById(R.id.tv_title);
        msgView=view.findViewById(R.id.tv_msg);
        msg2View=view.findViewById(R.id.tv_msg2);
        leftButton=view.findViewById(R.id.tv_btn1);
        rightButton=view.findViewById(R.id.tv_btn2);
        // Each button dismisses the dialog first and then calls its listener if one is set, so a
        // missing listener just closes the dialog.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PileDetailDialogFragment.this.dismiss();
                if (leftListener!=null){
                    leftListener.onLeftClick();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PileDetailDialogFragment.this.dismiss();
                if (rightListener!=null){
                    rightListener.onRightClick();
                }
            }
        });

        // title
        if (title!=null&&!TextUtils.isEmpty(title)){
            // A null or empty title, message or second message leaves whatever the layout already
            // shows in that view.
            titleView.setText(title);
        }
        // msg
        if (msg!=null&&!TextUtils.isEmpty(msg)){
            msgView.setText(msg);
        }
        // msg2
        if (msg2!=null&&!TextUtils.isEmpty(msg2)){
            msg2View.setText(msg2);
        }
        // leftButton
        if (leftText!=null&&!TextUtils.isEmpty(leftText)){
            // Buttons differ from texts: a button without text is removed with GONE. For example,
            // setting only rightText yields a single right button.
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
        }else {
            leftButton.setVisibility(View.GONE);
        }
        // rightButton
        if (rightText!=null&&!TextUtils.isEmpty(rightText)){
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
        }else {
            rightButton.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The returned view reaches onViewCreated, which expects the ids tv_title, tv_msg,
        // tv_msg2, tv_btn1 and tv_btn2 in this layout.
        View view = inflater.inflate(R.layout.dialog_fragment_pile_detail, container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the size and gravity are applied again each time the dialog
        // starts.
        Window window=getDialog().getWindow();
        WindowManager.LayoutParams para = window.getAttributes();
        para.width = WindowManager.LayoutParams.MATCH_PARENT;
        para.gravity= Gravity.CENTER;

        DisplayMetrics dm=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 80% of the display width, so 1080 px gives 864 px, and the height wraps the
        // content.
        window.setLayout((int) (dm.widthPixels * 0.8), ActionBar.LayoutParams.WRAP_CONTENT);

        // Writing the attributes back applies the centered gravity.
        window.setAttributes(para);

    }

    public void showDialog(FragmentManager fragmentManager) {
        // Fragments shown this way all share this one tag in the manager.
        show(fragmentManager, "PileDetailDialogFragment");
    }

    public PileDetailDialogFragment setLeftListener(LeftButtonListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public PileDetailDialogFragment setRightListener(RightButtonListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    /**
     * Collects the texts. No setter is required, and any text left unset arrives as null.
     */
    public static class PileDetailBuilder{

        private String title;
        private String msg;
        private String msg2;
        private String leftText;
        private String rightText;
        PileDetailDialogFragment fragment;

        public PileDetailBuilder setTitle(String title){
            this.title=title;
            return this;
        }

        public PileDetailBuilder setMsg(String msg){
            this.msg=msg;
            return this;
        }

        public PileDetailBuilder setMsg2(String msg2){
            this.msg2=msg2;
            return this;
        }

        public PileDetailBuilder setLeftText(String btnLeft){
            this.leftText=btnLeft;
            return this;
        }

        public PileDetailBuilder setRightText(String btnRight){
            this.rightText=btnRight;
            return this;
        }

        /**
         * The fragment is created once and cached, so a second build returns the same instance and
         * setter calls made after the first build do not reach it.
         */
        public PileDetailDialogFragment build(){
            if (fragment==null) {
                fragment = PileDetailDialogFragment.newInstance(this);
            }
            return fragment;
        }
    }

    public static PileDetailBuilder builder(){
        return new PileDetailBuilder();
    }

    public interface LeftButtonListener {
        void onLeftClick();
    }

    public interface RightButtonListener {
        void onRightClick();
    }
}
