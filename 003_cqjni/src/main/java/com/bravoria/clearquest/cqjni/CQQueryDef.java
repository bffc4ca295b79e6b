/*
 * Handle backed by native code that reads and changes a query through its SQL text, name and
 * fields. BuildFilterOperator and CreateTopNode return CQQueryFilterNode, several builders return
 * CQQueryFieldDef, and GetQueryFilter returns a CQFilterNode. The path-based methods take a field
 * path string and check legality, list choices or comparison operators, or report a field type as
 * a long. Every method is synchronized on this instance.
 */
package com.bravoria.clearquest.cqjni;

public class CQQueryDef extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQQueryDef obj);
    
    public CQQueryDef()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQQueryDef retObj = (CQQueryDef)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native String GetClassName() throws CQException;

    public synchronized native long GetQueryType() throws CQException;

    public synchronized native String GetSQL() throws CQException;

    public synchronized native void SetSQL(String strIn) throws CQException;

    public synchronized native boolean GetIsDirty() throws CQException;

    public synchronized native boolean GetIsAggregated() throws CQException;

    public synchronized native boolean GetIsMultiType() throws CQException;

    public synchronized native String GetName() throws CQException;

    public synchronized native void SetName(String nameIn) throws CQException;

    /**
     * Save takes a full name and returns a boolean, and it can also throw CQException.
     */
    public synchronized native boolean Save(String fullNameIn) throws CQException;

    public synchronized native void BuildField(String nameIn) throws CQException;

    public synchronized native CQQueryFilterNode BuildFilterOperator(long opIn) throws CQException;

    public synchronized native CQFilterNode GetQueryFilter() throws CQException;

    public synchronized native CQQueryFieldDefs GetQueryFieldDefs() throws CQException;

    public synchronized native CQQueryFieldDef BuildUniqueKeyField() throws CQException;

    /**
     * This needs an existing CQQueryFilterNode as parent plus a long flag. It returns a
     * CQFieldFilter, a different type from the filter nodes built elsewhere here.
     */
    public synchronized native CQFieldFilter BuildUniqueKeyFilter(CQQueryFilterNode parentNodeIn , long boolIn) throws CQException;

    public synchronized native CQQueryFieldDef GetFieldByPosition(long posIn) throws CQException;

    public synchronized native boolean GetIsSQLGenerated() throws CQException;

    public synchronized native boolean IsFieldLegalForQuery(String pathIn) throws CQException;

    public synchronized native boolean IsFieldLegalForFilter(String pathIn) throws CQException;

    public synchronized native String GetPrimaryEntityDefName() throws CQException;

    public synchronized native CQQueryFieldDef BuildQueryFieldDef(String pathIn) throws CQException;

    /**
     * This lookup and GetChoiceListByFieldPath both return String arrays keyed by a field path
     * string.
     */
    public synchronized native String[] GetLegalCompOpsByFieldPath(String fieldPathIn) throws CQException;

    public synchronized native CQQueryFilterNode CreateTopNode(long opIn) throws CQException;

    public synchronized native String[] GetChoiceListByFieldPath(String pathIn) throws CQException;

    public synchronized native long GetFieldTypeByFieldPath(String pathIn) throws CQException;
}
