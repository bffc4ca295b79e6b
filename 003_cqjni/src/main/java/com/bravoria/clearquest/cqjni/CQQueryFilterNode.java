/*
 * Filter-node handle whose BuildFilterOperator returns another CQQueryFilterNode, so nodes can
 * hang off nodes. BuildFilter takes a field path, a long code and a String array of values, and
 * both are synchronized native calls.
 */
package com.bravoria.clearquest.cqjni;

public class CQQueryFilterNode extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQQueryFilterNode obj);
    
    public CQQueryFilterNode()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQQueryFilterNode retObj = (CQQueryFilterNode)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native String GetClassName() throws CQException;

    public synchronized native CQQueryFilterNode BuildFilterOperator(long bopIn) throws CQException;

    public synchronized native void BuildFilter(String pathIn , long nodeIn , String[] valueIn) throws CQException;
}
