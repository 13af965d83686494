/*
 * Adapts a list of button labels for a list view and marks labels that also appear in a second
 * list as warning buttons. getView inflates a row only when no recycled row is given, caches its
 * views in a ViewHolder stored as the row's tag, and rebinds that holder on reuse. The holder
 * reads the adapter's warning list to choose each row's text color and divider visibility.
 */
package com.welvotra.charge.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvotra.charge.R;

import java.util.List;

/**
 * 列表条目适配
 */

public class AlertButtonAdapter extends BaseAdapter {

    private List<String> items;
    private List<String> destructiveItems;

    public AlertButtonAdapter(List<String> datas,List<String> destructive){
        this.items = datas;
        this.destructiveItems = destructive;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String data = items.get(position);
        View view;
        AlertButtonAdapter.ViewHolder holder;
        // A recycled row already carries its ViewHolder as tag, so only new rows are inflated and
        // looked up.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alertbutton, null);
            holder = createHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AlertButtonAdapter.ViewHolder) view.getTag();
        }
        holder.bind(parent.getContext(), data, position);
        return view;
    }

    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        private TextView textView;
        private View divider;
        public ViewHolder(View view) {
            this.textView = (TextView) view.findViewById(R.id.tvAlert);
            this.divider = view.findViewById(R.id.view_line);
        }

        public void bind(final Context context, String data, final int position) {

            // The divider rule ignores position. With exactly one warning label every row hides
            // its divider, while a null list or any other size shows all dividers.
            if (destructiveItems != null && destructiveItems.size() == 1) {
                this.divider.setVisibility(View.GONE);
            } else {
                this.divider.setVisibility(View.VISIBLE);
            }

            this.textView.setText(data);
            //警示按钮
            if (destructiveItems != null && destructiveItems.contains(data)) {
                // Matching is by string equality. For example, items [Delete, Cancel] with
                // warnings [Delete] colors only the Delete row, and duplicate labels all get the
                // warning color.
                this.textView.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_destructive));
            } else {//其他按钮
                this.textView.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_others));
            }

        }

    }
}
