/*
 * Lays out the tgoods table as column-name constants and a CREATE TABLE statement concatenated
 * from them in a fixed order. Next to goods fields it repeats ExhibitorID, ExhibitorName, Contact,
 * ContactCellPhone, IndustryID and ExhibitionID under the same strings TexhibitorTable uses.
 * getTableName and getCreateTableSql meet YodaTable by returning the two constants.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TgoodsTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "tgoods";
    // 商品ID
    public static final String GoodsID = "GoodsID";
    // 展商ID
    public static final String ExhibitorID = "ExhibitorID";
    // 商品名称
    public static final String GoodsName = "GoodsName";
    // 商品介绍
    public static final String Introduction = "Introduction";
    // 添加时间
    public static final String AddTime = "AddTime";
    // 是否推荐
    public static final String IsRecommend = "IsRecommend";
    // 商品图片URL
    public static final String GoodsPhotoURL = "GoodsPhotoURL";
    // 默认产品照片URL
    public static final String GoodsDefaultPhotoURL = "GoodsDefaultPhotoURL";
    // 默认产品照片宽度
    public static final String GoodsDefaultPhotoWidth = "GoodsDefaultPhotoWidth";
    // 默认产品照片高度
    public static final String GoodsDefaultPhotoHeight = "GoodsDefaultPhotoHeight";
    // 查看数量
    public static final String ViewCount = "ViewCount";
    // 被收藏数量
    public static final String BeFavoritedCount = "BeFavoritedCount";
    // 发布用户ID
    public static final String PublishUserID = "PublishUserID";
    // 验证码
    public static final String VerifyCode = "VerifyCode";
    // 是否删除(0：非删除 1：删除)
    public static final String IsDelete = "IsDelete";
    // 行业ID
    public static final String IndustryID = "IndustryID";
    // 公司名称
    public static final String ExhibitorName = "ExhibitorName";
    // 联系人姓名
    public static final String Contact = "Contact";
    // 联系人电话
    public static final String ContactCellPhone = "ContactCellPhone";
    // 展会ID
    public static final String ExhibitionID = "ExhibitionID";
    /**
     * Same "_Tag" column name as in TexhibitorTable, placed last in the statement below.
     */
    public static final String _TAG = "_Tag";


    /**
     * The order here fixes the column indexes of a SELECT * cursor: _id is index 0 and GoodsID
     * index 1, so inserting a column in the middle shifts every later index. A query reading
     * tgoods together with texhibitor must prefix shared names such as ExhibitorID with the table
     * name, or SQLite rejects them as ambiguous. GoodsDefaultPhotoWidth and
     * GoodsDefaultPhotoHeight are INTEGER, so they sort numerically.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + GoodsID + " INTEGER, "
            + ExhibitorID + " INTEGER, "
            + GoodsName + " TEXT, "
            + Introduction + " TEXT, "
            + AddTime + " TEXT, "
            + IsRecommend + " INTEGER, "
            + GoodsPhotoURL + " TEXT, "
            + GoodsDefaultPhotoURL + " TEXT, "
            + GoodsDefaultPhotoWidth + " INTEGER, "
            + GoodsDefaultPhotoHeight + " INTEGER, "
            + ViewCount + " INTEGER, "
            + BeFavoritedCount + " INTEGER, "
            + PublishUserID + " INTEGER, "
            + VerifyCode + " TEXT, "
            + IsDelete + " INTEGER, "
            + IndustryID + " INTEGER, "
            + ExhibitorName + " TEXT, "
            + Contact + " TEXT, "
            + ContactCellPhone + " TEXT, "
            + ExhibitionID + " INTEGER, "
            + _TAG + " TEXT "
            + " ); ";


    /**
     * Returns "tgoods", the same constant used at the head of CREATE_TABLE_SQL.
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }


    /**
     * Returns the fixed statement; nothing is computed per call.
     */
    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

}
