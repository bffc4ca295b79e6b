/*
 * Represents one user account held in native state. It pairs native getters and setters for
 * contact details, password, role flags and active status, and adds calls that read the user's
 * groups and manage which databases the user is subscribed to. Login name, authentication mode,
 * privileges and replica mastership are also handled by native calls. Every native method is
 * synchronized on the user object, so a getter and a setter on one instance never interleave.
 */
package com.bravoria.clearquest.cqjni;

public class CQUser extends CQJNIBaseObj {

	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQUser obj);
	
	public CQUser() {
		super();
		// create new CQUser in jni
		_jni_initialize();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The clone method is not synchronized; _jni_clone takes the original's lock only, and the
		// copy's lock is never taken here.
		CQUser newObj = (CQUser) super.clone();
		// jni needs to clone a new CQUser as well
		_jni_clone(newObj);
		return newObj;
	}
	
	@Override
	protected synchronized native void realDetach() throws CQException;

	public synchronized native String GetClassName() throws CQException;

	public synchronized native String GetName() throws CQException;

	public synchronized native String GetEmail() throws CQException;

	public synchronized native void SetEmail(String email) throws CQException;

	public synchronized native String GetFullName() throws CQException;

	public synchronized native void SetFullName(String fullName) throws CQException;

	public synchronized native String GetPhone() throws CQException;

	public synchronized native void SetPhone(String phone) throws CQException;

	public synchronized native String GetMiscInfo() throws CQException;

	public synchronized native void SetMiscInfo(String miscInfo) throws CQException;

	public synchronized native String GetPassword() throws CQException;

	public synchronized native void SetPassword(String password) throws CQException;

	public synchronized native boolean GetSuperUser() throws CQException;

	public synchronized native void SetSuperUser(boolean superUser) throws CQException;

	public synchronized native boolean GetAppBuilder() throws CQException;

	public synchronized native void SetAppBuilder(boolean appBuilder) throws CQException;

	public synchronized native boolean GetUserMaintainer() throws CQException;

	public synchronized native void SetUserMaintainer(boolean userMaintainer) throws CQException;

	public synchronized native boolean GetActive() throws CQException;

	public synchronized native void SetActive(boolean active) throws CQException;

	public synchronized native CQGroups GetGroups() throws CQException;

	public synchronized native CQDatabases GetSubscribedDatabases() throws CQException;

	/**
	 * Subscribe and Unsubscribe take one CQDatabase object, while UnsubscribeAllDatabases and
	 * SetSubscribedToAllDatabases act on the whole set, and IsSubscribedToAllDatabases reads that
	 * flag back.
	 */
	public synchronized native void SubscribeDatabase(CQDatabase database) throws CQException;

	public synchronized native void UnsubscribeDatabase(CQDatabase database) throws CQException;

	public synchronized native void UnsubscribeAllDatabases() throws CQException;

	public synchronized native boolean IsSubscribedToAllDatabases() throws CQException;

	public synchronized native void SetSubscribedToAllDatabases(boolean subscribed) throws CQException;

	public synchronized native void SetLoginName(String arg1, String arg2) throws CQException;

	public synchronized native boolean SiteHasMastership() throws CQException;

	/**
	 * Privileges are addressed by a long code rather than through the named flag accessors above,
	 * and the Java side does not check the range of that code.
	 */
	public synchronized native void SetUserPrivilege(long privilege, boolean value) throws CQException;

	public synchronized native boolean GetUserPrivilege(long privilege) throws CQException;

	public synchronized native String GetMasterReplicaName() throws CQException;

	public synchronized native void SetMasterReplicaByName(String replicaName) throws CQException;

	public synchronized native String[] UpgradeInfo() throws CQException;

	public synchronized native void SetCQAuthentication(String arg1) throws CQException;

	public synchronized native void SetLDAPAuthentication(String arg1) throws CQException;

	public synchronized native long GetAuthenticationMode() throws CQException;

	/**
	 * Returns a CQDatabases collection, just as GetSubscribedDatabases does; native code decides
	 * how the two results differ.
	 */
	public synchronized native CQDatabases GetAllSubscribedDatabases() throws CQException;
}
