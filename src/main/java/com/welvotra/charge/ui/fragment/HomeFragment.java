/*
 * Runs the charging app's home screen. On setup it shows the saved city, then requests user info,
 * operator config, charging state and the banner list; each result callback stops the
 * pull-to-refresh spinner before it updates views. Banners are sorted by location code into a top
 * carousel, three fixed image slots and a station-detail banner that is posted as a sticky
 * EventBus event. The charging state decides whether the charge button opens the charging list or
 * asks for camera permission to scan a QR code. Scan and city-picker results return through
 * onActivityResult, and EventBus events trigger reloads.
 */
package com.welvotra.charge.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.listener.RecentUserListener;
import com.welvotra.charge.util.ImageLoader;
import com.welvotra.charge.util.PreferencesManager;
import com.welvotra.charge.util.Routes;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.PhoneUtil;
import com.welvotra.charge.common.widget.ChargeCircleView;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog;
import com.welvotra.charge.common.widget.dialog.DialogClickListener;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.cache.OperateConfigCache;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.ChargingEndEvent;
import com.welvotra.charge.data.event.ChargingStartSuccessEvent;
import com.welvotra.charge.data.event.StationDetailBannerEvent;
import com.welvotra.charge.data.event.UpdateUserInfoEvent;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.base.HttpClient;
import com.welvotra.charge.data.network.loader.ChargingBillStateLoader;
import com.welvotra.charge.data.network.loader.GetBannerLoader;
import com.welvotra.charge.data.network.loader.GetOperateConfigLoader;
import com.welvotra.charge.data.network.loader.GetUserInfoLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.ChargingBillStateModel;
import com.welvotra.charge.data.network.model.CityListModelContent;
import com.welvotra.charge.data.network.model.GetBanner;
import com.welvotra.charge.data.network.model.GetRecentlyChargingUser;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.data.network.utils.DeviceUtil;
import com.welvotra.charge.ui.activity.CitySelectActivity;
import com.welvotra.charge.ui.activity.MainActivity;
import com.welvotra.charge.ui.activity.charge.activity.ChargingBeforeActivity;
import com.welvotra.charge.ui.activity.charge.activity.ChargingProcessListActivity;
import com.welvotra.charge.ui.adapter.RecentlyChargingUserAdapter;
import com.welvotra.charge.ui.base.BaseFragment;
import com.welvotra.charge.ui.host.FragmentHost;
import com.zcsy.lib.util.Logger;
import com.zcsy.widget.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The layout resource is named through ValueAnnotation rather than inflated here. As a
 * FragmentHost it hands back itself and leaves back presses and key events unconsumed.
 */
