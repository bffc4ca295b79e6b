/*
 * Native-backed collection of text-search field range definitions, read through Count and Item;
 * both calls are native and synchronized on the collection, and items come back as
 * CQTextSearchFieldRangeDef objects.
 */
package com.bravoria.clearquest.cqjni;

public class CQTextSearchFieldRangeDefs extends CQJNIBaseObj{

	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQTextSearchFieldRangeDefs obj);
	
	public CQTextSearchFieldRangeDefs(){
		super();
		// create new CQTextSearchFieldRangeDefs in jni
		_jni_initialize();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		CQTextSearchFieldRangeDefs newObj = (CQTextSearchFieldRangeDefs) super
				.clone();
		// jni needs to clone a new CQTextSearchFieldRangeDefs as well
		_jni_clone(newObj);
		return newObj;
	}
	
	@Override
	protected synchronized native void realDetach() throws CQException;

	public synchronized native long Count() throws CQException;

	/**
	 * Native code decides the index range and what happens out of range; the Java side checks
	 * nothing.
	 */
	public synchronized native CQTextSearchFieldRangeDef Item(long index) throws CQException;
}
