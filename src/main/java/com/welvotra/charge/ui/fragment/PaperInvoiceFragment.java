/*
 * Collects a paper-invoice request for a set of bills and sends it to the server. initViews reads
 * the amount and the bill ids from the arguments, fills in the content from the cached operate
 * config, and then wires a radio group and text watchers so that each change runs updateFormState.
 * That method copies the trimmed field values into members and enables submit only when the fields
 * required for the chosen title type are filled. Submit checks the email and opens
 * ConfirmPaperDialog, whose confirmation returns as onDone; onDone builds MakeInvoiceParams and
 * starts MakeInvoiceLoader with this fragment as listener. On success InvoiceSuccessDialog is
 * shown, and when it is dismissed both this screen and the apply-invoice screen close.
 */
package com.welvotra.charge.ui.fragment;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.listener.SimpleTextWatcher;
import com.welvotra.charge.listener.SoftKeyBoardHelper;
import com.welvotra.charge.listener.VoidCallback;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.EmailUtils;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.MakeInvoiceLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.ConfirmPaperInfo;
import com.welvotra.charge.data.network.model.MakeInvoiceParams;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.ui.activity.ApplyInvoiceActivity;
import com.welvotra.charge.ui.activity.SubmitInvoiceActivity;
import com.welvotra.charge.ui.base.BaseFragment;
import com.welvotra.charge.ui.navigation.ActivityStackManager;
import com.welvotra.charge.util.PreferencesManager;

import java.util.List;

/**
 * Acts as listener for its own radio group, the confirm dialog (VoidCallback), the soft keyboard,
 * the submit loader and the success dialog, so each of those flows ends in a method of this class.
 */
