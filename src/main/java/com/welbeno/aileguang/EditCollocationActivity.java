/*
 * Creates a new clothing collocation or edits an existing one, depending on whether the passed
 * model already has an id. onCreate reads the serializable "model" extra, picks the add or edit
 * state, and initview sets the title, the name field and a grid of the model's detail items.
 * Tapping the grid's add-image item finishes at once with RESULT_ADD and the typed name.
 * Confirming checks the name and runs uploadTask, which sends the model's files in the background
 * and, on a zero response code, returns the updated model with RESULT_OK.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.welbeno.aileguang.adapter.CollocatinEditGridAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.CollocationInfo;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.WardrobeCollocationModel;
import com.welbeno.aileguang.ui.MyTopBar;

import java.io.File;
import java.util.List;

public class EditCollocationActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Result code sent when the add-image tile is tapped; the trimmed name goes with it under
     * "collocationname".
     */
    public static final int RESULT_ADD = 10;
    private MyTopBar mtopbar;
    private EditText edt_name;
    private GridView gd_main;
    private CollocationInfo curmodel;
    private Guser muser;
    private CollocatinEditGridAdapter mAdatper;
    /**
     * Fixed once in onCreate: an id of 0 means add, any other id means edit; it selects both the
     * title and the API call.
     */
    private CollocationState mState;
    private enum CollocationState{
    	isAdd,isEdit
    }
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editcollocation);
		UserManager usermanager=UserManager.getInstance();
        muser=usermanager.getUser(this);
        // The launching intent must carry a CollocationInfo under "model"; its detail list feeds
        // the grid and its files are uploaded on submit.
        curmodel=(CollocationInfo) getIntent().getExtras().getSerializable("model");
        if(curmodel.getClothesCollocationID()==0)
        	mState=CollocationState.isAdd;
        else
        	mState=CollocationState.isEdit;
        initview();
	}

	private void initview() {
		mtopbar=new MyTopBar(this);
	    if(mState==CollocationState.isAdd)
	    	mtopbar.setTitleText(this.getString(R.string.collocation_title_add));
	    else
	    	mtopbar.setTitleText(this.getString(R.string.collocation_title_edit));
		mtopbar.getLeftView().setVisibility(View.VISIBLE);
		mtopbar.getLeftView().setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				EditCollocationActivity.this.finish();
			}});
		mtopbar.setupRightView(this.getString(R.string.dialog_ok),new View.OnClickListener(){
            @Override
			public void onClick(View v) {
				EditCollocationActivity.this.submit();
			}});
		edt_name=(EditText)findViewById(R.id.edt_collocation_edt_name);
		// setMaxEms limits the field's width in ems; it does not cap how many characters can be
		// typed.
		edt_name.setMaxEms(30);
		edt_name.setText(curmodel.getClothesCollocationName());
		gd_main=(GridView)findViewById(R.id.gd_collocation_edit_main);
		mAdatper=new CollocatinEditGridAdapter(this,curmodel.getDetaillist());
		gd_main.setAdapter(mAdatper);
		gd_main.setOnItemClickListener(this);
	}

	private void submit()
	{
		// The trimmed name must be non-empty and pass isLetterNumberChinese; either failure shows
		// a toast and nothing is sent.
		if(edt_name.getText().toString().trim().equals(""))
		{
			Toast.makeText(this, this.getString(R.string.collocationedit_null), Toast.LENGTH_SHORT).show();
			return;
		}
		if(!Validator.isLetterNumberChinese(edt_name.getText().toString().trim()))
		{
			Toast.makeText(this,this.getString(R.string.collocation_nameerror),Toast.LENGTH_SHORT).show();
			return;
		}
		// Started with no arguments; the files to upload are taken from the model inside
		// doInBackground.
		new uploadTask().execute();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// This local shadows the curmodel field; only the add-image item reacts, and taps on other
		// items do nothing.
		WardrobeCollocationModel curmodel=(WardrobeCollocationModel) mAdatper.getItem(position);
		if(curmodel.isAddimg())
		{
			Intent intent=new Intent();
			intent.putExtra("collocationname", edt_name.getText().toString().trim());
			EditCollocationActivity.this.setResult(RESULT_ADD,intent);
			EditCollocationActivity.this.finish();
		}
	}
	
	private class uploadTask extends AsyncTask<File, Integer, ApiResponse<CollocationInfo>>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			EditCollocationActivity.this.startLoading();
		}
        @Override
		protected ApiResponse<CollocationInfo> doInBackground(File... files) {
        	ApiResponse<CollocationInfo> mresponse=null;
        	try
        	{
        		List<File> flist=curmodel.GetFiles();
        		curmodel.ListTostrclothesphoto();
        		// The model's name is set before the request, so the model handed back on success
        		// carries the name that was sent.
        		curmodel.setClothesCollocationName(edt_name.getText().toString().trim());
        		// Add sends the name, photo string and files; update also sends the existing
        		// collocation id and the collocation photo id.
        		if(mState==CollocationState.isAdd)
        		mresponse=ApiFactory.getApi(EditCollocationActivity.this).AddCollocation(EditCollocationActivity.this, String.valueOf(muser.getUserID()),muser.getSessionkey(), edt_name.getText().toString().trim(),curmodel.getStrclothesphoto(),flist);
        		else
        		mresponse=ApiFactory.getApi(EditCollocationActivity.this).UdateCollocation(EditCollocationActivity.this, String.valueOf(muser.getUserID()),muser.getSessionkey(), curmodel.getClothesCollocationID(),edt_name.getText().toString().trim(),curmodel.getStrclothesphoto(),curmodel.getCollocationphotoid(),flist);
        	}catch(Exception ex){
        	} 
			return mresponse;
        }
        @Override
		protected void onPostExecute(ApiResponse<CollocationInfo> result) {
			super.onPostExecute(result);
			EditCollocationActivity.this.stopLoading();
			// Success needs a non-null response with code 0; the id from the server object is
			// copied into the model, so a newly added collocation goes back with its assigned id.
			if(result!=null&&result.getCode()==0)
			{
				Toast.makeText(EditCollocationActivity.this, EditCollocationActivity.this.getString(R.string.submit_ok), Toast.LENGTH_SHORT).show();
				 curmodel.setClothesCollocationID(result.getObject().getClothesCollocationID());
				 Intent intent=new Intent();
				 Bundle bundle=new Bundle();
				 bundle.putSerializable("model", curmodel);
				 intent.putExtras(bundle);
				 EditCollocationActivity.this.setResult(Activity.RESULT_OK,intent);
		         EditCollocationActivity.this.finish();
			}
			else
				Toast.makeText(EditCollocationActivity.this, EditCollocationActivity.this.getString(R.string.imagesave_failed), Toast.LENGTH_SHORT).show();
		}
		
	}

}
