/*
 * Declares native, synchronized calls on one object. GetSchema returns a CQSchema, and CQSchema's
 * CheckOut and GetCheckedOutSchemaRev return objects of this type, so the two classes reference
 * each other.
 */
package com.bravoria.clearquest.cqjni;

public class CQSchemaRev extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQSchemaRev obj);
	protected synchronized native void realDetach() throws CQException;
	public synchronized native String GetClassName() throws CQException;
	public synchronized native long GetRevID() throws CQException;
	public synchronized native String GetDescription() throws CQException;
	public synchronized native CQSchema GetSchema() throws CQException;
	/**
	 * GetEnabledEntityDefs and GetEnabledPackageRevs have the same signatures as the CQSession
	 * methods of those names, but here each call holds this object's monitor, not the session's.
	 */
	public synchronized native CQEntityDefs GetEnabledEntityDefs(String packageName, String descriptionFormat) throws CQException;
	public synchronized native CQPackageRevs GetEnabledPackageRevs() throws CQException;
	public synchronized native boolean IsCheckedOut() throws CQException;
	public synchronized native String GetXSD() throws CQException;
	public synchronized native String GetAuditInformation(long auditType) throws CQException;
	public CQSchemaRev() {
		_jni_initialize();
	}
	public Object clone() throws CloneNotSupportedException {
		CQSchemaRev obj = (CQSchemaRev) super.clone();
		_jni_clone(obj);
		return obj;
	}
}
