/*
 * Wraps a native database access handle: Open takes a connection string and a separate password,
 * while Execute, FetchLong and AllocateIds each return a long from native code. The auto-commit
 * methods read or set commit mode and Close takes no argument. Every method is synchronized on the
 * instance, so only one thread at a time runs native code for it, and clone passes the super.clone
 * copy to _jni_clone.
 */
package com.bravoria.clearquest.cqjni;

public class CQDbAccess extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();

    private synchronized native void _jni_clone(CQDbAccess dbObj);

    public CQDbAccess()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQDbAccess ret = (CQDbAccess) super.clone();
        _jni_clone(ret);
        return ret;
    }

    //----- Native methods

    protected synchronized native void realDetach() throws CQException;

    public synchronized native void Open(String connStr, String password) throws CQException;

    public synchronized native void Close() throws CQException;

    public synchronized native boolean GetAutoCommitMode()
            throws CQException;

    public synchronized native void SetAutoCommitMode(boolean autoCommit)
            throws CQException;

    public synchronized native void SetDefaultAutoCommitMode(boolean value)
            throws CQException;

    public synchronized native long AllocateIds(long value)
            throws CQException;

    public synchronized native long Execute(String statement)
            throws CQException;

    public synchronized native long FetchLong(String expression)
            throws CQException;

    /**
     * Returns the type of the object.
     *
     * @return the type of the object
     */
    public synchronized native String GetClassName()
            throws CQException;

};
