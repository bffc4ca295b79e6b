/*
 * Wraps a native database descriptor. The constructor has native code set up the instance, and
 * clone builds the Java copy with super.clone before handing it to _jni_clone. Every method is a
 * synchronized native call, so calls on one instance are serialized on its monitor. Only getters
 * are declared.
 */
package com.bravoria.clearquest.cqjni;

public class CQDatabaseDesc extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();

    private synchronized native void _jni_clone(CQDatabaseDesc dbObj);

    public CQDatabaseDesc()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQDatabaseDesc ret = (CQDatabaseDesc) super.clone();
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

    public synchronized native String GetDatabaseName() throws CQException;
    public synchronized native String GetDatabaseSetName() throws CQException;
    public synchronized native String GetDatabaseConnectString() throws CQException;
    public synchronized native boolean GetIsMaster() throws CQException;
    public synchronized native String GetDescription() throws CQException;
    public synchronized native String GetLogin() throws CQException;
    public synchronized native String GetPassword() throws CQException;

};
