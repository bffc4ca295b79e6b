package com.bravoria.clearquest.cqjni;

/*
* Collection of CQFieldInfos
*/
public class CQFieldInfos extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native collection into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQFieldInfos copy);

    /**
     * Runs the native constructor before the collection is used.
     */
    public CQFieldInfos(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native
     * collection.
     */
    public Object clone() throws CloneNotSupportedException {
        CQFieldInfos copy = (CQFieldInfos) super.clone();
        _jni_clone(copy);
        return copy;
    }
    /**
     * Calls the current C++ destructor interface.
     *
     * @throws CQException
     */
    protected synchronized native void realDetach()
        throws CQException;

    /**
     * Returns the number of items. Use it as the bound when calling Item(index).
     */
    public synchronized native long Count() throws CQException;

    public synchronized native CQFieldInfo Item(long index) throws CQException;

    /**
     * Looks an item up by field name.
     */
    public synchronized native CQFieldInfo ItemByName(String fieldName) throws CQException;

    /**
     * Appends fieldInfo to the collection.
     */
    public synchronized native void Add(CQFieldInfo fieldInfo) throws CQException;
}