@ValueAnnotation(R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecentUserListener, FragmentHost {
    /**
     * Request code for the QR scanner, which onActivityResult matches to read the scanned code.
     */
    public static final int REQUEST_SCAN_QR = 0x101;
    /**
     * Request code for the city picker, distinct from REQUEST_SCAN_QR so onActivityResult can tell
     * the two results apart.
     */
    private static final int REQUEST_CITY_SELECT = 0x7D0;

    /**
     * Top carousel, fed only with banners whose location is 1.
     */
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.cv_help)
    CardView cvHelp;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.tv_charging_queue)
    TextView tvChargingQueue;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.ll_charge_map)
    LinearLayout llChargeMap;
    @BindView(R.id.ll_charge_order)
    LinearLayout llChargeOrder;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    /**
     * Card around ivBanner2: slot 2 is hidden or shown through this card, while slots 3 and 4
     * toggle their image views directly.
     */
    @BindView(R.id.cv_banner2)
    CardView cvBanner2;
    @BindView(R.id.iv_banner2)
    ImageView ivBanner2;
    @BindView(R.id.iv_banner3)
    ImageView ivBanner3;
    @BindView(R.id.iv_banner4)
    ImageView ivBanner4;
    /**
     * Shows the service phone number from the operator config, and callHotline dials whatever text
     * this view holds at click time.
     */
    @BindView(R.id.tv_hotline)
    TextView tvHotLine;
    @BindView(R.id.cv_voucherBanner)
    CardView cvVoucherBanner;
    @BindView(R.id.cv_new_user_guide)
    CardView cvNewUserGuide;
    @BindView(R.id.rl_new_user_guide)
    RelativeLayout rlNewUserGuide;
    /**
     * Animated while a charge is in progress and stopped otherwise, driven by handleChargingState.
     */
    @BindView(R.id.iv_charge_plate)
    ChargeCircleView ivChargePlate;
    @BindView(R.id.iv_go_charging)
    ImageView ivGoCharging;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    /**
     * Marks an unpaid order: visible only while the last charging-state result reported one.
     */
    @BindView(R.id.iv_red_dot)
    ImageView ivRedDot;
    /**
     * Location-1 banners for the carousel, cleared when a banner load starts and again when a
     * non-empty result arrives.
     */
    private List<GetBanner.ListsBean> bannerList = new ArrayList<>();
    private RecentlyChargingUserAdapter recentlyChargingUserAdapter;
    private OperateConfigModel.ConfigDetailBean operateConfigDetail;
    /**
     * Last charging state from the server. It is false until the first result arrives, so an early
     * tap on the charge button goes to the scanner.
     */
    private boolean isCharging;
    /**
     * The location-5 banner. It is not reset between loads, so a later list without one still
     * posts the previous entry.
     */
    private GetBanner.ListsBean stationDetailBanner;
    private ActionSheetDialog unpaidDialog;
    /**
     * Set once the unpaid dialog has been shown and never cleared here, so that dialog appears at
     * most once per fragment instance even though charging state reloads on every resume.
     */
    private boolean isUnpaidDialogShown = false;

    /**
     * Entries last assigned to slots 2–4, used by the click handler. A later list lacking a slot
     * leaves the old entry in place, but the slot's view is hidden.
     */
    private GetBanner.ListsBean banner2Bean;
    private GetBanner.ListsBean banner3Bean;
    private GetBanner.ListsBean banner4Bean;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here pairs with unregistration in onDestroyView, so the @Subscribe methods
        // run only while this fragment's view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Order matters only for the display: the city label and user info first, then all network
        // loads, then the refresh and carousel listeners.
        updateCity();
        loadBanners();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks charging and unpaid state every time the screen returns to the foreground, for
        // example after leaving the charging or payment pages.
        loadChargingState();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(this);
        // Spinner colour for pull-to-refresh; the refresh itself calls onRefresh.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color18));
        banner1.setAdapter(new Banner.ItemAdapter<ImageView, GetBanner.ListsBean>() {
            @Override
            public void fillItem(Banner banner, ImageView itemView, GetBanner.ListsBean model, int position) {
                // Each carousel page loads its own banner image into the page view.
                ImageLoader.load(itemView, model.getImages());
            }
        });
        banner1.setDelegate(new Banner.ItemDelegate<ImageView, GetBanner.ListsBean>() {
            @Override
            public void onItemClick(Banner banner,
                          ImageView itemView,
                          GetBanner.ListsBean model, int position) {
                // Tapping a carousel page opens that banner's jump address titled with its title;
                // a null model only shows an empty-data toast.
                if(model != null) {
                    Routes.openBrowser(getActivity(), model.getTitle(), model.getJumpUri());
                }else {
                    Toast.makeText(getActivity(),"顶部广告数据为空!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 更新城市名称
     */
    private void updateCity() {
        // Shows the stored city name, falling back to the label for "all" when nothing has been
        // chosen yet.
        if (!PreferencesManager.getInstance(YdApplication.getApp()).getString("cityName").isEmpty()){
            tvChooseCity.setText(PreferencesManager.getInstance(YdApplication.getApp()).getString("cityName"));
        } else {
            tvChooseCity.setText("全部");
        }
        // Because updateCity also reloads user info, both initial setup and pull-to-refresh
        // refresh the cached user.
        loadUserInfo();
        showUserInfo();

    }

    private void loadUserInfo() {
        GetUserInfoLoader loader = new GetUserInfoLoader();
        loader.setLoadListener(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageflag, User model) {
                handleUserInfo(pageflag, model);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                refreshLayout.setRefreshing(false);
            }
        });
        // reload starts the request; the result arrives in the listener above, and on error the
        // spinner is simply stopped.
        loader.reload();
    }

    /**
     * A non-null user replaces the cached one, then the display is refreshed; a null result leaves
     * the cache as it was.
     */
    private void handleUserInfo(int pageflag, User model) {
        refreshLayout.setRefreshing(false);
        if (model != null) {
            UserCache.getInstance().updateUserInfo(model);
            showUserInfo();
        }
    }


    private void showUserInfo() {
        User user = UserCache.getInstance().getUser();
        if (user != null) {
            User.UserInfo byUser = user.userInfo;
        }
    }


    /**
     * Starts three independent requests: config, charging state and banners. Whichever finishes
     * first stops the spinner, and any one failing does not block the others.
     */
    private void loadBanners() {
        bannerList.clear();
        loadOperateConfig();
        loadChargingState();
        GetBannerLoader getBannerLoader = new GetBannerLoader();
        getBannerLoader.setLoadListener(new LoaderListener<GetBanner>() {
            @Override
            public void onLoadEnd(int pageflag, GetBanner model) {
                handleBanners(pageflag, model);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        getBannerLoader.reload();
    }

    private void handleBanners(int pageflag, GetBanner model) {
        refreshLayout.setRefreshing(false);

        // An empty or missing list hides slots 2–4 but leaves the carousel showing its previous
        // pages, since setData is not called on this path.
        if ((model.getLists() == null || model.getLists().size() == 0)) {
            ivBanner3.setVisibility(View.GONE);
            ivBanner4.setVisibility(View.GONE);
            cvBanner2.setVisibility(View.GONE);
        } else {
            bannerList.clear();
            List<GetBanner.ListsBean> BannerLists = model.getLists();
            boolean isShowBanner2 = false;
            boolean isShowBanner3 = false;
            boolean isShowBanner4 = false;
            // Each entry goes by location: 1 joins the carousel, 2–4 load into their slot, 5
            // becomes the station banner, and others are ignored. Example: locations [1, 3, 1, 5]
            // give two carousel pages with autoplay, slot 3 shown, slots 2 and 4 hidden, and the
            // last entry as station banner. With two entries for one slot, the later one wins both
            // the image and the click target.
            for (int i = 0; i < BannerLists.size(); i++) {
                GetBanner.ListsBean listsBean = BannerLists.get(i);
                if (!isShowBanner2 && listsBean.getLocation() == 2)
                    isShowBanner2 = true;
                if (!isShowBanner3 && listsBean.getLocation() == 3)
                    isShowBanner3 = true;
                if (!isShowBanner4 && listsBean.getLocation() == 4)
                    isShowBanner4 = true;

            switch (listsBean.getLocation()){
                case 1 :
                    bannerList.add(model.getLists().get(i));
                    break;
                case 2 :
                    ImageLoader.getInstance().loadWithActivity(getActivity(), model.getLists().get(i).getImages(),
                            ivBanner2,0);
                    banner2Bean = model.getLists().get(i);
                    break;
                case 3 :
                    ImageLoader.getInstance().loadWithActivity(getActivity(), model.getLists().get(i).getImages(),
                            ivBanner3,0);
                    banner3Bean = model.getLists().get(i);
                    break;
                case 4 :
                    ImageLoader.getInstance().loadWithActivity(getActivity(), model.getLists().get(i).getImages(),
                            ivBanner4, 0);
                    banner4Bean = model.getLists().get(i);
                    break;
                case 5 :
                    stationDetailBanner = model.getLists().get(i);
                    break;
                default:
                    break;
            }
            }
            // Autoplay only makes sense with at least two pages; a single page stays still.
            banner1.setAutoPlayAble(bannerList.size() > 1);
            banner1.setData(bannerList, null);
            cvBanner2.setVisibility(isShowBanner2 ? View.VISIBLE : View.GONE);
            ivBanner3.setVisibility(isShowBanner3 ? View.VISIBLE : View.GONE);
            ivBanner4.setVisibility(isShowBanner4 ? View.VISIBLE : View.GONE);
        }

        //发送广告数据事件
        EventBus.getDefault().postSticky(new StationDetailBannerEvent(stationDetailBanner));

    }

    //获取充电状态
    private void loadChargingState() {
        ChargingBillStateLoader chargingBillStateLoader = new ChargingBillStateLoader();
        chargingBillStateLoader.setLoadListener(new LoaderListener<ChargingBillStateModel>() {
            @Override
            public void onLoadEnd(int pageflag, ChargingBillStateModel model) {
                handleChargingState(pageflag, model);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        // The result is handled in handleChargingState; on error the spinner stops and the server
        // message is toasted.
        chargingBillStateLoader.reload();
    }

    private void handleChargingState(int pageflag, ChargingBillStateModel model) {
        refreshLayout.setRefreshing(false);
        // The unpaid and charging checks are independent, so both the red dot and the charging
        // animation can apply at once.
        if (model.getIsNoPay()) {
            //检测到有欠费账单  弹出框提示
            ivRedDot.setVisibility(View.VISIBLE);
            if (!isUnpaidDialogShown) {
                unpaidDialog = new ActionSheetDialog("温馨提示", "您有未支付的订单，请您支付", "一会儿去", new String[]{"去支付"},
                        null, getActivity(), ActionSheetDialog.ActionSheetStyle.Alert,
                        new DialogClickListener() {
                            @Override
                            public void onItemClick(Object tag, int selectItem) {
                                // Index 0 is the only extra button, "go pay", which opens the
                                // charge-record page; the cancel text is handled by the dialog
                                // itself.
                                switch (selectItem) {
                                    case 0:
                                        Routes.openPath(getActivity(), "/com/welvotra/chargeRecorder");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                unpaidDialog.show();
                // The flag is set right after showing so later resumes with the order still unpaid
                // do not stack more dialogs.
                isUnpaidDialogShown = true;
            }
        } else {
            ivRedDot.setVisibility(View.GONE);
            // Once the server reports no unpaid order, any dialog still open is closed.
            if (unpaidDialog != null) {
                unpaidDialog.dismiss();
            }
        }
        // Sets the plate animation, prompt text, button image and isCharging together, so the
        // button's click target always matches what is shown.
        if (model.getIsStarting()) {
            //当前正在充电中
            ivChargePlate.startAnimation();
            tvChargingQueue.setText("爱车充电正在进行中...");
            ivGoCharging.setImageResource(R.drawable.go_charging);
            isCharging = true;
        } else {
            //当前未在充电
            ivChargePlate.stopAnimation();
            tvChargingQueue.setText("快去给爱车充电吧~");
            ivGoCharging.setImageResource(R.drawable.go_look_charge);
            isCharging = false;
        }
    }

    /***
     * @描述:获取运营商配置和客服电话
     */
    private void loadOperateConfig() {
        GetOperateConfigLoader loader = new GetOperateConfigLoader();
        loader.setLoadListener(new LoaderListener<OperateConfigModel>() {
            @Override
            public void onLoadEnd(int pageflag, OperateConfigModel model) {
                handleOperateConfig(pageflag, model);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                refreshLayout.setRefreshing(false);
            }
        });
        // On error only the spinner is stopped, leaving the hotline text as it was.
        loader.reload();
    }

    /**
     * A non-null config is kept in the in-memory cache, shown as the hotline number, and also
     * written to preferences under "operateConfig" so it outlasts the process.
     */
    private void handleOperateConfig(int pageflag, OperateConfigModel model) {
        refreshLayout.setRefreshing(false);
        if (model != null) {
            OperateConfigCache.getInstance().setOperateConfig(model);
            operateConfigDetail = model.configDetail;
            tvHotLine.setText(operateConfigDetail.getServiceTel());
            PreferencesManager.getInstance(YdApplication.getApp()).putObject("operateConfig", model);
        }
    }


    @OnClick({R.id.iv_go_charging, R.id.tv_search, R.id.cv_help, R.id.tv_choose_city, R.id.ll_charge_map, R.id.ll_charge_order, R.id.ll_balance,
            R.id.ll_collection, R.id.iv_banner2, R.id.iv_banner3, R.id.iv_banner4, R.id.rl_help, R.id.cv_voucherBanner,
            R.id.cv_new_user_guide, R.id.rl_new_user_guide})

    public void onViewClicked(View view) {
        // Dispatches every bound click by view id; views sharing a target fall through to the same
        // case.
        switch (view.getId()) {
            case R.id.iv_go_charging:
                if (isCharging) {
                    //充电中,去充电详情页面
                    ChargingProcessListActivity.launch(getActivity());
                } else {
                    //没有在充电,去扫描页面
                    requestScanPermission();
                }
                break;
            case R.id.tv_search:
                Routes.openPath(getActivity(), "/com/welvotra/HomeSearchActivity");
                break;

            // Falls through, so the help card and help row open the same call-confirmation dialog.
            case R.id.cv_help:

            case R.id.rl_help: {
                // The cast requires the fragment to be hosted by MainActivity.
                MainActivity mainActivity = (MainActivity) getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setTitle("确定拨打客服电话?");
                OperateConfigModel operateConfig = UserHelper.getOperateConfig(OperateConfigModel.class);
                // A work time of "-" is taken as none, and the dialog then shows only its title.
                if (!operateConfig.configDetail.getWorkTime().equals("-"))
                    builder.setMessage(operateConfig.configDetail.getWorkTime());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dials the number currently shown, so it reflects the latest loaded
                        // config.
                        callHotline(tvHotLine.getText().toString());
                    }
                });
                builder.setNegativeButton("取消", null);
                final AlertDialog dialog = builder.create();
                dialog.show();
                // Button colours are applied after show, since the dialog's buttons exist only
                // once it has been created.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
            }


            break;
            case R.id.tv_choose_city:
                //开启城市选择页面
                CitySelectActivity.startForResult(this, REQUEST_CITY_SELECT);
                break;
            case R.id.rl_go_look:
                if (isCharging) {
                    //充电中
                    ChargingProcessListActivity.launch(getActivity());
                } else {
                    requestScanPermission();
                }
                break;
            case R.id.ll_charge_map:

                // Location permission is requested first; the map opens only from the granted
                // callback.
                PermissionTipDialog.requestPermission(getActivity(), getFragmentManager(),
                        PermissionType.LOCATION, () -> {

                            Routes.openPath(getActivity(), "/com/welvotra/ChargeMapActivity");
                        });
                break;
            case R.id.ll_charge_order:
                //充电账单记录
                Routes.openPath(getActivity(), "/com/welvotra/chargeRecorder");
                break;

            case R.id.ll_balance:
                Routes.openPath(getActivity(), "/com/welvotra/MyBalanceActivity");
                break;
            case R.id.ll_collection:
                Routes.openPath(getActivity(), "/com/welvotra/collection");
                break;

            case R.id.cv_voucherBanner:
                // Builds the voucher page address with the Android ID, user id, session token, API
                // key and corp code as query parameters, so a cached user must exist when this is
                // tapped.
                String shareUrl = "https://marketing.evstation.example/?openID=" + DeviceUtil.getAndroidId()+
                        "&cst=" + "1" + "&uid=" + UserCache.getInstance().getUser().userInfo.id +
                        "&token=" + UserCache.getInstance().getToken() + "&key=" +
                        HttpClient.apiKey+ "&code=" + HttpClient.corpCode + "/#/list";
                Routes.openVoucherBrowser(getActivity(), shareUrl
                );
                Log.e("555555555555",
                        "onViewClicked: /?openID=" + DeviceUtil.getAndroidId() + "&cst=1&uid="
                        + UserCache.getInstance().getUser().userInfo.id + "&code="
                        + HttpClient.corpCode + "/#/list");
                break;
            case R.id.iv_banner2:
                // Slots 2–4 open their stored banner's jump address, or toast that the ad data is
                // empty when nothing has been assigned yet.
                if (banner2Bean != null) {
                    Routes.openBrowser(getActivity(), banner2Bean.getTitle(), banner2Bean.getJumpUri());
                } else {
                    Toast.makeText(getActivity(), "中间广告数据为空!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_banner3:
                if (banner3Bean != null) {
                    Routes.openBrowser(getActivity(), banner3Bean.getTitle(), banner3Bean.getJumpUri());
                } else {
                    Toast.makeText(getActivity(), "左广告数据为空!", Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.iv_banner4:
                if (banner4Bean != null) {
                    Routes.openBrowser(getActivity(), banner4Bean.getTitle(), banner4Bean.getJumpUri());
                } else {
                    Toast.makeText(getActivity(), "右边广告数据为空!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.cv_new_user_guide:
            // Both the guide card and its inner layout open the novice guide page.
            case R.id.rl_new_user_guide:
                Routes.openPath(getActivity(), "/com/welvotra/NoviceGuidanceActivity");
                break;

        }
    }


    /**
     * 呼叫客服
     *
     * @param phoneNumber 电话号码
     */
    private void callHotline(String phoneNumber) {
        // The call runs only after CALL permission is granted through the tip dialog.
        PermissionTipDialog.requestPermission(getActivity(), getFragmentManager(), PermissionType.CALL, () -> {
            PhoneUtil.call(getActivity(), phoneNumber);
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats initial setup apart from wiring listeners: city label, user
        // info, config, charging state and banners.
        updateCity();
        loadBanners();
    }





    private void requestScanPermission() {
        // Camera permission first; the scanner then starts with REQUEST_SCAN_QR so its result
        // returns to onActivityResult.
        PermissionTipDialog.requestPermission(getActivity(), getFragmentManager(),
                PermissionType.CAMERA, () -> {
                    Routes.openScanQr(getActivity(), true, REQUEST_SCAN_QR);
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_SCAN_QR) {
            //二维码扫描返回
            if (intent == null) {
                Logger.d("Activity result data is null.");
                return;
            }
            String qrCode = intent.getStringExtra("result_qr");
            if (TextUtils.isEmpty(qrCode)) {
                Logger.e("Scan qr failed, result is null");
                Toast.makeText(getActivity(), "二维码获取失败!", Toast.LENGTH_SHORT).show();
                return;
            }
            ChargingBeforeActivity.start(getActivity(), qrCode);

        } else if (requestCode == REQUEST_CITY_SELECT) {
            //城市选择页面返回
            if (intent == null) {
                Logger.d("Activity result data is null.");
                return;
            }

            // The chosen city's code, coordinates, name and list position (-1 if absent) are
            // saved, and updateCity later reads "cityName" from the same preferences.
            CityListModelContent cityListModelContent = (CityListModelContent) intent.getSerializableExtra("result_city_select");
            int position = intent.getIntExtra("result_city_select_position", -1);
            Toast.makeText(getActivity(), "已将您的定位改为'" + cityListModelContent.getName() + "'",
                    Toast.LENGTH_LONG).show();
            PreferencesManager.getInstance(YdApplication.getApp()).putString("cityCode", cityListModelContent.getCityCode());
            PreferencesManager.getInstance(YdApplication.getApp()).putString("cityLatitude", cityListModelContent.getLatitude());
            PreferencesManager.getInstance(YdApplication.getApp()).putString("cityLongitude", cityListModelContent.getLongitude());
            PreferencesManager.getInstance(YdApplication.getApp()).putString("cityName", cityListModelContent.getName());
            PreferencesManager.getInstance(YdApplication.getApp()).putInt("cityPosition", position);
            tvChooseCity.setText(cityListModelContent.getName());
        }
    }




    @Override
    public void onRecentUserSelected(GetRecentlyChargingUser.ListsBean bean) {
    }

    @Override
    public Fragment getFragment() {
        // Hands the host this fragment itself.
        return  this;
    }



    @Override
    public void onCreate2(Bundle savedInstanceState) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back presses to the host.
        return false;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void release() {

    }

    @Subscribe
    public void chargingEnd(ChargingEndEvent event) {
        //充电完成或者中断后刷新是否开始了充电
        Log.e("HomeFragment","接收到了充电完成chargingEnd");
        // Rechecks state after a charge ends or is interrupted, so the button and animation return
        // to the not-charging look.
        loadChargingState();
    }

    @Subscribe
    public void updateUserInfo(UpdateUserInfoEvent event) {
        //更新用户个人信息后,重新刷新界面
        showUserInfo();
    }

    @Subscribe
    public void onReceivedStartSuccess(ChargingStartSuccessEvent event) {
        //充电启动成功后刷新
        loadBanners();
    }
}
