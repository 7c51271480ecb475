/*
 * Replacement for com.otech.yoda.db.YodaDatabase of the in-house library (no registry serves it):
 * an SQLiteOpenHelper over the tables that the subclass registers in initTables.
 */
package com.otech.yoda.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class YodaDatabase {
	private final Context mContext;
	private final List<YodaTable> mTables = new ArrayList<YodaTable>();
	private final SQLiteOpenHelper mOpenHelper;

	public YodaDatabase(Context context, String name, int version) {
		mContext = context;
		initTables();
		mOpenHelper = new SQLiteOpenHelper(context, name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				onDatabaseCreate(db);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				onDatabaseUpgrade(db, oldVersion, newVersion);
			}

			// A lower version is handled as any other version change.
			@Override
			public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				onDatabaseUpgrade(db, oldVersion, newVersion);
			}
		};
	}

	/** Registers the tables with addTable; called once, from the constructor. */
	protected abstract void initTables();

	protected void addTable(YodaTable table) {
		mTables.add(table);
	}

	public Context getContext() {
		return mContext;
	}

	public SQLiteOpenHelper getOpenHelper() {
		return mOpenHelper;
	}

	/** Opens (and on the first call creates or upgrades) the database. */
	public SQLiteDatabase getDb(boolean writable) {
		return writable ? mOpenHelper.getWritableDatabase() : mOpenHelper.getReadableDatabase();
	}

	/** Creates every registered table, in the order registered. */
	protected void onDatabaseCreate(SQLiteDatabase db) {
		for (YodaTable table : mTables) {
			db.execSQL(table.getCreateTableSql());
		}
	}

	/** Cached data only: every registered table is dropped and the database created anew. */
	protected void onDatabaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (YodaTable table : mTables) {
			db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
		}
		onDatabaseCreate(db);
	}
}
