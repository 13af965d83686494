/*
 * Shows charging bills in a list where each row can be checked for invoicing, with a month header
 * only where the month or year differs from the row above. A tap on a row's container flips the
 * checked flag on the bill object itself, so selection lives in the data list and not in the
 * views. After each change the adapter reports through two listeners: whether every bill is
 * checked, and the count and total money of the checked bills. Both listeners are called without
 * null checks, so they must be set before addBills or any tap. Callers read the chosen bills back
 * with getSelectedBillIds.
 */
package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.util.DateUtils;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.data.cache.OperateConfigCache;
import com.welvotra.charge.data.network.model.MakeBills;
import com.welvotra.charge.data.network.model.OperateConfigModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyInvoiceAdapter extends BaseAdapter {
    private AllCheckedListener allCheckedListener;
    /**
     * Returning false for every position stops the list from handling row clicks itself; selection
     * happens only through the item container's click listener set in getView.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * 全选的接口回调
     */
    public interface AllCheckedListener {
        void onAllCheckedChanged(boolean allChecked);
    }

    private List<MakeBills.ListsBean> bills;
    private Context context;

    /**
     * 当前选中的订单数量
     */
    private int checkedCount = 0;

    /**
     * 当前选中的订单对应的金额
     */
    private float checkedMoney = 0;

    private GoodsCheckedListener goodsCheckedListener;

    public ApplyInvoiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so successive pages accumulate; a null argument would throw in
     * addAll.
     */
    public void addBills(List<MakeBills.ListsBean> list) {
        if (bills == null) {
            bills = new ArrayList<>();
        }

        // The all-checked listener is told false even when the new bills arrive already checked,
        // and the summary is not recomputed here.
        bills.addAll(list);
        // 全选监听首先回调全不选，再结合现有条件下发处理数据
        allCheckedListener.onAllCheckedChanged(false);
        // 更新数据
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int arg0) {
        return bills.get(arg0);
    }

    /**
     * Every row reports id 0, and nothing in this adapter reads ids back.
     */
    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Sub-views are found once per inflated row and cached in its tag, so recycled rows skip
        // the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.invoice_child_layout, null);
            holder = new ViewHolder();

            holder.topView = ((RelativeLayout) convertView.findViewById(R.id.rl_top_view));
            holder.desContainer = ((LinearLayout) convertView.findViewById(R.id.ll_des_his));
            holder.itemContainer = ((LinearLayout) convertView.findViewById(R.id.ll_item_container));
            holder.monthText = ((TextView) convertView.findViewById(R.id.tv_month));
            holder.historyText = ((TextView) convertView.findViewById(R.id.tv_invoice_history));
            holder.desText = ((TextView) convertView.findViewById(R.id.tv_invoice_des));
            holder.checkBox = ((CheckBox) convertView.findViewById(R.id.cb_select_child));
            holder.siteNameText = ((TextView) convertView.findViewById(R.id.tv_site_name));
            holder.moneyText = ((TextView) convertView.findViewById(R.id.tv_money));
            holder.electoryText = ((TextView) convertView.findViewById(R.id.tv_electory));
            holder.costTimeText = ((TextView) convertView.findViewById(R.id.tv_cost_time));
            holder.createTimeText = ((TextView) convertView.findViewById(R.id.tv_create_time));
            holder.pileNameText = ((TextView) convertView.findViewById(R.id.tv_pile_name));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MakeBills.ListsBean item = bills.get(position);
        if (item != null) {
            // The first row always carries the header with the history and description links.
            // Later rows show a header only when month or year differs from the previous bill, and
            // then hide the description container. Example: months 5, 5, 4 give headers on rows 0
            // and 2 only.
            if (position == 0) {
                holder.topView.setVisibility(View.VISIBLE);
                holder.monthText.setText(item.getMonth() + "月");
                holder.desContainer.setVisibility(View.VISIBLE);
                holder.historyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/com/welvotra/InvoiceHistoryActivity")
                                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                                .navigation(context);
                    }
                });
                holder.desText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OperateConfigModel.ConfigDetailBean operateConfig= OperateConfigCache.getInstance().getOperateConfig();
                        // The description page opens only when cached operation config exists;
                        // otherwise the tap does nothing.
                        if(operateConfig != null){
                            ARouter.getInstance().build("/com/welvotra/InvoiceExplainActivity")
                                    .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                                    .withString("explain",operateConfig.getInvoiceRemark())
                                    .navigation(context);
                        }
                    }
                });
            } else {
                // Both month and year must match, so the same month in different years still
                // starts a new group.
                if (item.getMonth() == bills.get(position - 1).getMonth()
                        && item.getYears() == bills.get(position - 1).getYears()) {
                    holder.topView.setVisibility(View.GONE);
                } else {
                    holder.topView.setVisibility(View.VISIBLE);
                    holder.monthText.setText(item.getMonth() + "月");
                    holder.desContainer.setVisibility(View.GONE);
                }
            }
            holder.siteNameText.setText(item.getSiteName());
            holder.electoryText.setText("充电" + item.getElectory() + "度, ");
            holder.costTimeText.setText("耗时" + DateUtils.formatDuration(item.getCostTime()));
            holder.createTimeText.setText(item.getCreateTime());
            // Money is stored in hundredths, so a value of 1234 is passed to the formatter as
            // 12.34.
            holder.moneyText.setText(MoneyFormatter.format(item.getMoney() / 100f));
            // The checkbox is set from the bill's own flag on every bind, so a recycled row never
            // keeps another bill's check state.
            holder.checkBox.setChecked(item.isChecked());

            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleItem(item);
                }
            });
        }
        return convertView;
    }

    /**
     * 商品的选择
     *
     * @param item 选择的那个Item
     */
    private void toggleItem(MakeBills.ListsBean item) {
        boolean nowBeanChecked = item.isChecked();
        // The flag is flipped on the bean in the shared list, which is what later binds,
        // isAllChecked, updateSummary and getSelectedBillIds all read.
        item.setChecked(!nowBeanChecked);

        // 首先更新列表，然后再更新其他结果数据
        notifyDataSetChanged();

        // 全选按钮的判断和处理
        allCheckedListener.onAllCheckedChanged(isAllChecked());

        // The summary is rebuilt over all bills rather than adjusted by the toggled one, so it
        // cannot drift from the flags.
        updateSummary();
    }

    /**
     * 获取当前是不是全选状态
     */
    public boolean isAllChecked() {
        // An empty or unloaded list never counts as all checked.
        if (bills == null || bills.size() <= 0) {
            return false;
        }
        for (int i = 0; i < bills.size(); i++) {
            MakeBills.ListsBean listsBean = bills.get(i);
            if (!listsBean.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置全选或者非全选
     */
    public void setAllChecked(boolean isChecked) {
        // An empty or unloaded list returns early, so no summary callback fires; this method also
        // never calls the all-checked listener.
        if (bills == null || bills.size() <= 0) {
            return;
        }
        for (int i = 0; i < bills.size(); i++) {
            MakeBills.ListsBean listsBean = bills.get(i);
            listsBean.setChecked(isChecked);
        }
        notifyDataSetChanged();
        updateSummary();
    }

    /**
     * 循环遍历，计算汇总数据
     */
    public void updateSummary() {
        // Both counters are reset first because the loop rebuilds them from scratch.
        checkedCount = 0;
        checkedMoney = 0;
        if (bills != null && bills.size() > 0) {
            for (int i = 0; i < bills.size(); i++) {
                MakeBills.ListsBean invoiceItem = bills.get(i);
                if (invoiceItem.isChecked()) {
                    checkedCount++;
                    checkedMoney += invoiceItem.getMoney() / 100f;
                }
            }
        }

        // Rounds the float total to two decimals before reporting. Adding 0.1 and 0.2 as floats
        // can give about 0.3000000x; times 100 that rounds to 30, so 0.3 is reported.
        goodsCheckedListener.onSummaryChanged(checkedCount, Math.round(checkedMoney * 100) / 100f);
    }

    /**
     * 获取所有选中的账单ID
     */
    public List<String> getSelectedBillIds() {
        List<String> selectBillIdList = new ArrayList<>();
        if (bills != null && bills.size() > 0) {
            MakeBills.ListsBean listsBean;
            for (int i = 0; i < bills.size(); i++) {
                listsBean = bills.get(i);
                if (listsBean.isChecked()) {
                    // Ids are turned into strings in list order; when nothing is checked or no
                    // bills are loaded, an empty list is returned rather than null.
                    selectBillIdList.add(String.valueOf(listsBean.getId()));
                }
            }
        }
        return selectBillIdList;
    }

    public class ViewHolder {
        public RelativeLayout topView;
        public LinearLayout desContainer;
        public LinearLayout itemContainer;
        public TextView monthText;
        public TextView historyText;
        public TextView desText;
        public CheckBox checkBox;
        public TextView siteNameText;
        public TextView moneyText;
        public TextView electoryText;
        public TextView costTimeText;
        public TextView createTimeText;
        public TextView pileNameText;
    }

    /**
     * The listener set here is called by addBills and toggleItem, so it must be set before either
     * of them runs.
     */
    public void setAllCheckedListener(AllCheckedListener listener) {
        this.allCheckedListener = listener;
    }

    /**
     * The listener set here is called by every updateSummary run, including those from toggles and
     * setAllChecked.
     */
    public void setGoodsCheckedListener(GoodsCheckedListener listener) {
        this.goodsCheckedListener = listener;
    }

    /**
     * 底部选中的订单数量和金额汇总
     */
    public interface GoodsCheckedListener {
        void onSummaryChanged(int count, float money);
    }
}
