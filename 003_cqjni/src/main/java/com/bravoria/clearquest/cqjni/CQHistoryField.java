/*
 * Handle backed by native code, with all work done in synchronized native methods. GetHistories
 * yields a CQHistories collection, and the two header getters return String arrays rather than
 * single strings.
 */
package com.bravoria.clearquest.cqjni;

public class CQHistoryField extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQHistoryField obj);
    
    public CQHistoryField()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQHistoryField retObj = (CQHistoryField)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native String GetClassName() throws CQException;

    public synchronized native String[] GetDisplayNameHeader() throws CQException;

    /**
     * The returned CQHistories is itself a CQJNIBaseObj with its own detach lifecycle.
     */
    public synchronized native CQHistories GetHistories() throws CQException;

    public synchronized native String GetFieldName() throws CQException;

    public synchronized native String[] GetDisplayNameHeaderForExport() throws CQException;
}
