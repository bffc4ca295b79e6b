package com.bravoria.clearquest.cqjni;

/**
 * Java handle onto a native database object. Every accessor is a synchronized native call, so
 * calls through one instance are serialized on that instance.
 */
public class CQDatabase extends CQJNIBaseObj
{
    /**
     * Sets up the native side for this instance; the constructor calls it, so the native object
     * exists before any other method runs.
     */
    private synchronized native void _jni_initialize();

    /**
     * Copies the native state of this object into the given clone.
     */
    private synchronized native void _jni_clone(CQDatabase dbObj);

    /**
     * Creates the backing native object right away; without _jni_initialize the native calls would
     * have nothing behind them.
     */
    public CQDatabase()
    {
        _jni_initialize();
    }

    /**
     * super.clone copies the Java fields only. _jni_clone then sets up the native side of the
     * copy, and the order matters because the copy must exist first. The
     * CloneNotSupportedException declared here can only come from super.clone.
     */
    public Object clone() throws CloneNotSupportedException
    {
        CQDatabase ret = (CQDatabase) super.clone();
        // Without this step the copy would refer to the same native state as the original.
        _jni_clone(ret);
        return ret;
    }

    //----- Native methods

    protected synchronized native void realDetach() throws CQException;

    /**
     * Returns the type of the object.
     *
     * @return the type of the object
     */
    public synchronized native String GetClassName() throws CQException;

