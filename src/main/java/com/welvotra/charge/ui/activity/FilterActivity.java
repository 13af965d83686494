/*
 * Collects charging-station filter choices from radio buttons into one FilterConditionEvent and
 * posts it on the default EventBus when the screen is destroyed. Each click in onViewClicked
 * writes one coded value into the event, and some clicks also change other buttons. Picking a
 * voltage forces the quick charge type, picking slow clears and disables the voltage options, and
 * reset clears every group and the event. The confirm button only finishes the activity, so the
 * event posted from onDestroy carries whatever the selections were at that moment, however the
 * screen was left.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.event.FilterConditionEvent;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.clickfilter.SkipClickFilter;

import org.greenrobot.eventbus.EventBus;

@ValueAnnotation(R.layout.activity_filter)
@Route(path = "/com/welvotra/FilterActivity")
public class FilterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.screen_scrollview)
    NestedScrollView screenScrollview;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rg_openingState)
    RadioGroup rgDuiwaiState;
    @BindView(R.id.rg_charge_type)
    RadioGroup rgChargeType;
    @BindView(R.id.rg_parking)
    RadioGroup rgParking;
    /**
     * Has no BindView annotation, so view binding never assigns it.
     */
    RadioButton rbNotOpening;
    @BindView(R.id.rg_site_state)
    RadioGroup rgSiteState;
    @BindView(R.id.rg_open_time)
    RadioGroup rgOpenTime;
    @BindView(R.id.rg_charge_port)
    RadioGroup rgChargePort;
    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.rb_shoufei)
    RadioButton rbShoufei;
    @BindView(R.id.rb_mianfei)
    RadioButton rbMianfei;
    @BindView(R.id.rb_24xiaoshi)
    RadioButton rb24xiaoshi;
    @BindView(R.id.rb_yingyezhong)
    RadioButton rbYingyezhong;
    @BindView(R.id.rb_12v)
    RadioButton rb12v;
    @BindView(R.id.rb_200v)
    RadioButton rb200V;
    @BindView(R.id.rb_youkongxian)
    RadioButton rbYoukongxian;
    @BindView(R.id.rb_24v)
    RadioButton rb24v;
    @BindView(R.id.rb_700V)
    RadioButton rb700V;
    @BindView(R.id.rb_quick)
    RadioButton rbQuick;
    private Boolean filterChanged = false;
    /**
     * One instance collects selections across all clicks for the life of the activity, and this
     * same object is posted in onDestroy.
     */
    private FilterConditionEvent conditionEvent = new FilterConditionEvent();


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("筛选");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        readIntent();
        initListeners();
    }


    private void readIntent() {

        getIntent();

    }

    private void initListeners() {
        // The listener is onCheckedChanged, which does nothing; values are recorded from clicks in
        // onViewClicked instead.
        rg1.setOnCheckedChangeListener(this);

    }

    /**
     * Every id listed here routes to onViewClicked; an id with no matching case falls to default
     * and changes nothing.
     */
    @SkipClickFilter
    @OnClick({R.id.rb_notOpening, R.id.rb_opening, R.id.rb_24xiaoshi, R.id.rb_yingyezhong,
            R.id.rb_slow, R.id.rb_quick, R.id.rb_youkongxian, R.id.rb_shoufei, R.id.rb_mianfei,
            R.id.rb_12v, R.id.rb_24v, R.id.rb_200v, R.id.rb_700V, R.id.btn_reset, 2131298708})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_notOpening:
                conditionEvent.setOpeningState("2");
                break;
            case R.id.rb_opening:
                conditionEvent.setOpeningState("1");
                break;
            case R.id.rb_youkongxian:
                conditionEvent.setFree("1");
                break;
            case R.id.rb_24xiaoshi://是否24小时
                conditionEvent.setIsOpen("1");
                break;
            case R.id.rb_yingyezhong:
                conditionEvent.setIsOpen("2");
                break;
            // Each of the four voltage choices also checks rbQuick and sets charge type "2",
            // matching the slow branch, which disables these buttons. For example, rb_24v leaves
            // auxiliary voltage "3" and charge type "2" in the event.
            case R.id.rb_200v:
                conditionEvent.setRatedVoltage("1");
                rbQuick.setChecked(true);
                conditionEvent.setChargeType("2");
                break;
            case R.id.rb_700V:
                conditionEvent.setRatedVoltage("2");
                rbQuick.setChecked(true);
                conditionEvent.setChargeType("2");
                break;
            case R.id.rb_shoufei:
                conditionEvent.setParkFree("1");
                break;
            case R.id.rb_mianfei:
                conditionEvent.setParkFree("2");
                break;
            case R.id.rb_12v:
                conditionEvent.setAuxiliaryVoltage("2");
                rbQuick.setChecked(true);
                conditionEvent.setChargeType("2");
                break;
            case R.id.rb_24v:
                conditionEvent.setAuxiliaryVoltage("3");
                rbQuick.setChecked(true);
                conditionEvent.setChargeType("2");
                break;
            // Slow sets charge type "1", clears rgChargePort and rg1, disables the four voltage
            // buttons, and blanks both voltage values. This way no earlier voltage is posted
            // together with the slow charge type.
            case R.id.rb_slow:
                conditionEvent.setChargeType("1");
                rgChargePort.clearCheck();
                rg1.clearCheck();
                rb12v.setEnabled(false);
                rb24v.setEnabled(false);
                rb200V.setEnabled(false);
                rb700V.setEnabled(false);
                conditionEvent.setAuxiliaryVoltage("");
                conditionEvent.setRatedVoltage("");
                break;
            // Only re-enables the voltage buttons; voltages blanked by an earlier slow choice stay
            // blank until picked again.
            case R.id.rb_quick:
                conditionEvent.setChargeType("2");
                rb12v.setEnabled(true);
                rb24v.setEnabled(true);
                rb200V.setEnabled(true);
                rb700V.setEnabled(true);
                break;
            case R.id.btn_reset:
                // The view reset also re-enables the voltage buttons. clearData then empties the
                // event, so the next post carries no earlier choice.
                resetSelections();
                conditionEvent.clearData();
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClicked(View view) {
        // Finishing leads to onDestroy, which is where the event is posted.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on every destroy, including back navigation, so the current selections are posted
        // even when confirm was never pressed.
        EventBus.getDefault().post(conditionEvent);
    }

    private void resetSelections() {
        rgDuiwaiState.clearCheck();
        rgChargeType.clearCheck();
        rgParking.clearCheck();
        rgSiteState.clearCheck();
        rgOpenTime.clearCheck();
        rgChargePort.clearCheck();
        rg1.clearCheck();
        rb12v.setEnabled(true);
        rb24v.setEnabled(true);
        rb200V.setEnabled(true);
        rb700V.setEnabled(true);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // selections are handled in onViewClicked
    }

}
