/*
 * Collection handle for CQQueryDef wrappers. Besides Count, Item and ItemByName, AddQueryDef takes
 * a name and Load takes a path, each returning a CQQueryDef. Remove takes a long position and
 * returns a boolean.
 */
package com.bravoria.clearquest.cqjni;

public class CQQueryDefs extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQQueryDefs obj);
    
    public CQQueryDefs()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQQueryDefs retObj = (CQQueryDefs)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native long Count() throws CQException;

    public synchronized native CQQueryDef Item(long posIn) throws CQException;

    public synchronized native CQQueryDef ItemByName(String nameIn) throws CQException;

    public synchronized native CQQueryDef AddQueryDef(String nameIn) throws CQException;

    public synchronized native CQQueryDef Load(String pathIn) throws CQException;

    public synchronized native boolean Remove(long posIn) throws CQException;
}
