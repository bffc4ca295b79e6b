/*
 * Generates bind JCL text for one system, subsystem and element: the constructor picks
 * per-environment DD blocks from the promotion level, and each Make method then queries bind
 * records through CQUtil by those three keys and turns each record into a job step. A record whose
 * Target column equals 정보계 gets the info step layout, and any other record gets the core layout.
 * MakeJCL and MakeBCL return a single job string, while MakeJCLEx returns the two layouts as
 * separate strings. The CQUtil instance must already be connected before any Make method is
 * called, as main does before building each element.
 */
package com.melsavel.sc.jcl;

import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.cq.CQUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;

public class BindJCL {		
	/**
	 * Promotion levels accepted by the constructor. Only these four values select DD blocks; UT
	 * and SIT share the same pair of blocks.
	 */
	public static final int PROMOTION_UT = 0;  
	public static final int PROMOTION_SIT = 1;
	public static final int PROMOTION_UAT = 2;  
	public static final int PROMOTION_REAL = 3;
	
	/**
	 * Each step block is a fixed list of DD lines ending with SYSTSIN DD *, so the DSN subcommands
	 * appended right after it become that step's in-stream input. Each line ends with the platform
	 * line.separator, so the exact bytes differ between hosts.
	 */
	public static final String FILE_CONTENT_STEP_UT_SIT_CORE =       
			"//STEPLIB  DD DSN=DB28I.SDSNLOAD,DISP=SHR                    " + System.getProperty("line.separator") + 
			"//DBRMLIB  DD DSN=RDB.II.DBRMLIB,DISP=SHR                    " + System.getProperty("line.separator") +		
			"//SYSTSPRT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSPRINT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSUDUMP DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSTSIN  DD *                                              " + System.getProperty("line.separator") ;
	/**
	 * Info-side counterpart of the UT/SIT core block, appended for Target 정보계 records unless the
	 * SQLERR column is RemoteBind.
	 */
	public static final String FILE_CONTENT_STEP_UT_SIT_INFO =       
			"//STEPLIB  DD DSN=DB28J.SDSNLOAD,DISP=SHR                    " + System.getProperty("line.separator") + 
			"//DBRMLIB  DD DSN=RDB.IJ.DBRMLIB,DISP=SHR                    " + System.getProperty("line.separator") +		
			"//SYSTSPRT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSPRINT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSUDUMP DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSTSIN  DD *                                              " + System.getProperty("line.separator") ;

	/**
	 * Core and info blocks for UAT, selected when promotion is PROMOTION_UAT.
	 */
	public static final String FILE_CONTENT_STEP_UAT_CORE =       
			"//STEPLIB  DD DSN=DB28G.SDSNLOAD,DISP=SHR                    " + System.getProperty("line.separator") + 
			"//DBRMLIB  DD DSN=RDB.IG.DBRMLIB,DISP=SHR                    " + System.getProperty("line.separator") +		
			"//SYSTSPRT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSPRINT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSUDUMP DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSTSIN  DD *                                              " + System.getProperty("line.separator");
	public static final String FILE_CONTENT_STEP_UAT_INFO =       
			"//STEPLIB  DD DSN=DB28T.SDSNLOAD,DISP=SHR                    " + System.getProperty("line.separator") + 
			"//DBRMLIB  DD DSN=RDB.IT.DBRMLIB,DISP=SHR                    " + System.getProperty("line.separator") +		
			"//SYSTSPRT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSPRINT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSUDUMP DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSTSIN  DD *                                              " + System.getProperty("line.separator");
	
	/**
	 * Core and info blocks for PROMOTION_REAL.
	 */
	public static final String FILE_CONTENT_STEP_REAL_CORE =
			"//STEPLIB  DD DSN=DB28A.SDSNLOAD,DISP=SHR                    " + System.getProperty("line.separator") +  
			"//DBRMLIB  DD DSN=EDVR.RDBIA.DBRMLIB,DISP=SHR                " + System.getProperty("line.separator") + 
			"//SYSTSPRT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSPRINT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSUDUMP DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSTSIN  DD *                                              " + System.getProperty("line.separator") ;		
	
