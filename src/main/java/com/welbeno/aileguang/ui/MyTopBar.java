/*
 * Top bar bound to the app's left, center and right view ids, with a helper that shows the right
 * view and wires its click handler.
 */
package com.welbeno.aileguang.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.welbeno.aileguang.R;
import com.otech.yoda.ui.TopBar;

public class MyTopBar extends TopBar{
	public static final int RIGHT_VIEW_ID = R.id.top_right_view;

	public static final int CENTER_VIEW_ID = R.id.top_center_view;

	public static final int LEFT_VIEW_ID = R.id.top_left_btn;

	public MyTopBar(Activity activity) {
		super(activity, RIGHT_VIEW_ID, CENTER_VIEW_ID, LEFT_VIEW_ID);
	}

    /**
     * 设置右View
     * @param iconResId
     * @param l
     */
	public void setupRightView(int iconResId, View.OnClickListener l) {
		// An ImageButton gets both the icon and the listener; a plain Button gets only the
		// listener, so iconResId is ignored; any other view, or null, leaves the bar unchanged.
		View view = getRightView();

		if (view != null && view instanceof ImageButton) {
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(l);
			((ImageButton) view).setImageResource(iconResId);
		} else if (view != null && view instanceof Button) {
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(l);
		} 
	}
}
