/*
 * Grid version of the app's pull-to-refresh list: every constructor runs the same setup, which
 * reuses the list view's labels and loading icon and also allows scrolling while a refresh is
 * running.
 */
package com.welbeno.aileguang.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class MyPullToRefreshGridView extends PullToRefreshGridView {

	public MyPullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, this);
	}

	public MyPullToRefreshGridView(Context context, Mode mode,
			AnimationStyle style) {
		super(context, mode, style);
		init(context, this);
	}

	public MyPullToRefreshGridView(Context context, Mode mode) {
		super(context, mode);
		init(context, this);
	}

	public MyPullToRefreshGridView(Context context) {
		super(context);
		init(context, this);
	}

	/**
	 * Called from each constructor after super(), passing this view so the shared static setup can
	 * reach its loading layouts.
	 */
	private void init(Context context, PullToRefreshBase<?> view) {
		MyPullToRefreshListView.init(context, view);
		view.setScrollingWhileRefreshingEnabled(true);
	}
}
