/*
 * Presents native collection calls over CQSchemaRev objects: Count, a long-indexed Item, a name
 * lookup and Add. Each call is native and synchronized, so a loop over Count and Item on a shared
 * instance can have another thread's Add interleave between calls.
 */
package com.bravoria.clearquest.cqjni;

public class CQSchemaRevs extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQSchemaRevs obj);
	protected synchronized native void realDetach() throws CQException;
	public synchronized native long Count() throws CQException;
	public synchronized native CQSchemaRev Item(long index) throws CQException;
	public synchronized native CQSchemaRev ItemByName(String name) throws CQException;
	public synchronized native void Add(CQSchemaRev obj) throws CQException;
	public CQSchemaRevs() {
		_jni_initialize();
	}
	public Object clone() throws CloneNotSupportedException {
		CQSchemaRevs obj = (CQSchemaRevs) super.clone();
		_jni_clone(obj);
		return obj;
	}
}
