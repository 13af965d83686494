/*
 * Invoice application screen. It reads the total and the bill ids from the launching intent,
 * formats the total once, and gives each of the two form fragments its own copy of those
 * arguments. Both fragments are added to one container at start, and the tab listener only hides
 * and shows them, so each form keeps its typed text across tab switches. The region picker parses
 * region_list.json into a province, city and area tree on first use, and changing an upper level
 * rebuilds the pickers below it. Confirming stores the region codes in public fields where other
 * code can read them.
 */
package com.welvotra.charge.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.fragment.ElectronicInvoiceFragment;
import com.welvotra.charge.ui.fragment.PaperInvoiceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 提交发票申请. Two tabs hold the electronic and the paper invoice forms; both get the total
 * ("totalPrice", yuan with two decimals) and the bill ids ("selectBillIdList") that
 * ApplyInvoiceActivity passes. It also owns the region picker of the paper form and keeps the
 * picked region codes for it.
 */
@ValueAnnotation(R.layout.activity_submit_invoice)
@Route(path = "/com/welvotra/SubmitInvoiceActivity")
public class SubmitInvoiceActivity extends BaseActivity {

    /**
     * Codes of the region last confirmed in the picker; null until then.
     */
    public String provinceCode;
    /**
     * Set together with provinceCode on confirm; it becomes an empty string, not null, when the
     * picked province has no city.
     */
    public String cityCode;
    /**
     * Empty string when the picked city has no area.
     */
    public String areaCode;

    /**
     * Both fragments stay attached for the life of the activity; tab switches only hide and show
     * them.
     */
    private Fragment electronicFragment;
    private Fragment paperFragment;
    /**
     * Provinces with their cities and areas, read once from the bundled asset.
     */
    private List<Region> provinces;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("开具发票");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        Bundle arguments = new Bundle();
        // A missing extra gives 0, which formats to "0.00".
        float totalPrice = getIntent().getFloatExtra("totalPrice", 0);
        // Locale.US keeps a dot as the decimal separator whatever the device locale; for example
        // 12.5 becomes "12.50".
        arguments.putString("totalPrice", String.format(Locale.US, "%.2f", totalPrice));
        // Passed through unchanged; it is null if the caller did not put this extra.
        arguments.putSerializable("selectBillIdList", getIntent().getSerializableExtra("selectBillIdList"));

