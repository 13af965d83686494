/*
 * Binds charge bills for receipts into a BaseQuickAdapter list, showing the station name, amount
 * paid, energy and duration, and bill time, with formatting done by DateUtils.
 */
package com.welvotra.charge.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.common.util.DateUtils;
import com.welvotra.charge.data.network.model.ReceiptBillsModel;

public class ReceiptBillAdapter extends BaseQuickAdapter<ReceiptBillsModel.ListsBean, BaseViewHolder> {

    public ReceiptBillAdapter() {
        super(R.layout.item_receipt_bill);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReceiptBillsModel.ListsBean item) {
        helper.setText(R.id.tv_site_name, item.getSiteName());
        // The amount is stored in hundredths, so 1999 divided by 100f shows "19.99".
        helper.setText(R.id.tv_money, String.valueOf(item.getRealPayMoney() / 100f));
        helper.setText(R.id.tv_info, "充电" + item.getTotalEnergydifAfterCharge() + "度, 耗时" + DateUtils.formatDuration(item.getChargeLastTime()));
        helper.setText(R.id.tv_times, DateUtils.formatTime(item.getBillTimeInt()));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
