/*
 * Replacement for com.otech.yoda.widget.BaseListAdapter of the in-house library (no registry
 * serves it): a BaseAdapter over a list; subclasses write getView.
 */
package com.otech.yoda.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<T> mList;

	public BaseListAdapter(Context context) {
		this(context, new ArrayList<T>());
	}

	/** The list is used as it is, not copied. */
	public BaseListAdapter(Context context, List<T> list) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<T> getData() {
		return mList;
	}

	public void refresh(List<T> list) {
		refresh(list, false);
	}

	/**
	 * Shows list after the current items (append) or instead of them. The adapter keeps a new list
	 * of its own, so the one passed in (even an unmodifiable or null one) is never changed.
	 */
	public void refresh(List<T> list, boolean append) {
		List<T> data = new ArrayList<T>();
		if (append && mList != null) {
			data.addAll(mList);
		}
		if (list != null) {
			data.addAll(list);
		}
		mList = data;
		notifyDataSetChanged();
	}

	public void remove(int position) {
		mList.remove(position);
		notifyDataSetChanged();
	}

	public void remove(T item) {
		mList.remove(item);
		notifyDataSetChanged();
	}
}
