/*
 * Presents native collection calls over CQSchema objects. Count returns a long, Item takes a long
 * index, ItemByName takes a String and Add takes a CQSchema, and each call is native and
 * synchronized on this instance.
 */
package com.bravoria.clearquest.cqjni;

public class CQSchemas extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQSchemas obj);
	protected synchronized native void realDetach() throws CQException;
	public synchronized native long Count() throws CQException;
	public synchronized native CQSchema Item(long index) throws CQException;
	public synchronized native CQSchema ItemByName(String name) throws CQException;
	public synchronized native void Add(CQSchema obj) throws CQException;
	public CQSchemas() {
		_jni_initialize();
	}
	public Object clone() throws CloneNotSupportedException {
		CQSchemas obj = (CQSchemas) super.clone();
		_jni_clone(obj);
		return obj;
	}
}
