package com.welvotra.charge.ui.adapter;

import android.view.View;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.BrandNameDialogModel;

public class BrandNameAdapter extends c_2<BrandNameDialogModel, e_2> {

    public BrandNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(e_2 helper, BrandNameDialogModel item) {
       helper.b(R.id.cb_brand_name);
        helper.a(R.id.cb_brand_name,item.name);
        // Both branches pass the item's own flag, so every bind sets cb_brand_name from the
        // current item whatever the row showed before.
        if(item.isCheck){
            helper.c(R.id.cb_brand_name,true);
        }else {
            helper.c(R.id.cb_brand_name,false);
        }
    }

    @Override
    protected e_2 a(View view) {
        return super.a(view);
    }
}
