/*
 * Screen for adding a charging car or, when the launching intent carries a car under "carModel",
 * editing that car. The plate is entered in two parts: a one-character prefix picked from
 * Constants.SYMBOL_TABLE through BrandNameDialogFragment, and the remaining characters typed into
 * evInputCarNum. Brand and model are held as an AddCarEvent, either built from the edited car or
 * received over EventBus. updateAddButton enables the button while all three are present, and the
 * button sends the joined plate with brand and model through AddUserCarLoader or MergeMyCarLoader.
 * The chosen prefix's table index is persisted under "brandId" so the next opening starts with it.
 */
package com.welvotra.charge.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.listener.BrandNameListener;
import com.welvotra.charge.listener.SimpleTextWatcher;
import com.welvotra.charge.listener.SoftKeyBoardHelper;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.constant.Constants;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.data.event.AddCarEvent;
import com.welvotra.charge.data.event.RefreshCarInfoEvent;
import com.welvotra.charge.data.event.RefreshChargingBeforeEvent;
import com.welvotra.charge.data.event.RefreshMinDataEvent;
import com.welvotra.charge.data.network.loader.AddUserCarLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.MergeMyCarLoader;
import com.welvotra.charge.data.network.model.AddUserCar;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BrandNameDialogModel;
import com.welvotra.charge.data.network.model.MyCarList;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.fragment.BrandNameDialogFragment;
import com.welvotra.charge.ui.view.widget.TitleBarView;
import com.welvotra.charge.util.PreferencesManager;
import com.welvotra.charge.util.Routes;
import com.welvotra.charge.util.SoftKeyboardHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ValueAnnotation(R.layout.activity_add_charging_car)
@Route(path = "/com/welvotra/AddChargingCarActivity")
public class AddChargingCarActivity extends BaseActivity implements BrandNameListener {
    @BindView(R.id.et_input_car_num)
    EditText evInputCarNum;
    @BindView(R.id.btn_add_car)
    Button btnAddCar;
    @BindView(R.id.rl_select_car_brand)
    RelativeLayout rlSelectCarBrand;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_card_model)
    TextView tvCardModel;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    /**
     * Selected brand and model; null until one is received or edit mode builds it, and
     * updateAddButton keeps the button disabled while it is null.
     */
    private AddCarEvent addCarEvent;
    private SimpleTextWatcher textWatcher;
    private ProgressDialog progressDialog;
    /**
     * Car being edited, read from the intent extra "carModel"; null in add mode, and its id is
     * sent with the edit request.
     */
    private MyCarList.CarListBean carInfo;
    /**
     * Set once in initEditMode when carInfo is present, and decides which request the button
     * sends.
     */
    private boolean isEditMode;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Order matters. The stored prefix is shown first, edit mode then overwrites it with the
        // car's own data, and the watchers are attached last, so none of these initial setText
        // calls reach updateAddButton.
        super.initViewsAndEvents(savedInstanceState);
        initPlatePrefix();
        initEditMode();
        bindListeners();
    }

    private void initPlatePrefix() {
        SoftKeyboardHelper.attach(this);
        // Defaults to index 0 when nothing has been stored, so the first table entry is shown; a
        // stored value must be a valid index into SYMBOL_TABLE.
        int brandId = PreferencesManager.getInstance(YdApplication.getApp()).getInt("brandId", 0);
        String brandName = Constants.SYMBOL_TABLE[brandId];
        tvSelectNum.setText(brandName);
    }

    private void initEditMode() {
        carInfo = (MyCarList.CarListBean) getIntent().getSerializableExtra("carModel");
        if (carInfo != null) {
            isEditMode = true;
            super.titleBar.setTitle("编辑充电车辆");
            btnAddCar.setText("确认");
            String brandName = carInfo.getBrandName();
            String modelName = carInfo.getModelName();
            addCarEvent = new AddCarEvent(brandName, modelName);
            tvCardModel.setText(carInfo.getBrandName() + " • " + carInfo.getModelName());
            // Splits the stored plate into its first character, shown as the prefix, and the rest,
            // shown for editing; for a plate "X12345" these are "X" and "12345". An empty license
            // number makes substring throw.
            String selectNum = carInfo.getLicenseNumber().substring(0, 1);
            String carNum = carInfo.getLicenseNumber().substring(1, carInfo.getLicenseNumber().length());
            tvSelectNum.setText(selectNum);
            evInputCarNum.setText(carNum);
            // Puts the cursor after the loaded text so the user continues typing at the end.
            evInputCarNum.setSelection(carNum.length());
            //循环车牌号标识对比对应的省份简称ID
            for (int i = 0; i < Constants.SYMBOL_TABLE.length; i++) {
                // Stores the index of the first table entry equal to the prefix so the next add
                // screen opens with it; if no entry matches, the stored index stays as it was.
                String name = Constants.SYMBOL_TABLE[i];
                if (name.equals(selectNum)) {
                    PreferencesManager.getInstance(YdApplication.getApp()).putInt("brandId", i);
                    break;
                }
            }
            // Enabled directly because the watchers are not attached yet; onResume also recomputes
            // it through updateAddButton.
            btnAddCar.setEnabled(true);
        }
    }

    private void bindListeners() {
        // The watcher enables the button while the inputs are complete and disables it
        // otherwise.
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateAddButton();
            }
        };

        // Both plate parts share one watcher, so typing in the field and picking a prefix both
        // re-evaluate the button.
        evInputCarNum.addTextChangedListener(textWatcher);
        tvSelectNum.addTextChangedListener(textWatcher);
        // Moves the button with the keyboard: pinned to the parent's bottom while the keyboard is
        // shown and centred vertically once it is hidden.
        SoftKeyBoardHelper.attach(this, new SoftKeyBoardHelper.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                // getLayoutParams is typed as plain ViewGroup.LayoutParams, so this copy keeps
                // only width and height; the earlier rule and margins are dropped, which is why
                // the 60 px side margins are set again each time.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(btnAddCar.getLayoutParams());
                layoutParams.setMargins(60, 0, 60, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                btnAddCar.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHidden(int height) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(btnAddCar.getLayoutParams());
                layoutParams.setMargins(60, 0, 60, 0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                btnAddCar.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onTitleBarReady() {
        // Default add-mode title; initEditMode sets the edit title on the same title bar.
        super.titleBar.setTitle("添加充电车辆");
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @OnClick({R.id.btn_add_car, R.id.rl_select_car_brand, R.id.tv_select_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_car:
                // The model text is filled only by edit mode or onReceiveMessageEvent, so an empty
                // one means no brand and model were chosen.
                if (tvCardModel.getText().toString().isEmpty()) {
                    showToast("请选择车辆");
                } else {
                    hideKeyboard();
                    // Both listener callbacks below dismiss this dialog, on success and on error.
                    progressDialog = ProgressDialog.show(this, null, "正在获取数据...");
                    String inputCarNum = evInputCarNum.getText().toString().trim();
                    String selectCarNum = tvSelectNum.getText().toString().trim();
                    if (isEditMode) {//编辑车辆
                        MergeMyCarLoader mergeMyCarLoader = new MergeMyCarLoader();
                        // Arguments go as model, brand, full plate and car id; the plate is prefix
                        // plus typed part, e.g. "X" and "12345" give "X12345".
                        mergeMyCarLoader.setRequestParams(addCarEvent.modelName, addCarEvent.brandName, selectCarNum + inputCarNum, String.valueOf(carInfo.getId()));
                        mergeMyCarLoader.setLoadListener(new LoaderListener<BaseData>() {
                            @Override
                            public void onLoadEnd(int pageflag, BaseData model) {
                                progressDialog.dismiss();
                                Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                                // Closes the screen, then tells subscribers to reload car info.
                                finish();
                                EventBus.getDefault().post(new RefreshCarInfoEvent());
                            }

                            @Override
                            public void onLoadError(int pageflag, int errCode, String errMsg) {
                                progressDialog.dismiss();
                                // On failure the screen stays open with its inputs, so the user
                                // can press the button again.
                                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                        mergeMyCarLoader.reload();
                    } else {//添加车辆
                        AddUserCarLoader addUserCarLoader = new AddUserCarLoader();
                        addUserCarLoader.setRequestParams(addCarEvent.modelName, addCarEvent.brandName, selectCarNum + inputCarNum);
                        addUserCarLoader.setLoadListener(new LoaderListener<AddUserCar>() {
                            @Override
                            public void onLoadEnd(int pageflag, AddUserCar model) {
                                progressDialog.dismiss();
                                Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                                finish();
                                // Unlike an edit, an add also posts RefreshMinDataEvent and
                                // RefreshChargingBeforeEvent besides RefreshCarInfoEvent.
                                EventBus.getDefault().post(new RefreshCarInfoEvent());
                                EventBus.getDefault().post(new RefreshMinDataEvent());
                                EventBus.getDefault().post(new RefreshChargingBeforeEvent());//刷新启动充电界面
                            }

                            @Override
                            public void onLoadError(int pageflag, int errCode, String errMsg) {
                                progressDialog.dismiss();
                                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                        addUserCarLoader.reload();
                    }
                }
                break;
            case R.id.rl_select_car_brand:
                // No result is read here; the brand and model are taken from any AddCarEvent
                // delivered to onReceiveMessageEvent.
                Routes.openPath(this, "/com/welvotra/SelectCarBrandActivity");
                break;
            case R.id.tv_select_num:
                //弹出车牌号Dialog
                BrandNameDialogFragment brandNameDialogFragment = new BrandNameDialogFragment();
                // The dialog reports the chosen prefix back through onBrandSelected.
                brandNameDialogFragment.setClickBrandNameListener(this);
                brandNameDialogFragment.show(getSupportFragmentManager(), BrandNameDialogFragment.class.getSimpleName());
                break;
        }
    }

    /**
     * Runs on the posting thread. The model text has no watcher, so the button is not refreshed
     * here; onResume re-evaluates it when this screen comes back to the front.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiveMessageEvent(AddCarEvent addCarEvent) {
        this.addCarEvent = addCarEvent;
        String modelName = addCarEvent.modelName; //车辆型号
        String brandName = addCarEvent.brandName; //汽车品牌名称
        tvCardModel.setText(brandName + " • " + modelName);
    }

    /**
     * Opts into the base class's event bus handling; onReceiveMessageEvent only receives events
     * while this activity is registered.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Recomputes the button on every return, which picks up an AddCarEvent received while another
     * screen was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateAddButton();
    }

    @Override
    public void onBrandSelected(BrandNameDialogModel brandNameDialogModel) {
        // setText fires the shared watcher, and the stored id makes the next opening show this
        // prefix.
        tvSelectNum.setText(brandNameDialogModel.name);
        PreferencesManager.getInstance(YdApplication.getApp()).putInt("brandId", brandNameDialogModel.id);
    }

    private void updateAddButton() {
        // Both plate parts are trimmed before the emptiness check.
        String inputCarNum = evInputCarNum.getText().toString().trim();
        String selectCarNum = tvSelectNum.getText().toString().trim();
        // Enabled only when a brand and model are held and neither plate part is empty.
        btnAddCar.setEnabled(addCarEvent != null && !MoneyFormatter.isEmpty(inputCarNum) && !MoneyFormatter.isEmpty(selectCarNum));
    }

    @Override
    protected void onDestroy() {
        // Removes the watcher that was added to both views in bindListeners.
        evInputCarNum.removeTextChangedListener(textWatcher);
        tvSelectNum.removeTextChangedListener(textWatcher);
        super.onDestroy();
    }
}
