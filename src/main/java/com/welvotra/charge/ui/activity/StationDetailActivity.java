/*
 * Shows one charging station's details and charging-gun list for the "siteId" intent extra, and
 * starts charging, navigation, calls, sharing and favouriting from it. Loading runs from
 * initViewsAndEvents through requestSiteDetail, which asks for location permission and then fires
 * the site-detail and pile-list requests together, while the charging-state request runs on its
 * own. The responses fill the shared fields siteDetails, pileList and isStarting, and the click
 * handlers read those fields later, so most actions toast and do nothing until a load has
 * succeeded. A RadioGroup switches between the station and gun tabs, and that choice decides
 * whether the start button scans a QR code or opens manual code entry. A banner arrives separately
 * as a sticky EventBus event.
 */
package com.welvotra.charge.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.NavigationChooser;
import com.welvotra.charge.common.util.PhoneUtil;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.common.widget.dialog.PileDetailDialogFragment;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.StationDetailBannerEvent;
import com.welvotra.charge.data.network.loader.CancelCollectLoader;
import com.welvotra.charge.data.network.loader.ChargingBillStateLoader;
import com.welvotra.charge.data.network.loader.CollectLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.PileDetailLoader;
import com.welvotra.charge.data.network.loader.SiteDetailLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.ChargingBillStateModel;
import com.welvotra.charge.data.network.model.GetBanner;
import com.welvotra.charge.data.network.model.PileDetails;
import com.welvotra.charge.data.network.model.SiteDetails;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.activity.charge.activity.ChargingBeforeActivity;
import com.welvotra.charge.ui.activity.charge.activity.ChargingProcessListActivity;
import com.welvotra.charge.ui.adapter.PileRecyclerAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.widget.taglayout.AutoFlowLayout;
import com.welvotra.charge.ui.view.widget.taglayout.TagAdapter;
import com.welvotra.charge.util.ImageLoader;
import com.welvotra.charge.util.LocationHelper;
import com.welvotra.charge.util.PreferencesManager;
import com.welvotra.charge.util.Routes;
import com.umeng.socialize.media.UMMin;
import com.zcsy.lib.util.ArcMath;
import com.zcsy.share.util.ShareHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/com/welvotra/StationDetailActivity")
@ValueAnnotation(R.layout.activity_station_detail)
public class StationDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Passed to the scanner in scanQrCode and matched in onActivityResult, so both places must use
     * this same value.
     */
    public static final int REQUEST_CODE_SCAN = 0x101;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.cv_station_img)
    CardView cvStationImg;
    @BindView(R.id.iv_station_img)
    ImageView ivStationImg;
    @BindView(R.id.tv_station_img_num)
    TextView tvStationImgNum;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.afl_tag)
    AutoFlowLayout aflTag;
    @BindView(R.id.cb_favorite)
    CheckBox cbFavorite;
    @BindView(R.id.tv_fast_num)
    TextView tvFastNum;
    @BindView(R.id.tv_free_quick_pile_num)
    TextView tvFreeQuickPileNum;
    @BindView(R.id.tv_slow_num)
    TextView tvSlowNum;
    @BindView(R.id.tv_free_slow_pile_num)
    TextView tvFreeSlowPileNum;
    @BindView(R.id.ll_site_name)
    LinearLayout llSiteName;
    @BindView(R.id.ll_favorite)
    LinearLayout llFavorite;
    @BindView(R.id.rl_station_notice)
    LinearLayout rlStationNotice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_location_details)
    RelativeLayout rlLocationDetails;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rv_navigation)
    LinearLayout rvNavigation;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_next_price)
    TextView tvNextPrice;
    @BindView(R.id.tv_park_expense)
    TextView tvParkExpense;
    @BindView(R.id.tv_park_statement)
    TextView tvParkStatement;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_carr_phone)
    TextView tvCarrPhone;
    @BindView(R.id.rb_pile_details)
    RadioButton rbPileDetails;
    @BindView(R.id.rb_station_details)
    RadioButton rbStationDetails;
    @BindView(R.id.station_container)
    RelativeLayout stationContainer;
    @BindView(R.id.pile_container)
    LinearLayout pileContainer;
    @BindView(R.id.rv_pile)
    RecyclerView recyclerView;
    @BindView(R.id.rg_filter_button)
    RadioGroup rgFilterButton;
    @BindView(R.id.rb_pile_details_bg)
    View rbPileDetailsBg;
    @BindView(R.id.rb_station_details_bg)
    View rbStationDetailsBg;
    @BindView(R.id.btn_start_charge)
    Button btnStartCharge;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.iv_banner2)
    ImageView ivBanner2;
    private PileRecyclerAdapter pileAdapter;
    /**
     * Read from the intent once in loadData and reused by pull-to-refresh and by the gun-dialog
     * reload.
     */
    private String siteId;
    private SiteDetailLoader siteDetailLoader;
    /**
     * Stays null until loadChargingState gets a response. The start button tests it with
     * Boolean.TRUE.equals, so null counts the same as false.
     */
    private Boolean isStarting; //是否启动过充电
    /**
     * Created lazily and shared by loadPileList and the idle-gun dialog, and each caller sets its
     * params and listener again before calling reload().
     */
    private PileDetailLoader pileDetailLoader;
    private boolean detailLoaded;
    /**
     * Set at the start of every requestSiteDetail and read when the detail response arrives, so
     * only pull-to-refresh loads show the "刷新成功" toast.
     */
    private boolean isRefresh;
    /**
     * Null until the first detail response that is not null, which is why every click handler that
     * needs station data checks it first.
     */
    private SiteDetails siteDetails;
    /**
     * Shared by the first detail load, the pile load, collect and cancel-collect. Each of these
     * stores its own dialog here, and the callbacks dismiss whatever dialog the field holds when
     * they run.
     */
    private ProgressDialog progressDialog;
    /**
     * Together with childPosition, this records the last tapped gun so that the same slot can be
     * looked up again after the idle dialog reloads the list.
     */
    private int groupPosition;
    private int childPosition;
    private LayoutInflater inflater;
    /**
     * Written only by the collect and cancel-collect callbacks. cancelCollectSite returns it to
     * the caller as the "isCollect" result extra.
     */
    private boolean isCollected = true;
    /**
     * Starts empty and is replaced wholesale by showPileList. The item-click listener indexes it
     * with adapter positions, so it must stay the same list the adapter shows.
     */
    private List<PileDetails.PileListBean> pileList = new ArrayList<>();
    /**
     * Filled by the sticky banner event and read by the iv_banner2 click.
     */
    private GetBanner.ListsBean banner;

    /**
     * Order matters. bindListeners attaches a listener to pileAdapter, which only exists
     * after initViews, so swapping them throws a NullPointerException. Registering with
     * EventBus delivers any sticky banner event straight away.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        EventBus.getDefault().register(this);
        // If siteId is missing, loadData calls finish(), but initViews and bindListeners still run
        // for the closing activity.
        loadData();
        initViews();
        bindListeners();
    }

    @Override
    protected void onTitleBarReady() {
        // Only the text is set here. The click listener for the share label is attached later,
        // once details have loaded.
        titleBar.setTitle("站点详情")
                .setRightText("分享到微信")
                .setRightTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * A null extra finishes the activity at once. Any non-null value, including an empty one, goes
     * on to the request.
     */
    private void loadData() {
        siteId = getIntent().getStringExtra("siteId");
        if (siteId != null) {
            requestSiteDetail(false, siteId);
        } else {
            Toast.makeText(this, "siteId为空", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The station tab is checked here, before bindListeners attaches the group listener.
     * onCheckedChanged therefore does not run for this first selection, and the containers keep
     * their layout visibility.
     */
    private void initViews() {
        inflater = LayoutInflater.from(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        pileAdapter = new PileRecyclerAdapter(this);
        recyclerView.setAdapter(pileAdapter);
        rbStationDetails.setChecked(true);
    }

    /**
     * A first load shows a cancelable progress dialog, while a refresh relies on the swipe
     * indicator that is already spinning. The permission dialog picks one of two paths, and both
     * of them load the details and the gun list. The charging-state request is not tied to the
     * permission outcome and starts straight away.
     */
    private void requestSiteDetail(boolean isRefresh, String siteId) {
        this.isRefresh = isRefresh;
        if (!isRefresh) {
            progressDialog = ProgressDialog.show(this, null, "正在获取站点详情...");
            progressDialog.setCancelable(true);
        }
        PermissionTipDialog.requestPermission(
                this,
                getSupportFragmentManager(),
                PermissionType.LOCATION,
                () -> loadSiteWithLocation(siteId),
                () -> loadSiteWithoutLocation(siteId)
        );
        loadChargingState();
    }

    /**
     * The dialog depends on the gun state string. "2" asks the user to plug in and can re-check.
     * "12" offers to start charging. Every other state only shows a one-button notice that tells
     * the user to pick another gun.
     */
    private void showPileStateDialog(final PileDetails.PileListBean.ListBean pileBean) {
        switch (pileBean.getState()) {
            case "2": // 空闲
                PileDetailDialogFragment dialogFragment1 = PileDetailDialogFragment.builder()
                        .setTitle("温馨提示")
                        .setMsg("枪编码：" + pileBean.getePileCode())
                        .setMsg2("当前枪状态为空闲，请您先将充电枪插在您的车辆上")
                        .setLeftText("已插枪")
                        .setRightText("再看看")
                        .build();
                dialogFragment1.setLeftListener(new PileDetailDialogFragment.LeftButtonListener() {
                    @Override
                    public void onLeftClick() {
                        // The "已插枪" button reloads the gun list rather than trusting the old
                        // state. If the same gun now reports "12", the recursive call shows the
                        // start-charging dialog; if it still reports "2", the idle dialog opens
                        // again.
                        swipeRefreshLayout.setRefreshing(true);
                        if (pileDetailLoader == null) {
                            pileDetailLoader = new PileDetailLoader();
                        }
                        pileDetailLoader.setRequestParams(siteId);
                        pileDetailLoader.setLoadListener(new LoaderListener<PileDetails>() {
                            @Override
                            public void onLoadEnd(int pageflag, PileDetails model) {
                                swipeRefreshLayout.setRefreshing(false);
                                // An empty or missing list only toasts, so the adapter and
                                // pileList keep their previous contents.
                                if (model == null || model.getPileList() == null || model.getPileList().size() == 0) {
                                    Toast.makeText(StationDetailActivity.this, "暂无充电桩数据", Toast.LENGTH_SHORT).show();
                                } else {
                                    showPileList(model);
                                    // The bounds checks guard against a list that shrank. For
                                    // example, a tapped gun at group 1, child 3 is skipped when
                                    // group 1 now holds 3 guns, because 3 < 3 fails. The code
                                    // comparison makes sure a different gun that moved into the
                                    // same slot is not shown.
                                    if (groupPosition < model.getPileList().size()
                                            && childPosition < model.getPileList().get(groupPosition).getList().size()
                                            && pileBean.getePileCode().equals(model.getPileList().get(groupPosition).getList().get(childPosition).getePileCode())) {
                                        showPileStateDialog(model.getPileList().get(groupPosition).getList().get(childPosition));
                                    }
                                }

                            }

                            @Override
                            public void onLoadError(int pageflag, int errCode, String errMsg) {
                                swipeRefreshLayout.setRefreshing(false);
                                Toast.makeText(StationDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                        pileDetailLoader.reload();
                    }
                });
                dialogFragment1.showDialog(getFragmentManager());
                break;
            case "12":
                PileDetailDialogFragment dialogFragment2 = PileDetailDialogFragment.builder()
                        .setTitle("温馨提示")
                        .setMsg("枪编码：" + pileBean.getePileCode())
                        .setMsg2("枪状态：" + pileBean.getStateFormat())
                        .setLeftText("开启充电")
                        .setRightText("再看看")
                        .build();
                dialogFragment2.setLeftListener(new PileDetailDialogFragment.LeftButtonListener() {
                    @Override
                    public void onLeftClick() {
                        // The gun code and the literal 1 go to ChargingBeforeActivity as given.
                        ChargingBeforeActivity.start(StationDetailActivity.this, pileBean.getePileCode(), 1);
                    }

                });
                dialogFragment2.showDialog(getFragmentManager());
                break;
            default:
                PileDetailDialogFragment dialogFragment3 = PileDetailDialogFragment.builder()
                        .setTitle("温馨提示")
                        .setMsg("枪编码：" + pileBean.getePileCode())
                        .setMsg2("当前枪状态为" + pileBean.getStateFormat() + "，请您使用其他充电枪口")
                        .setLeftText("好的")
                        .build();
                dialogFragment3.showDialog(getFragmentManager());
                break;
        }
    }

    /**
     * Called only after initViews, because it uses pileAdapter. Attaching the RadioGroup listener
     * here, after the station tab was checked, keeps that first check from firing
     * onCheckedChanged.
     */
    private void bindListeners() {
        rgFilterButton.setOnCheckedChangeListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color18));
        swipeRefreshLayout.setOnRefreshListener(this);
        pileAdapter.setOnItemChildClickListener(new PileRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View itemView, int position, int childPosition) {
                // Both positions are saved before the dialog opens, because the idle dialog's
                // reload uses them to find the same gun again.
                groupPosition = position;
                StationDetailActivity.this.childPosition = childPosition;
                // Indexes pileList with the adapter's positions. This works because showPileList
                // hands the same list to both.
                showPileStateDialog(pileList.get(position).getList().get(childPosition));
            }
        });
    }

    /**
     * Both requests wait until a location fix arrives, then start together with the reported
     * coordinates.
     */
    private void loadSiteWithLocation(final String siteId) {
        LocationHelper.requestLocation(this, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived(double latitude, double longitude, BDLocation location) {
                loadSiteDetail(latitude, longitude, siteId);
                loadPileList(siteId);
            }

        });
    }

    private void loadSiteWithoutLocation(String siteId) {
        showToast("定位权限被禁止");
        // With permission denied, latitude and longitude are sent as zero (the 0b0 literals), so
        // the request still goes out without a real position.
        loadSiteDetail(0b0, 0b0, siteId);
        loadPileList(siteId);
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    /**
     * The site-detail and pile-list responses arrive independently, and each dismisses the shared
     * progress dialog and stops the refresh spinner. Whichever returns first clears them.
     */
    private void loadPileList(String siteId) {
        if (pileDetailLoader == null) {
            pileDetailLoader = new PileDetailLoader();
        }
        pileDetailLoader.setRequestParams(siteId);
        pileDetailLoader.setLoadListener(new LoaderListener<PileDetails>() {
            @Override
            public void onLoadEnd(int pageflag, PileDetails model) {
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                if (model == null || model.getPileList() == null || model.getPileList().size() == 0) {
                    Toast.makeText(StationDetailActivity.this, "暂无充电桩数据", Toast.LENGTH_SHORT).show();
                } else {
                    showPileList(model);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(StationDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        // On an empty result the adapter keeps its previous list, so a refresh that returns
        // nothing leaves the old guns on screen.
        pileDetailLoader.reload();
    }

    private void loadSiteDetail(final double latitude, final double longitude, final String siteId) {
        if (siteDetailLoader == null) {
            siteDetailLoader = new SiteDetailLoader();
        }
        // Coordinates are sent as strings from String.valueOf, so a denied-permission call sends
        // "0.0" for both.
        siteDetailLoader.setRequestParams(siteId, String.valueOf(latitude), String.valueOf(longitude));
        siteDetailLoader.setLoadListener(new LoaderListener<SiteDetails>() {
            @Override
            public void onLoadEnd(int pageflag, SiteDetails model) {
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // isRefresh is read when the response arrives, so the refresh toast still shows
                // when the model is null.
                if (isRefresh) {
                    Toast.makeText(StationDetailActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
                }
                if (model == null) {
                    Toast.makeText(StationDetailActivity.this, "暂无站点数据", Toast.LENGTH_SHORT).show();
                } else {
                    showSiteDetails(model);
                    // The share action on the title bar is only wired once details have loaded.
                    titleBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("1111111", "onClick: ");
                            UMMin umMin = new UMMin("https://www.baidu.com");
                            // The listener captures this response's model. A later successful load
                            // attaches a new listener that shares the newer station.
                            umMin.setTitle(model.getStationName());
                            umMin.setPath("pages/stationDetail/stationDetail?id=" + model.getStationId());
                            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                            ShareHelper.shareMiniProgram(StationDetailActivity.this, umMin);
                        }
                    });
                }
                // Old tags are cleared on every response, even a null one, so a refresh never
                // leaves stale tags behind. A new adapter is set only when the tag list is not
                // empty.
                aflTag.clearViews();
                if (model != null && model.getTagList() != null && model.getTagList().size() > 0) {
                    aflTag.setAdapter(new TagAdapter<SiteDetails.TagListBean>(model.getTagList()) {
                        @Override
                        public View getView(int position) {
                            // Each tag view is inflated from item_tag with a null parent, using
                            // the inflater created in initViews.
                            View view = inflater.inflate(R.layout.item_tag, null);
                            TextView tvAttrTag = (TextView) view.findViewById(R.id.tv_tag);
                            tvAttrTag.setText(model.getTagList().get(position).getName());
                            return view;
                        }
                    });
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(StationDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        siteDetailLoader.reload();
    }

    @Override
    public void onRefresh() {
        requestSiteDetail(true, siteId);
    }

    /**
     * One handler serves nine views. Most branches need siteDetails, or one of its fields, and
     * show a toast when it is missing.
     */
    @OnClick({R.id.btn_start_charge, R.id.iv_banner2, R.id.rl_location_details, R.id.rl_price, R.id.tv_carr_phone, R.id.rv_navigation, R.id.iv_station_img, R.id.ll_favorite, R.id.rl_station_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_banner2:
                // The banner card is only visible when getBanner received a non-null banner, which
                // keeps this click from running without one.
                Routes.openBrowser(this, banner.getTitle(), banner.getJumpUri());
                break;
            case R.id.rl_station_notice:
                if (siteDetails != null && siteDetails.getRemark() != null) {
                    ARouter.getInstance()
                            .build("/com/welvotra/SiteNoticeActivity")
                            .withString("remark", siteDetails.getRemark())
                            .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                            .navigation(this);
                } else {
                    Toast.makeText(this, "该站点暂无公告信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_favorite:
                // The branch follows the checkbox as it is now. The checkbox starts from the
                // server's isCollected and is changed here only when a collect or cancel succeeds.
                if (!cbFavorite.isChecked()) {
                    collectSite();
                } else {
                    cancelCollectSite();
                }
                break;
            case R.id.btn_start_charge:
                // Users whose corpCustomId is not zero go straight to starting a charge without
                // the ongoing-session check. Other users with a charge already in progress are
                // sent to the process list instead.
                User.UserInfo userInfo = UserCache.getInstance().getUser().userInfo;
                int corpCustomId = userInfo.corpCustomId;
                if (corpCustomId != 0) {
                    startCharging();
                    return;
                }
                if (Boolean.TRUE.equals(isStarting)) { //有正在充电的记录
                    ChargingProcessListActivity.launch(this);
                } else { //没有就开始充电
                    startCharging();
                }
                break;
            // The confirm dialog's width is set from the screen size after show(). For example, a
            // 1080 px wide screen gives (int)(1080 × 0.95) = 1026.
            case R.id.tv_carr_phone:
                if (siteDetails != null && siteDetails.getCarrPhone() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StationDetailActivity.this);
                    builder.setMessage("确定拨打客服电话?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // dialCarrier asks for call permission first, so confirming here does
                            // not dial by itself.
                            dialCarrier(siteDetails.getCarrPhone());
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    Window dialogWindow = dialog.getWindow();
                    WindowManager m = getWindowManager();
                    Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
                    Point point = new Point();
                    d.getSize(point);
                    WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                    p.width = (int) (point.x * 0.95); // 宽度设置为屏幕的0.95
                    dialogWindow.setAttributes(p);
                } else {
                    Toast.makeText(this, "该站点暂无运营商电话", Toast.LENGTH_SHORT).show();
                }
                break;
            // Both views lead to the same navigation chooser, which needs both coordinates to be
            // non-null. The station id is passed as text, together with the literal 1.
            case R.id.rv_navigation:
            case R.id.rl_location_details:
                if (siteDetails != null && siteDetails.getLatitude() != null && siteDetails.getLongitude() != null) {
                    NavigationChooser.getInstance().showNavigationChooser(this, getSupportFragmentManager(),
                            siteDetails.getLatitude(),
                            siteDetails.getLongitude(),
                            siteDetails.getLocation(),
                            String.valueOf(siteDetails.getStationId()),
                            siteDetails.getStationName(), 1);
                } else {
                    Toast.makeText(this, "暂无该站点的导航信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_price:
                // The price data is cast to Serializable and sent under the key "electPrice".
                if (siteDetails != null && siteDetails.getElecPrice() != null) {
                    ARouter.getInstance()
                            .build("/com/welvotra/ElectricityPriceDetailsActivity")
                            .withSerializable("electPrice", (Serializable) siteDetails.getElecPrice())
                            .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                            .navigation(this);
                } else {
                    Toast.makeText(this, "该站点暂无电价信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_station_img:
                // The preview gets the full image list, and no start index is set.
                if (siteDetails == null || siteDetails.getStationImg() == null || siteDetails.getStationImg().size() == 0) {
                    Toast.makeText(this, "该站点暂无大图", Toast.LENGTH_SHORT).show();
                } else {
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageList(siteDetails.getStationImg())
                            .setEnableClickClose(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowDownButton(false)
                            .start();
                }
                break;
        }

    }

    /**
     * The action follows the selected tab and matches the button labels set in onCheckedChanged:
     * the station tab scans a QR code, and the gun tab opens manual code entry.
     */
    private void startCharging() {
        if (rbStationDetails.isChecked()) {
            scanQrCode();
        } else {
            Routes.openPath(this, "/com/welvotra/inputPileCode");
        }
    }

    /**
     * Storing the model in siteDetails is what enables the click handlers that need station data.
     * Fields are overwritten on every load, but the station image and counter are not reset when
     * the new list is empty.
     */
    private void showSiteDetails(SiteDetails model) {
        siteDetails = model;
        if (model.getStationImg().size() != 0) {
            ImageLoader.load(ivStationImg, model.getStationImg().get(0));
            int size = model.getStationImg().size();
            // Always shows the first image of the total. For example, 4 images give "1/4".
            tvStationImgNum.setText("1/" + String.valueOf(size));
        }
        // Seeds the favourite checkbox from the server, and ll_favorite later branches on that
        // value.
        cbFavorite.setChecked(model.getIsCollected());
        detailLoaded = true;
        boolean isOpenTime = model.getIsOpenTime();
        if (isOpenTime) {
            // The server's state text shows only during opening hours. Otherwise a fixed "非营业时间"
            // replaces it.
            tvState.setText(model.getState());
        } else {
            tvState.setText("非营业时间");
        }
        tvStationName.setText(model.getStationName());
        tvFreeQuickPileNum.setText(String.valueOf(model.getFreeQuickPileNum()));
        tvFastNum.setText(String.valueOf(model.getFastNum()));
        tvFreeSlowPileNum.setText(String.valueOf(model.getFreeSlowPileNum()));
        tvSlowNum.setText(String.valueOf(model.getSlowNum()));
        if (model.getRemark() != null && model.getRemark().length() != 0) {
            rlStationNotice.setVisibility(View.VISIBLE);
            tvRemark.setText(model.getRemark());
        } else {
            rlStationNotice.setVisibility(View.GONE);
        }
        tvLocation.setText(model.getLocation());
        // The distance string is parsed as metres and converted to km before ArcMath.truncate
        // runs. For example, "2345" becomes 2.345. A value that does not parse throws
        // NumberFormatException.
        double distance = Double.parseDouble(model.getDistance()) / 1000;
        Double cutDouble = ArcMath.truncate(distance);
        tvDistance.setText(String.valueOf("距离" + cutDouble + "km"));
        // The price goes through ArcMath.round with 2, and the unit "元/度" is added after it.
        tvPrice.setText("当前电价：" + ArcMath.round(model.getCurrentPrice(), 2) + "元/度");
        if (model.getNextPeriod() == null || model.getNextPeriod().isEmpty()) {
            tvNextPrice.setVisibility(View.GONE);
        } else {
            tvNextPrice.setVisibility(View.VISIBLE);
        }
        // The next-period text is always set, but it is only visible when getNextPeriod is not
        // empty.
        tvNextPrice.setText("下一时段：" + ArcMath.round(model.getNextPeriodPrice(), 2) + "元/度(" + model.getNextPeriod() + ")");
        // Parking cost and its statement show only when getParkFree is true and getParkExpense is
        // not empty. Every other combination shows "无" and hides the statement.
        if (model.getParkFree()) {
            if (model.getParkExpense() != null && !model.getParkExpense().isEmpty()) {
                tvParkExpense.setText(model.getParkExpense());
                tvParkStatement.setVisibility(View.VISIBLE);
            } else {
                tvParkExpense.setText("无");
                tvParkStatement.setVisibility(View.GONE);
            }
        } else {
            tvParkExpense.setText("无");
            tvParkStatement.setVisibility(View.GONE);
        }
        tvOpenTime.setText(model.getOpenTime());
        tvCarrPhone.setText(model.getCarrPhone());
    }

    /**
     * Replaces pileList and the adapter's data together, so click positions stay valid. The tab
     * label counts guns in all groups; for example, groups of 3 and 2 show "充电枪(5)".
     */
    private void showPileList(PileDetails model) {
        pileList = model.getPileList();
        int count = 0;
        for (int i = 0; i < pileList.size(); i++) {
            count += pileList.get(i).getList().size();
        }
        rbPileDetails.setText("充电枪(" + String.valueOf(count) + ")");
        pileAdapter.setPileList(pileList);
    }

    /**
     * Does nothing until details have loaded, since the request needs the station id. The checkbox
     * is set only on success, so a failed request leaves it unchanged.
     */
    private void collectSite() {
        if (siteDetails != null) {
            progressDialog = ProgressDialog.show(this, null, "正在收藏该站点...");
            CollectLoader collectLoader = new CollectLoader();
            collectLoader.setRequestParams(String.valueOf(siteDetails.getStationId()));
            collectLoader.setLoadListener(new LoaderListener<BaseData>() {
                @Override
                public void onLoadEnd(int pageflag, BaseData model) {
                    progressDialog.dismiss();
                    cbFavorite.setChecked(true);
                    Toast.makeText(StationDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    isCollected = true;
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    progressDialog.dismiss();
                    Toast.makeText(StationDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
            });
            collectLoader.reload();
        }
    }

    /**
     * On success, RESULT_OK with "isCollect" false is set, so a caller that started this screen
     * for a result learns the station was unfavourited. A successful collect does not set a
     * result.
     */
    private void cancelCollectSite() {
        progressDialog = ProgressDialog.show(this, null, "正在取消收藏该站点...");
        CancelCollectLoader cancelCollectLoader = new CancelCollectLoader();
        cancelCollectLoader.setRequestParams(String.valueOf(siteDetails.getStationId()));
        cancelCollectLoader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData model) {
                progressDialog.dismiss();
                cbFavorite.setChecked(false);
                Toast.makeText(StationDetailActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                isCollected = false;
                Intent intent = new Intent();
                intent.putExtra("isCollect", isCollected);
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                progressDialog.dismiss();
                Toast.makeText(StationDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        cancelCollectLoader.reload();
    }

    /**
     * The call runs only inside the permission-granted callback, and no action is given for
     * denial.
     */
    private void dialCarrier(String phoneNumber) {
        PermissionTipDialog.requestPermission(
                this,
                getSupportFragmentManager(),
                PermissionType.CALL,
                () -> PhoneUtil.call(this, phoneNumber));

    }

    /**
     * A new loader is built on every call. An error only toasts, which leaves isStarting at its
     * previous value, or at null if it was never set.
     */
    private void loadChargingState() {
        ChargingBillStateLoader chargingBillStateLoader = new ChargingBillStateLoader();
        chargingBillStateLoader.setLoadListener(new LoaderListener<ChargingBillStateModel>() {
            @Override
            public void onLoadEnd(int pageflag, ChargingBillStateModel model) {
                // Read later by the start button. If a click comes before this response,
                // isStarting is still null.
                isStarting = model.getIsStarting();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        chargingBillStateLoader.reload();
    }

    /**
     * Opens the scanner only after camera permission is granted. The scanned text comes back in
     * onActivityResult under REQUEST_CODE_SCAN.
     */
    private void scanQrCode() {
        PermissionTipDialog.requestPermission(
                this,
                getSupportFragmentManager(),
                PermissionType.CAMERA,
                () -> Routes.openScanQr(this, true, REQUEST_CODE_SCAN)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // A null intent, such as when the scanner returns without data, is ignored without
                // any message. An empty "result_qr" gives a toast, and any other value goes to
                // ChargingBeforeActivity.
                if (data != null) {
                    final String result = data.getStringExtra("result_qr");
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(activity, "二维码数据为空, 获取失败!", Toast.LENGTH_SHORT).show();
                    } else {
                        ChargingBeforeActivity.start(this, result);
                    }
                }
                break;
        }
    }

    /**
     * Swaps which container and underline are visible and relabels the start button, which keeps
     * the label in step with the branch that startCharging takes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_station_details:
                stationContainer.setVisibility(View.VISIBLE);
                rbStationDetailsBg.setVisibility(View.VISIBLE);
                rbPileDetailsBg.setVisibility(View.INVISIBLE);
                pileContainer.setVisibility(View.GONE);
                btnStartCharge.setText("开始充电");
                break;
            case R.id.rb_pile_details:
                rbStationDetailsBg.setVisibility(View.INVISIBLE);
                stationContainer.setVisibility(View.GONE);
                rbPileDetailsBg.setVisibility(View.VISIBLE);
                pileContainer.setVisibility(View.VISIBLE);
                btnStartCharge.setText("输入枪口编码启动充电");
                // The preference defaults to true when the key is absent. It is written as false
                // right after the tip is shown, so the tip appears only the first time the gun tab
                // is opened.
                boolean showTips = PreferencesManager.getInstance(YdApplication.getApp()).getBoolean("showTipsPileDetails", true); //第一次进入要给出提示
                if (showTips) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StationDetailActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder.setMessage("长按枪编码可进行复制哦~");
                    builder.setPositiveButton("知道了", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    Window dialogWindow = dialog.getWindow();
                    WindowManager m = getWindowManager();
                    Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
                    Point point = new Point();
                    d.getSize(point);
                    WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                    // The tip dialog gets the same width as the call dialog: 95% of the screen
                    // width, set after show().
                    p.width = (int) (point.x * 0.95); // 宽度设置为屏幕的0.95
                    dialogWindow.setAttributes(p);
                    PreferencesManager.getInstance(YdApplication.getApp()).putBoolean("showTipsPileDetails", false);
                }
                break;
        }
    }

    @Subscribe(sticky = true)
    public void getBanner(StationDetailBannerEvent event) {
        banner = event.getBanner5Bean();
        cvBanner.setVisibility(banner != null ? View.VISIBLE : View.GONE);
        if (banner != null) {
            ImageLoader.load(ivBanner2, event.getBanner5Bean().getImages());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents, so the destroyed activity stops
        // receiving banner events.
        EventBus.getDefault().unregister(this);
    }
}
