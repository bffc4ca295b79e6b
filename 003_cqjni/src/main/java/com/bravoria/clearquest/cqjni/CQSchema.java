/*
 * Gives Java a set of native, synchronized calls on one object, whose types tie it to
 * CQSchemaRevs, CQSchemaRev and CQDatabase; no logic runs in Java.
 */
package com.bravoria.clearquest.cqjni;

public class CQSchema extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQSchema obj);
	protected synchronized native void realDetach() throws CQException;
	public synchronized native String GetClassName() throws CQException;
	public synchronized native String GetName() throws CQException;
	public synchronized native CQSchemaRevs GetSchemaRevs() throws CQException;
	public synchronized native CQSchemaRev CheckOut(String description) throws CQException;
	public synchronized native void CheckIn(String description) throws CQException;
	public synchronized native void UnCheckOut() throws CQException;
	public synchronized native CQSchemaRev GetCheckedOutSchemaRev() throws CQException;
	/**
	 * DeleteSchemaRev takes a long, the same type that CQSchemaRev.GetRevID returns, rather than a
	 * CQSchemaRev reference.
	 */
	public synchronized native void DeleteSchemaRev(long revid) throws CQException;
	/**
	 * SetXSD and Validate both return a String from native code, and the Java side passes the XSD
	 * text through without inspecting it.
	 */
	public synchronized native String SetXSD(String xsd) throws CQException;
	public synchronized native String Validate() throws CQException;
	public synchronized native void SetTestDatabase(CQDatabase pDb) throws CQException;
	public synchronized native CQDatabase GetTestDatabase() throws CQException;
	public synchronized native String GetCheckedOutUser() throws CQException;
	public CQSchema() {
		_jni_initialize();
	}
	public Object clone() throws CloneNotSupportedException {
		CQSchema obj = (CQSchema) super.clone();
		_jni_clone(obj);
		return obj;
	}
}
