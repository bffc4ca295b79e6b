package com.bravoria.clearquest.cqjni;

/**
 * Entry point that makes native sessions, admin sessions, product info objects and e-mail rule
 * lists, each as a new native-backed object. A session from SessionLogon is closed by passing the
 * same object to SessionLogoff. All methods lock this instance, so a slow logon on one thread
 * holds up every other call on the same CQClearQuest, including EchoString. The poll interval is
 * in seconds, as the parameter name shows. The options and mode values are passed through as long
 * with no check in Java.
 */
public class CQClearQuest extends CQJNIBaseObj
{
 /**
  * Attach to a new IGNUMClearQuest
  *
  */
  private synchronized native void _jni_initialize();

 /**
  * Attach the given Java clone of this object to a clone of the IGNUMClearQuest
  * on the native side.
  *
  */
  private synchronized native void _jni_clone(CQClearQuest target);

 /**
  * Instantiate a new IGNUMClearQuest and a new CQClearQuest Java object
  *
  */
  public CQClearQuest()
  {
      // Attaches the native peer at construction. Clones are attached through _jni_clone instead.
      _jni_initialize();
  }

 /**
  * Clone this Java object by
  * <li> cloning the underlying IGNUMClearQuest
  * <li> attaching the cloned Java object to the cloned IGNUMClearQuest
  *
  */
  public Object clone( ) throws CloneNotSupportedException
  {
      CQClearQuest newObj = (CQClearQuest) super.clone();
      // Called on this object after super.clone so the copy gets its own native counterpart.
      _jni_clone( newObj );
      return newObj;
  }

 /**
  * Detach this Java object from the underlying IGNUMClearQuest
  *
  */
  protected synchronized native void realDetach() throws CQException;


   /**
    * A simple string like CQClearQuest to uniquely identify the class of this object (and interface).
    */
    public synchronized native String GetClassName() throws CQException;

   /**
    * Creates a new user session.
    *
    *
    * @return The new user session.
    *
    */
    public synchronized native CQSession CreateUserSession() throws CQException;

   /**
    * Creates a new administrator session.
    *
    *
    * @return CQAdminSession
    *
    */
    public synchronized native CQAdminSession CreateAdminSession() throws CQException;

   /**
    * Creates a new product info object.
    *
    *
    * @return A new product info object.
    *
    */
    public synchronized native CQProductInfo CreateProductInfo() throws CQException;

   /**
    * Creates a new list of fields to be included in notification e-mail.
    *
    *
    * @return A list of fields to be included in notification e-mail.
    *
    */
    public synchronized native CQEmailRules CreateEmailRules() throws CQException;

   /**
    * Logs on to the database.
    *
    *
    * @param databaseName The database name.
    *
    * @param userName The user name logging in.
    *
    * @param password The password logging in.
    *
    * @param dbSet Defines the user's session.
    *
    * @param databaseVendorSystem Name recognized by ProductInfo to know which vendor system
    * to use for Logon to CQ.
    *
    * @param options The options.
    * @return CQSession 
    */
    public synchronized native CQSession SessionLogon(String databaseName, String userName, String password, String dbSet, String databaseVendorSystem, long options) throws CQException;

   /**
    * Logs off of the database.
    *
    *
    * @param session The session.
    *
    * @param reserved Reserved.
    *
    */
    public synchronized native void SessionLogoff(CQSession session, long reserved) throws CQException;

   /**
    * Determines whether ClearQuest is running on a Windows platform.
    *
    *
    * @return Returns true if ClearQuest is running on Windows; otherwise, returns false.
    *
    */
    public synchronized native boolean IsWindows() throws CQException;

   /**
    * Determines whether ClearQuest is running on a Unix platform.
    *
    *
    * @return Returns true if ClearQuest is running on Unix; otherwise, returns false.
    *
    */
    public synchronized native boolean IsUnix() throws CQException;

   /**
    * Gets the automatic session polling interval.
    *
    *
    * @return The automatic polling interval.
    *
    */
    public synchronized native long GetSessionTimerPollInterval() throws CQException;

   /**
    * Sets the automatic session polling interval.
    *
    *
    * @param seconds The automatic polling interval.
    *
    */
    public synchronized native void SetSessionTimerPollInterval(long seconds) throws CQException;

   /**
    * Sets the diagnostic output filename
    *
    *
    * @param fullPathFileName The complete path to the diagnostic file.
    *
    */
    public synchronized native void SetDiagnosticOutput(String fullPathFileName) throws CQException;

   /**
    * Gets how strings are returned to Perl.
    *
    *
    * @return How strings are returned.
    *
    */
    public synchronized native long GetPerlReturnStringMode() throws CQException;

   /**
    * Sets how strings are returned to Perl.
    *
    *
    * @param mode Defines how strings are returned.
    *
    */
    public synchronized native void SetPerlReturnStringMode(long mode) throws CQException;

   /**
    * Echoes the given string back from the native side.
    *
    *
    * @param inputString the string to echo.
    *
    */
    public synchronized native String EchoString(String inputString) throws CQException;

   /**
    * Get the diagnostic output filename
    *
    *
    * @return the diagnostic output filename.
    *
    */
    public synchronized native String GetDiagnosticOutputFile() throws CQException;

}
