/*
 * Wraps a native collection of CQDatabaseDesc objects, read through Count and Item or through
 * ItemByName and grown with Add. The constructor sets up native state, and clone pairs super.clone
 * with a native _jni_clone of the copy.
 */
package com.bravoria.clearquest.cqjni;

public class CQDatabaseDescs extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();

    private synchronized native void _jni_clone(CQDatabaseDescs dbObj);

    public CQDatabaseDescs()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQDatabaseDescs ret = (CQDatabaseDescs) super.clone();
        _jni_clone(ret);
        return ret;
    }

    //----- Native methods

    protected synchronized native void realDetach() throws CQException;

    public synchronized native long Count() throws CQException;

    public synchronized native CQDatabaseDesc Item(long index)
            throws CQException;

    public synchronized native CQDatabaseDesc ItemByName(String dbDescName)
      throws CQException;

    public synchronized native void Add(CQDatabaseDesc pDatabaseDesc)
    throws CQException;
}
