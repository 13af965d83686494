/*
 * Hosts a voucher web page and lets that page start a payment. initData reads the page address
 * from the intent, and getUrl and getWebParent pass it and the container to the base web activity.
 * initWebView registers a JsBridge as "winControl" for the page's scripts. When the page calls
 * createMarketingOrder with JSON, it is parsed into voucherPayModel and the pay-way dialog opens.
 * The chosen button then posts a prepay order with the market and level ids to the Alipay or
 * WeChat loader, and hands the returned order to that payment SDK.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.dialog.PayWayDialog;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.PrepayOrderNoWxActivityLoader;
import com.welvotra.charge.data.network.loader.PrepayOrderNoZfbActivityLoader;
import com.welvotra.charge.data.network.model.OrderInfo;
import com.welvotra.charge.data.network.model.VoucherPayModel;
import com.welvotra.charge.ui.base.BaseWebActivity;
import com.welvotra.charge.util.pay.alipay.AlipayPayHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcsy.lib.util.Logger;

import java.lang.reflect.Type;

/**
 * 商圈代金券 web跳转页
 */
@ValueAnnotation(R.layout.activity_browser_notitle)
@Route(path = "/com/welvotra/browser_voucher")
public class WebViewVoucherActivity extends BaseWebActivity {
    /**
     * Bound by the view binder and returned from getWebParent as the parent view of the web page.
     */
    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * initData overwrites this field with the "browser_url" extra, and getUrl hands the result to
     * the base class as the page to load.
     */
    @Autowired
    String browserUrl;
    /**
     * Created in initWebView, given its two button handlers in initPayWayDialog, and shown when
     * the page calls createMarketingOrder.
     */
    private PayWayDialog payWayDialog;
    /**
     * Stays null until the page calls createMarketingOrder; both payment methods read the market
     * and level ids from it.
     */
    private VoucherPayModel voucherPayModel;

