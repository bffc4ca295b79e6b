/*
 * Small handle backed by native code, with three string getters for class name, rev string and
 * package name. Construction, cloning and release go to native methods through the CQJNIBaseObj
 * lifecycle.
 */
package com.bravoria.clearquest.cqjni;

public class CQPackageRev extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQPackageRev obj);
    
    public CQPackageRev()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQPackageRev retObj = (CQPackageRev)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native String GetClassName() throws CQException;

    public synchronized native String GetRevString() throws CQException;

    public synchronized native String GetPackageName() throws CQException;
}
