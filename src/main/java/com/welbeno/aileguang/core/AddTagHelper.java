/*
 * Turns the text typed into a tag field into new tags on the server and shows them in a tag list,
 * for either a shop entity (Gsecondentity) or a user (Guser). addShopTag and addTag check the
 * whole input first, then send one request per space-separated piece. Each accepted response gives
 * an id, which updates the cached object and its store and pushes the tag into the adapter and
 * layout. A counter shared by the callbacks stops the loading indicator after the batch, and a
 * comma-separated id string is rebuilt on each add or delete and read through getLabelIds.
 */
package com.welbeno.aileguang.core;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.adapter.TagsAdapter;
import com.welbeno.aileguang.api.ApiClient;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Feature;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.FloatingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 添加标签的工具类
 */
public class AddTagHelper {
    private final BaseActivity mActivity;
    private final EditText mTagEditText;
    private final FloatingLayout mTagsLayout;
    private TagsAdapter mTagsAdapter;
    /**
     * Holds the comma-separated ids built by the add and delete methods; each of them clears it
     * and rebuilds it from the adapter, so nothing carries over between calls.
     */
    private StringBuilder labelIdStringBuilder = new StringBuilder();
    /**
     * Number of add requests in the current batch still waiting for a response; set before the
     * requests go out and decremented in each onResponse, so the loading indicator stops only when
     * it reaches zero or below.
     */
    private AtomicInteger mNeedToAddTagCount = new AtomicInteger(0);
    /**
     * Set by doAddTag/doAddShopTag and read by their callbacks only when the response arrives, so
     * a later call replaces the object that earlier pending callbacks will update.
     */
    private Guser mTphoneuser;
    /**
     * Also read by deleteShopLableIds; it stays null until a shop tag has been sent through this
     * helper, and deletion then skips the entity update.
     */
    private Gsecondentity mGsecondentity;

    public AddTagHelper(BaseActivity activity, EditText tagEditText, TagsAdapter tagsAdapter,
                        FloatingLayout tagsLayout) {
        mActivity = activity;
        mTagEditText = tagEditText;
        mTagsAdapter = tagsAdapter;
        mTagsLayout = tagsLayout;
    }

    /**
     * Replaces the adapter used for duplicate checks, id strings and display; later adds and
     * deletes all read from the new one.
     */
    public void setAdapter(TagsAdapter tagsAdapter) {
        mTagsAdapter = tagsAdapter;
    }

