package com.bravoria.clearquest.cqjni;

/**
 * Describes one form event passed in from the native layer. ItemName, StringItem and EditText are
 * meaningful for field-changed events.
 */
public class CQEventObject extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native event state into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQEventObject copy);

    /**
     * Runs the native constructor before any accessor can be used.
     */
    public CQEventObject(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native event
     * state.
     */
    public Object clone() throws CloneNotSupportedException {
        CQEventObject copy = (CQEventObject) super.clone();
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
     * @return Event Type
     * @throws CQException
     */
    public synchronized native long EventType() throws CQException;
    
    
    /**
     * 
     * For field Changed event, return field name that has been changed
     * 
     * @return field name that has been changed
     * @throws CQException
     */
    public synchronized native String ItemName() throws CQException;

    
    /**
     * 
     * For field changed event, return field value that has been changed
     * 
     * @return field value that has been changed
     * @throws CQException
     */
    public synchronized native String StringItem() throws CQException;
    
    
    /**
     * 
     * For field changed event, return the text being edited in the form
     * 
     * @return the text being edited in the form
     * @throws CQException
     */
    public synchronized native String EditText() throws CQException;

    /**
     * 
     * @return the check state of the event
     * @throws CQException
     */
    public synchronized native boolean CheckState() throws CQException;
}
