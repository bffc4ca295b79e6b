/*
 * Takes one record through its life cycle on a ClearQuest database using a CQSession, then runs a
 * query. It logs on, creates a record of recordType, edits it, runs a second action on it, deletes
 * it, and then queries records of that type with a LIKE filter on Headline, printing each row. The
 * static fields hold the logon values and the record type that every step uses. Each later step
 * fetches the record again by the db id saved after the first commit, so the steps must run in
 * this order. The first exception ends the run, and nothing here rolls back steps already
 * committed.
 */
package sample;

import com.bravoria.clearquest.cqjni.CQConstants;
import com.bravoria.clearquest.cqjni.CQEntity;
import com.bravoria.clearquest.cqjni.CQQueryDef;
import com.bravoria.clearquest.cqjni.CQQueryFilterNode;
import com.bravoria.clearquest.cqjni.CQResultSet;
import com.bravoria.clearquest.cqjni.CQSession;

public class S_CQJiniCQMgr {
	CQEntity entity ;
	public CQEntity getNewEntity() {
		return entity;
	}
  
    /**
     * UserLogon takes these four values as user, password, user database and db-set name;
     * recordType names the type that every step builds, fetches and queries.
     */
    static String userID ="admin";
    static String password= "";
    static String userDB= "SCFB/CQTDB";
    static String dbSets ="7.1.1.0";
    static String recordType = "Defect";
    