    /**
     * Checks the tag field and creates each tag on the server for the shop entity. The input is
     * refused as a whole, with a toast and no request, if it holds emoji, if any piece is longer
     * than 4 characters, or if any piece repeats an existing tag or an earlier piece; e.g. "ab cd
     * ab" fails on the third piece.
     */
    public void addShopTag(Guser tphoneuser, Gsecondentity gsecondentity, int userId, String sessionKey) {
        String name = mTagEditText.getText().toString().trim();  //这个需要确定名字不为空串
        if (name != null) {
            if (Utils.containsEmoji(name)) {
                Toast.makeText(mActivity.getApplicationContext(), R.string.forbid_emoji, Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (!TextUtils.isEmpty(name)) {
            // Splitting on a single space leaves empty pieces for repeated spaces, e.g. "ab  cd"
            // gives "ab", "", "cd"; the empty ones are skipped below.
            String[] tags = name.split(" ");

            // Working copy of the shown tags plus the pieces accepted so far, so duplicates inside
            // the same input are caught without touching the adapter.
            List<Feature> tmpTags = new ArrayList<>();
            List<Feature> tmpList = mTagsAdapter.getData();
            if (tmpList != null) {
                tmpTags.addAll(tmpList);
            }
            for (String tag : tags) {
                tag = tag.trim();
                if (!TextUtils.isEmpty(tag)) {
                    // Length is counted in UTF-16 chars, so "abcde" (5) is refused while "abcd"
                    // passes.
                    if (tag.trim().length() > 4) {
                        Toast.makeText(mActivity.getApplicationContext(), R.string.msg_error_tag_format, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Feature feature = new Feature(tag);
                    Feature exits = searchTagByName(tmpTags, feature);
                    if (exits != null) {
                        Toast.makeText(mActivity.getApplicationContext(), R.string.msg_error_tag_exits, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tmpTags.add(feature);
                }

            }

            // Reached only when every piece passed; empty pieces are filtered again so the counter
            // equals the number of requests actually sent.
            if (tags.length > 0) {
                mActivity.startLoading();
                List<String> list = new ArrayList<>();
                for (String tag : tags) {
                    tag = tag.trim();
                    if (!TextUtils.isEmpty(tag)){
                        list.add(tag);
                    }
                }
                // Set before any request starts, so the callbacks count down from the full batch
                // size.
                mNeedToAddTagCount.set(list.size());
                for (String tag : list) {
                    doAddShopTag(tphoneuser, gsecondentity, userId, tag, sessionKey);
                }
            }
        }
    }

    /**
     * Sends one add-label request for the shop. The callback decrements the batch counter, then,
     * if ApiRequest.handleResponse accepts the response and it carries data, passes the returned
     * result string as the new tag id to addTagToShopUI.
     */
    private void doAddShopTag(Guser tphoneuser, Gsecondentity gsecondentity, int userId, final String name, String sessionKey) {
        ApiClient api = ApiClient.getInstance(mActivity);
        mTphoneuser = tphoneuser;
        mGsecondentity = gsecondentity;
        //添加标签的接口
        api.addEntityLabel(mActivity, name, sessionKey, new Response.Listener<ApiResponse<Data>>() {

                    @Override
                    public void onResponse(ApiResponse<Data> res) {
                        // Runs before the response check, so rejected responses still count toward
                        // finishing the batch.
                        if (mNeedToAddTagCount.decrementAndGet() <= 0) {
                            mActivity.stopLoading();
                        }
                        if (ApiRequest.handleResponse(mActivity, res)) {
                            Data data = res.getFirstObject();
                            if (data != null) {
                                String id = data.getResult();
                                // Reads the fields rather than the method's parameters, so it uses
                                // whatever objects the most recent doAddShopTag call stored.
                                addTagToShopUI(mTphoneuser, mGsecondentity, id, name);
                            }
                        }
                    }
                }, ApiRequest.getErrorListener(mActivity, mActivity.getLoadingDialog()
        ));
    }

    /**
     * Same checks and batching as addShopTag, but each piece goes to doAddTag and ends up on the
     * user's own tag list.
     */
    public void addTag(Guser tphoneuser, int userId, String sessionKey) {
        String name = mTagEditText.getText().toString().trim();  //这个需要确定名字不为空串
        if (name != null) {
            if (Utils.containsEmoji(name)) {
                Toast.makeText(mActivity.getApplicationContext(), R.string.forbid_emoji, Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (!TextUtils.isEmpty(name)) {
            String[] tags = name.split(" ");

            List<Feature> tmpTags = new ArrayList<>();
            List<Feature> tmpList = mTagsAdapter.getData();
            if (tmpList != null) {
                tmpTags.addAll(tmpList);
            }
            for (String tag : tags) {
                tag = tag.trim();
                if (!TextUtils.isEmpty(tag)) {
                    if (tag.trim().length() > 4) {
                        Toast.makeText(mActivity.getApplicationContext(), R.string.msg_error_tag_format, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Feature feature = new Feature(tag);
                    Feature exits = searchTagByName(tmpTags, feature);
                    if (exits != null) {
                        Toast.makeText(mActivity.getApplicationContext(), R.string.msg_error_tag_exits, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tmpTags.add(feature);
                }
            }
            if (tags.length > 0) {
                mActivity.startLoading();
                List<String> list = new ArrayList<>();
                for (String tag : tags) {
                    tag = tag.trim();
                    if (!TextUtils.isEmpty(tag)){
                        list.add(tag);
                    }
                }
                mNeedToAddTagCount.set(list.size());
                for (String tag : list) {
                    doAddTag(tphoneuser, userId, tag, sessionKey);
                }
            }
        }
    }


    private void doAddTag(Guser tphoneuser, int userId, final String name, String sessionKey) {
        ApiClient api = ApiClient.getInstance(mActivity);
        mTphoneuser = tphoneuser;
        // The user id is sent as a decimal string; the callback mirrors doAddShopTag and hands the
        // returned id to addTagToUI.
        api.addFeature(mActivity, Integer.toString(userId), name, sessionKey, new Response.Listener<ApiResponse<Data>>() {

                    @Override
                    public void onResponse(ApiResponse<Data> res) {
                        if (mNeedToAddTagCount.decrementAndGet() <= 0) {
                            mActivity.stopLoading();
                        }
                        if (ApiRequest.handleResponse(mActivity, res)) {
                            Data data = res.getFirstObject();
                            if (data != null) {
                                String id = data.getResult();
                                addTagToUI(mTphoneuser, id, name);
                            }
                        }
                    }
                }, ApiRequest.getErrorListener(mActivity, mActivity.getLoadingDialog()
        ));
    }

    /**
     * 添加标签到商店列表视图
     * @param mTphoneuser
     * @param mGsecondentity
     * @param id
     * @param name
     */
    private void addTagToShopUI(Guser mTphoneuser, Gsecondentity mGsecondentity, String id, String name) {
        // The server result must parse as an int; a null or non-numeric result, or one equal to
        // -1, leaves the UI and the stored entity unchanged.
        if (id != null) {
            int fid = -1;
            try {
                fid = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (fid != -1) {
                List<Feature> tags = new ArrayList<Feature>();
                Feature tag = new Feature(name);
                tag.setFeatureID(fid);
                tag.setSelected(true);
                // Called before the adapter refresh, so the id string is built from the tags
                // already shown plus this new id, e.g. shown ids 5,7 and id "9" give "5,7,9".
                addShopLableIds(id);
                tags.add(tag);
                // The entity's label is reset from its fancy collection's toString() after the
                // add, and the entity is stored again so the change persists.
                if (mGsecondentity != null) {
                    mGsecondentity.addFancyID(id, name);
                    mGsecondentity.setLabel(mGsecondentity.getFancy(). toString());
                    Log.i("Log", "mGsecondentity.getFancy()=" + mGsecondentity.getFancy(). toString());
                    SecondEntityManager.getInstance().storeUser(mActivity, mGsecondentity);
                }
                // Only the new tag is passed to the adapter; the layout is then re-bound and
                // shown, and the input field cleared for the next entry.
                mTagsAdapter.refresh(tags, true);
                mTagsLayout.setAdapter(mTagsAdapter);
                mTagsLayout.setVisibility(View.VISIBLE);
                mTagEditText.setText("");
            }
        }
    }


    /**
     * 添加标签到个人标签视图
     * @param mTphoneuser
     * @param id
     * @param name
     */
    private void addTagToUI(Guser mTphoneuser, String id, String name) {
        // Same parse rule as addTagToShopUI, but it updates the Guser and saves it through
        // UserManager.
        if (id != null) {
            int fid = -1;
            try {
                fid = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (fid != -1) {
                List<Feature> tags = new ArrayList<Feature>();
                Feature tag = new Feature(name);
                tag.setFeatureID(fid);
                tag.setSelected(true);
                addLableIds(id);
                tags.add(tag);
                // The user is used here without a null check, so addTag must have been given a
                // non-null user.
                mTphoneuser.addFancyID(id, name);
                mTphoneuser.setLabel(mTphoneuser.getFancy(). toString());
                UserManager.getInstance().update(mActivity, mTphoneuser);
                mTagsAdapter.refresh(tags, true);
                mTagsLayout.setAdapter(mTagsAdapter);
                mTagsLayout.setVisibility(View.VISIBLE);
                mTagEditText.setText("");
            }
        }
    }

    /**
     * Returns the first non-null entry whose feature id equals item's, or null when either
     * argument is null or nothing matches.
     */
    public static Feature searchTagById(List<Feature> list, Feature item) {
        if (list != null && item != null) {
            for (Feature feature : list) {
                if (feature != null) {
                    int id = feature.getFeatureID();
                    if (id == item.getFeatureID()) {
                        return feature;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Name match is exact and case-sensitive through equals; entries with a null name never match.
     * Returns null when list or item is null.
     */
    public static Feature searchTagByName(List<Feature> list, Feature item) {
        if (list != null && item != null) {
            for (Feature feature : list) {
                if (feature != null) {
                    String name = feature.getFeatureName();
                    if (name != null && name.equals(item.getFeatureName())) {
                        return feature;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the id string from every tag in the adapter followed by labelId; with an empty
     * adapter the result is just labelId. The adapter's data list must be non-null here.
     */
    public void addShopLableIds(String labelId) {
        if (labelIdStringBuilder.length() > 0) {
            labelIdStringBuilder.delete(0, labelIdStringBuilder.length());
        }
        List<Feature> list = mTagsAdapter.getData();
        for (Feature i : list) {
            labelIdStringBuilder.append(i.getFeatureID());
            labelIdStringBuilder.append(",");
        }

        labelIdStringBuilder.append(labelId);

    }

    /**
     * Removes the tag at index from the adapter and from the shop entity, and rebuilds the id
     * string from the remaining tags; index must be a valid adapter position.
     */
    public void deleteShopLableIds(Guser mTphoneuser, int index){

        if (labelIdStringBuilder.length() > 0) {
            labelIdStringBuilder.delete(0, labelIdStringBuilder.length());
        }
        List<Feature> list = mTagsAdapter.getData();
        // Trace with ids [5,7,9]: index 1 gives "5," then "5,9"; index 2 gives "5,7," and the
        // trailing comma is removed at i == 2, giving "5,7"; a single tag at index 0 leaves the
        // string empty.
        for(int i = 0; i < list.size(); i++) {
            if (i == index) {
                if ((i == (list.size() - 1)) && ((list.size() - 1) > 0)) {
                    int position = labelIdStringBuilder.lastIndexOf(",");
                    labelIdStringBuilder.deleteCharAt(position);
                }

            } else {
                labelIdStringBuilder.append(list.get(i).getFeatureID());
                if (i != (list.size() - 1)) {
                    labelIdStringBuilder.append(",");
                }
            }
        }

        //删除对应的选项
        mTagsAdapter.remove(index);
        // The layout is re-bound to the adapter so the deleted tag disappears from view.
        mTagsAdapter.notifyDataSetChanged();
        mTagsLayout.setAdapter(mTagsAdapter);
        // Removes the entity's fancy entry at the same index, so the entity must keep its entries
        // in the adapter's order.
        if (mGsecondentity != null) {
            mGsecondentity.removeFancy(index);
            mGsecondentity.setLabel(mGsecondentity.getFancy(). toString());
            SecondEntityManager.getInstance().storeUser(mActivity, mGsecondentity);
        }

        // Hides the tag layout once the last tag is deleted.
        if (mTagsAdapter.getCount() == 0) {
            mTagsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rebuild as addShopLableIds, used by the user-tag path.
     */
    public void addLableIds(String labelId) {
        if (labelIdStringBuilder.length() > 0) {
            labelIdStringBuilder.delete(0, labelIdStringBuilder.length());
        }
        List<Feature> list = mTagsAdapter.getData();
        for (Feature i : list) {
            labelIdStringBuilder.append(i.getFeatureID());
            labelIdStringBuilder.append(",");
        }

        labelIdStringBuilder.append(labelId);

    }

    /**
     * User-tag counterpart of deleteShopLableIds: the id string is rebuilt the same way, and here
     * the passed Guser is the object updated and saved.
     */
    public void deleteLableIds(Guser mTphoneuser, int index){

        if (labelIdStringBuilder.length() > 0) {
            labelIdStringBuilder.delete(0, labelIdStringBuilder.length());
        }
        List<Feature> list = mTagsAdapter.getData();
        for(int i = 0; i < list.size(); i++) {
            if (i == index) {
                if ((i == (list.size() - 1)) && ((list.size() - 1) > 0)) {
                    int position = labelIdStringBuilder.lastIndexOf(",");
                    labelIdStringBuilder.deleteCharAt(position);
                }

            } else {
                labelIdStringBuilder.append(list.get(i).getFeatureID());
                if (i != (list.size() - 1)) {
                    labelIdStringBuilder.append(",");
                }
            }
        }

        //删除对应的选项
        mTagsAdapter.remove(index);
        mTagsAdapter.notifyDataSetChanged();
        mTagsLayout.setAdapter(mTagsAdapter);
        if (mTphoneuser != null) {
            mTphoneuser.removeFancy(index);
            mTphoneuser.setLabel(mTphoneuser.getFancy(). toString());
            UserManager.getInstance().update(mActivity, mTphoneuser);
        }

        if (mTagsAdapter.getCount() == 0) {
            mTagsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the id string as last rebuilt; empty until an add or delete has run on this helper.
     */
    public String getLabelIds(){

        return labelIdStringBuilder.toString();
    }

}
