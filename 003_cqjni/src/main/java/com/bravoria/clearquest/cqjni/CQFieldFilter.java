package com.bravoria.clearquest.cqjni;

/*
* Java equivalent of C++ CQFieldFilter object.
*/
public class CQFieldFilter extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native filter state into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQFieldFilter copy);

    /**
     * Runs the native constructor before the filter is used.
     */
    public CQFieldFilter(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native filter.
     */
    public Object clone() throws CloneNotSupportedException {
        CQFieldFilter copy = (CQFieldFilter) super.clone();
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
     * Returns the path of the field that this filter tests.
     */
    public synchronized native String GetFieldPath() throws CQException;

    
    /**
     * Returns the comparison operator as a numeric code, the same kind that SetCompOp accepts.
     */
    public synchronized native long GetCompOp() throws CQException;

    
    /**
     * Sets the Comparison Operator
     * 
     * @param newCompOp
     * @throws CQException
     */
    public synchronized native void SetCompOp(long newCompOp) throws CQException;

    
    /**
     * 
     * @return  values - An array of strings, the values for the comparison operator.
     * @throws CQException
     */
    public synchronized native String[] GetValues() throws CQException;

    
    /**
     * Replaces the values the comparison operator is tested against.
     */
    public synchronized native void SetValues(String[] values) throws CQException;

    
    /**
     * Returns the whole filter as one string expression.
     */
    public synchronized native String GetStringExpression() throws CQException;

    
    /**
     * 
     * @return a String containing the value of a filter prompt. 
     * @throws CQException
     */
    public synchronized native String GetPrompt() throws CQException;

    
    /**
     * 
     * @param prompt A String containing a value for the prompt. 
     * @throws CQException
     */
    public synchronized native void SetPrompt(String prompt) throws CQException;

    
    /**
     * Return the field type of the current field filter
     *      
     * @throws CQException
     */
    public synchronized native long GetFieldType() throws CQException;

    
    /**
     * Check an operator here before passing it to SetCompOp. Operators that are legal depend on
     * the field type.
     */
    public synchronized native boolean IsLegalCompOp(long comparisonOperator) throws CQException;

    
    /**
     * Returns a list of all possible choices for the field filter.
     * 
     * @throws CQException
     */
    public synchronized native String[] GetChoiceList() throws CQException;

    
    /**
     * Return a list of the legal comparison operators for this field filter.
     * 
     * @throws CQException
     */
    public synchronized native String[] GetLegalCompOps() throws CQException;
}
