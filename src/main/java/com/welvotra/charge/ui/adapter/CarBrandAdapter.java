/*
 * Feeds a ListView with car brands grouped by the letter in each model's chr field, and shows that
 * letter as a section title only on the first row that carries it. Brands arrive in batches
 * through addCarBrands and are appended, never replaced. getView and getLetterAt read the same
 * list, and getPositionForLetter scans it from the top to find where a letter's group begins. Rows
 * for one letter must sit next to each other for each group's title to appear at its head.
 */
package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.CarBrandListModel;

import java.util.ArrayList;
import java.util.List;

public class CarBrandAdapter extends BaseAdapter {
    private Context context;
    private List<CarBrandListModel.CarBrandModel> carBrands;
    private String editId;
    private int type;

    public CarBrandAdapter(Context context, int type, String editId) {
        this.context = context;
        this.type = type;
        this.editId = editId;
    }

    /**
     * Appends to what is already there, and the list is created lazily, so getCount reports 0
     * until the first batch arrives.
     */
    public void addCarBrands(List<CarBrandListModel.CarBrandModel> list) {
        if (carBrands == null) {
            carBrands = new ArrayList<>();
        }
        carBrands.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return carBrands == null ? 0 : carBrands.size();
    }

    @Override
    public Object getItem(int position) {
        return carBrands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBrandViewHolder holder = null;
        // The row's views are inflated and looked up once, then cached in the tag, and recycled
        // rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand, null);
            holder = new CarBrandViewHolder();
            holder.contentLayout = convertView.findViewById(R.id.ll_content);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (CarBrandViewHolder) convertView.getTag();
        }

        CarBrandListModel.CarBrandModel bean = carBrands.get(position);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.name)) {
                holder.nameView.setText(bean.name);
            } else {
                // The name is cleared explicitly so a recycled row does not keep another brand's
                // text.
                holder.nameView.setText("");
            }
            if (!TextUtils.isEmpty(bean.chr)) {
                holder.titleView.setText(bean.chr);
            }
            // getPositionForLetter calls equals on bean.chr, so a null chr hides the title. A result
            // of -1 never equals a position, so the title is hidden.
            if (bean.chr != null && getPositionForLetter(bean.chr) == position) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(bean.chr);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class CarBrandViewHolder {
        LinearLayout contentLayout;
        TextView titleView;
        TextView nameView;
    }

    /**
     * 根据字母位置拿第一个字母的位置
     */
    public int getPositionForLetter(String letter) {
        // Linear scan from the start: for rows with letters A, A, B the letter "B" returns 2, and
        // a letter that is not present returns -1.
        for (int i = 0; i < getCount(); i++) {
            // 根据item的名字本身的存储的大写的字母来判定是否是这个字母开头的。
            if (letter.equals(carBrands.get(i).chr)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据位置拿标题字母
     */
    public String getLetterAt(int position) {
        // Returns the group letter stored on that row's model, which may be null or empty if the
        // model has none.
        return carBrands.get(position).chr;
    }
}
