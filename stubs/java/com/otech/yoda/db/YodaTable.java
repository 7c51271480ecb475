/*
 * Replacement for com.otech.yoda.db.YodaTable of the in-house library (no registry serves it):
 * one table that YodaDatabase creates.
 */
package com.otech.yoda.db;

public interface YodaTable {
	String getTableName();

	String getCreateTableSql();
}
