/*
 * Searches users by name and shows the outcome in one of three panels, or opens a profile
 * directly. search checks the typed key, sends it to the server and drops the signed-in user from
 * the results. It then launches FriendsInfoActivity for a single match, or converts the matches
 * into Gfriend rows for the adapter. mseartype records which panel to show, and refUI applies it
 * by toggling the QR code entry, the result list and the empty-result view. Tapping a row opens
 * that user's profile, and the QR code entry starts the scanner.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.adapter.FriendsAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.FriendNode;
import com.welbeno.aileguang.model.Gfriend;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;
import java.util.List;

public class FriendsAddActivity extends BaseActivity implements TopBar.BackAware,
        View.OnClickListener {
    private MyTopBar mTopBar;
    private TextView mAgreement;
    private ListView lv_main;

    private FriendsAdapter mAdapter;
    private EditText searchkey;
    private LinearLayout search, qrcode, ll_list, ll_null;
    private Guser mTphoneuser;
    private TextView mVersionTextView;
    private Dialog mDialog = null;
    /**
     * Chooses the panel refUI shows: isInit keeps the QR code entry, isList the results and isNull
     * the no-result view.
     */
    private static enum SearType {
        isInit, isList, isNull;
    }
    /**
     * isInit is only the starting value and nothing here sets it again. Once a search sets isList
     * or isNull, the QR code entry stays hidden.
     */
    private SearType mseartype = SearType.isInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DialogKit.dismiss(mDialog);
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);

        lv_main = (ListView) findViewById(R.id.lv_addfriend_main);
        mAdapter = new FriendsAdapter(this);
        lv_main.setAdapter(mAdapter);
        lv_main.setOnItemClickListener(new itemclick());
        searchkey = (EditText) findViewById(R.id.searchkey);
        search = (LinearLayout) findViewById(R.id.search);
        search.setOnClickListener(this);
        qrcode = (LinearLayout) findViewById(R.id.qrcode);
        qrcode.setOnClickListener(this);
        ll_list = (LinearLayout) findViewById(R.id.ll_addfriend_list);
        ll_null = (LinearLayout) findViewById(R.id.ll_addfriend_null);
    }

    /**
     * Exactly one of the three panels is visible after each call. refUI is not called at creation,
     * so the first visibility comes from the layout.
     */
    private void refUI(){
        switch (mseartype) {
        case isInit:
            qrcode.setVisibility(View.VISIBLE);
            ll_list.setVisibility(View.GONE);
            ll_null.setVisibility(View.GONE);
            break;
        case isList:
            qrcode.setVisibility(View.GONE);
            ll_list.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);
            break;
        case isNull:
            qrcode.setVisibility(View.GONE);
            ll_list.setVisibility(View.GONE);
            ll_null.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }
    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.qrcode:
            new Intent(this, QRCodeScannerActivity.class);
            QRCodeScannerActivity.launch(this, 18);
            break;
        case R.id.search:
            search();
            break;
        default:
            break;
        }
    }

    private void search() {
        // Surrounding spaces are trimmed before every check, so "  abc " counts as three
        // characters.
        final String key = searchkey.getText().toString().trim();
        if (Validator.checkKey(this, key)) {
            if (Utils.containsEmoji(key)) {
                Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
            } else if (key.length() < 4 ) {
                Toast.makeText(this, R.string.searchfriend_lengtherror, Toast.LENGTH_LONG).show();
            } else {
                mTphoneuser = UserManager.getInstance()
                        .getUser(FriendsAddActivity.this);
    
                // With no stored user, the search is still sent, using an empty session key, and
                // no result is filtered out as the current user.
                String sessionkey = "";
                if(mTphoneuser != null) {
                    sessionkey = mTphoneuser.getSessionkey();
                }
                // startLoading is matched by stopLoading at the start of both the response
                // listener and the error listener.
                startLoading();
                ApiFactory.getApi(FriendsAddActivity.this).getFriendByLikeUserName(FriendsAddActivity.this, key,
                        sessionkey,
                        new Response.Listener<ApiResponse<FriendNode>>() {
                            @Override
                            public void onResponse(
                                    ApiResponse<FriendNode> response) {
                                stopLoading();
                                if (ApiRequest.handleResponse(FriendsAddActivity.this,
                                        response)) {
                                    List<FriendNode> ilist = response.getList();
    
                                    // An empty server result goes straight to the no-result panel
                                    // without touching the adapter, so rows from an earlier search
                                    // stay in the hidden list.
                                    if (ilist.isEmpty()) {
                                        mseartype = SearType.isNull;
                                    } else if (ilist.size() != 0) {
                                        // Drop the current user from the results
                                        for (int i = 0; i < ilist.size(); i++) {
                                            if (mTphoneuser != null
                                                    && ilist.get(i).getUserID() == mTphoneuser.getUserID()) {
                                                // At most one entry is removed and the loop stops at
                                                // once, so the index shift caused by remove never
                                                // skips an element.
                                                ilist.remove(i);
                                                break;
                                            }
                                        }
                                        // No remaining match shows the no-result panel. A single
                                        // one opens that user's profile directly, and mseartype
                                        // keeps its previous value. Two or more show the list panel.
                                        if (ilist.isEmpty()) {
                                            mseartype = SearType.isNull;
                                        } else if (ilist.size() == 1) {
                                            FriendsInfoActivity.launch(FriendsAddActivity.this, ilist.get(0).getUserID(), 0);
                                        }else {
                                            mseartype = SearType.isList;
                                        }
                                        // The adapter is refilled for every non-empty server
                                        // result, including when one match or none is left after
                                        // filtering.
                                        refreshfriendlist(ilist);
                                    } else {
                                        mseartype = SearType.isNull;
                                    }
                                    refUI();
    
                                } else {
                                    // A response that handleResponse rejects is shown as no
                                    // results, and the network error listener below does the same.
                                    mseartype = SearType.isNull;
                                    refUI();
                                }
                            }
                        }, new Response.ErrorListener() {
    
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopLoading();
                        mseartype = SearType.isNull;
                        refUI();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class itemclick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> listview, View view, int point,
                long arg3) {
            // This list has no header row, so the click position is used directly as the adapter
            // index, unlike in FriendsActivity. The rows are the Gfriend objects built by
            // refreshfriendlist.
            Gfriend ifriend = (Gfriend) mAdapter.getItem(point);
            if (ifriend != null) {
                FriendsInfoActivity.launch(FriendsAddActivity.this, ifriend.getUserID(), 0);
            }
        }
    }

    /**
     * Converts search hits into the Gfriend rows that FriendsAdapter displays. It copies the id,
     * the user name as nickname, and the photo URL.
     */
    private void refreshfriendlist(List<FriendNode> ilist) {
        List<Gfriend> glist = new ArrayList<Gfriend>();

        for (FriendNode fnode : ilist) {
            Gfriend gnode = new Gfriend();
            gnode.setUserID(fnode.getUserID());
            gnode.setNickName(fnode.getUserName());
            gnode.setProfilePhotoURL(fnode.getProfilePhotoURL());
            // An isEntity of 0 maps to user type 1, and any other value maps to 2; for example,
            // isEntity 1 gives type 2.
            if(fnode.getIsEntity() == 0) {
                gnode.setUserType(1);
            } else {
                gnode.setUserType(2);
            }
            glist.add(gnode);
        }
        mAdapter.refresh(glist, false);
    }
}
