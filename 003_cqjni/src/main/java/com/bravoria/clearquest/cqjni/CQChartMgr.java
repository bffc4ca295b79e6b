package com.bravoria.clearquest.cqjni;

/**
 * Java side of a native chart maker. Nothing is written until MakeJPEG or MakePNG, which use
 * whatever size, quality, colour and encoding options and result set are defined at that moment,
 * so all setters must run first. Progressive encoding is a JPEG option and interlacing a PNG
 * option, by the definition of those formats. Width and height are in pixels. Width, height and
 * quality are passed as plain long values with no range check in Java. The Make methods report
 * failure by returning false as well as by CQException. All methods lock this object, so one chart
 * is built at a time per instance.
 */
public class CQChartMgr extends CQJNIBaseObj
{
 /**
  * Attach to a new IGNUMChartMgr
  *
  */
  private synchronized native void _jni_initialize();

 /**
  * Attach the given Java clone of this object to a clone of the IGNUMChartMgr
  * on the native side.
  *
  */
  private synchronized native void _jni_clone(CQChartMgr target);

 /**
  * Instantiate a new IGNUMChartMgr and a new CQChartMgr Java object
  *
  */
  public CQChartMgr()
  {
      // Creates the native peer up front so the setters can be called straight after new. Clones
      // are attached through _jni_clone instead.
      _jni_initialize();
  }

 /**
  * Clone this Java object by
  * <li> cloning the underlying IGNUMChartMgr
  * <li> attaching the cloned Java object to the cloned IGNUMChartMgr
  *
  */
  public Object clone( ) throws CloneNotSupportedException
  {
      CQChartMgr newObj = (CQChartMgr) super.clone();
      // Gives the copy its own native chart object, so its settings can then be changed apart from
      // this one's.
      _jni_clone( newObj );
      return newObj;
  }

 /**
  * Detach this Java object from the underlying IGNUMChartMgr
  *
  */
  protected synchronized native void realDetach() throws CQException;


   /**
    * A simple string like CQChartMgr to uniquely identify the class of this object (and interface).
    */
    public synchronized native String GetClassName() throws CQException;

   /**
    * Gets the image quality.
    *
    *
    * @return The image quality.
    *
    */
    public synchronized native long GetQuality() throws CQException;

   /**
    * Sets the image quality.
    *
    *
    * @param value The image quality.
    *
    */
    public synchronized native void SetQuality(long value) throws CQException;

   /**
    * Gets a Boolean value indicating whether the object uses progressive encoding.
    *
    *
    * @return Returns true if the object uses progressive encoding; otherwise, returns false.
    *
    */
    public synchronized native boolean GetProgressive() throws CQException;

   /**
    * Set whether the object uses progressive encoding.
    *
    *
    * @param value True to use progressive encoding; otherwise, false.
    *
    */
    public synchronized native void SetProgressive(boolean value) throws CQException;

   /**
    * Gets a value indicating whether the image is grayscale or color.
    *
    *
    * @return Returns true if using grayscale; otherwise, returns false.
    *
    */
    public synchronized native boolean GetGrayScale() throws CQException;

   /**
    * Sets a value indicating whether the image is grayscale or color.
    *
    *
    * @param value True to use grayscale; otherwise, false.
    *
    */
    public synchronized native void SetGrayScale(boolean value) throws CQException;

   /**
    * Gets a Boolean value indicating whether compression is optimized.
    *
    *
    * @return Returns true if using optimized compression; otherwise, returns false.
    *
    */
    public synchronized native boolean GetOptimizeCompression() throws CQException;

   /**
    * Sets a Boolean value indicating whether compression is optimized.
    *
    *
    * @param value True to use optimized compression; otherwise, false.
    *
    */
    public synchronized native void SetOptimizeCompression(boolean value) throws CQException;

   /**
    * Gets a Boolean value that indicates whether the image is interlaced.
    *
    *
    * @return Returns true if the image is interlaced; otherwise, returns false.
    *
    */
    public synchronized native boolean GetInterlaced() throws CQException;

   /**
    * Set a Boolean value that indicates whether the image is interlaced.
    *
    *
    * @param value True to interlace the image; otherwise, false.
    *
    */
    public synchronized native void SetInterlaced(boolean value) throws CQException;

   /**
    * Gets the width of the image (in pixels).
    *
    *
    * @return The width of the image in pixels.
    *
    */
    public synchronized native long GetWidth() throws CQException;

   /**
    * Sets the width of the image (in pixels).
    *
    *
    * @param width The width of the image in pixels.
    *
    */
    public synchronized native void SetWidth(long width) throws CQException;

   /**
    * Gets the height of the image (in pixels).
    *
    *
    * @return The height of the image in pixels.
    *
    */
    public synchronized native long GetHeight() throws CQException;

   /**
    * Sets the height of the image (in pixels).
    *
    *
    * @param height The height of the image in pixels.
    *
    */
    public synchronized native void SetHeight(long height) throws CQException;

   /**
    * Sets the ResultSet to use for displaying data on the image.
    *
    *
    * @param resultset The ResultSet to use for displaying data on the image.
    *
    */
    public synchronized native void SetResultSet(CQResultSet resultset) throws CQException;

   /**
    * Makes the Chart JPG file, based on what is defined in the object.
    *
    *
    * @param filename The file name.
    *
    * @return true if the file was created successfully; otherwise, false.
    *
    */
    public synchronized native boolean MakeJPEG(String filename) throws CQException;

   /**
    * Makes the Chart PNG file, based on what is defined in the object.
    *
    *
    * @param filename The file name.
    *
    * @return true if the file was created successfully; otherwise, false.
    *
    */
    public synchronized native boolean MakePNG(String filename) throws CQException;

}
