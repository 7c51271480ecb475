/*
 * Replacement for com.otech.yoda.utils.Pager of the in-house library (no registry serves it):
 * the paging state of a list; pages count from 1.
 */
package com.otech.yoda.utils;

public class Pager {
	public int pageNumber;
	public int pageSize;
	/** False after resetPage (the next page replaces the list), true after nextPage (it is appended). */
	public boolean mAppend;

	public Pager() {
		this(1, 24);
	}

	public Pager(int pageNumber, int pageSize) {
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void nextPage() {
		pageNumber++;
		mAppend = true;
	}

	public void resetPage() {
		pageNumber = 1;
		mAppend = false;
	}
}
