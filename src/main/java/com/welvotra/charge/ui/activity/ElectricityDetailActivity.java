/*
 * Shows a charging session's recorded trail as four line charts: state of charge, output current,
 * output voltage, and high and low battery temperature. During view setup the activity reads a
 * session id from its launch intent and gives it to a TrailInfoLoader, with itself as listener,
 * then starts the load. A finished load reaches showTrailData through onLoadEnd, which hands the
 * same point list to each chart builder; a failed load only shows a toast. Every builder turns
 * each point's create time into an x label, maps that label to the point's value for the floating
 * tip, and sets a fixed y scale.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.DateUtils;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.TrailInfoLoader;
import com.welvotra.charge.data.network.model.TrailInfoBean;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.ChartView;
import com.welvotra.charge.ui.view.FloatTipConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter opens this screen by this path; the caller puts the session id in the intent under
 * sessionIdExtra.
 */
@Route(path = "/com/welvotra/electricityDetailActivity")
@ValueAnnotation(R.layout.activity_electricity_detail)
public class ElectricityDetailActivity extends BaseActivity implements LoaderListener {

    /**
     * Intent extra key read in loadTrailData. Its value goes unchanged to TrailInfoLoader as
     * the request parameter.
     */
    public static final String sessionIdExtra = "sessionId";

    /**
     * The four chart fields stay package-private because ElectricityDetailActivity_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.chartView1)
    ChartView mChartView1;

    @BindView(R.id.chartView2)
    ChartView mChartView2;

    @BindView(R.id.chartView3)
    ChartView mChartView3;

    @BindView(R.id.chartView4)
    ChartView mChartView4;

    private String sessionId;

    @Override
    public void onLoadEnd(int pageflag, Object result) {
        // The cast assumes the loader delivers a TrailInfoBean; a null result passes the cast, and
        // showTrailData then draws nothing.
        showTrailData(pageflag, (TrailInfoBean) result);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // The load starts only after the base setup has run.
        loadTrailData();
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("充电详情");
    }

    private void loadTrailData() {
        // If the extra is absent, getStringExtra returns null, and that null goes on to the loader
        // unchanged.
        sessionId = getIntent().getStringExtra(sessionIdExtra);
        TrailInfoLoader loader = new TrailInfoLoader();
        loader.setRequestParams(sessionId);
        loader.setLoadListener(this);
        // reload starts the request; its outcome comes back to this activity through onLoadEnd or
        // onLoadError.
        loader.reload();
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // The server message is shown as is, and the charts are left untouched.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 回调充电数据
     *
     * @param pageflag
     * @param model    充电过程数据
     */
    public void showTrailData(int pageflag, TrailInfoBean model) {
        //充电过程中数据处理
        if (model != null && model.getTrail() != null) {
            // A null model, a null trail or an empty trail all leave the charts as they are.
            if (model.getTrail().size() > 0) {
                List<TrailInfoBean.TrailBean> trailBeans = model.getTrail();
                showSocChart(trailBeans);
                showCurrentChart(trailBeans);
                showVoltageChart(trailBeans);
                showTemperatureChart(trailBeans);
            }
        }
    }

    private void showSocChart(List<TrailInfoBean.TrailBean> trailBeans) {
        List<String> xValue = new ArrayList<>();//x轴刻度
        List<Integer> yValue = new ArrayList<>();//y轴刻度
        Map<String, Integer> valueSoc = new HashMap<>();
        for (int i = 0; i < trailBeans.size(); i++) {
            // If two points format to the same label, xValue gets both labels but the map keeps
            // only the later value, since HashMap.put replaces it.
            xValue.add(DateUtils.formatTime(trailBeans.get(i).getCreateTime()));
            valueSoc.put(DateUtils.formatTime(trailBeans.get(i).getCreateTime()), trailBeans.get(i).getCurSoc());
        }
        // Six ticks at i * 20: 0, 20, 40, 60, 80, 100.
        for (int i = 0; i < 6; i++) {
            yValue.add(i * 20);
        }

        FloatTipConfig chartLineOptions = new FloatTipConfig()
                .setFloatTitle("电量")
                .setValueMap(valueSoc);

        // The chart gets its axes and line first, and refresh is called once they are all set.
        mChartView1.setXValues(xValue)
                .setYValues(yValue)
                .addLine(chartLineOptions)
                .refresh();
    }

