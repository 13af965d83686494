/*
 * Lists past invoice requests with amount, request time, status and a status message, and opens a
 * detail screen when a row's content area is tapped. The adapter itself is the click listener:
 * each inflated row's container gets it once. Each bind stores the current receipt in the
 * container's tag, so a tap on a recycled row resolves to the receipt that row now shows. Receipts
 * are only ever appended, through addReceipts.
 */
package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.util.DateUtils;
import com.welvotra.charge.data.network.model.ReceiptHistoryList;
import com.zcsy.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票历史记录适配器
 */

public class InvoiceHistoryAdapter extends BaseAdapter implements View.OnClickListener {
    private List<ReceiptHistoryList.ListsBean> receipts;
    private Context context;
    /**
     * Overwritten on every bind, so it holds only the receipt of the last row drawn.
     */
    private ReceiptHistoryList.ListsBean currentReceipt;

    public InvoiceHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends and refreshes, so successive pages accumulate.
     */
    public void addReceipts(List<ReceiptHistoryList.ListsBean> list) {
        if (receipts == null) {
            receipts = new ArrayList<>();
        }
        receipts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return receipts == null ? 0 : receipts.size();
    }

    @Override
    public Object getItem(int position) {
        return receipts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_invoice_history, null);
            holder = new ViewHolder();

            holder.container = (LinearLayout) view.findViewById(R.id.ll_content);
            holder.moneyText = (TextView) view.findViewById(R.id.tv_money);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.statusText = (TextView) view.findViewById(R.id.tv_status);
            holder.desText = (TextView) view.findViewById(R.id.tv_des);
            // Registering once at inflation is enough because onClick reads the receipt from the
            // tag instead of from a captured position.
            holder.container.setOnClickListener(this);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        currentReceipt = receipts.get(position);
        if (currentReceipt != null) {
            // The tag is refreshed on every bind, which keeps a recycled row's click pointing at
            // the receipt now displayed.
            holder.container.setTag(currentReceipt);
            // Amounts are in hundredths and printed with String.valueOf, so 1250 shows as 12.5
            // with no trailing zero.
            holder.moneyText.setText(String.valueOf(currentReceipt.getInvoiceMoney() / 100f));
            // Emptiness is tested on the string form of the time, while the text shown comes from
            // formatting the integer form.
            if (!StringUtils.isEmpty((CharSequence) currentReceipt.getRequestTimeStr())) {
                holder.timeText.setText(DateUtils.formatTimestamp(currentReceipt.getRequestTimeInt()));
            } else {
                holder.timeText.setText("");
            }
            holder.statusText.setText(currentReceipt.getStatusStr());
            // Status 0 gets its own color, and every other status shares a single color.
            if(currentReceipt.getStatus() ==0 ){
                holder.statusText.setTextColor(context.getResources().getColor(R.color.status_0));
            } else {
                holder.statusText.setTextColor(context.getResources().getColor(R.color.status_others));
            }
            holder.desText.setText(currentReceipt.getStatusMsg());
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_content:
                // The tag set during binding supplies the receipt, and its id is passed as
                // receiptId to the detail route.
                ReceiptHistoryList.ListsBean listsBean = (ReceiptHistoryList.ListsBean) v.getTag();
                ARouter.getInstance().build("/com/welvotra/InvoiceDetailActivity")
                        .withString("receiptId", listsBean.getId())
                        .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                        .navigation(context);
                break;
            default:
                break;
        }
    }

    static class ViewHolder {
        public LinearLayout container;
        public TextView moneyText;
        public TextView timeText;
        public TextView statusText;
        public TextView desText;
    }
}
