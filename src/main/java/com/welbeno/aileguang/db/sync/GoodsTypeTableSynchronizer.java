/*
 * Replaces the local goods-type table with the server's full list. It acts only when the response
 * has status true and a non-null list. It then deletes every row, inserts the received ones and
 * records the new table stamp through onSyncSuccess. Any other response leaves both the table and
 * its stamp unchanged.
 */
package com.welbeno.aileguang.db.sync;

import android.content.Context;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.dao.TgoodstypeDao;
import com.welbeno.aileguang.model.TableTrace;
import com.welbeno.aileguang.model.Tgoodstype;

//商品分类里面的大类
public class GoodsTypeTableSynchronizer extends TableSynchronizer {
    private TgoodstypeDao mDao;

    public GoodsTypeTableSynchronizer(Context context, TableTrace tableTrace) {
        super(context, tableTrace);

        mDao = new TgoodstypeDao(mDb.getOpenHelper());
    }

    @Override
    public void sync(Context context) {
        mApi.getAllGoodsType(context, new Response.Listener<ApiResponse<Tgoodstype>>() {
            @Override
            public void onResponse(ApiResponse<Tgoodstype> resp) {
                if (resp != null && resp.isStatus() && resp.getList() != null) {
                    mDao.deleteAll();
                    mDao.insertAll(resp.getList());

                    onSyncSuccess();
                }
            }
        }, null);
    }
}
