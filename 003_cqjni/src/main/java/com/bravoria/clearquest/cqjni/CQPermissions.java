/*
 * Collection handle over CQPermission wrappers, with lookup by long position or by name. Add,
 * Remove and Has each take a CQPermission, and IsACL returns a boolean for the collection as a
 * whole. All calls are synchronized native methods.
 */
package com.bravoria.clearquest.cqjni;

public class CQPermissions extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQPermissions obj);
    
    public CQPermissions()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQPermissions retObj = (CQPermissions)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native long Count() throws CQException;

    public synchronized native CQPermission Item(long posIn) throws CQException;

    public synchronized native CQPermission ItemByName(String nameIn) throws CQException;

    public synchronized native void Add(CQPermission permissionIn) throws CQException;

    /**
     * Remove takes the wrapper itself, unlike CQQueryDefs.Remove, which takes a long position.
     */
    public synchronized native void Remove(CQPermission permissionIn) throws CQException;

    public synchronized native boolean Has(CQPermission permissionIn) throws CQException;

    public synchronized native boolean IsACL() throws CQException;
}
