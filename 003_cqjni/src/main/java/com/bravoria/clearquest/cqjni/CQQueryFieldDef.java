/*
 * Handle for one query field, backed by native code. Paired getters and setters cover path name,
 * function, aggregate function, the shown flag, label, sort type, sort order and the group-by
 * flag. Data type, field type, choice list, filter legality and description are read-only. Numeric
 * settings travel as long and flags as boolean, and every method is synchronized, so a getter
 * never overlaps a setter on the same object.
 */
package com.bravoria.clearquest.cqjni;

public class CQQueryFieldDef extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQQueryFieldDef obj);
    
    public CQQueryFieldDef()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQQueryFieldDef retObj = (CQQueryFieldDef)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native String GetClassName() throws CQException;

    public synchronized native String GetFieldPathName() throws CQException;

    public synchronized native void SetFieldPathName(String valIn) throws CQException;

    /**
     * GetDataType and GetFieldType are two distinct long values, and neither has a setter.
     */
    public synchronized native long GetDataType() throws CQException;

    public synchronized native long GetFieldType() throws CQException;

    public synchronized native long GetFunction() throws CQException;

    public synchronized native void SetFunction(long funcIn) throws CQException;

    public synchronized native long GetAggregateFunction() throws CQException;

    public synchronized native void SetAggregateFunction(long funcIn) throws CQException;

    public synchronized native boolean GetIsShown() throws CQException;

    public synchronized native void SetIsShown(boolean valIn) throws CQException;

    public synchronized native String GetLabel() throws CQException;

    public synchronized native void SetLabel(String valIn) throws CQException;

    /**
     * Sort type and sort order are separate long settings, each read and written through its own
     * native call.
     */
    public synchronized native long GetSortType() throws CQException;

    public synchronized native void SetSortType(long valIn) throws CQException;

    public synchronized native long GetSortOrder() throws CQException;

    public synchronized native void SetSortOrder(long valIn) throws CQException;

    public synchronized native boolean GetIsGroupBy() throws CQException;

    public synchronized native void SetIsGroupBy(boolean valIn) throws CQException;

    public synchronized native String[] GetChoiceList() throws CQException;

    public synchronized native boolean GetIsLegalForFilter() throws CQException;

    public synchronized native String GetDescription() throws CQException;
}