        electronicFragment = new ElectronicInvoiceFragment();
        // Each fragment gets its own copy of the key-value mapping, so putting a key into one
        // fragment's arguments does not change the other's.
        electronicFragment.setArguments(new Bundle(arguments));
        paperFragment = new PaperInvoiceFragment();
        paperFragment.setArguments(new Bundle(arguments));
        addFragment(R.id.fl_container, electronicFragment);
        addFragment(R.id.fl_container, paperFragment);
        // The tab listener is added after the tabs, so it does not fire for the initial selection
        // of the first tab; hiding the paper form here is what makes the electronic form the only
        // one visible at start.
        hideFragment(paperFragment);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("电子发票"));
        tabLayout.addTab(tabLayout.newTab().setText("纸质发票"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Closes the keyboard so it does not stay open over the form that is about to be
                // hidden.
                hideKeyboard();
                // Position 0 is the electronic tab, because it is added first.
                if (tab.getPosition() == 0) {
                    hideFragment(paperFragment);
                    showFragment(electronicFragment);
                } else {
                    hideFragment(electronicFragment);
                    showFragment(paperFragment);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // The matching fragment is already visible, so reselecting a tab needs no change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds, without showing it, a province / city / area picker. Confirm writes the names,
     * separated by spaces, into target and keeps the three codes.
     */
    public Dialog showPlacePicker(final TextView target) {
        // Only the first call parses the asset; later pickers reuse the same tree.
        if (provinces == null) {
            String json = MoneyFormatter.readAssetFile("region_list.json", this);
            // The TypeToken keeps the generic List<Region> type, so Gson builds Region objects
            // with nested children instead of maps.
            provinces = new Gson().fromJson(json, new TypeToken<List<Region>>() {
            }.getType());
        }
        final Dialog dialog = new Dialog(this, R.style.screen_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_place_picker, null);
        final NumberPicker provincePicker = (NumberPicker) view.findViewById(R.id.np_province);
        final NumberPicker cityPicker = (NumberPicker) view.findViewById(R.id.np_city);
        final NumberPicker areaPicker = (NumberPicker) view.findViewById(R.id.np_area);

        // Start state is the first province, its first city and that city's first area; a level
        // with no data shows one blank row.
        setRegions(provincePicker, provinces);
        setRegions(cityPicker, childrenOf(regionAt(provinces, 0)));
        setRegions(areaPicker, childrenOf(regionAt(childrenOf(regionAt(provinces, 0)), 0)));
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province resets the city picker to row 0, so the areas must come from the
                // first city of that province and not from the old city index.
                List<Region> cities = childrenOf(regionAt(provinces, newVal));
                setRegions(cityPicker, cities);
                setRegions(areaPicker, childrenOf(regionAt(cities, 0)));
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener gets only the city index, so the province is taken from the
                // province picker's current value.
                List<Region> cities = childrenOf(regionAt(provinces, provincePicker.getValue()));
                setRegions(areaPicker, childrenOf(regionAt(cities, newVal)));
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank row has index 0 in a null or empty list, so regionAt returns null for
                // that level and for every level below it.
                Region province = regionAt(provinces, provincePicker.getValue());
                Region city = regionAt(childrenOf(province), cityPicker.getValue());
                Region area = regionAt(childrenOf(city), areaPicker.getValue());
                // After a confirm these codes are never null; a missing level stores "".
                provinceCode = province == null ? "" : province.code;
                cityCode = city == null ? "" : city.code;
                areaCode = area == null ? "" : area.code;
                StringBuilder names = new StringBuilder();
                // Only levels that exist are joined. For example, a province "A" and a city "B"
                // with no area give "A B", with no trailing space.
                for (Region region : new Region[]{province, city, area}) {
                    if (region != null) {
                        names.append(names.length() == 0 ? "" : " ").append(region.name);
                    }
                }
                target.setText(names.toString());
                dialog.dismiss();
            }
        });

        // The window is anchored to the bottom, spans the full width and is as tall as its
        // content.
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Shows the names of regions in picker, or one blank row when there are none.
     */
    private static void setRegions(NumberPicker picker, List<Region> regions) {
        // Always yields at least one name, because the picker range 0..size-1 needs a size of one
        // or more.
        List<String> names = new ArrayList<>();
        if (regions != null) {
            for (Region region : regions) {
                names.add(region.name);
            }
        }
        if (names.isEmpty()) {
            // A single space gives a level with no data a blank row instead of an empty range.
            names.add(" ");
        }
        // The old labels must go before the range changes, or NumberPicker rejects the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // For example, 3 names give the range 0 to 2.
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        // Always back to row 0; the listeners above depend on this when they rebuild the lower
        // pickers from index 0.
        picker.setValue(0);
        // Called after the range is set, because changing the minimum or maximum resets the wrap
        // setting.
        picker.setWrapSelectorWheel(false);
    }

    private static Region regionAt(List<Region> regions, int index) {
        // Returns null for a null list or an index at or past its size, which is how blank rows
        // resolve to no region.
        return regions == null || index >= regions.size() ? null : regions.get(index);
    }

    private static List<Region> childrenOf(Region region) {
        // Passes null on, so a missing level makes every level below it null too.
        return region == null ? null : region.children;
    }

    /**
     * One entry of region_list.json: a province, city or area with the regions under it.
     */
    private static class Region {
        /**
         * Gson fills these fields by name, so the names must match the keys in region_list.json.
         */
        String code;
        String name;
        List<Region> children;
    }
}
