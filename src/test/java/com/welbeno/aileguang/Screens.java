package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.widget.BaseListAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the home, information, market, search and favourites screens do alike. */
final class Screens {
	private Screens() {
	}

	static Intent intent(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	/** Waits until the screen shows the text, or (shown false) no longer shows it. */
	static boolean shows(final View root, final String text, final boolean shown) throws Exception {
		return ServerTestCase.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ServerTestCase.texts(root).contains(text) == shown;
			}
		});
	}

	static boolean shows(View root, String text) throws Exception {
		return shows(root, text, true);
	}

	/** Waits until a row of the list holds the text (or, listed false, none does), shown or not. */
	static boolean listed(final ListView list, final String text, final boolean listed) throws Exception {
		return ServerTestCase.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListAdapter a = list.getAdapter();
				if (a instanceof HeaderViewListAdapter) {
					a = ((HeaderViewListAdapter) a).getWrappedAdapter();
				}
				return JSON.toJSONString(((BaseListAdapter<?>) a).getData()).contains(text) == listed;
			}
		});
	}

	static ListView list(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
	}

	static boolean toasted(final String text) throws Exception {
		return ServerTestCase.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	static String nextClass(Activity a) {
		return ServerTestCase.next(a).getComponent().getClassName();
	}

	/** Taps OK on the confirm dialog shown. */
	static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();
	}

	/** Picks a row of the list dialog shown. */
	static void choose(int row) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alertListView);
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(row), row, row);
	}

	/** Picks a row of a filter's drop-down list, once the answers that fill it are in. */
	static void pick(View filter, int row) throws Exception {
		ServerTestCase.answered();
		filter.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.lv_pop)).performItemClick(null, row, row);
	}
}
