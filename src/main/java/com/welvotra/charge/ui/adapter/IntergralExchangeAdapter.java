/*
 * Shows coupons that can be bought with points and runs the exchange for one of them. The activity
 * loads items with addItems and clear; getView binds each recycled row, styles it as available or
 * not by the item's exchange flag, and attaches two listeners that keep only the row position.
 * Tapping the rule text opens a popup with the coupon's rule; tapping the exchange button asks for
 * confirmation and, on the first choice, sends the item id through a network loader whose result
 * is reported with a toast. The list is not reloaded after a successful exchange.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.ViewHolderUtil;
import com.welvotra.charge.common.widget.RulePopup;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog;
import com.welvotra.charge.common.widget.dialog.OnItemClickListener;
import com.welvotra.charge.data.network.loader.IntergralDuiHuan;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.IntergralExchangeModel;
import com.welvotra.charge.ui.activity.MyIntergralExchangeActivity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class IntergralExchangeAdapter extends BaseAdapter {
    // Used to inflate rows and show toasts; the same object is kept as context for resources,
    // popups and dialogs.
    private MyIntergralExchangeActivity activity;
    // Null until the first addItems or clear; getCount reports 0 while it is null.
    private List<IntergralExchangeModel.Intergral> intergralList;
    // This and the view fields below are reassigned on every getView call and describe only the
    // row most recently bound; nothing outside getView reads them, and the listeners look the item
    // up by position.
    private IntergralExchangeModel.Intergral currentItem;
    private Context context;
    private LinearLayout itemLayout;
    private TextView discountView,discountNameView,expireView,pointView,remainView,exchangeView;
    private TextView exchangeButton;
    public IntergralExchangeAdapter(MyIntergralExchangeActivity context) {
        activity = context;
        this.context = context;
    }

    //添加数据
    public void addItems(List<IntergralExchangeModel.Intergral> list) {
        if (intergralList == null) {
            intergralList = new ArrayList<>();
        }
        // Items are appended, not replaced. clear() notifies as well, so the view empties at
        // once.
        intergralList.addAll(list);
        notifyDataSetChanged();
    }

    // 清除数据
    public void clear() {
        if (intergralList == null) {
            intergralList = new ArrayList<>();
        }
        intergralList.clear();
        notifyDataSetChanged();
    }

    // 获取数据
    public List<IntergralExchangeModel.Intergral> getList() {
        return intergralList;
    }

    @Override
    public int getCount() {
        return intergralList == null ? 0 : intergralList.size();
    }

    @Override
    public Object getItem(int position) {
        return intergralList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_intergral, parent, false);
        }

        itemLayout = ViewHolderUtil.get(convertView, R.id.ll_1);
        discountView = ViewHolderUtil.get(convertView, R.id.tv_1);
        discountNameView = ViewHolderUtil.get(convertView,R.id.tv_2);
        expireView = ViewHolderUtil.get(convertView,R.id.tv_3);
        pointView = ViewHolderUtil.get(convertView,R.id.tv_4);
        remainView = ViewHolderUtil.get(convertView,R.id.tv_5);
        exchangeView = ViewHolderUtil.get(convertView,R.id.tv_6);
        exchangeButton = ViewHolderUtil.get(convertView, R.id.tv_7);
        // Listeners are created per bind with the position, so a recycled row never acts on the
        // item it showed before.
        exchangeView.setOnClickListener(new RulePopupClickListener(position));
        exchangeButton.setOnClickListener(new ExchangeClickListener(position));
        //设置页面元素
        currentItem = intergralList.get(position);
        // Type 0 shows a money amount and any other type a rate; for discount 8 that is "8元" or
        // "8.0折".
        if (currentItem.discountType == 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(currentItem.discount+"元");
            // Only the first character gets the 90-pixel size, e.g. the "8" of "8.0折", or only the
            // "2" of "20元".
            ssb.setSpan(new AbsoluteSizeSpan(90), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountView.setText(ssb);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(currentItem.discount+".0折");
            ssb.setSpan(new AbsoluteSizeSpan(90), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountView.setText(ssb);
        }

        discountNameView.setText(currentItem.discountName);

        // Type 0 shows a begin-to-end date range; any other type shows the number of days taken
        // from expireDate.
        if (currentItem.expireType == 0) {
            expireView.setText(currentItem.expireBeginDate+" 至 "+currentItem.expireEndDate);
        } else {
            expireView.setText("获取"+currentItem.expireDate+"天内有效");

        }

        // Concatenating with "" turns the numeric point cost into text.
        pointView.setText(currentItem.point+"");
        remainView.setText("积分/张"+"   "+"余"+currentItem.remainCount+"张");

        // Every color and background is set in both branches because rows are recycled; skipping
        // one would leave the previous row's styling.
        if (currentItem.exchange == 0) {
            //不可兑换
            itemLayout.setBackgroundResource(R.drawable.icon_intergral_bg2);
            exchangeButton.setBackgroundResource(R.drawable.bg_common_btn10);
            exchangeButton.setTextColor(context.getResources().getColor(R.color.bg_5));
            discountView.setTextColor(context.getResources().getColor(R.color.bg_5));
            pointView.setTextColor(context.getResources().getColor(R.color.bg_5));
            remainView.setTextColor(context.getResources().getColor(R.color.bg_5));
            exchangeView.setTextColor(context.getResources().getColor(R.color.bg_5));
        } else {
            //可兑换
            itemLayout.setBackgroundResource(R.drawable.icon_intergral_bg1);
            exchangeButton.setBackgroundResource(R.drawable.bg_common_btn6);
            exchangeButton.setTextColor(context.getResources().getColor(R.color.white));
            discountView.setTextColor(context.getResources().getColor(R.color.color17));
            pointView.setTextColor(context.getResources().getColor(R.color.color17));
            remainView.setTextColor(context.getResources().getColor(R.color.color7));
            exchangeView.setTextColor(context.getResources().getColor(R.color.color17));
        }

        return convertView;
    }

    class RulePopupClickListener implements View.OnClickListener {
        int position;
        public RulePopupClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final IntergralExchangeModel.Intergral info = intergralList.get(position);
            // Only an exchange value of exactly 1 opens the popup; 0 and any other value do
            // nothing.
            if (info.exchange == 1) {
                new XPopup.Builder(context)
                        .asCustom(new RulePopup(context, info.rule))
                        .show();


            }


        }
    }

    class ExchangeClickListener implements View.OnClickListener {

        int position;

        public ExchangeClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            final IntergralExchangeModel.Intergral info = intergralList.get(position);

            // Uses the same exchange == 1 guard as the rule popup, so taps on unavailable items
            // are ignored.
            if (info.exchange == 1) {
                // The options are given in the order yes then no, so index 0 is the confirmation
                // and any other index just closes the dialog.
                new ActionSheetDialog("是否确认兑换", null, null, new String[]{"是", "否"}, null,context, ActionSheetDialog.ActionSheetStyle.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object sender, int which) {
                        switch (which) {
                            case 0 :
                                exchangeIntergral(info.id);
                                break;
                            default:
                                break;
                        }

                    }
                }).show();
            }
        }
    }

    // Sends the exchange request for one item id; the parameters and listener are set before
    // reload, which starts the request.
    private void exchangeIntergral(int id) {
        IntergralDuiHuan loader = new IntergralDuiHuan();
        loader.setRequestParams(id+"");
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object o) {
                // The loaded object is cast to BaseData, and neither it nor pageflag is inspected,
                // so any completed load shows the success toast.
                onExchangeSuccess(pageflag, (BaseData) o);
            }

            public void onExchangeSuccess(int pageflag, BaseData model) {
                Toast.makeText(activity, "兑换成功，请在我的钱包>>优惠券中查看", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Errors show the loader's message text as a short toast.
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            }
        });

        loader.reload();

    }
}
