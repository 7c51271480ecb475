/*
 * Spells out the tgoodstype table's columns and its CREATE TABLE statement, returned as is through
 * YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TgoodstypeTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "tgoodstype";
    // 商品类型ID
    public static final String GoodsTypeID = "GoodsTypeID";
    // 上级ID
    public static final String ParentID = "ParentID";
    // 名称
    public static final String GoodsTypeName = "GoodsTypeName";
    // 是否有子类
    public static final String HasChild = "HasChild";
    // 备注
    public static final String Remark = "Remark";
    // 排序
    public static final String SortOrderNo = "SortOrderNo";


    /**
     * SortOrderNo is INTEGER, so ORDER BY puts 2 before 10, where text would put "10" first.
     * HasChild is stored apart from ParentID, and the schema does not keep them consistent, so
     * adding or removing a child type has to update HasChild in the same step.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + GoodsTypeID + " INTEGER, "
            + ParentID + " INTEGER, "
            + GoodsTypeName + " TEXT, "
            + HasChild + " INTEGER, "
            + Remark + " TEXT, "
            + SortOrderNo + " INTEGER "
            + " ); ";


    @Override
    public String getTableName() {
        return TABLE_NAME;
    }


    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

}
