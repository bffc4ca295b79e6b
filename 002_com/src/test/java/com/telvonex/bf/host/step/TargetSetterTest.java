/*
 * Tests TargetSetter, BindInfo and the JCL builders on records written as properties files under
 * the cqstore temp folder. Each record is one file named by its dbid, in a folder per record type,
 * and lastdbid holds the highest dbid. data() builds one work order whose activity lists two PL1
 * sources. SGGB013 has only a bind row; SBFNMME has a Native batch link row, its Link record and a
 * bind row. query() reads single records back, and the code under test writes its XML and JCL
 * files in the working directory.
 */
package com.telvonex.bf.host.step;

import static com.telvonex.bf.host.step.RccBuilderTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.melsavel.sc.jcl.BatchJCL;
import com.melsavel.sc.jcl.BindJCL;
import com.melsavel.util.cq.CQUtil;
import com.telvonex.bf.host.bind.step.BindInfo;

/**
 * Work orders and JCL on a database stand-in store and cleartool data (CLEARTOOL_HOME, set by the
 * build) made here: one work order whose change set holds two DB2 PL1 sources, a Type, a batch
 * link row with its Link, a bind row on each side and a bind request.
 */
class TargetSetterTest {
	@TempDir
	Path store;
	String db;

	void record(String type, int dbid, String fields) throws Exception {
		// A record lives at <set>/<db>/<type>/<dbid>.properties with one key=value per line;
		// writing the same type and dbid again replaces the record.
		write(db + "/" + type + "/" + dbid + ".properties", fields);
	}

	@BeforeEach
	void data() throws Exception {
		System.setProperty("cqstore", store.toString());
		db = store + "/7.0.0/CQTDB";
		record("프로그램작업서", 1, "id=CQTDB00000001\n적용시스템=HOST\nState=운영빌드성공됨\n계정계Copy=익영업일\n");
		record("Type", 2, "Type=SORCB2RP\nUTCompileJCL=SBCSB2RP.JCL\nUTSrcPDS=CC.UT.APPL2.SORCB2\nSITCompileJCL=SBCSB2RP.JCL\nSITSrcPDS=CC.SIT.APPL2.SORCB2\n");
		record("형상항목링크", 3, "종류=HOST\n시스템=FO\n서브시스템=HKF2\n형상항목=SBFNMME\nLink=Batch(Native)\nType=SORCB2RP\n배치링크타입=Native\n");
		record("Link", 4, "Link=Batch(Native)\nTestLinkJCL=LKBNATV.JCL\nLinkOrder=1\n");
		record("형상항목바인드", 5, "시스템=SU\n서브시스템=FDS2\n형상항목=SGGB013\n바인드시스템=DB2A\n패키지=KJCOLL\nOwner=KJOWNER\nAction=REPLACE\nValidate=BIND\nIsolation=CS\nTarget=계정계\n");
		record("형상항목바인드", 6, "시스템=FO\n서브시스템=HKF2\n형상항목=SBFNMME\n바인드시스템=DB2B\n패키지=JBCOLL\nOwner=JBOWNER\nAction=REPLACE\nValidate=BIND\nIsolation=CS\nTarget=정보계\n");
		record("운영바인드JCL요청서", 7, "id=CQTDB00000007\n");
		// The highest dbid is 7, so the next record created gets dbid 8, which is where
		// CQTDB00000008 comes from below.
		write(db + "/lastdbid", "7");
		// Each activity line is an element path, then "@@" and its version. The folders after
		// MainVob give system, subsystem and type, and the file name gives member and extension,
		// e.g. SU, FDS2, SORCB2RP, SGGB013, PL1.
		write("cleartool/activities/CQTDB00000001", "M:\\bf_view\\MainVob\\SU\\FDS2\\SORCB2RP\\SGGB013.PL1@@\\main\\ut_int\\3\n"
				+ "M:\\bf_view\\MainVob\\FO\\HKF2\\SORCB2RP\\SBFNMME.PL1@@\\main\\ut_int\\1\n");
		Files.createDirectories(Path.of("M:/bf_view"));
	}

	static String[] args(String phase) {
		// Arguments in order: work-order id, record type, database set, user database, phase,
		// build account and password, admin login and password, VOB, view root, build start,
		// status and job id.
		return new String[] {"CQTDB00000001", "프로그램작업서", "7.0.0", "CQTDB", phase, "builder", "bpass", "admin", "cqpass",
				"MainFrame", "M:\\bf_view", "240105-093000", "빌드시작", "BF0001"};
	}

