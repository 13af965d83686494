/*
 * Binds each BrandNameDialogModel to one checkbox row whose layout is given to the constructor:
 * the label is the model's name, the checked state follows isCheck, and taps on the checkbox go to
 * the adapter's child-click callback.
 */
package com.welvotra.charge.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.BrandNameDialogModel;

public class BrandNameAdapter extends BaseQuickAdapter<BrandNameDialogModel, BaseViewHolder> {

    public BrandNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandNameDialogModel item) {
       // Registering the checkbox as a clickable child lets the host handle taps through the
       // BaseQuickAdapter child-click listener.
       helper.addOnClickListener(R.id.cb_brand_name);
        helper.setText(R.id.cb_brand_name,item.name);
        // Both branches set the state, so a recycled holder never keeps the previous item's check
        // mark.
        if(item.isCheck){
            helper.setChecked(R.id.cb_brand_name,true);
        }else {
            helper.setChecked(R.id.cb_brand_name,false);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
