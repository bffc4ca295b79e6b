/*
 * Collection handle backed by native code whose methods return or accept CQHistory wrappers. Every
 * call locks this instance, so it cannot overlap the base class's synchronized internalDetach on
 * the same object.
 */
package com.bravoria.clearquest.cqjni;

public class CQHistories extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQHistories obj);
    
    public CQHistories()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQHistories retObj = (CQHistories)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    /**
     * CQJNIBaseObj.internalDetach reaches this at most once, and any CQException it throws is
     * dropped there.
     */
    protected synchronized native void realDetach() throws CQException; 

    public synchronized native long Count() throws CQException;

    public synchronized native CQHistory Item(long index) throws CQException;

    public synchronized native CQHistory ItemByName(String name) throws CQException;

    public synchronized native void Add(CQHistory historyIn) throws CQException;
}