 /**
  * Creates, modifies, acts on, deletes and queries a record.
  */
 public static void test()  
 {

      try
      {
      	System.out.println ( "Beginning...");
      	
       CQSession m_pCQSession = new CQSession();
       
		System.out.println ("SESSION OK");
			System.out.println ("Got CQSession: " + m_pCQSession);
			System.out.println ( "Logging in");
			// The logon comes before every Build, Get or Delete call on this session.
			m_pCQSession.UserLogon(userID,password,userDB, dbSets);
			CQEntity pDefect;	
			
			long lDbId = 0;			
			//-----------------------------------------------------------------------
			// Create Record..
			System.out.println("\n\nTesting Creating Record : "	+ recordType);
			// Building the entity using session.
			pDefect = m_pCQSession.BuildEntity(recordType);
			System.out.println("---------------------------------------------");
			// The field names and values must exist in the record type's schema, which is checked
			// by Validate before Commit.
			pDefect.SetFieldValue("Headline", "TeamAPITest wow !!");	
			System.out.println("Headline value set ok!!");
						
			pDefect.SetFieldValue("CSR_NO","csr no.");
			System.out.println("CSR NO. value set ok!!");
			
			pDefect.SetFieldValue("SUB_CSR_NO","sub csr no.");
			System.out.println("SUB CSR NO. value set ok!!");
			
			pDefect.SetFieldValue("Severity","1-상");
			System.out.println("Severity value set ok!!");			

			pDefect.SetFieldValue("Project","LCC");
			System.out.println("Project value set ok!!");

			pDefect.SetFieldValue("Client","dept, name, phone");			
			System.out.println("Client value set ok!!");

			pDefect.SetFieldValue("Symptoms","기능 오류");		
			System.out.println("Symptoms value set ok!!");

			// Validate comes before Commit for each change, and the db id is read only after the
			// record has been committed.
			pDefect.Validate();		
			System.out.println("Entity validate ok");

			pDefect.Commit();			
			System.out.println("New Entity Commit ok");
			// This id is the only link the modify, action and delete steps have to the new record.
			lDbId = pDefect.GetDbId();
			System.out.println("New " + recordType + " created dbid = " + pDefect.GetDbId());
			String strTem= "New " + recordType + " created Descrption = "+ pDefect.GetFieldStringValue("Description");
			System.out.println(strTem);
			
			
			
			//-----------------------------------------------------------------------
			// Modify Record..
			System.out.println("\n\nTesting Modifying Record : "+ recordType);
	
			// Each change follows the same pattern: fetch by id, open with EditEntity under an
			// action name, set fields, then Validate and Commit.
			pDefect = m_pCQSession.GetEntityByDbId(recordType, lDbId );
			System.out.println("Exist Entity=>recordType:"+recordType+"=>DBID:"+lDbId);
			pDefect.EditEntity("수정");	
			System.out.println("Edit Entity exists!!");
			pDefect.SetFieldValue("Description", "수정함");			
			System.out.println("Description value set Ok");			

			pDefect.Validate();		
			System.out.println("VALIDATE OK");			
			
			pDefect.Commit();	
			System.out.println("Entity Commit OK");		
			strTem = recordType + "["+ lDbId +"] modifed Descrption = "+ pDefect.GetFieldStringValue("Description");
			System.out.println(strTem);
	
			//-----------------------------------------------------------------------
			// Do an Action on a record

			System.out.println("\n\nTesting Do Action to Record : "			+ recordType);
	
			pDefect = m_pCQSession.GetEntityByDbId(recordType,lDbId);
			// This is a second action on the same record; it sets Priority and makes the logon
			// user the Owner.
			pDefect.EditEntity("완료");
			System.out.println("Action name set OK!!");
			pDefect.SetFieldValue("Priority","1-상");
			System.out.println("Priority Set OK!!");
			pDefect.SetFieldValue("Owner",userID);			
			System.out.println("Owner Set OK!!=>"+userID);	

			pDefect.Validate();	
			System.out.println("VALIDATE OK");			
			
			pDefect.Commit();			
			System.out.println("Commit OK");

			strTem= recordType + "["+  lDbId +"] assigned ";
			System.out.println(strTem);
			
			//-----------------------------------------------------------------------
			// Delete Record..
			System.out.println("\n\nTesting Deleting Record : "	+ recordType);
			pDefect = m_pCQSession.GetEntityByDbId(recordType, lDbId );
			// Deletion runs the action named "Delete"; the printed id is read from the entity
			// object after the deletion.
			m_pCQSession.DeleteEntity(pDefect, "Delete");
			strTem = recordType + "["+  lDbId +"] deleted "+pDefect.GetDbId() ;			
			System.out.println(strTem);
			
			//-----------------------------------------------------------------------
			// Query Record..
			System.out.println("\n\nTesting Query : "	+ recordType);		
			CQQueryDef qd = m_pCQSession.BuildQuery(recordType);

			// GetColumnValue reads columns by index 1 and 4 below, so those reads depend on the
			// order of these calls.
			qd.BuildField("Headline");
			qd.BuildField("Owner");
			qd.BuildField("id");
			qd.BuildField("State");

			// An AND root with a single LIKE condition, so each returned row has to match only
			// that Headline filter.
			CQQueryFilterNode root = qd.BuildFilterOperator (CQConstants.CQ_BOOL_OP_AND);		
			root.BuildFilter ("Headline",CQConstants.CQ_COMP_OP_LIKE,new String[] {"Team"});
			
			CQResultSet result = m_pCQSession.BuildResultSet(qd);
			// Counting is switched on before Execute, and GetRecordCount is read after it.
			result.EnableRecordCount ();
			result.Execute();
			System.out.println("CQResultSet count : " + result.GetRecordCount());

			long display_fetch_count = 0;
			// Loop only while MoveNext returns CQ_SUCCESS; any other code, the end of the rows or an
			// error, stops the loop silently.
			long fetch_status = result.MoveNext();
			while(fetch_status == CQConstants.CQ_SUCCESS)
			{   // 1-success (next record available),0=last record fetched,-1=error
				long field1 = 1;
				long field4= 4;		
				// Each row prints the fetch status, the label and value of column 1, and the value
				// of column 4.
				System.out.println( fetch_status + "|" + result.GetColumnLabel(field1) + " " + result.GetColumnValue(field1) + " "+ result.GetColumnValue(field4) + " ");	
			
				fetch_status = result.MoveNext();
			}
  }
      catch( Exception e )
      {
            // Only the exception is printed; the remaining steps are skipped and test returns
            // normally.
            System.out.println ( e );
      }
      
 }
 
 public static void main (String[] args)
 {
	 System.out.println ("TETEETET");
	 // Runs the whole sequence once after printing a start marker.
	 test();
 }
 
 
}
