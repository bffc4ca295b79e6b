package com.bravoria.clearquest.cqjni;

/*
* Exports data as xml.
*/
public class CQExporter extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native exporter state into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQExporter copy);

    /**
     * Runs the native constructor before any export call.
     */
    public CQExporter(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native state.
     */
    public Object clone() throws CloneNotSupportedException {
        CQExporter copy = (CQExporter) super.clone();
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
     * Writes the exported XML to the file at filePath.
     */
    public synchronized native void Export(String filePath) throws CQException;

    
    /**
     * Returns the exported XML as a string instead of writing it to a file.
     */
    public synchronized native String GetXMLData() throws CQException;            
}
