/*
 * Saves upload-state changes for queued upload objects, sending each one to one of two DAOs chosen
 * by its concrete model type. Both DAOs are created lazily by ensumeDao, which each interface
 * method calls first with the context it is given, so the no-argument constructor still works.
 * updateRequestStatus writes the new status into the object and stores it only when a row with the
 * same id already exists, while updateRequest stores it without that check. Objects of any other
 * type are ignored, and the update and delete methods return true in every case.
 */
package com.welbeno.aileguang.admin.upload.impl;

import android.content.Context;

import com.welbeno.aileguang.admin.upload.RequestDatabase;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinformationMyDao;
import com.welbeno.aileguang.dao.GthirdentityMyDao;
import com.welbeno.aileguang.model.GinformationMy;
import com.welbeno.aileguang.model.GthirdentityMy;

import java.util.List;

public class DefaultRequestDatabase implements RequestDatabase  {
	private final static boolean DEBUG = true;
	private final static String TAG = "UploadQueue";
	
	/**
	 * Stays null until a Context reaches ensumeDao, which creates it through DaoFactory.
	 */
	private GthirdentityMyDao mGthirdentityMyDao;
	private GinformationMyDao  mGinformationMyDao;
	
	public DefaultRequestDatabase() {
	}
	
	public DefaultRequestDatabase(Context erontext) {
		ensumeDao(erontext);
	}
	
	/**
	 * Each DAO is created only while its field is null, so later calls reuse the first instances
	 * whatever context they pass.
	 */
	public void ensumeDao(Context context) {
		if (mGthirdentityMyDao == null) {
			mGthirdentityMyDao = DaoFactory.create(context, GthirdentityMyDao.class);
		}
		if(mGinformationMyDao == null){
			mGinformationMyDao = DaoFactory.create(context, GinformationMyDao.class);
		}
	}

	@Override
	public List<UploadObject> findUnFinishRequest(Context context) {
		ensumeDao(context);
		
		return null;
	}

	@Override
	public boolean updateRequestStatus(Context context, UploadObject request,
			int status) {
		ensumeDao(context);
		
		if (request != null && request instanceof GthirdentityMy) {
			GthirdentityMy wrapper = (GthirdentityMy)request;
			// The status is set on the object before the lookup, so the caller's object carries
			// the new status even when no stored row matches.
			wrapper.setUploadState(status);
			
			// Finding the row by get_id guards the write: an object that was never stored is not
			// inserted here.
			GthirdentityMy localServerDataItem = (GthirdentityMy)mGthirdentityMyDao.findById(request.get_id());
			if (localServerDataItem != null) {
				mGthirdentityMyDao.update(request.get_id(), mGthirdentityMyDao.objectToValues(wrapper));
			}
		} else if (request != null && request instanceof GinformationMy) {
			GinformationMy wrapper = (GinformationMy)request;
			wrapper.setUploadState(status);
			
			GinformationMy activity = (GinformationMy)mGinformationMyDao.findById(request.get_id());
			if (activity != null) {
				mGinformationMyDao.update(request.get_id(), mGinformationMyDao.objectToValues(wrapper));
			}
		}
		
		return true;
	}

	@Override
	public boolean updateRequest(Context context, UploadObject request) {
		ensumeDao(context);
		
		// Unlike updateRequestStatus, this writes by id without first checking that the row
		// exists.
		if (request != null && request instanceof GthirdentityMy) {
			mGthirdentityMyDao.update(request.get_id(), mGthirdentityMyDao.objectToValues((GthirdentityMy)request));
		} else if (request != null && request instanceof GinformationMy) {
			mGinformationMyDao.update(request.get_id(), mGinformationMyDao.objectToValues((GinformationMy)request));
		}
		
		
		return true;
	}

	@Override
	public boolean deleteRequest(Context context, UploadObject request) {
		ensumeDao(context);
		
		return true;
	}

}
