/*
 * Gives Java access to native result-set code through methods that are all native and
 * synchronized, except the constructor and clone, so no logic runs in Java and calls on one
 * instance are serialized on its monitor. Columns and parameters are addressed by a long index,
 * values come back as String or String[], and GetQueryDef and GetParamFieldFilter return other
 * wrapper types from this package.
 */
package com.bravoria.clearquest.cqjni;

public class CQResultSet extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQResultSet obj);
	protected synchronized native void realDetach() throws CQException;
	public synchronized native String GetClassName() throws CQException;
	public synchronized native long GetColumnType(long columnIndex) throws CQException;
	public synchronized native String GetColumnLabel(long columnIndex) throws CQException;
	public synchronized native long GetNumberOfColumns() throws CQException;
	public synchronized native String GetColumnValue(long columnIndex) throws CQException;
	public synchronized native long MoveNext() throws CQException;
	/**
	 * Execute, ExecuteAndCountRecords and ExecuteAndSave hold this object's monitor for the whole
	 * native call, so another thread calling MoveNext or GetColumnValue on the same instance waits
	 * until they return.
	 */
	public synchronized native void Execute() throws CQException;
	public synchronized native long GetNumberOfParams() throws CQException;
	/**
	 * The parameter methods take the same long index type as the column methods, and the Java side
	 * passes it through unchanged, so any bounds check on it happens in native code.
	 */
	public synchronized native String GetParamPrompt(long columnIndex) throws CQException;
	public synchronized native long GetParamFieldType(long columnIndex) throws CQException;
	public synchronized native String GetParamLabel(long columnIndex) throws CQException;
	public synchronized native String[] GetParamChoiceList(long columnIndex) throws CQException;
	public synchronized native void AddParamValue(long columnIndex, String value) throws CQException;
	public synchronized native void ClearParamValues(long columnIndex) throws CQException;
	public synchronized native long GetParamComparisonOperator(long columnIndex) throws CQException;
	public synchronized native String GetSQL() throws CQException;
	public synchronized native String LookupPrimaryEntityDefName() throws CQException;
	/**
	 * Each Get and Set pair, for row limits, buffer size, text length, local time and prefetch, is
	 * two separate native calls. Each call is atomic with respect to other calls on this instance,
	 * but a Set followed by a Get is not, so another thread can change the value in between.
	 */
	public synchronized native long GetMaxRowsInMemory() throws CQException;
	public synchronized native void SetMaxRowsInMemory(long maxRows) throws CQException;
	public synchronized native long MoveAbsolute(long nAbsoluteRow) throws CQException;
	public synchronized native long ExecuteAndCountRecords() throws CQException;
	public synchronized native long GetRecordCount() throws CQException;
	public synchronized native String GetRowEntityDefName() throws CQException;
	public synchronized native void EnableRecordCount() throws CQException;
	public synchronized native void SetParamComparisonOperator(long columnIndex, long cfOperator) throws CQException;
	public synchronized native long GetBufferSize() throws CQException;
	public synchronized native void SetBufferSize(long bufferSize) throws CQException;
	public synchronized native void SetMaxMultiLineTextLength(long maxTextLength) throws CQException;
	public synchronized native long GetMaxMultiLineTextLength() throws CQException;
	public synchronized native String[] GetAllColumnValues(boolean allColumnNames) throws CQException;
	public synchronized native CQFieldFilter GetParamFieldFilter(long columnIndex) throws CQException;
	public synchronized native CQQueryDef GetQueryDef() throws CQException;
	public synchronized native void SetMaxResultSetRows(long maxRows) throws CQException;
	public synchronized native long GetMaxResultSetRows() throws CQException;
	public synchronized native void SetConvertToLocalTime(boolean flag) throws CQException;
	public synchronized native boolean GetConvertToLocalTime() throws CQException;
	public synchronized native void SetPreFetchAll(boolean flag) throws CQException;
	public synchronized native boolean GetPreFetchAll() throws CQException;
	public synchronized native long GetQueryLimit(long limit) throws CQException;
	public synchronized native long ResultSetIsLimited() throws CQException;
	public synchronized native void ExecuteAndSave(String fileName, String encoding, String encoding2) throws CQException;
	public CQResultSet() {
		_jni_initialize();
	}
	public Object clone() throws CloneNotSupportedException {
		// super.clone() builds the Java-level copy first. _jni_clone then runs on this source
		// object, holding its monitor but not the copy's, with the copy passed in for native
		// setup.
		CQResultSet obj = (CQResultSet) super.clone();
		_jni_clone(obj);
		return obj;
	}
}
