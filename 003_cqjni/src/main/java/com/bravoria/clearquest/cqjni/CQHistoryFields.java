/*
 * Collection handle over CQHistoryField wrappers, reachable by long position or by name, with Add
 * taking one; each method is a synchronized native call.
 */
package com.bravoria.clearquest.cqjni;

public class CQHistoryFields extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQHistoryFields obj);
    
    public CQHistoryFields()
    {
        // The native setup runs before the constructor returns, so it precedes any other call on
        // the handle.
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQHistoryFields retObj = (CQHistoryFields)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native long Count() throws CQException;

    public synchronized native CQHistoryField Item(long pos) throws CQException;

    public synchronized native CQHistoryField ItemByName(String name) throws CQException;

    public synchronized native void Add(CQHistoryField historyFieldIn) throws CQException;
}
