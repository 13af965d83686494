/*
 * Binds station search results into a BaseQuickAdapter list, one layout per station showing its
 * tags, open state, free and total fast and slow charger counts, prices and distance. Taps on the
 * navigation view are passed on through the library's child-click mechanism rather than handled
 * here.
 */
package com.welvotra.charge.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.SearchBySiteName;
import com.welvotra.charge.ui.view.widget.taglayout.AutoFlowLayout;
import com.welvotra.charge.ui.view.widget.taglayout.TagAdapter;
import com.zcsy.lib.util.ArcMath;

public class HomeSearchAdapter extends BaseQuickAdapter<SearchBySiteName.ListsBean, BaseViewHolder> {

    public HomeSearchAdapter() {
        super(R.layout.item_home_search_body_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBySiteName.ListsBean item) {

        AutoFlowLayout flowLayout = helper.getView(R.id.afl_cotent);
        // Holders are reused, so tags from a previously bound station are cleared before new ones
        // are added or the layout is hidden.
        flowLayout.clearViews();
        if (item.getTagList() != null && item.getTagList().size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(new TagAdapter<SearchBySiteName.ListsBean.TagListBean>(item.getTagList()) {
                @Override
                public View getView(int position) {
                    // Each tag gets its own inflated view, labelled from the current station's tag
                    // at that position.
                    View view = mLayoutInflater.inflate(R.layout.item_tag, null);
                    TextView tvAttrTag = view.findViewById(R.id.tv_tag);
                    tvAttrTag.setText(item.getTagList().get(position).getName());
                    return view;

                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_navigation);
        helper.setText(R.id.tv_site_name, item.getSiteName());
        boolean openTime = item.getIsOpenTime();
        // Outside opening hours, a fixed label replaces the station's state text.
        if (openTime) {
            helper.setText(R.id.tv_state, item.getState());
        } else {
            helper.setText(R.id.tv_state, "非营业时间");
        }
        helper.setText(R.id.tv_free_quick_num, String.valueOf(item.getFreeQuickNum()));
        helper.setText(R.id.tv_quick_num, String.valueOf(item.getQuickNum()));
        helper.setText(R.id.tv_free_slow_num, String.valueOf(item.getFreeSlowNum()));
        helper.setText(R.id.tv_slow_num, String.valueOf(item.getSlowNum()));
        helper.setText(R.id.tv_open_time, item.getOpenTime());
        helper.setText(R.id.tv_currentPrice, String.valueOf(ArcMath.round(item.getCurrentPrice(), 2)));
        // setGone's second argument means visible, so a next-period price of exactly 0.0 hides
        // that line; its text is still filled in below.
        if (item.getNextPeriodPrice() == 0.0) {
            helper.setGone(R.id.tv_nextPeriod, false);
        } else {
            helper.setGone(R.id.tv_nextPeriod, true);
        }
        helper.setText(R.id.tv_nextPeriod, "下一时段：" + ArcMath.round(item.getNextPeriodPrice(), 2) + "元/度 (" + item.getNextPeriod() + ")");
        // The distance arrives as a string and is divided by 1000, so "2500" becomes 2.5 before
        // rounding; a non-numeric string throws NumberFormatException.
        double distance = (Double.parseDouble(item.getDistance())) / 1000;
        helper.setText(R.id.tv_distance, String.valueOf(ArcMath.roundDistance(distance)));


    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
