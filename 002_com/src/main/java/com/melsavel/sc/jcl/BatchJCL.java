/*
 * Builds mainframe link-edit JCL text for one source element, using records fetched through a
 * caller-supplied CQUtil. The constructor uses the promotion level to pick one set of EXEC
 * procedure names and library DD lines, and stores them in instance fields. MakeJCL and MakeBCL
 * then query "형상항목링크" rows that match system, subsystem and element. Each row whose batch link
 * type is CAP or Native adds one link step to either a CAP buffer or a Native buffer. The row's
 * Type chooses each step's DD and INCLUDE lines: a Type of "SORCB2RC" takes the center libraries,
 * and otherwise characters 4–5 pick a library group. Registered CAP modules and related sources
 * are resolved with further dbid lookups on the same CQUtil. The CQUtil must already be connected
 * before either build method runs; main shows connect, build, then SetSessionNull.
 */
package com.melsavel.sc.jcl;

import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.cq.CQUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;

/**
 * 일괄배치 소스로부터 빌드정보를 조회하여 링크 JCL을 구성한다
 * 
 * 원본소스의 배치링크타입(CAP, Native)에 따라 JCL을 나누어 만든다
 * 
 * 조회된 소스의 시스템, 서브시스템, 형상항목, Type,
 * 배치링크타입, AM, RM, SS와
 * 등록된 연관소스, 등록된 캡모듈 정보로 구성한다
 */
public class BatchJCL {
	// 프로모션 구분
	// UT(Unit Test), SIT(System Integration Test), UAT(User Acceptance Test), REAL
	public final static int PROMOTION_UT	 = 0;
	/**
	 * The promotion values are read only by the constructor's switch. UT and SIT fall into one
	 * branch, so for the same element they select identical DD lines and procedure name.
	 */
	public final static int PROMOTION_SIT	 = 1;
	/**
	 * UAT keeps the shared procedure name but has its own dataset set.
	 */
	public final static int PROMOTION_UAT = 2;
	/**
	 * REAL is the only level that changes the EXEC procedure name as well as the datasets.
	 */
	public final static int PROMOTION_REAL = 3;

	/**
	 * Fixed start of every CAP step's in-stream control deck: the SYSLIN in-stream DD, the
	 * CEESTART entry point and a CAPLIB include. The line separator is read once when the class
	 * loads, so every generated line uses the host platform's separator.
	 */
	public final static String CONT_FILE_CONTENT_STEP_CAP = "//SYSLIN   DD  *          " + System.getProperty("line.separator") +
																													"  ENTRY CEESTART          " + System.getProperty("line.separator") +
																													"  INCLUDE CAPLIB(PLIMSCB) " + System.getProperty("line.separator");

	/**
	 * Native counterpart of the CAP deck start, without the CAPLIB include. The Native path
	 * appends the optional DSNELI include and the element's own INCLUDE after it.
	 */
	public final static String CONT_FILE_CONTENT_STEP_NATIVE = "//SYSLIN   DD  *          " + System.getProperty("line.separator") +
																														 "  ENTRY   CEESTART        " + System.getProperty("line.separator");

	/**
	 * The procedure name is written directly after "EXEC" on each step card. The A=, R= and SS=
	 * parameters are then appended to it with commas.
	 */
	public final static String CONT_TTLINK_REAL	= "#OALINK";
	/**
	 * Shared by UT, SIT and UAT; only REAL uses the other name.
	 */
	public final static String CONT_TTLINK_UAT_SIT_UT = "#TTLINK";
	/**
	 * Set by the constructor; for any promotion value outside the switch cases it stays null, and
	 * the step card then reads "EXEC null".
	 */
	private String sContTTLink;

	/**
	 * Object DD used when the element itself has the center Type. The REAL, UAT and SIT/UT texts
	 * equal the matching _CB constants below, so center and CB elements get the same object DD
	 * line.
	 */
	public final static String CONT_CENTER_OBJ_REAL = "//APPCENB  DD  DSN=EDVR.PR.CENT.OBJEB,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_CENTER_OBJ_UAT = "//APPCENB  DD  DSN=APPLIA.UATCENT.OBJEB,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_CENTER_OBJ_SIT_UT = "//APPCENB  DD  DSN=APPLIA.SITCENT.OBJEB,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * Filled per promotion level; appended only when the element's Type is exactly "SORCB2RC".
	 */
	private String sContObjCenter;

	// REAL

	public final static String CONT_APPLIB_OBJ_REAL_B1 = "//APPLBB1  DD  DSN=EDVR.PR.APPL1.OBJEB1,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * REAL object DDs, one per location group code. Only the DSN part differs between levels; the
	 * DD names (APPLBB1, GULSLIB, APPLB21 and so on) are the same in every level. The INCLUDE
	 * statements built later name these DD names directly, so a renamed DD here must also be
	 * renamed in those INCLUDE strings.
	 */
	public final static String CONT_APPLIB_OBJ_REAL_B2 = "//APPLBB2  DD  DSN=EDVR.PR.APPL2.OBJEB2,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_B3 = "//APPLBB3  DD  DSN=EDVR.PR.APPL3.OBJEB3,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_CB   = "//APPCENB  DD  DSN=EDVR.PR.CENT.OBJEB,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * G1 and G2 carry identical text, so both groups resolve to the same object library.
	 */
	public final static String CONT_APPLIB_OBJ_REAL_G1 = "//GULSLIB  DD  DSN=EDVR.PR.GULSAN.OBJE,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_G2 = "//GULSLIB  DD  DSN=EDVR.PR.GULSAN.OBJE,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_11 = "//APPLIB1  DD  DSN=EDVR.PR.APPL1.OBJE11,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_12 = "//APPLIB2  DD  DSN=EDVR.PR.APPL1.OBJE12,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_13 = "//APPLIB3  DD  DSN=EDVR.PR.APPL1.OBJE13,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_21 = "//APPLB21  DD  DSN=EDVR.PR.APPL2.OBJE21,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_22 = "//APPLB22  DD  DSN=EDVR.PR.APPL2.OBJE22,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_REAL_23 = "//APPLB23  DD  DSN=EDVR.PR.APPL2.OBJE23,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * The CC group uses DD name APPCENT, distinct from APPCENB used by the center and CB groups.
	 */
	public final static String CONT_APPLIB_OBJ_REAL_CC = "//APPCENT  DD  DSN=EDVR.PR.CENT.OBJE,DISP=SHR" + System.getProperty("line.separator");

	// UAT

	public final static String CONT_APPLIB_OBJ_UAT_B1 = "//APPLBB1  DD  DSN=APPLIA.UAT.OBJEB1,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * UAT object DDs. They have the same DD names as the REAL set, so the INCLUDE statements stay
	 * valid when the level changes.
	 */
	public final static String CONT_APPLIB_OBJ_UAT_B2 = "//APPLBB2  DD  DSN=APPLIB.UAT.OBJEB2,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_B3 = "//APPLBB3  DD  DSN=APPLIC.UAT.OBJEB3,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_CB  = "//APPCENB  DD  DSN=APPLIA.UATCENT.OBJEB,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_G1 = "//GULSLIB  DD  DSN=APPLIA.UATGULSAN.OBJE,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_G2 = "//GULSLIB  DD  DSN=APPLIA.UATGULSAN.OBJE,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_11 = "//APPLIB1  DD  DSN=APPLIA.UAT.OBJE11,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_12 = "//APPLIB2  DD  DSN=APPLIA.UAT.OBJE12,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_13 = "//APPLIB3  DD  DSN=APPLIA.UAT.OBJE13,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_21 = "//APPLB21  DD  DSN=APPLIB.UAT.OBJE21,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_22 = "//APPLB22  DD  DSN=APPLIB.UAT.OBJE22,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_23 = "//APPLB23  DD  DSN=APPLIB.UAT.OBJE23,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_UAT_CC  = "//APPCENT  DD  DSN=APPLIA.UATCENT.OBJE,DISP=SHR" + System.getProperty("line.separator");

	// SIT, UT

	public final static String CONT_APPLIB_OBJ_SIT_UT_B1 = "//APPLBB1  DD  DSN=APPLIA.SIT.OBJEB1,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * SIT/UT object DDs, used for both PROMOTION_UT and PROMOTION_SIT.
	 */
	public final static String CONT_APPLIB_OBJ_SIT_UT_B2 = "//APPLBB2  DD  DSN=APPLIB.SIT.OBJEB2,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_B3 = "//APPLBB3  DD  DSN=APPLIC.SIT.OBJEB3,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_CB  = "//APPCENB  DD  DSN=APPLIA.SITCENT.OBJEB,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_G1 = "//GULSLIB  DD  DSN=APPLIA.SITGULSAN.OBJE,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_G2 = "//GULSLIB  DD  DSN=APPLIA.SITGULSAN.OBJE,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_11 = "//APPLIB1  DD  DSN=APPLIA.SIT.OBJE11,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_12 = "//APPLIB2  DD  DSN=APPLIA.SIT.OBJE12,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_13 = "//APPLIB3  DD  DSN=APPLIA.SIT.OBJE13,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_21 = "//APPLB21  DD  DSN=APPLIB.SIT.OBJE21,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_22 = "//APPLB22  DD  DSN=APPLIB.SIT.OBJE22,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_23 = "//APPLB23  DD  DSN=APPLIB.SIT.OBJE23,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_OBJ_SIT_UT_CC  = "//APPCENT  DD  DSN=APPLIA.SITCENT.OBJE,DISP=SHR" + System.getProperty("line.separator");

	/**
	 * The object DD lines for the chosen level. Each field is assigned exactly once in the
	 * constructor and only read by the build methods.
	 */
	private String sContAppObjB1;
	private String sContAppObjB2;
	private String sContAppObjB3;
	private String sContAppObjCB;
	private String sContAppObjG1;
	private String sContAppObjG2;
	private String sContAppObj11;
	private String sContAppObj12;
	private String sContAppObj13;
	private String sContAppObj21;
	private String sContAppObj22;
	private String sContAppObj23;
	/**
	 * The CC field is used only in the related-source loops, never for the element's own object
	 * DD.
	 */
	private String sContAppObjCC;

