package com.bravoria.clearquest.cqjni;

/**
 * Java side of a native admin session. Every operation below is a native method, so nothing is
 * checked or cached in Java. All public methods are synchronized on the instance, so calls from
 * several threads on one session run one at a time. A long native call such as CreateDatabase or
 * InstallAddDbSetEx holds up every other call on that object until it returns. Errors are declared
 * as CQException, yet the Install*DbSet methods and ValidateUserCredentials also report their
 * outcome in the returned string, so a caller has to read that text as well as catch the
 * exception. Array results are read by position: GetLastSchemaRepoInfo and
 * GetLastSchemaRepoInfoByDbSet give the repository id at index 0 and the revision at index 1.
 * Numeric arguments such as entityKind, structure_mask and the authentication algorithm value are
 * passed through as plain long values, so any range rule lives in native code. Passwords are
 * passed as ordinary Java strings.
 */
public class CQAdminSession extends CQJNIBaseObj
{
 /**
  * Attach to a new IGNUMAdminSession
  *
  */
  private synchronized native void _jni_initialize();

 /**
  * Attach the given Java clone of this object to a clone of the IGNUMAdminSession
  * on the native side.
  *
  */
  private synchronized native void _jni_clone(CQAdminSession target);

 /**
  * Instantiate a new IGNUMAdminSession and a new CQAdminSession Java object
  *
  */
  public CQAdminSession()
  {
      // The native peer is attached here, so an object made with new can be used at once. A copy
      // made by clone never runs this constructor and gets its peer from _jni_clone instead. If
      // the native call throws, the constructor throws too and no object is handed back.
      _jni_initialize();
  }

 /**
  * Clone this Java object by
  * <li> cloning the underlying IGNUMAdminSession
  * <li> attaching the cloned Java object to the cloned IGNUMAdminSession
  *
  */
  public Object clone( ) throws CloneNotSupportedException
  {
      // Object.clone copies the fields one by one without running any constructor, so
      // _jni_initialize is not called for the copy. Until the next line runs, the copy holds only
      // what was copied from this object, and it should not be used or passed on.
      CQAdminSession newObj = (CQAdminSession) super.clone();
      // This must come after super.clone, since the native side needs the Java target to attach
      // to. As documented above, it gives the copy a clone of the native session rather than a
      // share of this one, so each object then has a native session of its own. The lock held here
      // is this object's monitor, not the copy's. The copy is not yet visible to other threads, so
      // that lock is enough.
      _jni_clone( newObj );
      // This is declared as Object to override Object.clone, so callers cast the result back to
      // CQAdminSession. If _jni_clone throws, this line is never reached and the half-made copy is
      // simply dropped.
      return newObj;
  }

 /**
  * Detach this Java object from the underlying IGNUMAdminSession
  *
  */
  protected synchronized native void realDetach() throws CQException;


   /**
    * A simple string like CQAdminSession to uniquely identify the class of this object (and interface).
    */
    public synchronized native String GetClassName() throws CQException;

   /**
    * Log on to the database.
    *
    *
    * @param username The User Name used to log on to the database.
    * @param password The password used to log on to the database.
    *
    * @param dbName The name of the database.
    *
    */
    public synchronized native void Logon(String username, String password, String dbName) throws CQException;

   /**
    * Gets an Users collection.
    *
    *
    * @return CQUsers
    *
    */
    public synchronized native CQUsers GetUsers() throws CQException;

   /**
    * Gets a Groups collection.
    *
    *
    * @return CQGroups
    *
    */
    public synchronized native CQGroups GetGroups() throws CQException;

   /**
    * Gets a Databases collection.
    *
    *
    * @return CQDatabases
    *
    */
    public synchronized native CQDatabases GetDatabases() throws CQException;

   /**
    * Gets a Schemas collection.
    *
    *
    * @return CQSchemas
    *
    */
    public synchronized native CQSchemas GetSchemas() throws CQException;