	public static final String FILE_CONTENT_STEP_REAL_INFO =            
			"//STEPLIB  DD DSN=DB28B.SDSNLOAD,DISP=SHR                    " + System.getProperty("line.separator") +  
			"//DBRMLIB  DD DSN=EDVR.RDBIB.DBRMLIB,DISP=SHR                " + System.getProperty("line.separator") + 
			"//SYSTSPRT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSPRINT DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSUDUMP DD SYSOUT=*                                       " + System.getProperty("line.separator")+
			"//SYSTSIN  DD *                                              " + System.getProperty("line.separator") ;
	
	/**
	 * Job card written once at the top of each generated job, before any EXEC step.
	 */
	public static final String FINL_CONTENT_JOB_HEADER =
			"//HKL11BND JOB 010588,MSGCLASS=X                             " + System.getProperty("line.separator") ;
	
	
	
	/**
	 * Kept only for the switch in the constructor; no Make method reads it again.
	 */
	private int promotion; 
	
	/**
	 * Set once by the constructor. A promotion outside 0 to 3 leaves both null, and
	 * StringBuffer.append then writes the text null into the job.
	 */
	private String strStepCore;
	private String strStepInfo;

	/**
	 * The three lookup keys, passed in this order as the parameters of every bind-record query.
	 */
	private String system;
	private String subSystem;
	private String elementName;
		
	/**
	 * Shared, caller-owned connection; this class never connects or closes it.
	 */
	private CQUtil cqUtil; 
		
