package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.bumptech.glide.Glide;
import com.welvotra.charge.R;

/**
 * 适配器
 */

public class FeedbackDetailPicAdapter extends c_2<String, e_2> {
    private Context context;

    public FeedbackDetailPicAdapter(Context context) {
        super(R.layout.item_recycler_feedback_detail);
        this.context = context;
    }

    /**
     * Each item is a string that Glide loads as an image, using the context given at construction.
     */
    @Override
    protected void a(e_2 helper, String item) {
        Glide.with(context)
                .load(item)
                .into((ImageView)helper.e(R.id.iv_pic));
    }
}