@ValueAnnotation(R.layout.fragment_paper_invoice)
public class PaperInvoiceFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, VoidCallback, SoftKeyBoardHelper.OnSoftKeyBoardChangeListener, LoaderListener, InvoiceSuccessDialog.DialogCallback {
    @BindView(R.id.rg_container)
    RadioGroup rgContainer;
    @BindView(R.id.cb_company)
    RadioButton cbCompany;
    @BindView(R.id.cb_personal)
    RadioButton cbPersonal;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.ll_tax_no_container)
    LinearLayout TaxNoContainer;
    @BindView(R.id.et_tax_no)
    EditText etTaxNo;
    @BindView(R.id.et_register_address)
    EditText etRegisterAddress;
    @BindView(R.id.et_companyPhone)
    EditText etCompanyPhone;
    @BindView(R.id.et_companyMsg)
    EditText etCompanyMsg;
    @BindView(R.id.et_companyAccount)
    EditText etCompanyAccount;
    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    @BindView(R.id.et_invoice_content)
    EditText etInvoiceContent;
    @BindView(R.id.et_addressee)
    EditText etAddressee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_select_place)
    LinearLayout llSelectPlace;
    @BindView(R.id.tv_shengshiqu)
    TextView tvShengshiqu;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /*开票抬头*/
    private String invoiceTitle;
    //开票类型
    private String titleType = "1";
    /*开票税号*/
    private String taxNo = "";
    /*发票内容*/
    private String invoiceContent;
    /*收件人(必填)*/
    private String addressee;
    /*电话(必填)*/
    private String phone;
    /*省市区(必填)*/
    private String region;
    /*详细地址*/
    private String address;
    /*邮箱*/
    private String email;
    //发票总金额
    private String totalPrice;
    //订单id
    private List<String> billIds;
    /**
     * Shown in onDone and dismissed when the request ends.
     */
    private ProgressDialog progressDialog;

    /**
     * Each completed load is handled as a success: the result is cast to BaseData and the success
     * dialog follows.
     */
    @Override
    public void onLoadEnd(int pageFlag, Object model) {
        onInvoiceSubmitted(pageFlag, (BaseData) model);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // loadArguments runs before bindListeners, so the content it fills in does not fire the
        // watcher. The form is first evaluated when bindListeners checks the company button.
        loadArguments();
        bindListeners();

    }

    private void loadArguments() {

        //获取arguments中的参数
        Bundle arguments = getArguments();
        // Arguments must be present. "totalPrice" is shown as given and later parsed as a number
        // in onDone, and "selectBillIdList" goes through an unchecked cast to a list of ids.
        totalPrice = arguments.getString("totalPrice");
        billIds = (List<String>) arguments.getSerializable("selectBillIdList");

        OperateConfigModel operateConfig = PreferencesManager.getInstance(YdApplication.getApp()).getObject("operateConfig", OperateConfigModel.class);

        tvInvoiceMoney.setText(totalPrice);
        // With no cached config the content starts empty, and an empty content keeps submit
        // disabled until the user types one.
        etInvoiceContent.setText(operateConfig == null ? "" : operateConfig.configDetail.getInvoiceContent());

        // 监听软件盘状态
        SoftKeyBoardHelper.attach(getActivity(), this);
    }

    private void bindListeners() {
        // The listener is attached before cbCompany is checked so that the check fires
        // onCheckedChanged. That sets titleType to "1", shows the tax-number row and evaluates the
        // form once.
        rgContainer.setOnCheckedChangeListener(this);
        cbCompany.setChecked(true);
        // Each field that the form requires re-evaluates it on edit.
        etInvoiceTitle.addTextChangedListener(formWatcher);
        etTaxNo.addTextChangedListener(formWatcher);
        etInvoiceContent.addTextChangedListener(formWatcher);
        etRegisterAddress.addTextChangedListener(formWatcher);
        etCompanyPhone.addTextChangedListener(formWatcher);
        etCompanyMsg.addTextChangedListener(formWatcher);
        etCompanyAccount.addTextChangedListener(formWatcher);
        etAddressee.addTextChangedListener(formWatcher);
        etPhone.addTextChangedListener(formWatcher);
        // tvShengshiqu is a plain TextView, and its watcher fires on setText from code as well as
        // on edits.
        tvShengshiqu.addTextChangedListener(formWatcher);
        etAddress.addTextChangedListener(formWatcher);
        etEmail.addTextChangedListener(formWatcher);
    }

    /**
     * The keyboard height is not used; submit is only hidden and then restored in
     * onKeyboardHidden.
     */
    @Override
    public void onKeyboardShown(int height) {
        //软件盘弹出时隐藏底部提交按钮
        btnSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden(int height) {
        btnSubmit.setVisibility(View.VISIBLE);
    }

    //开票抬头显示更改
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // "1" marks a company title and "2" a personal one. These strings go unchanged into
        // ConfirmPaperInfo and MakeInvoiceParams, and updateFormState uses them to choose the
        // required fields. Any other id leaves titleType as it was but still re-evaluates the
        // form.
        switch (checkedId) {
            case R.id.cb_company:
                //设置开票抬头为公司
                etInvoiceTitle.setHint("请填写公司名称");
                //显示纳税人识别码
                TaxNoContainer.setVisibility(View.VISIBLE);
                titleType = "1";
                break;
            case R.id.cb_personal:
                //设置开票抬头为个人
                etInvoiceTitle.setHint("请输入个人真实姓名");
                //隐藏纳税人识别码
                TaxNoContainer.setVisibility(View.GONE);
                titleType = "2";
                break;
        }
        updateFormState();
    }

    //表单监听事件
    private SimpleTextWatcher formWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Any edit in a watched field re-runs the whole form check, not only the check for the
            // edited field.
            updateFormState();
        }
    };

    /*更新表单状态*/
    private void updateFormState() {
        // Each trimmed value is stored in a member that validateEmail, the confirm dialog and
        // onDone read later, so they see the text as of the last call here. Filled fields turn
        // bold and empty ones go back to normal.
        invoiceTitle = etInvoiceTitle.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceTitle)) {
            etInvoiceTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etInvoiceTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        taxNo = etTaxNo.getText().toString().trim();
        if (TextUtils.isEmpty(taxNo)) {
            etTaxNo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etTaxNo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        invoiceContent = etInvoiceContent.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceContent)) {
            etInvoiceContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etInvoiceContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        addressee = etAddressee.getText().toString().trim();
        if (TextUtils.isEmpty(addressee)) {
            etAddressee.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etAddressee.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        region = tvShengshiqu.getText().toString().trim();
        if (TextUtils.isEmpty(region)) {
            tvShengshiqu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tvShengshiqu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            etAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            etEmail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etEmail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // A company title needs twelve fields filled, including the tax number and the four
        // company fields, which are read straight from their EditTexts. A personal title needs
        // seven and ignores the tax number and the company fields.
        if (titleType.equals("1")) {
            if (MoneyFormatter.isBlank(invoiceTitle) || MoneyFormatter.isBlank(taxNo) || MoneyFormatter.isBlank(etRegisterAddress.getText().toString()) || MoneyFormatter.isBlank(invoiceContent) || MoneyFormatter.isBlank(addressee) || MoneyFormatter.isBlank(phone) || MoneyFormatter.isBlank(region) || MoneyFormatter.isBlank(address) || MoneyFormatter.isBlank(email) || MoneyFormatter.isBlank(etCompanyPhone.getText().toString()) || MoneyFormatter.isBlank(etCompanyMsg.getText().toString()) || MoneyFormatter.isBlank(etCompanyAccount.getText().toString())) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        } else {
            if (MoneyFormatter.isBlank(invoiceTitle) || MoneyFormatter.isBlank(invoiceContent) || MoneyFormatter.isBlank(addressee) || MoneyFormatter.isBlank(phone) || MoneyFormatter.isBlank(region) || MoneyFormatter.isBlank(address) || MoneyFormatter.isBlank(email)) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        }

    }

    @OnClick({R.id.ll_select_place, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The host must be a SubmitInvoiceActivity. The keyboard is hidden before the picker
            // opens, and the picker is given tvShengshiqu. The same activity supplies the
            // province, city and area codes in onDone.
            case R.id.ll_select_place:
                SubmitInvoiceActivity activity = (SubmitInvoiceActivity) getActivity();
                activity.hideKeyboard();
                //选择区域
                activity.showPlacePicker(tvShengshiqu).show();
                break;
            case R.id.btn_submit:
                // The email format is checked only at submit time. An invalid address shows a
                // toast and no dialog opens.
                if(!validateEmail()) {
                    return;
                }
                //提交发票申请  弹出确认对话框
                ConfirmPaperDialog dialog = new ConfirmPaperDialog();
                // This fragment receives the dialog's confirmation through onDone.
                dialog.setClickConfirmSubmitListener(this);
                Bundle bundle = new Bundle();
                // The dialog gets a snapshot of the form. The amount is taken from the displayed
                // text, and the company fields are read untrimmed.
                bundle.putSerializable("confirmPaperInfo", new ConfirmPaperInfo(titleType, invoiceTitle, taxNo, etRegisterAddress.getText().toString(), etCompanyPhone.getText().toString(), etCompanyMsg.getText().toString(), etCompanyAccount.getText().toString(), invoiceContent, tvInvoiceMoney.getText().toString(), addressee, phone, region, address, email));
                dialog.setArguments(bundle);
                dialog.show(getActivity().getSupportFragmentManager(), ConfirmPaperDialog.class.getSimpleName());
                break;
        }
    }

    //点击对话框的确定按钮提交数据
    @Override
    public void onDone() {
        // The progress dialog is kept in a field so that onInvoiceSubmitted or onLoadError can
        // dismiss it.
        progressDialog = ProgressDialog.show(getActivity(), null, "正在提交数据...");
        //提交发票数据
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the ids with commas and no trailing comma, so ["a","b","c"] gives "a,b,c" and an
        // empty list gives "".
        for (int i = 0; i < billIds.size(); i++) {
            String s = billIds.get(i);
            if (i != billIds.size() - 1) {
                stringBuffer.append(s + ",");
            } else {
                stringBuffer.append(s);
            }
        }
        //获取省市区code
        SubmitInvoiceActivity activity = (SubmitInvoiceActivity) getActivity();
        // The codes are whatever the host activity's fields hold at this moment.
        String provinceCode = activity.provinceCode;
        String cityCode = activity.cityCode;
        String areaCode = activity.areaCode;
        // Converts yuan to whole cents, rounding away float error: "19.95" gives 1995. totalPrice
        // must parse as a number.
        int money = (int) Math.round(Double.parseDouble(totalPrice) * 100);
        MakeInvoiceParams params = new MakeInvoiceParams();
        params.setInvoiceMoney(String.valueOf(money));
        params.setBillIds(stringBuffer.toString());
        params.setInvoiceType("2");
        params.setTitleType(titleType);
        params.setInvoiceTitle(invoiceTitle);
        params.setTaxNo(taxNo);
        params.setCompanyAddress(etRegisterAddress.getText().toString());
        params.setInvoiceContent(invoiceContent);
        params.setAddressee(addressee);
        params.setPhone(phone);
        params.setProvince(provinceCode);
        params.setCity(cityCode);
        params.setArea(areaCode);
        params.setAddress(address);
        params.setEmail(email);
        params.setCompanyTel(etCompanyPhone.getText().toString());
        params.setBankInfo(etCompanyMsg.getText().toString());
        params.setBankAccount(etCompanyAccount.getText().toString());
        MakeInvoiceLoader loader = new MakeInvoiceLoader();
        loader.setRequestParams(params);
        loader.setLoadListener(this);
        // The result arrives in this fragment's onLoadEnd or onLoadError.
        loader.reload();
    }

    public void onInvoiceSubmitted(int pageFlag, BaseData model) {
        // The progress dialog from onDone is closed first. The success dialog gets the email under
        // the key "eMail" and calls back onDismissed when it closes.
        progressDialog.dismiss();
        InvoiceSuccessDialog invoiceSuccessDialog = new InvoiceSuccessDialog();
        invoiceSuccessDialog.setDialogCallback(this);

        Bundle bundle = new Bundle();
        bundle.putString("eMail", email);
        invoiceSuccessDialog.setArguments(bundle);

        invoiceSuccessDialog.show(getActivity().getSupportFragmentManager(), InvoiceSuccessDialog.class.getSimpleName());
    }

    @Override
    public void onLoadError(int pageFlag, int errCode, String errMsg) {
        // The server's message is shown as it is, and the form stays filled so it can be submitted
        // again.
        progressDialog.dismiss();
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    /*验证邮箱*/
    private boolean validateEmail() {
        // Checks the email member captured by the last updateFormState, not a fresh read of the
        // field.
        boolean validEmail = EmailUtils.isValidEmail(email);
        if (!validEmail) {
            Toast.makeText(getActivity(), "请输入正确的邮箱地址!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // 弹窗成功dialog消失后  finish当前页  以及 finish申请发票页
    @Override
    public void onDismissed() {
        // Finishes this fragment's activity first and then any ApplyInvoiceActivity through the
        // stack manager, so the submit and apply screens close together.
        getActivity().finish();//返回到申请发票页
        ActivityStackManager.getInstance().finishActivityByClass(ApplyInvoiceActivity.class);//申请发票页finish自己
    }
}