    /**
     * Left empty, so the base class's title bar handling is not called for this page.
     */
    @Override
    protected void onTitleBarReady() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras() returns null when the intent carries no extras, so this line needs at least
        // one extra to be present.
        browserUrl = getIntent().getExtras().getString("browser_url");
        Log.d("WebViewActivity","传过来的Url = "+browserUrl);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // initWebView creates payWayDialog, so it must run before initPayWayDialog, which would
        // otherwise call setup on null.
        initWebView();
        initPayWayDialog();
    }

    private void initPayWayDialog() {

        // The first listener handles Alipay and the second handles WeChat; each closes the dialog
        // before it requests an order.
        payWayDialog.setup(getFragmentManager(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {//支付宝
                payWayDialog.dismiss();
                payWithAlipay();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWayDialog.dismiss();
                payWithWeChat();
            }
        });

    }

    /**
     * Posts the market and level ids as strings, then turns the returned WeChat fields into a
     * PayReq for the WeChat app.
     */
    private void payWithWeChat() {
        PrepayOrderNoWxActivityLoader loader = new PrepayOrderNoWxActivityLoader();
        loader.postDaiJinQuan(String.valueOf(voucherPayModel.getMarketId()), String.valueOf(voucherPayModel.getLevelId()), new LoaderListener<OrderInfo>() {
            @Override
            public void onLoadEnd(int pageflag, OrderInfo data) {
                handleOrderResult(pageflag, data);
            }

            public void handleOrderResult(int pageflag, OrderInfo model) {
                // The app is registered with the same id that goes into payReq.appId before the
                // request is sent.
                IWXAPI wxApi= WXAPIFactory.createWXAPI(WebViewVoucherActivity.this,null);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = model.getWxpay().getPartnerid(); //商家号
                payReq.prepayId = model.getWxpay().getPrepayid(); //预付单号
                payReq.nonceStr = model.getWxpay().getNoncestr(); //随机字符串
                payReq.timeStamp = model.getWxpay().getTimestamp(); //时间戳
                // Fixed package value that WeChat app-pay requests carry, unlike the per-order
                // fields around it.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = model.getWxpay().getSign(); //签名
                // Only hands the request to WeChat; the payment result does not come back through
                // this listener.
                wxApi.sendReq(payReq);//此方法会调用微信APP进行支付
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissDialog();
                Logger.e("WeixinPay order failed, errCode:" + errCode + ", errMsg:");
                Logger.log(errMsg);
                // TextUtils.isEmpty treats null and "" alike, so a null or empty errMsg shows the
                // generic retry message and anything else is shown as it is.
                showToast(TextUtils.isEmpty(errMsg) ? "获取订单失败，请重新再试!" : errMsg);
            }
        });
    }

    private void payWithAlipay() {
        PrepayOrderNoZfbActivityLoader loader = new PrepayOrderNoZfbActivityLoader();
        loader.postDaiJinQuan(String.valueOf(voucherPayModel.getMarketId()), String.valueOf(voucherPayModel.getLevelId()), new LoaderListener<OrderInfo>() {

            @Override
            public void onLoadEnd(int pageflag, OrderInfo data) {
                handleOrderResult(pageflag, data);
            }

            // On success, the loading dialog is closed and the order string from the server goes
            // straight to the Alipay helper, which is initialised first.
            public void handleOrderResult(int pageflag, OrderInfo model) {
                dismissDialog();
                final AlipayPayHelper zfb = new AlipayPayHelper(activity);
                zfb.init();
                zfb.pay(model.orderInfo);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.e("Alipay order failed, errCode:" + errCode + ", errMsg:");
                Logger.log(errMsg);
                showToast(TextUtils.isEmpty(errMsg) ? "获取订单失败，请重新再试!" : errMsg);
            }
        });
    }

    /**
     * Sets up the status bar, exposes the JS bridge and installs a WebViewClient; it also creates
     * payWayDialog, which later steps depend on.
     */
    private void initWebView() {
        payWayDialog = PayWayDialog.newInstance();

        // View.VISIBLE is 0, so this clears every system UI flag; on Android M and above the flags
        // are set again below.
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            // A white status bar with the light-status-bar flag gets dark icons, and
            // LAYOUT_FULLSCREEN lets the content draw beneath the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Page scripts reach the methods of this bridge as winControl.close() and
        // winControl.createMarketingOrder(json).
        agentWeb.getJsInterfaceHolder().addJavaObject("winControl", new WebViewVoucherActivity.JsBridge(agentWeb, WebViewVoucherActivity.this));
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
        // A WebView holds one client, so this replaces any client already set on the AgentWeb
        // view; each callback only passes on to super.
        agentWeb.getWebCreator().getWebView().setWebViewClient(mWebViewClient);
    }

    @Override
    protected
    @NonNull
    ViewGroup getWebParent() {
        return mContainer;
    }

    @Override
    protected int getWebLayoutHeight() {
        // Returns the error page layout resource id, not a pixel height.
        return R.layout.layout_page_err;
    }

    @Override
    protected
    @Nullable
    String getUrl() {
        // Can be null when the "browser_url" extra is absent, as the @Nullable marks.
        return browserUrl;
    }

    /**
     * Inner class, so its methods act directly on the enclosing activity's dialog, model and
     * lifecycle.
     */
    public class JsBridge {
        private Context context;
        private AgentWeb agent;


        public JsBridge(AgentWeb agent, Context context) {
            this.agent = agent;
        }

        /**
         * 关闭页面JS
         */
        @JavascriptInterface
        public void close() {
            // Calls the enclosing activity's finish, closing the whole page.
            finish();
        }

        @JavascriptInterface
        public void createMarketingOrder(String json) {

            Type type = new TypeToken<VoucherPayModel>() {
            }.getType();
            // Gson throws JsonSyntaxException on malformed JSON, and then voucherPayModel keeps
            // its earlier value and the dialog does not open.
            voucherPayModel = new Gson().fromJson(json, type);
            Log.e("dddd", "createMarketingOrder: " + json);
            // Opens the pay-way dialog, whose buttons start the order request using the model just
            // parsed.
            payWayDialog.showDialog();

        }

    }
}
