/*
 * Shows the car models of one brand received through the intent. Once the user confirms a model in
 * a dialog, it posts the brand and model names as an AddCarEvent on EventBus and closes this
 * screen and SelectCarBrandActivity. initViewsAndEvents runs three steps in a fixed order: the
 * brand must be read before the list can be filled from it, and the adapter must exist before a
 * click listener can be set on it.
 */
package com.welvotra.charge.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.event.AddCarEvent;
import com.welvotra.charge.data.network.model.CarBrandListModel;
import com.welvotra.charge.ui.adapter.CarModelAdapter2;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.navigation.ActivityStackManager;
import com.welvotra.charge.ui.view.CarModelItemDecoration;

import org.greenrobot.eventbus.EventBus;

@ValueAnnotation(R.layout.activity_select_car_model)
@Route(path = "/com/welvotra/SelectCarModelActivity")
public class SelectCarModelActivity extends BaseActivity {

    /**
     * Brand received under the "carModel" extra; its carmodels fill the list and its name goes
     * into the posted event.
     */
    private CarBrandListModel.CarBrandModel selectedBrand;
    @BindView(R.id.rv_card_model)
    RecyclerView rvCardModel;
    private CarModelAdapter2 carAdapter;

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        super.initViewsAndEvents(bundle);
        readSelectedBrand();
        initRecyclerView();
        bindItemClickListener();
    }

    private void readSelectedBrand() {
        selectedBrand = (CarBrandListModel.CarBrandModel) getIntent().getSerializableExtra("carModel");
    }

    private void initRecyclerView() {
        rvCardModel.setLayoutManager(new LinearLayoutManager(this));
        rvCardModel.setHasFixedSize(true);
        rvCardModel.addItemDecoration(new CarModelItemDecoration());
        carAdapter = new CarModelAdapter2(R.layout.item_select_card_model);
        rvCardModel.setAdapter(carAdapter);
        // The list set here is what onItemClick reads by position, so its elements must be
        // CarBrandListModel.CarModel for the cast there to succeed.
        carAdapter.setNewData(selectedBrand.carmodels);
    }

    private void bindItemClickListener() {

        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CarBrandListModel.CarModel model = (CarBrandListModel.CarModel) adapter.getData().get(position);
                // The dialog asks the user to confirm adding the model by name. The negative
                // button has no listener, so it only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectCarModelActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setMessage("确定添加" + model.modelName + "?");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only for the positive button. The event carries the brand's name
                        // and the picked model's name, and it is posted before either screen is
                        // finished.
                        EventBus.getDefault().post(new AddCarEvent(selectedBrand.name,model.modelName));
                        ActivityStackManager.getInstance().finishActivity(SelectCarModelActivity.this);
                        ActivityStackManager.getInstance().finishActivityByClass(SelectCarBrandActivity.class);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // AlertDialog creates its buttons when it is shown, so getButton is called after
                // show(). The positive button turns blue and the negative one grey.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

            }
        });
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("选择车型型号");
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }
}
