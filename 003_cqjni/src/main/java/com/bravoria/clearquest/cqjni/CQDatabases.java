package com.bravoria.clearquest.cqjni;

/**
 * Native-backed collection of CQDatabase objects, built and cloned the same way as the other
 * wrappers.
 */
public class CQDatabases extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();

    private synchronized native void _jni_clone(CQDatabases dbObj);

    public CQDatabases()
    {
        _jni_initialize();
    }

    /**
     * Copy the Java object, then give it native state through _jni_clone.
     */
    public Object clone() throws CloneNotSupportedException
    {
        CQDatabases ret = (CQDatabases) super.clone();
        _jni_clone(ret);
        return ret;
    }

    //----- Native methods

    protected synchronized native void realDetach() throws CQException;

    /**
     * Count and the index for Item are longs.
     */
    public synchronized native long Count()
            throws CQException;

    public synchronized native CQDatabase Item(long index)
            throws CQException;

    public synchronized native CQDatabase ItemByName(String dbName)
            throws CQException;

    /* Adds a CQDatabase Object to the CQDatabases container
       <br> @param database the CQDatabase object to be added
       <br> CQException Unexpected error
    */
    public synchronized native void Add(CQDatabase database)
            throws CQException;

};
