/*
 * Gives Java a set of native calls that are all synchronized on the session instance, so no logic
 * runs in Java and only one native call at a time proceeds per session object. Many methods take a
 * name, a display name or a long id and return a wrapper such as CQEntity, CQEntityDef or
 * CQQueryDef, or return names as String[]. Objects it returns have their own monitors, so calls on
 * them neither take nor wait for the session's lock.
 */
package com.bravoria.clearquest.cqjni;

public class CQSession extends CQJNIBaseObj {
	/**
	 * The native side binds each method by its class, package, name and parameter types. Renaming
	 * _jni_initialize or any other native method, changing its parameters, or moving the class to
	 * another package breaks that link at run time with UnsatisfiedLinkError.
	 */
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQSession obj);
	protected synchronized native void realDetach() throws CQException;
	/**
	 * A slow UserLogon or WebUserLogon holds the session's monitor for the whole native call, so
	 * CheckHeartbeat or any other call on the same session from another thread waits until it
	 * finishes.
	 */
	public synchronized native void UserLogon(String databaseName, String userName, String password, String dbSetName) throws CQException;
	/**
	 * BuildEntity, GetEntity, LoadEntity and their ByDbId forms return CQEntity objects, which
	 * EditEntity, MarkEntityAsDuplicate, DeleteEntity and CopyEntity accept back as arguments.
	 */
	public synchronized native CQEntity BuildEntity(String entityDefName) throws CQException;
	/**
	 * BeginTransaction and EndTransaction are separate synchronized calls, so the lock is released
	 * between them. Other threads sharing this session can make calls between one thread's
	 * BeginTransaction and its EndTransaction.
	 */
	public synchronized native void BeginTransaction() throws CQException;
	public synchronized native void EndTransaction(boolean bCommit) throws CQException;
	public synchronized native boolean IsMetadataReadonly() throws CQException;
	public synchronized native void EditEntity(CQEntity pEntity, String actionName) throws CQException;
	public synchronized native CQQueryDef OpenQueryDef(String queryDefName) throws CQException;
	public synchronized native CQEntity GetEntity(String entityDefName, String displayName) throws CQException;
	/**
	 * The long dbId is the type that StringIdToDbId returns and DbIdToStringId accepts, and the
	 * same type that EntityExistsByDbId, EntityVisibleByDbId and GetEntityByDbIdAsXML take.
	 */
	public synchronized native CQEntity GetEntityByDbId(String entityDefName, long dbId) throws CQException;
	public synchronized native void MarkEntityAsDuplicate(CQEntity pEntity, CQEntity pDuplicateOfEntity, String actionName) throws CQException;
	public synchronized native void UnmarkEntityAsDuplicate(CQEntity pEntity, String actionName) throws CQException;
	public synchronized native void OutputDebugString(String text) throws CQException;
	public synchronized native String GetUserLoginName() throws CQException;
	public synchronized native String GetUserFullName() throws CQException;
	public synchronized native String GetUserEmail() throws CQException;
	public synchronized native String GetUserPhone() throws CQException;
	public synchronized native String GetUserMiscInfo() throws CQException;
	public synchronized native CQEntityDef GetDefaultEntityDef() throws CQException;
	public synchronized native boolean HasValue(String listName) throws CQException;
	public synchronized native void AddListMember(String listName, String listMember) throws CQException;
	public synchronized native void DeleteListMember(String listName, String listMember) throws CQException;
	public synchronized native String GetUserEncryptedPassword() throws CQException;
	public synchronized native String DeleteEntity(CQEntity entity, String description) throws CQException;
	public synchronized native void ClearNameValues() throws CQException;
	/**
	 * The String[] getters get their names from native code on every call, because the Java side
	 * keeps no cache.
	 */
	public synchronized native String[] GetAuxEntityDefNames() throws CQException;
	public synchronized native String[] GetReqEntityDefNames() throws CQException;
	public synchronized native String[] GetEntityDefNames() throws CQException;
	public synchronized native String[] GetSubmitEntityDefNames() throws CQException;
	public synchronized native String[] GetQueryEntityDefNames() throws CQException;
	public synchronized native String[] GetListDefNames() throws CQException;
	public synchronized native String[] GetListMembers(String listName) throws CQException;
	public synchronized native String[] GetUserGroups() throws CQException;
	public synchronized native String[] GetInstalledDbSets() throws CQException;
	public synchronized native String[] GetInstalledMasterDbs() throws CQException;
	public synchronized native CQEntityDef GetEntityDef(String entityDefName) throws CQException;
	/**
	 * BuildResultSet takes a CQQueryDef, such as one from OpenQueryDef or BuildQuery, and returns
	 * the CQResultSet class of this package. BuildSQLQuery reaches the same return type from a
	 * single String.
	 */
	public synchronized native CQResultSet BuildResultSet(CQQueryDef pQueryDef) throws CQException;
	public synchronized native CQResultSet BuildSQLQuery(String sql) throws CQException;
	public synchronized native CQQueryDef BuildQuery(String queryDefName) throws CQException;
	public synchronized native CQDatabaseDesc GetSessionDatabase() throws CQException;
	/**
	 * SetListMembers takes a whole String[], where AddListMember and DeleteListMember take one
	 * member each; GetListMembers returns the same array type.
	 */
	public synchronized native void SetListMembers(String listName, String[] arrayString) throws CQException;
	public synchronized native String GetNameValue(String name) throws CQException;
	public synchronized native void SetNameValue(String name, String value) throws CQException;
	public synchronized native CQWorkSpaceMgr GetWorkSpace() throws CQException;
	public synchronized native CQDatabaseDescs GetAccessibleDatabases(String dbSetName, String masterDbName, String userName) throws CQException;
	public synchronized native void AddSchemaRepoLocationFile(String fileName) throws CQException;
	public synchronized native void DropSchemaRepoLocationFile(String fileName) throws CQException;
	public synchronized native String[] LookupSchemaRepoLocationFiles() throws CQException;
	public synchronized native String RegisterSchemaRepoFromFile(String schemaListXMLFilePath) throws CQException;
	public synchronized native String[] GetEntityDefFamilyNames() throws CQException;
	public synchronized native CQEntityDef GetEntityDefFamily(String familyName) throws CQException;
	public synchronized native String[] GetQueryEntityDefFamilyNames() throws CQException;
	public synchronized native boolean IsEmailEnabled() throws CQException;
	public synchronized native CQPackageRevs GetEnabledPackageRevs() throws CQException;
	public synchronized native CQEntityDefs GetEnabledEntityDefs(String packageName, String descriptionFormat) throws CQException;
	public synchronized native String FireRecordScriptAlias(CQEntity pEntityToAct, String actionName) throws CQException;
	public synchronized native CQQueryDefs GetQueryDefs() throws CQException;
	public synchronized native void EmitMessage(String message, long severity) throws CQException;
	public synchronized native long GetMessageCount() throws CQException;
	public synchronized native void ClearMessages() throws CQException;
	public synchronized native CQEntity GetLocalReplica() throws CQException;
	public synchronized native String[] GetSiteExtendedNames(String uninstalledDatabases, String installedDatabases) throws CQException;
	public synchronized native boolean IsSiteExtendedName(String displayName) throws CQException;
	public synchronized native long GetSiteExtension(String displayName) throws CQException;
	public synchronized native String GetUnextendedName(String displayName) throws CQException;
	public synchronized native String[] GetDisplayNamesNeedingSiteExtension(String displayNames) throws CQException;
	public synchronized native long GetSessionFeatureLevel() throws CQException;
	public synchronized native long GetMinCompatibleFeatureLevel() throws CQException;
	public synchronized native long GetMaxCompatibleFeatureLevel() throws CQException;
	public synchronized native boolean IsUserAppBuilder() throws CQException;
	public synchronized native boolean IsUserSuperUser() throws CQException;
	public synchronized native boolean HasUserPrivilege(long nPrivilege) throws CQException;
	/**
	 * GetEntity and LoadEntity share one parameter list and return type, as do GetEntityByDbId and
	 * LoadEntityByDbId, so any difference between them lies in native code.
	 */
	public synchronized native CQEntity LoadEntity(String entityDefName, String displayName) throws CQException;
	public synchronized native CQEntity LoadEntityByDbId(String entityDefName, long dbId) throws CQException;
	public synchronized native boolean CheckHeartbeat() throws CQException;
	public synchronized native boolean EntityExists(String entityDefName, String displayName) throws CQException;
	public synchronized native boolean EntityExistsByDbId(String entityDefName, long dbId) throws CQException;
	public synchronized native CQEntityDef GetEntityDefOrFamily(String name) throws CQException;
	public synchronized native boolean IsReplicated() throws CQException;
	public synchronized native boolean IsMultisiteActivated() throws CQException;
	public synchronized native boolean IsWindows() throws CQException;
	public synchronized native boolean IsUnix() throws CQException;
	public synchronized native String RegisterSchemaRepoFromFileByDbSet(String schemaListXMLFilePath, String dbSetName) throws CQException;
	public synchronized native CQProductInfo GetProductInfo() throws CQException;
	public synchronized native String[] IsPackageUpgradeNeeded(String dbSet, String masterDbName, String schemaRepoDbSet) throws CQException;
	/**
	 * By signature StringIdToDbId and DbIdToStringId convert in opposite directions, String to
	 * long and long to String. Whether a round trip gives back the same value is up to native
	 * code.
	 */
	public synchronized native long StringIdToDbId(String stringId) throws CQException;
	public synchronized native String DbIdToStringId(long dbId) throws CQException;
	public synchronized native boolean IsRestrictedUser() throws CQException;
	public synchronized native boolean SetRestrictedUser() throws CQException;
	/**
	 * WebUserLogon takes six String arguments where UserLogon takes four. Both return void, so
	 * problems reach Java only as exceptions.
	 */
	public synchronized native void WebUserLogon(String dbs, String userName, String password, String dbSetName, String proxy_host, String proxy_port) throws CQException;
	public synchronized native boolean IsStringInCQDataCodePage(String strValue) throws CQException;
	public synchronized native boolean CQDataCodePageIsSet() throws CQException;
	public synchronized native boolean IsUnsupportedClientCodePage() throws CQException;
	public synchronized native boolean IsClientCodePageCompatibleWithCQDataCodePage() throws CQException;
	public synchronized native String GetCQDataCodePage() throws CQException;
	public synchronized native String GetClientCodePage() throws CQException;
	public synchronized native String ValidateStringInCQDataCodePage(String strValue) throws CQException;
	public synchronized native boolean CanSubmit(String entityDefName) throws CQException;
	public synchronized native String[] GetEntityDefNamesForSubmit() throws CQException;
	public synchronized native String ValidateUserCredentials(String userName, String password) throws CQException;
	public synchronized native String GetAuthenticationLoginName() throws CQException;
	public synchronized native long GetUserAuthenticationMode() throws CQException;
	/**
	 * CopyEntity returns a CQEntities, which ValidateEntities, CommitEntities and RevertEntities
	 * each accept, and those three return String[]. The two override arrays go to native code as
	 * given, with no length check in Java.
	 */
	public synchronized native CQEntities CopyEntity(CQEntity pEntity, String[] pOverrideProperties, String[] pOverrideValues) throws CQException;
	public synchronized native String[] ValidateEntities(CQEntities pEntities) throws CQException;
	public synchronized native String[] CommitEntities(CQEntities pEntities) throws CQException;
	public synchronized native String[] RevertEntities(CQEntities pEntities) throws CQException;
	public synchronized native long GetCQLDAPMap() throws CQException;
	/**
	 * GetEntityDefOfName and GetEntityDefOfDbId differ only in how they name the definition, by
	 * String or by long id; both also take a String[] and a long.
	 */
	public synchronized native CQEntityDef GetEntityDefOfName(String name, String[] aStateNames, long nLongDesc) throws CQException;
	public synchronized native CQEntityDef GetEntityDefOfDbId(long entityDefDbId, String[] aStateNames, long nLongDesc) throws CQException;
	public synchronized native CQPermission BuildPermission() throws CQException;
	public synchronized native CQPermissions BuildPermissions() throws CQException;
	public synchronized native String GetEveryoneGroupName() throws CQException;
	public synchronized native String[] GetAllGroups(long cfGroupType) throws CQException;
	public synchronized native String[] GetAllUsers(long nMask) throws CQException;
	public synchronized native String GetMasterPropertyValue(String propName) throws CQException;
	public synchronized native void SetUserLocale(String name) throws CQException;
	public synchronized native String GetUserLocale() throws CQException;
	public synchronized native void SetUserTimeZone(String timeZone) throws CQException;
	public synchronized native String GetUserTimeZone() throws CQException;
	/**
	 * Each hook flag is read and written through separate calls, so a Get right after a Set on a
	 * shared session can see another thread's Set made in between.
	 */
	public synchronized native boolean GetHookSeesAllUsers() throws CQException;
	public synchronized native void SetHookSeesAllUsers(boolean boolSeeAllUsers) throws CQException;
	public synchronized native boolean GetHookSeesAllRecords() throws CQException;
	public synchronized native void SetHookSeesAllRecords(boolean boolSeeRecords) throws CQException;
	public synchronized native String Import(String importFile) throws CQException;
	public synchronized native long EntityVisible(String entityDefName, String displayName) throws CQException;
	public synchronized native long EntityVisibleByDbId(String entityDefName, long dbId) throws CQException;
	public synchronized native boolean EnableSSOLogon(String password, String userLogin) throws CQException;
	/**
	 * BuildTextSearch returns a CQTextSearchDef, and BuildTextSearchResult takes one back and
	 * returns a CQTextSearchResult. The definition is a separate object, so its setters lock the
	 * definition, not the session.
	 */
	public synchronized native CQTextSearchDef BuildTextSearch() throws CQException;
	public synchronized native CQTextSearchResult BuildTextSearchResult(CQTextSearchDef pSearchDef) throws CQException;
	/**
	 * GetOplogs takes three long values, but GetOplogSerialNumberRange returns a String[], so the
	 * caller must parse a range read from it before passing it back as longs.
	 */
	public synchronized native String[] GetOplogs(long startSerial, long endSerial, long nMaxResults) throws CQException;
	public synchronized native String[] GetOplogSerialNumberRange() throws CQException;
	public synchronized native CQExporter BuildExporter() throws CQException;
	/**
	 * The two XML getters identify the record as GetEntity and GetEntityByDbId do, and also take a
	 * String[] and a boolean.
	 */
	public synchronized native String GetEntityAsXML(String entityDefName, String displayName, String[] aStateNames, boolean boolIncludeChildren) throws CQException;
	public synchronized native String GetEntityByDbIdAsXML(String entityDefName, long dbId, String[] aStateNames, boolean boolIncludeChildren) throws CQException;
	public synchronized native boolean IsTextSearchEnabled() throws CQException;
	public synchronized native String[] GetDiagInfo() throws CQException;
	public synchronized native void SetDiagInfo(String[] arrays) throws CQException;
	/**
	 * GetDbIdRange returns its range as String[], not long, so it too needs parsing before use
	 * with the ByDbId methods.
	 */
	public synchronized native String[] GetDbIdRange(String entityDefName, boolean useLatest) throws CQException;
	public synchronized native String GetClassName() throws CQException;
	/**
	 * Native setup runs through _jni_initialize before the constructor returns. _jni_initialize
	 * declares no CQException, so creating a session throws no checked exception.
	 */
	public CQSession() {
		_jni_initialize();
	}
	public Object clone() throws CloneNotSupportedException {
		// The cast relies on super.clone() returning a CQSession. _jni_clone then runs holding
		// only this source object's monitor, with the copy as its argument.
		CQSession obj = (CQSession) super.clone();
		_jni_clone(obj);
		return obj;
	}
	/**
	 * GetAccessibleDatabasesEx returns the same CQDatabaseDescs type as GetAccessibleDatabases but
	 * takes five arguments, ending in a boolean. Its place after clone changes nothing, since
	 * natives are bound by name and signature.
	 */
	public synchronized native CQDatabaseDescs GetAccessibleDatabasesEx(String dbSetCloudId, String masterDbServerCloudId, String databaseLocalName, String signature, boolean fallbackByNameRequired) throws CQException;
}
