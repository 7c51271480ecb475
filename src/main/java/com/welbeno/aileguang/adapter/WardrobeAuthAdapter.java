/*
 * Lists friends with a checkmark showing each one's view status, backed by the adapter's own copy
 * of FriendWardrobeAuth items. itemclick flips one item's status between 0 and 1 and redraws, and
 * getView shows the checked icon only when the status is exactly 1. setlist replaces the contents
 * of the internal list rather than keeping the caller's list.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.FriendWardrobeAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * @comment:查看搭配权限适配器
 */
public class WardrobeAuthAdapter extends BaseAdapter {

    private List<FriendWardrobeAuth> mList;
    private LayoutInflater inf;

    public WardrobeAuthAdapter(Context context, List<FriendWardrobeAuth> alist) {
        inf = LayoutInflater.from(context);
        // Copies the list so later changes to the caller's list do not reach the adapter unless
        // passed through setlist; the model objects themselves are shared.
        mList = new ArrayList<FriendWardrobeAuth>(alist);
    }

    public void setlist(List<FriendWardrobeAuth> alist) {
        mList.clear();
        mList.addAll(alist);
        notifyDataSetChanged();
    }

    /**
     * Any status other than 0 becomes 0, so 0 turns into 1 and a value such as 2 turns into 0; the
     * change is made on the shared model object.
     */
    public void itemclick(int index) {
        if (mList.get(index).getViewStatus() == 0) {
            mList.get(index).setViewStatus(1);
        } else {
            mList.get(index).setViewStatus(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int index) {
        return mList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        if (view == null) {
            view = inf.inflate(R.layout.item_wardrobeauth_item, null);
            ViewHandle handle = new ViewHandle();
            handle.img_chk = (ImageView) view
                    .findViewById(R.id.img_wardrobeauth);
            handle.tv_name = (TextView) view.findViewById(R.id.tv_wardrobeauth);
            view.setTag(handle);
        }
        ViewHandle mhandle = (ViewHandle) view.getTag();
        FriendWardrobeAuth model = mList.get(index);
        mhandle.tv_name.setText(model.getFriendName());
        // Only status 1 shows the checked icon; 0 or any other value shows the unchecked one.
        if (model.getViewStatus() == 1) {
            mhandle.img_chk.setImageResource(R.drawable.check_collocation);
        } else {
            mhandle.img_chk.setImageResource(R.drawable.uncheck_collocation);
        }
        return view;
    }

    private class ViewHandle {
        ImageView img_chk;
        TextView tv_name;
    }
}
