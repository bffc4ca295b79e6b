package com.bravoria.clearquest.cqjni;

/*
* This is basically a collection of CQFieldFilter objects.
*/
public class CQFieldFilters extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native collection into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQFieldFilters copy);

    /**
     * Runs the native constructor before the collection is used.
     */
    public CQFieldFilters(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native
     * collection.
     */
    public Object clone() throws CloneNotSupportedException {
        CQFieldFilters copy = (CQFieldFilters) super.clone();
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
     * Returns the class name of this object.
     */
    public synchronized native String GetClassName() throws CQException;

    
    /**
     * 
     * @return How many FieldFilter objects are in this collection
     * @throws CQException
     */
    public synchronized native long Count() throws CQException;

    
    /**
     * 
     * @param index
     * @return The FieldFilter object at index # index of the collection of CQFieldFilters
     * @throws CQException
     */
    public synchronized native CQFieldFilter Item(long index) throws CQException;

    
    /**
     * 
     * @param filterName
     * @return The CQFieldFilter by the name of filterName in the current CQFieldFilters object
     * @throws CQException
     */
    public synchronized native CQFieldFilter ItemByName(String filterName) throws CQException;

    
    /**
     * @param fieldname
     * @param compOp
     * @param values
     * @param isPrompt
     * @return The newly created filter
     * @throws CQException
     */
    public synchronized native CQFieldFilter AddFieldFilter( String fieldname, long compOp,String[] values,boolean isPrompt) throws CQException;

    
    /**
     * @param index
     * @return  true if the field was successfully removed from the list.
     * @throws CQException
     */
    public synchronized native boolean Remove(long index) throws CQException;
}
