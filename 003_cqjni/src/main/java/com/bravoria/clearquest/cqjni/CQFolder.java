package com.bravoria.clearquest.cqjni;

/*
* Folder
*/
public class CQFolder extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native folder into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQFolder copy);

    /**
     * Runs the native constructor before the folder is used.
     */
    public CQFolder(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native folder.
     */
    public Object clone() throws CloneNotSupportedException {
        CQFolder copy = (CQFolder) super.clone();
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
     * Gets the name of the Folder
     * @return name of Folder object
     * 
     * @throws CQException
     */
    public synchronized native String GetName() throws CQException;

    
    /**
     * Gets the path name of the Folder.
     * 
     * @param Exclude_Branches flag to specify which private Folders are excluded.
     * @return path name
     * @throws CQException
     */
    public synchronized native String GetPathname(long Exclude_Branches) throws CQException;

    
    /**
     * Returns the database id of the folder.
     */
    public synchronized native long GetDbId() throws CQException;

    
    /**
     * Returns the folder that contains this one.
     */
    public synchronized native CQFolder GetParent() throws CQException;
    
    
    /**
     * Returns whether this site masters the folder.
     */
    public synchronized native boolean SiteHasMastership() throws CQException;
    
    
    /**
     * Returns the name of the replica that masters this folder.
     */
    public synchronized native String GetMasterReplicaName() throws CQException;
    
    
    /**
     * Moves mastership of the folder to the replica named by site.
     */
    public synchronized native void SetMasterReplicaName(String site) throws CQException;


    /**
     * Creates a subfolder called name and returns it.
     */
    public synchronized native CQFolder CreateFolder(String name) throws CQException;

    /**
     * Deletes the subfolder called name.
     */
    public synchronized native void DeleteFolder(String name) throws CQException;

    /**
     * Renames the subfolder fromName to toName.
     */
    public synchronized native void RenameFolder( String fromName, String toName) throws CQException;
    
    
    /**
     * Reloads the folder's state from the database.
     */
    public synchronized native void Refresh() throws CQException;
    
    
    /**
     * 
     * @return A collection of CQFolder objects that each represent one of the base Folder's subfolders.
     * @throws CQException
     */
    public synchronized native CQFolders GetSubfolders() throws CQException;

    
    /**
     * 
     * @param empType
     * @param incBranches
     * @param incUsers
     * @return A list of names of the items in a Folder
     * @throws CQException
     */
    public synchronized native String[] GetChildNames( long empType, boolean incBranches, long incUsers) throws CQException;


    /**
     * Returns the database ids of the children of the given type.
     */
    public synchronized native String[] GetChildDbIds(long empType) throws CQException;

    
    /**
     * Returns all permissions that could be applied to the folder.
     */
    public synchronized native CQPermissions GetPossiblePermissions() throws CQException;
    
    /**
     * Retrieves the permission for a particular folder
     * 
     * @throws CQException
     */
    public synchronized native CQPermission GetPermission() throws CQException;
    
    /**
     * Returns the permission of the folder for the named group.
     */
    public synchronized native CQPermission GetPermissionForGroup(String groupName) throws CQException;

    
    /**
     * Returns the permission of the folder for the named user.
     */
    public synchronized native CQPermission GetPermissionForUser(String userName) throws CQException;

    
    /**
     * Returns the permissions applied directly to this folder.
     */
    public synchronized native CQPermissions GetAppliedPermissions() throws CQException;

    
    /**
     * Returns the applied permissions for the named group.
     */
    public synchronized native CQPermissions GetAppliedPermissionsForGroup(String groupName) throws CQException;

    
    /**
     * Returns the applied permissions for the named user.
     */
    public synchronized native CQPermissions GetAppliedPermissionsForUser(String userName) throws CQException;

    
    /**
     * Works out the permissions that take effect for the named group.
     */
    public synchronized native CQPermissions DiscoverPermissionsForGroup(String groupName) throws CQException;
    
    
    /**
     * Works out the permissions that take effect for the named user.
     */
    public synchronized native CQPermissions DiscoverPermissionsForUser(String userName) throws CQException;

    
    /**
     *  Replaces the permissions of this folder with the ones passed in.
     * 
     * @param permissions
     * @throws CQException
     */
    public synchronized native void SetPermissions(CQPermissions permissions) throws CQException;

    
    /**
     * AddPermissions and RemovePermissions only change pending state. CommitPermissions saves the
     * changes and RevertPermissions discards them.
     */
    public synchronized native void AddPermissions(CQPermissions permissions) throws CQException;
    public synchronized native void RemovePermissions(CQPermissions permissions) throws CQException;
    public synchronized native void CommitPermissions() throws CQException;

    
    /**
     * Discards uncommitted permission changes.
     * @throws CQException
     */
    public synchronized native void RevertPermissions() throws CQException;

    
    /**
     * withPermissionsFlag selects which groups are listed.
     */
    public synchronized native String[] GetAllGroupPermissions( boolean withPermissionsFlag) throws CQException;

    
    /**
     * Returns whether the current user may read the folder.
     */
    public synchronized native boolean IsReadable() throws CQException;
    
    
    /**
     * Returns whether the current user may write to the folder.
     */
    public synchronized native boolean IsWritable() throws CQException;
    /**
     * Returns whether the current user may change the folder's permissions.
     */
    public synchronized native boolean CanChangePermissions() throws CQException;
    /**
     * Returns the direct subfolder called sub.
     */
    public synchronized native CQFolder GetSubfolder(String sub) throws CQException;
}
