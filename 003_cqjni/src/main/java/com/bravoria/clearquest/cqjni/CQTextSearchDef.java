/*
 * Declares paired Set and Get calls, Clear calls and field-range builders for one object, with
 * every method other than the constructor and clone native and synchronized.
 * CQSession.BuildTextSearch returns this type and CQSession.BuildTextSearchResult takes it.
 */
package com.bravoria.clearquest.cqjni;

public class CQTextSearchDef extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQTextSearchDef obj);
	protected synchronized native void realDetach() throws CQException;
	public synchronized native String GetClassName() throws CQException;
	public synchronized native void SetDefaultPageSize(long pageSize) throws CQException;
	public synchronized native long GetDefaultPageSize() throws CQException;
	/**
	 * SetCacheSize and GetCacheSize take and return a long, as the page-size pair does, and the
	 * Java side applies no range check.
	 */
	public synchronized native void SetCacheSize(long pageNum) throws CQException;
	public synchronized native long GetCacheSize() throws CQException;
	/**
	 * SetRecordTypes passes the whole String[] to native code, and GetRecordTypes returns a
	 * String[] from native code, with no Java-side copy or filter.
	 */
	public synchronized native void SetRecordTypes(String[] recordTypeNames) throws CQException;
	public synchronized native String[] GetRecordTypes() throws CQException;
	public synchronized native void ClearSearchString() throws CQException;
	public synchronized native void SetSearchString(String searchString) throws CQException;
	public synchronized native String GetSearchString() throws CQException;
	public synchronized native void ClearTextRange() throws CQException;
	public synchronized native void SetAllWords(String allWords) throws CQException;
	public synchronized native String GetAllWords() throws CQException;
	public synchronized native void SetExactPhrase(String exactPhrase) throws CQException;
	public synchronized native String GetExactPhrase() throws CQException;
	public synchronized native void SetAtLeastOneWords(String atLeastOneWords) throws CQException;
	public synchronized native String GetAtLeastOneWords() throws CQException;
	public synchronized native void SetNoneOfTheWords(String noneOfTheWords) throws CQException;
	public synchronized native String GetNoneOfTheWords() throws CQException;
	public synchronized native void ClearDateRange() throws CQException;
	/**
	 * Each date-time bound is a plain String, so the Java side checks neither the format nor the
	 * order of start and end. ClearDateRange is a separate call from the four setters.
	 */
	public synchronized native void SetCreatedStartDateTime(String startDateTime) throws CQException;
	public synchronized native String GetCreatedStartDateTime() throws CQException;
	public synchronized native void SetCreatedEndDateTime(String endDateTime) throws CQException;
	public synchronized native String GetCreatedEndDateTime() throws CQException;
	public synchronized native void SetLastModifiedStartDateTime(String startDateTime) throws CQException;
	public synchronized native String GetLastModifiedStartDateTime() throws CQException;
	public synchronized native void SetLastModifiedEndDateTime(String endDateTime) throws CQException;
	public synchronized native String GetLastModifiedEndDateTime() throws CQException;
	public synchronized native void ClearFieldRange() throws CQException;
	/**
	 * BuildTextSearchFieldRange returns a CQTextSearchFieldRangeDef, which AddFieldRange accepts.
	 * GetFieldRanges returns the CQTextSearchFieldRangeDefs type, and ClearFieldRange takes no
	 * argument.
	 */
	public synchronized native CQTextSearchFieldRangeDef BuildTextSearchFieldRange() throws CQException;
	public synchronized native void AddFieldRange(CQTextSearchFieldRangeDef fieldRange) throws CQException;
	public synchronized native CQTextSearchFieldRangeDefs GetFieldRanges() throws CQException;
	public synchronized native String[] GetIndexedEntityDefNames() throws CQException;
	public synchronized native String[] GetIndexedFieldDefNames(String displayFormat) throws CQException;
	public synchronized native String[] GetDisplayFieldDefNames(String name) throws CQException;
	public synchronized native String GetSearchRequestUrl() throws CQException;
	public synchronized native String GetProviderName() throws CQException;
	public synchronized native String GetProviderVersion() throws CQException;
	public CQTextSearchDef() {
		_jni_initialize();
	}
	public Object clone() throws CloneNotSupportedException {
		// super.clone() makes the Java copy before _jni_clone runs on this source object under its
		// monitor, so the copy's own lock is not held during _jni_clone.
		CQTextSearchDef obj = (CQTextSearchDef) super.clone();
		_jni_clone(obj);
		return obj;
	}
}