	/**
	 * Every load DD is named SYSLMOD, the output library of the link step. At most one is appended
	 * per step: the center one or one group-specific one.
	 */
	public final static String CONT_CENTER_LOAD_REAL = "//SYSLMOD  DD  DSN=EDVR.PR.CENT.LOADB,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_CENTER_LOAD_UAT   = "//SYSLMOD  DD  DSN=APPLIA.UATCENT.LOADB,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_CENTER_LOAD_SIT_UT = "//SYSLMOD  DD  DSN=APPLIA.SITCENT.LOADB,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * Chosen per level alongside sContObjCenter.
	 */
	private String sContLoadCenter;

	/**
	 * Load libraries exist only for groups B1, B2, B3, CB, G1 and G2. An element whose group is
	 * 11, 12, 13, 21, 22, 23 or CC matches none of the load chains, so its step gets no SYSLMOD
	 * line.
	 */
	public final static String CONT_APPLIB_LOAD_REAL_B1 = "//SYSLMOD  DD  DSN=EDVR.PR.APPL1.LOADB1,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_REAL_B2 = "//SYSLMOD  DD  DSN=EDVR.PR.APPL2.LOADB2,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_REAL_B3 = "//SYSLMOD  DD  DSN=EDVR.PR.APPL3.LOADB3,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_REAL_CB = "//SYSLMOD  DD  DSN=EDVR.PR.CENT.LOADB,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * As with the object DDs, G1 and G2 load constants carry the same text.
	 */
	public final static String CONT_APPLIB_LOAD_REAL_G1 = "//SYSLMOD  DD  DSN=EDVR.PR.GULSAN.LOAD,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_REAL_G2 = "//SYSLMOD  DD  DSN=EDVR.PR.GULSAN.LOAD,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * UAT load DDs. Unlike the UAT object DDs, the B2 and B3 load datasets here share the APPLIA
	 * qualifier.
	 */
	public final static String CONT_APPLIB_LOAD_UAT_B1 = "//SYSLMOD  DD  DSN=APPLIA.UAT.LOADB1,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_UAT_B2 = "//SYSLMOD  DD  DSN=APPLIA.UAT.LOADB2,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_UAT_B3 = "//SYSLMOD  DD  DSN=APPLIA.UAT.LOADB3,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_UAT_CB  = "//SYSLMOD  DD  DSN=APPLIA.UATCENT.LOADB,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_UAT_G1 = "//SYSLMOD  DD  DSN=APPLIA.UATGULSAN.LOAD,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_UAT_G2 = "//SYSLMOD  DD  DSN=APPLIA.UATGULSAN.LOAD,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * SIT/UT load DDs, used for both UT and SIT.
	 */
	public final static String CONT_APPLIB_LOAD_SIT_UT_B1 = "//SYSLMOD  DD  DSN=APPLIA.SIT.LOADB1,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_SIT_UT_B2 = "//SYSLMOD  DD  DSN=APPLIA.SIT.LOADB2,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_SIT_UT_B3 = "//SYSLMOD  DD  DSN=APPLIA.SIT.LOADB3,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_SIT_UT_CB  = "//SYSLMOD  DD  DSN=APPLIA.SITCENT.LOADB,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_SIT_UT_G1 = "//SYSLMOD  DD  DSN=APPLIA.SITGULSAN.LOAD,DISP=SHR" + System.getProperty("line.separator");
	public final static String CONT_APPLIB_LOAD_SIT_UT_G2 = "//SYSLMOD  DD  DSN=APPLIA.SITGULSAN.LOAD,DISP=SHR" + System.getProperty("line.separator");
	/**
	 * Per-instance load DD lines picked by the constructor. Only the B1–CB and G1 fields are read;
	 * sContAppLoadG2 is assigned but the G2 branches append sContAppLoadG1.
	 */
	private String sContAppLoadB1;
	private String sContAppLoadB2;
	private String sContAppLoadB3;
	private String sContAppLoadCB;
	private String sContAppLoadG1;
	private String sContAppLoadG2;

	/**
	 * The three query condition values, matched against the fields "시스템", "서브시스템" and "형상항목" in
	 * that order.
	 */
	private String system;
	private String subSystem;
	private String elementName;
	/**
	 * Compared against the PROMOTION_* constants only once, in the constructor.
	 */
	private int promotion;

	/**
	 * The connection handle stays with the caller. This class never connects or releases it, so
	 * several instances can share one session, as main does.
	 */
	CQUtil cqUtil = null;

	/**
	 * Demonstration driver: it opens one CQUtil session, builds JCL for several elements and
	 * levels, and then clears the session. The returned arrays are discarded, so the output is
	 * visible only through the INFO log that MakeJCL writes.
	 */
	public static void main(String[] args) {
		String lsn = System.getProperty("line.separator");

		MelsavelLogger.getLogger().log(Level.INFO, "---------Main Start BatchJCL ---------");

		// One CQUtil instance is created here and handed to every BatchJCL below, so all queries
		// run on the same session.
		CQUtil myCQUtil = new CQUtil();
		try {
			/** CQ 접속 */
			myCQUtil.Connect("admin", "<password>", "CQTDB", "7.0.0");

			// Each call runs one full query with the shared connection. The last argument selects
			// the promotion level.
			new BatchJCL(myCQUtil, "FO", "HKF2", "SBFNMME", PROMOTION_UT).MakeJCL();
			// All calls sit in one try block. An exception in any MakeJCL call skips the remaining
			// calls and goes straight to the catch and finally.
			new BatchJCL(myCQUtil, "CC", "HKM3", "SPCCQ19", PROMOTION_SIT).MakeJCL();
			new BatchJCL(myCQUtil, "FO", "HKF2", "SBFNMME", PROMOTION_REAL).MakeJCL();
			new BatchJCL(myCQUtil, "CC", "HKM3", "SPCCB37", PROMOTION_UT).MakeJCL();
			new BatchJCL(myCQUtil, "CC", "HKM3", "SPCCB37", PROMOTION_UAT).MakeJCL();
			new BatchJCL(myCQUtil, "CC", "HKM3", "SPCCA22", PROMOTION_REAL).MakeJCL();


		} catch (Exception eCommon) {
			// Only the message is logged at SEVERE; the full trace goes to standard error through
			// printStackTrace.
			MelsavelLogger.getLogger().log(Level.SEVERE, "Exception Msg:"+eCommon.getMessage());
			eCommon.printStackTrace();
		} finally {
			// Runs even after a failure, so the session is cleared whether or not every build
			// finished.
			myCQUtil.SetSessionNull();
		}
		// Two extra line separators leave a blank gap between runs in the log.
		MelsavelLogger.getLogger().log(Level.INFO, "---------Main END BatchJCL ---------"+lsn+lsn);
	}

