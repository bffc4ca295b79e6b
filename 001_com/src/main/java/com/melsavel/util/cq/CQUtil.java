/*
 * Wraps one logged-on session of a record-tracking store's Java API (the cqjni classes) and uses
 * it to create, update and delete records, attach files and run equality-filtered queries. Connect
 * or LoadCQInfo must run first, because every other instance method checks the shared session
 * field and only logs and returns early (or returns null) when it is unset. The bulk loaders read
 * rows from a comma-separated file or a JDBC ResultSet and feed them one row at a time into
 * CreateRecord or UpdateRecord, so a bad row is logged and skipped instead of stopping the load.
 * Most methods catch and log their own exceptions, so callers learn of a failure mainly from the
 * log; DeleteAll, the three bulk loaders and GetResultSetListEx rethrow instead.
 */
package com.melsavel.util.cq;

import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.db.IDBConnect;
import com.bravoria.clearquest.cqjni.CQAttachmentFields;
import com.bravoria.clearquest.cqjni.CQAttachments;
import com.bravoria.clearquest.cqjni.CQConstants;
import com.bravoria.clearquest.cqjni.CQEntity;
import com.bravoria.clearquest.cqjni.CQQueryDef;
import com.bravoria.clearquest.cqjni.CQQueryFilterNode;
import com.bravoria.clearquest.cqjni.CQResultSet;
import com.bravoria.clearquest.cqjni.CQSession;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Level;

public class CQUtil {
	/**
	 * Login details are stored by Connect and LoadCQInfo and reported by LoginInfo, which masks
	 * the password.
	 */
	private String               dbName    = "";
	private String               userID    = "";
	private String               password  = "";
	private String               dbSet     = "";
	
	/**
	 * Shared by every operation; it stays null until Connect assigns it, and each method tests it
	 * before doing anything.
	 */
	private CQSession            session      = null;
	
	public CQUtil() {
		
	}
	/**
	 * Returns null until Connect or LoadCQInfo has run.
	 */
	public CQSession GetSession() {
		return session;
	}
	/**
	 * Only drops the reference and makes no logoff call; afterwards every operation takes its
	 * "SESSION is NULL" early exit until Connect runs again.
	 */
	public void SetSessionNull(){
		this.session = null;
	}
	/**
	 * The session field is assigned before UserLogon, so if logon throws, the field still holds
	 * the new object and the exception reaches the caller.
	 */
	public CQSession Connect(String userID, String password, String dbName, String dbSet) throws Exception{
		this.userID = userID;
		this.password = password;
		this.dbName = dbName;
		this.dbSet = dbSet;
		session = new CQSession();
		// Logged before UserLogon, so this line only shows that the session object was built, not
		// that logon worked.
		MelsavelLogger.getLogger().log(Level.INFO, "Connect SESSION OK");
		session.UserLogon( userID, password, dbName, dbSet );
		MelsavelLogger.getLogger().log(Level.INFO, "Connect UserLogon OK");
		return session;
	}
	
	/**
	 * Pairs fieldNames[i] with values[i], so values needs at least as many entries as fieldNames.
	 * A null value is skipped, a String is set, and each non-null element of a String[] is added
	 * as a separate value (for example {"a", null, "b"} adds a and b). Any other type throws, and
	 * the handler below only logs it.
	 */
	public void CreateRecord(String recordType, String[] fieldNames, Object[] values){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
        CQEntity entity = null;
        try{			
			entity = session.BuildEntity( recordType ); // name of record type
			int fieldsSize = fieldNames.length;
			for( int i = 0; i < fieldsSize; i++ )
			{  
				if(values[i] == null) {
					//do nothing
				}
				else if(values[i] instanceof String) {
					String oneFieldValue = (String) values[i];
					entity.SetFieldValue( fieldNames[i], oneFieldValue ); // name of field and value				
				}
				else if(values[i] instanceof String[]){
					String[] oneFieldValues = (String[])values[i];
					for(int j =0;j<oneFieldValues.length; j++) {
						if(oneFieldValues[j] == null) {
							//do nothing
						}
						else {
							entity.AddFieldValue(fieldNames[i], oneFieldValues[j]);
						}
					}
				}
				else{
					String message = "Input Type is not String or String []"
							+ values[i].toString();
					throw new Exception(message);
				}	
			}
	
			// A null or empty string from Validate means the record passed; any other text is
			// logged and the entity is reverted. Commit is still called on the next step in both
			// cases.
			String validationCheck = entity.Validate( );
			if ((validationCheck == null) || (validationCheck.length( ) == 0)){
			}else{
				MelsavelLogger.getLogger().log(Level.SEVERE, validationCheck);
				entity.Revert( );
			}

			// A non-empty return from Commit is an error text; it is logged but not reported to
			// the caller.
			String errorMessage = entity.Commit( );
			if ((errorMessage == null) || (errorMessage.length( ) == 0)){
			}else{
				MelsavelLogger.getLogger().log(Level.SEVERE, errorMessage);
			}
        }catch(Exception e){
        	String strMessage = "Exception Msg:" + e.getMessage();
        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
        }finally{
        	entity = null;
        }
	}
	