   /**
    * Gets the user specified by a user name.
    *
    *
    * @param username The user name.
    *
    * @return The user specified by a user name.
    *
    */
    public synchronized native CQUser GetUser(String username) throws CQException;

   /**
    * Gets the group specified by a group name.
    *
    *
    * @param groupname The group name.
    *
    * @return The group specified by a group name.
    *
    */
    public synchronized native CQGroup GetGroup(String groupname) throws CQException;

   /**
    * Gets the database specified by a database name.
    *
    *
    * @param dbName The database name.
    *
    * @return The database specified by a database name.
    *
    */
    public synchronized native CQDatabase GetDatabase(String dbName) throws CQException;

   /**
    * Create a new user.
    *
    *
    * @param username The user name.
    *
    * @return The user specified by a user name.
    *
    */
    public synchronized native CQUser CreateUser(String username) throws CQException;

   /**
    * Create a new group.
    *
    *
    * @param groupname The group name.
    *
    * @return The group specified by a group name.
    *
    */
    public synchronized native CQGroup CreateGroup(String groupname) throws CQException;

   /**
    * Create a new database.
    *
    *
    * @param databasename the new database name.
    *
    * @return A new database.
    *
    */
    public synchronized native CQDatabase CreateDatabase(String databasename) throws CQException;

   /**
    * Delete the specified database.
    *
    *
    * @param databasename the database name.
    *
    */
    public synchronized native void DeleteDatabase(String databasename) throws CQException;

   /**
    * A function to create and register a database set.
    *
    *
    * @param dbSetName The database set name.
    *
    * @param locationName The location name.
    *
    * @param locationDescription The location description.
    *
    * @param vendorDbName The vendor database name.
    *
    * @param userName The user name.
    *
    * @param cleartextPassword The password.
    *
    * @return Status String containing success or the failure message.
    *
    */
    public synchronized native String InstallAddDbSet(String dbSetName, String locationName, String locationDescription, String vendorDbName, String userName, String cleartextPassword) throws CQException;

   /**
    * Drops the specified database set.
    *
    *
    * @param dbSetName The database set name.
    *
    * @return Status String containing success or the failure message.
    *
    */
    public synchronized native String InstallDropDbSet(String dbSetName) throws CQException;

   /**
    *
    *
    * @param serverName The server name.
    *
    * @param databaseName The database name.
    *
    * @param userName The user name.
    *
    * @param cleartextPassword The password.
    *
    * @param howGetSchemaRepoId The GetId method: Configuration file, Schema tables, Administration Session APIS.
    *
    * The schema Repository Id (index 0) and the revision (index 1) are returned in a String Array
    *
    * @return The schema Repository Id and the revision.
    *
    */
    public synchronized native String[] GetLastSchemaRepoInfo(String serverName, String databaseName, String userName, String cleartextPassword, String howGetSchemaRepoId) throws CQException;

   /**
    * Adds the specified location to the registered locations file. This is the
    * file that will be used to determine the list of locations available to end-users.
    *
    *
    * @param locationName The database set name that is represented in the
    *
    * Location parameter of the ProductInfo CreateSession.
    *
    */
    public synchronized native void AddSchemaRepoLocationFile(String locationName) throws CQException;

   /**
    * Drops the specified location from the registered locations file. This is the
    * file that will be used to determine the list of locations available to end-users.
    *
    *
    * @param locationName The database set name that is represented in the
    *
    * Location parameter of the ProductInfo CreateSession.
    *
    */
    public synchronized native void DropSchemaRepoLocationFile(String locationName) throws CQException;

   /**
    * Gets the registered "database set locations" from "database set registry file".
    * @return String[] containing the database set locations.
    *
    */
    public synchronized native String[] LookupSchemaRepoLocationFiles() throws CQException;

   /**
    * Registers the schema repository.
    *
    *
    * @param locationName The location name.
    *
    */
    public synchronized native String RegisterSchemaRepoFromFile(String locationName) throws CQException;