	/**
	 * Stores the query keys and the shared CQUtil, then copies the DD and procedure strings for
	 * the given promotion level into instance fields. The build methods never re-check the level;
	 * they only read these fields.
	 */
	public BatchJCL(CQUtil cqutil, String system, String subSystem, String elementName, int promotion) {
		this.system = system;
		this.subSystem = subSystem;
		this.elementName = elementName;
		this.cqUtil = cqutil;
		this.promotion = promotion;

		// Every case assigns the same set of fields, 22 in all. A new level must set every one of
		// them, or the build methods will append "null" text where the missing field is used.
		switch (this.promotion) {
		case PROMOTION_UT:
		// The UT case has no break and falls through, so UT and SIT share the SIT/UT constants.
		case PROMOTION_SIT:
			sContTTLink = CONT_TTLINK_UAT_SIT_UT;
			sContObjCenter = CONT_CENTER_OBJ_SIT_UT;
			sContAppObjB1 = CONT_APPLIB_OBJ_SIT_UT_B1;
			sContAppObjB2 = CONT_APPLIB_OBJ_SIT_UT_B2;
			sContAppObjB3 = CONT_APPLIB_OBJ_SIT_UT_B3;
			sContAppObjCB = CONT_APPLIB_OBJ_SIT_UT_CB;
			sContAppObjG1 = CONT_APPLIB_OBJ_SIT_UT_G1;
			sContAppObjG2 = CONT_APPLIB_OBJ_SIT_UT_G2;
			sContAppObj11 = CONT_APPLIB_OBJ_SIT_UT_11;
			sContAppObj12 = CONT_APPLIB_OBJ_SIT_UT_12;
			sContAppObj13 = CONT_APPLIB_OBJ_SIT_UT_13;
			sContAppObj21 = CONT_APPLIB_OBJ_SIT_UT_21;
			sContAppObj22 = CONT_APPLIB_OBJ_SIT_UT_22;
			sContAppObj23 = CONT_APPLIB_OBJ_SIT_UT_23;
			sContAppObjCC = CONT_APPLIB_OBJ_SIT_UT_CC;
			sContLoadCenter = CONT_CENTER_LOAD_SIT_UT;
			sContAppLoadB1 = CONT_APPLIB_LOAD_SIT_UT_B1;
			sContAppLoadB2 = CONT_APPLIB_LOAD_SIT_UT_B2;
			sContAppLoadB3 = CONT_APPLIB_LOAD_SIT_UT_B3;
			sContAppLoadCB = CONT_APPLIB_LOAD_SIT_UT_CB;
			sContAppLoadG1 = CONT_APPLIB_LOAD_SIT_UT_G1;
			sContAppLoadG2 = CONT_APPLIB_LOAD_SIT_UT_G2;
			break;
		// UAT keeps the shared procedure name but switches every dataset to the UAT set.
		case PROMOTION_UAT:
			sContTTLink = CONT_TTLINK_UAT_SIT_UT;
			sContObjCenter = CONT_CENTER_OBJ_UAT;
			sContAppObjB1 = CONT_APPLIB_OBJ_UAT_B1;
			sContAppObjB2 = CONT_APPLIB_OBJ_UAT_B2;
			sContAppObjB3 = CONT_APPLIB_OBJ_UAT_B3;
			sContAppObjCB = CONT_APPLIB_OBJ_UAT_CB;
			sContAppObjG1 = CONT_APPLIB_OBJ_UAT_G1;
			sContAppObjG2 = CONT_APPLIB_OBJ_UAT_G2;
			sContAppObj11 = CONT_APPLIB_OBJ_UAT_11;
			sContAppObj12 = CONT_APPLIB_OBJ_UAT_12;
			sContAppObj13 = CONT_APPLIB_OBJ_UAT_13;
			sContAppObj21 = CONT_APPLIB_OBJ_UAT_21;
			sContAppObj22 = CONT_APPLIB_OBJ_UAT_22;
			sContAppObj23 = CONT_APPLIB_OBJ_UAT_23;
			sContAppObjCC = CONT_APPLIB_OBJ_UAT_CC;
			sContLoadCenter = CONT_CENTER_LOAD_UAT;
			sContAppLoadB1 = CONT_APPLIB_LOAD_UAT_B1;
			sContAppLoadB2 = CONT_APPLIB_LOAD_UAT_B2;
			sContAppLoadB3 = CONT_APPLIB_LOAD_UAT_B3;
			sContAppLoadCB = CONT_APPLIB_LOAD_UAT_CB;
			sContAppLoadG1 = CONT_APPLIB_LOAD_UAT_G1;
			sContAppLoadG2 = CONT_APPLIB_LOAD_UAT_G2;
			break;
		// REAL switches both the procedure name and every dataset.
		case PROMOTION_REAL:
			sContTTLink = CONT_TTLINK_REAL;
			sContObjCenter = CONT_CENTER_OBJ_REAL;
			sContAppObjB1 = CONT_APPLIB_OBJ_REAL_B1;
			sContAppObjB2 = CONT_APPLIB_OBJ_REAL_B2;
			sContAppObjB3 = CONT_APPLIB_OBJ_REAL_B3;
			sContAppObjCB = CONT_APPLIB_OBJ_REAL_CB;
			sContAppObjG1 = CONT_APPLIB_OBJ_REAL_G1;
			sContAppObjG2 = CONT_APPLIB_OBJ_REAL_G2;
			sContAppObj11 = CONT_APPLIB_OBJ_REAL_11;
			sContAppObj12 = CONT_APPLIB_OBJ_REAL_12;
			sContAppObj13 = CONT_APPLIB_OBJ_REAL_13;
			sContAppObj21 = CONT_APPLIB_OBJ_REAL_21;
			sContAppObj22 = CONT_APPLIB_OBJ_REAL_22;
			sContAppObj23 = CONT_APPLIB_OBJ_REAL_23;
			sContAppObjCC = CONT_APPLIB_OBJ_REAL_CC;
			sContLoadCenter = CONT_CENTER_LOAD_REAL;
			sContAppLoadB1 = CONT_APPLIB_LOAD_REAL_B1;
			sContAppLoadB2 = CONT_APPLIB_LOAD_REAL_B2;
			sContAppLoadB3 = CONT_APPLIB_LOAD_REAL_B3;
			sContAppLoadCB = CONT_APPLIB_LOAD_REAL_CB;
			sContAppLoadG1 = CONT_APPLIB_LOAD_REAL_G1;
			sContAppLoadG2 = CONT_APPLIB_LOAD_REAL_G2;
		break;			
			
		// Any other promotion value leaves every selected field null; construction still succeeds
		// and the problem shows up only in the generated text.
		default:
			break;
		}
	}

