/*
 * Shows one page of items in a grid. newInstance stores a page index and a serializable NicePager
 * in the fragment arguments, and onCreate reads the pager's item list back out. onCreateView
 * inflates the layout and finds the grid. onActivityCreated then fills the grid through a
 * SimpleAdapter, once both the view and the list exist.
 */
package com.welbeno.aileguang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.NiceItem;
import com.welbeno.aileguang.model.NicePager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NicePagerFragment extends Fragment {
    private int mImageNum;
    private GridView myGridView;
    private List<NiceItem> list;
    private NicePager mNicePager;
    /**
     * Arguments are kept in a Bundle so they are restored with the fragment when the system
     * recreates it.
     */
    public static NicePagerFragment newInstance(Context context, int imageNum,NicePager nicePager) {
        NicePagerFragment f = new NicePagerFragment();
        Bundle args = new Bundle();
        args.putInt("imageNum", imageNum);
        args.putSerializable("nicePager",nicePager);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arg = getArguments();

        // Without arguments the index becomes -1 and the list stays null.
        mImageNum = (arg != null) ? arg.getInt("imageNum") : -1;
        // newInstance always stores the pager, so a fragment built through it gets its item list
        // here.
        list = (arg != null) ? (((NicePager)arg.getSerializable("nicePager")).getList()) : null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.nice_box, container, false);
        myGridView = (GridView) v.findViewById(R.id.myGridView);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is set only if the layout contained the grid id.
        if (myGridView != null) {
            setGridViewAdapter(myGridView);
        }
    }

    /**
     * Iterates the list read in onCreate, so that list must be non-null by the time the activity
     * is created.
     */
    private void setGridViewAdapter(GridView mGridView) {
        List<HashMap<String, Object>> data = new ArrayList<>();
        for (NiceItem niceItem : list) {
            // Each item becomes one map whose keys match the adapter's from array below. For
            // example, an item produces the map entries ItemImageView with its picture value and
            // ItemTextView with its name.
            HashMap<String, Object> map = new HashMap<>();
            map.put("ItemImageView", niceItem.getPicRec());
            map.put("ItemTextView", niceItem.getName());
            data.add(map);
        }

        // The from keys and to view ids pair up by position: ItemImageView fills itemImageView and
        // ItemTextView fills itemTextView in each nice_box_item cell.
        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), data, R.layout.nice_box_item,//数据源，自定义布局
                new String[]{"ItemImageView", "ItemTextView"}, new int[]{R.id.itemImageView, R.id.itemTextView}); //动态数组与ImageItem对应子项
        mGridView.setAdapter(simpleAdapter); //设置适配器
    }

}
