/*
 * Gives Java a thin layer over native code: every method except the constructor and clone is
 * native and synchronized, so each call runs in native code while holding this object's monitor.
 * It takes and returns CQQueryDef and CQResultSet objects, which links it to the query and
 * result-set classes in this package.
 */
package com.bravoria.clearquest.cqjni;

public class CQReportMgr extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQReportMgr obj);
	protected synchronized native void realDetach() throws CQException;
	public synchronized native String GetClassName() throws CQException;
	public synchronized native CQQueryDef GetQueryDef() throws CQException;
	public synchronized native void SetHTMLFileName(String htmlFileName) throws CQException;
	public synchronized native void SetFormat(long pFormat) throws CQException;
	/**
	 * Because all these methods share one monitor, a thread blocked in ExecuteReport makes
	 * GetReportPrintJobStatus calls on the same object wait until ExecuteReport returns.
	 */
	public synchronized native void ExecuteReport() throws CQException;
	public synchronized native long GetReportPrintJobStatus() throws CQException;
	public synchronized native void GetReportFormatCRFile(String reportFileName) throws CQException;
	public synchronized native CQResultSet GetReportResultSet(CQQueryDef pQueryDef) throws CQException;
	public CQReportMgr() {
		_jni_initialize();
	}
	public Object clone() throws CloneNotSupportedException {
		CQReportMgr obj = (CQReportMgr) super.clone();
		_jni_clone(obj);
		return obj;
	}
}
