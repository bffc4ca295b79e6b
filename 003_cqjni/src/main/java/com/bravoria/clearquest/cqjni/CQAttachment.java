package com.bravoria.clearquest.cqjni;

/**
 * Java side of one native attachment. Load and the getters are native and synchronized on this
 * object. Load reports failure by returning false as well as by CQException, so its result must be
 * checked. GetFileSize returns a long with no unit stated here.
 */
public class CQAttachment extends CQJNIBaseObj
{
 /**
  * Attach to a new IGNUMAttachment
  *
  */
  private synchronized native void _jni_initialize();

 /**
  * Attach the given Java clone of this object to a clone of the IGNUMAttachment
  * on the native side.
  *
  */
  private synchronized native void _jni_clone(CQAttachment target);

 /**
  * Instantiate a new IGNUMAttachment and a new CQAttachment Java object
  *
  */
  public CQAttachment()
  {
      // Attaches the native peer. Clone does not run this and attaches through _jni_clone instead.
      _jni_initialize();
  }

 /**
  * Clone this Java object by
  * <li> cloning the underlying IGNUMAttachment
  * <li> attaching the cloned Java object to the cloned IGNUMAttachment
  *
  */
  public Object clone( ) throws CloneNotSupportedException
  {
      CQAttachment newObj = (CQAttachment) super.clone();
      // Needs the copy from super.clone, and gives it its own native attachment.
      _jni_clone( newObj );
      return newObj;
  }

 /**
  * Detach this Java object from the underlying IGNUMAttachment
  *
  */
  protected synchronized native void realDetach() throws CQException;


   /**
    * A simple string like CQAttachment to uniquely identify the class of this object (and interface).
    */
    public synchronized native String GetClassName() throws CQException;

   /**
    * Gets the file name of the attachment.
    *
    *
    * @return The name of the attachment file.
    *
    */
    public synchronized native String GetFileName() throws CQException;

   /**
    * Gets the size of the attachment.
    *
    *
    * @return The size of the attachment.
    *
    */
    public synchronized native long GetFileSize() throws CQException;

   /**
    * Gets the description of the attachment.
    *
    *
    * @return The attachment description.
    *
    */
    public synchronized native String GetDescription() throws CQException;

   /**
    * Sets the description of the attachment.
    *
    *
    * @param desc The attachment description.
    *
    */
    public synchronized native void SetDescription(String desc) throws CQException;

   /**
    * Gets the display name of the attachment
    *
    *
    * @return The display name of the attachment.
    *
    */
    public synchronized native String GetDisplayName() throws CQException;

   /**
    * Loads the attachment.
    *
    *
    * @param filename The name of the file to load.
    *
    * @return Returns true if the attachment was successfully loaded; otherwise, returns false.
    *
    */
    public synchronized native boolean Load(String filename) throws CQException;

}
