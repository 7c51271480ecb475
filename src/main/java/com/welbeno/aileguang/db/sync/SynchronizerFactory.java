/*
 * Maps a trace's table name to the synchronizer that refreshes that table, comparing names exactly
 * and case-sensitively.
 */
package com.welbeno.aileguang.db.sync;

import android.content.Context;

import com.welbeno.aileguang.model.TableTrace;

public class SynchronizerFactory {
    public static final String SYNCHRONIZER_TGOODSTYPE = "tGoodsType";
    public static final String SYNCHRONIZER_TINDUSTRY = "tIndustry";


    public static Synchronizer create(Context context, TableTrace tableTrace) {
        if (tableTrace != null) {
            String name = tableTrace.getTableName();

            if (SYNCHRONIZER_TGOODSTYPE.equals(name)) {
                return new GoodsTypeTableSynchronizer(context, tableTrace);
            }else if(SYNCHRONIZER_TINDUSTRY.equals(name)){//从服务器上取行业表
                return new TindustryTableSynchronizer(context, tableTrace);
            }
        }

        // Reached for a null trace or for any name other than the two constants, so callers must
        // check for null.
        return null;
    }
}
