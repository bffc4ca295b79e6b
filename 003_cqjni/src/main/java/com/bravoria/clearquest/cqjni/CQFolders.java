package com.bravoria.clearquest.cqjni;

/*
* Collection of Folder objects
*/
public class CQFolders extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native collection into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQFolders copy);

    /**
     * Runs the native constructor before the collection is used.
     */
    public CQFolders(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native
     * collection.
     */
    public Object clone() throws CloneNotSupportedException {
        CQFolders copy = (CQFolders) super.clone();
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
     * Returns the number of folders. Use it as the bound when calling Item(index).
     */
    public synchronized native long Count() throws CQException;

    
    /**
     * Returns the folder at position index.
     */
    public synchronized native CQFolder Item(long index) throws CQException;

    
    /**
     * Returns the folder with the given name.
     */
    public synchronized native CQFolder ItemByName(String name) throws CQException;
}
