package com.bravoria.clearquest.cqjni;

/*
* The CQEntity is the basic object through which to access ClearQuest records.
*/
public class CQEntity extends CQJNIBaseObj {
   
    /**
     * Calls the current C++ constructor for this type of object.
     */
    private synchronized native void _jni_initialize();
    /**
     * Copies the native state behind this entity into the clone. It is called from clone() only,
     * after super.clone() has made the Java-side copy.
     */
    private synchronized native void _jni_clone(CQEntity copy);

    /**
     * Every instance runs the native constructor before any other native method can be called on
     * it.
     */
    public CQEntity(){
        _jni_initialize();
    }

    /**
     * super.clone() copies only the Java fields, so the clone would share this object's native
     * state. The _jni_clone call that follows gives the copy its own native state before it is
     * returned.
     */
    public Object clone() throws CloneNotSupportedException {
        CQEntity copy = (CQEntity) super.clone();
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
     * 
     * @return CQEntity class name
     * @throws CQException
     */
    public synchronized native String GetClassName() throws CQException;

    
    /**
     * Returns the attachment fields of this CQEntity object.
     **/
    public synchronized native CQAttachmentFields GetAttachmentFields() throws CQException;

    
    /**
     * Returns the history fields of this CQEntity object, as GetAttachmentFields() does for
     * attachments.
     */
    public synchronized native CQHistoryFields GetHistoryFields() throws CQException;

    /**
     * 
     * @return The entity definition name (e.g. 'defect')
     * @throws CQException 
     */
    public synchronized native String GetEntityDefName() throws CQException;
   
    
    /**
     * 
     * @return The names of all the fields of this CQEntity object.
     * @throws CQException
     */
    public synchronized native String[] GetFieldNames() throws CQException;
    
    
    /**
     * This call is used primarily when modifying or adding a new CQEntity object.
     */
    public synchronized native boolean IsEditable() throws CQException;

    
    /**
     * Discards any updates that have been made and returns
     * back to the original, unchanged CQEntity object.
     * 
     * @throws CQException
     */
    public synchronized native void Revert() throws CQException;
   
    /**
     * 
     * @param fieldName
     * @return The FieldType of the individual field
     * @throws CQException
     */
    public synchronized native  long GetFieldType(String fieldName) throws CQException;
   
    /**
     * 
     * @param fieldName
     * @return The FieldRequiredness of the individual field
     * @throws CQException
     */
    public synchronized native  long GetFieldRequiredness(String fieldName) throws CQException;
   
    /**
     * 
     * @param fieldName
     * @param value
     * @return List of error messages
     * @throws CQException
     */
    public synchronized native String SetFieldValue(String fieldName, String value)
        throws CQException;


    /**
     * 
     * @param fieldName
     * @return List of choices for the individual field
     * @throws CQException
     */
    public synchronized native String[] GetFieldChoiceList(String fieldName) throws CQException;
     
   
    /**
     * The DisplayName is used primarily to identify the entity to the user.
     * 
     * @return The string used to identify the entity
     * @throws CQException
     */
    public synchronized native String GetDisplayName() throws CQException;
    
    
    /**
     * 
     * @return The type of this CQEntity
     * @throws CQException 
     */
    public synchronized native long GetType() throws CQException;
    
    
    /**
     * 
     * @return The name of the current state of this CQEntity
     * @throws CQException 
     */
    public synchronized native String LookupStateName() throws CQException;
    
   
    /**
     * 
     * @return The internal database id of this CQEntity.
     * @throws CQException 
     */
    public synchronized native long GetDbId() throws CQException;
    
    
    /**
     * 
     * @return Whether this CQEntity is a duplicate of another CQEntity.
     * @throws CQException 
     */
    public synchronized native boolean IsDuplicate() throws CQException;

    
    /**
     * 
     * @return When this CQEntity is a duplicate, its original CQEntity.
     * @throws CQException 
     */
    public synchronized native CQEntity GetOriginal() throws CQException;
    
    
    /**
     * 
     * @return When this CQEntity is a duplicate, the id of its original CQEntity
     * @throws CQException 
     */
    public synchronized native String GetOriginalId() throws CQException;
    
    
    /**
     * 
     * @return A list of the action definition names that can be performed from the current state
     * @throws CQException 
     */
    public synchronized native String[] GetLegalActionDefNames() throws CQException;
    
    
    /**
     * 
     * @return The CQSession through which this object was acquired. 
     * @throws CQException 
     */
    public synchronized native CQSession GetSession() throws CQException;
    
    
    /**
     * 
     * @return Whether any duplicates of this entity have been found
     * @throws CQException 
     */
    public synchronized native boolean HasDuplicates() throws CQException;
    
    
    /**
     * 
     * @return Is this an entity that has not been marked as a duplicate?
     * @throws CQException 
     */
    public synchronized native boolean IsOriginal() throws CQException;
   
    
    /**
     * 
     * @return The set of entities that have been identified as duplicates of this CQEntity
     * @throws CQException 
     */
    public synchronized native CQLinks GetDuplicates() throws CQException;
    
    
    /**
     * 
     * @return The set of entities that have been identified as duplicates of this original CQEntity plus the duplicates of the duplicates, etc.
     * @throws CQException 
     */
    public synchronized native CQLinks GetAllDuplicates() throws CQException;
    
    
    /**
     * Records the changes made to this CQEntity.
     * 
     * @return Error messages, if any
     * @throws CQException 
     */
    public synchronized native String Commit() throws CQException;
    
    
    /**
     * 
     * @return Which fields are invalid and why
     * @throws CQException 
     */
    public synchronized native String Validate() throws CQException;
    
    
    /**
     * Adds value to a field that can hold more than one value. The returned String carries any
     * error messages, as SetFieldValue does.
     */
    public synchronized native String AddFieldValue(String fieldName, String value) throws CQException;
    
    
    /**
     * Removes value from a field that can hold more than one value. The returned String carries
     * any error messages.
     */
    public synchronized native String DeleteFieldValue(String fieldName, String value) throws CQException;
    
    
    /**
     * Returns the current value of the field, which may include changes that have not yet been
     * committed.
     */
    public synchronized native CQFieldInfo GetFieldValue(String fieldName) throws CQException;
    
    
    /**
     * Returns the value the field had before the current changes. Compare it with GetFieldValue to
     * see what has been edited.
     */
    public synchronized native CQFieldInfo GetFieldOriginalValue(String fieldName) throws CQException;

    
    /**
     * 
     * @return A collection of all the FieldInfos in the current CQEntity object
     * @throws CQException 
     */
    public synchronized native CQFieldInfos GetAllFieldValues() throws CQException;
    
    
    /**
     * 
     * @return A collection of all FieldInfos which have invalid values.
     * @throws CQException 
     */
    public synchronized native CQFieldInfos GetInvalidFieldValues() throws CQException;
    
    
    /**
     * 
     * @return A collection of the FieldInfos updated by the last set value.
     * @throws CQException 
     */
    public synchronized native CQFieldInfos GetFieldsUpdatedThisSetValue() throws CQException;
    
    
    /**
     * 
     * @return A collection of the FieldInfos updated in the current update group.
     * @throws CQException 
     */
    public synchronized native CQFieldInfos GetFieldsUpdatedThisGroup() throws CQException;
    
    /**
     * 
     * @return A collection of the FieldInfos updated in the current action
     * @throws CQException 
     */
    public synchronized native CQFieldInfos GetFieldsUpdatedThisAction() throws CQException;
    
    /**
    *  Begin a new field update group.
    *
    * @throws CQException
    */
    public synchronized native void BeginNewFieldUpdateGroup () throws CQException;

    /**
     *   Get the choice type of a field on the entity
     *
     * @param fieldName    - Name of the field
     * @throws CQException
     */
    public synchronized native long GetFieldChoiceType(String fieldName) throws CQException;

    /**
     *   Fire the named hook on the entity
     *
     * @param hookName   - Name of the hook
     * @param formName   - Name of the form
     * @throws CQException
     */
    public synchronized native String FireNamedHook(String hookName, String formName) throws CQException;


    /**
     *   Set the requiredness of the field for the currently selected action
     *
     * @param fieldName     - Name of the field
     * @param Required_flag  - Requiredness for the field
     * @throws CQException
     */
    public synchronized native void    SetFieldRequirednessForCurrentAction(String fieldName, long Required_flag) throws CQException;
   
    /**
     *  Get the maximum length of a field
     *
     * @param fieldName     - Name of the field
     * @throws CQException
     */
    public synchronized native long    GetFieldMaxLength(String fieldName) throws CQException;

    /**
     * Get the name of the current action
     *
     * @throws CQException
     */
    public synchronized native String GetActionName() throws CQException;


    /**
     * Get the type of the current action
     *
     * @throws CQException
     */
    public synchronized native long    GetActionType() throws CQException;

 
    
    /**
     * For a reference type field, find out which entity def the referenced entity belongs to
     *
     * @param fieldName     - Name of the field
     * @return                    Name of the referenced entity def
     * @throws CQException
     */
    public synchronized native String GetFieldReferencedEntityDefName(String fieldName) throws CQException;


    /**
     * @return                    Name of the default action of the entity def
     * @throws CQException
     */
    public synchronized native String GetDefaultActionName() throws CQException;


    /**
     *   Assign a choice list to a field
     *
     * @param fieldName            - Name of the field
     * @param choiceList                    - Choice list to be assigned to the field
     * @throws CQException
     */
    public synchronized native void SetFieldChoiceList(String fieldName, String[] choiceList) throws CQException;

    /**
     *   Invalidate the choice list of a field
     *
     * @param fieldName        - Name of the field
     * @throws CQException
     */
    public synchronized native void InvalidateFieldChoiceList(String fieldName) throws CQException;


    /**
     *   Refresh the entity from the database.
     *
     * @throws CQException
     */
    public synchronized native void Reload() throws CQException;

    /**
     * Query entity for site mastership.
     *
     * @return        true if this site has mastership
     * @throws CQException
     */
    public synchronized native boolean SiteHasMastership() throws CQException;

    /**
     * Add an attachment to the entity.
     *
     * @param fileName
     * @param physicalLocation
     * @param description
     * @throws CQException
     */
    public synchronized native String AddAttachmentFieldValue(String fileName, String physicalLocation, String description) throws CQException;

    /**
     * Delete an existing attachment from the entity.
     *
     * @param fieldName    - Name of the field
     * @param fileName    - Name of the file
     * @throws CQException
     */
    public synchronized native String DeleteAttachmentFieldValue(String fieldName, String fileName) throws CQException;


    /**
     * Edit the description of an attachment.
     *
     * @param fieldName    - Name of the field
     * @param fileName    - Name of the existing attachment
     * @param newDescription    - New description of the attachment
     * @throws CQException
     */
    public synchronized native String EditAttachmentFieldDescription(String fieldName, String fileName, String newDescription) throws CQException;


    /**
     *   Load the attached file to the local disk at pathLocation
     *
     * @param fieldName    - Name of the field
     * @param fileName    - Name of the file attached
     * @param pathLocation    - Path to where the attached file is to be saved
     * @throws CQException
     */
    public synchronized native long LoadAttachment(String fieldName, String fileName, String pathLocation) throws CQException;


    /**
     *   Get attachment display header names for an attachment field
     *
     * @param fieldName                    Name of the field
     * @return                array of attachment header name strings
     * @throws CQException
     */
    public synchronized native String [] GetAttachmentDisplayNameHeader(String fieldName) throws CQException;


    /**
     *      Get the form for a specific ActionDefName.
     *
     * @param actionDefName                    - Name of the action
     * @return                Form for the selected action
     * @throws CQException
     */
    public synchronized native CQForm GetActionDefForm(String actionDefName) throws CQException;



    /**
     *   Start editing the entity's record
     *
     * @param entityDefName
     * @throws CQException
     */
    public synchronized native void EditEntity(String  entityDefName) throws CQException;

    /**
     * Returns the field value as one string.
     */
    public synchronized native String  GetFieldStringValue(String fieldName) throws CQException;
    /**
     * Returns the field value as a list of strings, one entry per value of a field that holds
     * several values.
     */
    public synchronized native String  [] GetFieldStringValueAsList(String fieldName) throws CQException;
    /**
     * Reads several fields in one call. The result is expected to line up with fieldNames in the
     * same order.
     */
    public synchronized native String [] GetFieldStringValues(String [] fieldNames) throws CQException;
    /**
     * fieldNames and fieldValues are paired by position, so both arrays must be the same length.
     * The returned array holds one message per field.
     */
    public synchronized native String [] SetFieldValues(String [] fieldNames, String [] fieldValues) throws CQException;
    public synchronized native String GetFieldHelpText(String fieldName) throws CQException;
    /**
     * Differs from GetFieldsUpdatedThisAction in that it covers the whole action, not only the
     * current part.
     */
    public synchronized native CQFieldInfos GetFieldsUpdatedThisEntireAction() throws CQException;
    /**
     * Narrows GetLegalActionDefNames down to the actions the current user may also perform.
     */
    public synchronized native String []  GetLegalAccessibleActionDefNames() throws CQException;

    /**
     * Sets one field without running validation on the other fields. Call Validate() before
     * Commit() if full validation is wanted.
     */
    public synchronized native String  SetFieldValueWithoutValidatingFields(String fieldName, String fieldValue) throws CQException;
    /**
     * Adds a value to a field without running validation on the other fields.
     */
    public synchronized native String  AddFieldValueWithoutValidatingFields(String fieldName, String fieldValue) throws CQException;
    /**
     * fireHookFlag chooses whether field hooks run for the added values.
     */
    public synchronized native String  AddFieldValues(String fieldName, String [] value, boolean fireHookFlag) throws CQException;
    /**
     * fireHookFlag chooses whether field hooks run for the removed values.
     */
    public synchronized native String  DeleteFieldValues(String fieldName, String [] value, boolean fireHookFlag) throws CQException;
    
    /**
     * Takes a lock on the record, waiting up to timeout. Pair it with UnlockRecord().
     */
    public synchronized native void     LockRecord (long timeout) throws CQException;
    public synchronized native void     UnlockRecord()throws CQException;
    /**
     * Returns the name of whoever holds the lock taken with LockRecord.
     */
    public synchronized native String  GetLockOwner()throws CQException;

    /**
     * Fields named in skipList are left out of the XML. When updatesOnly is true, only changed
     * fields are included.
     */
    public synchronized native String  GetAsXML(String[] skipList, boolean updatesOnly)throws CQException;

    /**
     * Returns the display name split into its parts, one per display-name field.
     */
    public synchronized native String [] GetDisplayNameAsList() throws CQException;

    /**
     * Returns the field values as database ids rather than display strings.
     */
    public synchronized native String [] GetFieldStringValueAsDbIdList(String fieldName) throws CQException;

}