	/**
	 * Batch driver: opens one CQUtil session and prints nothing. It builds jobs for a fixed list
	 * of elements at PROMOTION_REAL and only logs, since each returned string is overwritten by
	 * the next call.
	 */
	public static void main(String[] args) {

		String strReturnVal; 
		String LINE_END = System.getProperty("line.separator");
		
		MelsavelLogger.getLogger().log(Level.INFO, "---------Main Start BindJCL ---------");
		
		CQUtil cqUtil = new CQUtil();
 
		int promotion ;
		
		promotion =BindJCL.PROMOTION_REAL;  
		
		BindJCL bindJCL = null; 
		
		try { 
			// Must succeed before any MakeJCL call, because every query below goes through this
			// session.
			cqUtil.Connect("admin", "<password>", "CQTDB", "7.0.0");
			
			// Each element gets a fresh BindJCL sharing the same cqUtil. An exception from any
			// call skips all remaining elements and jumps to the catch.
			bindJCL = new BindJCL(cqUtil,"SU","FDS2","SGGB013" , promotion); 
			strReturnVal = bindJCL.MakeJCL(); 
			bindJCL = new BindJCL(cqUtil,"SU","FDS2","SGGB014" , promotion); 
			strReturnVal = bindJCL.MakeJCL(); 
			bindJCL = new BindJCL(cqUtil,"SU","FDS2","SGGB024" , promotion); 
			strReturnVal = bindJCL.MakeJCL(); 		
			bindJCL = new BindJCL(cqUtil,"YS","HKF5","SBILDEB" , promotion); 
			strReturnVal = bindJCL.MakeJCL(); 
			bindJCL = new BindJCL(cqUtil,"YS","HKF5","MOLR400" , promotion); 
			strReturnVal = bindJCL.MakeJCL(); 
			bindJCL = new BindJCL(cqUtil,"SU","HKM3","MODMM14" , promotion); 
			strReturnVal = bindJCL.MakeJCL(); 
			bindJCL = new BindJCL(cqUtil,"SU","HKM7","SGSKMAS" , promotion); 
			strReturnVal = bindJCL.MakeJCL();			
			bindJCL = new BindJCL(cqUtil,"DEF","HKD6","SGXS101" , promotion); 
			strReturnVal = bindJCL.MakeJCL();
			
		} catch(Exception e) {
			strReturnVal = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, strReturnVal);	 
			e.printStackTrace();
		} finally {
			// Runs on success and on failure so the session is dropped either way.
			cqUtil.SetSessionNull();
		}

		
		MelsavelLogger.getLogger().log(Level.INFO, "---------Main END BindJCL ---------"+ LINE_END + LINE_END);
		
	}

	/**
	 * Only stores its arguments and picks the two step blocks; no query runs until a Make method
	 * is called.
	 */
	public BindJCL (CQUtil cqUtil,String system,String subSystem,String elementName, int promotion  ) {

			this.system = system;
			this.subSystem = subSystem;
			this.elementName = elementName;	
			this.cqUtil = cqUtil;
			this.promotion = promotion;
			
			// No default branch: for an unknown promotion, strStepCore and strStepInfo keep their
			// null defaults.
			switch (this.promotion) {
				case PROMOTION_UT :
					strStepCore = BindJCL.FILE_CONTENT_STEP_UT_SIT_CORE; 
					strStepInfo = BindJCL.FILE_CONTENT_STEP_UT_SIT_INFO; 					
					break;
				case PROMOTION_SIT :
					strStepCore = BindJCL.FILE_CONTENT_STEP_UT_SIT_CORE; 
					strStepInfo = BindJCL.FILE_CONTENT_STEP_UT_SIT_INFO; 
					break;
				case PROMOTION_UAT :
					strStepCore = BindJCL.FILE_CONTENT_STEP_UAT_CORE; 
					strStepInfo = BindJCL.FILE_CONTENT_STEP_UAT_INFO;  
					break;
				case PROMOTION_REAL :
					strStepCore = BindJCL.FILE_CONTENT_STEP_REAL_CORE; 	
					strStepInfo = BindJCL.FILE_CONTENT_STEP_REAL_INFO;
					break;									
					
			}			

	}

	/**
	 * Builds one job: the header, then one EXEC step per bind record found for system, subSystem
	 * and elementName. Returns an empty string when nothing matches, so callers cannot tell that
	 * case from an empty job by type alone.
	 */
	public String MakeJCL(){  

		String LINE_END = System.getProperty("line.separator");
		
		// Key columns matched against strParams, in the same order as those parameters.
		String[] strKeyNames = { 
				"시스템", "서브시스템", "형상항목" 
		};			
				 
		// The record indexes read below follow this order: 2 is 형상항목, 3 바인드시스템, 4 패키지, 5 PLAN, 6
		// Owner, 7 Validate, 8 Action, 9 Isolation, 10 SQLERR and 11 Target. Inserting or
		// reordering a column shifts all of them.
		String[] strColumns = { 
				"시스템", "서브시스템", "형상항목" 	 					  
				,"바인드시스템", "패키지", "PLAN", "Owner", "Validate", "Action", "Isolation", "SQLERR" , "Target", "등록자"				
		};
 
		String[] strParams = new String[3]; 
		String strVal = "";		
 
		strParams[0] = this.system; // system
		strParams[1] = this.subSystem; // subSystem
		strParams[2] = this.elementName; // elementName			  

		// Each value is cast to String[] and each key to String in the loop below, so the table
		// must hold only those types.
		Hashtable hTable = this.cqUtil.GetResultSetHashtable("형상항목바인드", strColumns, strKeyNames, strParams);    
		
		// With no matching rows, it logs and returns before the job header is written.
		if( hTable.size() == 0 ) {
			strVal = "Not Found System=" + this.system + ", subSystem=" + this.subSystem + ", elementName=" + this.elementName;
			MelsavelLogger.getLogger().log(Level.INFO, strVal); 
			return "";
		}
		
		strVal = "System=" + this.system + ", subSystem=" + this.subSystem + ", elementName=" + this.elementName;
		MelsavelLogger.getLogger().log(Level.INFO, strVal);  
 		
		// Hashtable.keys() has no defined order, so the order of EXEC steps in the job is not
		// guaranteed to follow the order of the records.
		Enumeration elements = hTable.keys();
			
		StringBuffer sbText = new StringBuffer();           
		
		sbText.append(FINL_CONTENT_JOB_HEADER);
		
		while(elements.hasMoreElements()) {
			String data = (String) elements.nextElement();
			String[] record = (String[]) hTable.get(data);
			
			// record[11] is dereferenced without a null check, so every row needs a Target value.
			// Exactly 정보계 selects the info layout; anything else falls to the core layout.
			if (record[11].compareTo("정보계") == 0) {
			
				// The step name is the element value from record[2], and the same value is reused
				// as MEMBER in the BIND lines.
				sbText.append("//" + record[2] +" EXEC PGM=IKJEFT01,DYNAMNBR=20,COND=(8,LT)         " + LINE_END);
			
				// On the info side the SQLERR column doubles as a marker: RemoteBind swaps the
				// promotion-based info block for this fixed DD block, whatever the promotion
				// level.
				if (record[10] != null && record[10].length() != 0 &&  record[10].compareTo("RemoteBind") == 0 ) {
					
					sbText.append("//STEPLIB  DD DSN=DB28B.SDSNLOAD,DISP=SHR                    " + LINE_END);
					sbText.append("//DBRMLIB  DD DSN=EDVR.RDBIA.DBRMLIB,DISP=SHR                " + LINE_END);	
					sbText.append("//SYSTSPRT DD SYSOUT=*                                       " + LINE_END);
					sbText.append("//SYSPRINT DD SYSOUT=*                                       " + LINE_END);
					sbText.append("//SYSUDUMP DD SYSOUT=*                                       " + LINE_END);	
					sbText.append("//SYSTSIN  DD *                                              " + LINE_END );	
				
				} else {									
				
					sbText.append(strStepInfo);	
				}
				
				// The DSN subsystem comes from record[3] and is written even when null, in which
				// case the text null appears.
				sbText.append(" DSN SYSTEM(" +  record[3] + ")"+ LINE_END);			
				// The trailing hyphen continues the DSN subcommand onto the next line. A row with
				// both package and plan set gets both BIND lines in one step.
				if (record[4] != null && record[4].length() != 0 ) sbText.append(" BIND PACKAGE(" +  record[4] + ") MEMBER("+ record[2]+ ") - " + LINE_END);
				if (record[5] != null && record[5].length() != 0 ) sbText.append(" BIND PLAN(" +  record[5] + ") " +" MEMBER("+ record[2] + ") - "+ LINE_END);
				// OWNER ends without a line break, so it shares a line with ACTION when Action is
				// set, and otherwise with the VALIDATE and ISOLATION text that follows.
				if (record[6] != null && record[6].length() != 0 ) sbText.append(" OWNER(" +  record[6] + ") "); 
				if (record[8] != null && record[8].length() != 0 ) sbText.append(" ACTION(" +  record[8] + ") -"+ LINE_END);
				if (record[7] != null && record[7].length() != 0 ) sbText.append(" VALIDATE(" +  record[7] + ") "); 					
				// Isolation is written as RETAIN ISOLATION when a plan is present and as plain
				// ISOLATION otherwise. For example, Isolation CS with PLAN P1 gives RETAIN
				// ISOLATION(CS), and with an empty plan gives ISOLATION(CS).
				if (record[9] != null && record[9].length() != 0 ) {
					if (record[5] != null && record[5].length() != 0 ) {
						sbText.append(" RETAIN ISOLATION(" +  record[9] + ") ");
					} else {
						sbText.append(" ISOLATION(" +  record[9] + ") ");						
					}
				} 
				// SQLERR is emitted only when the column is exactly CONTINUE, so the output is
				// always SQLERR(CONTINUE); other values such as RemoteBind add nothing here.
				if (record[10] != null && record[10].length() != 0 && record[10].compareTo("CONTINUE") == 0) sbText.append(" SQLERR(" +  record[10] + ") "); 				
				// Closes the DSN input for this step with a blank line after END.
				sbText.append( LINE_END + " END" + LINE_END + LINE_END);
				
			} else {
				// The core layout differs from the info layout in three ways: it always uses
				// strStepCore, it honours IMMEDWRITE, and it may add EXPLAIN.
				sbText.append("//" + record[2] +" EXEC PGM=IKJEFT01,DYNAMNBR=20,COND=(8,LT)         " + LINE_END);
			
				sbText.append(strStepCore);	
				
				sbText.append(" DSN SYSTEM(" +  record[3] + ")"+ LINE_END);			
				if (record[4] != null && record[4].length() != 0 ) sbText.append(" BIND PACKAGE(" +  record[4] + ") MEMBER("+ record[2]+ ") -" + LINE_END);			
				if (record[5] != null && record[5].length() != 0 ) sbText.append(" BIND PLAN(" +  record[5] + ") MEMBER("+ record[2] + ") -" + LINE_END);		
				if (record[6] != null && record[6].length() != 0 ) sbText.append(" OWNER(" +  record[6] + ") "); 
				if (record[8] != null && record[8].length() != 0 ) sbText.append(" ACTION(" +  record[8] + ") -"+ LINE_END);
				if (record[7] != null && record[7].length() != 0 ) sbText.append(" VALIDATE(" +  record[7] + ") "); 					
				if (record[9] != null && record[9].length() != 0 ) 
				{
					if (record[5] != null && record[5].length() != 0 ) {
						sbText.append(" RETAIN ISOLATION(" +  record[9] + ") ");
					} else {
						sbText.append(" ISOLATION(" +  record[9] + ") ");						
					}
				}
				// An SQLERR column of IMMEDWRITE adds IMMEDWRITE(YES). Since the column holds one
				// value, IMMEDWRITE and SQLERR(CONTINUE) never appear together.
				if (record[10] != null && record[10].length() != 0 &&  record[10].compareTo("IMMEDWRITE") == 0) sbText.append(" IMMEDWRITE(YES) ");
				if (record[10] != null && record[10].length() != 0 && record[10].compareTo("CONTINUE") == 0) sbText.append(" SQLERR(" +  record[10] + ") "); 				
				// EXPLAIN(YES) is added only when the package name has no dot. Example: package
				// PKGA, empty plan, owner O, action REPLACE, validate BIND, isolation CS and
				// SQLERR IMMEDWRITE yield the lines "OWNER(O)  ACTION(REPLACE) -", then
				// "VALIDATE(BIND)  ISOLATION(CS)  IMMEDWRITE(YES) -", then "EXPLAIN(YES)". A
				// package such as COLL.PKGA skips this.
				if (record[4] != null && record[4].length() != 0  && ! record[4].contains(".") ) 
				{
					sbText.append("- " + LINE_END);
					sbText.append(" EXPLAIN(YES) ");
				} 
				// The core layout's END line carries a trailing space that the info layout lacks.
				sbText.append( LINE_END + " END " + LINE_END + LINE_END);				 
			}
		}
		// The whole generated job is logged at INFO before it is returned.
		MelsavelLogger.getLogger().log(Level.INFO, sbText.toString());
		
		return sbText.toString();

	}


	/**
	 * Same record-to-step logic as MakeJCL, but it writes info steps (Target 정보계) and core steps
	 * into separate buffers. It returns them as value[0] and value[1] so each can be submitted as
	 * its own job.
	 */
	public String[] MakeJCLEx(boolean isHeader){  

		// Index 0 holds the info text and index 1 the core text; either may hold only the header,
		// or be empty, when no record of that kind exists.
		String[] value = new String[2];
		
		StringBuffer sbHeader = new StringBuffer(); 
		StringBuffer sbCore = new StringBuffer();  
		
		String LINE_END = System.getProperty("line.separator");
		
		String[] strKeyNames = { 
				"시스템", "서브시스템", "형상항목" 
		};			
				 
		String[] strColumns = { 
				"시스템", "서브시스템", "형상항목" 	 					  
				,"바인드시스템", "패키지", "PLAN", "Owner", "Validate", "Action", "Isolation", "SQLERR" , "Target", "등록자"				
		};
 
		String[] strParams = new String[3]; 
		String strVal = "";		
 
		strParams[0] = this.system; // system
		strParams[1] = this.subSystem; // subSystem
		strParams[2] = this.elementName; // elementName			  

		Hashtable hTable = this.cqUtil.GetResultSetHashtable("형상항목바인드", strColumns, strKeyNames, strParams);    
		
		if( hTable.size() == 0 ) {
			strVal = "Not Found System=" + this.system + ", subSystem=" + this.subSystem + ", elementName=" + this.elementName;
			MelsavelLogger.getLogger().log(Level.INFO, strVal); 
			// Unlike MakeJCL, this signals no match with null rather than an empty string, so
			// callers must check for null before indexing.
			return null;
		}
		
		strVal = "System=" + this.system + ", subSystem=" + this.subSystem + ", elementName=" + this.elementName;
		MelsavelLogger.getLogger().log(Level.INFO, strVal);  
 		
		Enumeration elements = hTable.keys();
			
		
		// The job card goes into both buffers, or into neither, so with isHeader false the caller
		// must supply its own header.
		if( isHeader ) {
			sbHeader.append(FINL_CONTENT_JOB_HEADER);
			sbCore.append(FINL_CONTENT_JOB_HEADER);
		}
		
		while(elements.hasMoreElements()) {
			String data = (String) elements.nextElement();
			String[] record = (String[]) hTable.get(data);
			
			// Same Target test as in MakeJCL; it decides which of the two buffers receives this
			// record's whole step.
			if (record[11].compareTo("정보계") == 0) {
			
				sbHeader.append("//" + record[2] +" EXEC PGM=IKJEFT01,DYNAMNBR=20,COND=(8,LT)         " + LINE_END);
			
				if (record[10] != null && record[10].length() != 0 &&  record[10].compareTo("RemoteBind") == 0 ) {
					
					sbHeader.append("//STEPLIB  DD DSN=DB28B.SDSNLOAD,DISP=SHR                    " + LINE_END);
					sbHeader.append("//DBRMLIB  DD DSN=EDVR.RDBIA.DBRMLIB,DISP=SHR                " + LINE_END);	
					sbHeader.append("//SYSTSPRT DD SYSOUT=*                                       " + LINE_END);
					sbHeader.append("//SYSPRINT DD SYSOUT=*                                       " + LINE_END);
					sbHeader.append("//SYSUDUMP DD SYSOUT=*                                       " + LINE_END);	
					sbHeader.append("//SYSTSIN  DD *                                              " + LINE_END );	
				
				} else {									
				
					sbHeader.append(strStepInfo);	
				}
				
				sbHeader.append(" DSN SYSTEM(" +  record[3] + ")"+ LINE_END);			
				if (record[4] != null && record[4].length() != 0 ) sbHeader.append(" BIND PACKAGE(" +  record[4] + ") MEMBER("+ record[2]+ ") - " + LINE_END);
				if (record[5] != null && record[5].length() != 0 ) sbHeader.append(" BIND PLAN(" +  record[5] + ") " +" MEMBER("+ record[2] + ") - "+ LINE_END);
				if (record[6] != null && record[6].length() != 0 ) sbHeader.append(" OWNER(" +  record[6] + ") "); 
				if (record[8] != null && record[8].length() != 0 ) sbHeader.append(" ACTION(" +  record[8] + ") -"+ LINE_END);
				if (record[7] != null && record[7].length() != 0 ) sbHeader.append(" VALIDATE(" +  record[7] + ") "); 					
				if (record[9] != null && record[9].length() != 0 ) {
					if (record[5] != null && record[5].length() != 0 ) {
						sbHeader.append(" RETAIN ISOLATION(" +  record[9] + ") ");
					} else {
						sbHeader.append(" ISOLATION(" +  record[9] + ") ");						
					}
				} 
				if (record[10] != null && record[10].length() != 0 && record[10].compareTo("CONTINUE") == 0) sbHeader.append(" SQLERR(" +  record[10] + ") "); 				
				sbHeader.append( LINE_END + " END" + LINE_END + LINE_END);
				
			} else {
				// Core steps are built exactly as in MakeJCL's else branch, including IMMEDWRITE
				// and the dot-free EXPLAIN rule.
				sbCore.append("//" + record[2] +" EXEC PGM=IKJEFT01,DYNAMNBR=20,COND=(8,LT)         " + LINE_END);
			
				sbCore.append(strStepCore);	
				
				sbCore.append(" DSN SYSTEM(" +  record[3] + ")"+ LINE_END);			
				if (record[4] != null && record[4].length() != 0 ) sbCore.append(" BIND PACKAGE(" +  record[4] + ") MEMBER("+ record[2]+ ") -" + LINE_END);			
				if (record[5] != null && record[5].length() != 0 ) sbCore.append(" BIND PLAN(" +  record[5] + ") MEMBER("+ record[2] + ") -" + LINE_END);		
				if (record[6] != null && record[6].length() != 0 ) sbCore.append(" OWNER(" +  record[6] + ") "); 
				if (record[8] != null && record[8].length() != 0 ) sbCore.append(" ACTION(" +  record[8] + ") -"+ LINE_END);
				if (record[7] != null && record[7].length() != 0 ) sbCore.append(" VALIDATE(" +  record[7] + ") "); 					
				if (record[9] != null && record[9].length() != 0 ) 
				{
					if (record[5] != null && record[5].length() != 0 ) {
						sbCore.append(" RETAIN ISOLATION(" +  record[9] + ") ");
					} else {
						sbCore.append(" ISOLATION(" +  record[9] + ") ");						
					}
				}
				if (record[10] != null && record[10].length() != 0 &&  record[10].compareTo("IMMEDWRITE") == 0) sbCore.append(" IMMEDWRITE(YES) ");
				if (record[10] != null && record[10].length() != 0 && record[10].compareTo("CONTINUE") == 0) sbCore.append(" SQLERR(" +  record[10] + ") "); 				
				if (record[4] != null && record[4].length() != 0  && ! record[4].contains(".") ) 
				{
					sbCore.append("- " + LINE_END);
					sbCore.append(" EXPLAIN(YES) ");
				} 
				sbCore.append( LINE_END + " END " + LINE_END + LINE_END);				 
			}
		}
		MelsavelLogger.getLogger().log(Level.INFO, "정보계:\n"+sbHeader.toString());
		MelsavelLogger.getLogger().log(Level.INFO, "계정계:\n"+sbCore.toString());
		
		// Both strings are filled even when one is empty, so the array never holds null entries on
		// this path.
		value[0] = sbHeader.toString();
		value[1] = sbCore.toString();
		
		return value;

	}
	
	/**
	 * Produces the same job text as MakeJCL through the same steps: it queries by the three keys,
	 * writes the header, and emits one info or core step per record. It returns an empty string
	 * when nothing matches.
	 */
	public String MakeBCL() {

		String LINE_END = System.getProperty("line.separator");
		
		String[] strKeyNames = { 
				"시스템", "서브시스템", "형상항목" 
		};			
				 
		String[] strColumns = { 
				"시스템", "서브시스템", "형상항목" 	 					  
				,"바인드시스템", "패키지", "PLAN", "Owner", "Validate", "Action", "Isolation", "SQLERR" , "Target", "등록자"				
		};
 
		String[] strParams = new String[3]; 
		String strVal = "";		
 
		strParams[0] = this.system; // system
		strParams[1] = this.subSystem; // subSystem
		strParams[2] = this.elementName; // elementName			  

		Hashtable hTable = this.cqUtil.GetResultSetHashtable("형상항목바인드", strColumns, strKeyNames, strParams);    
		
		if( hTable.size() == 0 ) {
			strVal = "Not Found System=" + this.system + ", subSystem=" + this.subSystem + ", elementName=" + this.elementName;
			MelsavelLogger.getLogger().log(Level.INFO, strVal); 
			// An empty result string means no rows matched; the job header is not written in that
			// case.
			return "";
		}
		
		strVal = "System=" + this.system + ", subSystem=" + this.subSystem + ", elementName=" + this.elementName;
		MelsavelLogger.getLogger().log(Level.INFO, strVal);  
 		
		Enumeration elements = hTable.keys();
			
		StringBuffer sbText = new StringBuffer();           
		
		sbText.append(FINL_CONTENT_JOB_HEADER);
		
		while(elements.hasMoreElements()) {
			String data = (String) elements.nextElement();
			String[] record = (String[]) hTable.get(data);
			
			// The info and core branches below mirror MakeJCL, so a change to the step layout must
			// be made in all three Make methods to keep their output identical.
			if (record[11].compareTo("정보계") == 0) {
			
				sbText.append("//" + record[2] +" EXEC PGM=IKJEFT01,DYNAMNBR=20,COND=(8,LT)         " + LINE_END);
			
				if (record[10] != null && record[10].length() != 0 &&  record[10].compareTo("RemoteBind") == 0 ) {
					
					sbText.append("//STEPLIB  DD DSN=DB28B.SDSNLOAD,DISP=SHR                    " + LINE_END);
					sbText.append("//DBRMLIB  DD DSN=EDVR.RDBIA.DBRMLIB,DISP=SHR                " + LINE_END);	
					sbText.append("//SYSTSPRT DD SYSOUT=*                                       " + LINE_END);
					sbText.append("//SYSPRINT DD SYSOUT=*                                       " + LINE_END);
					sbText.append("//SYSUDUMP DD SYSOUT=*                                       " + LINE_END);	
					sbText.append("//SYSTSIN  DD *                                              " + LINE_END );	
				
				} else {									
				
					sbText.append(strStepInfo);	
				}
				
				sbText.append(" DSN SYSTEM(" +  record[3] + ")"+ LINE_END);			
				if (record[4] != null && record[4].length() != 0 ) sbText.append(" BIND PACKAGE(" +  record[4] + ") MEMBER("+ record[2]+ ") - " + LINE_END);
				if (record[5] != null && record[5].length() != 0 ) sbText.append(" BIND PLAN(" +  record[5] + ") " +" MEMBER("+ record[2] + ") - "+ LINE_END);
				if (record[6] != null && record[6].length() != 0 ) sbText.append(" OWNER(" +  record[6] + ") "); 
				if (record[8] != null && record[8].length() != 0 ) sbText.append(" ACTION(" +  record[8] + ") -"+ LINE_END);
				if (record[7] != null && record[7].length() != 0 ) sbText.append(" VALIDATE(" +  record[7] + ") "); 					
				if (record[9] != null && record[9].length() != 0 ) {
					if (record[5] != null && record[5].length() != 0 ) {
						sbText.append(" RETAIN ISOLATION(" +  record[9] + ") ");
					} else {
						sbText.append(" ISOLATION(" +  record[9] + ") ");						
					}
				} 
				if (record[10] != null && record[10].length() != 0 && record[10].compareTo("CONTINUE") == 0) sbText.append(" SQLERR(" +  record[10] + ") "); 				
				sbText.append( LINE_END + " END" + LINE_END + LINE_END);
				
			} else {
				sbText.append("//" + record[2] +" EXEC PGM=IKJEFT01,DYNAMNBR=20,COND=(8,LT)         " + LINE_END);
			
				sbText.append(strStepCore);	
				
				sbText.append(" DSN SYSTEM(" +  record[3] + ")"+ LINE_END);			
				if (record[4] != null && record[4].length() != 0 ) sbText.append(" BIND PACKAGE(" +  record[4] + ") MEMBER("+ record[2]+ ") -" + LINE_END);			
				if (record[5] != null && record[5].length() != 0 ) sbText.append(" BIND PLAN(" +  record[5] + ") MEMBER("+ record[2] + ") -" + LINE_END);		
				if (record[6] != null && record[6].length() != 0 ) sbText.append(" OWNER(" +  record[6] + ") "); 
				if (record[8] != null && record[8].length() != 0 ) sbText.append(" ACTION(" +  record[8] + ") -"+ LINE_END);
				if (record[7] != null && record[7].length() != 0 ) sbText.append(" VALIDATE(" +  record[7] + ") "); 					
				if (record[9] != null && record[9].length() != 0 ) 
				{
					if (record[5] != null && record[5].length() != 0 ) {
						sbText.append(" RETAIN ISOLATION(" +  record[9] + ") ");
					} else {
						sbText.append(" ISOLATION(" +  record[9] + ") ");						
					}
				}
				if (record[10] != null && record[10].length() != 0 &&  record[10].compareTo("IMMEDWRITE") == 0) sbText.append(" IMMEDWRITE(YES) ");
				if (record[10] != null && record[10].length() != 0 && record[10].compareTo("CONTINUE") == 0) sbText.append(" SQLERR(" +  record[10] + ") "); 				
				if (record[4] != null && record[4].length() != 0  && ! record[4].contains(".") ) 
				{
					sbText.append("- " + LINE_END);
					sbText.append(" EXPLAIN(YES) ");
				} 
				sbText.append( LINE_END + " END " + LINE_END + LINE_END);				 
			}
		}
		MelsavelLogger.getLogger().log(Level.INFO, sbText.toString());
		
				
		
		// The job is logged first and then returned; step order follows Hashtable key enumeration,
		// as in MakeJCL.
		return sbText.toString();
		
	}
	
	
}
