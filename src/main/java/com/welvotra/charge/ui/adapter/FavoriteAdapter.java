/*
 * Fills each row in a list of saved charging sites with the name, opening state, free and total
 * fast and slow counts, opening time, current price, next-period price and distance. Tags are
 * drawn into an AutoFlowLayout through an anonymous TagAdapter. Clicks on the favourite icon and
 * the navigation view go to the adapter's child-click listener.
 */
package com.welvotra.charge.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.CollectList;
import com.welvotra.charge.ui.view.widget.taglayout.AutoFlowLayout;
import com.welvotra.charge.ui.view.widget.taglayout.TagAdapter;
import com.zcsy.lib.util.NumberUtil;

public class FavoriteAdapter extends BaseQuickAdapter<CollectList.ListsBean, BaseViewHolder> {

    public FavoriteAdapter() {
        super(R.layout.item_my_favorite);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CollectList.ListsBean item) {
        final AutoFlowLayout flowLayout = helper.getView(R.id.afl_cotent);
        // Recycled holders still hold the previous row's tags, so the layout is emptied before
        // anything is added; with no tags it is then hidden.
        flowLayout.clearViews();
        if (item.getTagList() != null && item.getTagList().size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(new TagAdapter<CollectList.ListsBean.TagListBean>(item.getTagList()) {

                @Override
                public View getView(int position) {
                    // The anonymous adapter reads the tag name from the captured item, so each tag
                    // view shows this row's tag at the given position.
                    View v = FavoriteAdapter.this.mLayoutInflater.inflate(R.layout.item_tag, null);
                    TextView tvAttrTag = v.findViewById(R.id.tv_tag);
                    tvAttrTag.setText(item.getTagList().get(position).getName());
                    return v;
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_favorite);
        helper.addOnClickListener(R.id.tv_navigation);
        helper.setText(R.id.tv_site_name, item.getTitle());
        boolean isOpenTime = item.getIsOpenTime();
        // Outside opening time, the server's state text is replaced by a fixed outside-hours
        // label.
        if (isOpenTime){
            helper.setText(R.id.tv_state, item.getState());
        }else {
            helper.setText(R.id.tv_state, "非营业时间");
        }
        helper.setText(R.id.tv_free_quick_num, String.valueOf(item.getFreeState().getFreeQuickNum()));
        helper.setText(R.id.tv_quick_num, String.valueOf(item.getFastNum()));
        helper.setText(R.id.tv_free_slow_num, String.valueOf(item.getFreeState().getFreeSlowNum()));
        helper.setText(R.id.tv_slow_num, String.valueOf(item.getSlowNum()));
        helper.setText(R.id.tv_open_time, item.getOpenTime());
        helper.setText(R.id.tv_currentPrice, item.getCurrentPrice());
        // setGone(id, true) shows the view and false removes it from layout, so a null or empty
        // next-period price hides the line.
        if (item.getNextPeriodPrice() == null||item.getNextPeriodPrice().isEmpty()){
            helper.setGone(R.id.tv_nextPeriod,false);
        }else {
            helper.setGone(R.id.tv_nextPeriod,true);
        }
        helper.setText(R.id.tv_nextPeriod,"下一时段："+item.getNextPeriodPrice()+"元/度 ("+item.getNextPeriod()+")");
        // The distance string is parsed and divided by 1000, so "2500" becomes 2.5 before
        // NumberUtil.roundDistance; a non-numeric string throws NumberFormatException.
        double distance = Double.parseDouble(item.getDistance()) / 1000;
        helper.setText(R.id.tv_distance, String.valueOf(NumberUtil.roundDistance(distance)));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