	String[] query(String type, String[] fields, String where, String value) throws Exception {
		CQUtil cq = new CQUtil();
		cq.Connect("admin", "", "CQTDB", "7.0.0");
		List<String[]> rows = cq.GetResultSetList(type, fields, new String[] {where}, new String[] {value});
		// Every query here must match exactly one record.
		assertEquals(1, rows.size());
		return rows.get(0);
	}

	@Test
	void targetSetterWritesTheWorkOrderXmlAndItsJclsAndStartsTheWorkOrder() throws Exception {
		new TargetSetter(args("UT"));
		String xml = Files.readString(Path.of("CQTDB00000001.xml"));
		// The build password argument must not end up in the XML.
		assertTrue(xml.contains("<BUILD_PHASE>UT</BUILD_PHASE>") && xml.contains("<IS_REBUILD>FALSE</IS_REBUILD>") && !xml.contains("bpass"), xml);
		// SBFNMME's batch JCL name is "BatchNavite_" plus the member, its link JCL comes from the
		// Link record with LinkOrder as priority, and its PDS is UTSrcPDS from the Type record.
		assertTrue(xml.contains("<NAME FILE_EXT=\"PL1\">SBFNMME</NAME>") && xml.contains("<PATH>M:\\bf_view\\MainVob\\FO\\HKF2\\SORCB2RP</PATH>")
				&& xml.contains("<COMPILE_JCL>SBCSB2RP.JCL</COMPILE_JCL>") && xml.contains("<PDS>CC.UT.APPL2.SORCB2</PDS>")
				&& xml.contains("<BATCH_LINK_JCL_NATIVE>BatchNavite_SBFNMME.JCL</BATCH_LINK_JCL_NATIVE>")
				&& xml.contains("<LINK_JCLS PRIORITY=\"1\">LKBNATV.JCL</LINK_JCLS>") && xml.contains("<BIND_JCL>BindSBFNMME.JCL</BIND_JCL>"), xml);
		assertTrue(Files.readString(Path.of("BindSGGB013.JCL")).contains("BIND PACKAGE(KJCOLL) MEMBER(SGGB013)"));
		assertTrue(Files.readString(Path.of("BindSBFNMME.JCL")).contains("BIND PACKAGE(JBCOLL) MEMBER(SBFNMME)"));
		assertTrue(Files.readString(Path.of("BatchNavite_SBFNMME.JCL")).contains("INCLUDE APPLBB2(SBFNMME)"));
		// The job id is stored and the build start argument is stored rewritten into dashed date
		// and colon time form.
		assertArrayEquals(new String[] {"BF0001", "2024-01-05 09:30:00"},
				query("프로그램작업서", new String[] {"jobid", "빌드시작일"}, "id", "CQTDB00000001"));
	}

	@Test
	void targetSetterForSitCreatesTheUcmUtilityActivity() throws Exception {
		new TargetSetter(args("SIT"));
		String[] activity = query("UCMUtilityActivity", new String[] {"id", "Owner", "Description"}, "Headline", "CQTDB00000001");
		// The new activity takes the next dbid after lastdbid; its headline is the work-order id
		// and its description names the promotion.
		assertArrayEquals(new String[] {"CQTDB00000008", "brinonix", "cqId = CQTDB00000001, promotion = SIT"}, activity);
		String xml = Files.readString(Path.of("CQTDB00000001.xml"));
		// The SIT phase takes SITSrcPDS instead of UTSrcPDS and records the new activity in the
		// XML.
		assertTrue(xml.contains("<ACTIVITE_UAT>CQTDB00000008</ACTIVITE_UAT>") && xml.contains("<PDS>CC.SIT.APPL2.SORCB2</PDS>"), xml);
	}

	@Test
	void targetSetterFailsWhenTheWorkOrderIsMissingOrAJclFileCannotBeWritten() throws Exception {
		String[] unknown = args("UT");
		unknown[0] = "CQTDB00000099";
		// An unknown work-order id must fail, with no particular exception type asserted.
		assertThrows(Exception.class, () -> new TargetSetter(unknown));
		for (String jcl : new String[] {"BindSGGB013.JCL", "BatchNavite_SBFNMME.JCL"}) {
			Files.deleteIfExists(Path.of(jcl));
			// A directory where the JCL file should go makes writing it throw IOException; the
			// directory is removed again so the next case starts clean.
			Files.createDirectory(Path.of(jcl));
			assertThrows(IOException.class, () -> new TargetSetter(args("UT")), jcl);
			Files.delete(Path.of(jcl));
		}
	}

