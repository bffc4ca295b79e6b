/*
 * Holds a text-search field range definition, made of a record type, a field and a search string,
 * in native state created by the constructor. Every accessor is a native method synchronized on
 * the instance, and the class keeps no Java fields, so each read and write goes to native code.
 */
package com.bravoria.clearquest.cqjni;

public class CQTextSearchFieldRangeDef extends CQJNIBaseObj{

	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQTextSearchFieldRangeDef obj);
	
	public CQTextSearchFieldRangeDef(){
		super();
		// create new CQTextSearchFieldRangeDef in jni
		_jni_initialize();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The clone method itself is not synchronized; only _jni_clone holds the lock, and it
		// holds the original's lock, not the copy's.
		CQTextSearchFieldRangeDef newObj = (CQTextSearchFieldRangeDef) super
				.clone();
		// jni needs to clone a new CQTextSearchFieldRangeDef as well
		_jni_clone(newObj);
		return newObj;
	}
	
	@Override
	protected synchronized native void realDetach() throws CQException;

	public synchronized native String GetClassName() throws CQException;

	public synchronized native void SetRecordType(String recordType) throws CQException;

	public synchronized native String GetRecordType() throws CQException;

	public synchronized native void SetField(String field) throws CQException;

	public synchronized native String GetField() throws CQException;

	public synchronized native void SetSearchString(String searchString) throws CQException;

	public synchronized native String GetSearchString() throws CQException;
}
