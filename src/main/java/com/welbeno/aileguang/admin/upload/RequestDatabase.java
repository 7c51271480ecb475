/*
 * Persistence contract for upload objects: loading unfinished ones, updating, deleting and
 * changing a stored status, each call given a Context.
 */
package com.welbeno.aileguang.admin.upload;

import android.content.Context;

import java.util.List;

public interface RequestDatabase {
	List<UploadObject> findUnFinishRequest(Context context);
	boolean updateRequest(Context context, UploadObject request);
	boolean deleteRequest(Context context, UploadObject request);
	boolean updateRequestStatus(Context context, UploadObject request, int status);
}
