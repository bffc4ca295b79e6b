/*
 * Manages workspace items, queries, charts, reports, folders, start-up queries and user preference
 * buckets through native calls, each synchronized on the manager. Items are reached either by a
 * name string or by a long database id, and many list calls return those ids as String arrays. The
 * class holds no Java fields: a session is handed over through SetSession, and any state that
 * follows from it lives in native code.
 */
package com.bravoria.clearquest.cqjni;

public class CQWorkSpaceMgr extends CQJNIBaseObj {

	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQWorkSpaceMgr obj);
	
	public CQWorkSpaceMgr() {
		super();
		// create new CQWorkSpaceMgr in jni
		_jni_initialize();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		CQWorkSpaceMgr newObj = (CQWorkSpaceMgr) super
				.clone();
		// jni needs to clone a new CQWorkSpaceMgr as well
		_jni_clone(newObj);
		return newObj;
	}
	
	@Override
	protected synchronized native void realDetach() throws CQException;

	public synchronized native String GetClassName() throws CQException;

	/**
	 * Returns a boolean and also declares CQException, so a caller has to check both the result
	 * and the exception.
	 */
	public synchronized native boolean SetSession(CQSession session) throws CQException;

	/**
	 * List calls that take a single long, such as this one, GetChartList and GetReportList, pass
	 * the value on unchanged, and no Java-side check limits it.
	 */
	public synchronized native String[] GetQueryList(long arg1) throws CQException;

	public synchronized native CQQueryDef GetQueryDef(String arg1) throws CQException;

	public synchronized native void SetUserName(String userName) throws CQException;

	public synchronized native String NormalizeDateTimeString(String arg1) throws CQException;

	public synchronized native void SetDateTimeFmtString(String arg1) throws CQException;

	public synchronized native void ValidateQueryDefName(String arg1, String arg2) throws CQException;

	/**
	 * Saving takes two strings, the CQQueryDef and a boolean. Checking the name pair is a separate
	 * call, ValidateQueryDefName, which this method does not make on the Java side.
	 */
	public synchronized native void SaveQueryDef(String arg1, String arg2, CQQueryDef arg3, boolean arg4) throws CQException;

	public synchronized native String[] GetAllQueriesList() throws CQException;

	public synchronized native String[] GetChartList(long arg1) throws CQException;

	public synchronized native CQQueryDef GetChartDef(String arg1) throws CQException;

	public synchronized native CQChartMgr GetChartMgr() throws CQException;

	public synchronized native boolean GetIsRefreshOnGet() throws CQException;

	public synchronized native void SetIsRefreshOnGet(boolean refreshOnGet) throws CQException;

	public synchronized native boolean SiteHasMastership(String arg1) throws CQException;

	public synchronized native String[] GetSiteExtendedNames(String arg1) throws CQException;

	public synchronized native boolean RenameWorkspaceItem(String arg1, String arg2) throws CQException;

	public synchronized native String GetPublicFolderName() throws CQException;

	public synchronized native String GetPersonalFolderName() throws CQException;

	/**
	 * Ids in this array and in the other DbIdList results are Strings, while the ByDbId methods
	 * take a long, so a caller has to convert each id before passing it on.
	 */
	public synchronized native String[] GetWorkspaceItemDbIdList(long arg1, long arg2, long arg3, String arg4) throws CQException;

	public synchronized native boolean SiteExtendedNameRequired(long arg1) throws CQException;

	public synchronized native String GetWorkspaceItemName(long arg1, long arg2) throws CQException;

	public synchronized native String GetWorkspaceItemSiteExtendedName(long arg1) throws CQException;

	public synchronized native String[] GetWorkspaceItemPathName(long arg1, long arg2) throws CQException;

	public synchronized native long GetWorkspaceItemType(long arg1) throws CQException;

	/**
	 * Rename and delete by id report their outcome as a boolean. CanUpdateOrDeleteWorkSpaceItem
	 * can be asked first, though nothing here enforces that.
	 */
	public synchronized native boolean RenameWorkspaceItemByDbId(long dbId, String newName) throws CQException;

	public synchronized native boolean DeleteWorkspaceItemByDbId(long dbId) throws CQException;

	public synchronized native CQQueryDef GetQueryDefByDbId(long dbId) throws CQException;

	/**
	 * Insert returns a long, and Update takes a long together with the definition; the chart and
	 * report pairs below follow the same shape.
	 */
	public synchronized native long InsertNewQueryDef(String arg1, long arg2, CQQueryDef arg3) throws CQException;

	public synchronized native void UpdateQueryDef(long arg1, CQQueryDef arg2) throws CQException;

	public synchronized native CQQueryDef GetChartDefByDbId(long dbId) throws CQException;

	public synchronized native long InsertNewChartDef(String arg1, long arg2, CQQueryDef arg3) throws CQException;

	public synchronized native void UpdateChartDef(long arg1, CQQueryDef arg2) throws CQException;

	public synchronized native String[] GetStartUpQueryDbIdList() throws CQException;

	/**
	 * Start-up queries are handled by id: this call reads one entry's type, and the add and remove
	 * calls below take the same long id.
	 */
	public synchronized native long GetStartUpQueryTypeByDbId(long dbId) throws CQException;

	public synchronized native void AddStartUpQueryByDbId(long dbId) throws CQException;

	public synchronized native void RemoveStartUpQueryByDbId(long dbId) throws CQException;

	/**
	 * The bucket is addressed by two longs and read as a single String, which
	 * SetUserPreferenceBucket writes using the same two keys.
	 */
	public synchronized native String GetUserPreferenceBucket(long arg1, long arg2) throws CQException;

	public synchronized native void SetUserPreferenceBucket(long arg1, long arg2, String arg3) throws CQException;

	public synchronized native long CreateWorkspaceFolder(long arg1, long arg2, String arg3, long arg4) throws CQException;

	public synchronized native String[] GetQueryDbIdList(long arg1) throws CQException;

	public synchronized native String[] GetChartDbIdList(long arg1) throws CQException;

	public synchronized native long GetWorkspaceItemParentDbId(long arg1) throws CQException;

	/**
	 * Report managers come either from a report id or from a string. Report definitions come from
	 * BuildReportDef, from a name or from an id.
	 */
	public synchronized native CQReportMgr GetReportMgrByReportDbId(long reportDbId) throws CQException;

	public synchronized native CQReportMgr GetReportMgr(String arg1) throws CQException;

	public synchronized native String[] GetReportList(long arg1) throws CQException;

	public synchronized native String[] GetReportDbIdList(long arg1) throws CQException;

	public synchronized native String[] GetReportFormatList(long arg1) throws CQException;

	public synchronized native String[] GetReportFormatDbIdList(long arg1) throws CQException;

	public synchronized native String GetReportFormatEntityDefName(long arg1) throws CQException;

	public synchronized native CQReportDef BuildReportDef() throws CQException;

	public synchronized native CQReportDef GetReportDef(String arg1) throws CQException;

	public synchronized native CQReportDef GetReportDefByDbId(long dbId) throws CQException;

	/**
	 * Both CR file calls return void, so CQException is their only failure signal visible to Java.
	 */
	public synchronized native void GetReportFormatCRFile(String arg1, String arg2) throws CQException;

	public synchronized native void GetReportFormatCRFileByDbId(long arg1, String arg2) throws CQException;

	public synchronized native long InsertNewReportDef(String arg1, long arg2, CQReportDef arg3) throws CQException;

	public synchronized native void UpdateReportDef(long arg1, CQReportDef arg2) throws CQException;

	public synchronized native void SaveReportDef(String arg1, String arg2, CQReportDef arg3, boolean arg4) throws CQException;

	public synchronized native void ValidateReportDefName(String arg1, String arg2) throws CQException;

	public synchronized native long GetQueryDbId(String arg1) throws CQException;

	public synchronized native String GetWorkspaceItemMasterReplicaName(long arg1) throws CQException;

	public synchronized native void SetWorkspaceItemMasterReplica(String arg1, long arg2) throws CQException;

	public synchronized native boolean CanUpdateOrDeleteWorkSpaceItem(long arg1) throws CQException;

	/**
	 * These return CQFolder objects, unlike GetPublicFolderName and GetPersonalFolderName, which
	 * return only a String.
	 */
	public synchronized native CQFolder GetPublicFolder() throws CQException;

	public synchronized native CQFolder GetPersonalFolder() throws CQException;

	public synchronized native CQFolder GetPersonalFolderForUser(String userName) throws CQException;

	public synchronized native CQFolder GetFolder(String arg1) throws CQException;

	public synchronized native CQFolder GetFolderByDbId(long dbId) throws CQException;

	/**
	 * Refresh takes no arguments and returns nothing. The refresh-on-get flag is read and set
	 * separately through GetIsRefreshOnGet and SetIsRefreshOnGet.
	 */
	public synchronized native void Refresh() throws CQException;
}
