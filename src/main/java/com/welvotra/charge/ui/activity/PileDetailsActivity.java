/*
 * An empty BaseActivity subclass with no layout annotation, route or members.
 */
package com.welvotra.charge.ui.activity;

import com.welvotra.charge.ui.base.BaseActivity;

public class PileDetailsActivity extends BaseActivity {

}