	/**
	 * 배치링크타입이 CAP인 것과 Native인 것을 나누어 JCL을 만든다.
	 * 즉 CAP JCL과 NATIVE JCL 각각 한개씩만 잡이 있다.
	 * [0]은 CAP, [1]은 NATIVE JCL이며 조회 결과가 없으면 null을 돌려준다.
	 */
	public String[] MakeJCL() {
		// Local line separator used for the JOB card, INCLUDE, REPLACE, NAME and comment lines
		// built here.
		String lsn = System.getProperty("line.separator");
		
		// Set to 1 until the first step of that kind is written. Each buffer therefore gets
		// exactly one JOB card, and only if at least one matching row exists.
		int bContOutputCap = 1;
		int bContOutputNative = 1;
		
		// Slot 0 receives the CAP text and slot 1 the Native text. A slot is an empty string, not
		// null, when no row of that kind was found.
		String[] stArJCL = new String[2];
		StringBuffer sbJCLCAP = new StringBuffer("");
		StringBuffer sbJCLNATIVE = new StringBuffer("");
		
		// The condition fields pair position by position with aSystemCondition: field [i] must
		// equal value [i].
		String[] aSystemConditionField = new String[3];
		String[] aSystemCondition = new String[3];

		// The order of these names fixes the indexes read below: [2] element name, [3] Type, [4]
		// link type, [5] A, [6] R, [7] SS, [9] related sources. [8], the registered CAP modules,
		// is fetched but never tested; the CAP module lookup runs for every row.
		String[] aSystemResultField = new String[10];
		String[] aSystemResultFieldData = null;

		aSystemConditionField[0] = "시스템";
		aSystemConditionField[1] = "서브시스템";
		aSystemConditionField[2] = "형상항목";

		aSystemResultField[0] = "시스템";
		aSystemResultField[1] = "서브시스템";
		aSystemResultField[2] = "형상항목";
		aSystemResultField[3] = "Type";
		aSystemResultField[4] = "배치링크타입";
		aSystemResultField[5] = "AM";
		aSystemResultField[6] = "RM";
		aSystemResultField[7] = "SS";
		aSystemResultField[8] = "등록된캡모듈";
		aSystemResultField[9] = "등록된연관소스";

		aSystemCondition[0] = this.system;
		aSystemCondition[1] = this.subSystem;
		aSystemCondition[2] = this.elementName;
		
		// The result maps each matched record key to a String[] in aSystemResultField order. That
		// key is later passed as the "dbid" value to GetReferanceList, which ties each reference
		// lookup to its own record.
		Hashtable htSystemResult = this.cqUtil.GetResultSetHashtable("형상항목링크",
																										  aSystemResultField,
																										  aSystemConditionField,
																										  aSystemCondition);

		// With no matching record the method returns null rather than two empty strings, so
		// callers must check before indexing the result.
		if (htSystemResult.size() == 0) {
			MelsavelLogger.getLogger().log(Level.INFO,"Not Found  System="+aSystemCondition[0]+", subSystem="+aSystemCondition[1]+", elementName="+aSystemCondition[2]);			
			return null;
		}
		
		// Hashtable enumeration follows hash order, not query order. When several records match,
		// the order of their steps in the JCL is not controlled here.
		Enumeration enKeys = htSystemResult.keys();
		String akey = "";

		// Single-field list used to read only the Type of each related source during duplicate
		// filtering.
		String[] aTypeField = new String[1];
		aTypeField[0] = "Type";

		// Single-field list for reading a CAP module's Module name by dbid.
		String[] aModuleField = new String[1];
		aModuleField[0] = "Module";
		
		// Reads a related source's name in [0] and Type in [1] for its INCLUDE line.
		String[] aReferanceField = new String[2];
		aReferanceField[0] = "형상항목";
		aReferanceField[1] = "Type";
		
		/**
		 * 하나의 System-SubSystem-ElementName에 대해서는 BatchType,
		 * AccountingManager, RestartManager, SystemSpace 가 하나씩 반드시 1개만 있는 것으로 
		 * 처리한다
		 */
		while (enKeys.hasMoreElements()) {
			// Fresh row per key; every later branch reads this array only.
			akey = (String) enKeys.nextElement();
			aSystemResultFieldData = (String[]) htSystemResult.get(akey);

			// compareTo is exact and case-sensitive, so only "CAP" and "Native" pass. Rows with a
			// null or any other link type add nothing to either buffer.
			if (aSystemResultFieldData[4] == null || (aSystemResultFieldData[4].compareTo("CAP") != 0 && aSystemResultFieldData[4].compareTo("Native") != 0))
				continue;

			if (aSystemResultFieldData[4].compareTo("CAP") == 0) {
				// The JOB card goes in only on the first CAP row, before that row's EXEC card.
				if (bContOutputCap == 1) {
					// 첫 항목일 때만 JOB 카드를 넣는다
					sbJCLCAP.append("//HKL11BCL JOB 010588,MSGCLASS=X                             "+lsn);
					// Cleared so that later CAP rows go straight to their own EXEC steps.
					bContOutputCap = 0;
				}

				// 형상항목마다 STEP 1개만 만들어 진다
				sbJCLCAP.append("//" + aSystemResultFieldData[2]+ "  EXEC "+sContTTLink);
				// Each optional parameter is appended only when present and non-empty. For
				// example, element "ELEM01" at UT with A "X1", an empty R and SS "S2" gives
				// "//ELEM01  EXEC #TTLINK,A=X1,SS=S2".
				if (aSystemResultFieldData[5] != null && aSystemResultFieldData[5].length() != 0) sbJCLCAP.append(",A=" + aSystemResultFieldData[5]);
				if (aSystemResultFieldData[6] != null && aSystemResultFieldData[6].length() != 0) sbJCLCAP.append(",R=" + aSystemResultFieldData[6]);
				if (aSystemResultFieldData[7] != null && aSystemResultFieldData[7].length() != 0) sbJCLCAP.append(",SS=" + aSystemResultFieldData[7]);
				// Ends the EXEC card before the DD lines that follow.
				sbJCLCAP.append(lsn);				
				
				// 자기 자신이 센터인지 업무인지에 따라 오브젝트 DD를 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLCAP.append(sContObjCenter);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// The group is substring(4,6), the fifth and sixth characters of Type; for
					// example, Type "ABCDB2R0" gives "B2" and the APPLBB2 object DD. Groups 11
					// through CC match nothing in this chain, and a Type shorter than six
					// characters skips the chain entirely.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLCAP.append(sContAppObjB1);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLCAP.append(sContAppObjB2);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLCAP.append(sContAppObjB3);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLCAP.append(sContAppObjCB);
					} else if (locateGroup.compareTo("G1") == 0 ||
						locateGroup.compareTo("G2") == 0 ) {
						// Both G1 and G2 append the G1 field, whose text equals the G2 one.
						sbJCLCAP.append(sContAppObjG1);
					}
				}
				
				// 연관 소스가 있으면 오브젝트 DD를 추가한다
				if (aSystemResultFieldData[9] != null && aSystemResultFieldData[9].length() != 0) {
					//아무조건없이 참조소스를 가져온다.
					ArrayList vReferenceDBID = this.cqUtil.GetReferanceList("형상항목링크", "등록된연관소스", "dbid", akey);
					// Fetched unconditionally once the related-source field is non-empty; the list
					// may still be empty, and then both loops below do nothing.
					int sizeOfvReferenceDBID = vReferenceDBID.size();
					
					// 참조 소스의 Type을 알아낸다
					String[] referanceOfSources = new String[sizeOfvReferenceDBID];
					// Each related source's dbid is resolved to its Type. An empty dbid or a
					// lookup with no Type leaves that slot null, and the next loop skips null
					// slots.
					for(int me=0; me<sizeOfvReferenceDBID; me++) {
						String thisRefDbid = (String)vReferenceDBID.get(me);
						if (thisRefDbid.length() != 0) {
							String[] thisRefField = cqUtil.GetResultSetFromDbid("형상항목", aTypeField, thisRefDbid);
							if (thisRefField!= null && thisRefField[0] != null) referanceOfSources[me] = thisRefField[0];
						}
					}

					//중복을 제거한다.....
					for(int me1=0; me1<sizeOfvReferenceDBID; me1++) {
							// Unresolved or empty Types add nothing.
							if (referanceOfSources[me1] == null || referanceOfSources[me1].length() == 0) continue;
							
							// 자기 자신과 같은 Type이면 건너띈다
							if (aSystemResultFieldData[3].compareTo(referanceOfSources[me1]) == 0) continue;
							
							// Linear scan over all earlier slots, including ones skipped for
							// matching the element's own Type, so each Type counts at most once.
							int bDuplicated = 0;
							for(int me2=0; me2<me1; me2++) {
								if (referanceOfSources[me1].compareTo(referanceOfSources[me2]) == 0) {
									bDuplicated = 1;
									break;
								}
							}
					
							// The DD appended depends only on the element's own group, never on
							// the reference's Type. For example, an element of group B1 whose
							// references have Types X, Y, X adds two more copies of the APPLBB1 DD
							// line.
							if (bDuplicated == 0) { 
								if (referanceOfSources[me1] == null) continue;
								// 자기 자신의 Type 만으로 APPXXXX를 판단한다
								if (aSystemResultFieldData[3].length() >= 6) {
									// Unlike the own-object chain, this chain also covers groups
									// 11, 12, 13, 21, 22, 23 and CC.
									String locateGroup = aSystemResultFieldData[3].substring(4,6); 
									if (locateGroup.compareTo("B1") == 0) {
										sbJCLCAP.append(sContAppObjB1);
									} else if (locateGroup.compareTo("B2") == 0) {
										sbJCLCAP.append(sContAppObjB2);
									} else if (locateGroup.compareTo("B3") == 0) {
										sbJCLCAP.append(sContAppObjB3);
									} else if (locateGroup.compareTo("CB") == 0) {
										sbJCLCAP.append(sContAppObjCB);
									} else if (locateGroup.compareTo("G1") == 0) {
										sbJCLCAP.append(sContAppObjG1);
									} else if (locateGroup.compareTo("G2") == 0) {
										sbJCLCAP.append(sContAppObjG2);
									} else if (locateGroup.compareTo("11") == 0) {
										sbJCLCAP.append(sContAppObj11);
									} else if (locateGroup.compareTo("12") == 0) {
										sbJCLCAP.append(sContAppObj12);
									} else if (locateGroup.compareTo("13") == 0) {
										sbJCLCAP.append(sContAppObj13);
									} else if (locateGroup.compareTo("21") == 0) {
										sbJCLCAP.append(sContAppObj21);
									} else if (locateGroup.compareTo("22") == 0) {
										sbJCLCAP.append(sContAppObj22);
									} else if (locateGroup.compareTo("23") == 0) {
										sbJCLCAP.append(sContAppObj23);
									} else if (locateGroup.compareTo("CC") == 0) {
										sbJCLCAP.append(sContAppObjCC);
									}
								} 
							}
					} // for
				}
				
				// 자기 자신이 센터인지 업무인지에 따라 로드 DD를 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLCAP.append(this.sContLoadCenter);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// Same group test as for the object DD. Only the six groups that have load
					// constants produce a SYSLMOD line.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLCAP.append(this.sContAppLoadB1);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLCAP.append(this.sContAppLoadB2);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLCAP.append(this.sContAppLoadB3);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLCAP.append(this.sContAppLoadCB);
					} else if (locateGroup.compareTo("G1") == 0 ||
							       locateGroup.compareTo("G2") == 0 ) {
						// G1 and G2 both write the G1 load library.
						sbJCLCAP.append(this.sContAppLoadG1);
					}
				}
				
				// Opens the in-stream control deck; every line appended after this, up to NAME,
				// belongs to SYSLIN.
				sbJCLCAP.append(BatchJCL.CONT_FILE_CONTENT_STEP_CAP);
				
				// The REPLACE statement carries the element name; with element "ELEM01" it reads "
				// REPLACE DMYSCHD(ELEM01),DMYSCHD".
				sbJCLCAP.append("  REPLACE DMYSCHD("+aSystemResultFieldData[2]+"),DMYSCHD"+lsn);
				// Always included in CAP steps, right after the REPLACE and before the element's
				// own member.
				sbJCLCAP.append("  INCLUDE CAPLIB(DMYMOD)"+lsn);
				
				//위에서 넣은 것과 동일한 형태로 뒤에 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0))
					// 자기 자신이 Center라면
					sbJCLCAP.append("  INCLUDE APPCENB("+aSystemResultFieldData[2]+")"+lsn);
				else if (aSystemResultFieldData[3].length() >= 6){
					// Picks the DD name whose DD line was appended above for the same group. For
					// example, Type "ABCDB1R0" and element "ELEM01" give "  INCLUDE
					// APPLBB1(ELEM01)".
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLCAP.append("  INCLUDE APPLBB1("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLCAP.append("  INCLUDE APPLBB2("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLCAP.append("  INCLUDE APPLBB3("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLCAP.append("  INCLUDE APPCENB("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("G1") == 0 ||
							       locateGroup.compareTo("G2") == 0  ) {
						sbJCLCAP.append("  INCLUDE GULSLIB("+aSystemResultFieldData[2]+")"+lsn);
					}
				}
				// CAP 파일을 링크해야 한다
				ArrayList arArrayReferance = this.cqUtil.GetReferanceList("형상항목링크", "등록된캡모듈", "dbid", akey);

				// Each registered CAP module dbid is resolved to its Module name and becomes one
				// "INCLUDE CAPLIB(...)" line, in list order and without removing repeats. Empty
				// dbids and failed lookups are skipped.
				int iarArrayReferanceSize = arArrayReferance.size();
				for (int j = 0; j < iarArrayReferanceSize; j++) {
					String thisRefDbid = (String)arArrayReferance.get(j);
					if (thisRefDbid.length() != 0) {
						String[] thisRefField = cqUtil.GetResultSetFromDbid("캡모듈", aModuleField, thisRefDbid);
						if (thisRefField!= null && thisRefField[0] != null)
							sbJCLCAP.append("  INCLUDE CAPLIB("+thisRefField[0]+")"+lsn);
					}
				}								

				// 연관 소스의 오브젝트를 링크한다
				if (aSystemResultFieldData[9] != null && aSystemResultFieldData[9].length() != 0) {
					//아무 조건없이 참조소스를 가져온다.
					ArrayList vReferenceDBID = this.cqUtil.GetReferanceList("형상항목링크", "등록된연관소스", "dbid", akey);
					
					// Second pass over the same related-source list; this time it reads each
					// source's name and Type to write INCLUDE statements.
					int sizeOfvReferenceDBID = vReferenceDBID.size();	

					for(int me=0; me<sizeOfvReferenceDBID; me++) {
						String thisRefDbid = (String)vReferenceDBID.get(me);
						String[] referanceOfSources = cqUtil.GetResultSetFromDbid("형상항목", aReferanceField, thisRefDbid);
						// A related source without a Type adds no INCLUDE.
						if (referanceOfSources[1] == null || referanceOfSources[1].length() == 0) continue;
						// A center-Type reference is always included from APPCENB, whatever the
						// element's own group is.
						if (referanceOfSources[1].compareTo("SORCB2RC") == 0) {
							// 참조 소스가 Center라면
							sbJCLCAP.append("  INCLUDE APPCENB("+referanceOfSources[0]+")"+lsn);
						} else if (aSystemResultFieldData[3].length() >= 6) {
							// Center가 아니면 자기 자신의 Type으로 판단한다
							String locateGroup = aSystemResultFieldData[3].substring(4,6); 
							// Other references borrow the element's own group to choose the DD
							// name. For example, an element of Type "ABCDB3R0" with a related
							// source named "SRC1" gets "  INCLUDE APPLBB3(SRC1)".
							if (locateGroup.compareTo("B1") == 0) {
								sbJCLCAP.append("  INCLUDE APPLBB1("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("B2") == 0) {
								sbJCLCAP.append("  INCLUDE APPLBB2("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("B3") == 0) {
								sbJCLCAP.append("  INCLUDE APPLBB3("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("CB") == 0) {
								sbJCLCAP.append("  INCLUDE APPCENB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("G1") == 0) {
								sbJCLCAP.append("  INCLUDE GULSLIB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("G2") == 0 ) {
								sbJCLCAP.append("  INCLUDE GULSLIB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("11") == 0) {
								sbJCLCAP.append("  INCLUDE APPLIB1("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("12") == 0) {
								sbJCLCAP.append("  INCLUDE APPLIB2("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("13") == 0) {
								sbJCLCAP.append("  INCLUDE APPLIB3("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("21") == 0) {
								sbJCLCAP.append("  INCLUDE APPLB21("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("22") == 0) {
								sbJCLCAP.append("  INCLUDE APPLB22("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("23") == 0) {
								sbJCLCAP.append("  INCLUDE APPLB23("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("CC") == 0) {
								// CC-group elements include their references from APPCENT,
								// matching the sContAppObjCC DD added earlier.
								sbJCLCAP.append("  INCLUDE APPCENT("+referanceOfSources[0]+")"+lsn);
							} 
						}
					} 
				}					
				// NAME 은 STEP 이름과 동일하다
				sbJCLCAP.append("  NAME    "+aSystemResultFieldData[2]+"(R)"+lsn);
				
				// 마지막 라인 추가
				sbJCLCAP.append("//*******************************************************"+lsn);
				
			} else {
				// Native Case
				if (bContOutputNative == 1) {
					// 첫 항목일 때만 JOB 카드를 넣는다
					sbJCLNATIVE.append("//HKL11BNL JOB 010588,MSGCLASS=X                             "+lsn);
					// The Native buffer has its own first-row flag, so CAP and Native each start
					// with their own JOB card.
					bContOutputNative = 0;
				}

				// 형상항목마다 STEP 1개만 만들어 진다
				sbJCLNATIVE.append("//" + aSystemResultFieldData[2]+ "  EXEC "+sContTTLink);
				// The EXEC card is built exactly as in the CAP path; only the target buffer
				// differs.
				if (aSystemResultFieldData[5] != null&& aSystemResultFieldData[5].length() != 0) sbJCLNATIVE.append(",A=" + aSystemResultFieldData[5]);
				if (aSystemResultFieldData[6] != null&& aSystemResultFieldData[6].length() != 0) sbJCLNATIVE.append(",R=" + aSystemResultFieldData[6]);
				if (aSystemResultFieldData[7] != null&& aSystemResultFieldData[7].length() != 0) sbJCLNATIVE.append(",SS=" + aSystemResultFieldData[7]);
				sbJCLNATIVE.append(lsn);
				
				// 자기 자신이 센터인지 업무인지에 따라 오브젝트 DD를 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLNATIVE.append(sContObjCenter);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// The same own-object DD choice as for CAP steps, written to the Native
					// buffer.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLNATIVE.append(sContAppObjB1);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLNATIVE.append(sContAppObjB2);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLNATIVE.append(sContAppObjB3);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLNATIVE.append(sContAppObjCB);
					} else if (locateGroup.compareTo("G1") == 0 ||
						locateGroup.compareTo("G2") == 0 ) {
						sbJCLNATIVE.append(sContAppObjG1);
					}
				}
				
				/**
				 * 오브젝트 참조에 대한 조건
				 */
				if (aSystemResultFieldData[9] != null && aSystemResultFieldData[9].length() != 0) {
					//아무조건없이 참조소스를 가져온다.
					ArrayList vReferenceDBID = this.cqUtil.GetReferanceList("형상항목링크", "등록된연관소스", "dbid", akey);
					// The Native path repeats the related-source DD additions, so Native steps get
					// the same extra object DDs as CAP steps.
					int sizeOfvReferenceDBID = vReferenceDBID.size();
					
					// 참조 소스의 Type을 알아낸다
					String[] referanceOfSources = new String[sizeOfvReferenceDBID];
					// Each related-source dbid is resolved to its Type; failed lookups leave null
					// slots.
					for(int me=0; me<sizeOfvReferenceDBID; me++) {
						String thisRefDbid = (String)vReferenceDBID.get(me);
						if (thisRefDbid.length() != 0) {
							String[] thisRefField = cqUtil.GetResultSetFromDbid("형상항목", aTypeField, thisRefDbid);
							if (thisRefField!= null && thisRefField[0] != null) referanceOfSources[me] = thisRefField[0];
						}
					}

					//중복을 제거한다.....
					for(int me1=0; me1<sizeOfvReferenceDBID; me1++) {
							// Null or empty Types are skipped before any comparison.
							if (referanceOfSources[me1] == null || referanceOfSources[me1].length() == 0) continue;
							
							// 자기 자신과 같은 Type이면 건너띈다
							if (aSystemResultFieldData[3].compareTo(referanceOfSources[me1]) == 0) continue;
							
							// 1 marks a Type already seen in an earlier slot.
							int bDuplicated = 0;
							for(int me2=0; me2<me1; me2++) {
								if (referanceOfSources[me1].compareTo(referanceOfSources[me2]) == 0) {
									bDuplicated = 1;
									break;
								}
							}
							
							// Only the first occurrence of each Type adds a DD, and that DD comes
							// from the element's own group.
							if (bDuplicated == 0) {
								if (referanceOfSources[me1] == null) continue;
								if (aSystemResultFieldData[3].length() >= 6){
									// Covers all thirteen group codes, including those that have
									// no load library.
									String locateGroup = aSystemResultFieldData[3].substring(4,6); 
									if (locateGroup.compareTo("B1") == 0) {
										sbJCLNATIVE.append(sContAppObjB1);
									} else if (locateGroup.compareTo("B2") == 0) {
										sbJCLNATIVE.append(sContAppObjB2);
									} else if (locateGroup.compareTo("B3") == 0) {
										sbJCLNATIVE.append(sContAppObjB3);
									} else if (locateGroup.compareTo("CB") == 0) {
										sbJCLNATIVE.append(sContAppObjCB);
									} else if (locateGroup.compareTo("G1") == 0) {
										sbJCLNATIVE.append(sContAppObjG1);
									} else if (locateGroup.compareTo("G2") == 0) {
										sbJCLNATIVE.append(sContAppObjG2);
									} else if (locateGroup.compareTo("11") == 0) {
										sbJCLNATIVE.append(sContAppObj11);
									} else if (locateGroup.compareTo("12") == 0) {
										sbJCLNATIVE.append(sContAppObj12);
									} else if (locateGroup.compareTo("13") == 0) {
										sbJCLNATIVE.append(sContAppObj13);
									} else if (locateGroup.compareTo("21") == 0) {
										sbJCLNATIVE.append(sContAppObj21);
									} else if (locateGroup.compareTo("22") == 0) {
										sbJCLNATIVE.append(sContAppObj22);
									} else if (locateGroup.compareTo("23") == 0) {
										sbJCLNATIVE.append(sContAppObj23);
									} else if (locateGroup.compareTo("CC") == 0) {
										sbJCLNATIVE.append(sContAppObjCC);
									}
								} 
							} // if duplicatecheck
					} //for
				} //if 참조조건
				
				// 자기 자신이 센터인지 업무인지에 따라 로드 DD를 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLNATIVE.append(this.sContLoadCenter);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// Native steps take the same SYSLMOD choice as CAP steps.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLNATIVE.append(this.sContAppLoadB1);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLNATIVE.append(this.sContAppLoadB2);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLNATIVE.append(this.sContAppLoadB3);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLNATIVE.append(this.sContAppLoadCB);
					} else if (locateGroup.compareTo("G1") == 0 ||
							       locateGroup.compareTo("G2") == 0 ) {
						sbJCLNATIVE.append(this.sContAppLoadG1);
					}
				}	
				
				// 링크 STEP의 고정 부분
				sbJCLNATIVE.append(BatchJCL.CONT_FILE_CONTENT_STEP_NATIVE);
				
				// DB2 소스이면 DSNELI를 포함한다
				if (aSystemResultFieldData[3].length() >= 7 && aSystemResultFieldData[3].substring(6,7).compareTo("R") == 0) {
					// Tests the seventh character of Type. "ABCDB1R0" gives "R", so DSNELI is
					// included; the center Type "SORCB2RC" also has "R" there and gets it too.
					// Types shorter than seven characters skip the test.
					sbJCLNATIVE.append("  INCLUDE SYSLIB(DSNELI)"+lsn);
				}
				
				// 자기 자신의 오브젝트
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLNATIVE.append("  INCLUDE APPCENB("+aSystemResultFieldData[2]+")"+lsn);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// The element's own member; Native steps have no REPLACE or DMYMOD lines
					// before it.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLNATIVE.append("  INCLUDE APPLBB1("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLNATIVE.append("  INCLUDE APPLBB2("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLNATIVE.append("  INCLUDE APPLBB3("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLNATIVE.append("  INCLUDE APPCENB("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("G1") == 0 ||
							       locateGroup.compareTo("G2") == 0  ) {
						sbJCLNATIVE.append("  INCLUDE GULSLIB("+aSystemResultFieldData[2]+")"+lsn);
					}
				}
				
				// Native에서도 CAP파일은 링크해야 한다
				ArrayList arArrayReferance = this.cqUtil.GetReferanceList("형상항목링크", "등록된캡모듈", "dbid", akey);

				// Native steps resolve and include registered CAP modules the same way as CAP
				// steps, one INCLUDE per resolved Module name.
				int iarArrayReferanceSize = arArrayReferance.size();
				for (int j = 0; j < iarArrayReferanceSize; j++) {
					String thisRefDbid = (String)arArrayReferance.get(j);
					if (thisRefDbid.length() != 0) {
						String[] thisRefField = cqUtil.GetResultSetFromDbid("캡모듈", aModuleField, thisRefDbid);
						if (thisRefField!= null && thisRefField[0] != null)
							sbJCLNATIVE.append("  INCLUDE CAPLIB("+thisRefField[0]+")"+lsn);
					}
				}								
				
				// 연관 소스의 오브젝트를 링크한다
				if (aSystemResultFieldData[9] != null && aSystemResultFieldData[9].length() != 0) {
					//아무 조건없이 참조소스를 가져온다.
					ArrayList vReferenceDBID = this.cqUtil.GetReferanceList("형상항목링크", "등록된연관소스", "dbid", akey);
					
					// The INCLUDE statements for related sources follow the same rules as in the
					// CAP path.
					int sizeOfvReferenceDBID = vReferenceDBID.size();	

					for(int me=0; me<sizeOfvReferenceDBID; me++) {
						String thisRefDbid = (String)vReferenceDBID.get(me);
						String[] referanceOfSources = cqUtil.GetResultSetFromDbid("형상항목", aReferanceField, thisRefDbid);
						// A reference whose lookup returns no Type contributes nothing.
						if (referanceOfSources[1] == null || referanceOfSources[1].length() == 0) continue;
						if (referanceOfSources[1].compareTo("SORCB2RC") == 0) {
							// 참조 소스가 Center라면
							sbJCLNATIVE.append("  INCLUDE APPCENB("+referanceOfSources[0]+")"+lsn);
						} else if (aSystemResultFieldData[3].length() >= 6) {
							// Center가 아니면 자기 자신의 Type으로 판단한다
							String locateGroup = aSystemResultFieldData[3].substring(4,6); 
							// As in the CAP path, the element's own group chooses the library DD
							// name for a non-center reference.
							if (locateGroup.compareTo("B1") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLBB1("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("B2") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLBB2("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("B3") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLBB3("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("CB") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPCENB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("G1") == 0) {
								sbJCLNATIVE.append("  INCLUDE GULSLIB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("G2") == 0) {
								sbJCLNATIVE.append("  INCLUDE GULSLIB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("11") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLIB1("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("12") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLIB2("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("13") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLIB3("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("21") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLB21("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("22") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLB22("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("23") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLB23("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("CC") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPCENT("+referanceOfSources[0]+")"+lsn);
							} 

						}
					} 
				}					
				
				// NAME 은 STEP 이름과 동일하다
				sbJCLNATIVE.append("  NAME    "+aSystemResultFieldData[2]+"(R)"+lsn);
				
				// 마지막 라인 추가
				sbJCLNATIVE.append("//*******************************************************"+lsn);
				
			} //if
		} //while
		
		// Both buffers are logged at INFO, even when empty, before they are returned.
		MelsavelLogger.getLogger().log(Level.INFO, sbJCLCAP.toString());
		MelsavelLogger.getLogger().log(Level.INFO, sbJCLNATIVE.toString());
		
		// A buffer with no steps yields "", so a caller can test each slot for emptiness to see
		// whether that job exists.
		stArJCL[0] = sbJCLCAP.toString();
		stArJCL[1] = sbJCLNATIVE.toString();
		
		// Never null here; null is returned only by the earlier no-record exit.
		return stArJCL;
	}

	
	/**
	 * MakeJCL과 같은 방식으로 CAP과 NATIVE 링크 JCL을 만든다.
	 */
	public String[] MakeBCL() {
		// MakeBCL starts with the same setup as MakeJCL: one line separator and two empty buffers.
		String lsn = System.getProperty("line.separator");
		
		// Per-buffer first-row flags, as in MakeJCL.
		int bContOutputCap = 1;
		int bContOutputNative = 1;
		
		// The result layout is the same as MakeJCL's: [0] CAP text, [1] Native text.
		String[] stArJCL = new String[2];
		StringBuffer sbJCLCAP = new StringBuffer("");
		StringBuffer sbJCLNATIVE = new StringBuffer("");
		
		String[] aSystemConditionField = new String[3];
		String[] aSystemCondition = new String[3];

		// The field order fixes the row indexes used below and must stay in step with every
		// aSystemResultFieldData[...] read.
		String[] aSystemResultField = new String[10];
		String[] aSystemResultFieldData = null;

		aSystemConditionField[0] = "시스템";
		aSystemConditionField[1] = "서브시스템";
		aSystemConditionField[2] = "형상항목";

		aSystemResultField[0] = "시스템";
		aSystemResultField[1] = "서브시스템";
		aSystemResultField[2] = "형상항목";
		aSystemResultField[3] = "Type";
		aSystemResultField[4] = "배치링크타입";
		aSystemResultField[5] = "AM";
		aSystemResultField[6] = "RM";
		aSystemResultField[7] = "SS";
		aSystemResultField[8] = "등록된캡모듈";
		aSystemResultField[9] = "등록된연관소스";

		aSystemCondition[0] = this.system;
		aSystemCondition[1] = this.subSystem;
		aSystemCondition[2] = this.elementName;
		
		// This query uses the same record type and conditions as MakeJCL, keyed by the record
		// value used later as its dbid.
		Hashtable htSystemResult = this.cqUtil.GetResultSetHashtable("형상항목링크",
																										  aSystemResultField,
																										  aSystemConditionField,
																										  aSystemCondition);

		// With no matching record the method returns null, just as MakeJCL does.
		if (htSystemResult.size() == 0) {
			MelsavelLogger.getLogger().log(Level.INFO,"Not Found  System="+aSystemCondition[0]+", subSystem="+aSystemCondition[1]+", elementName="+aSystemCondition[2]);			
			return null;
		}
		
		// Steps follow Hashtable key order, not query order.
		Enumeration enKeys = htSystemResult.keys();
		String akey = "";

		String[] aTypeField = new String[1];
		aTypeField[0] = "Type";

		String[] aModuleField = new String[1];
		aModuleField[0] = "Module";
		
		String[] aReferanceField = new String[2];
		aReferanceField[0] = "형상항목";
		aReferanceField[1] = "Type";
		
		/**
		 * 하나의 System-SubSystem-ElementName에 대해서는 BatchType,
		 * AccountingManager, RestartManager, SystemSpace 가 하나씩 반드시 1개만 있는 것으로 
		 * 처리한다
		 */
		while (enKeys.hasMoreElements()) {
			// Each key yields one row array in result-field order.
			akey = (String) enKeys.nextElement();
			aSystemResultFieldData = (String[]) htSystemResult.get(akey);

			// Rows with any link type other than exact "CAP" or "Native" are ignored.
			if (aSystemResultFieldData[4] == null || (aSystemResultFieldData[4].compareTo("CAP") != 0 && aSystemResultFieldData[4].compareTo("Native") != 0))
				continue;

			if (aSystemResultFieldData[4].compareTo("CAP") == 0) {
				// The JOB card goes in only once, ahead of the first CAP step.
				if (bContOutputCap == 1) {
					// 첫 항목일 때만 JOB 카드를 넣는다
					sbJCLCAP.append("//HKL11BCL JOB 010588,MSGCLASS=X                             "+lsn);
					bContOutputCap = 0;
				}

				// 형상항목마다 STEP 1개만 만들어 진다
				sbJCLCAP.append("//" + aSystemResultFieldData[2]+ "  EXEC "+sContTTLink);
				// The A, R and SS parameters are added only when non-empty; with all three empty
				// the card is just "//name  EXEC " plus the procedure name.
				if (aSystemResultFieldData[5] != null && aSystemResultFieldData[5].length() != 0) sbJCLCAP.append(",A=" + aSystemResultFieldData[5]);
				if (aSystemResultFieldData[6] != null && aSystemResultFieldData[6].length() != 0) sbJCLCAP.append(",R=" + aSystemResultFieldData[6]);
				if (aSystemResultFieldData[7] != null && aSystemResultFieldData[7].length() != 0) sbJCLCAP.append(",SS=" + aSystemResultFieldData[7]);
				sbJCLCAP.append(lsn);				
				
				// 자기 자신이 센터인지 업무인지에 따라 오브젝트 DD를 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLCAP.append(sContObjCenter);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// The group comes from characters 4–5 of Type, as in MakeJCL.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLCAP.append(sContAppObjB1);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLCAP.append(sContAppObjB2);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLCAP.append(sContAppObjB3);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLCAP.append(sContAppObjCB);
					} else if (locateGroup.compareTo("G1") == 0 ||
						locateGroup.compareTo("G2") == 0 ) {
						sbJCLCAP.append(sContAppObjG1);
					}
				}
				
				// 연관 소스가 있으면 오브젝트 DD를 추가한다
				if (aSystemResultFieldData[9] != null && aSystemResultFieldData[9].length() != 0) {
					//아무조건없이 참조소스를 가져온다.
					ArrayList vReferenceDBID = this.cqUtil.GetReferanceList("형상항목링크", "등록된연관소스", "dbid", akey);
					// The related-source list is fetched once here for DD selection and again
					// below for INCLUDE lines.
					int sizeOfvReferenceDBID = vReferenceDBID.size();
					
					// 참조 소스의 Type을 알아낸다
					String[] referanceOfSources = new String[sizeOfvReferenceDBID];
					// A related-source dbid that resolves to no Type leaves its slot null.
					for(int me=0; me<sizeOfvReferenceDBID; me++) {
						String thisRefDbid = (String)vReferenceDBID.get(me);
						if (thisRefDbid.length() != 0) {
							String[] thisRefField = cqUtil.GetResultSetFromDbid("형상항목", aTypeField, thisRefDbid);
							if (thisRefField!= null && thisRefField[0] != null) referanceOfSources[me] = thisRefField[0];
						}
					}

					//중복을 제거한다.....
					for(int me1=0; me1<sizeOfvReferenceDBID; me1++) {
							// Empty or missing Types are skipped.
							if (referanceOfSources[me1] == null || referanceOfSources[me1].length() == 0) continue;
							
							// 자기 자신과 같은 Type이면 건너띈다
							if (aSystemResultFieldData[3].compareTo(referanceOfSources[me1]) == 0) continue;
							
							// Checks only earlier slots, so the first occurrence of a Type wins.
							int bDuplicated = 0;
							for(int me2=0; me2<me1; me2++) {
								if (referanceOfSources[me1].compareTo(referanceOfSources[me2]) == 0) {
									bDuplicated = 1;
									break;
								}
							}
					
							// The own-group DD is appended once per distinct qualifying reference
							// Type.
							if (bDuplicated == 0) { 
								if (referanceOfSources[me1] == null) continue;
								// 자기 자신의 Type 만으로 APPXXXX를 판단한다
								if (aSystemResultFieldData[3].length() >= 6) {
									String locateGroup = aSystemResultFieldData[3].substring(4,6); 
									if (locateGroup.compareTo("B1") == 0) {
										sbJCLCAP.append(sContAppObjB1);
									} else if (locateGroup.compareTo("B2") == 0) {
										sbJCLCAP.append(sContAppObjB2);
									} else if (locateGroup.compareTo("B3") == 0) {
										sbJCLCAP.append(sContAppObjB3);
									} else if (locateGroup.compareTo("CB") == 0) {
										sbJCLCAP.append(sContAppObjCB);
									} else if (locateGroup.compareTo("G1") == 0) {
										sbJCLCAP.append(sContAppObjG1);
									} else if (locateGroup.compareTo("G2") == 0) {
										sbJCLCAP.append(sContAppObjG2);
									} else if (locateGroup.compareTo("11") == 0) {
										sbJCLCAP.append(sContAppObj11);
									} else if (locateGroup.compareTo("12") == 0) {
										sbJCLCAP.append(sContAppObj12);
									} else if (locateGroup.compareTo("13") == 0) {
										sbJCLCAP.append(sContAppObj13);
									} else if (locateGroup.compareTo("21") == 0) {
										sbJCLCAP.append(sContAppObj21);
									} else if (locateGroup.compareTo("22") == 0) {
										sbJCLCAP.append(sContAppObj22);
									} else if (locateGroup.compareTo("23") == 0) {
										sbJCLCAP.append(sContAppObj23);
									} else if (locateGroup.compareTo("CC") == 0) {
										sbJCLCAP.append(sContAppObjCC);
									}
								} 
							}
					} // for
				}
				
				// 자기 자신이 센터인지 업무인지에 따라 로드 DD를 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLCAP.append(this.sContLoadCenter);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// Only groups that have load constants receive a SYSLMOD line.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLCAP.append(this.sContAppLoadB1);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLCAP.append(this.sContAppLoadB2);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLCAP.append(this.sContAppLoadB3);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLCAP.append(this.sContAppLoadCB);
					} else if (locateGroup.compareTo("G1") == 0 ||
							       locateGroup.compareTo("G2") == 0 ) {
						sbJCLCAP.append(this.sContAppLoadG1);
					}
				}
				
				// The CAP control deck begins here; the REPLACE, DMYMOD and INCLUDE lines follow
				// inside it.
				sbJCLCAP.append(BatchJCL.CONT_FILE_CONTENT_STEP_CAP);
				
				// The element name appears in the step label, the REPLACE statement, the own
				// INCLUDE and the NAME statement.
				sbJCLCAP.append("  REPLACE DMYSCHD("+aSystemResultFieldData[2]+"),DMYSCHD"+lsn);
				sbJCLCAP.append("  INCLUDE CAPLIB(DMYMOD)"+lsn);
				
				//위에서 넣은 것과 동일한 형태로 뒤에 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0))
					// 자기 자신이 Center라면
					sbJCLCAP.append("  INCLUDE APPCENB("+aSystemResultFieldData[2]+")"+lsn);
				else if (aSystemResultFieldData[3].length() >= 6){
					// The DD name chosen here must match the object DD appended earlier for the
					// same group.
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLCAP.append("  INCLUDE APPLBB1("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLCAP.append("  INCLUDE APPLBB2("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLCAP.append("  INCLUDE APPLBB3("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLCAP.append("  INCLUDE APPCENB("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("G1") == 0 ||
							       locateGroup.compareTo("G2") == 0  ) {
						sbJCLCAP.append("  INCLUDE GULSLIB("+aSystemResultFieldData[2]+")"+lsn);
					}
				}
				// CAP 파일을 링크해야 한다
				ArrayList arArrayReferance = this.cqUtil.GetReferanceList("형상항목링크", "등록된캡모듈", "dbid", akey);

				// Registered CAP modules are included in list order, one line each.
				int iarArrayReferanceSize = arArrayReferance.size();
				for (int j = 0; j < iarArrayReferanceSize; j++) {
					String thisRefDbid = (String)arArrayReferance.get(j);
					if (thisRefDbid.length() != 0) {
						String[] thisRefField = cqUtil.GetResultSetFromDbid("캡모듈", aModuleField, thisRefDbid);
						if (thisRefField!= null && thisRefField[0] != null)
							sbJCLCAP.append("  INCLUDE CAPLIB("+thisRefField[0]+")"+lsn);
					}
				}								

				// 연관 소스의 오브젝트를 링크한다
				if (aSystemResultFieldData[9] != null && aSystemResultFieldData[9].length() != 0) {
					//아무 조건없이 참조소스를 가져온다.
					ArrayList vReferenceDBID = this.cqUtil.GetReferanceList("형상항목링크", "등록된연관소스", "dbid", akey);
					
					// Each related source becomes one INCLUDE line; unlike the DD pass, no repeats
					// are removed here.
					int sizeOfvReferenceDBID = vReferenceDBID.size();	

					for(int me=0; me<sizeOfvReferenceDBID; me++) {
						String thisRefDbid = (String)vReferenceDBID.get(me);
						String[] referanceOfSources = cqUtil.GetResultSetFromDbid("형상항목", aReferanceField, thisRefDbid);
						if (referanceOfSources[1] == null || referanceOfSources[1].length() == 0) continue;
						// Center-Type references go to APPCENB whatever the element's group.
						if (referanceOfSources[1].compareTo("SORCB2RC") == 0) {
							// 참조 소스가 Center라면
							sbJCLCAP.append("  INCLUDE APPCENB("+referanceOfSources[0]+")"+lsn);
						} else if (aSystemResultFieldData[3].length() >= 6) {
							// Center가 아니면 자기 자신의 Type으로 판단한다
							String locateGroup = aSystemResultFieldData[3].substring(4,6); 
							// Non-center references use the element's own group for the DD name.
							if (locateGroup.compareTo("B1") == 0) {
								sbJCLCAP.append("  INCLUDE APPLBB1("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("B2") == 0) {
								sbJCLCAP.append("  INCLUDE APPLBB2("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("B3") == 0) {
								sbJCLCAP.append("  INCLUDE APPLBB3("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("CB") == 0) {
								sbJCLCAP.append("  INCLUDE APPCENB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("G1") == 0) {
								sbJCLCAP.append("  INCLUDE GULSLIB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("G2") == 0 ) {
								sbJCLCAP.append("  INCLUDE GULSLIB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("11") == 0) {
								sbJCLCAP.append("  INCLUDE APPLIB1("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("12") == 0) {
								sbJCLCAP.append("  INCLUDE APPLIB2("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("13") == 0) {
								sbJCLCAP.append("  INCLUDE APPLIB3("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("21") == 0) {
								sbJCLCAP.append("  INCLUDE APPLB21("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("22") == 0) {
								sbJCLCAP.append("  INCLUDE APPLB22("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("23") == 0) {
								sbJCLCAP.append("  INCLUDE APPLB23("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("CC") == 0) {
								sbJCLCAP.append("  INCLUDE APPCENT("+referanceOfSources[0]+")"+lsn);
							} 
						}
					} 
				}					
				// NAME 은 STEP 이름과 동일하다
				sbJCLCAP.append("  NAME    "+aSystemResultFieldData[2]+"(R)"+lsn);
				
				// 마지막 라인 추가
				sbJCLCAP.append("//*******************************************************"+lsn);
				
			} else {
				// Native Case
				if (bContOutputNative == 1) {
					// 첫 항목일 때만 JOB 카드를 넣는다
					sbJCLNATIVE.append("//HKL11BNL JOB 010588,MSGCLASS=X                             "+lsn);
					// From here on, Native rows skip the JOB card.
					bContOutputNative = 0;
				}

				// 형상항목마다 STEP 1개만 만들어 진다
				sbJCLNATIVE.append("//" + aSystemResultFieldData[2]+ "  EXEC "+sContTTLink);
				// The Native EXEC card is built like the CAP one.
				if (aSystemResultFieldData[5] != null&& aSystemResultFieldData[5].length() != 0) sbJCLNATIVE.append(",A=" + aSystemResultFieldData[5]);
				if (aSystemResultFieldData[6] != null&& aSystemResultFieldData[6].length() != 0) sbJCLNATIVE.append(",R=" + aSystemResultFieldData[6]);
				if (aSystemResultFieldData[7] != null&& aSystemResultFieldData[7].length() != 0) sbJCLNATIVE.append(",SS=" + aSystemResultFieldData[7]);
				sbJCLNATIVE.append(lsn);
				
				// 자기 자신이 센터인지 업무인지에 따라 오브젝트 DD를 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLNATIVE.append(sContObjCenter);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// The element's own object DD for Native steps.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLNATIVE.append(sContAppObjB1);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLNATIVE.append(sContAppObjB2);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLNATIVE.append(sContAppObjB3);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLNATIVE.append(sContAppObjCB);
					} else if (locateGroup.compareTo("G1") == 0 ||
						locateGroup.compareTo("G2") == 0 ) {
						sbJCLNATIVE.append(sContAppObjG1);
					}
				}
				
				/**
				 * 오브젝트 참조에 대한 조건
				 */
				if (aSystemResultFieldData[9] != null && aSystemResultFieldData[9].length() != 0) {
					//아무조건없이 참조소스를 가져온다.
					ArrayList vReferenceDBID = this.cqUtil.GetReferanceList("형상항목링크", "등록된연관소스", "dbid", akey);
					// The Native path adds DDs for related sources exactly as the CAP path does.
					int sizeOfvReferenceDBID = vReferenceDBID.size();
					
					// 참조 소스의 Type을 알아낸다
					String[] referanceOfSources = new String[sizeOfvReferenceDBID];
					// Fills one Type per reference; unresolved entries stay null.
					for(int me=0; me<sizeOfvReferenceDBID; me++) {
						String thisRefDbid = (String)vReferenceDBID.get(me);
						if (thisRefDbid.length() != 0) {
							String[] thisRefField = cqUtil.GetResultSetFromDbid("형상항목", aTypeField, thisRefDbid);
							if (thisRefField!= null && thisRefField[0] != null) referanceOfSources[me] = thisRefField[0];
						}
					}

					//중복을 제거한다.....
					for(int me1=0; me1<sizeOfvReferenceDBID; me1++) {
							// Null and empty Types add nothing.
							if (referanceOfSources[me1] == null || referanceOfSources[me1].length() == 0) continue;
							
							// 자기 자신과 같은 Type이면 건너띈다
							if (aSystemResultFieldData[3].compareTo(referanceOfSources[me1]) == 0) continue;
							
							// Flag for a Type already seen at a lower index.
							int bDuplicated = 0;
							for(int me2=0; me2<me1; me2++) {
								if (referanceOfSources[me1].compareTo(referanceOfSources[me2]) == 0) {
									bDuplicated = 1;
									break;
								}
							}
							
							// The first occurrence of each distinct Type adds one own-group DD.
							if (bDuplicated == 0) {
								if (referanceOfSources[me1] == null) continue;
								if (aSystemResultFieldData[3].length() >= 6){
									String locateGroup = aSystemResultFieldData[3].substring(4,6); 
									if (locateGroup.compareTo("B1") == 0) {
										sbJCLNATIVE.append(sContAppObjB1);
									} else if (locateGroup.compareTo("B2") == 0) {
										sbJCLNATIVE.append(sContAppObjB2);
									} else if (locateGroup.compareTo("B3") == 0) {
										sbJCLNATIVE.append(sContAppObjB3);
									} else if (locateGroup.compareTo("CB") == 0) {
										sbJCLNATIVE.append(sContAppObjCB);
									} else if (locateGroup.compareTo("G1") == 0) {
										sbJCLNATIVE.append(sContAppObjG1);
									} else if (locateGroup.compareTo("G2") == 0) {
										sbJCLNATIVE.append(sContAppObjG2);
									} else if (locateGroup.compareTo("11") == 0) {
										sbJCLNATIVE.append(sContAppObj11);
									} else if (locateGroup.compareTo("12") == 0) {
										sbJCLNATIVE.append(sContAppObj12);
									} else if (locateGroup.compareTo("13") == 0) {
										sbJCLNATIVE.append(sContAppObj13);
									} else if (locateGroup.compareTo("21") == 0) {
										sbJCLNATIVE.append(sContAppObj21);
									} else if (locateGroup.compareTo("22") == 0) {
										sbJCLNATIVE.append(sContAppObj22);
									} else if (locateGroup.compareTo("23") == 0) {
										sbJCLNATIVE.append(sContAppObj23);
									} else if (locateGroup.compareTo("CC") == 0) {
										sbJCLNATIVE.append(sContAppObjCC);
									}
								} 
							} // if duplicatecheck
					} //for
				} //if 참조조건
				
				// 자기 자신이 센터인지 업무인지에 따라 로드 DD를 넣는다
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLNATIVE.append(this.sContLoadCenter);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// SYSLMOD is chosen from the element's own Type, or the center load library
					// for "SORCB2RC".
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLNATIVE.append(this.sContAppLoadB1);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLNATIVE.append(this.sContAppLoadB2);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLNATIVE.append(this.sContAppLoadB3);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLNATIVE.append(this.sContAppLoadCB);
					} else if (locateGroup.compareTo("G1") == 0 ||
							       locateGroup.compareTo("G2") == 0 ) {
						sbJCLNATIVE.append(this.sContAppLoadG1);
					}
				}	
				
				// 링크 STEP의 고정 부분
				sbJCLNATIVE.append(BatchJCL.CONT_FILE_CONTENT_STEP_NATIVE);
				
				// DB2 소스이면 DSNELI를 포함한다
				if (aSystemResultFieldData[3].length() >= 7 && aSystemResultFieldData[3].substring(6,7).compareTo("R") == 0) {
					// Added when the seventh character of Type is "R", just as in MakeJCL.
					sbJCLNATIVE.append("  INCLUDE SYSLIB(DSNELI)"+lsn);
				}
				
				// 자기 자신의 오브젝트
				if (aSystemResultFieldData[3] != null && aSystemResultFieldData[3].length() != 0 &&
					  (aSystemResultFieldData[3].compareTo("SORCB2RC") == 0)) {
					// 자기 자신이 Center라면
					sbJCLNATIVE.append("  INCLUDE APPCENB("+aSystemResultFieldData[2]+")"+lsn);
				} else if (aSystemResultFieldData[3].length() >= 6){
					// Center가 아니면
					String locateGroup = aSystemResultFieldData[3].substring(4,6); 
					// The element's own member, included from the DD named after its group.
					if (locateGroup.compareTo("B1") == 0) {
						sbJCLNATIVE.append("  INCLUDE APPLBB1("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("B2") == 0) {
						sbJCLNATIVE.append("  INCLUDE APPLBB2("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("B3") == 0) {
						sbJCLNATIVE.append("  INCLUDE APPLBB3("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("CB") == 0) {
						sbJCLNATIVE.append("  INCLUDE APPCENB("+aSystemResultFieldData[2]+")"+lsn);
					} else if (locateGroup.compareTo("G1") == 0 ||
							       locateGroup.compareTo("G2") == 0  ) {
						sbJCLNATIVE.append("  INCLUDE GULSLIB("+aSystemResultFieldData[2]+")"+lsn);
					}
				}
				
				// Native에서도 CAP파일은 링크해야 한다
				ArrayList arArrayReferance = this.cqUtil.GetReferanceList("형상항목링크", "등록된캡모듈", "dbid", akey);

				// Registered CAP modules are linked into Native steps too.
				int iarArrayReferanceSize = arArrayReferance.size();
				for (int j = 0; j < iarArrayReferanceSize; j++) {
					String thisRefDbid = (String)arArrayReferance.get(j);
					if (thisRefDbid.length() != 0) {
						String[] thisRefField = cqUtil.GetResultSetFromDbid("캡모듈", aModuleField, thisRefDbid);
						if (thisRefField!= null && thisRefField[0] != null)
							sbJCLNATIVE.append("  INCLUDE CAPLIB("+thisRefField[0]+")"+lsn);
					}
				}								
				
				// 연관 소스의 오브젝트를 링크한다
				if (aSystemResultFieldData[9] != null && aSystemResultFieldData[9].length() != 0) {
					//아무 조건없이 참조소스를 가져온다.
					ArrayList vReferenceDBID = this.cqUtil.GetReferanceList("형상항목링크", "등록된연관소스", "dbid", akey);
					
					// Each related source with a Type yields one INCLUDE line.
					int sizeOfvReferenceDBID = vReferenceDBID.size();	

					for(int me=0; me<sizeOfvReferenceDBID; me++) {
						String thisRefDbid = (String)vReferenceDBID.get(me);
						String[] referanceOfSources = cqUtil.GetResultSetFromDbid("형상항목", aReferanceField, thisRefDbid);
						if (referanceOfSources[1] == null || referanceOfSources[1].length() == 0) continue;
						// Center-Type references always use APPCENB.
						if (referanceOfSources[1].compareTo("SORCB2RC") == 0) {
							// 참조 소스가 Center라면
							sbJCLNATIVE.append("  INCLUDE APPCENB("+referanceOfSources[0]+")"+lsn);
						} else if (aSystemResultFieldData[3].length() >= 6) {
							// Center가 아니면 자기 자신의 Type으로 판단한다
							String locateGroup = aSystemResultFieldData[3].substring(4,6); 
							// Other references take the element's group for the DD name, for all
							// thirteen codes.
							if (locateGroup.compareTo("B1") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLBB1("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("B2") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLBB2("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("B3") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLBB3("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("CB") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPCENB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("G1") == 0) {
								sbJCLNATIVE.append("  INCLUDE GULSLIB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("G2") == 0) {
								sbJCLNATIVE.append("  INCLUDE GULSLIB("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("11") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLIB1("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("12") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLIB2("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("13") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLIB3("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("21") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLB21("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("22") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLB22("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("23") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPLB23("+referanceOfSources[0]+")"+lsn);
							} else if (locateGroup.compareTo("CC") == 0) {
								sbJCLNATIVE.append("  INCLUDE APPCENT("+referanceOfSources[0]+")"+lsn);
							} 

						}
					} 
				}					
				
				// NAME 은 STEP 이름과 동일하다
				sbJCLNATIVE.append("  NAME    "+aSystemResultFieldData[2]+"(R)"+lsn);
				
				// 마지막 라인 추가
				sbJCLNATIVE.append("//*******************************************************"+lsn);
				
			} //if
		} //while
		
		// Both results are logged at INFO before return, as in MakeJCL.
		MelsavelLogger.getLogger().log(Level.INFO, sbJCLCAP.toString());
		MelsavelLogger.getLogger().log(Level.INFO, sbJCLNATIVE.toString());
		
		// Slots are empty strings when no row of that link type was found.
		stArJCL[0] = sbJCLCAP.toString();
		stArJCL[1] = sbJCLNATIVE.toString();
		
		// Same shape as MakeJCL's result: two strings, CAP first.
		return stArJCL;
	} //function	
	
} //class
