/*
 * Shows car model names in a plain list, with one text view per row cached in a holder. setModels
 * replaces the whole list and refreshes it, and a missing list counts as zero rows.
 */
package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.CarBrandListModel;

import java.util.List;

public class CarModelAdapter extends BaseAdapter {
    private List<CarBrandListModel.CarModel> models;
    private Context context;

    public CarModelAdapter(Context context) {
        this.context = context;
    }

    public void setModels(List<CarBrandListModel.CarModel> models) {
        // The caller's list is kept by reference, not copied, and a null argument empties the view
        // because getCount then returns 0.
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int arg0) {
        return models.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent the root layout parameters of the item layout are dropped, so the
            // row uses the list's default sizing.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_model, null);
            holder = new ViewHolder();

            holder.modelText = ((TextView) convertView.findViewById(R.id.tv_model));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CarBrandListModel.CarModel carModel = models.get(position);
        if (carModel != null) {
            // A null model leaves the text untouched, so a recycled row keeps the name it showed
            // before; an empty name clears it.
            if (!TextUtils.isEmpty(carModel.modelName)) {
                holder.modelText.setText(carModel.modelName);
            } else {
                holder.modelText.setText("");
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView modelText;
    }
}
