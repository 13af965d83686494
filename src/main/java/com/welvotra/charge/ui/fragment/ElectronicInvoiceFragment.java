/*
 * Collects the details for an electronic invoice on a set of bills and submits them. Text watchers
 * and the company/personal radio group call checkSubmitEnabled. It copies the trimmed field text
 * into the cached fields and enables submit only when the fields needed by the current title type
 * are filled. Submit checks the email, then opens a confirmation dialog. The confirm callback,
 * onDone, builds MakeInvoiceParams from the cached fields and runs a MakeInvoiceLoader, which
 * reports to onLoadEnd or onLoadError. The success dialog's callback then closes the invoice
 * screens.
 */
package com.welvotra.charge.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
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
import com.welvotra.charge.data.network.model.ConfirmElectInfo;
import com.welvotra.charge.data.network.model.MakeInvoiceParams;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.ui.activity.ApplyInvoiceActivity;
import com.welvotra.charge.ui.base.BaseFragment;
import com.welvotra.charge.ui.navigation.ActivityStackManager;
import com.welvotra.charge.util.PreferencesManager;

import java.util.List;

/**
 * The annotation names the layout. The fragment itself listens to its radio group, keyboard
 * helper, confirm dialog, loader and success dialog, so all of them call back into this one
 * object.
 */
@ValueAnnotation(R.layout.fragment_electronic_invoice)
public class ElectronicInvoiceFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, VoidCallback, SoftKeyBoardHelper.OnSoftKeyBoardChangeListener, LoaderListener, InvoiceSuccessDialog.DialogCallback {


    @BindView(R.id.cb_company)
    RadioButton cbCompany;
    @BindView(R.id.cb_personal)
    RadioButton cbPersonal;
    @BindView(R.id.rg_container)
    RadioGroup rgContainer;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;//发票抬头
    @BindView(R.id.tv_taxNo_title)
    TextView tvTaxNoTitle;
    @BindView(R.id.et_tax_no)
    EditText etTaxNo;//税号
    @BindView(R.id.et_invoice_content)
    EditText etInvoiceContent;//发票内容
    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;//发票金额
    @BindView(R.id.et_email)
    EditText etEmail;//邮箱
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Row holding the tax number field; it is shown for company titles and hidden for personal
     * ones.
     */
    @BindView(R.id.ll_tax_no_container)
    LinearLayout TaxNoContainer;

    private ProgressDialog progressDialog;

    private String titleType = "1";//抬头类型(1:单位;2:个人)

    private String totalPrice;//申请发票金额
    /**
     * Bill ids taken from the arguments; onDone joins them with commas for the request.
     */
    private List<String> selectedBillIds;

    /**
     * These four are written only by checkSubmitEnabled and read when the confirm dialog opens and
     * when the request is built. taxNo starts empty so it is not null before the first refresh.
     */
    private String invoiceTitle;
    private String taxNo = "";
    private String invoiceContent;
    private String email;

    /**
     * The title, tax number, content and email fields are watched. The cached values are
     * refreshed when one of these changes or the radio selection changes.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkSubmitEnabled();
        }

    };

    /**
     * Loader success callback; the result is cast to BaseData, so the loader must deliver that
     * type.
     */
    @Override
    public void onLoadEnd(int pageFlag, Object data) {
        onInvoiceSuccess(pageFlag, (BaseData) data);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Arguments are read before listeners are attached, so prefilling the invoice content does
        // not fire the text watcher.
        initArguments();
        initListeners();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        // Expects the keys totalPrice and selectBillIdList. totalPrice is shown as given here and
        // later parsed as a number in onDone.
        totalPrice = arguments.getString("totalPrice");
        selectedBillIds = (List<String>) arguments.getSerializable("selectBillIdList");

        OperateConfigModel operateConfigModel = PreferencesManager.getInstance(YdApplication.getApp()).getObject("operateConfig", OperateConfigModel.class);


        tvInvoiceMoney.setText(totalPrice);

        // Content is prefilled from the operation config cached in preferences, or left empty when
        // none is stored.
        etInvoiceContent.setText(null == operateConfigModel ? "" : operateConfigModel.configDetail.getInvoiceContent());

        // Registers this fragment to receive onKeyboardShown and onKeyboardHidden.
        SoftKeyBoardHelper.attach(getActivity(), this);
    }

    private void initListeners() {
        // The listener is set before the company button is checked, so that change can reach
        // onCheckedChanged, which sets titleType and the company hint.
        rgContainer.setOnCheckedChangeListener(this);

        cbCompany.setChecked(true);

        etInvoiceTitle.addTextChangedListener(this.textWatcher);
        etTaxNo.addTextChangedListener(this.textWatcher);
        etEmail.addTextChangedListener(this.textWatcher);
        etInvoiceContent.addTextChangedListener(this.textWatcher);
    }

