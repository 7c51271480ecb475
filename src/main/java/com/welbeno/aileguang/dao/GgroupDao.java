/*
 * Maps rows of the Ggroup table to Ggroup objects and back, and stores each group's Gcommodity
 * children alongside it. Children are linked by the group's GroupID value rather than by the row's
 * _id: insertAll copies GroupID onto each commodity, and findAll loads the commodities whose
 * GroupID matches. Bulk insert and bulk delete run in one transaction on getDb(true) and use the
 * commodity DAO given to init, so init must be called first.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.welbeno.aileguang.model.Gcommodity;
import com.welbeno.aileguang.model.Ggroup;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GgroupDao extends BaseDao<Ggroup> {

    /**
     * Column positions are cached statically for all instances; each is -1 until ensureIndex runs.
     */
    private static int sId = -1;

    private static int sGroupIDIndex = -1;
    private static int sGroupNameIndex = -1;
    private static int sIntroductionIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sIsTopIndex = -1;
    private static int sTopIDIndex = -1;
    private static int sCountCommIndex = -1;
    private static int sFirstEntityIDIndex = -1;
    private static int sLockStateIndex = -1;
    private static int sSecondEntityNameIndex = -1;
    private static int sSecondEntityIDIndex = -1;

    /**
     * Commodity DAO set by init; it is null until then, which makes insertAll and deleteAll roll
     * back and makes findAll throw.
     */
    private GcommodityDao mGcommodityDao;

    public void init(GcommodityDao dao) {
        mGcommodityDao = dao;
    }

    public GgroupDao(SQLiteOpenHelper helper) {
        super(helper, "Ggroup");
    }

    @Override
    public Ggroup cursorToObject(Cursor cursor) {
        // Positions come from the first cursor only, so later cursors must use the same column
        // order.
        ensureIndex(cursor);
        Ggroup ggroup = new Ggroup();
        ggroup.setGroupID(cursor.getInt(sGroupIDIndex));
        ggroup.setGroupName(cursor.getString(sGroupNameIndex));
        ggroup.setIntroduction(cursor.getString(sIntroductionIndex));
        ggroup.setPhotoUrl(cursor.getString(sPhotoURLIndex));
        ggroup.setIsTop(cursor.getInt(sIsTopIndex));
        ggroup.setTopID(cursor.getInt(sTopIDIndex));
        ggroup.setCountComm(cursor.getInt(sCountCommIndex));
        ggroup.setFirstEntityID(cursor.getInt(sFirstEntityIDIndex));
        ggroup.setLockState(cursor.getInt(sLockStateIndex));
        ggroup.setSecondEntityID(cursor.getInt(sSecondEntityIDIndex));
        ggroup.setSecondEntityName(cursor.getString(sSecondEntityNameIndex));
        ggroup.set_id(cursor.getLong(sId));
        return ggroup;
    }

    /**
     * Set last, so a failed column lookup leaves the cache to be retried by the next call.
     */
    private static boolean sHasIndex = false;

    private static synchronized void ensureIndex(Cursor cursor) {
        if (!sHasIndex) {
            sId = cursor.getColumnIndexOrThrow(BaseColumns._ID);
            sGroupIDIndex = cursor.getColumnIndexOrThrow("GroupID");
            sGroupNameIndex = cursor.getColumnIndexOrThrow("GroupName");
            sIntroductionIndex = cursor.getColumnIndexOrThrow("Introduction");
            sPhotoURLIndex = cursor.getColumnIndexOrThrow("PhotoURL");
            sIsTopIndex = cursor.getColumnIndexOrThrow("IsTop");
            sTopIDIndex = cursor.getColumnIndexOrThrow("TopID");
            sCountCommIndex = cursor.getColumnIndexOrThrow("CountComm");
            sFirstEntityIDIndex = cursor.getColumnIndexOrThrow("FirstEntityID");
            sLockStateIndex = cursor.getColumnIndexOrThrow("LockState");
            sSecondEntityIDIndex = cursor.getColumnIndexOrThrow("SecondEntityID");
            sSecondEntityNameIndex = cursor.getColumnIndexOrThrow("SecondEntityName");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(Ggroup object) {
        ContentValues values = new ContentValues();
        values.put("GroupID", object.getGroupID());
        values.put("GroupName", object.getGroupName());
        values.put("Introduction", object.getIntroduction());
        values.put("PhotoURL", object.getPhotoUrl());
        values.put("IsTop", object.getIsTop());
        values.put("TopID", object.getTopID());
        values.put("CountComm", object.getCountComm());
        values.put("FirstEntityID", object.getFirstEntityID());
        values.put("LockState", object.getLockState());
        values.put("SecondEntityID", object.getSecondEntityID());
        values.put("SecondEntityName", object.getSecondEntityName());
        return values;
    }

    @Override
    public void insertAll(List<Ggroup> all) {
        // Groups and their commodities are written in one transaction. An Exception is printed,
        // and the transaction is rolled back when it ends unmarked. An Error is not caught, so it
        // propagates after the finally block ends the transaction.
        SQLiteDatabase db = getDb(true);
        db.beginTransaction();
        try {
            for (Ggroup group : all) {
                // The insert result is not used, because children are tied by GroupID; for
                // example, a group with GroupID 7 gives each of its commodities GroupID 7.
                super.insert(group);
                // A null commodity list throws inside the try and rolls back the whole batch.
                List<Gcommodity> commodityList = group.getCommodityList();
                for (Gcommodity gcommodity : commodityList) {
                    gcommodity.setGroupID(group.getGroupID());
                    mGcommodityDao.insert(gcommodity);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        SQLiteDatabase db = getDb(true);
        db.beginTransaction();
        try {
            // Groups are deleted before commodities; a failure in either step rolls back both, and
            // the method returns -1.
            int deleteAll = super.deleteAll();
            mGcommodityDao.deleteAll();
            db.setTransactionSuccessful();
            return deleteAll;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return -1;
    }

    @Override
    public List<Ggroup> findAll() {
        // This issues one commodity query per group. Two groups sharing a GroupID would each
        // receive the same commodities.
        List<Ggroup> list = super.findAll();
        for (Ggroup group : list) {
            List<Gcommodity> l = mGcommodityDao.findListByFields(
                    null,
                    "GroupID=?",
                    new String[] {
                        String.valueOf(group.getGroupID())
                    },
                    null);
            group.setCommodityList(l);
        }
        return list;
    }
}
