/*
 * Wraps a native email-rules object whose methods all run synchronized on the instance. SetSession
 * takes a CQSession and ClearSession takes none, GetRule maps a CQResultSet to a CQEntity,
 * ProcessEmailRules takes an entity, and ResetCache and GetPublicQueries call straight into native
 * code. The constructor initializes native state, and clone hands the super.clone copy to
 * _jni_clone.
 */
package com.bravoria.clearquest.cqjni;

public class CQEmailRules extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();

    private synchronized native void _jni_clone(CQEmailRules dbObj);

    public CQEmailRules()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQEmailRules ret = (CQEmailRules) super.clone();
        _jni_clone(ret);
        return ret;
    }

    //----- Native methods

    protected synchronized native void realDetach() throws CQException;

    /**
     * Returns the type of the object.
     *
     * @return the type of the object
     */
    public synchronized native String GetClassName() throws CQException;

    public synchronized native CQEntity GetRule(CQResultSet resultSet)
            throws CQException;

    public synchronized native void SetSession(CQSession session)
            throws CQException;

    public synchronized native void ProcessEmailRules(CQEntity entity)
            throws CQException;

    public synchronized native String[] GetPublicQueries()
            throws CQException;

    public synchronized native void ClearSession()
            throws CQException;

    public synchronized native void ResetCache()
            throws CQException;

};
