package com.bravoria.clearquest.cqjni;

/**
 * Holds the value and status of one field of an entity, as returned by CQEntity.GetFieldValue and
 * the collections of field infos.
 */
public class CQFieldInfo extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native field info into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQFieldInfo copy);

    /**
     * Runs the native constructor before any accessor is used.
     */
    public CQFieldInfo(){
        _jni_initialize();
    }
    
    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native state.
     */
    public Object clone() throws CloneNotSupportedException {
        CQFieldInfo copy = (CQFieldInfo) super.clone();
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
     * Gets the name of the field
     * @return The name of the field
     * @throws CQException
     */
    public synchronized native String GetName() throws CQException;

    
    /**
     * Returns the field type as a numeric code.
     */
    public synchronized native long GetType() throws CQException;

    
    /**
     * Returns the field requiredness as a numeric code.
     */
    public synchronized native long GetRequiredness() throws CQException;

    
    /**
     * Returns the value status of the field, which is separate from the validation status.
     */
    public synchronized native long GetValueStatus() throws CQException;

    
    /**
     * @return The validation status of this field
     * @throws CQException
     */
    public synchronized native long GetValidationStatus() throws CQException;

    
    /**
     * Returns the validation message for the field.
     */
    public synchronized native String GetMessageText() throws CQException;

    
    /**
     * @return The string representation of this FieldInfo object's value
     * @throws CQException
     */
    public synchronized native String GetValue() throws CQException;

    
    /**
     * 
     * @return A list of strings representing this Field Info object's value
     * @throws CQException 
     */
    public synchronized native String[] GetValueAsList() throws CQException;

    
    /**
     * The next six methods report changes at three levels: the last set value, the current update
     * group and the current action. Validity and value changes are tracked separately.
     */
    public synchronized native boolean ValidityChangedThisSetValue() throws CQException;

    
    public synchronized native boolean ValueChangedThisSetValue() throws CQException;

    
    public synchronized native boolean ValueChangedThisGroup() throws CQException;

    
    public synchronized native boolean ValueChangedThisAction() throws CQException;

    
    public synchronized native boolean ValidityChangedThisGroup() throws CQException;

    
    public synchronized native boolean ValidityChangedThisAction() throws CQException;
}
