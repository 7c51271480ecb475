/*
 * Replaces the local industry table with the server's full list. It acts only when the response
 * has status true and a non-null list. It then clears every row, inserts the received rows and
 * saves the table's new stamp through onSyncSuccess. Any other response leaves the table and its
 * stamp as they were.
 */
package com.welbeno.aileguang.db.sync;

import android.content.Context;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.dao.TindustryDao;
import com.welbeno.aileguang.model.TableTrace;
import com.welbeno.aileguang.model.Tindustry;

//行业表
public class TindustryTableSynchronizer extends TableSynchronizer {
    private TindustryDao mDao;

    public TindustryTableSynchronizer(Context context, TableTrace tableTrace) {
        super(context, tableTrace);

        mDao = new TindustryDao(mDb.getOpenHelper());
    }

    @Override
    public void sync(Context context) {
        mApi.getIndustry(context, new Response.Listener<ApiResponse<Tindustry>>() {
            @Override
            public void onResponse(ApiResponse<Tindustry> resp) {
                if (resp != null && resp.isStatus() && resp.getList() != null) {
                    mDao.deleteAll();
                    mDao.insertAll(resp.getList());

                    onSyncSuccess();
                }
            }
        }, null);
    }
}
