package com.bravoria.clearquest.cqjni;

/**
 * Java side of one native attachment field. GetAttachments returns a native-backed CQAttachments
 * collection, and GetDisplayNameHeader returns the column titles as an array.
 */
public class CQAttachmentField extends CQJNIBaseObj
{
 /**
  * Attach to a new IGNUMAttachmentField
  *
  */
  private synchronized native void _jni_initialize();

 /**
  * Attach the given Java clone of this object to a clone of the IGNUMAttachmentField
  * on the native side.
  *
  */
  private synchronized native void _jni_clone(CQAttachmentField target);

 /**
  * Instantiate a new IGNUMAttachmentField and a new CQAttachmentField Java object
  *
  */
  public CQAttachmentField()
  {
      // Creates the native peer at construction. Clones get theirs from _jni_clone.
      _jni_initialize();
  }

 /**
  * Clone this Java object by
  * <li> cloning the underlying IGNUMAttachmentField
  * <li> attaching the cloned Java object to the cloned IGNUMAttachmentField
  *
  */
  public Object clone( ) throws CloneNotSupportedException
  {
      CQAttachmentField newObj = (CQAttachmentField) super.clone();
      // Runs after super.clone, with this object locked, to attach the copy to a native clone.
      _jni_clone( newObj );
      return newObj;
  }

 /**
  * Detach this Java object from the underlying IGNUMAttachmentField
  *
  */
  protected synchronized native void realDetach() throws CQException;


   /**
    * A simple string like CQAttachmentField to uniquely identify the class of this object (and interface).
    */
    public synchronized native String GetClassName() throws CQException;

   /**
    * Gets the display names of the attachment field columns.
    *
    *
    * @return An array of header names.
    *
    */
    public synchronized native String[] GetDisplayNameHeader() throws CQException;

   /**
    * Gets the collection of attachments for this field.
    *
    *
    * @return The collection of attachments.
    *
    */
    public synchronized native CQAttachments GetAttachments() throws CQException;

   /**
    * Gets the name of this field.
    *
    *
    * @return The name of the field.
    *
    */
    public synchronized native String GetFieldName() throws CQException;

}
