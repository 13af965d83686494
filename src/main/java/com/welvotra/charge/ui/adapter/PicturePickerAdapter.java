/*
 * Shows picked picture paths in a RecyclerView, with a trailing add tile while fewer than
 * maxItemCount pictures are held. The adapter itself is the click listener of every row and
 * reports taps and delete taps to an OnPickerItemListener with the row position. It never changes
 * the list, so the caller edits the list it passed in and then notifies the adapter.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.welvotra.charge.R;

import java.util.List;

public class PicturePickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

  private static final String TAG = "Adapter";
  private Context context;
  /**
   * The caller's list itself is kept, so changes made to it show up after a notify call.
   */
  private List<String> items;
  private int maxItemCount;
  private OnPickerItemListener listener = null;

  public PicturePickerAdapter(Context context, List<String> result, int maxItemCount) {
    this.context = context;
    this.items = result;
    this.maxItemCount = maxItemCount;
  }

  public void setOnPickerItemListener(OnPickerItemListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    if (listener != null) {
      // The position comes from the tag set in bindPickerViewHolder, which is refreshed on every
      // bind because holders are reused.
      listener.onItemClick(v, (Integer) v.getTag());
    }
  }

  @Override
  public int getItemCount() {
    // Adds one slot to the picture count for the add tile unless that exceeds the maximum; with a
    // maximum of 3, two pictures give 3 rows, and three pictures also give 3 rows with no add
    // tile. A null list gives just the add tile.
    int count = items == null ? 1 : items.size() + 1;
    return count > maxItemCount ? items.size() : count;
  }


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder pickerViewHolder, @SuppressLint("RecyclerView") int i) {
    //绑定viewholder
    bindPickerViewHolder((PickerViewHolder) pickerViewHolder, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    //创建viewholder
    return createHolder(viewGroup, i);
  }

  public PickerViewHolder createHolder(ViewGroup viewGroup, int i) {
    //解析创建子view
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_picker, viewGroup, false);

    PickerViewHolder vh = new PickerViewHolder(view);
    view.setOnClickListener(this);
    return vh;
  }

  public void bindPickerViewHolder(@NonNull PickerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
    //只自定义viewholder的子view的内容
    holder.itemView.setTag(position);
    // Positions inside the list show a picture with its delete control; the position past the end
    // is the add tile, which has none.
    if (items != null && position < items.size()) {
      holder.deleteView.setVisibility(View.VISIBLE);
      Glide.with(context).load(items.get(position)).into(holder.imageView);
    } else {
      holder.deleteView.setVisibility(View.GONE);
      Glide.with(context).load(R.drawable.ic_add_picture).into(holder.imageView);
    }

    // The delete listener captures the position at bind time and is replaced on each bind.
    holder.deleteView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onItemDelete(v, position);
        }
      }
    });
  }

  /**
   * 自定义ViewHolder
   */
  public class PickerViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    LinearLayout deleteView;
    // 初始化holder登场的view
    public PickerViewHolder(View itemView) {
      super(itemView);
      imageView = (ImageView)itemView.findViewById(R.id.iv_pic);
      deleteView = (LinearLayout)itemView.findViewById(R.id.ll_del);
    }
  }

  public interface OnPickerItemListener {
    void onItemClick(View view, int position);

    void onItemDelete(View view, int position);
  }
}
