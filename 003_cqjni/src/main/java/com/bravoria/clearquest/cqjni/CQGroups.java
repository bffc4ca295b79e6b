/*
 * Wraps a native object. The constructor, clone and each public method call synchronized native
 * code on this instance. Item and ItemByName return CQGroup handles, Add accepts one, and
 * CQJNIBaseObj releases the object through realDetach.
 */
package com.bravoria.clearquest.cqjni;

public class CQGroups extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQGroups obj);
    
    public CQGroups()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQGroups retObj = (CQGroups)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native long Count() throws CQException;

    public synchronized native CQGroup Item(long pos) throws CQException;

    public synchronized native CQGroup ItemByName(String name) throws CQException;

    public synchronized native void Add(CQGroup group) throws CQException;
}
