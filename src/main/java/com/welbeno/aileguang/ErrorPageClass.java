/*
 * Controls an empty-state panel inside a given parent view. The constructor looks up the panel,
 * icon and text, and sets the icon from the page type; ShowError writes the message and shows the
 * panel, and HidePage hides it again.
 */
package com.welbeno.aileguang;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ErrorPageClass {
    public enum PageType {
        //服装列表
        pgWordrobe,
        //流行   
        pgCollocationBrower
    }

    private View mview;
    private ImageView img_main;
    private RelativeLayout rl_main;
    private TextView tv_main;
    private PageType mpagetype;

    public ErrorPageClass(View parentview, PageType pagetype) {
        mview = parentview;
        mpagetype = pagetype;
        initview();
    }

    /**
     * 显示错误信息
     *
     * @param msg
     */
    public void ShowError(String msg) {
        tv_main.setText(msg);
        rl_main.setVisibility(View.VISIBLE);
    }

    public void HidePage() {
        // GONE also releases the panel's layout space, unlike INVISIBLE.
        rl_main.setVisibility(View.GONE);
    }

    private void initview() {
        rl_main = (RelativeLayout) mview.findViewById(R.id.rl_nullpage_main);
        img_main = (ImageView) mview.findViewById(R.id.img_nullpagemain);
        tv_main = (TextView) mview.findViewById(R.id.tv_nullpage_main);
        // The parent view must contain these IDs. Each page type gets its own placeholder image.
        switch (mpagetype) {
            case pgWordrobe:
                img_main.setImageResource(R.drawable.wardrobe_null);
                break;
            case pgCollocationBrower:
                img_main.setImageResource(R.drawable.default_goods);
                break;
        }
    }

}
