/*
 * Shows a car brand list loaded by GetCarBrandLoader, sorted with CarBrandComparator and handed to
 * CarBrandAdapter. A letter sidebar jumps the list to the first brand for the touched letter. A
 * floating TextView added to the window shows that letter, and a handler message hides it one
 * second later. Tapping a brand opens the model-selection route with that brand as the carModel
 * extra. The intent's type and editId are read before the adapter is built because the adapter
 * receives both, and onDestroy removes the overlay window and any pending messages.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.CarBrandComparator;
import com.welvotra.charge.data.network.loader.GetCarBrandLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.CarBrandListModel;
import com.welvotra.charge.ui.adapter.CarBrandAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.MyLetterSortView;

import java.util.Collections;
import java.util.List;

@ValueAnnotation(R.layout.activity_select_car_brand)
@Route(path = "/com/welvotra/SelectCarBrandActivity")
public class SelectCarBrandActivity extends BaseActivity {

    @BindView(R.id.listview_brand)
    ListView listviewBrand;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.right_letter)
    MyLetterSortView rightLetter;

    /**
     * Null until the first successful load. It is the same sorted list given to the adapter, and
     * item clicks use the list position as an index into it.
     */
    private List<CarBrandListModel.CarBrandModel> brandList;
    private CarBrandAdapter brandAdapter;
    private WindowManager windowManager;
    private TextView overlayText;
    // Hides the letter overlay once the delayed message arrives
    private Handler overlayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            overlayText.setVisibility(View.GONE);
        }
    };
    private CarBrandListModel.CarBrandModel selectedBrand;
    private int carType;
    private String editId;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        readIntentExtras();
        initViews();
        initListeners();
        loadCarBrands();
    }
    private void readIntentExtras() {
        // type defaults to 1 when absent, and editId is null when absent. Both go to the adapter
        // unchanged.
        carType = getIntent().getIntExtra("type", 1);
        editId = getIntent().getStringExtra("editId");
    }
    private void initViews() {
        brandAdapter = new CarBrandAdapter(activity, carType, editId);
        listviewBrand.setAdapter(brandAdapter);
        rightLetter.setType(2);
        overlayText = (TextView) (LayoutInflater.from(activity).inflate(
                R.layout.overlay, null));
        overlayText.setVisibility(View.INVISIBLE);
        // The overlay gets its own application window that is neither focusable nor touchable. It
        // floats over the list without taking input from the sidebar or the list, and stays
        // invisible until a letter is touched.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        if (windowManager == null) {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        }
        windowManager.addView(overlayText, lp);
    }

    private void initListeners() {
        listviewBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The chosen brand is kept in selectedBrand and passed on as a Serializable extra.
                selectedBrand = brandList.get(position);
                ARouter.getInstance().build("/com/welvotra/SelectCarModelActivity")
                        .withSerializable("carModel", selectedBrand)
                        .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                        .navigation(SelectCarBrandActivity.this);
            }
        });
        rightLetter
                .setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // Each letter touch shows the letter and queues a hide one second later.
                        // "#" selects position getCount(), the end of the list; any other letter
                        // selects the adapter's position for that letter.
                        overlayText.setText(s);
                        overlayText.setVisibility(View.VISIBLE);
                        overlayHandler.sendEmptyMessageDelayed(0, 1000);
                        if ("#".equals(s)) {
                            listviewBrand.setSelection(brandAdapter.getCount());
                        } else {
                            int position = brandAdapter.getPositionForLetter(s);
                            listviewBrand.setSelection(position);
                        }
                    }
                });
    }

    private void loadCarBrands() {
        // Shows loading over the container. On error, the retry button calls this method again,
        // which shows loading anew and builds a fresh loader.
        getStatusView(container).showLoading("加载中");
        GetCarBrandLoader loader = new GetCarBrandLoader();
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageFlag,Object object) {
                handleCarBrandResult(pageFlag,(CarBrandListModel)object);
            }

            @Override
            public void onLoadError(int pageFlag,int errCode, String errMsg) {
                getStatusView(container).showError("加载失败", "重试", new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        loadCarBrands();
                    }
                });
            }

            public void handleCarBrandResult(int pageFlag, CarBrandListModel res) {
                // A null response or list leaves the adapter unchanged but still switches to
                // content, so the screen shows an empty list instead of staying on loading.
                if (res != null && res.lists != null) {
                    brandList = res.lists;
                    Collections.sort(brandList, new CarBrandComparator());
                    brandAdapter.addCarBrands(brandList);
                }
                getStatusView(container).showContent();
            }
        });
        loader.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages first stops a queued hide from reaching overlayText after it is
        // nulled below.
        overlayHandler.removeCallbacksAndMessages(null);
        // overlayText is non-null only after initViews, which also sets windowManager.
        if (overlayText != null) {
            overlayText.setVisibility(View.GONE);
            // Detaches the overlay window synchronously, so the added view does not outlive the
            // activity.
            windowManager.removeViewImmediate(overlayText);
            overlayText = null;
        }
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("选择车型品牌");
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }
}