   /**
    * Determines if a schema repository is using replication.
    *
    *
    * @return True if repository is using replication; otherwise, Returns false.
    *
    */
    public synchronized native boolean IsReplicated() throws CQException;

   /**
    * Determines if the repository is enabled to support Multisite.
    *
    *
    * @return True if repository is Multisite; otherwise, returns false.
    *
    */
    public synchronized native boolean IsMultisiteActivated() throws CQException;

   /**
    * Gets the Schema Repository Identification Data (index 0) and the revision (index 1).
    *
    *
    * @return database set information
    *
    */
    public synchronized native String[] GetLastSchemaRepoInfoByDbSet(String dbSetName, String locationName, String locationDescription, String vendorDbName, String userName, String cleartextPassword) throws CQException;

   /**
    * Registers the schema repository from a file based on database set.
    *
    *
    * @param dbSetName The database set.
    *
    * @param locationName The location name.
    *
    */
    public synchronized native String RegisterSchemaRepoFromFileByDbSet(String dbSetName, String locationName) throws CQException;

   /**
    * Gets the name of the local replica.
    *
    *
    * @return The local replica name.
    *
    */
    public synchronized native String GetLocalReplicaName() throws CQException;

   /**
    * Gets the names of the replicas.
    *
    *
    * @return The replica names.
    *
    */
    public synchronized native String[] GetReplicaNames() throws CQException;

   /**
    * Determines if the specified string can be represented in the CQData code page.
    *
    *
    * @param someString String to check.
    *
    * @return True if the string can be represented in the CQData code page; otherwise, false.
    *
    */
    public synchronized native boolean IsStringInCQDataCodePage(String someString) throws CQException;

   /**
    * Determines if the CQData code page is set.
    *
    *
    * @return True if the CQData code page is set; otherwise, false.
    *
    */
    public synchronized native boolean CQDataCodePageIsSet() throws CQException;

   /**
    * Determines if the client code page is unsupported.
    *
    *
    * @return True if the client code page is unsupported; otherwise, false.
    *
    */
    public synchronized native boolean IsUnsupportedClientCodePage() throws CQException;

   /**
    * Determines if the client code page is compatible with the CQData code page.
    *
    *
    * @return True if the client code page is compatible with the CQData; returns false if incompatible.
    *
    */
    public synchronized native boolean IsClientCodePageCompatibleWithCQDataCodePage() throws CQException;

   /**
    * Gets the CQData code page. Use this method to determine what encoding is used to store the CQData.
    *
    *
    * @return The CQData code page as a string.
    *
    */
    public synchronized native String GetCQDataCodePage() throws CQException;

   /**
    * Gets the ClearQuest client code page.
    *
    *
    * @return The client code page as a string.
    *
    */
    public synchronized native String GetClientCodePage() throws CQException;

   /**
    * Converts the specified string to a string representation that can be represented in the CQData code page.
    *
    *
    * @param someString String to convert.
    *
    * @return The converted string.
    *
    */
    public synchronized native String ValidateStringInCQDataCodePage(String someString) throws CQException;

   /**
    * Sets the current authentication algorithm.
    *
    *
    * @param value The authentication algorithm to use.
    *
    */
    public synchronized native void SetAuthenticationAlgorithm(long value) throws CQException;

   /**
    * Gets the current authentication algorithm.
    *
    *
    * @return The current authentication algorithm.
    *
    */
    public synchronized native long GetAuthenticationAlgorithm() throws CQException;

   /**
    * Creates a CQUser that is LDAP authenticated.
    *
    *
    * @param username The user name.
    *
    * @param distinguishedName The distinguished name for the user in the LDAP database.
    *
    */
    public synchronized native CQUser CreateUserLDAPAuthenticated(String username, String distinguishedName) throws CQException;

   /**
    * Gets the login name of the logged-on user.
    *
    *
    * @return The current login name.
    *
    */
    public synchronized native String GetUserLoginName() throws CQException;