	/**
	 * Same steps as CreateRecord, but it returns the entity. The result is null when there is no
	 * session or after an exception. It is still returned when Validate or Commit reported an
	 * error text, so a non-null result does not prove the record was stored.
	 */
	public CQEntity CreateRecordEx(String recordType, String[] fieldNames, Object[] values){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return null;
		}
        CQEntity entity = null;
        try{			
			entity = session.BuildEntity( recordType ); // name of record type
			int fieldsSize = fieldNames.length;
			for( int i = 0; i < fieldsSize; i++ )
			{  
				if(values[i] == null) {
					//do nothing
				}
				else if(values[i] instanceof String) {
					String oneFieldValue = (String) values[i];
					entity.SetFieldValue( fieldNames[i], oneFieldValue ); // name of field and value				
				}
				else if(values[i] instanceof String[]){
					String[] oneFieldValues = (String[])values[i];
					for(int j =0;j<oneFieldValues.length; j++) {
						if(oneFieldValues[j] == null) {
							//do nothing
						}
						else {
							entity.AddFieldValue(fieldNames[i], oneFieldValues[j]);
						}
					}
				}
				else{
					String message = "Input Type is not String or String []"
							+ values[i].toString();
					throw new Exception(message);
				}	
			}
	
			String validationCheck = entity.Validate( );
			if ((validationCheck == null) || (validationCheck.length( ) == 0)){
			}else{
				MelsavelLogger.getLogger().log(Level.SEVERE, validationCheck);
				entity.Revert( );
			}

			String errorMessage = entity.Commit( );
			if ((errorMessage == null) || (errorMessage.length( ) == 0)){
			}else{
				MelsavelLogger.getLogger().log(Level.SEVERE, errorMessage);
			}
        }catch(Exception e){
        	// Clearing the entity here makes the caller receive null after any exception.
        	entity = null;
        	String strMessage = "Exception Msg:" + e.getMessage();
        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
        }
        return entity;
	}
	
	/**
	 * Finds the record by a display name built from keyValues, runs the edit action, applies the
	 * field values, then validates and commits. A null fieldNames runs the action with no field
	 * changes.
	 */
	public void UpdateRecord(String recordType, String action, String[] keyValues, String[] fieldNames, Object[] values) throws Exception{
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		CQEntity entity = null;
		try{
			// This exception is caught by the method's own handler further down, so an empty key
			// list only produces a log line despite the throws clause.
			if ((keyValues == null) || (keyValues.length == 0)){
				throw new Exception("UpdateRecord Function keyValues is null or keyFields.length = 0");
			}
	
			String displayName = "";
	
			// Joins the keys with single spaces and no trailing space: {"PRJ", "0001"} gives "PRJ
			// 0001", and a single key is used unchanged.
			for (int i = 0; i < keyValues.length; i++){
				if ( i == keyValues.length - 1){
					displayName = displayName + keyValues[i];
				}else{
					displayName = displayName + keyValues[i] + " ";
				}
			}
			entity = session.GetEntity( recordType, displayName);
	
			if (entity != null){
				// The entity must be opened with the named action before SetFieldValue or
				// AddFieldValue, which is why this call comes first.
				session.EditEntity(entity, action);
				if(fieldNames != null){
					int fieldsSize = fieldNames.length;
					for( int i = 0; i < fieldsSize; i++ )
					{  
						if(values[i] == null) {
							//do nothing
						}
						else if(values[i] instanceof String) {
							String oneFieldValue = (String) values[i];
							entity.SetFieldValue( fieldNames[i], oneFieldValue ); // name of field and value				
						}
						else if(values[i] instanceof String[]){
							// Clearing first makes the array replace the stored values instead of
							// adding to them; elements are then added without the null check that
							// CreateRecord does.
							entity.SetFieldValue( fieldNames[i], "" ); // 모든값 빈칸 셋팅
							String[] oneFieldValues = (String[])values[i];
							for(int j =0;j<oneFieldValues.length; j++) {
								entity.AddFieldValue( fieldNames[i], oneFieldValues[j]);								
							}
						}
						else{
							String message = "Input Type is not String or String []"
									+ values[i].toString();
							throw new Exception(message);
						}	
					}
				}
				String validationCheck = entity.Validate( );
				if ((validationCheck == null) || (validationCheck.length( ) == 0)){
				}else{
					MelsavelLogger.getLogger().log(Level.SEVERE, validationCheck);
					entity.Revert( );
				}

				String errorMessage = entity.Commit( );
				if ((errorMessage == null) || (errorMessage.length( ) == 0)){
				}else{
					MelsavelLogger.getLogger().log(Level.SEVERE, errorMessage);
				}
			}else{
				// A record that cannot be found is logged at INFO level and skipped, not treated
				// as an error.
				String strMessage = "UpdateRecord Function Fail GetEntity DisplayName=" + displayName;
				MelsavelLogger.getLogger().log(Level.INFO, strMessage);
			}
		}catch(Exception e){
			String strMessage = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
		}finally{
			entity = null;
		}
	}
	
	/**
	 * Works like UpdateRecord by key, but also handles attachments inside the same edit:
	 * attachFieldNames[i] is paired with attachPathsList.get(i), so the list needs at least as
	 * many entries. Attachments are changed before the fields, and Commit writes both together.
	 */
	public void UpdateRecordEx(String recordType, String action, String[] keyValues, String[] fieldNames, Object[] values, String[] attachFieldNames, ArrayList<String[]> attachPathsList, boolean overWrite) throws Exception{
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		CQEntity entity = null;
		try{
			if ((keyValues == null) || (keyValues.length == 0)){
				throw new Exception("UpdateRecord Function keyValues is null or keyFields.length = 0");
			}
	
			String displayName = "";
	
			for (int i = 0; i < keyValues.length; i++){
				if ( i == keyValues.length - 1){
					displayName = displayName + keyValues[i];
				}else{
					displayName = displayName + keyValues[i] + " ";
				}
			}
			entity = session.GetEntity( recordType, displayName);
	
			if (entity != null){
				session.EditEntity(entity, action);
				if(attachFieldNames != null){
					for(int i=0; i< attachFieldNames.length; i++){
						// attachFiles catches its own exceptions, so a failed attachment does not
						// stop the field updates or the commit.
						attachFiles(entity, attachFieldNames[i], attachPathsList.get(i), overWrite);
					}
				}
				if(fieldNames != null){
					int fieldsSize = fieldNames.length;
					for( int i = 0; i < fieldsSize; i++ )
					{  
						if(values[i] == null) {
							//do nothing
						}
						else if(values[i] instanceof String) {
							String oneFieldValue = (String) values[i];
							entity.SetFieldValue( fieldNames[i], oneFieldValue ); // name of field and value				
						}
						else if(values[i] instanceof String[]){
							entity.SetFieldValue( fieldNames[i], "" ); // 모든값 빈칸 셋팅
							String[] oneFieldValues = (String[])values[i];
							for(int j =0;j<oneFieldValues.length; j++) {
								entity.AddFieldValue( fieldNames[i], oneFieldValues[j]);
							}
						}
						else{
							String message = "Input Type is not String or String []"
									+ values[i].toString();
							throw new Exception(message);
						}	
					}
				}
				String validationCheck = entity.Validate( );
				if ((validationCheck == null) || (validationCheck.length( ) == 0)){
				}else{
					MelsavelLogger.getLogger().log(Level.SEVERE, validationCheck);
					entity.Revert( );
				}

				String errorMessage = entity.Commit( );
				if ((errorMessage == null) || (errorMessage.length( ) == 0)){
				}else{
					MelsavelLogger.getLogger().log(Level.SEVERE, errorMessage);
				}
			}else{
				String strMessage = "UpdateRecord Function Fail GetEntity DisplayName=" + displayName;
				MelsavelLogger.getLogger().log(Level.INFO, strMessage);
			}
		}catch(Exception e){
			String strMessage = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
		}finally{
			entity = null;
		}
	}
	
	/**
	 * Applies the same field rules as the key-based UpdateRecord to an entity the caller already
	 * holds; a null entity does nothing and writes no log. UpdateCSV2Record reaches records this
	 * way after finding them by dbid.
	 */
	public void UpdateRecord(CQEntity entity, String action, String[] fieldNames, Object[] values) throws Exception{
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		try{
			if (entity != null){
				session.EditEntity(entity, action);
				if(fieldNames != null){
					int fieldsSize = fieldNames.length;
					for( int i = 0; i < fieldsSize; i++ )
					{  
						if(values[i] == null) {
							//do nothing
						}
						else if(values[i] instanceof String) {
							String oneFieldValue = (String) values[i];
							entity.SetFieldValue( fieldNames[i], oneFieldValue ); // name of field and value				
						}
						else if(values[i] instanceof String[]){
							entity.SetFieldValue( fieldNames[i], "" ); // 모든값 빈칸 셋팅
							String[] oneFieldValues = (String[])values[i];
							for(int j =0;j<oneFieldValues.length; j++) {
								entity.AddFieldValue( fieldNames[i], oneFieldValues[j]);								
							}
						}
						else{
							String message = "Input Type is not String or String []"
									+ values[i].toString();
							throw new Exception(message);
						}	
					}
				}
				String validationCheck = entity.Validate( );
				if ((validationCheck == null) || (validationCheck.length( ) == 0)){
				}else{
					MelsavelLogger.getLogger().log(Level.SEVERE, validationCheck);
					entity.Revert( );
				}

				String errorMessage = entity.Commit( );
				if ((errorMessage == null) || (errorMessage.length( ) == 0)){
				}else{
					MelsavelLogger.getLogger().log(Level.SEVERE, errorMessage);
				}
			}
		}catch(Exception e){
        	String strMessage = "Exception Msg:" + e.getMessage();
        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
        }
	}
	
	/**
	 * Builds the display name the same way as UpdateRecord and deletes with the named action. An
	 * empty key array is only logged before the loop. A null one makes the loop throw, and that
	 * exception is caught and logged below.
	 */
	public void DeleteRecord(String recordType, String action, String[] keyValues){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		CQEntity entity = null;
	    try{
			if ((keyValues == null) || (keyValues.length == 0)){
				MelsavelLogger.getLogger().log(Level.INFO, "DeleteRecord Function keyFields is null or keyFields.length = 0");
			}
	
			String displayName = "";
	
			for (int i = 0; i < keyValues.length; i++){
				if ( i == keyValues.length - 1){
					displayName = displayName + keyValues[i];
				}else{
					displayName = displayName + keyValues[i] + " ";
				}
			}
		
			entity = session.GetEntity( recordType, displayName);
			
			if (entity != null){
				// The string returned by DeleteEntity is not checked here, unlike in DeleteAll.
				session.DeleteEntity(entity, action);
			}else{
				String strMessage = "DeleteRecord Function Fail GetEntity DisplayName=" + displayName;
				MelsavelLogger.getLogger().log(Level.INFO, strMessage);
				return;
			}
	    }catch(Exception e){
        	String strMessage = "Exception Msg:" + e.getMessage();
        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
		}finally{
			entity = null;
		}
	}

	/**
	 * Queries every record of recordType with no filter and deletes each one in turn. The first
	 * column of each row is used as its display name, so fieldNames[0] must hold a value that
	 * GetEntity accepts as a display name.
	 */
	public void DeleteAll(String recordType, String action, String[] fieldNames) throws Exception{
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		CQEntity entity = null;		
		CQQueryDef query = null;
		String displayName = "";
		
		try{
			query = session.BuildQuery( recordType );
			for(int i=0; i< fieldNames.length; i++){
				query.BuildField( fieldNames[i] );
			}
			CQResultSet rs = null;
			try{
				rs = session.BuildResultSet( query );
				rs.Execute( );	   		
		   		// Rows are read until MoveNext stops returning CQ_SUCCESS.
		   		while( rs.MoveNext( ) == CQConstants.CQ_SUCCESS )
		   		{
		   			displayName = rs.GetColumnValue( 1L );
					
					entity = null;
		   			try{
		   				entity = session.GetEntity( recordType, displayName);
		   				// A non-empty result is an error text; it is logged and the entity
		   				// reverted, and the loop goes on to the next row.
		   				String errorMessage = session.DeleteEntity(entity, action);				
						if ((errorMessage == null) || (errorMessage.length( ) == 0)) {
							//do nothing
							}else{
							MelsavelLogger.getLogger().log(Level.SEVERE, errorMessage);
							entity.Revert( );
						}
		   			}catch(Exception e){
			        	String strMessage = "Exception Msg:" + e.getMessage();
			        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
			        	e.printStackTrace();
					}finally{
						entity = null;
	   					// Runs in finally, so every row is logged whether its delete worked or
	   					// failed.
	   					MelsavelLogger.getLogger().log(Level.INFO, "recordType=" + recordType + ", displayName=" + displayName);
					}					
		   		 }
	   		}catch( Exception e ){
	   			// Failures while building or running the result set are logged here and rethrown,
	   			// then logged again by the outer handler before reaching the caller.
	   			String strMessage = "Exception Msg:" + e.getMessage();
	   			MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
	   			e.printStackTrace();
	   			throw e;
		    }finally{
		      	rs = null;
		    }
		}catch(Exception e){
			String strMessage = "Exception Msg:" + e.getMessage();
   			MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
   			e.printStackTrace();
   			throw e;
		}finally{
			query = null;
		}
	}
	
	//comma seperated CSV
	public void CreateRecord(String filePath, String recordType, String[] fieldNames, boolean isUpdate, int maxRow, int[] keyFields) throws Exception{
		int count = 1;
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		BufferedReader br = null;
		try{
			String line = "";
			br = new BufferedReader(new FileReader(filePath));    	
			while((maxRow == -1 || count <= maxRow) && ((line = br.readLine()) != null)){
				try{
					// The limit -1 keeps trailing empty columns: "a,b," gives ["a", "b", ""], so
					// positions stay in line with fieldNames. Quotes are not handled, and every
					// comma splits a column.
					String[] csvRecord = line.split(",", -1);
					MelsavelLogger.getLogger().log(Level.INFO, "Record:[" + count + "]" + Arrays.toString(csvRecord));
					count++;
					// Only the length of keyFields is used. The first keyFields.length columns
					// become the key values, so keyFields {5, 7} reads columns 0 and 1, not 5 and
					// 7.
					if(!isUpdate || keyFields.length == 0){
						CreateRecord(recordType, fieldNames, csvRecord);
					}else{
						String[] keyValues = new String[keyFields.length];
						for(int i=0; i< keyFields.length; i++){
							keyValues[i] = csvRecord[i];
						}
						// The whole row is passed as values, so the key columns are also written
						// back to the fields at their positions.
						UpdateRecord(recordType, "Modify", keyValues, fieldNames, csvRecord);
					}
				}catch(Exception e){
					String strMessage = "Exception Msg:" + e.getMessage();
					MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
					e.printStackTrace();
				}
			}
    	}catch(Exception e){
    		String strMessage = "Exception Msg:" + e.getMessage();
    		MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
    		e.printStackTrace();
    		throw e;
    	}finally{
    		// Close errors are only logged, so they do not replace an exception already being
    		// rethrown.
    		try{
    			if(br != null) br.close();		   
    		}catch (Exception e){
    			String strMessage = "Exception Msg:" + e.getMessage();
    			MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
    			e.printStackTrace();
    		}finally{
    			br = null;
    		}
    	}
	}
	
	/**
	 * Updates every record whose whereNames fields equal the CSV columns at the keyFields indexes.
	 * Here keyFields holds column indexes, unlike in CreateRecord. csvFieldsIndex[k] picks the
	 * column for fieldNames[k]. action names the edit action.
	 */
	public void UpdateCSV2Record(String recordType, String filePath, String[] fieldNames, int[] csvFieldsIndex, String[] whereNames, int[] keyFields, String action) throws Exception{
		// Incremented at the start of each line, so the first line is logged as 1; unlike
		// CreateRecord, there is no row limit and the whole file is read.
		int count = 0;
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		BufferedReader br = null;
		try{
			String line = "";
			br = new BufferedReader(new FileReader(filePath));    	
			// Both arrays are allocated once and every slot is overwritten for each line, so no
			// value carries over from the previous line.
			Object[] fieldValues = new Object[csvFieldsIndex.length];
			String[] whereValues = new String[keyFields.length];
			
			// Only dbid is fetched. Each matching record is then reached by its dbid and updated.
			String[] whereFieldNames = {"dbid"};
					
			while(((line = br.readLine()) != null)){
				try{
					count++;
					String[] csvRecord = line.split(",", -1);
					//Trim
					for(int i=0; i< csvRecord.length; i++){
						// Trimming makes " A " match a stored "A" in the equality filters. A line
						// with fewer columns than an index it needs throws, and only that line is
						// skipped.
						csvRecord[i] = csvRecord[i].trim();
					}
					for(int j=0; j< keyFields.length; j++){
						whereValues[j] = csvRecord[keyFields[j]];
					}
					for(int k=0; k< csvFieldsIndex.length; k++){
						fieldValues[k] = csvRecord[csvFieldsIndex[k]];
					}
					MelsavelLogger.getLogger().log(Level.INFO, "csvRecord:[" + count + "]" + Arrays.toString(csvRecord));
					// Each row returned holds a single dbid. No match means no update, and several
					// matches are all given the same field values.
					ArrayList<String[]> dbidList = GetResultSetList(recordType, whereFieldNames, whereNames, whereValues);
					for(int i=0; i< dbidList.size(); i++){
						// A dbid that does not parse as a long throws NumberFormatException, which
						// the per-line handler logs.
						CQEntity entity = session.GetEntityByDbId(recordType, Long.parseLong(dbidList.get(i)[0]));
						UpdateRecord(entity, action, fieldNames, fieldValues);
					}
				}catch(Exception e){
					String strMessage = "Exception Msg:" + e.getMessage();
					MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
					e.printStackTrace();
				}
			}
    	}catch(Exception e){
    		String strMessage = "Exception Msg:" + e.getMessage();
    		MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
    		e.printStackTrace();
    		throw e;
    	}finally{
    		try{
    			if(br != null) br.close();
	    	}catch (Exception e){
	    		String strMessage = "Exception Msg:" + e.getMessage();
	    		MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
	    		e.printStackTrace();
    		}finally{
    			br = null;
    		}
    	}
	}

	/**
	 * Runs sql through dbObj and loads each result row by position into fieldNames, with null
	 * columns read as "" and all values trimmed. ExeQuery runs outside the try, so its failure
	 * reaches the caller without being logged here.
	 */
	public void CreateRecord(IDBConnect dbObj, String sql, String recordType, String[] fieldNames, boolean isUpdate, int maxRow, int[] keyFields) throws Exception{
		int count = 1;
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		ResultSet rs = dbObj.ExeQuery(sql);
		 try {
				ResultSetMetaData metadata = rs.getMetaData();
				int columnCount = metadata.getColumnCount();
				
				 int k;
				 
				String strTmp = "";
				
				// One array is reused for every row; each column is overwritten before the row is
				// passed on, and the callee uses it before rs.next moves on.
				String[] row = new String[columnCount];
				
				while( (maxRow == -1 || count <= maxRow) && rs.next()){
					try{
						for(k = 0; k < columnCount; k++)
						{
							strTmp = rs.getString(k+1);
							if (strTmp == null ) strTmp = "";
							//Trim
							row[k] = strTmp.trim();
						}	   	
					
						MelsavelLogger.getLogger().log(Level.INFO, "Record:[" + count + "]" + Arrays.toString(row));
						count++;
						// Unlike the file version, an empty keyFields with isUpdate still goes to
						// UpdateRecord, which only logs the empty key list. Keys are the first
						// keyFields.length columns.
						if(!isUpdate){
							CreateRecord(recordType, fieldNames, row);
						}else{
							String[] keyValues = new String[keyFields.length];
							for(int i=0; i< keyFields.length; i++){
								keyValues[i] = row[i];
							}
							// The action name is a hard-coded literal, different from "Modify" in
							// the file version, and it must be an action defined for recordType.
							UpdateRecord(recordType, "수정", keyValues, fieldNames, row);
						}
					}catch(Exception e){
						String strMessage = "Exception Msg:" + e.getMessage();
						MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
						e.printStackTrace();				
					}
				}
				// The ResultSet is closed here on the normal path and in the catch block on
				// failure.
				rs.close();
		}catch(Exception e){
    		String strMessage = "Exception Msg:" + e.getMessage();
    		MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
    		e.printStackTrace();
    		try{
    			rs.close();		   
    		}catch (SQLException e1){
    			String closeMessage = "Exception Msg:" + e1.getMessage();
    			MelsavelLogger.getLogger().log(Level.SEVERE, closeMessage);
    			e1.printStackTrace();
    		}
    		throw e;
    	}
	}
	
	/**
	 * Finds the attachment field by name, optionally removes its current attachments, and adds
	 * each non-empty path with an empty description. Nothing here commits the entity;
	 * UpdateRecordEx commits after calling this.
	 */
	public void attachFiles(CQEntity entity, String attachFieldName, String[] pathNames, boolean overwrite){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return;
		}
		CQAttachments attachments = null ;
		try {
			CQAttachmentFields attachmentFields = entity.GetAttachmentFields();					
			// When the entity has no attachment fields, the method does nothing.
			if(attachmentFields != null){
				attachments = attachmentFields.ItemByName(attachFieldName).GetAttachments();
				// remove all existing attachments before adding the new ones
				if(overwrite == true) 
				{
					// Count is read once and index 0 is deleted that many times, so with three
					// attachments Delete(0) runs three times, each removing the current first
					// entry.
					long size= attachments.Count() ;
					for(int ind=0; ind< size; ind+=1) attachments.Delete(0);
				}
				
				for (int i = 0; i < pathNames.length; i++) {
					if ((pathNames[i] == null)|| pathNames[i].length() == 0) {
						continue;
					}
					// A false return is logged at INFO level and the next path is still tried.
					boolean added = attachments.AddAttachment(pathNames[i], "");
					if (added) {
					}
					else {
						String strMessage = "Fail File Attach fieldName=" + attachFieldName + ",pathName=" + pathNames[i];
						MelsavelLogger.getLogger().log(Level.INFO, strMessage);
					}
				}
			}
		}catch (Exception e) {
			String strMessage = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
			e.printStackTrace();
		}finally{
			attachments = null;
		}
	}
	
	/**
	 * Returns one entry per matching record, keyed by dbid. Because "dbid" is added as the first
	 * query field, it is column 1 and fieldNames[i] is column i+2: with fieldNames {"x", "y"},
	 * cols[0] holds column 2 and cols[1] holds column 3.
	 */
	public Hashtable<String, String[]> GetResultSetHashtable(String queryName, String[] fieldNames, String[] whereNames, String[] whereValues){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return null;
		}
		CQQueryDef query = null;
		Hashtable<String, String[]> hash = new Hashtable<String, String[]>();
		try{
			query = session.BuildQuery(queryName);
			query.BuildField ("dbid");
			for(int i=0; i< fieldNames.length; i++){
				query.BuildField(fieldNames[i]);
			}
			CQResultSet rs = null;
		    try {
		    	CQQueryFilterNode	parentOp;
			    // The conditions are joined by AND and each one compares with equals, so every where
			    // condition must match.
			    parentOp	= query.BuildFilterOperator( CQConstants.CQ_BOOL_OP_AND );
			    
			    // One single-element array is reused, and each BuildFilter call gets it holding
			    // the current where value.
			    String values[] = new String[1];
			    // All conditions are equal-tests under one AND node. A null whereNames, or a
			    // length that differs from whereValues, adds no conditions; the mismatch case is
			    // only logged.
			    if(whereNames == null){
			    	
			    }else if(whereNames.length != whereValues.length){
			    	String strMessage = "WHERE 조건이 잘못 되었습니다." +
					System.getProperty("line.separator") + "whereFieldNames =" +
					Arrays.toString(whereNames) + System.getProperty("line.separator") + "whereFieldValues ="
					+ Arrays.toString(whereValues) + System.getProperty("line.separator");
					MelsavelLogger.getLogger().log(Level.INFO, strMessage);
			    }
			    else{
			    	for(int i=0; i< whereNames.length; i++){
			    		values[0] = whereValues[i];						
			    		parentOp.BuildFilter(whereNames[i], CQConstants.CQ_COMP_OP_EQ, values );
						
					}
			    }
				
				rs = session.BuildResultSet( query );
				rs.EnableRecordCount();
				rs.Execute( );	   		
		   		while( rs.MoveNext( ) == CQConstants.CQ_SUCCESS )
		   		{
		   			String cols[] = new String[fieldNames.length];
		   			// The array goes into the table before it is filled. The table holds that same
		   			// object, so the values written next are visible through it. A repeated dbid
		   			// would replace the earlier entry.
		   			hash.put(rs.GetColumnValue(1L), cols);
		   			for(int i=0; i < fieldNames.length; i++){
		   				cols[i] = rs.GetColumnValue(i+2);
		   			}
		   		}
	   		}catch( Exception e ){
		        // After a failure the rows collected so far are still returned, so an error can
		        // look like a short result.
		        String strMessage = "Exception Msg:" + e.getMessage();
		        MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
		        e.printStackTrace();
			}finally{
		    	rs = null;
		    }
		}catch(Exception e){
        	String strMessage = "Exception Msg:" + e.getMessage();
        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
		}finally{
			query = null;
		}
		return hash;
	}
	
	//Get Col
	public ArrayList<String[]> GetResultSetList(String queryName, String[] fieldNames, String[] whereNames, String[] whereValues){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return null;
		}
		CQQueryDef query = null;
		
		ArrayList<String[]> list = new ArrayList<String[]>();
		try{
			query = session.BuildQuery(queryName);
			for(int i=0; i< fieldNames.length; i++){
				query.BuildField(fieldNames[i]);
			}		
			CQResultSet rs = null;
		    try {
		    	CQQueryFilterNode	parentOp;
			    parentOp	= query.BuildFilterOperator( CQConstants.CQ_BOOL_OP_AND );
			    
			    String values[] = new String[1];
			    
			    if(whereNames == null){
			    	
			    }else if(whereNames.length != whereValues.length){
			    	String strMessage = "WHERE 조건이 잘못 되었습니다." +
					System.getProperty("line.separator") + "whereFieldNames =" +
					Arrays.toString(whereNames) + System.getProperty("line.separator") + "whereFieldValues ="
					+ Arrays.toString(whereValues) + System.getProperty("line.separator");
					MelsavelLogger.getLogger().log(Level.INFO, strMessage);
			    }
			    else{
			    	for(int i=0; i< whereNames.length; i++){
			    		values[0] = whereValues[i];						
			    		parentOp.BuildFilter(whereNames[i], CQConstants.CQ_COMP_OP_EQ, values );
					}
			    }
				
				rs = session.BuildResultSet( query );
				rs.EnableRecordCount();
				rs.Execute( );	   		
		   		while( rs.MoveNext( ) == CQConstants.CQ_SUCCESS )
		   		{
		   			String cols[] = new String[fieldNames.length];
		   			list.add(cols);
		   			for(int i=0; i < fieldNames.length; i++){
		   				cols[i] = rs.GetColumnValue(i+1);
		   			}
		   		}
	   		}catch( Exception e ){
		        String strMessage = "Exception Msg:" + e.getMessage();
		        MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
		        e.printStackTrace();
			}finally{
		    	rs = null;
		    }
		}catch(Exception e){
        	String strMessage = "Exception Msg:" + e.getMessage();
        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
		}finally{
			query = null;
		}
		return list;
	}
	
	/**
	 * The filter tree comes from queryFilterNodeData instead of the equal-only where arrays.
	 * Failures are rethrown at each level and are logged once per handler on the way out.
	 */
	public ArrayList<String[]> GetResultSetListEx(String queryName, String[] fieldNames, QueryFilterNodeData queryFilterNodeData) throws Exception{
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return null;
		}
		CQQueryDef query = null;
		
		ArrayList<String[]> list = new ArrayList<String[]>();
		try{
			query = session.BuildQuery(queryName);
			for(int i=0; i< fieldNames.length; i++){
				query.BuildField(fieldNames[i]);
			}
			try{
				queryFilterNodeData.BuildFilter(query);
				CQResultSet rs = null;
				try{
					rs = session.BuildResultSet(query);
					rs.EnableRecordCount();
					rs.Execute();
					while (rs.MoveNext() == CQConstants.CQ_SUCCESS){
						String cols[] = new String[fieldNames.length];
						list.add(cols);
						for (int i = 0; i < fieldNames.length; i++){
							cols[i] = rs.GetColumnValue(i + 1);
						}
					}
				}catch (Exception e){
					String strMessage = "Exception Msg:" + e.getMessage();
					MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
					e.printStackTrace();
					throw e;
				}finally{
					rs = null;
				}
			}catch(Exception e){
				String strMessage = "Exception Msg:" + e.getMessage();
				MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
				e.printStackTrace();
				throw e;
			}finally{
				// Runs whether the query succeeded or failed, so the filter data is released once
				// the query has been built and run.
				queryFilterNodeData.release();
			}
		}catch (Exception e){
			String strMessage = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
			e.printStackTrace();
			throw e;
		}finally{
			query = null;
		}

		return list;
	}
	
	/**
	 * Collects only dbids, and each one maps to itself, so the table works as a set of matching
	 * ids. It uses the same where rules as the other query methods.
	 */
	public Hashtable<String, String> GetDbidList(String queryName, String[] whereNames, String[] whereValues){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return null;
		}
		CQQueryDef query = null;
		Hashtable<String, String> hash = new Hashtable<String, String>();
		try{
			query = session.BuildQuery(queryName);
			query.BuildField ("dbid");
			CQResultSet rs = null;
		    try{
		    	CQQueryFilterNode	parentOp;
			    parentOp	= query.BuildFilterOperator( CQConstants.CQ_BOOL_OP_AND );
			    String values[] = new String[1];
			    
			    if(whereNames == null){
			    	
			    }else if(whereNames.length != whereValues.length){
			    	String strMessage = "WHERE 조건이 잘못 되었습니다." +
					System.getProperty("line.separator") + "whereFieldNames =" +
					Arrays.toString(whereNames) + System.getProperty("line.separator") + "whereFieldValues ="
					+ Arrays.toString(whereValues) + System.getProperty("line.separator");
					MelsavelLogger.getLogger().log(Level.INFO, strMessage);
			    }
			    else{
			    	for(int i=0; i< whereNames.length; i++){
			    		values[0] = whereValues[i];						
			    		parentOp.BuildFilter(whereNames[i], CQConstants.CQ_COMP_OP_EQ, values );
					}
			    }				
				rs = session.BuildResultSet( query );
				rs.EnableRecordCount();
				rs.Execute( );	   		
		   		while( rs.MoveNext( ) == CQConstants.CQ_SUCCESS )
		   		{
		   			String dbid = rs.GetColumnValue(1L);
		   			hash.put(dbid, dbid);
		   		}
	   		}catch( Exception e ){
		        String strMessage = "Exception Msg:" + e.getMessage();
		        MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
		        e.printStackTrace();
			}finally{
		    	rs = null;
		    }
		}catch(Exception e){
        	String strMessage = "Exception Msg:" + e.getMessage();
        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
		}finally{
			query = null;
		}
		return hash;
	}
	
	/**
	 * Filters on dbid alone and returns a row only when exactly one record matches; zero or
	 * several matches return null. After an exception the method returns the array anyway, whose
	 * slots may still be null.
	 */
	public String[] GetResultSetFromDbid(String queryName, String[] fieldNames, String dbid){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return null;
		}
		CQQueryDef query = null;
		String[] row = new String[fieldNames.length];
		try{
			query = session.BuildQuery(queryName);
			for(int i=0; i< fieldNames.length; i++){
				query.BuildField(fieldNames[i]);
			}		
			CQResultSet rs = null;
			try{
				CQQueryFilterNode parentOp;
				parentOp = query.BuildFilterOperator(CQConstants.CQ_BOOL_OP_AND);
				String values[] = new String[1];
				values[0] = dbid;
				parentOp.BuildFilter("dbid", CQConstants.CQ_COMP_OP_EQ, values);

				rs = session.BuildResultSet(query);
				rs.EnableRecordCount();
				rs.Execute();
				// 1레코드 이상 리턴하면 해당 Query가 잘못 되었음.
				if (rs.GetRecordCount() == 1){
					if (rs.MoveNext() == CQConstants.CQ_SUCCESS){
						for (int i = 0; i < fieldNames.length; i++){
							row[i] = rs.GetColumnValue(i + 1);
						}
					}
					// When MoveNext does not succeed, the row is still returned with null slots.
					return row;
				}
			}catch (Exception e){
				String strMessage = "Exception Msg:" + e.getMessage();
				MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
				e.printStackTrace();
				return row;
			}finally{
				rs = null;
			}
		}catch (Exception e){
			String strMessage = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
			e.printStackTrace();
			return row;
		}finally{
			query = null;
		}
		// Reached only when the record count was not exactly 1.
		return null;
	}
	
	/**
	 * Lists one field's value from each record whose whereName equals whereValue, in result order.
	 * After an error, the values gathered so far are returned.
	 */
	public ArrayList<String> GetReferanceList(String queryName, String fieldName, String whereName, String whereValue){
		if(session == null) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "SESSION is NULL");
			return null;
		}
		CQQueryDef query = null;
		ArrayList<String> list = new ArrayList<String>();
		try{
			query = session.BuildQuery(queryName);
			query.BuildField(fieldName);		
			CQResultSet rs = null;
		    try {
		    	CQQueryFilterNode	parentOp;
			    parentOp	= query.BuildFilterOperator( CQConstants.CQ_BOOL_OP_AND );
			    String[] values = new String[1];
		    	values[0] = whereValue;
		    	parentOp.BuildFilter(whereName, CQConstants.CQ_COMP_OP_EQ, values );
				rs = session.BuildResultSet( query );
				rs.EnableRecordCount();
				rs.Execute( );	   		
		   		while( rs.MoveNext( ) == CQConstants.CQ_SUCCESS )
		   		{
		   			list.add(rs.GetColumnValue(1L));
		   		}
	   		}catch( Exception e ){
		        String strMessage = "Exception Msg:" + e.getMessage();
		        MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
		        e.printStackTrace();
			}finally{
		    	rs = null;
		    }
		}catch(Exception e){
        	String strMessage = "Exception Msg:" + e.getMessage();
        	MelsavelLogger.getLogger().log(Level.SEVERE, strMessage);
        	e.printStackTrace();
		}finally{
			query = null;
		}
		return list;
	}
	
	/**
	 * A missing key becomes "" with a warning. Properties.load(InputStream) reads bytes as
	 * ISO-8859-1, so turning the trimmed value back into those bytes and decoding them as EUC-KR
	 * recovers text that was saved in EUC-KR.
	 */
	public static String GetProperty(Properties p, String key) throws Exception  {
        String value = p.getProperty(key);
        if (value == null)
        {
        	value = "";
        	MelsavelLogger.getLogger().log(Level.WARNING, key + " Is NULL");
        }else{
        	value = new String(value.trim().getBytes("ISO-8859-1"), "EUC-KR");
        }
		return value;
	}
	
	/**
	 * Reads the keys user, dbName, password and dbSet; missing ones become "" and then logon is
	 * attempted with them. The file stream is closed by try-with-resources before Connect runs.
	 */
	public void LoadCQInfo(String filePath) throws Exception{
		Properties props = new Properties();
		try (FileInputStream fis = new FileInputStream(filePath)) {
			props.load( new BufferedInputStream( fis ) );
		}
		userID     = GetProperty(props, "user");
		dbName     = GetProperty(props, "dbName");
		password   = GetProperty(props, "password");
		dbSet      = GetProperty(props, "dbSet");
		// LoginInfo masks the password, so the credentials can be logged before connecting.
		MelsavelLogger.getLogger().log(Level.INFO, LoginInfo());
		session = Connect(userID, password, dbName, dbSet);
	}
	public String LoginInfo(){
		// A fixed run of asterisks stands in for the password, so its length is not shown.
		return "Login Info [userID=" + userID + ", dbName=" + dbName + ", password=" + "********" + ", dbSet=" + dbSet+ "]";
	}	
}
