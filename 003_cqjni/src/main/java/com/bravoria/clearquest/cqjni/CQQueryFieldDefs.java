/*
 * Collection handle for CQQueryFieldDef wrappers. AddNew and AddUniqueKey take nothing,
 * AddByFieldPath takes a path, and each returns a CQQueryFieldDef. Remove takes a long position
 * and returns a boolean.
 */
package com.bravoria.clearquest.cqjni;

public class CQQueryFieldDefs extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQQueryFieldDefs obj);
    
    public CQQueryFieldDefs()
    {
        _jni_initialize();
    }

    /**
     * super.clone resolves to Object.clone, which cannot throw CloneNotSupportedException here
     * because the base class implements Cloneable.
     */
    public Object clone() throws CloneNotSupportedException
    {
        CQQueryFieldDefs retObj = (CQQueryFieldDefs)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native long Count() throws CQException;

    public synchronized native CQQueryFieldDef Item(long posIn) throws CQException;

    public synchronized native CQQueryFieldDef ItemByName(String nameIn) throws CQException;

    public synchronized native CQQueryFieldDef AddNew() throws CQException;

    public synchronized native CQQueryFieldDef AddByFieldPath(String pathIn) throws CQException;

    public synchronized native CQQueryFieldDef AddUniqueKey() throws CQException;

    public synchronized native boolean Remove(long posIn) throws CQException;
}