   /**
    * Validates the user credentials. This method has no effect on the client's session.
    *
    *
    * @param username The user name.
    *
    * @param password The password.
    *
    * @return The result of the validation.
    *
    */
    public synchronized native String ValidateUserCredentials(String username, String password) throws CQException;

   /**
    * Gets the authentication login name of the logged-on user.
    *
    *
    * @return The current authentication login name.
    *
    */
    public synchronized native String GetAuthenticationLoginName() throws CQException;

   /**
    * Determines whether the current site is the working master.
    *
    *
    */
    public synchronized native boolean IsSiteWorkingMaster() throws CQException;

   /**
    * Gets the current ClearQuest LDAP map.
    *
    *
    * @return The LDAP map value.
    *
    */
    public synchronized native long GetCQLDAPMap() throws CQException;

   /**
    *
    *
    * @param dbSetName The database set name.
    *
    * @param locationName The location name.
    *
    * @param locationDescription The location Description.
    *
    * @param vendorDbName The vendor Database Name.
    *
    * @param userName The user name.
    *
    * @param cleartextPassword The password.
    *
    * @param repositoryDescription The repository description.
    *
    * @return String containing success, a warning message, or the failure message.
    *
    */
    public synchronized native String InstallAddDbSetEx(String dbSetName, String locationName, String locationDescription, String vendorDbName, String userName, String cleartextPassword, String repositoryDescription) throws CQException;

   /**
    * Drops the specified database set.
    *
    *
    * @param dbSetName The database set name.
    *
    * @return String containing the success or failure message.
    *
    */
    public synchronized native String InstallDropDbSetEx(String dbSetName) throws CQException;

   /**
    * Refresh the schema for this database set.
    *
    *
    * @param dbSetName The database set name.
    *
    * @return String containing success, a warning message, or the failure message.
    *
    */
    public synchronized native String InstallRefreshDbSetEx(String dbSetName) throws CQException;

   /**
    * Set load all users at logon.
    *
    *
    * @param boolVariable The boolean value.
    *
    */
    public synchronized native void SetLoadAllUsersAtLogon(boolean boolVariable) throws CQException;

   /**
    * Get load all users at logon.
    *
    *
    * @return The boolean value, true or false.
    *
    */
    public synchronized native boolean GetLoadAllUsersAtLogon() throws CQException;

   /**
    * Get the Everyone group name
    *
    *
    * @return The Everyone group name.
    *
    */
    public synchronized native String GetEveryoneGroupName() throws CQException;

   /**
    * Checks whether a name is valid for the given entity kind.
    *
    *
    * @param entityName The entity name.
    *
    * @param entityKind The entity kind.
    *
    * @return The result of the name check.
    *
    */
    public synchronized native String IsValidName(String entityName, long entityKind) throws CQException;

   /**
    * Create a Schema Revision.
    *
    *
    * @param schemaName The schema name.
    *
    * @param structure_mask The structure mask for this entity.
    *
    * @param mask The mask.
    *
    * @param comment The comment.
    *
    * @return A Schema Revision.
    *
    */
    public synchronized native CQSchemaRev CreateSchema(String schemaName, long structure_mask, String mask, String comment) throws CQException;

   /**
    * Delete the specified schema.
    *
    *
    * @param SchemaName the schema name.
    *
    */
    public synchronized native void DeleteSchema(String SchemaName) throws CQException;

   /**
    * Get Deleted Databases.
    *
    *
    * @return The set of Deleted Databases.
    *
    */
    public synchronized native CQDatabases GetDeletedDatabases() throws CQException;

   /**
    *  Undelete the specified database.
    *
    *
    * @param db The Database.
    *
    */
    public synchronized native void UnDeleteDatabase(CQDatabase db) throws CQException;

   /**
    *  Get the Diagnostic information
    *
    *
    * @return The diagnostic information.
    *
    */
    public synchronized native String[] GetDiagInfo() throws CQException;

   /**
    *  Set the Diagnostic information
    *
    *
    * @param info The String array value.
    *
    */
    public synchronized native void SetDiagInfo(String[] info) throws CQException;

}
