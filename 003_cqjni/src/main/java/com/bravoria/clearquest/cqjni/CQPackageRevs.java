/*
 * Collection handle for CQPackageRev wrappers. Item and ItemByName return one, Add accepts one,
 * and Count reports a long, all as synchronized native calls on this instance.
 */
package com.bravoria.clearquest.cqjni;

public class CQPackageRevs extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQPackageRevs obj);
    
    public CQPackageRevs()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQPackageRevs retObj = (CQPackageRevs)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    /**
     * The base class calls this when the handle is detached, including through finalize.
     */
    protected synchronized native void realDetach() throws CQException; 

    public synchronized native long Count() throws CQException;

    public synchronized native CQPackageRev Item(long pos) throws CQException;

    public synchronized native CQPackageRev ItemByName(String name) throws CQException;

    public synchronized native void Add(CQPackageRev revIn) throws CQException;
}
