/*
 * Lists the user's charging records page by page so they can be ticked for an invoice, then
 * forwards the selection to the invoice submission screen. The activity is its own loader
 * listener: loadBills starts page 1, each successful response in onBillsLoaded appends bills to
 * ApplyInvoiceAdapter and advances pageIndex, and onLoadMore requests the next page with the same
 * loader. The adapter reports check changes back through onAllCheckedChanged and onSummaryChanged,
 * which keep the select-all box, the running total and the next button in step. The minimum
 * invoice amount comes from the latest response in cents and is compared with the selected total
 * rounded to cents.
 */
package com.welvotra.charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.data.network.loader.ApplyInvoiceListsLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.MakeBills;
import com.welvotra.charge.ui.adapter.ApplyInvoiceAdapter;
import com.welvotra.charge.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

@ValueAnnotation(R.layout.activity_apply_invoice)
@Route(path = "/com/welvotra/ApplyInvoiceActivity")
public class ApplyInvoiceActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener<MakeBills>, ApplyInvoiceAdapter.AllCheckedListener, ApplyInvoiceAdapter.GoodsCheckedListener {
    @BindView(R.id.lv_useVoucher)
    LoadMoreListView listView;
    @BindView(R.id.ll_has_data)
    LinearLayout llHasData;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.rl_foot_view)
    RelativeLayout rlFootView;
    @BindView(R.id.tv_lowest_money)
    TextView tvLowestMoney;

    private ApplyInvoiceAdapter adapter;
    /**
     * Next page to request; starts at 1 and advances after successful loads.
     */
    private int pageIndex = 1;
    private ApplyInvoiceListsLoader loader;
    /**
     * Selected total in the main currency unit, as last reported by the adapter.
     */
    private float totalPrice;
    /**
     * Latest page response; its postage values are sent on to the submission screen.
     */
    private MakeBills makeBills;
    /**
     * Minimum invoice amount in cents from the latest response; 0 until a page has loaded.
     */
    private int lowestMoney;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        initViews();
        loadBills();
        initListeners();
    }

    private void initViews() {
        adapter = new ApplyInvoiceAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * A single loader is kept so onLoadMore can reuse it with only a new page index.
     */
    private void loadBills() {
        if (loader == null)
            loader = new ApplyInvoiceListsLoader();
        loader.setRequestParams(pageIndex);
        loader.setLoadListener(this);
        loader.reload();
    }

    private void initListeners() {
        listView.setOnloadMoreListener(this);
        adapter.setAllCheckedListener(this);
        adapter.setGoodsCheckedListener(this);
    }

    @Override
    protected void onTitleBarReady() {
        super.titleBar.setTitle("申请发票")
                .setRightText("开票历史")
                .setRightClickListener(view -> ActivityNavigator.startActivitySlide(activity, new Intent(activity, InvoiceHistoryActivity.class)));
    }

    @OnClick({R.id.cb_select_all, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // Refreshes the rows, then hands the box's new checked state to the adapter
                // through setAllChecked.
                if (view instanceof CheckBox) {
                    adapter.notifyDataSetChanged();
                    CheckBox checkBox = (CheckBox) view;
                    adapter.setAllChecked(checkBox.isChecked());
                }
                break;
            case R.id.btn_next_step:
                goToSubmitInvoice();
                break;
        }
    }

    @Override
    public void onLoadEnd(int pageflag, MakeBills model) {
        onBillsLoaded(pageflag, model);
    }

    public void onBillsLoaded(int pageflag, MakeBills makeBills) {
        this.makeBills = makeBills;
        boolean hasMore = true;
        // A pageflag of 3 leaves pageIndex as it is; any other successful load advances it, e.g.
        // from 1 to 2 after the first page.
        if (pageflag != 3) {
            pageIndex++;
        }
        if (makeBills != null) {
            lowestMoney = makeBills.getLowestmoney();
            // lowestMoney is in cents, so 5000 is divided to 50.0 before formatting.
            tvLowestMoney.setText("最低开票金额为" + MoneyFormatter.format(lowestMoney / 100f) + "元");
            if (makeBills.getLists() != null) {
                adapter.addBills(makeBills.getLists());
                // hasMore turns false only for an empty list; a null response or null list leaves
                // more pages expected.
                if (makeBills.getLists() == null || makeBills.getLists().size() <= 0)
                    hasMore = false;
            }
        }
        listView.setHasMore(hasMore);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // Keeps loading possible after a failure, and since pageIndex did not advance, the retry
        // asks for the same page.
        listView.setHasMore(true);
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    private void goToSubmitInvoice() {
        // The total is rounded to the nearest cent.
        int totalCents = Math.round(totalPrice * 100);
        // Exactly the minimum passes this check, and onSummaryChanged enables the button for it
        // too.
        if (lowestMoney > totalCents) {
            Toast.makeText(this, "最低开票金额为" + MoneyFormatter.format(lowestMoney / 100f) + "元", Toast.LENGTH_SHORT).show();
        } else {
            // Sends the float total, the ids of the checked bills and the postage values from the
            // latest response.
            List<String> selectBillIdList = adapter.getSelectedBillIds();
            ARouter.getInstance().build("/com/welvotra/SubmitInvoiceActivity")
                    .withFloat("totalPrice", totalPrice)
                    .withSerializable("selectBillIdList", (Serializable) selectBillIdList)
                    .withInt("postmoney", makeBills.getPostmoney())
                    .withInt("postage", makeBills.getPostage())
                    .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                    .navigation(this);
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex was already advanced by onBillsLoaded, so this fetches the next page.
        loader.setRequestParams(pageIndex);
        loader.reload();
    }

    @Override
    public void onAllCheckedChanged(boolean allParentIsChecked) {
        // setChecked does not fire the box's click listener, so this does not loop back into
        // onClick.
        cbSelectAll.setChecked(allParentIsChecked);
    }

    @Override
    public void onSummaryChanged(int totalCount, float totalPrice) {
        this.totalPrice = totalPrice;
        tvTotalPrice.setText(totalCount + "个充电记录" + " 共" + MoneyFormatter.format(this.totalPrice) + "元 ");
        // Uses the same rounding as goToSubmitInvoice; with lowestMoney 5000, a total of 49.99
        // rounds to 4999 and disables the button, while 50.00 gives 5000 and enables it.
        if (Math.round(this.totalPrice * 100) >= lowestMoney) {
            btnNextStep.setEnabled(true);
        } else {
            btnNextStep.setEnabled(false);
        }
    }
}
