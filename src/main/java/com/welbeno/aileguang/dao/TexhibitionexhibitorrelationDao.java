/*
 * Maps rows of the texhibitionexhibitorrelation table to Texhibitionexhibitorrelation objects and
 * back, for use by BaseDao. Reading goes through cursorToObject. It first has ensureIndex resolve
 * the column positions, which are cached once in static fields shared by every instance. Writing
 * goes through objectToValues, which builds the column/value pairs. Both directions use the same
 * nine data columns, but _id appears only on the read side.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Texhibitionexhibitorrelation;
import com.otech.yoda.dao.BaseDao;

public class TexhibitionexhibitorrelationDao extends BaseDao<Texhibitionexhibitorrelation> {

    public TexhibitionexhibitorrelationDao(SQLiteOpenHelper mOpenHelper) {
        // The second argument is the table name that BaseDao uses for its queries.
        super(mOpenHelper, "texhibitionexhibitorrelation");
    }

    @Override
    public Texhibitionexhibitorrelation cursorToObject(Cursor c) {
    	// This call must come before the reads below, because every cached index stays -1 until
    	// the first cursor has been examined.
    	ensureIndex(c);
        Texhibitionexhibitorrelation obj = new Texhibitionexhibitorrelation();
		obj.setExhibitionExhibitorRelationID(c
				.getInt(sExhibitionExhibitorRelationIDIndex));
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.setExhibitorID(c.getInt(sExhibitorIDIndex));
		obj.setExhibitionAreaID(c.getInt(sExhibitionAreaIDIndex));
		obj.setIsRecommend(c.getInt(sIsRecommendIndex));
		obj.setIsDisable(c.getInt(sIsDisableIndex));
		obj.setRecommendOrder(c.getInt(sRecommendOrderIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		// The row id is read here, but objectToValues never puts _id, so it never appears in
		// inserted or updated values.
		obj.set_id(c.getLong(sId));
        return obj;
    }

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sExhibitionExhibitorRelationIDIndex = -1;
	private static int sExhibitionIDIndex = -1;
	private static int sExhibitorIDIndex = -1;
	private static int sExhibitionAreaIDIndex = -1;
	private static int sIsRecommendIndex = -1;
	private static int sIsDisableIndex = -1;
	private static int sRecommendOrderIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sViewCountIndex = -1;
    /**
     * Resolves each column position once for the class, from the first cursor passed in, and
     * reuses it for every later cursor. Every cursor given to cursorToObject must therefore have
     * the same column layout. If a column is missing, getColumnIndexOrThrow throws and the flag
     * stays false, so the next call tries again. The method is static synchronized, so two threads
     * reading their first rows cannot interleave the lookups.
     */
    private static synchronized void ensureIndex(Cursor c) {
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitionExhibitorRelationIDIndex = c.getColumnIndexOrThrow("ExhibitionExhibitorRelationID");
			sExhibitionIDIndex = c.getColumnIndexOrThrow("ExhibitionID");
			sExhibitorIDIndex = c.getColumnIndexOrThrow("ExhibitorID");
			sExhibitionAreaIDIndex = c.getColumnIndexOrThrow("ExhibitionAreaID");
			sIsRecommendIndex = c.getColumnIndexOrThrow("IsRecommend");
			sIsDisableIndex = c.getColumnIndexOrThrow("IsDisable");
			sRecommendOrderIndex = c.getColumnIndexOrThrow("RecommendOrder");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			// The flag is set last, so a partly filled set of indices is never marked as ready.
			sHasIndex = true;
        }
	}
    
    /**
     * 传递对象的属性需要和表字段一样
     */
	@Override
	public ContentValues objectToValues(Texhibitionexhibitorrelation obj) {
		// Keys must match the table's column names exactly.
		ContentValues v = new ContentValues();
		v.put("ExhibitionExhibitorRelationID",obj.getExhibitionExhibitorRelationID());
		v.put("ExhibitionID",obj.getExhibitionID());
		v.put("ExhibitorID",obj.getExhibitorID());
		v.put("ExhibitionAreaID",obj.getExhibitionAreaID());
		v.put("IsRecommend",obj.getIsRecommend());
		v.put("IsDisable",obj.getIsDisable());
		v.put("RecommendOrder",obj.getRecommendOrder());
		v.put("AddTime",obj.getAddTime());
		v.put("ViewCount",obj.getViewCount());
		return v;
	}

}
