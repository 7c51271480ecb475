/*
 * Owns the app's SQLite file data.db as a single shared instance built on YodaDatabase.
 * getInstance creates it on first use, and initTables registers each table definition object
 * through addTable. The create hook builds the CitysTable tables before the base class's handling
 * and calls Sql.initIndustry after it. The upgrade hook drops the CitysTable tables before
 * delegating to the base class.
 */
package com.welbeno.aileguang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.otech.yoda.db.YodaDatabase;

public class MyDatabase extends YodaDatabase {
	public static final String _OWNER_ID = "_owner_id";
	public static final String _TAG = "_tag";

	/**
	 * This is the schema version passed, together with the file name, to the YodaDatabase
	 * constructor.
	 */
	private static final int DB_VERSION = 85;
	private static final String DB_NAME = "data.db";
	public static MyDatabase sInstance;

	/**
	 * Creates the instance lazily on the first call. Because the method is synchronized, two
	 * threads calling at the same time cannot each construct one. Only the first caller's context
	 * reaches the constructor, and later contexts are ignored.
	 */
	public static synchronized MyDatabase getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new MyDatabase(context);
		}
		return sInstance;
	}

	/**
	 * The constructor is private, so code outside this class must go through getInstance to obtain
	 * the database.
	 */
	private MyDatabase(Context context) {
		super(context, DB_NAME, DB_VERSION);
	}

	// 检查并创建数据库
	public void init() {
		getDb(true);
	}

	@Override
	protected void initTables() {
		addTable(new TableTraceTable());
		addTable(new TindustryTable());
		addTable(new GnewsTable());
		addTable(new TgoodstypeTable());
		addTable(new TexhibitionareaTable());
		addTable(new TexhibitorTable());
		addTable(new TexhibitionTable());
		addTable(new TgoodsTable());
		addTable(new TmyViewTable());
		addTable(new GfriendTable());
		addTable(new GmessageTable());
		addTable(new GmyViewTable());
		addTable(new GsystemmessageTable());
		addTable(new GinteractionTable());
		addTable(new GinteractiontypeTable());
		addTable(new GinteractiondiscussTable());
		addTable(new GthirdentityTable());
		addTable(new GthirdentitydiscussTable());
		addTable(new GkeywordsHisTable());
		addTable(new GsearchkeywordsTable());
		addTable(new GmixEntityTable());
		addTable(new GsecondentityTable());
		addTable(new GinformationTable());
		addTable(new GinformationTypeTable());
		addTable(new GinformationDetailTable());
		addTable(new GdynamicTable());
		addTable(new GmyDynamicTable());
		addTable(new GuserTable());
		addTable(new GfavoriteTable());
		addTable(new GrecentCityTable());
		addTable(new GassortmentTable());
		addTable(new GusersCountTable());
		addTable(new GthirdentityMyTable());
		addTable(new GinformationMyTable());
		addTable(new GshopentityTable());
		addTable(new GfirstentityTable());
		addTable(new GadvertTable());
		addTable(new GnewPublisTable());
		addTable(new GnewPubEntityTable());
		addTable(new GnewPubInfoTable());
		addTable(new GinforTable());
		addTable(new GrecommendEntityTable());
		addTable(new GlabelOfDetailTable());

		addTable(new GsecondentityfavoriteTable());

		addTable(new GthirdEntityOfSecondEntityFavoriteTable());
		addTable(new MyCenterInfoTable());
		addTable(new AdvertisementTable());
		addTable(new GfirstentityPiazzaTable());
		addTable(new GpartthirdentityTable());
		addTable(new GkeySearchTable());

		addTable(new GebagDetailTable());
		addTable(new GebagGoodsTable());
		addTable(new GgroupTable());
		addTable(new GcommodityTable());
		addTable(new GalbumTable());
		addTable(new GphotoTable());
		addTable(new GphotoDiscussTable());
		addTable(new GclothesPressTable());
		addTable(new Gcollocation());
		addTable(new GWardrobeDetailTable());
	}

	@Override
	protected void onDatabaseCreate(SQLiteDatabase db) {
		// CitysTable.createTables runs before super.onDatabaseCreate, so its tables are built
		// before the base class handles the newly created database.
		CitysTable.createTables(getContext(), db);
		super.onDatabaseCreate(db);

		// Sql.initIndustry is called after super.onDatabaseCreate returns, so it runs only once
		// the base class has finished its own creation work on this db.
		Sql.initIndustry(db);
	}

	@Override
	protected void onDatabaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The CitysTable tables are dropped first, and then the base class receives the old and
		// new version numbers for its own upgrade handling.
		CitysTable.dropTables(db);

		super.onDatabaseUpgrade(db, oldVersion, newVersion);
	}
}
