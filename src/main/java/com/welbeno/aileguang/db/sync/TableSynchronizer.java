/*
 * Base for per-table synchronizers. It gets the shared database and API client, and keeps the
 * trace that a subclass persists through onSyncSuccess once its table data is stored.
 */
package com.welbeno.aileguang.db.sync;

import android.content.Context;

import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.dao.TableTraceDao;
import com.welbeno.aileguang.db.MyDatabase;
import com.welbeno.aileguang.model.TableTrace;

public abstract class TableSynchronizer implements Synchronizer {
    protected MyDatabase mDb;
    protected Api mApi;
    protected TableTraceDao mTableTraceDao;
    protected TableTrace mTableTrace;

    public TableSynchronizer(Context context, TableTrace tableTrace) {
        mDb = MyDatabase.getInstance(context);
        mApi = ApiFactory.getApi(context);
        mTableTraceDao = new TableTraceDao(mDb.getOpenHelper());
        mTableTrace = tableTrace;
    }

    /**
     * Saves the trace with its new stamp, so the next sync treats this table as current and skips
     * its download.
     */
    public void onSyncSuccess() {
        mTableTraceDao.insertOrUpdate(mTableTrace);
    }
}