	@Test
	void bindInfoSplitsTheBindJclBetweenKjAndJbAndCompletesTheRequest() throws Exception {
		// Arguments in order: database set, user database, login, password, view root, state and
		// request id.
		new BindInfo(new String[] {"7.0.0", "CQTDB", "admin", "cqpass", "M:\\bf_view", "운영빌드성공됨", "CQTDB00000007"});
		String kj = Files.readString(Path.of("CQTDB00000007/Bind_KJ.JCL"));
		String jb = Files.readString(Path.of("CQTDB00000007/Bind_JB.JCL"));
		// Bind rows are split by their Target value: row 5 goes to the KJ file with DB2A, row 6 to
		// the JB file with DB2B.
		assertTrue(kj.contains("DSN SYSTEM(DB2A)") && kj.contains("MEMBER(SGGB013)") && !kj.contains("SBFNMME"), kj);
		assertTrue(jb.contains("DSN SYSTEM(DB2B)") && jb.contains("MEMBER(SBFNMME)") && !jb.contains("SGGB013"), jb);
		List<String> csv = Files.readAllLines(Path.of("CQTDB00000007/CQTDB00000007.csv"));
		assertEquals(List.of("\"SU\",\"FDS2\",\"SGGB013\"", "\"FO\",\"HKF2\",\"SBFNMME\""), csv.subList(1, 3));
		assertFalse(query("운영바인드JCL요청서", new String[] {"바인드JCL생성일"}, "id", "CQTDB00000007")[0].isEmpty());
		// Three files end up attached to the request record.
		assertEquals(3, new File(db + "/운영바인드JCL요청서/7.attachments/바인드JCL").list().length);
	}

	@Test
	void bindInfoFailsWhenAJclFileCannotBeWrittenOrAPathIsShortAndAttachesTheExceptionLog() throws Exception {
		// A fresh id per run keeps this request's output folder apart from the ones left in the
		// working directory by earlier runs.
		String id = "BR" + System.nanoTime();
		String[] args = {"7.0.0", "CQTDB", "admin", "cqpass", "M:\\bf_view", "운영빌드성공됨", id};
		record("운영바인드JCL요청서", 8, "id=" + id + "\n");
		// Bind_KJ.JCL made as a directory makes the write fail; the request's Log field then gets
		// the fixed exception text.
		Files.createDirectories(Path.of(id + "/Bind_KJ.JCL"));
		assertThrows(IOException.class, () -> new BindInfo(args));
		assertEquals("Exception이 발생했습니다.", query("운영바인드JCL요청서", new String[] {"Log"}, "id", id)[0]);

		args[6] = "BR" + System.nanoTime();
		record("운영바인드JCL요청서", 9, "id=" + args[6] + "\n");
		// A path with no system, subsystem and type folders makes the path parsing throw
		// ArrayIndexOutOfBoundsException; only the exception log is attached.
		write("cleartool/activities/CQTDB00000001", "M:\\bf_view\\SGGB013.PL1@@\\main\\1\n");
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new BindInfo(args));
		assertEquals(List.of(args[6] + ".log"), List.of(new File(db + "/운영바인드JCL요청서/9.attachments/바인드JCL").list()));
	}

	@Test
	void bindJclAndBatchJclMainsLogTheJclOfTheirFixedElements() throws Exception {
		// Each main builds JCL for fixed elements and logs it; the messages are joined so one
		// contains() covers them all.
		String bind = String.join("\n", logged(() -> BindJCL.main(new String[0])));
		assertTrue(bind.contains("BIND PACKAGE(KJCOLL) MEMBER(SGGB013)"), bind);
		String batch = String.join("\n", logged(() -> BatchJCL.main(new String[0])));
		assertTrue(batch.contains("//SBFNMME  EXEC #TTLINK") && batch.contains("//SBFNMME  EXEC #OALINK"), batch);
	}

	@Test
	void batchLinkIncludesDsneliOnlyForADb2Source() throws Exception {
		CQUtil cq = new CQUtil();
		cq.Connect("admin", "", "CQTDB", "7.0.0");
		// Element [1] of MakeBCL's result holds the link JCL; with Type SORCB2RP it includes
		// DSNELI.
		assertTrue(new BatchJCL(cq, "FO", "HKF2", "SBFNMME", 0).MakeBCL()[1].contains("INCLUDE SYSLIB(DSNELI)"));
		// Rewriting dbid 3 replaces the link row in place, changing only the Type to SORCB2CP,
		// after which DSNELI is left out.
		record("형상항목링크", 3, "종류=HOST\n시스템=FO\n서브시스템=HKF2\n형상항목=SBFNMME\nLink=Batch(Native)\nType=SORCB2CP\n배치링크타입=Native\n");
		String jcl = new BatchJCL(cq, "FO", "HKF2", "SBFNMME", 0).MakeBCL()[1];
		assertTrue(jcl.contains("INCLUDE APPLBB2(SBFNMME)") && !jcl.contains("DSNELI"), jcl);
	}
}
