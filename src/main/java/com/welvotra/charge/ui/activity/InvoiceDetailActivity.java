/*
 * Shows one invoice request. The receipt id comes from the launching intent and is fetched through
 * InvoiceInfoLoader. bindInvoice then fills the views, showing or hiding the tax-number row by
 * title type and the company rows by invoice type. The invoice id, email and service phone saved
 * while binding are what the click handlers later use to open the bills list, the resend screen or
 * the call dialog, so those actions have data only after a successful load. An unknown title or
 * invoice type shows a toast and finishes the activity.
 */
package com.welvotra.charge.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.DateUtils;
import com.welvotra.charge.common.util.PhoneUtil;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.network.loader.InvoiceInfoLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.InvoiceInfo;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.PreferencesManager;

@ValueAnnotation(R.layout.activity_invoice_detail)
@Route(path = "/com/welvotra/InvoiceDetailActivity")
public class InvoiceDetailActivity extends BaseActivity implements LoaderListener {

    @BindView(R.id.tv_status_str) TextView tvStatusStr;
    @BindView(R.id.tv_request_time) TextView tvRequestTime;
    @BindView(R.id.tv_receive) TextView tvReceive;
    @BindView(R.id.tv_invoice_title) TextView tvInvoiceTitle;
    @BindView(R.id.ll_tax_no_container) LinearLayout llTaxNoContainer;
    @BindView(R.id.tv_tax_no) TextView tvTaxNo;
    @BindView(R.id.tv_companyAddress) TextView tvCompanyAddress;
    @BindView(R.id.ll_companyAddress) LinearLayout llCompanyAddress;
    @BindView(R.id.tv_companyPhone) TextView tvCompanyPhone;
    @BindView(R.id.ll_companyPhone) LinearLayout llCompanyPhone;
    @BindView(R.id.tv_companyMsg) TextView tvCompanyMsg;
    @BindView(R.id.ll_companyMsg) LinearLayout llCompanyMsg;
    @BindView(R.id.tv_companyAccount) TextView tvCompanyAccount;
    @BindView(R.id.ll_companyAccount) LinearLayout llCompanyAccount;
    @BindView(R.id.tv_invoice_content) TextView tvInvoiceContent;
    @BindView(R.id.tv_invoice_money) TextView tvInvoiceMoney;
    @BindView(R.id.tv_invoice_info) TextView tvInvoiceInfo;
    @BindView(R.id.tv_addressee_phone) TextView tvAddresseePhone;
    @BindView(R.id.tv_all_address) TextView tvAllAddress;
    @BindView(R.id.tv_email) TextView tvEmail;
    @BindView(R.id.tv_total_num) TextView tvTotalNum;
    @BindView(R.id.ll_total_num) LinearLayout llTotalNum;
    @BindView(R.id.btn_send_trade) Button btnSendTrade;
    @BindView(R.id.tv_service_tell) TextView tvServiceTell;
    @BindView(R.id.ll_service_tel) LinearLayout llServiceTel;
    /**
     * receiptId comes from the intent. invoiceId and email stay null until bindInvoice runs.
     */
    private String receiptId, invoiceId, email;
    /**
     * Read from the saved operate config in bindInvoice. While it is null, the call dialog is
     * replaced by a toast.
     */
    private String serviceTel;
    private ProgressDialog progressDialog;

    @Override
    public void onLoadEnd(int pageflag, Object model) {
        // The loader's untyped model is cast to InvoiceInfo for binding.
        onInvoiceLoaded(pageflag, (InvoiceInfo) model);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("开票详情");
        titleBar.setLeftIcon(R.drawable.ic_toolbar_back_white);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        titleBar.setMode(0);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        loadInvoiceDetail();
    }

    private void loadInvoiceDetail() {
        receiptId = getIntent().getStringExtra("receiptId");
        // Without a receiptId extra, no request or progress dialog is started and the views stay
        // empty.
        if (receiptId != null) {
            requestInvoiceInfo(receiptId);
        }
    }

    private void requestInvoiceInfo(String receiptId) {
        progressDialog = ProgressDialog.show(this, null, "正在获取开票详情...");
        // The dialog can be cancelled, but the request keeps running and its result still binds.
        progressDialog.setCancelable(true);
        // A new loader is made for each request, with this activity as its listener.
        InvoiceInfoLoader invoiceInfoLoader = new InvoiceInfoLoader();
        invoiceInfoLoader.setRequestParams(receiptId);
        invoiceInfoLoader.setLoadListener(this);
        invoiceInfoLoader.reload();
    }

