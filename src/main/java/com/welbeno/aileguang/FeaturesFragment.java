/*
 * Renders one feature page. newInstance packs the position, the clickable flag and the page meta
 * into the argument bundle; onCreate reads them back, and onCreateView binds the three images and
 * sets which buttons are visible. The skip button shows only on position 0 and the enter button
 * only when clickable is set. Both buttons open HomeActivity and finish the host activity. Keeping
 * the values in arguments rather than constructor fields lets them survive when the framework
 * re-creates the fragment.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.welbeno.aileguang.model.FeaturePageMeta;

public class FeaturesFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument bundle keys, shared by newInstance when writing and onCreate when reading.
     */
    private static final String POSITION_EXTRA = "position";
    private static final String DATA_EXTRA = "data";
    private static final String CLICKABLE_EXTRA = "clickable";

    /**
     * Stays -1 when no arguments were set, which hides the skip button because -1 is not 0.
     */
    private int mPosition = -1;
    private boolean clickable = false;
    private FeaturePageMeta mData;

    private View mToolsBar;
    private ImageView mImageView;
    private ImageView mItemIcon;
    private ImageView mItemText;
    private ImageButton mEnterBtn;
    private Button mSkipBtn;

    public static FeaturesFragment newInstance(Context context, int position, FeaturePageMeta data,
            boolean clickable) {
        FeaturesFragment f = new FeaturesFragment();

        Bundle args = new Bundle();
        args.putInt(POSITION_EXTRA, position);
        args.putBoolean(CLICKABLE_EXTRA, clickable);
        // putSerializable requires FeaturePageMeta to be Serializable, and onCreate casts it back
        // from the bundle.
        args.putSerializable(DATA_EXTRA, data);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // Without arguments, mData stays null; the try block in onCreateView then absorbs the
        // failure.
        if (arg != null) {
            mPosition = arg.getInt(POSITION_EXTRA);
            clickable = arg.getBoolean(CLICKABLE_EXTRA);
            mData = (FeaturePageMeta) arg.getSerializable(DATA_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_features_item, container, false);
        mToolsBar = v.findViewById(R.id.toolsBar);
        mImageView = (ImageView) v.findViewById(R.id.imageView);
        mItemIcon = (ImageView) v.findViewById(R.id.item_icon);
        mItemText = (ImageView) v.findViewById(R.id.item_text);

        mEnterBtn = (ImageButton) v.findViewById(R.id.enterBtn);
        mEnterBtn.setOnClickListener(this);
        mSkipBtn = (Button) v.findViewById(R.id.skipBtn);
        mSkipBtn.setOnClickListener(this);
        // set data
        try {
            mImageView.setImageResource(mData.getBackgroundImageResId());
            mItemIcon.setImageResource(mData.getForegroundImageResId());
            mItemText.setImageResource(mData.getTextImageResId());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (mPosition == 0) {
            mSkipBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so page layouts
            // stay identical.
            mSkipBtn.setVisibility(View.INVISIBLE);
        }
        if (clickable) {
            mEnterBtn.setVisibility(View.VISIBLE);
        } else {
            mEnterBtn.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, so a late click does nothing.
        if (activity != null) {
            switch (v.getId()) {
                // Skip and enter lead to the same place; they differ only in which pages show
                // them.
                case R.id.skipBtn:
                    gotoHome(activity);
                    break;
                case R.id.enterBtn:
                    gotoHome(activity);
                    break;
                default:
                    break;
            }
        }
    }

    private void gotoHome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // With CLEAR_TOP, an existing HomeActivity in the task is reused and every activity above
        // it is removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing the host means Back from home does not return to the feature pages.
        activity.finish();
    }
}
