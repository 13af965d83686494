/*
 * Connects BindingActivity's annotated fields and click handler to the views in its window, and
 * releases them again. The one-argument constructor uses the window's decor view as the root. The
 * second constructor finds each required view by id, casts it to the field's type and stores it.
 * It also gives both rows a debouncing listener that forwards to onViewClicked. unbind clears the
 * fields and listeners and may run only once.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class BindingActivity_ViewBinding implements Unbinder {
	private BindingActivity activity;
	/**
	 * The two row views are kept so unbind can detach their click listeners.
	 */
	private View zhifubaoView;
	private View weixinView;

	@UiThread
	public BindingActivity_ViewBinding(BindingActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public BindingActivity_ViewBinding(final BindingActivity activity, View view) {
		this.activity = activity;

		// findRequiredView throws if the id is absent; the description names the field and method
		// for that error message.
		View view2 =
			Utils.findRequiredView(view, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
		activity.rlZhifubao = Utils.castView(view2, R.id.rl_zhifubao, "field 'rlZhifubao'",
			RelativeLayout.class);
		zhifubaoView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				activity.onViewClicked(p0);
			}
		});
		view2 =
			Utils.findRequiredView(view, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
		activity.rlWeixin =
			Utils.castView(view2, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
		weixinView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				activity.onViewClicked(p0);
			}
		});
		activity.tvZhifubao =
			Utils.findRequiredViewAsType(view, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
		activity.tvWx =
			Utils.findRequiredViewAsType(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BindingActivity activity = this.activity;
		// The first call sets activity to null, so a second call throws here.
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.activity = null;
			activity.rlZhifubao = null;
			activity.rlWeixin = null;
			activity.tvZhifubao = null;
			activity.tvWx = null;
			zhifubaoView.setOnClickListener(null);
			zhifubaoView = null;
			weixinView.setOnClickListener(null);
			weixinView = null;
		}
	}
}
