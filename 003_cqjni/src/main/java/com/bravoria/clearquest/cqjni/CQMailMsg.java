/*
 * Message handle backed by native code. There are two init methods: InitUnix takes nothing and
 * InitWindows takes a String array. AddTo, AddCc and AddBcc each take one address String per call.
 * Every method is synchronized, so calls on one message run one at a time.
 */
package com.bravoria.clearquest.cqjni;

public class CQMailMsg extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQMailMsg obj);
    
    public CQMailMsg()
    {
        _jni_initialize();
    }

    public Object clone() throws CloneNotSupportedException
    {
        CQMailMsg retObj = (CQMailMsg)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    protected synchronized native void realDetach() throws CQException; 

    public synchronized native String GetClassName() throws CQException;

    public synchronized native void InitUnix() throws CQException;

    public synchronized native void InitWindows(String[] strings) throws CQException;

    public synchronized native void AddTo(String address) throws CQException;

    public synchronized native void AddCc(String address) throws CQException;

    public synchronized native void AddBcc(String address) throws CQException;

    public synchronized native void SetSubject(String subject) throws CQException;

    public synchronized native void SetBody(String body) throws CQException;

    public synchronized native void Deliver() throws CQException;

    /**
     * Settings travel as String arrays in both directions, and the setter also reports its outcome
     * as a boolean beside any CQException.
     */
    public synchronized native String[] GetMailNotificationSettings() throws CQException;

    public synchronized native boolean SetMailNotificationSettings(String[] strings) throws CQException;
}