    @OnClick({R.id.btn_send_trade, R.id.ll_total_num, R.id.ll_service_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_total_num:
                // invoiceId is empty until a load succeeds, so before that a toast is shown
                // instead.
                if (!TextUtils.isEmpty(invoiceId)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/com/welvotra/ReceiptBillsActivity").withString("invoiceId", invoiceId)
                            .withTransition(R.anim.slide_in_right, R.anim.slide_out_right).navigation(this);
                } else {
                    Toast.makeText(this, "暂无交易记录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_send_trade:
                // receiptId is known from the intent, but email is passed as null if the details
                // have not loaded yet.
                if (!TextUtils.isEmpty(receiptId)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/com/welvotra/ReSendChargingSheetActivity").withString("receiptId", receiptId)
                            .withString("email", email).withTransition(R.anim.slide_in_right, R.anim.slide_out_right).navigation(this);
                } else {
                    Toast.makeText(this, "暂无开票记录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_service_tel:
                showCallServiceDialog();
                break;
        }
    }

    public void onInvoiceLoaded(int pageflag, InvoiceInfo model) {
        // The dialog is closed first, then a null model gets a toast and nothing is bound.
        progressDialog.dismiss();
        if (model != null) {
            bindInvoice(model);
        } else {
            Toast.makeText(this, "暂无开票数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        progressDialog.dismiss();
        // The error message from the loader is shown as is.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    public void bindInvoice(InvoiceInfo data) {
        invoiceId = data.getId();
        email = data.getEmail();
        tvStatusStr.setText(data.getStatusStr());
        tvRequestTime.setText(DateUtils.formatDateTime(data.getRequestTimeInt()));
        tvInvoiceTitle.setText(data.getInvoiceTitle());
        // Title type 1 shows the tax number, and type 2 hides its row. Any other value calls
        // finish(), which does not return from this method, so the remaining fields are still set.
        if (1 == data.getTitleType()) {
            llTaxNoContainer.setVisibility(View.VISIBLE);
            tvTaxNo.setText(data.getTaxNo());
        } else if (2 == data.getTitleType()) {
            llTaxNoContainer.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, "未知的抬头类型", Toast.LENGTH_SHORT).show();
            finish();
        }

        tvCompanyAddress.setText(data.getCompanyAddress());
        tvCompanyPhone.setText(data.getCompanyTel());
        tvCompanyMsg.setText(data.getBankInfo());
        tvCompanyAccount.setText(data.getBankAccount());
        // The amount set below is divided by 100f, so 12345 shows as 123.45 and 500 as 5.0.
        tvInvoiceContent.setText(data.getInvoiceContent());
        // the amount arrives in cents
        tvInvoiceMoney.setText(String.valueOf(data.getInvoiceMoney() / 100f));

        // Type 1 hides the four company rows and puts the title and email in the addressee and
        // address views. Type 2 shows the rows and puts in the addressee with the phone, and the
        // province, city, area and address joined by spaces.
        if (1 == data.getInvoiceType()) {
            llCompanyAddress.setVisibility(View.GONE);
            llCompanyMsg.setVisibility(View.GONE);
            llCompanyAccount.setVisibility(View.GONE);
            llCompanyPhone.setVisibility(View.GONE);
            tvAddresseePhone.setText(data.getInvoiceTitle());
            tvAllAddress.setText(data.getEmail());
        } else if (2 == data.getInvoiceType()) {
            llCompanyAddress.setVisibility(View.VISIBLE);
            llCompanyMsg.setVisibility(View.VISIBLE);
            llCompanyAccount.setVisibility(View.VISIBLE);
            llCompanyPhone.setVisibility(View.VISIBLE);
            tvAddresseePhone.setText(data.getAddressee() + " " + data.getPhone());
            tvAllAddress.setText(data.getProvinceStr() + " " + data.getCityStr() + " " + data.getAreaStr()
                    + " " + data.getAddress());
        } else {
            Toast.makeText(this, "未知的发票类型", Toast.LENGTH_SHORT).show();
            finish();
        }

        tvEmail.setText(data.getEmail());
        // The label carries the number of charging bills in brackets, for example 3 gives "(3)".
        tvTotalNum.setText("所含充电交易(" + data.getBillNums() + ")");
        // The config is loaded from preferences under the key "operateConfig", and the service
        // number comes from its configDetail.
        OperateConfigModel operateConfigModel = PreferencesManager.getInstance(YdApplication.getApp()).getObject("operateConfig", OperateConfigModel.class);
        serviceTel = operateConfigModel.configDetail.getServiceTel();
        tvServiceTell.setText(serviceTel);
    }

    private void showCallServiceDialog() {
        if (serviceTel != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setMessage("确定拨打客服电话?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The call is placed only from the permission dialog's callback.
                    PermissionTipDialog.requestPermission(InvoiceDetailActivity.this, getSupportFragmentManager(), PermissionType.CALL, () -> PhoneUtil.call(InvoiceDetailActivity.this, serviceTel));
                }
            });
            builder.setNegativeButton("取消", null);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The dialog's buttons exist only after show(), so they are recoloured after it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        } else {
            Toast.makeText(this, "暂无客服电话", Toast.LENGTH_SHORT).show();
        }
    }
}
