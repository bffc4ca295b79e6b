/*
 * Native-backed list of text-search hits, read with Count and Item; each call is synchronized on
 * the list.
 */
package com.bravoria.clearquest.cqjni;

public class CQTextSearchHits extends CQJNIBaseObj {

	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQTextSearchHits obj);
	
	public CQTextSearchHits() {
		super();
		// create new CQTextSearchHits in jni
		_jni_initialize();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		CQTextSearchHits newObj = (CQTextSearchHits) super
				.clone();
		// jni needs to clone a new CQTextSearchHits as well
		_jni_clone(newObj);
		return newObj;
	}
	
	@Override
	protected synchronized native void realDetach() throws CQException;

	public synchronized native long Count() throws CQException;

	/**
	 * Returns a CQTextSearchHit built by native code; index checks happen there, not in Java.
	 */
	public synchronized native CQTextSearchHit Item(long index) throws CQException;
}
