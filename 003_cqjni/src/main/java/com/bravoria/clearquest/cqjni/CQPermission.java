/*
 * Permission handle backed by native code. It has a kind read and written as a long, a group set
 * by name, boolean read and write checks, a related CQFolder and a long db id. All methods are
 * synchronized native calls.
 */
package com.bravoria.clearquest.cqjni;

public class CQPermission extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQPermission obj);
    
    public CQPermission()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQPermission retObj = (CQPermission)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native String GetClassName() throws CQException;

    /**
     * This takes a kind value as a long argument, whereas GetKindName takes none.
     */
    public synchronized native String GetKindNameOf(long kind) throws CQException;

    public synchronized native boolean IsSamePermission(CQPermission otherCQPermObj) throws CQException;

    public synchronized native String GetKindName() throws CQException;

    public synchronized native long GetKind() throws CQException;

    public synchronized native void SetKind(long l) throws CQException;

    /**
     * GetGroup takes a long while SetGroup takes a String, so reading and writing use different
     * argument types.
     */
    public synchronized native String GetGroup(long l) throws CQException;

    public synchronized native void SetGroup(String groupIn) throws CQException;

    public synchronized native long GetObjectDbId() throws CQException;

    public synchronized native CQFolder GetFolder() throws CQException;

    public synchronized native boolean AllowsRead() throws CQException;

    public synchronized native boolean AllowsWrite() throws CQException;
}
