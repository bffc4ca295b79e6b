/*
 * Report definition handle backed by native code. It has a name, an entity def name, an id, and
 * validity and dirty flags. A report format and a query def are each reachable by path string or
 * by long id. Save takes a file name and returns a boolean.
 */
package com.bravoria.clearquest.cqjni;

public class CQReportDef extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQReportDef obj);
    
    public CQReportDef()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQReportDef retObj = (CQReportDef)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native boolean GetIsDirty() throws CQException;

    public synchronized native String GetClassName() throws CQException;

    public synchronized native String GetName() throws CQException;

    public synchronized native void SetName(String nameIn) throws CQException;

    public synchronized native String GetEntityDefName() throws CQException;

    public synchronized native long GetReportDefId() throws CQException;

    public synchronized native boolean GetIsValid() throws CQException;

    public synchronized native String GetReportFormatPath() throws CQException;

    /**
     * The path setter takes a path, a name and a boolean, while SetReportFormatId takes a long,
     * named nameIn, plus the same kind of boolean.
     */
    public synchronized native void SetReportFormatPath(String pathCheckIn , String nameIn , boolean saveIn) throws CQException;

    public synchronized native long GetReportFormatId() throws CQException;

    public synchronized native void SetReportFormatId(long nameIn , boolean saveIn) throws CQException;

    public synchronized native String GetQueryDefPath() throws CQException;

    /**
     * SetQueryDefPath and SetQueryDefId mirror the report format setters, each ending with a
     * boolean flag.
     */
    public synchronized native void SetQueryDefPath(String pathIn , String nameIn , boolean flagIn) throws CQException;

    public synchronized native long GetQueryDefId() throws CQException;

    public synchronized native void SetQueryDefId(long valueIn , boolean flagIn) throws CQException;

    public synchronized native boolean Save(String filenameIn) throws CQException;
}
