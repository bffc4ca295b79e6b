/*
 * Native-backed collection of users. Count and Item read users by position, ItemByName reads a
 * user by name, and Add passes a CQUser to native code. Each call is synchronized on the
 * collection.
 */
package com.bravoria.clearquest.cqjni;

public class CQUsers extends CQJNIBaseObj {

	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQUsers obj);
	
	public CQUsers() {
		super();
		// create new CQUsers in jni
		_jni_initialize();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		CQUsers newObj = (CQUsers) super.clone();
		// jni needs to clone a new CQUsers as well
		_jni_clone(newObj);
		return newObj;
	}
	
	@Override
	protected synchronized native void realDetach() throws CQException;

	public synchronized native long Count() throws CQException;

	public synchronized native CQUser Item(long index) throws CQException;

	/**
	 * Native code decides what happens for an unknown or null name, and any failure may surface as
	 * CQException.
	 */
	public synchronized native CQUser ItemByName(String name) throws CQException;

	public synchronized native void Add(CQUser user) throws CQException;
}
