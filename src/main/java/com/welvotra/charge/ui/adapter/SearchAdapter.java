/*
 * Renders a site-search list with three row types. Header rows show a text caption, body rows show
 * only a site name, and search rows show a full site card with tags, opening state, fast and slow
 * counts, opening time, prices and distance. Each SearchMultiItem supplies the type, which selects
 * the layout registered in the constructor.
 */
package com.welvotra.charge.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.SearchBySiteName;
import com.welvotra.charge.ui.view.widget.taglayout.AutoFlowLayout;
import com.welvotra.charge.ui.view.widget.taglayout.TagAdapter;
import com.zcsy.lib.util.NumberUtil;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchMultiItem, BaseViewHolder> {

    public SearchAdapter(List<SearchMultiItem> data) {
        super(data);
        addItemType(SearchMultiItem.TYPE_HEADER, R.layout.item_home_search_header);
        addItemType(SearchMultiItem.TYPE_BODY, R.layout.item_home_search_body_hot);
        addItemType(SearchMultiItem.TYPE_SEARCH, R.layout.item_home_search_body_search);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchMultiItem item) {
        // This is registered before the switch, so the navigation click is wired for rows of every
        // type, not only full search results.
        helper.addOnClickListener(R.id.tv_navigation);
        switch (helper.getItemViewType()) {
            // Header rows use the item's content and never touch site, which stays null for items
            // built from the text constructor unless it is set later.
            case SearchMultiItem.TYPE_HEADER:
                helper.setText(R.id.tv_header, item.getContent());
                break;
            case SearchMultiItem.TYPE_BODY:
                helper.setText(R.id.tv_body, item.getSite().getSiteName());
                break;
            case SearchMultiItem.TYPE_SEARCH:
                // The flow layout is cleared first because a recycled holder keeps the tags of the
                // row it last showed.
                final AutoFlowLayout flowLayout = helper.getView(R.id.afl_cotent);
                flowLayout.clearViews();
                if (item.getSite().getTagList() != null && item.getSite().getTagList().size() > 0) {
                    flowLayout.setVisibility(View.VISIBLE);
                    flowLayout.setAdapter(new TagAdapter<SearchBySiteName.ListsBean.TagListBean>(item.getSite().getTagList()) {

                        @Override
                        public View getView(int position) {
                            View v = SearchAdapter.this.mLayoutInflater.inflate(R.layout.item_tag, null);
                            TextView tvAttrTag = v.findViewById(R.id.tv_tag);
                            // The anonymous tag adapter reads names from the captured item's tag
                            // list, so position indexes this row's tags.
                            tvAttrTag.setText(item.getSite().getTagList().get(position).getName());
                            return v;
                        }
                    });
                } else {
                    flowLayout.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_site_name, item.getSite().getSiteName());
                boolean isOpenTime = item.getSite().getIsOpenTime();
                if (isOpenTime){
                    helper.setText(R.id.tv_state, item.getSite().getState());
                }else {
                    helper.setText(R.id.tv_state, "非营业时间");
                }
                helper.setText(R.id.tv_free_quick_num, String.valueOf(item.getSite().getFreeQuickNum()));
                helper.setText(R.id.tv_quick_num, String.valueOf(item.getSite().getQuickNum()));
                helper.setText(R.id.tv_free_slow_num, String.valueOf(item.getSite().getFreeSlowNum()));
                helper.setText(R.id.tv_slow_num, String.valueOf(item.getSite().getSlowNum()));
                helper.setText(R.id.tv_open_time, item.getSite().getOpenTime());
                // Prices here are numbers, so they are passed through NumberUtil.round with 2
                // before being turned into text.
                helper.setText(R.id.tv_currentPrice,String.valueOf(NumberUtil.round(item.getSite().getCurrentPrice(),2)));
                // A next-period price of exactly 0 removes the line from layout; any other value
                // shows it.
                if (item.getSite().getNextPeriodPrice() == 0){
                    helper.setGone(R.id.tv_nextPeriod,false);
                }else {
                    helper.setGone(R.id.tv_nextPeriod,true);
                }
                helper.setText(R.id.tv_nextPeriod,"下一时段："+ NumberUtil.round(item.getSite().getNextPeriodPrice(),2)+"元/度 ("+ item.getSite().getNextPeriod()+")");
                // After the division a distance string of "1200" becomes 1.2, which then goes
                // through NumberUtil.roundDistance; a non-numeric string throws
                // NumberFormatException.
                double distance = Double.parseDouble(item.getSite().getDistance()) / 1000;
                helper.setText(R.id.tv_distance, String.valueOf(NumberUtil.roundDistance(distance)));
                break;
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