    private void showCurrentChart(List<TrailInfoBean.TrailBean> trailBeans) {
        List<String> xValue = new ArrayList<>();//x轴刻度

        List<Integer> yValueCurrent = new ArrayList<>();//y轴刻度
        final Map<String, Integer> valueCurrent = new HashMap<>();

        for (int i = 0; i < trailBeans.size(); i++) {
            xValue.add(DateUtils.formatTime(trailBeans.get(i).getCreateTime()));
            valueCurrent.put(DateUtils.formatTime(trailBeans.get(i).getCreateTime()), trailBeans.get(i).getOutputCurrent());
        }
        // Seven ticks at i * 30: 0, 30, ..., 180.
        for (int i = 0; i < 7; i++) {
            yValueCurrent.add(i * 30);
        }

        FloatTipConfig chartLineOptions = new FloatTipConfig()
                .setFloatTitle("电流")
                .setValueMap(valueCurrent)
        ;
        mChartView2.setXValues(xValue)
                .setYValues(yValueCurrent)
                .addLine(chartLineOptions).refresh();
    }

    private void showVoltageChart(List<TrailInfoBean.TrailBean> trailBeans) {
        List<String> xValue = new ArrayList<>();//x轴刻度
        List<Integer> yValue = new ArrayList<>();//y轴刻度
        Map<String, Integer> value = new HashMap<>();
        for (int i = 0; i < trailBeans.size(); i++) {
            xValue.add(DateUtils.formatTime(trailBeans.get(i).getCreateTime()));
            value.put(DateUtils.formatTime(trailBeans.get(i).getCreateTime()), trailBeans.get(i).getOutputVoltage());
        }
        // Nine ticks at i * 60: 0, 60, ..., 480.
        for (int i = 0; i < 9; i++) {
            yValue.add(i * 60);
        }

        FloatTipConfig chartLineOptions = new FloatTipConfig()
                .setFloatTitle("电压")
                .setValueMap(value);

        mChartView3.setXValues(xValue)
                .setYValues(yValue)
                .addLine(chartLineOptions)
                .refresh();
    }

    private void showTemperatureChart(List<TrailInfoBean.TrailBean> trailBeans) {
        List<String> xValue = new ArrayList<>();//x轴刻度
        List<Integer> yValue = new ArrayList<>();//y轴刻度
        Map<String, Integer> valueHighTemp = new HashMap<>();
        Map<String, Integer> valueLowTemp = new HashMap<>();

        // Both temperature maps use the same time label as key, so each x label has a high and a
        // low value.
        for (int i = 0; i < trailBeans.size(); i++) {
            xValue.add(DateUtils.formatTime(trailBeans.get(i).getCreateTime()));
            valueHighTemp.put(DateUtils.formatTime(trailBeans.get(i).getCreateTime()), trailBeans.get(i).getBatteryMaxTemp());
            valueLowTemp.put(DateUtils.formatTime(trailBeans.get(i).getCreateTime()), trailBeans.get(i).getBatteryMinTemp());
        }
        // Seven ticks at i * 20: 0, 20, ..., 120.
        for (int i = 0; i < 7; i++) {
            yValue.add(i * 20);
        }

        // Each of the two lines gets its own color from resources, so they can be told apart on
        // one chart.
        final FloatTipConfig chartLineOptionsHighTemp = new FloatTipConfig()
                .setFloatTitle("高温")
                .setColor(getResources().getColor(R.color.chartColor))
                .setValueMap(valueHighTemp);

        FloatTipConfig chartLineOptionsLowTem = new FloatTipConfig()
                .setFloatTitle("低温")
                .setColor(getResources().getColor(R.color.chartColor1))
                .setValueMap(valueLowTemp);

        // Both lines go onto one chart, with the high one added first.
        mChartView4.setXValues(xValue)
                .setYValues(yValue)
                .addLine(chartLineOptionsHighTemp)
                .addLine(chartLineOptionsLowTem)
                .refresh();
    }
}
