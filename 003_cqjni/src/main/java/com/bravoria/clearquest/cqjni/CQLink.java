/*
 * Wraps a native object with getters for two sides, parent and child, each available as a
 * CQEntityDef, a def name, a CQEntity and an id string. Every method is a synchronized native
 * call, and there are no setters.
 */
package com.bravoria.clearquest.cqjni;

public class CQLink extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQLink obj);
    
    /**
     * This is the only constructor, and it passes the new instance to _jni_initialize before
     * returning.
     */
    public CQLink()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQLink retObj = (CQLink)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native String GetClassName() throws CQException;

    public synchronized native CQEntityDef GetParentEntityDef() throws CQException;

    public synchronized native String GetParentEntityDefName() throws CQException;

    public synchronized native CQEntity GetParentEntity() throws CQException;

    public synchronized native String GetParentEntityId() throws CQException;

    public synchronized native CQEntityDef GetChildEntityDef() throws CQException;

    public synchronized native String GetChildEntityDefName() throws CQException;

    public synchronized native CQEntity GetChildEntity() throws CQException;

    public synchronized native String GetChildEntityId() throws CQException;
}
