package com.bravoria.clearquest.cqjni;

/*
* The CQEntityDef object is an object that represents a corresponding CQ database entity's definition
*/
public class CQEntityDef extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native state behind this entity def into the clone. It is called from clone()
     * only.
     */
    private synchronized native void _jni_clone(CQEntityDef copy);

    /**
     * Runs the native constructor before any other native method can be used.
     */
    public CQEntityDef(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields, so the clone would share this object's native
     * state. _jni_clone gives the copy its own native state.
     */
    public Object clone() throws CloneNotSupportedException {
        CQEntityDef copy = (CQEntityDef) super.clone();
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
     * Retrieves the name of the entitydef.
     * 
     * @return a String representing the name
     * @throws CQException
     */
    public synchronized native String GetName() throws CQException;

    
    /**
     * Retrieves the names of the fieldDefs belonging to this entityDef
     * 
     * @return the fieldDef names
     * @throws CQException
     */
    public synchronized native String[] GetFieldDefNames() throws CQException;

    
    /**
     * Retrieves the names of the actionDefs for this entityDef.
     * 
     * @return the actionDef names
     * @throws CQException
     */
    public synchronized native String[] GetActionDefNames() throws CQException;

    
    /**
     * Retrieves the names of the stateDefs for this entityDef.
     * 
     * @return the entity's state def names
     * @throws CQException
     */
    public synchronized native String[] GetStateDefNames() throws CQException;

    
    /**
     * Gets the path names of the local fields
     * 
     * @param includeITEMSelf Indicates whether the current entity's own fields are included
     * @return the fieldpath names.
     * @throws CQException
     */
    public synchronized native String[] GetLocalFieldPathNames(  boolean includeITEMSelf) throws CQException;

    
    /**
     * 
     * @return List of all hook definitions of this CQEntityDef
     * @throws CQException
     */
    public synchronized native String [] GetHookDefNames() throws CQException;

    
    /**
     * Gets the type of the FieldDef
     * 
     * @param name The name of the FieldDef
     * @return an enum describing the type.
     * @throws CQException
     */
    public synchronized native long GetFieldDefType(String name) throws CQException;
    
    /**
     * 
     * @param name The name of the ActionDef
     * @return an enum describing the type.
     * @throws CQException
     */
    public synchronized native long GetActionDefType(String name) throws CQException;
    
    
    /**
     * 
     * @return an enum describing the type
     * @throws CQException
     */
    public synchronized native long GetType() throws CQException;
    
    
    /**
     * If the fieldDefName passed in is in fact the name of a fieldDef that belongs to the current entityDef.
     * 
     * @param name The name of the FieldDef
     * @return a boolean indicating if it is a field of this entityDef
     * @throws CQException
     */
    public synchronized native boolean IsFieldDefName(String name) throws CQException;
    
    
    /**
     * If the actionDefName passed in is in fact the name of an actionDef that belongs to the current entityDef.
     * 
     * @param name The name of the actionDef
     * @return a boolean indicating if it is the name of an actionDef of this entityDef
     * @throws CQException
     */
    public synchronized native boolean IsActionDefName(String name) throws CQException;

    
    /**
     * If the stateDefName passed in is in fact the name of a stateDef that belongs to the current entityDef.
     * 
     * @param name The name of the stateDef
     * @return a boolean indicating if it is the name of a stateDef of this entityDef
     * @throws CQException
     */
    public synchronized native boolean IsStateDefName(String name) throws CQException;

    
    /**
     * If the FieldDefName given is in fact the name of a system owned field of the current entityDef.
     * 
     * @param name The name of a fieldDef
     * @return a boolean indicating if it is a system owned field of this entityDef
     * @throws CQException
     */
    public synchronized native boolean IsSystemOwnedFieldDefName(String name) throws CQException;
    
    
    /**
     * Get the referenced entityDef of the given reference fieldDef
     * 
     * @param name The name of one of entityDef's reference type fieldDefs
     * @return The entityDef referenced by this fieldDef
     * @throws CQException
     */
    public synchronized native CQEntityDef GetFieldReferenceEntityDef(String name) throws CQException;

    /**
     * 
     * @param sourceStateDefName The name of the state before the transition
     * @param destStateDefName The name of the state after the transition
     * @return The actionDefs that enable the transition to the destStateDef
     * @throws CQException
     */
    public synchronized native String[] DoesTransitionExist(String sourceStateDefName, String destStateDefName) throws CQException;
    
    
    /**
     * Indicates whether or not the current CQEntityDef is a family of entities.  
     */
    public synchronized native boolean IsFamily() throws CQException;
    
   
    /**
     * Returns the name of the state the record is in after actionName runs.
     */
    public synchronized native String GetActionDestStateName(String actionName) throws CQException;
    
   
    /**
     * Returns the names of the states from which actionName may be run.
     */
    public synchronized native String [] GetActionSourceStateNames(String actionName) throws CQException;
    
   
    /**
     * Returns the database name of this entity def, as opposed to the name from GetName().
     */
    public synchronized native String GetDbName() throws CQException;
    
   
    /**
     * Returns the help text of the field as defined on the entity def, without needing a record.
     */
    public synchronized native String GetFieldHelpText(String fieldName) throws CQException;

    /**
     * Returns whether this entity def is used as a security context.
     */
    public synchronized native boolean IsSecurityContext() throws CQException;

    /**
     * Returns whether this entity def may serve as a security context.
     */
    public synchronized native boolean CanBeSecurityContext() throws CQException;
    
    /**
     * Returns whether fieldName is the field that provides the security context.
     */
    public synchronized native boolean IsSecurityContextField(String fieldName) throws CQException;

    /**
     * Returns whether fieldName may serve as a security context field.
     */
    public synchronized native boolean CanBeSecurityContextField(String fieldName) throws CQException;

    /**
     *      Get the form for a specific ActionDefName applicable for this entity def.
     *
     * @param actionDefName                    - Name of the action
     * @return                Form for the entityDef and selected action
     * @throws CQException 
     */
    public synchronized native CQForm GetActionDefForm(String actionDefName) throws CQException;


    /**
     * Maps a field's database name to its def name. LookupFieldDefDbNameByName does the reverse.
     */
    public synchronized native String LookupFieldDefNameByDbName(String fieldDefDbName) throws CQException;

    public synchronized native String LookupFieldDefDbNameByName(String fieldDefName) throws CQException;
    
    /**
     * Requiredness depends on the action, so it is looked up per action and field.
     */
    public synchronized native long GetFieldRequiredness(String actionDefName,String fieldName) throws CQException;
   
    /**
     * Returns whether the field may be imported.
     */
    public synchronized native boolean IsFieldDefOkToImport(String fieldDefName) throws CQException;
    
    /**
     * Returns whether the field def may be edited.
     */
    public synchronized native boolean IsFieldDefEditable(String fieldDefName) throws CQException;
    
    /**
     * Turns an action type value, such as the one from GetActionDefType, into its name.
     */
    public synchronized native String GetActionTypeName(long enumActionType) throws CQException;

    /**
     * Returns the member entity defs. This applies when IsFamily() is true.
     */
    public synchronized native CQEntityDefs GetFamilyMembers() throws CQException;

    /**
     * Returns the families that this entity def belongs to.
     */
    public synchronized native CQEntityDefs GetParentFamilies() throws CQException;
    
    /**
     * Returns whether this entity def is built in and owned by the system.
     */
    public synchronized native boolean IsBuiltInSystemOwned() throws CQException;
    
    //get display name field names.
    public synchronized native String [] GetDisplayNameFields() throws CQException;
	
}
