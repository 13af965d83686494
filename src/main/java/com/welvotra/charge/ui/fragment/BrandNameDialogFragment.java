/*
 * Builds one model per entry of Constants.SYMBOL_TABLE and ticks the entry whose index equals the
 * stored brand id. The models are shown in an eight-column grid in a full-width window at the
 * bottom of the screen. A child click closes the dialog and passes the clicked model to the
 * listener; with no listener set, the tap only closes it.
 */
package com.welvotra.charge.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.common.constant.Constants;
import com.welvotra.charge.data.network.model.BrandNameDialogModel;
import com.welvotra.charge.listener.BrandNameListener;
import com.welvotra.charge.ui.adapter.BrandNameAdapter;
import com.welvotra.charge.util.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌省份简称选择框: a grid of Constants.SYMBOL_TABLE with the stored "brandId" ticked. A tap
 * closes it and hands the picked prefix, whose id is its index in the table, to the listener.
 */
public class BrandNameDialogFragment extends DialogFragment {

    /**
     * Number of grid columns; with N prefixes the grid has N/8 rows, rounded up.
     */
    private static final int COLUMNS = 8;
    /**
     * Optional; it must be set before a tap, or taps only close the dialog.
     */
    private BrandNameListener brandNameListener;

    public void setClickBrandNameListener(BrandNameListener brandNameListener) {
        this.brandNameListener = brandNameListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_brand_name, container, false);
        // Defaults to 0 when nothing is stored, so the first prefix is ticked.
        int checkedId = PreferencesManager.getInstance(YdApplication.getApp()).getInt(Constants.KEY_BRAND_ID, 0);
        final List<BrandNameDialogModel> names = new ArrayList<>();
        for (int i = 0; i < Constants.SYMBOL_TABLE.length; i++) {
            // The id equals the list position, so both a model's id and its position in names are
            // its index in the table.
            names.add(new BrandNameDialogModel(Constants.SYMBOL_TABLE[i], i, i == checkedId));
        }
        BrandNameAdapter adapter = new BrandNameAdapter(R.layout.item_brand_name);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissed first, so the listener runs after the dialog has been closed.
                dismiss();
                if (brandNameListener != null) {
                    // position indexes names, the same list that setNewData gave to the adapter,
                    // so it picks the tapped model.
                    brandNameListener.onBrandSelected(names.get(position));
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_brand_name);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(names);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the dialog's window exists: bottom-anchored, full width, as tall
        // as its content.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
