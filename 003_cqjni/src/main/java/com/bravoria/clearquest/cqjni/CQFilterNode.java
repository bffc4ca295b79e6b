package com.bravoria.clearquest.cqjni;

/*
* Represents a set of field filters and child nodes combined with the boolean operation of this node.  
*/
public class CQFilterNode extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native node into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQFilterNode copy);

    /**
     * Runs the native constructor before the node is used.
     */
    public CQFilterNode(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native node.
     */
    public Object clone() throws CloneNotSupportedException {
        CQFilterNode copy = (CQFilterNode) super.clone();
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
     * @return The boolean operator of this node
     * @throws CQException
     */
    public synchronized native long GetBoolOp() throws CQException;
    
    /**
     * Sets the boolean operator of this node
     * @param newOp
     * @throws CQException
     */
    public synchronized native void SetBoolOp(long newOp) throws CQException;

    
    /**
     * 
     * @return Returns the parent of the current node.
     * @throws CQException
     */
    public synchronized native CQFilterNode GetParent() throws CQException;
    
    
    /**
     * Updates the parent of this node to point to the newParent
     * 
     * @param newParent The new parent node of this node.
     * @throws CQException
     */
    public synchronized native void SetParent( CQFilterNode newParent) throws CQException;

    
    /**
     * 
     * @return How many Children this Node has in its collection
     * @throws CQException
     */
    public synchronized native long GetChildCount() throws CQException;

    
    /**
     * 
     * @return Collection of all the FieldFilter objects associated with the current node
     * @throws CQException
     */
    public synchronized native CQFieldFilters GetFieldFilters() throws CQException;

    
    /**
     * 
     * @param position
     * @return The newly added child node
     * @throws CQException
     */
    public synchronized native CQFilterNode AddChild(long position) throws CQException;

    
    /**
     * 
     * @param index
     * @return The child node at the index position of children with the current node.
     * @throws CQException
     */
    public synchronized native CQFilterNode GetChild( long index) throws CQException;

    
    /**
     * Delete the child at index.
     *  
     * @param index
     * @throws CQException
     */
    public synchronized native void DeleteChildByIndex( long index) throws CQException;
}
