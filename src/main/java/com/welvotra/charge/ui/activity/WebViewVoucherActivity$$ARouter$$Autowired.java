/*
 * Copies the "mBrowserUrl" string extra from the launching intent of a WebViewVoucherActivity into
 * its browserUrl field when ARouter injects it.
 */
package com.welvotra.charge.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class WebViewVoucherActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    WebViewVoucherActivity substitute = (WebViewVoucherActivity)target;
    substitute.browserUrl = substitute.getIntent().getStringExtra("mBrowserUrl");
  }
}
