/*
 * Shows charging piles in a RecyclerView. Each row has the pile's number, rated power and
 * connection state, followed by one hand-built child view per connector inside a LinearLayout.
 * Connector views are rebuilt on every bind and styled by their state code. Taps on a connector go
 * to OnItemChildClickListener with both the pile's adapter position and the connector's index, so
 * the host can find the exact connector.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.PileDetails;
import com.zcsy.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PileRecyclerAdapter extends RecyclerView.Adapter<PileRecyclerAdapter.PileViewHolder> {
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, and setPileList swaps in the caller's list reference.
     */
    List<PileDetails.PileListBean> pileList = new ArrayList<>();//桩数据

    private OnItemChildClickListener itemChildClickListener;

    private Context context;

    public PileRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setPileList(List<PileDetails.PileListBean> pileList) {
        if (this.pileList.size() != 0) {
            this.pileList.clear();
        }
        this.pileList = pileList;
        notifyDataSetChanged();

    }

    @Override
    public PileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored in a field because onBindViewHolder reuses it for connector rows; RecyclerView
        // always creates a holder before binding one, so it is set by then.
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_pile, parent, false);
        return new PileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PileViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PileDetails.PileListBean pileListBean = pileList.get(position);
        holder.pileNoView.setText(pileListBean.getPileNo());
        // For example, a rated power of 60 displays as "60KW".
        holder.ratedPowerView.setText(pileListBean.getRatedPower()+"KW");
        holder.connStateView.setText( pileListBean.getConnState());

        List<PileDetails.PileListBean.ListBean> listBeans = pileListBean.getList();
        if (listBeans != null && listBeans.size() != 0) {
            // A recycled holder still contains the previous pile's connector views, so they are
            // removed before new ones are added.
            holder.childContainer.removeAllViews();
            for (int i = 0; i < listBeans.size(); i++) {
                final PileDetails.PileListBean.ListBean child = listBeans.get(i);
                Log.e("PileRecyclerAdapter",child.toString());
                // Inflated with no parent, so the layout params on the child layout's root are not
                // applied when it is added to the container.
                final View childView = inflater.inflate(R.layout.item_pile_child, null);
                TextView tvRealInterNo = childView.findViewById(R.id.tv_real_inter_no);
                TextView tvChargeType = childView.findViewById(R.id.tv_charge_type);
                TextView tvEPileCode = childView.findViewById(R.id.tv_ePile_code);
                TextView tvStateFormat = childView.findViewById(R.id.tv_state_format);
                TextView tvCharge = childView.findViewById(R.id.tv_charge);

                // Only state "1" shows the tvCharge field, which is filled with the SoC percentage
                // further down.
                if (StringUtil.isEqual((CharSequence) child.getState(), (CharSequence) "1")) {
                    tvCharge.setVisibility(View.VISIBLE);
                } else {
                    tvCharge.setVisibility(View.GONE);
                }

                tvRealInterNo.setText(child.getRealInterNo() + "枪");
                tvChargeType.setText(child.getChargeType());
                tvEPileCode.setText(child.getePileCode());
                // State codes "1", "2", "12" and "9" each get their own background and text
                // colour, and any other code falls back to the default style.
                if (StringUtil.isEqual((CharSequence) child.getState(), (CharSequence) "1")) {
                    tvCharge.setText(child.getSoc() + "%");
                    tvStateFormat.setBackgroundResource(R.drawable.shape_pile_state2);
                    tvStateFormat.setTextColor(context.getResources().getColor(R.color.pileStateTextColor2));
                } else if (StringUtil.isEqual((CharSequence) child.getState(), (CharSequence) "2")) {
                    tvStateFormat.setBackgroundResource(R.drawable.shape_pile_state1);
                    tvStateFormat.setTextColor(context.getResources().getColor(R.color.pileStateTextColor1));
                } else if (StringUtil.isEqual((CharSequence) child.getState(), (CharSequence) "12")) {
                    tvStateFormat.setBackgroundResource(R.drawable.shape_pile_state3);
                    tvStateFormat.setTextColor(context.getResources().getColor(R.color.pileStateTextColor3));
                } else if (StringUtil.isEqual((CharSequence) child.getState(), (CharSequence) "9")) {
                    tvStateFormat.setBackgroundResource(R.drawable.shape_pile_state4);
                    tvStateFormat.setTextColor(context.getResources().getColor(R.color.pileStateTextColor4));
                } else {
                    tvStateFormat.setBackgroundResource(R.drawable.shape_pile_state);
                    tvStateFormat.setTextColor(context.getResources().getColor(R.color.pileStateTextColor));
                }

                tvStateFormat.setText(child.getStateFormat());
                holder.childContainer.addView(childView);

                // A copy of the loop index for the listener, because the anonymous class cannot
                // capture i while the loop still changes it.
                final int finalI = i;
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemChildClickListener != null) {
                            // 监听子View点击
                            itemChildClickListener.onItemChildClick(childView, position, finalI);
                        }
                    }
                });
            }
        } else {
            // An empty or null connector list still clears the container, so a recycled row shows
            // no stale connectors.
            holder.childContainer.removeAllViews();
        }
    }

    /**
     * item里面有多个控件可以点击
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int itemPosition, int viewPosition);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Null-checked because setPileList stores whatever reference it is given.
        return pileList == null ? 0 : pileList.size();
    }

    public static class PileViewHolder extends RecyclerView.ViewHolder {
        // 名称
        private final TextView pileNoView;
        // 最大功率
        private final TextView ratedPowerView;
        //状态
        private final TextView connStateView;
        // 子view容器
        private final LinearLayout childContainer;

        public PileViewHolder(View itemView) {
            super(itemView);
            pileNoView = itemView.findViewById(R.id.tv_pile_no);
            ratedPowerView = itemView.findViewById(R.id.tv_rated_power);
            connStateView = itemView.findViewById(R.id.tv_conn_state);
            childContainer = itemView.findViewById(R.id.child_container);
        }
    }
}
