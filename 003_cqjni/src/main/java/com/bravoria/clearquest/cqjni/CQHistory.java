/*
 * Handle for a native object with three string getters. Construction calls _jni_initialize, clone
 * pairs Object.clone with _jni_clone, and CQJNIBaseObj.detach leads to realDetach.
 */
package com.bravoria.clearquest.cqjni;

public class CQHistory extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQHistory obj);
    
    public CQHistory()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        // super.clone copies the Java fields shallowly before the native side is handed the copy.
        CQHistory retObj = (CQHistory)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 
    
    public synchronized native String GetValue() throws CQException;

    public synchronized native String GetHistoryForExport() throws CQException;

    public synchronized native String GetClassName() throws CQException;
}
