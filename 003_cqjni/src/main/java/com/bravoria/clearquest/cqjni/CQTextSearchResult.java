/*
 * Runs a text search and pages through its outcome using setters for page and page size, an
 * Execute call, and getters for total hits, the plain and expanded search strings and a
 * CQTextSearchHits list. All state lives in native code, and each call is synchronized on the
 * result object.
 */
package com.bravoria.clearquest.cqjni;

public class CQTextSearchResult extends CQJNIBaseObj {

	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQTextSearchResult obj);
	
	public CQTextSearchResult() {
		super();
		// create new CQTextSearchResult in jni
		_jni_initialize();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		CQTextSearchResult newObj = (CQTextSearchResult) super
				.clone();
		// jni needs to clone a new CQTextSearchResult as well
		_jni_clone(newObj);
		return newObj;
	}
	
	@Override
	protected synchronized native void realDetach() throws CQException;

	public synchronized native String GetClassName() throws CQException;

	public synchronized native void SetPage(long page) throws CQException;

	public synchronized native long GetPage() throws CQException;

	public synchronized native void SetPageSize(long pageSize) throws CQException;

	public synchronized native long GetPageSize() throws CQException;

	/**
	 * Execute returns nothing, so results can only be reached through the getters below, and
	 * failures surface as CQException.
	 */
	public synchronized native void Execute() throws CQException;

	public synchronized native long GetTotalHits() throws CQException;

	public synchronized native String GetSearchString() throws CQException;

	public synchronized native String GetExpandedSearchString() throws CQException;

	public synchronized native CQTextSearchHits GetHits() throws CQException;
}
