/*
 * Describes one text-search hit with native getters for its score, entity definition name, display
 * name, database id and versions, plus separate arrays of display field names and values. The
 * constructor creates the native state and clone copies it natively; every getter is synchronized
 * on the hit.
 */
package com.bravoria.clearquest.cqjni;

public class CQTextSearchHit extends CQJNIBaseObj {

	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQTextSearchHit obj);
	
	public CQTextSearchHit() {
		super();
		// create new CQTextSearchHit in jni
		_jni_initialize();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		CQTextSearchHit newObj = (CQTextSearchHit) super
				.clone();
		// jni needs to clone a new CQTextSearchHit as well
		_jni_clone(newObj);
		return newObj;
	}
	
	@Override
	protected synchronized native void realDetach() throws CQException;

	public synchronized native String GetClassName() throws CQException;

	public synchronized native long GetScore() throws CQException;

	public synchronized native String GetEntityDefName() throws CQException;

	public synchronized native String GetDisplayName() throws CQException;

	public synchronized native long GetDbId() throws CQException;

	public synchronized native long GetVersion() throws CQException;

	public synchronized native long GetIndexedVersion() throws CQException;

	/**
	 * Values and names come from two separate native calls, and nothing on the Java side ties
	 * their lengths or order together.
	 */
	public synchronized native String[] GetDisplayFieldValues() throws CQException;

	public synchronized native String[] GetDisplayFieldNames() throws CQException;
}
