/*
 * Wraps a native collection of CQEntity objects, read through Count and Item or by dbId through
 * ItemByDbId and grown with Add. The constructor sets up native state, clone calls _jni_clone on
 * the super.clone copy, and every method is synchronized on the instance.
 */
package com.bravoria.clearquest.cqjni;

public class CQEntities extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();

    private synchronized native void _jni_clone(CQEntities dbObj);

    public CQEntities()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQEntities ret = (CQEntities) super.clone();
        _jni_clone(ret);
        return ret;
    }

    //----- Native methods

    protected synchronized native void realDetach() throws CQException;

    public synchronized native long Count()
            throws CQException;

    public synchronized native CQEntity Item(long index)
            throws CQException;

    public synchronized native CQEntity ItemByDbId(long dbId)
            throws CQException;

    public synchronized native void Add(CQEntity pVal)
            throws CQException;

};
