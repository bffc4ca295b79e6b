package com.bravoria.clearquest.cqjni;

/*
* Represents a group that has a name and contains a collection of users.
*/
public class CQGroup extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native group into the clone. It is called from clone() only.
     */
    private synchronized native void _jni_clone(CQGroup copy);

    /**
     * Runs the native constructor before the group is used.
     */
    public CQGroup(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields. _jni_clone gives the copy its own native group.
     */
    public Object clone() throws CloneNotSupportedException {
        CQGroup copy = (CQGroup) super.clone();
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
     * 
     * @return The name of the group
     * @throws CQException
     */
    public synchronized native String GetName() throws CQException;

    
    /**
     * Renames the group
     * 
     * @param newName
     * @throws CQException
     */
    public synchronized native void SetName(String newName) throws CQException;

    
    /**
     * 
     * @return  True if the group is active
     * @throws CQException
     */
    public synchronized native boolean GetActive() throws CQException;

    
    /**
     * Sets the active state of the current group
     * @param active Value to set the active state to
     * @throws CQException
     */
    public synchronized native void SetActive(boolean active) throws CQException;

    
    /**
     * 
     * @return A collection of users belonging to the current group
     * @throws CQException
     */
    public synchronized native CQUsers GetUsers() throws CQException;

    
    /**
     * 
     * @return A collection of the group's databases.
     * @throws CQException
     */
    public synchronized native CQDatabases GetDatabases() throws CQException;

    
    /**
     * 
     * @return A collection of subscribed databases
     * @throws CQException
     */
    public synchronized native CQDatabases GetSubscribedDatabases() throws CQException;

    
    /**
     * Adds a user to the list of users for this group.
     * 
     * @param newUser the new user
     * @throws CQException
     */
    public synchronized native void AddUser(CQUser newUser) throws CQException;

    
    /**
     * Adds a database to the list of subscriptions for this group.
     * 
     * @param newDb The new Database
     * @throws CQException
     */
    public synchronized native void SubscribeDatabase(CQDatabase newDb) throws CQException;

    
    /**
     * Removes a database from the list of subscriptions for this group.
     * 
     * @param db The Database
     * @throws CQException
     */
    public synchronized native void UnsubscribeDatabase(CQDatabase db) throws CQException;
    
    
    /**
     * Removes every database subscription of this group.
     */
    public synchronized native void UnsubscribeAllDatabases() throws CQException;

    /**
     * Returns whether the group is subscribed to all databases, as opposed to a list of them.
     */
    public synchronized native boolean IsSubscribedToAllDatabases() throws CQException;

    /**
     * Sets or clears the subscribe-to-all state of the group.
     */
    public synchronized native void SetSubscribedToAllDatabases(boolean subscribed) throws CQException;
    

    /**
     * Returns whether this site masters the group.
     */
    public synchronized native boolean SiteHasMastership() throws CQException;
    
    
    /**
     * Removes user from the group. AddUser does the opposite.
     */
    public synchronized native void RemoveUser(CQUser user) throws CQException;
    
     
    /**
     * Returns the name of the replica that masters this group.
     */
    public synchronized native String GetMasterReplicaName() throws CQException;
    
    
    /**
     * Moves mastership of the group to the named replica.
     */
    public synchronized native void SetMasterReplicaByName(String masterReplicaName) throws CQException;
    
    
    /**
    * @return The groups contained in this group
    * @throws CQException
    */
    public synchronized native CQGroups GetGroups () throws CQException;

    /**
     * Adds SubGroup as a member of this group.
     */
    public synchronized native void AddGroup (CQGroup SubGroup) throws CQException;
    
    /**
     * Removes SubGroup from the members of this group.
     */
    public synchronized native void RemoveGroup (CQGroup SubGroup) throws CQException;


    /**
     * Unlike GetSubscribedDatabases, this may also include subscriptions that come from other
     * groups.
     */
    public synchronized native CQDatabases GetAllSubscribedDatabases () throws CQException;
}
