/*
 * Builds an XML description of the files in one work order's change set, plus JCL text files, and
 * then updates the work-order record. main checks that exactly 14 arguments arrive and hands them
 * to the constructor, which does the whole job. The constructor maps the build phase to a
 * promotion index and opens a CQUtil session. It builds a CCCHANGESET DOM with a WORK_ORDER_INFO
 * section from makeWorkOrderInfo and one CCELEMENT per changed file from makeCCElement, writes it
 * as <cqId>.xml, and finally calls CqUpdate. makeWorkOrderInfo must run first, because it sets
 * strBuildSuccess, which makeCCElement reads as its skip list.
 */
package com.telvonex.bf.host.step;

import com.melsavel.bf.comm.CCMgr;
import com.melsavel.bf.comm.XMLMgr;
import com.melsavel.sc.jcl.BatchJCL;
import com.melsavel.sc.jcl.BindJCL;
import com.melsavel.util.Common;
import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.cq.CQUtil;
import com.bravoria.clearquest.cqjni.CQEntity;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TargetSetter {

	/**
	 * Promotion indices also serve as column offsets in makeCCElement. promotion*2 picks the
	 * compile JCL column and promotion*2+1 picks the PDS column of the Type query, so the values 0
	 * to 3 must keep the same order as the UT, SIT, UAT, PR pairs in that column array.
	 */
	public static final int PROMOTION_UT = 0;
	public static final int PROMOTION_SIT = 1;
	public static final int PROMOTION_UAT = 2;
	public static final int PROMOTION_REAL = 3;

	/**
	 * Short phase labels, kept in sPromotion and written only into the UCMUtilityActivity
	 * description. PR_B and PR_D both map to "PR".
	 */
	public static final String PROMOTION_UT_STR = "UT";
	public static final String PROMOTION_SIT_STR = "SIT";
	public static final String PROMOTION_UAT_STR = "UAT";
	public static final String PROMOTION_REAL_STR = "PR";

	/**
	 * cqId is the work-order key. It is the condition of the work-order query, the activity
	 * headline, the base of the output XML file name and the key of the final record update.
	 */
	String cqId;
	String recordType;
	String dbsets;
	String userDb;
	String buildPhase;
	/**
	 * Set once in the constructor from args[4] and then read by every step to choose columns,
	 * branches and JCL variants.
	 */
	int promotion;
	String sPromotion;
	String buildAccount;
	String buildPasswd;
	String cqAccount;
	String cqPass;
	String pVobName;
	String viewDirectory;
	String startTime;
	String cQStartAction;
	/**
	 * Filled by makeWorkOrderInfo from the last queried column and split by makeCCElement into
	 * view-relative paths to skip. It stays null until makeWorkOrderInfo has run.
	 */
	String strBuildSuccess;
	// BrinoNix ID
	String buildId;
	
	/**
	 * The single DOM the constructor fills and writes out; the helper methods receive it as a
	 * parameter.
	 */
	Document doc = null;

	public static void main(String[] args) {
		// Used in the usage text and to leave blank lines after the final log entry.
		String sLineSeperator = System.getProperty("line.separator");

		try {


			//CQID = args[0]   <CQ_ID>작업지시서 ID
			//recordType = args[1]   <RECORD_TYPE>프로그램작업서, UT작업서
			//dbsets = args[2]   <DBSETS>7.0.0

			//userDb = args[3]   <USER_DB>CQTDB
			//BuildType = args[4]  <BUILD_PHASE>
			//buildAccount = args[5]  <BUILD_ACCOUNT>
			//buildPasswd = args[6]   <BUILD_PASSWD>

			//cqAccount = args[7]
			//cqPass = args[8]
			//pVobName = args[9]
			//viewDirectory = args[10]
			
			//startTime = args[11]
			//cQStartAction = args[12]
			//BrinoNix ID = args[13]

			if (args.length != 14) {
				// Any count other than 14 prints the usage text and exits with status 1 before any
				// CQ connection is made.
				System.out.println("Error: unrecongnized or incomplete command line.");
				System.out.println("USAGE:" + "\t" + "TargetSetter");

				System.out.println(" /** 1.CQID에 해당하는 체인지 셋을 View를 통해 CC Repository에서 갖고온다." + sLineSeperator

								+ " /** 2.갖고온 내역을 XML로 파일로 작업 디렉토리에 저장" + sLineSeperator

								+ " 1.  <CQ_ID>작업지시서 ID " + sLineSeperator

								+ " 2.  <RECORD_TYPE>프로그램작업서, UT작업서 " + sLineSeperator

								+ " 3.  <DBSETS>7.0.0 " + sLineSeperator

								+ " 4.  <USER_DB>CQTDB " + sLineSeperator

								+ " 5.  <BUILD_PHASE>UT/SIT/UAT/PR_B/PR_D " + sLineSeperator

								+ " 6.  <BUILD_ACCOUNT>Build 계정 " + sLineSeperator

								+ " 7.  <BUILD_PASSWD>Build Password " + sLineSeperator

								+ " 8.  CQ 계정 " + sLineSeperator

								+ " 9.  CQ Password " + sLineSeperator

								+ " 10. VOBName" + sLineSeperator

								+ " 11. ViewDirector" + sLineSeperator
								
								+ " 12. StartTime" + sLineSeperator
								
								+ " 13. CQ_Start_Action" + sLineSeperator
								
								+ " 14. BF_TAG" + sLineSeperator);

				// The arguments pass through argsForLog, so the two password positions never reach
				// the log, even on the usage path.
				MelsavelLogger.getLogger().log(Level.INFO, "---------Main Args Info=" + argsForLog(args) + "----------");
				System.exit(1);
			}
			MelsavelLogger.getLogger().log(Level.INFO, "---------Main Args Info=" + argsForLog(args) + "----------");
			// The constructor performs the entire job. Any exception it throws lands in the catch
			// below and gives exit status 1, while a normal return falls through to exit status 0.
			new TargetSetter(args);
		} catch (Exception e) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + e.getMessage());
			e.printStackTrace();
			System.exit(1);
		}
		MelsavelLogger.getLogger().log(Level.INFO, "---------Main END---------" + sLineSeperator + sLineSeperator);
		System.exit(0);
	}

	// 로그용 인자 목록 (비밀번호 인자는 가린다)
	private static String argsForLog(String[] args) {
		// Works on a clone so masking does not change the array the constructor later reads.
		// Positions 6 and 8 are the build password and the CQ password. The length checks keep
		// short argument lists from throwing: with 5 arguments nothing is masked, and with 7 only
		// position 6 is masked.
		String[] masked = args.clone();
		if (masked.length > 6) {
			masked[6] = "****";
		}
		if (masked.length > 8) {
			masked[8] = "****";
		}
		return Arrays.toString(masked);
	}

	@Override
	public String toString() {
		// Both passwords print as **** here. buildId and sPromotion are not part of this text.
		return "[cqId=" + this.cqId + ", recordType=" + this.recordType + ", dbsets=" + this.dbsets + ", userDb=" + this.userDb + ", buildPhase="
				+ this.buildPhase + ", promotion=" + this.promotion + ", buildAccount=" + this.buildAccount + ", buildPasswd=****"
				+ ", cqAccount=" + this.cqAccount + ", cqPass=****" + ", pVobName=" + this.pVobName + ", viewDirectory="
				+ this.viewDirectory + ", startTime=" + this.startTime + ", cQStartAction=" + this.cQStartAction + "]";
	}

	public TargetSetter(String[] args) throws Exception {
		cqId = args[0];
		recordType = args[1];
		dbsets = args[2];
		userDb = args[3];
		buildPhase = args[4];

		// compareTo returning 0 means an exact, case-sensitive match, so "ut" or "UT " falls
		// through to the exception branch.
		if (args[4].compareTo("UT") == 0) {
			promotion = TargetSetter.PROMOTION_UT;
			sPromotion = PROMOTION_UT_STR;
		} else if (args[4].compareTo("SIT") == 0) {
			promotion = TargetSetter.PROMOTION_SIT;
			sPromotion = PROMOTION_SIT_STR;

		} else if (args[4].compareTo("UAT") == 0) {
			promotion = TargetSetter.PROMOTION_UAT;
			sPromotion = PROMOTION_UAT_STR;

		} else if (args[4].compareTo("PR_B") == 0) {
			// PR_B and PR_D get the same promotion and label. The only place the difference
			// survives is buildPhase, which is written to BUILD_PHASE.
			promotion = TargetSetter.PROMOTION_REAL;
			sPromotion = PROMOTION_REAL_STR;

		} else if (args[4].compareTo("PR_D") == 0) {
			promotion = TargetSetter.PROMOTION_REAL;
			sPromotion = PROMOTION_REAL_STR;
		} else {
			// An unknown phase throws before any CQ connection or file output. main treats it like
			// any other exception, so the process exits with status 1.
			throw new NumberFormatException("BuildType이 잘못 되었습니다. BuildType =" + args[4]);
		}

		buildAccount = args[5];
		buildPasswd = args[6];
		cqAccount = args[7];
		cqPass = args[8];
		pVobName = args[9];
		viewDirectory = args[10];
		startTime = args[11];
		cQStartAction = args[12];
		buildId = args[13];
		
		MelsavelLogger.getLogger().log(Level.INFO, "TargetSetterInfo:" + toString());

		// ccMgr is used only by makeCCElement, to list the change set's files.
		CCMgr ccMgr = new CCMgr();
		
		this.doc = new DocumentImpl();
		XMLMgr xmlMgr = new XMLMgr();

		// One CQUtil session serves every query and update in this run, and it is cleared in the
		// finally block below.
		CQUtil cq = new CQUtil();

		try {
			// Must succeed before any query; if it throws, no XML is built and the finally block
			// still runs.
			cq.Connect(this.cqAccount, this.cqPass, this.userDb, this.dbsets);

			// The root is attached to the document before any child is added. Both helpers hang
			// their elements under this CCCHANGESET element.
			Element ccChangeSetElement = xmlMgr.createRootElement(this.doc, "CCCHANGESET");
			this.doc.appendChild(ccChangeSetElement);

			// Order matters: makeWorkOrderInfo sets strBuildSuccess, which makeCCElement splits
			// right away.
			makeWorkOrderInfo(xmlMgr, cq, ccMgr, this.doc, ccChangeSetElement);
			makeCCElement(xmlMgr, cq, ccMgr, this.doc, ccChangeSetElement);

			// Written to a path relative to the working directory before the record update, so a
			// failed CqUpdate still leaves the XML file on disk.
			xmlMgr.writeUTF(this.doc, this.cqId + ".xml");
			
			// Runs last, so the work-order record is changed only after every query succeeded and
			// the XML was written.
			CqUpdate(cq, cQStartAction, buildId, startTime);

		} catch (Exception e) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + e.getMessage());
			e.printStackTrace();
			throw e;
		} finally {
			// Clears the session on both success and failure. The caught exception is rethrown
			// after logging, so main still reports the failure.
			cq.SetSessionNull();
		}
	}

	/**
	 * UCMUtility Activity에 입력
	 * @param cqUtil
	 * @param xmlMgr
	 * @param doc
	 * @param parent
	 */
	private void createUCMUtilityActivity (CQUtil cqUtil, XMLMgr xmlMgr, Document doc, Element parent) throws Exception {

		// Names and values are matched by index, so the three entries of fieldValue must stay in
		// the same order as fieldName.
		String[] fieldName = { "Owner", "Headline", "Description" };
		String[] fieldValue = new String[3];

		// The owner is a fixed literal, whatever account started the build.
		fieldValue[0] = "brinonix";
		fieldValue[1] = this.cqId;
		// For example, a SIT build of work order W gives the description "cqId = W, promotion =
		// SIT".
		fieldValue[2] = "cqId = " + this.cqId + ", promotion = " + this.sPromotion;

		CQEntity resultRecord = null;

		try {
			// Creates the record and then applies the "Assign" and "Activate" actions in that
			// order. The id is read only after both actions return.
			resultRecord = cqUtil.CreateRecordEx("UCMUtilityActivity", fieldName, fieldValue);
			cqUtil.UpdateRecord(resultRecord, "Assign", null, null);
			cqUtil.UpdateRecord(resultRecord, "Activate", null, null);

			// This id is the only value from the new record that reaches the XML.
			String activity = resultRecord.GetFieldStringValue("id") ;

			// UAT 이관일 때 => 생성한 Activity ID 를 ACTIVITE_PR 에 담는다.
			if (this.promotion == TargetSetter.PROMOTION_UAT) {
				xmlMgr.createElement(doc, parent, "ACTIVITE_PR", activity );
				// Both ACTIVITE_* elements are always written, so the XML has the same shape
				// whichever slot gets the id.
				xmlMgr.createElement(doc, parent, "ACTIVITE_UAT", "" );

			// SIT 이관일 때 => 생성한 Activity ID 를 ACTIVITE_UAT 에 담는다.
			} else if (this.promotion == TargetSetter.PROMOTION_SIT) {

				xmlMgr.createElement(doc, parent, "ACTIVITE_UAT", activity );
				xmlMgr.createElement(doc, parent, "ACTIVITE_PR", "" );

			// 그 외에는 공백문자열을 입력한다.
			} else {
				// Any other promotion leaves both slots empty.
				xmlMgr.createElement(doc, parent, "ACTIVITE_UAT", "");
				xmlMgr.createElement(doc, parent, "ACTIVITE_PR" , "");
			}
		} catch (Exception e) {
			MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + e.getMessage());
			e.printStackTrace();
			throw e;
		} finally {
			// Clears only the local reference; the record itself is not touched.
			resultRecord = null;
		}
	}

	/**
	 * Writes the WORK_ORDER_INFO section. It first echoes the arguments, then reads one work-order
	 * record by id and derives the copy-JCL settings, IS_REBUILD and strBuildSuccess from it. For
	 * SIT and UAT it also creates a utility activity. Any lookup that does not return exactly one
	 * row aborts the whole run.
	 */
	private void makeWorkOrderInfo(XMLMgr xmlMgr, CQUtil cq, CCMgr ccMgr, Document doc, Element ccChangeSetElement) throws Exception {

		Element workOrderInfoElement = xmlMgr.createNonValueElement(doc, ccChangeSetElement, "WORK_ORDER_INFO");
		xmlMgr.createElement(doc, workOrderInfoElement, "CQ_ID", this.cqId);
		xmlMgr.createElement(doc, workOrderInfoElement, "RECORD_TYPE", this.recordType);

		xmlMgr.createElement(doc, workOrderInfoElement, "DBSETS", this.dbsets);
		xmlMgr.createElement(doc, workOrderInfoElement, "USER_DB", this.userDb);
		xmlMgr.createElement(doc, workOrderInfoElement, "BUILD_PHASE", this.buildPhase);
		xmlMgr.createElement(doc, workOrderInfoElement, "BUILD_ACCOUNT", this.buildAccount);
		// The build password is written as **** so it never appears in the XML file.
		xmlMgr.createElement(doc, workOrderInfoElement, "BUILD_PASSWD", "****");
		// BUILD_DATE holds startTime unchanged; CqUpdate reformats it only for the record update.
		xmlMgr.createElement(doc, workOrderInfoElement, "BUILD_DATE", this.startTime);
		xmlMgr.createElement(doc, workOrderInfoElement, "CQ_START_ACTION", this.cQStartAction);

		// 계정계 , 정보계 , 휴일계 복사JCL , 휴일계 복사JCL 여부 , 빌드실패소스코드 , 빌드성공소스코드
		String[] saColumn = { "계정계Copy", "정보계Copy", "휴일계Copy", "휴일계Copy일", "빌드실패소스코드", "빌드성공소스코드" };
		// The UT query fetches only the last two columns of saColumn. The same data therefore sits
		// at indices 0 and 1 for UT but at 4 and 5 for the other phases.
		String[] saColumnUt = { "빌드실패소스코드", "빌드성공소스코드" };

		// The record is matched on its "id" field equal to cqId.
		String[] saColumn2Label = { "id" };
		String[] saColumn2ValueCnd = new String[1];
		saColumn2ValueCnd[0] = this.cqId;

		ArrayList alCCInfo = null;

		// Only UT takes the short column list; SIT, UAT and both PR phases take the full six
		// columns.
		if (this.promotion == TargetSetter.PROMOTION_UT) {
			alCCInfo = cq.GetResultSetList(this.recordType, saColumnUt, saColumn2Label, saColumn2ValueCnd);
		} else {
			alCCInfo = cq.GetResultSetList(this.recordType, saColumn, saColumn2Label, saColumn2ValueCnd);
		}

		String checkError = null;
		String[] resultInfo = null;

		// Exactly one record is required. Zero or several rows throw, ending the run before any
		// CCELEMENT is built or any file is written.
		if (alCCInfo.size() == 1) {
			resultInfo = (String[]) alCCInfo.get(0);

		} else if (alCCInfo.size() == 0) {
			checkError = "CQID=" + this.cqId + "에 해당하는" + this.recordType + "를 찾지 못했습니다";
			MelsavelLogger.getLogger().log(Level.SEVERE, checkError);
			throw new Exception(checkError);
		} else if (alCCInfo.size() > 1) {
			checkError = "CQID=" + this.cqId + "에 해당하는 " + this.recordType + "가 2개이상 검색이 되었습니다.";
			MelsavelLogger.getLogger().log(Level.SEVERE, checkError);
			throw new Exception(checkError);
		}

		String strIsRebuild = "";
		if (this.promotion == TargetSetter.PROMOTION_UT) {

			// UT writes empty COPY_JCL elements, so the section keeps the same elements in every
			// phase.
			xmlMgr.createElement(doc, workOrderInfoElement, "COPY_JCL_KJ_HOW", "");
			xmlMgr.createElement(doc, workOrderInfoElement, "COPY_JCL_JB_HOW", "");
			xmlMgr.createElement(doc, workOrderInfoElement, "COPY_JCL_HI_HOW", "");
			// Index 0 of the UT row is 빌드실패소스코드 and index 1 is 빌드성공소스코드.
			strIsRebuild = resultInfo[0].trim();
			strBuildSuccess = resultInfo[1];
		} else {

			// Index 0 is 계정계Copy and index 1 is 정보계Copy.
			xmlMgr.createElement(doc, workOrderInfoElement, "COPY_JCL_KJ_HOW", resultInfo[0]);
			xmlMgr.createElement(doc, workOrderInfoElement, "COPY_JCL_JB_HOW", resultInfo[1]);

			// The check uses resultInfo[1]. If that value is "있음", the HI element gets column 3
			// (휴일계Copy일); otherwise it gets column 2 (휴일계Copy).
			if (resultInfo[1].compareTo("있음") == 0) {
				xmlMgr.createElement(doc, workOrderInfoElement, "COPY_JCL_HI_HOW", resultInfo[3]);
			} else {
				xmlMgr.createElement(doc, workOrderInfoElement, "COPY_JCL_HI_HOW", resultInfo[2]);
			}
			// trim makes a whitespace-only value count as empty for the IS_REBUILD test.
			strIsRebuild = resultInfo[4].trim();
			strBuildSuccess = resultInfo[5];
		}

		// IS_REBUILD is "TRUE" whenever the 빌드실패소스코드 column holds any non-blank text, and "FALSE"
		// otherwise.
		if (strIsRebuild.length() == 0) {
			xmlMgr.createElement(doc, workOrderInfoElement, "IS_REBUILD", "FALSE");
		} else {

			xmlMgr.createElement(doc, workOrderInfoElement, "IS_REBUILD", "TRUE");
		}

		//UAT 작업영역 처리루틴  promotion = PROMOTION_UAT = 2
		//SIT 작업영역 처리루틴  promotion = PROMOTION_SIT = 1
		if ((this.promotion == TargetSetter.PROMOTION_UAT) || (this.promotion == TargetSetter.PROMOTION_SIT)) {

			// UCM Utility Activity 생성
			createUCMUtilityActivity(cq, xmlMgr, doc, workOrderInfoElement);
		}
	}

	/**
	 * Adds one CCELEMENT for each change-set file not listed in strBuildSuccess. It parses the
	 * file's backslash path into name, extension, system, subsystem and type. It then looks up the
	 * Type record for compile JCL and PDS, the link records for link, copy and batch JCL, and
	 * BindJCL for a bind job. Batch and bind JCL text is written to separate files in the working
	 * directory.
	 */
	private void makeCCElement(XMLMgr xmlMgr, CQUtil cq, CCMgr ccMgr, Document doc, Element ccChangeSetElement) throws Exception {

		// Each line of strBuildSuccess is one view-relative path. An empty value splits into one
		// empty string, so it can only match an empty key.
		String[] sExceptionFile = strBuildSuccess.split(System.getProperty("line.separator"));

		// Each item is a string that holds a path and an identifier joined by "@@".
		Iterator ccIter = ccMgr.getChangeSetFiles(this.cqId, this.pVobName, this.viewDirectory);

		while (ccIter.hasNext()) {
			String FULLString = (String) ccIter.next();

			MelsavelLogger.getLogger().log(Level.INFO, "FULLString=" + FULLString);

			// The two parts are taken on either side of the "@@" marker. The path is parsed below,
			// and the identifier goes unchanged into IDENTIFIER.
			String sFilePath = Common.getString(FULLString, "@@", true);
			String sIdentifier = Common.getString(FULLString, "@@", false);

			boolean checkExecKey = false;
			String identifier_srcKey = "";
			// indexOf finds the view directory anywhere in the path, but the substring below
			// assumes it sits at the start and is followed by one separator character.
			int comp_sFilePath = sFilePath.indexOf(this.viewDirectory);

			// 파일 경로에 View 경로가 포함되어 있으면 빌드성공소스 목록에 있는지 확인하여 건너뛴다.
			if (comp_sFilePath != -1) {
				// For example, a view directory D and a path D\X\Y\A.CBL give the key X\Y\A.CBL,
				// which is compared exactly against each line.
				identifier_srcKey= sFilePath.substring(this.viewDirectory.length()+ 1);
				for (int j=0; j < sExceptionFile.length; j++) {
					if ( sExceptionFile[j].compareTo(identifier_srcKey) == 0 ) {
						checkExecKey = true;
						break;
					}
				}
			}

			// A skipped file gets no CCELEMENT, no Type lookup and no JCL files.
			if (checkExecKey == true) continue;

			// The regex "\\\\" matches one backslash. For example,
			// CC:\BF\KICCOG\CCSRC\AM\T01\OPRMM02B.CBL splits into 7 parts.
			String[] arr_temp = sFilePath.split("\\\\");
			String sFileName = "";
			String sFileExt = "";
			String sSourcePath = "";

			// The path up to the last backslash becomes PATH. In the example above that is
			// CC:\BF\KICCOG\CCSRC\AM\T01.
			sSourcePath = sFilePath.substring(0, sFilePath.lastIndexOf("\\"));

			// Exactly 7 parts take the name from index 6. Any other count uses index 5, so a path
			// with fewer than six parts throws ArrayIndexOutOfBoundsException.
			if (arr_temp.length == 7) {
				sFileName = arr_temp[6];
			} else {
				sFileName = arr_temp[5];
			}

			// If the name contains a dot, the text after the last dot becomes the extension:
			// OPRMM02B.CBL gives NAME OPRMM02B and extension CBL. Without a dot the extension
			// stays "".
			if (Common.isAnyMatchStr(sFileName, "\\.")) {
				sFileExt = sFileName.substring(sFileName.lastIndexOf(".") + 1);
				sFileName = sFileName.substring(0, sFileName.lastIndexOf("."));
			}

			// Parts 3 and 4 are the system and subsystem. In the example they are CCSRC and AM.
			String sSystem = arr_temp[3];
			String sSubSystem = arr_temp[4];
			String sType = "";

			// A 7-part path takes its type from index 5 (T01 in the example). Shorter paths reuse
			// index 4, so type equals subsystem.
			if (arr_temp.length == 7) {
				sType = arr_temp[5];
			} else {
				sType = arr_temp[4];
			}

			Element ccElement = xmlMgr.createNonValueElement(doc, ccChangeSetElement, "CCELEMENT");
			xmlMgr.createElement(doc, ccElement, "VERSION_FLAG", "UPDATE");
			// The extension is stored as the FILE_EXT attribute of NAME, not as a separate
			// element.
			xmlMgr.createElement(doc, ccElement, "NAME", sFileName).setAttribute("FILE_EXT", sFileExt);
			xmlMgr.createElement(doc, ccElement, "SYSTEM", sSystem);
			xmlMgr.createElement(doc, ccElement, "SUB_SYSTEM", sSubSystem);
			xmlMgr.createElement(doc, ccElement, "TYPE", sType);
			xmlMgr.createElement(doc, ccElement, "PATH", sSourcePath);
			xmlMgr.createElement(doc, ccElement, "IDENTIFIER", sIdentifier);



			// Type 레코드에서 이관단계별 컴파일 JCL 과 PDS 조회
			String[] sType_Column = { "UTCompileJCL", "UTSrcPDS", "SITCompileJCL", "SITSrcPDS", "UATCompileJCL", "UATSrcPDS", "PRCompileJCL", "PRSrcPDS" };
			String[] sType_Column2Label = { "Type" };
			String[] sType_Column2ValueCnd = new String[1];
			sType_Column2ValueCnd[0] = sType;

			// The Type record is looked up by the parsed type, and exactly one row is required.
			ArrayList alCCTypeInfo = cq.GetResultSetList("Type", sType_Column, sType_Column2Label, sType_Column2ValueCnd);

			String checkError = null;

			if (alCCTypeInfo.size() == 1) {
				String[] resultTypeDetail = (String[]) alCCTypeInfo.get(0);
				// For example, SIT (1) gives iJCL 2 (SITCompileJCL) and iPDS 3 (SITSrcPDS), while
				// PR (3) gives 6 and 7.
				int iJCL = this.promotion * 2;
				int iPDS = this.promotion * 2 + 1;

				// Only the PL1 extension, in any case, gets the phase's compile JCL; every other
				// file gets an empty COMPILE_JCL. PDS is filled for all files.
				if (sFileExt.compareToIgnoreCase("PL1") != 0) {
					xmlMgr.createElement(doc, ccElement, "COMPILE_JCL", "");
				} else {
					xmlMgr.createElement(doc, ccElement, "COMPILE_JCL", resultTypeDetail[iJCL]);
				}

				xmlMgr.createElement(doc, ccElement, "PDS", resultTypeDetail[iPDS]);

				//linkjclDetailInfo
				String[] sLink_Column = { "Link" };
				// The link lookup matches four conditions: kind fixed to "HOST", plus the parsed
				// system, subsystem and file name without extension.
				String[] sLink_Column2Label = { "종류", "시스템", "서브시스템", "형상항목" };
				String[] sLink_Column2ValueCnd = new String[4];
				sLink_Column2ValueCnd[0] = "HOST";
				sLink_Column2ValueCnd[1] = sSystem;
				sLink_Column2ValueCnd[2] = sSubSystem;

				sLink_Column2ValueCnd[3] = sFileName;

				ArrayList alCCLinkInfo = cq.GetResultSetList("형상항목링크", sLink_Column, sLink_Column2Label, sLink_Column2ValueCnd);

				// With no link rows, every link-related element is written empty. With link rows,
				// each row adds its own LINK_JCLS and three COPY_JCL_* elements, and
				// BATCH_LINK_JCL_* appear only through batch links.
				if (alCCLinkInfo.size() == 0) {

					Element tmpParentElement = xmlMgr.createElement(doc, ccElement, "LINK_JCLS", "");
					tmpParentElement.setAttribute("PRIORITY","");
					xmlMgr.createElement(doc, ccElement, "BATCH_LINK_JCL_CAB", "");
					xmlMgr.createElement(doc, ccElement, "BATCH_LINK_JCL_NATIVE", "");
					xmlMgr.createElement(doc, ccElement, "COPY_JCL_KJS", "");
					xmlMgr.createElement(doc, ccElement, "COPY_JCL_JBS", "");
					xmlMgr.createElement(doc, ccElement, "COPY_JCL_HIS", "");

				} else {
					//linkjclDetailInfo

					for (int j = 0; j < alCCLinkInfo.size(); j++) {
						String[] alCCLinkResultInfo = (String[]) alCCLinkInfo.get(j);
						// 배치 링크이면 배치 링크 JCL 을 만든다.
						if (alCCLinkResultInfo[0].compareTo("Batch(CAP)") == 0 || alCCLinkResultInfo[0].compareTo("Batch(Native)") == 0) {
							makeBatchBcl(xmlMgr, doc, ccElement, cq, sSystem, sSubSystem, sFileName, this.promotion);
						}

						String[] sLinkJCL_Column = { "TestLinkJCL", "PRLinkJCL", "계정계CopyJCL", "정보계CopyJCL", "휴일계CopyJCL", "LinkOrder" };
						// Link 레코드의 Link 칼럼
						String[] sLinkJCL_Column2Label = { "Link" };
						String[] sLinkJCL_Column2ValueCnd = new String[1];
						sLinkJCL_Column2ValueCnd[0] = alCCLinkResultInfo[0];

						// The Link record is looked up by this row's link name. Zero or several
						// matches throw and end the whole run.
						ArrayList alCCLinkJCLInfo = cq.GetResultSetList("Link", sLinkJCL_Column, sLinkJCL_Column2Label, sLinkJCL_Column2ValueCnd);

						if (alCCLinkJCLInfo.size() == 1) {

							String[] alCCLinkJCLResultInfo = (String[]) alCCLinkJCLInfo.get(0); //0:TestJCL 1:PRLink JCL

							// PR uses PRLinkJCL (index 1) and the three copy JCL columns. Other
							// phases use TestLinkJCL (index 0) with empty copy elements. PRIORITY
							// comes from LinkOrder (index 5) in both cases.
							if (this.promotion == TargetSetter.PROMOTION_REAL) {
								Element tmpParentElement = xmlMgr.createElement(doc, ccElement, "LINK_JCLS", alCCLinkJCLResultInfo[1]);
								tmpParentElement.setAttribute("PRIORITY",alCCLinkJCLResultInfo[5]);
								xmlMgr.createElement(doc, ccElement, "COPY_JCL_KJS", alCCLinkJCLResultInfo[2]);
								xmlMgr.createElement(doc, ccElement, "COPY_JCL_JBS", alCCLinkJCLResultInfo[3]);
								xmlMgr.createElement(doc, ccElement, "COPY_JCL_HIS", alCCLinkJCLResultInfo[4]);
							} else {
								Element tmpParentElement = xmlMgr.createElement(doc, ccElement, "LINK_JCLS", alCCLinkJCLResultInfo[0]);
								tmpParentElement.setAttribute("PRIORITY",alCCLinkJCLResultInfo[5]);
								xmlMgr.createElement(doc, ccElement, "COPY_JCL_KJS", "");
								xmlMgr.createElement(doc, ccElement, "COPY_JCL_JBS", "");
								xmlMgr.createElement(doc, ccElement, "COPY_JCL_HIS", "");
							}
						} else if (alCCLinkJCLInfo.size() == 0) {
							checkError = "Link = " + alCCLinkResultInfo[0] + "에 해당하는 Link을 찾지 못했습니다";
							MelsavelLogger.getLogger().log(Level.SEVERE, checkError);
							throw new Exception(checkError);
						} else if (alCCLinkJCLInfo.size() > 1) {
							checkError = "Link =" + alCCLinkResultInfo[0] + "에 해당하는 Link가  2개이상 검색이 되었습니다.";
							MelsavelLogger.getLogger().log(Level.SEVERE, checkError);
							throw new Exception(checkError);
						}
					}
				}

				//BIND JOB Make
				String resultBindJCL = new BindJCL(cq, sSystem,  sSubSystem, sFileName, this.promotion).MakeBCL();

				if (resultBindJCL.compareTo("") == 0) {

					xmlMgr.createElement(doc, ccElement, "BIND_JCL", "");

				} else {

					// The XML holds only the file name, for example BindOPRMM02B.JCL. The JCL text
					// goes into that file in the working directory, and FileWriter replaces any
					// file of the same name.
					String sFileNameBind = "Bind" + sFileName + ".JCL";
					xmlMgr.createElement(doc, ccElement, "BIND_JCL", sFileNameBind);
					BufferedWriter file = null;
					try {
						// FileWriter encodes with the platform default charset. newLine adds one
						// platform line separator after the text.
						file = new BufferedWriter(new FileWriter(sFileNameBind));
						file.write(resultBindJCL);
						file.newLine();
					} catch (IOException e) {
						MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + e.getMessage());
						e.printStackTrace();
						throw e;
					} finally {
						try {
							// A failure while closing is logged but not rethrown, so it does not
							// stop the loop. A write failure is rethrown.
							file.close();
						} catch (Exception f) {
							MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + f.getMessage());
							f.printStackTrace();
						}
					}
				}
			} else if (alCCTypeInfo.size() == 0) {
				// A missing or duplicated Type row stops the run here, so later files in the
				// change set get no elements.
				checkError = "Type = " + sType + "에 해당하는 Type을 찾지 못했습니다";
				MelsavelLogger.getLogger().log(Level.SEVERE, checkError);
				throw new Exception(checkError);
			} else if (alCCTypeInfo.size() > 1) {
				checkError = "Type =" + sType + "에 해당하는 Type이  2개이상 검색이 되었습니다.";
				MelsavelLogger.getLogger().log(Level.SEVERE, checkError);
				throw new Exception(checkError);
			}
		}

	}

	// Batch 링크 JCL 생성
	private  void makeBatchBcl (XMLMgr xmlMgr, Document doc, Element ccElement, CQUtil cq, String sSystem, String sSubSystem, String sFileName, int promotion) throws IOException {

		// Index 0 of the result is read as the CAP variant and index 1 as the Native variant. Each
		// non-empty variant is written to its own file, and each empty one gives an empty element.
		String[] resultBatchBcl =  new BatchJCL(cq, sSystem,  sSubSystem, sFileName, promotion).MakeBCL();

		if (resultBatchBcl[0].compareTo("") == 0) {

			xmlMgr.createElement(doc, ccElement, "BATCH_LINK_JCL_CAB", "");
		}  else   {

			// The XML gets the same name that is used for the file, for example
			// BatchCap_OPRMM02B.JCL, so the two stay in step.
			String sFileNameBind = "BatchCap_" + sFileName + ".JCL";

			xmlMgr.createElement(doc, ccElement, "BATCH_LINK_JCL_CAB", sFileNameBind);
			BufferedWriter file = null;
			try {
				file = new BufferedWriter(new FileWriter(sFileNameBind));
				file.write(resultBatchBcl[0]);
				file.newLine();
			} catch (IOException e) {
				MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + e.getMessage());
				e.printStackTrace();
				// A write failure is rethrown as IOException to makeCCElement, which lets it end
				// the run.
				throw e;
			} finally {
				try {
					file.close();
				} catch (Exception f) {
					MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + f.getMessage());
					f.printStackTrace();
				}
			}
		}


		if (resultBatchBcl[1].compareTo("") == 0) {

			xmlMgr.createElement(doc, ccElement, "BATCH_LINK_JCL_NATIVE", "");
		}  else   {

			// The prefix is used as spelled, both for the file name and in the XML value.
			String sFileNameBind = "BatchNavite_" + sFileName + ".JCL";

			xmlMgr.createElement(doc, ccElement, "BATCH_LINK_JCL_NATIVE", sFileNameBind);
			BufferedWriter file = null;
			try {
				file = new BufferedWriter(new FileWriter(sFileNameBind));
				file.write(resultBatchBcl[1]);
				file.newLine();
			} catch (IOException e) {
				MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + e.getMessage());
				e.printStackTrace();
				throw e;
			} finally {
				try {
					file.close();
				} catch (Exception f) {
					MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:" + f.getMessage());
					f.printStackTrace();
				}
			}
		}

	}

	/**
	 * CQ 갱신하기
	 *
	 * @param cq
	 * @param action
	 * @param buildId
	 * @param startTime
	 * @throws Exception
	 */
	public void CqUpdate (CQUtil cq, String action, String buildId, String startTime) throws Exception {


		try {
			
			// Prints the raw startTime before it is parsed, so a malformed value is visible on the
			// console.
			System.out.println("시작일 세팅" + startTime);
			
			// startTime is read by position. Characters 0 to 5 are two-digit year, month and day,
			// character 6 is skipped, and characters 7 to 12 are hour, minute and second. The year
			// always gets the prefix "20", and a value shorter than 13 characters throws
			// StringIndexOutOfBoundsException.
			String year = "20" + startTime.substring(0, 2);
			String month = startTime.substring(2, 4);
			String day = startTime.substring(4, 6);
			String hour = startTime.substring(7, 9);
			String minute = startTime.substring(9, 11);
			String second = startTime.substring(11, 13);
			
			//년-월-일 시간:분:초

			String date = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;		
		
			// The record of type recordType with key cqId receives the action named by the caller.
			// jobid is set to buildId and 빌드시작일 to the reformatted start time.
			String[] keyValue = { this.cqId };
			String[] fieldName = { "jobid", "빌드시작일" };			
			String[] fieldValue = {buildId, date};			
			
			cq.UpdateRecord(this.recordType, action, keyValue, fieldName, fieldValue);

		} catch (Exception e) {
			// The stack trace is printed and the exception rethrown. The constructor then logs it
			// again and main exits with status 1.
			e.printStackTrace();

			throw e;
		}
	}

	/**
	 * A second entry point that prints the pieces one backslash path yields under the same split
	 * rules as makeCCElement. It makes no CQ or file calls.
	 */
	public static void main2(String[] args) {

    // 예: CC:\BF\KICCOG\CCSRC\AM\T01\OPRMM02B.CBL

    String tempA = args[0];
    System.out.println(tempA.substring(0, tempA.lastIndexOf("\\"))) ;
        // With the example path above, the lines printed are the source path, OPRMM02B.CBL,
        // OPRMM02B, CBL, CCSRC, AM, T01 and OPRMM02B.
        String[] arr_temp = tempA.split("\\\\");
        String sSourcePath = "";
        String sFileName = "";
        String sFileExt = "";
        String sSystem = "";
        String sSubSystem = "";
        String sType = "";

        sSourcePath = tempA.substring(0, tempA.lastIndexOf("\\"));
        System.out.println(sSourcePath);
        if  (arr_temp.length == 7)  {
          sFileName= arr_temp[6];
        } else {
          sFileName= arr_temp[5];
        }
        System.out.println(sFileName);

        // Unlike makeCCElement, there is no dot check here. A name without a dot makes
        // substring(0, -1) throw StringIndexOutOfBoundsException.
        sFileExt = sFileName.substring(sFileName.lastIndexOf(".") + 1);
        sFileName = sFileName.substring(0, sFileName.lastIndexOf("."));
        System.out.println(sFileName);
        System.out.println(sFileExt);
        sSystem = arr_temp[3];
        System.out.println(sSystem);

        sSubSystem = arr_temp[4];
        System.out.println(sSubSystem);

        // The same 7-part rule as makeCCElement: other lengths reuse index 4 as the type.
        if  (arr_temp.length == 7)  {
         sType =  arr_temp[5];
        } else {
         sType =  arr_temp[4];
        }

        System.out.println(sType);

        System.out.println(sFileName);

	}




	/**
	 * Writes a fixed CCCHANGESET document line by line to the given path. It uses no fields, no CQ
	 * query and no DOM. Each CCELEMENT holds only NAME, PDS, TYPE and COMPILE_JCL, in that order,
	 * and there is no WORK_ORDER_INFO section.
	 */
	public void temp_setUcmChangeSetToXml (String filepath) throws Exception    {

	   try {
	    BufferedWriter file = null;
	    String code = "";

	    // FileWriter creates or replaces the file at filepath.
	    file = new BufferedWriter(new FileWriter(filepath));
	    // The declaration is plain text written as the first line; every entry is ASCII text.
	    code = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	    file.write(code);
	    file.newLine();
	    // The elements are indented with literal tab characters inside the strings.
	    code = "<CCCHANGESET>";
	    file.write(code);
	    file.newLine();
	    // Each entry repeats the same pattern: an open tag, four value lines each followed by
	    // newLine, then a close tag.
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBGD061</NAME>";

	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.SORCB2</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCB2HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    // COMPILE_JCL is filled for every fixed entry, whatever its type, unlike makeCCElement
	    // where only PL1 files get it.
	    code = "		<COMPILE_JCL>SBCSB2HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBKUC01</NAME>";

	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.SORCB2</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCB2RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSB2RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";

	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SOPB238</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.SORC21</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC21HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS21HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    // SOPB238 appears twice, with types SORC21HP and SORC21RP. The list keeps both entries,
	    // and nothing here removes duplicates.
	    code = "		<NAME>SOPB238</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.SORC21</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC21RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS21RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SOCRS02</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.SORC22</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC22RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS22RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    // The entries from here on use CC.UT.CENT.* data sets for their PDS values.
	    code = "		<NAME>SPCCB51</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.CENT.SORCB</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCB2RC</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSB2RC.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>HANCVT</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.CENT.SORCB</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCCBHP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSCCHP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SPCCQ11</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.CENT.SORCB</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCCBRP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSCCRP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SGCCM00</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.CENT.SORC</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCCCHP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCSCCHP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SUFW00M</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.SORC23</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC23RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS23RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SUAAM01</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.SORC23</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC23HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS23HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBCMS36</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC13</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC13HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS13HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>COPOS13</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC13</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC13RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS13RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBARS01</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORCB1</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCB1HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSB1HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBGD013</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORCB1</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCB1RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSB1RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>OTPMAIN</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC13</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC13HA</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS13HA.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>GFTCODCV</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC12</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC12HA</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS12HA.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>GFGSEDT</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC12</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC12HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS12HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SGFNS01</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC12</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC12RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS12RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    // These entries use the CC.UT.GULSAN.SORC data set with G1 and G2 types.
	    code = "		<NAME>SBRSDAE</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.GULSAN.SORC</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCG1RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSG1RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBGGQ01</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.GULSAN.SORC</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCG2HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSG2HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBCC107</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.GULSAN.SORC</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCG1HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSG1HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBBCDT8</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL3.SORCB3</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCB3HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSB3HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    // These entries carry JCLOP* types, and their compile JCL name is S followed by the type.
	    code = "		<NAME>BKP6ABO1</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.JCL</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>JCLOPS1</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SJCLOPS1.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>BKP6ABC1</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.JCL</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>JCLOPS2</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SJCLOPS2.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>BKP6AAUT</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL3.JCL</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>JCLOPS3</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SJCLOPS3.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>BDS3GJ71</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.BJCL</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>JCLOPB1</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SJCLOPB1.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>FDS3AIH3</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.BJCL</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>JCLOPB2</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SJCLOPB2.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>COBKM00</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC11</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC11HP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS11HP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>MOBD611</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC11</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC11RP</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS11RP.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>MODMM14</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC11</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC11RR</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS11RR.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBBCJD1</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORCB1</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCB1RR</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSB1RR.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    // The table entries pair TBL types with compile JCL names formed as S followed by the
	    // type, for example TBL11 and STBL11.JCL.
	    code = "		<NAME>APLT11</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.TBL1</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL11</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL11.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>ACPT33F</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.TBL1</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL12</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL12.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>ACPT36I1</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.TBL1</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL13</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL13.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>LAI1D101</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.TBL1</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL14</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL14.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>ACBDRATE</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.TBL1</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL15</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL15.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>APLTD1</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.TBL2</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL21</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL21.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>ACPT34I2</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.TBL2</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL22</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL22.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>ACPT36I2</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.TBL2</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL23</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL23.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>LAI2AP1P</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL3.TBL3</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL24</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL24.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>APLT16H</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL3.TBL3</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL31</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL31.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>ACPT34I3</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL3.TBL3</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>TBL32</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>STBL32.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>MOCR52M</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL1.SORC12</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORC12RR</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SOCS12RR.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "	<CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    code = "		<NAME>SBDAEM2</NAME>";
	    file.write(code);
	    file.newLine();
	    code = "		<PDS>CC.UT.APPL2.SORCB2</PDS>";

	    file.write(code);
	    file.newLine();
	    code = "		<TYPE>SORCB2RR</TYPE>";

	    file.write(code);
	    file.newLine();
	    code = "		<COMPILE_JCL>SBCSB2RR.JCL</COMPILE_JCL>";

	    file.write(code);
	    file.newLine();
	    code = "	</CCELEMENT>";
	    file.write(code);
	    file.newLine();
	    // The closing root tag is written without a trailing newLine.
	    code = "</CCCHANGESET>";

	    file.write(code);
	    // close flushes the buffered text to the file; until then nothing is guaranteed to be on
	    // disk.
	    file.close();

	   } catch (Exception e ) {
	    // Any write failure is printed and rethrown to the caller unchanged.
	    e.printStackTrace();
	    throw e;
	   }
	 }

}
