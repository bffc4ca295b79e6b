package com.bravoria.clearquest.cqjni;

/**
 * Native-backed collection of attachments. Item and Delete take a long index with no range check
 * in Java, while ItemByName and Exists look up by display name on the server. AddAttachment and
 * Delete report failure by returning false besides any CQException, so callers must test the
 * result.
 */
public class CQAttachments extends CQJNIBaseObj
{
 /**
  * Attach to a new IGNUMAttachments
  *
  */
  private synchronized native void _jni_initialize();

 /**
  * Attach the given Java clone of this object to a clone of the IGNUMAttachments
  * on the native side.
  *
  */
  private synchronized native void _jni_clone(CQAttachments target);

 /**
  * Instantiate a new IGNUMAttachments and a new CQAttachments Java object
  *
  */
  public CQAttachments()
  {
      // The native peer exists from construction on. Clones skip this and are attached by
      // _jni_clone.
      _jni_initialize();
  }

 /**
  * Clone this Java object by
  * <li> cloning the underlying IGNUMAttachments
  * <li> attaching the cloned Java object to the cloned IGNUMAttachments
  *
  */
  public Object clone( ) throws CloneNotSupportedException
  {
      CQAttachments newObj = (CQAttachments) super.clone();
      // Must follow super.clone, which supplies the Java target for the native copy.
      _jni_clone( newObj );
      return newObj;
  }

 /**
  * Detach this Java object from the underlying IGNUMAttachments
  *
  */
  protected synchronized native void realDetach() throws CQException;


   /**
    * Gets the number of attachments in the collection.
    *
    *
    * @return The number of attachments in the collection.
    *
    */
    public synchronized native long Count() throws CQException;

   /**
    * Gets an attachment at a specified index.
    *
    *
    * @param index The index.
    *
    * @return The attachment in the collection at index.
    *
    */
    public synchronized native CQAttachment Item(long index) throws CQException;

   /**
    * Gets the attachment in the collection referenced by name.
    *
    *
    * @return The attachment in the collection.
    *
    */
    public synchronized native CQAttachment ItemByName(String displaynameonserver) throws CQException;

   /**
    * Adds the specified attachment to the collection.
    *
    *
    * @param attachment The attachment to add to the collection.
    *
    */
    public synchronized native void Add(CQAttachment attachment) throws CQException;

   /**
    * Loads the attachment and then adds it to the collection.
    *
    *
    * @param filepath The name of the file to load.
    *
    * @param description The description of the file.
    *
    * @return Returns true if the attachment was successfully added; otherwise, returns false.
    *
    */
    public synchronized native boolean AddAttachment(String filepath, String description) throws CQException;

   /**
    * Deletes the attachment at a specified index.
    *
    *
    * @param Index The index.
    *
    * @return Returns true if the attachment was successfully deleted; otherwise, returns false.
    *
    */
    public synchronized native boolean Delete(long Index) throws CQException;

   /**
    * Determines whether the specified attachment exists.
    *
    *
    * @param displaynameonserver The name of the attachment to look for.
    *
    * @return Returns true if the attachment exists; otherwise returns false.
    *
    */
    public synchronized native boolean Exists(String displaynameonserver) throws CQException;

}
