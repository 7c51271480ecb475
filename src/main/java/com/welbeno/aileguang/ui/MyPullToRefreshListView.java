/*
 * Pull-to-refresh list whose constructors each apply the app's labels and loading icon to the
 * library's loading layouts. The static init() does that work and is also called by the grid
 * version, so a change there affects both views.
 */
package com.welbeno.aileguang.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.welbeno.aileguang.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyPullToRefreshListView extends PullToRefreshListView {

	public MyPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, this);
	}

	public MyPullToRefreshListView(Context context, Mode mode,
			AnimationStyle style) {
		super(context, mode, style);
		init(context, this);
	}

	public MyPullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
		init(context, this);
	}

	public MyPullToRefreshListView(Context context) {
		super(context);
		init(context, this);
	}

	/**
	 * The start/end flags pick which loading layouts a proxy covers: (false, true) gives the
	 * pull-up footer and (true, false) the pull-down header, each with its own pull, refreshing
	 * and release labels, while the no-argument proxy sets the same drawable on both.
	 */
	public static void init(Context context, PullToRefreshBase<?> view) {
		ILoadingLayout pullToUp = view.getLoadingLayoutProxy(false, true);
		pullToUp.setPullLabel(context
				.getString(R.string.pull_up_to_refresh_pull));
		pullToUp.setRefreshingLabel(context
				.getString(R.string.pull_up_to_refresh_refreshing));
		pullToUp.setReleaseLabel(context
				.getString(R.string.pull_up_to_refresh_release));

		ILoadingLayout pullToDown = view.getLoadingLayoutProxy(true, false);
		pullToDown
				.setPullLabel(context.getString(R.string.pull_to_refresh_pull));
		pullToDown.setRefreshingLabel(context
				.getString(R.string.pull_to_refresh_refreshing));
		pullToDown.setReleaseLabel(context
				.getString(R.string.pull_to_refresh_release));

		view.getLoadingLayoutProxy().setLoadingDrawable(
				context.getResources().getDrawable(R.drawable.ic_loading));
	}

}
