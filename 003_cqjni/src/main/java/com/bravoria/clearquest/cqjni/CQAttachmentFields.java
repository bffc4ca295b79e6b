package com.bravoria.clearquest.cqjni;

/**
 * Native-backed collection of attachment fields. Count and Item use long values, and no index
 * range is checked on the Java side, so an out-of-range Item index is left to native code to
 * reject. ItemByName looks up by field name instead of position.
 */
public class CQAttachmentFields extends CQJNIBaseObj
{
 /**
  * Attach to a new IGNUMAttachmentFields
  *
  */
  private synchronized native void _jni_initialize();

 /**
  * Attach the given Java clone of this object to a clone of the IGNUMAttachmentFields
  * on the native side.
  *
  */
  private synchronized native void _jni_clone(CQAttachmentFields target);

 /**
  * Instantiate a new IGNUMAttachmentFields and a new CQAttachmentFields Java object
  *
  */
  public CQAttachmentFields()
  {
      _jni_initialize();
  }

 /**
  * Clone this Java object by
  * <li> cloning the underlying IGNUMAttachmentFields
  * <li> attaching the cloned Java object to the cloned IGNUMAttachmentFields
  *
  */
  public Object clone( ) throws CloneNotSupportedException
  {
      CQAttachmentFields newObj = (CQAttachmentFields) super.clone();
      // Attaches the copy made by super.clone to its own native collection.
      _jni_clone( newObj );
      return newObj;
  }

 /**
  * Detach this Java object from the underlying IGNUMAttachmentFields
  *
  */
  protected synchronized native void realDetach() throws CQException;


   /**
    * Gets the number of attachment fields in the collection.
    *
    *
    * @return The number of attachment fields in the collection.
    *
    */
    public synchronized native long Count() throws CQException;

   /**
    * Gets an attachment field at a specified index.
    *
    *
    * @param index The index.
    *
    * @return The attachment field in the collection at index.
    *
    */
    public synchronized native CQAttachmentField Item(long index) throws CQException;

   /**
    * Gets the attachment field in the collection referenced by name.
    *
    *
    * @return The attachment field in the collection.
    *
    */
    public synchronized native CQAttachmentField ItemByName(String fieldName) throws CQException;

   /**
    * Adds the specified attachment field to the collection.
    *
    *
    * @param attachmentfield The attachment field to add to the collection.
    *
    */
    public synchronized native void Add(CQAttachmentField attachmentfield) throws CQException;

}
