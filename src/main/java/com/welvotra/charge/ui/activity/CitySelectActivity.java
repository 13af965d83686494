/*
 * Lets the user pick a city from a three-column grid of headed sections read from a bundled JSON
 * asset, and returns the pick to the caller. loadCities must run first, because initCityList hands
 * that same list to the adapter and onItemClick indexes into it by adapter position. The position
 * stored in preferences is highlighted. A tap on a non-header cell returns the city and its
 * position through setResult and closes the screen.
 */
package com.welvotra.charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.data.network.model.CityListModelHeader;
import com.welvotra.charge.ui.adapter.CityListAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.fragment.HomeFragment;
import com.welvotra.charge.util.PreferencesManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@ValueAnnotation(R.layout.activity_city_select)
public class CitySelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_city_select)
    RecyclerView mRvCitySelect;
    private CityListAdapter cityAdapter;
    /**
     * Replaced by loadCities with the parsed list. Its positions match adapter positions, header
     * rows included.
     */
    private List<CityListModelHeader> cities = new ArrayList<>();

    @Override
    protected void onTitleBarReady() {
        super.onTitleBarReady();
        titleBar.setTitle("区域筛选");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        loadCities();
        initCityList();
    }

    private void loadCities() {
        String cityStr = MoneyFormatter.readAssetFile("city_select_list.json", CitySelectActivity.this);
        //天引号中写要转换的类型
        Type listType = new TypeToken<List<CityListModelHeader>>() {
        }.getType();
        //调用Gson类的fromJson方法，需要两个参数，第一个是json数据源，第二个是要转换的类型
        cities = new Gson().fromJson(cityStr, listType);
    }

    private void initCityList() {
        mRvCitySelect.setLayoutManager(new GridLayoutManager(this, 3));
        mRvCitySelect.setFocusableInTouchMode(false);
        cityAdapter = new CityListAdapter(R.layout.item_city_select_content, R.layout.item_city_select_head, cities);
        cityAdapter.setOnItemClickListener(this);
        mRvCitySelect.setAdapter(cityAdapter);
        int position = PreferencesManager.getInstance(YdApplication.getApp()).getInt("cityPosition", -1);
        // With no stored "cityPosition", the default of -1 maps to position 1; otherwise the
        // stored position is highlighted as is.
        cityAdapter.setSelectedPosition(position == -1 ? 1 : position);
    }

    public static void startForResult(HomeFragment context, int requestCode) {
        Intent intent = new Intent(context.getActivity(), CitySelectActivity.class);
        // Needs the fragment to be attached, because the intent uses its activity as the context.
        ActivityNavigator.startFragmentActivityForResult(context.getActivity(), context, intent, requestCode);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows are ignored, and only a city row sets the result. Example: tapping position
        // 4 returns that row's t value under "result_city_select" and 4 under
        // "result_city_select_position".
        if (!cities.get(position).isHeader) {
            cityAdapter.setSelectedPosition(position);
            Intent data = new Intent();
            data.putExtra("result_city_select", cities.get(position).t);
            data.putExtra("result_city_select_position", position);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
