/*
 * Builds the province, city and district tables by running SQL read from the citys.sql asset, and
 * drops them again; the asset must hold exactly one complete statement per line, because each line
 * goes to execSQL on its own.
 */
package com.welbeno.aileguang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 城市表
 * */
public class CitysTable {
	
	public static final String SQL_FILE = "citys.sql";
	
	public static final String TABLE_NAME_PROVINCE = "T_Province";
	public static final String TABLE_NAME_CITY = "T_City";
	public static final String TABLE_NAME_DISTRICT = "T_District";
	
	public static void createTables(Context context ,SQLiteDatabase db){
		System.currentTimeMillis();
		BufferedReader reader = null;
		try {
			InputStream is = context.getAssets().open(SQL_FILE);
			reader = new BufferedReader(new InputStreamReader(is));
			String sql = "";
			// An IOException is printed and swallowed, so statements that already ran stay
			// applied; SQL errors from execSQL are unchecked and escape this method.
			while (reader.ready()) {
				sql = reader.readLine();
				db.execSQL(sql);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * IF EXISTS turns each drop into a no-op when that table is absent, so this can run before
	 * createTables.
	 */
	public static void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_CITY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_DISTRICT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PROVINCE);
	}

}
