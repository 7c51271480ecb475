/*
 * Checks the database MyDatabase builds. The location tables must hold as many rows as citys.sql
 * in the assets inserts into each, with districts linked to their city and province. The industry
 * table must hold one row per entry of Sql.industry, including known top-level industries. The
 * second test sets an open database back to version 84 with extra rows and reopens it, expecting
 * version 85 and the same seeded contents with the extra rows gone.
 */
package com.welbeno.aileguang.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.welbeno.aileguang.ServerTestCase;
import com.welbeno.aileguang.dao.CityDao;
import com.welbeno.aileguang.dao.DistrictDao;
import com.welbeno.aileguang.dao.ProvinceDao;
import com.welbeno.aileguang.dao.TindustryDao;
import com.welbeno.aileguang.model.LocationBean;
import com.welbeno.aileguang.model.Tindustry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyDatabaseTest extends ServerTestCase {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Rows citys.sql inserts into a table. */
	private static int sqlRows(String table) throws Exception {
		// Counts lines that begin with INSERT INTO, the table name and a space; the space keeps
		// one table name from matching a longer name that starts with it, and the count assumes
		// one statement per line.
		BufferedReader in = new BufferedReader(new InputStreamReader(app().getAssets().open(CitysTable.SQL_FILE)));
		int n = 0;
		for (String line; (line = in.readLine()) != null; ) {
			n += line.startsWith("INSERT INTO " + table + " ") ? 1 : 0;
		}
		in.close();
		return n;
	}

	private static List<String> names(List<LocationBean> list) {
		List<String> out = new ArrayList<String>();
		for (LocationBean b : list) {
			out.add(b.getName());
		}
		return out;
	}

	/** The database the app opened holds citys.sql's places, linked, and every industry of Sql. */
	private static void assertSeeded(MyDatabase db) throws Exception {
		ProvinceDao provinces = new ProvinceDao(db.getOpenHelper());
		CityDao cities = new CityDao(db.getOpenHelper());
		DistrictDao districts = new DistrictDao(db.getOpenHelper());
		assertEquals(sqlRows(CitysTable.TABLE_NAME_PROVINCE), provinces.findAll().size());
		assertEquals(sqlRows(CitysTable.TABLE_NAME_CITY), cities.findAll().size());
		assertEquals(sqlRows(CitysTable.TABLE_NAME_DISTRICT), districts.findAll().size());
		// District 440106 yields its province, city and district in that order, so each name can
		// be checked together with the links between the tables.
		LocationBean[] place = districts.findLocationByDistrictId(440106, cities, provinces, null);
		assertEquals("[广东省, 广州市, 天河区]", "[" + place[0].getName() + ", " + place[1].getName() + ", " + place[2].getName() + "]");
		assertTrue(names(cities.findByProvinceId(place[0])).contains("深圳市"));
		assertTrue(names(districts.findByCityId(place[1])).contains("越秀区"));

		SQLiteDatabase sql = db.getDb(false);
		// One industry row is expected per entry of Sql.industry.
		assertEquals(Sql.getArray(Sql.industry).length, DatabaseUtils.queryNumEntries(sql, TindustryTable.TABLE_NAME));
		List<String> top = new ArrayList<String>();
		// ParentID -1 marks the top-level industries.
		for (Tindustry t : new TindustryDao(db.getOpenHelper()).findListByParentID(-1)) {
			top.add(t.getIndustryName());
		}
		assertTrue(top.toString(), top.contains("电子光电") && top.contains("纺织鞋服"));
	}

	@Test
	public void createsTablesCitiesAndIndustries() throws Exception {
		assertSeeded(MyDatabase.getInstance(app()));
	}

	@Test
	public void upgradeDropsTheTablesAndBuildsThemAgain() throws Exception {
		// the same file again (the JVM keeps the first test's instance, bound to that test's files)
		Context context = MyDatabase.getInstance(app()).getContext();
		// Reuses the context of the instance already built, so the same database file is changed.
		SQLiteDatabase old = MyDatabase.getInstance(context).getDb(true);
		// These rows are not part of the seed; if they survive the upgrade, the counts in
		// assertSeeded or the empty keyword check below fail.
		old.execSQL("INSERT INTO T_Province (_id, ProName) VALUES (990000, '旧省')");
		old.execSQL("INSERT INTO gkeywordsHis (Key, AddTime) VALUES ('旧', '2015-01-01 00:00:00')");
		// Version 84, one below the 85 expected after init, makes the reopened database go through
		// its upgrade.
		old.setVersion(84);
		// Closing the helper and clearing sInstance makes getInstance open the file afresh instead
		// of reusing the open connection.
		MyDatabase.getInstance(context).getOpenHelper().close();
		MyDatabase.sInstance = null;

		MyDatabase db = MyDatabase.getInstance(context);
		db.init();
		assertEquals(85, db.getDb(false).getVersion());
		assertSeeded(db);
		// The keyword history is empty after the upgrade, so its table was dropped and made again,
		// not just seeded anew.
		assertEquals(0, DatabaseUtils.queryNumEntries(db.getDb(false), "gkeywordsHis"));
	}
}
