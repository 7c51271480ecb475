/*
 * Caches clothes details in GWardrobeDetailTable, partitioned by a pair of user ids that SetUser
 * stores on the instance. objectToValues stamps that pair onto every written row, and update and
 * loaddata filter by the same pair. SetUser therefore has to be called before them; otherwise both
 * ids are 0. Reading rows goes through ensureIndex, which caches column positions once for the
 * whole class.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.ClothesDetail;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GWardrobeDetailTableDao extends BaseDao<ClothesDetail> {

    private static boolean sHasIndex = false;
    private static int sId = -1;
    /**
     * Public column positions, filled on the first ensureIndex and -1 before it.
     */
    public static int sClothesPhotoID = -1;
    public static int sClothesName = -1;
    public static int sClothesPhotoName = -1;
    public static int sClothesPressName = -1;
    public static int sComment = -1;
    public static int sSeason = -1;
    public static int sStatus = -1;
    public static int sAddTime = -1;
    public static int sViewCount = -1;
    public static int sClothesPressID = -1;

    public static int sUserID = -1;
    public static int sViewUserID = -1;
    /**
     * Per-instance owner pair set by SetUser. Unlike the static indexes, these can differ between
     * DAO instances.
     */
    private int mUserID;
    private int mViewUserID;

    public GWardrobeDetailTableDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "GWardrobeDetailTable");
    }

    public void SetUser(int userid, int viewuserid) {
        mUserID = userid;
        mViewUserID = viewuserid;
    }


    private static synchronized void ensureIndex(Cursor c) {

        if (!sHasIndex) {
            // Positions come from the first cursor only and are reused for later cursors. A
            // missing column throws and leaves sHasIndex false, so the lookup is retried.
            sId = c.getColumnIndexOrThrow("_id");
            sClothesPhotoID = c.getColumnIndexOrThrow("ClothesPhotoID");
            sClothesName = c.getColumnIndexOrThrow("ClothesName");
            sClothesPhotoName = c.getColumnIndexOrThrow("ClothesPhotoName");
            sClothesPressName = c.getColumnIndexOrThrow("ClothesPressName");
            sComment = c.getColumnIndexOrThrow("Comment");
            sSeason = c.getColumnIndexOrThrow("Season");
            sStatus = c.getColumnIndexOrThrow("Status");
            sAddTime = c.getColumnIndexOrThrow("AddTime");
            sViewCount = c.getColumnIndexOrThrow("ViewCount");
            sClothesPressID = c.getColumnIndexOrThrow("ClothesPressID");
            sHasIndex = true;
        }
    }

    @Override
    public ClothesDetail cursorToObject(Cursor cursor) {
        ensureIndex(cursor);
        // UserID, ViewUserID and _id are not copied into the model; only the clothes columns are
        // read.
        ClothesDetail model = new ClothesDetail();

        model.setClothesPhotoID(cursor.getInt(sClothesPhotoID));
        model.setClothesName(cursor.getString(sClothesName));
        model.setClothesPhotoName(cursor.getString(sClothesPhotoName));
        model.setClothesPressName(cursor.getString(sClothesPressName));
        model.setComment(cursor.getString(sComment));
        model.setSeason(cursor.getInt(sSeason));
        model.setStatus(cursor.getInt(sStatus));
        model.setAddTime(cursor.getString(sAddTime));
        model.setViewCount(cursor.getInt(sViewCount));
        model.setClothesPressID(cursor.getInt(sClothesPressID));

        return model;
    }

    @Override
    public ContentValues objectToValues(ClothesDetail row) {

        ContentValues v = new ContentValues();

        v.put("ClothesPhotoID", row.getClothesPhotoID());
        v.put("ClothesName", row.getClothesName());
        v.put("ClothesPhotoName", row.getClothesPhotoName());
        v.put("ClothesPressName", row.getClothesPressName());
        v.put("Comment", row.getComment());
        v.put("Season", row.getSeason());
        v.put("Status", row.getStatus());
        v.put("AddTime", row.getAddTime());
        v.put("ViewCount", row.getViewCount());
        v.put("ClothesPressID", row.getClothesPressID());
        // The owner pair comes from this DAO, not from the row, so rows written after SetUser(5,
        // 9) all carry UserID 5 and ViewUserID 9.
        v.put("UserID", mUserID);
        v.put("ViewUserID", mViewUserID);


        return v;
    }

    /**
     * Replaces the current pair's rows: it first deletes everything for the pair, then inserts the
     * new list. With SetUser(5, 9) and a list of three items, the old 5/9 rows go and three new
     * rows tagged 5/9 come in. A null list only clears.
     */
    public void update(List<ClothesDetail> data) {
        deleteByFields("UserID=? AND ViewUserID = ?", new String[]{String.valueOf(mUserID), String.valueOf(mViewUserID)});
        if (data != null)
            insertAll(data);
    }

    public List<ClothesDetail> loaddata() {
        return findListByFields(null, "UserID=? AND ViewUserID = ?", new String[]{String.valueOf(mUserID), String.valueOf(mViewUserID)}, null);

    }

}
