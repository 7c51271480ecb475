/*
 * Pulls the server's per-table version stamps and refreshes each local table whose stored stamp is
 * older. sync asks the ApiClient for every TableTrace, and the response listener hands each
 * non-null trace to a SyncItemWorker on the shared thread pool. Each worker compares the server
 * stamp with the local trace row. If the local row is missing or lower, it passes the updated
 * trace to the table's own Synchronizer from SynchronizerFactory. Otherwise it only refreshes the
 * local row's change time.
 */
package com.welbeno.aileguang.db.sync;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiClient;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.dao.TableTraceDao;
import com.welbeno.aileguang.db.MyDatabase;
import com.welbeno.aileguang.model.TableTrace;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 此类负责同步服务器端的数据库更新到本地手机的数据库中
 */

public class DBSynchronizer implements Synchronizer {
    private static final String TAG = "DBSync";
    private static final boolean DEBUG = true;

    private static final int MAXIMUM_POOL_SIZE = 3; // 最大线程数

    // 线程池
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(MAXIMUM_POOL_SIZE);

    private boolean mSynchronizing = false;

    private TableTraceDao mDao;
    private ApiClient mApi;

    private static DBSynchronizer sInstance;

    /**
     * 回调接口
     */
    public interface SynchronizerListener { // 同步监听者
        void onSuccess();
    }

    /**
     * Lazily creates the single instance on the first call; later calls return it and ignore their
     * context.
     */
    public static DBSynchronizer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DBSynchronizer(context);
        }

        return sInstance;
    }

    private DBSynchronizer(Context context) {
        MyDatabase db = MyDatabase.getInstance(context);
        mDao = new TableTraceDao(db.getOpenHelper());
        mApi = ApiClient.getInstance(context);
    }

    @Override
    public void sync(final Context context) {
        if (DEBUG)
            Log.d(TAG, "开始同步本地数据库, 请求服务器表跟踪信息...");

        // The error listener is null, so only a response with status true and a non-null list
        // starts any worker.
        mApi.getAllTableTrace(context, new Response.Listener<ApiResponse<TableTrace>>() {
            @Override
            public void onResponse(ApiResponse<TableTrace> resp) {
                if (resp != null && resp.isStatus()) {
                    List<TableTrace> list = resp.getList();

                    if (list != null) {
                        // One worker per table, so tables sync independently and a failure in one
                        // does not stop the others.
                        for (TableTrace tableTrace : list) { // 遍历所有需要同步的表
                            if (tableTrace != null) {
                                // 每个子线程跟服务器建立一个HTTP连接, 进行请求
                                THREAD_POOL_EXECUTOR.execute(new SyncItemWorker(context, mDao, tableTrace));
                            }
                        }
                    }
                }
            }
        }, null);
    }

    private static class SyncItemWorker implements Runnable {
        private Context mContext;
        private TableTraceDao mDao;
        private TableTrace mTableTrace;

        public SyncItemWorker(Context context, TableTraceDao dao, TableTrace tableTrace) {
            mContext = context;
            mDao = dao;
            mTableTrace = tableTrace;
        }

        @Override
        public void run() {
            try {
                syncItem(mContext, mDao, mTableTrace);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Example: local stamp 5 and server stamp 7 take the first branch and run the table's
     * synchronizer with stamp 7. Local 7 against server 7, or a local stamp above the server's,
     * takes the else branch.
     */
    private static void syncItem(Context context, TableTraceDao dao, TableTrace tableTrace) {
        String tableName = tableTrace.getTableName();
        TableTrace localTableTraceItem = dao.findTraceByTableName(tableName); // 找到本地数据库

        if (localTableTraceItem == null || localTableTraceItem.getStampID() < tableTrace.getStampID()) { // 如果本地数据库版本过低
            if (DEBUG) Log.d(TAG, "发现需要同步的数据库: " + localTableTraceItem + " <- " + tableTrace);

            if (localTableTraceItem == null) { // 本地没数据库就新建一个
                localTableTraceItem = new TableTrace();
                localTableTraceItem.setTableName(tableTrace.getTableName());
            }

            // The new stamp is only set on this object here. It reaches the database when the
            // table synchronizer's onSyncSuccess saves it, so a table whose download fails keeps
            // its old stamp and is tried again on the next sync.
            localTableTraceItem.setStampID(tableTrace.getStampID());
            // Change time is stored as epoch milliseconds in text form.
            localTableTraceItem.setLastChangeTime("" + System.currentTimeMillis());

            Synchronizer localSynchronizer = SynchronizerFactory.create(context, localTableTraceItem); // 根据数据库名字创建响应的Synchronizer
            // Null for table names with no synchronizer. The trace is then never saved, so that
            // table is found out of date again on every sync.
            if (localSynchronizer != null) {
                if (DEBUG) Log.d(TAG, "开始同步本地数据库: " + localTableTraceItem);

                localSynchronizer.sync(context); // 调用个性化的synchronizer来进行同步

                if (DEBUG) Log.d(TAG, "---------- sync end ----------");
            }
        } else { // 如果本地数据库版本是最新的
            localTableTraceItem.setLastChangeTime("" + System.currentTimeMillis());
            dao.updateByTableName(localTableTraceItem);

            if (DEBUG) Log.d(TAG, "本地数据库版本为最新: " + localTableTraceItem);
        }
    }

    public boolean isSynchronizing() {
        return mSynchronizing;
    }
}
