/*
 * Collection handle of CQLink wrappers backed by native code. Count returns a long, Item takes a
 * long position, ItemByName takes a string, and Add takes a CQLink; all are synchronized on the
 * instance.
 */
package com.bravoria.clearquest.cqjni;

public class CQLinks extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQLinks obj);
    
    public CQLinks()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQLinks retObj = (CQLinks)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native long Count() throws CQException;

    public synchronized native CQLink Item(long pos) throws CQException;

    public synchronized native CQLink ItemByName(String name) throws CQException;

    public synchronized native void Add(CQLink link) throws CQException;
}