    @Override
    public void onKeyboardShown(int height) {
        // Submit is hidden while the soft keyboard is up and shown again when it closes.
        btnSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden(int height) {
        btnSubmit.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The email tested is the cached value last copied by checkSubmitEnabled, not read afresh
        // from the field.
        if (isEmailValid()) {
            ConfirmElectDialog confirmElectDialog = new ConfirmElectDialog();

            confirmElectDialog.setClickConfirmSubmitListener(this);

            Bundle bundle = new Bundle();
            // The dialog receives a snapshot of the cached values. The fragment registers itself
            // as the confirm listener, and the request is sent from onDone.
            bundle.putSerializable("confirmElectInfo", new ConfirmElectInfo(titleType, invoiceTitle, taxNo, invoiceContent, totalPrice, email));

            confirmElectDialog.setArguments(bundle);

            confirmElectDialog.show(getActivity().getSupportFragmentManager(), ConfirmElectDialog.class.getSimpleName());
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching type updates the hint and tax label, toggles the tax row and sets titleType.
        // The button is then re-checked because the required fields differ per type.
        switch (checkedId) {
            case R.id.cb_company:
                etInvoiceTitle.setHint("请填写发票抬头");
                tvTaxNoTitle.setText("公司税号");
                TaxNoContainer.setVisibility(View.VISIBLE);
                titleType = "1";
                break;
            case R.id.cb_personal:
                etInvoiceTitle.setHint("请输入个人真实姓名");
                tvTaxNoTitle.setText("税号");
                TaxNoContainer.setVisibility(View.GONE);
                titleType = "2";
                break;

            default:
                break;
        }

        checkSubmitEnabled();
    }

    public void checkSubmitEnabled() {
        invoiceTitle = etInvoiceTitle.getText().toString().trim();
        taxNo = etTaxNo.getText().toString().trim();
        invoiceContent = etInvoiceContent.getText().toString().trim();
        email = etEmail.getText().toString().trim();

        // Company titles need title, tax number, email and content; personal titles skip the tax
        // number. For example, a personal title with title, content and email filled enables the
        // button even when the tax field is blank.
        if (titleType.equals("1")) {

            if (MoneyFormatter.isEmpty(invoiceTitle) || MoneyFormatter.isEmpty(taxNo) || MoneyFormatter.isEmpty(email) || MoneyFormatter.isEmpty(invoiceContent)) {
                btnSubmit.setEnabled(false);
                return;
            }

        } else {
            if (MoneyFormatter.isEmpty(invoiceTitle) || MoneyFormatter.isEmpty(invoiceContent) || MoneyFormatter.isEmpty(email)) {
                btnSubmit.setEnabled(false);
                return;
            }
        }

        btnSubmit.setEnabled(true);
    }


    @Override
    public void onDone() {
        // This progress dialog stays up until onInvoiceSuccess or onLoadError dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), null, "正在提交数据...");

        //账单Id集合
        StringBuffer billIds = new StringBuffer();
        // Joins the ids with commas and no trailing comma: [a, b, c] gives a,b,c, and an empty
        // list gives an empty string.
        for (int i = 0; i < selectedBillIds.size(); i++) {
            String billId = selectedBillIds.get(i);
            if (i != selectedBillIds.size() - 1) {
                //以逗号分隔、用来传给服务端
                billIds.append(billId + ",");
            } else {
                billIds.append(billId);
            }
        }

        // Converts the amount to whole hundredths. Rounding absorbs floating error: 19.9 * 100 may
        // land just under 1990, and Math.round brings it to 1990. parseDouble throws if totalPrice
        // is null or not numeric.
        int invoiceMoney = (int) Math.round(Double.parseDouble(totalPrice) * 100);//发票金额（分）

        MakeInvoiceParams makeInvoiceParams = new MakeInvoiceParams();
        makeInvoiceParams.setInvoiceMoney(String.valueOf(invoiceMoney));//发票金额
        makeInvoiceParams.setBillIds(billIds.toString());//账单Id(以逗号分隔)
        makeInvoiceParams.setInvoiceType("1");//发票类型(电子发票)
        makeInvoiceParams.setTitleType(titleType);//抬头类型(1:单位；2:个人)
        makeInvoiceParams.setInvoiceTitle(invoiceTitle);//发票抬头
        makeInvoiceParams.setTaxNo(taxNo);//税号
        makeInvoiceParams.setInvoiceContent(invoiceContent);//发票内容
        makeInvoiceParams.setEmail(email);//接收邮箱

        MakeInvoiceLoader makeInvoiceLoader = new MakeInvoiceLoader();

        makeInvoiceLoader.setRequestParams(makeInvoiceParams);

        // The listener is set before reload so the result reaches onLoadEnd or onLoadError.
        makeInvoiceLoader.setLoadListener(this);

        makeInvoiceLoader.reload();
    }

    public void onInvoiceSuccess(int pageflag, BaseData model) {
        // Relies on onDone having shown progressDialog first.
        progressDialog.dismiss();

        InvoiceSuccessDialog invoiceSuccessDialog = new InvoiceSuccessDialog();
        invoiceSuccessDialog.setCallback(this);

        Bundle arguments = new Bundle();
        // The success dialog receives the email under the key eMail and calls back onInvoiceDone
        // when done.
        arguments.putString("eMail", email);
        invoiceSuccessDialog.setArguments(arguments);

        invoiceSuccessDialog.show(getActivity().getSupportFragmentManager(), InvoiceSuccessDialog.class.getSimpleName());
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        progressDialog.dismiss();

        // The error text from the loader is shown as is.
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    private boolean isEmailValid() {
        if (!EmailUtils.isEmail(email)) {
            Toast.makeText(getActivity(), "请输入正确的邮箱地址!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onInvoiceDone() {
        // Finishes the hosting activity, then asks ActivityStackManager to finish
        // ApplyInvoiceActivity as well.
        getActivity().finish();

        ActivityStackManager.getInstance().finishActivityByClass(ApplyInvoiceActivity.class);
    }

}
