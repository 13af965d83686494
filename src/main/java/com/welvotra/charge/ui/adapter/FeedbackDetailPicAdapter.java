/*
 * Loads each string item into the row's image view through Glide, one picture per row of the
 * feedback detail layout.
 */
package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.welvotra.charge.R;

/**
 * 适配器
 */

public class FeedbackDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public FeedbackDetailPicAdapter(Context context) {
        super(R.layout.item_recycler_feedback_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide.with ties the load to the stored context's lifecycle, and the image goes into the
        // iv_pic view of the row being converted.
        Glide.with(context)
                .load(item)
                .into((ImageView)helper.getView(R.id.iv_pic));
    }
}
