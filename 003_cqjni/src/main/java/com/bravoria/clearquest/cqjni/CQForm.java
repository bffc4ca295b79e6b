package com.bravoria.clearquest.cqjni;

/*
* A form represents the layout of a record for a specific entity def.
*/
public class CQForm extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native form into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQForm copy);

    /**
     * Runs the native constructor before the form is used.
     */
    public CQForm(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native form.
     */
    public Object clone() throws CloneNotSupportedException {
        CQForm copy = (CQForm) super.clone();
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
     * @return the XML string that describes this CQForm object.
     * @throws CQException
     */
    public synchronized native String GetFormDataAsXML() throws CQException;

    
    /**
     * 
     * @param Session
     * @return the XML string that describes this CQForm object for the user of the given session.
     * @throws CQException
     */
    public synchronized native String GetFormDataAsXMLForUser(CQSession Session) throws CQException;
}