    /**
     * Returns the target database vendor.
     *
     * @return the target database vendor
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native long GetVendor() throws CQException;

    /**
     * Sets the target database vendor.
     *
     * @param vendor the target database vendor
     *
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetVendor(long vendor) throws CQException;

    /**
     * Returns the name assigned to this database.
     *
     * @return the name of this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetName() throws CQException;
    /**
     * Sets the name assigned to this database
     *
     * @param name the new name for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetName(String name)
            throws CQException;

    /**
     * Returns a description of this database
     *
     * @return a description of this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetDescription()
            throws CQException;

    /**
     * Sets the description of this database
     *
     * @param description the new description for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetDescription(String description)
            throws CQException;

    /**
     * Returns the name of the target database.
     *
     * @return the name of the target database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetDatabaseName() throws CQException;

    /**
     * Sets the name of the target database.
     *
     * @param dbName the name of the target database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetDatabaseName(String dbName) throws CQException;

    /**
     * Returns the name of the target server.
     *
     * @return name of the target server
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetServer() throws CQException;

    /**
     * Sets the name of the target server.
     *
     * @param tserver name of the target server
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetServer(String tserver)
            throws CQException;

    /**
     * Returns the login name of the read only user for this database
     *
     * @return the login name of the read only user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetROLogin() throws CQException;

    /**
     * Sets the login name of the read only user for this database
     *
     * @param roLogin the new login name of the read only user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetROLogin(String roLogin)
            throws CQException;

    /**
     * Returns the password of the read only user for this database
     *
     * @return the password of the read only user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetROPassword() throws CQException;

    /**
     * Sets the password of the read only user for this database
     *
     * @param roPassword the new password of the read only user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetROPassword(String roPassword)
            throws CQException;

    /**
     * Returns the login name of the read write user for this database
     *
     * @return the login name of the read write user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetRWLogin() throws CQException;

    /**
     * Sets the login name of the read write user for this database
     *
     * @param rwLogin the new login name of the read write user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetRWLogin(String rwLogin)
            throws CQException;

    /**
     * Returns the password of the read write user for this database
     *
     * @return the password of the read write user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetRWPassword() throws CQException;

    /**
     * Sets the password of the read write user for this database
     *
     * @param rwPassword the new password of the read write user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetRWPassword(String rwPassword)
            throws CQException;

    /**
     * Returns the login name of the database owner user for this database
     *
     * @return the login name of the database owner user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetDBOLogin() throws CQException;

    /**
     * Sets the login name of the database owner user for this database
     *
     * @param dboLogin the new login name of the database owner user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetDBOLogin(String dboLogin)
            throws CQException;

    /**
     * Returns the password of the database owner user for this database
     *
     * @return the password of the database owner user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetDBOPassword() throws CQException;

    /**
     * Sets the password of the database owner user for this database
     *
     * @param dboPassword the new password of the database owner user for this database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetDBOPassword(String dboPassword)
            throws CQException;

    /**
     * Returns the interval between timeout checks
     *
     * @return the interval between timeout checks
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native long GetCheckTimeoutInterval() throws CQException;

    /**
     * Sets the interval between timeout checks
     *
     * @param checkTimeoutInterval the new interval between timeout checks
     *
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetCheckTimeoutInterval(long
            checkTimeoutInterval) throws CQException;

    /**
     * Returns the timeout interval
     *
     * @return the timeout interval
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native long GetTimeoutInterval() throws CQException;

    /**
     * Sets the timeout interval
     *
     * @param timeoutInterval the new timeout interval
     *
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetTimeoutInterval(long timeoutInterval) throws CQException;

    /**
     * Returns a CQUsers collection associated with the database.
     *
     * @return a CQUsers collection
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native CQUsers GetSubscribedUsers()
            throws CQException;

    /**
     * Returns a CQGroups collection associated with the database.
     *
     * @return a CQGroups collection
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native CQGroups GetSubscribedGroups()
            throws CQException;

    /**
     * Returns a CQSchemaRev object
     *
     * @return  a CQSchemaRev object
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native CQSchemaRev GetSchemaRev()
            throws CQException;

    /**
     * Returns the connect hosts
     *
     * @return  the connect hosts
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String[] GetConnectHosts()
            throws CQException;

    /**
     * Sets the connect hosts
     *
     * @param connectHosts  the connect hosts
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetConnectHosts(String[] connectHosts)
            throws CQException;

    /**
     * Returns the connect protocols
     *
     * @return  the connect protocols
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String[] GetConnectProtocols()
            throws CQException;

    /**
     * Sets the connect protocols
     *
     * @param connectProtocols  the connect protocols
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetConnectProtocols(String[] connectProtocols)
            throws CQException;

    /**
     * Sets the schema revision used to create the database.
     *
     * @param initialSchemaRev  the schema revision used to create the database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetInitialSchemaRev(CQSchemaRev
            initialSchemaRev) throws CQException;

    /**
     * Upgrades the database to the given schema revision.
     *
     * @param schemaRev  the schema revision to upgrade database to.
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void Upgrade(CQSchemaRev schemaRev)
            throws CQException;

    /**
     * Apply property changes to database
     *
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String ApplyPropertyChanges(boolean ifExist)
            throws CQException;

    /**
     * Same signature as ApplyPropertyChanges, with the same ifExist flag and String result.
     */
    public synchronized native String ApplyPropertyChangesWithCopy(boolean ifExist)
            throws CQException;

    /**
     * Takes no arguments and returns nothing; any failure shows up as a CQException.
     */
    public synchronized native void UpgradeMasterUserInfo()
            throws CQException;

    /**
     * Apply timeout values to database
     *
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void ApplyTimeoutValuesToDb()
            throws CQException;

    /**
     * True when the native side reports this database as the master.
     */
    public synchronized native boolean IsMaster()
            throws CQException;

    /**
     * Returns the connect options
     *
     * @return the connect options
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native String GetConnectOptions()
            throws CQException;

    /**
     * Sets the connect options
     *
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetConnectOptions(String connectOptions)
            throws CQException;

    /**
     * Returns the Database Feature Level
     *
     * @return the Database Feature Level
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native long GetDatabaseFeatureLevel()
            throws CQException;

    /**
     * Returns a CQUsers collection of all users associated with the database
     *
     * @return  a CQUsers object
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native CQUsers GetAllUsers(boolean includeDbSubscribed)
            throws CQException;

    /**
     * Sets whether this database is a test database
     *
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native void SetTestDatabase(boolean testDatabase)
            throws CQException;

    /**
     * Returns whether this database is a test database
     *
     * @return whether this database is a test database
     * @exception com.bravoria.clearquest.cqjni.CQException
     *            if an unexpected error occurs
     */
    public synchronized native boolean IsTestDatabase()
            throws CQException;

};
