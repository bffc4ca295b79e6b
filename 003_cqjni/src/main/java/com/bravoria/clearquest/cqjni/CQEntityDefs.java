package com.bravoria.clearquest.cqjni;

/*
* A collection of CQEntityDef objects.
*/
public class CQEntityDefs extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native collection behind this object into the clone. It is called from clone()
     * only.
     */
    private synchronized native void _jni_clone(CQEntityDefs copy);

    /**
     * Runs the native constructor before the collection is used.
     */
    public CQEntityDefs(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native
     * collection.
     */
    public Object clone() throws CloneNotSupportedException {
        CQEntityDefs copy = (CQEntityDefs) super.clone();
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
     * 
     * @return This number of CQEntityDef objects in the current collection of CQEntityDef objects.
     * @throws CQException
     */
    public synchronized native long Count() throws CQException;

    
    /**
     * 
     * @param index
     * @return The CQEntityDef object at the index position of the current collection of CQEntityDef objects.
     * @throws CQException
     */
    public synchronized native CQEntityDef Item(long index) throws CQException;

    
    /**
     * 
     * @param name The name of a CQEntityDef object to be looked up
     * @return The CQEntityDef object whose name is specified by the name parameter of the current collection of CQEntityDef objects.
     * @throws CQException
     */
    public synchronized native CQEntityDef ItemByName(String name) throws CQException;

    
    /**
     * 
     * @param entityDef The EntityDef to be added to the collection
     * @throws CQException
     */
    public synchronized native void Add(CQEntityDef entityDef) throws CQException;
}
