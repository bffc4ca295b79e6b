/*
 * Tests the feedback steps that turn per-step build logs into pass/fail lists, result zips and
 * work-order updates. Before each test, stepLogs points the bflogs and cqstore system properties
 * at the temp folder. It then writes one log per step in the START/OUTPUT/END shape that step()
 * builds, a stored work-order record with id FB1, and that work order's XML. Each FeedBacker main
 * gets a fixed argument list whose trailing names pick the steps to read. assertListsAndZips then
 * checks the lists and zips left in the work folder.
 */
package com.telvonex.bf.host.step;

import static com.telvonex.bf.host.step.RccBuilderTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.melsavel.bf.comm.BuildResultMaker;
import com.melsavel.bf.comm.ResultSrc;
import com.melsavel.util.cq.CQUtil;

/**
 * The feedback steps on step logs (the build server client stand-in reads them from the folder
 * bflogs) and a database stand-in store made here.
 */
class FeedBackerTest {
	@TempDir
	Path root;
	String now;

	/**
	 * Each target is "NAME CODE" split on one space: "NOSUCH.JCL 00012-0" gives a START line, an
	 * OUTPUT line ending "return code 00012-0" and an END line, all naming NOSUCH.JCL. A target
	 * with no space throws at nameCode[1].
	 */
	static String step(String... targets) {
		StringBuilder log = new StringBuilder();
		for (String target : targets) {
			String[] nameCode = target.split(" ");
			log.append("START@@@@@@@@@@" + nameCode[0] + "\nOUTPUT>rccbuild: CPL " + nameCode[0] + " return code " + nameCode[1]
					+ "\nEND@@@@@@@@@@" + nameCode[0] + "\n");
		}
		return log.toString();
	}

	@BeforeEach
	void stepLogs() throws Exception {
		System.setProperty("bflogs", root.resolve("bflogs").toString());
		System.setProperty("cqstore", root.resolve("cqstore").toString());
		now = root.resolve("work").toString();
		// Only the failing compile has a log in the work folder, so it is the only log expected
		// inside COMPILE_RES.zip.
		write(now + "/COMPILE_NOSUCH.JCL_rccbuild.log", "return code 00012-0\n");
		write(root + "/bflogs/upload", step("SGGB013 00000-0"));
		write(root + "/bflogs/compile", step("SBCSB2RP.JCL 00000-0", "NOSUCH.JCL 00012-0"));
		write(root + "/bflogs/link", step("LKSB2RP.JCL 00000-0"));
		write(root + "/bflogs/bind", step("BindSGGB013.JCL 00012-0"));
		write(root + "/bflogs/merge", step("SGGB013 00000-0"));
		write(root + "/cqstore/7.0.0/CQTDB/UT작업서/1.properties", "id=FB1\n");
		// Written relative to the working directory, not the temp root, so this file outlives the
		// test.
		write("FB1.xml", workOrder("FB1"));
	}

	List<String> entries(String zip) throws Exception {
		List<String> names = new ArrayList<String>();
		try (ZipFile file = new ZipFile(zip)) {
			file.stream().forEach(e -> names.add(e.getName()));
		}
		return names;
	}

	void assertListsAndZips(String... phases) throws Exception {
		// The list keeps the order of the compile log, one line per target: 00000-0 gives the
		// first marker and 00012-0 the second.
		assertEquals(List.of("SBCSB2RP.JCL:성공", "NOSUCH.JCL:실패"), Files.readAllLines(Path.of(now + "\\COMPILE_SUC_FAIL_LIST.txt")));
		// Entry order matters here: the list is zipped first, then the failed target's log.
		assertEquals(List.of("COMPILE_SUC_FAIL_LIST.txt", "COMPILE_NOSUCH.JCL_rccbuild.log"), entries(now + "\\COMPILE_RES.zip"));
		for (String phase : phases) {
			assertTrue(Files.exists(Path.of(now + "\\" + phase + "_SUC_FAIL_LIST.txt")), phase);
			assertTrue(entries(now + "\\" + phase + "_RES.zip").contains(phase + "_SUC_FAIL_LIST.txt"), phase);
		}
	}

	@Test
	void feedBackerUTWritesListsAndZipsAndUpdatesTheWorkOrder() throws Exception {
		FeedBackerUT.main(new String[] {"FB1", "admin", "", "127.0.0.1", "3966", "bfuser", "bfpw", "job1", "240315_143025", "UT",
				"ok", "fail", now, "upload", "compile", "link", "bind"});
		// UT runs upload, compile, link and bind, so all four lists are made; bind's single target
		// fails because it logged 00012-0.
		assertListsAndZips("UPLOAD", "LINK", "BIND");
		assertEquals(List.of("BindSGGB013.JCL:실패"), Files.readAllLines(Path.of(now + "\\BIND_SUC_FAIL_LIST.txt")));

		CQUtil cq = new CQUtil();
		cq.Connect("admin", "", "CQTDB", "7.0.0");
		// Fields come back in the order asked for, from the one record whose id is FB1.
		String[] record = cq.GetResultSetList("UT작업서", new String[] {"빌드상태", "빌드성공소스코드", "빌드실패소스코드", "빌드로그"},
				new String[] {"id"}, new String[] {"FB1"}).get(0);
		// The asserted status is the success value although NOSUCH.JCL failed, so one failed
		// compile does not change the status here.
		assertEquals("빌드성공", record[0]);
		assertEquals("SBCSB2RP.JCL\n", record[1]);
		assertEquals("NOSUCH.JCL\n", record[2]);
		// The log joins one line per step, each a step label plus createLogMsg's count; compile
		// gives 2 targets, 1 passed, 1 failed.
		assertTrue(record[3].startsWith("-소스업로드:\t1건중 1건 성공    0건 실패\t\t") && record[3].contains("-컴파일:\t\t2건중 1건 성공    1건 실패"), record[3]);
		List<String> attached = new ArrayList<String>(List.of(root.resolve("cqstore/7.0.0/CQTDB/UT작업서/1.attachments/Log파일").toFile().list()));
		// File.list() has no fixed order, so the attachment names are sorted before comparing.
		Collections.sort(attached);
		assertEquals(List.of("BIND_RES.zip", "COMPILE_RES.zip", "LINK_RES.zip", "UPLOAD_RES.zip"), attached);
	}

	@Test
	void feedBackerSITWritesTheListsAndZipsOfItsSteps() throws Exception {
		// SIT takes merge as an extra step and a merge name as the last argument; merge is not
		// among the phases checked.
		FeedBackerSIT.main(new String[] {"FB1", "admin", "", "127.0.0.1", "3966", "bfuser", "bfpw", "job1", "240315_143025", "SIT",
				"ok", "fail", now, "upload", "compile", "link", "bind", "merge", "MERGE_FB1"});
		assertListsAndZips("UPLOAD", "LINK", "BIND");
	}

	@Test
	void feedBackerPRBWritesTheListsAndZipsOfItsSteps() throws Exception {
		FeedBackerPRB.main(new String[] {"FB1", "admin", "", "127.0.0.1", "3966", "bfuser", "bfpw", "job1", "240315_143025", "PR_B",
				"ok", "fail", now, "upload", "compile", "link", "merge", "MERGE_FB1"});
		assertListsAndZips("UPLOAD", "LINK");
		// PR_B has no bind step in its arguments, so no bind zip may appear.
		assertFalse(Files.exists(Path.of(now + "\\BIND_RES.zip")));
	}

	@Test
	void buildResultMakerCountsTheCompilesOfAStepAndZipsTheFailedOnes() throws Exception {
		// The failed source is written in the working directory so BuildResultMaker can find it
		// and zip it; the passed one is left out of COMPILE_LOG.zip.
		write("NOSUCH.JCL", "//NOSUCH JOB\n");
		String printed = stdout(() -> BuildResultMaker.main(new String[] {"compile"}));
		assertTrue(printed.contains("SBCSB2RP.JCL___true\nNOSUCH.JCL___false\n2의 파일이 컴파일 되었습니다.\n1 성공.\n1 실패\n"), printed);
		assertEquals(List.of("NOSUCH.JCL"), entries("COMPILE_LOG.zip"));
	}

	@Test
	void aTargetPassesOnlyWithTheSuccessCodeBetweenItsStartAndEndLines() throws Exception {
		// SILENT.JCL prints its success line only after its END line, so it fails: only a code
		// between a target's START and END counts.
		write(root + "/bflogs/mixed", step("PASS.JCL 00000-0", "FAIL.JCL 00012-0") + "START@@@@@@@@@@SILENT.JCL\nEND@@@@@@@@@@SILENT.JCL\nreturn code 00000-0\n");
		FeedBackerCom feedBackerCom = new FeedBackerCom();
		ArrayList results = feedBackerCom.parseBuildEXECLog(feedBackerCom.getProvider("127.0.0.1", 3966, "bfuser", "bfpw"), "mixed");
		List<String> passed = new ArrayList<String>();
		for (Object result : results) {
			passed.add(((ResultSrc) result).getCmdFileName() + " " + ((ResultSrc) result).isSuc());
		}
		assertEquals(List.of("PASS.JCL true", "FAIL.JCL false", "SILENT.JCL false"), passed);
		assertEquals("3건중 1건 성공    2건 실패", feedBackerCom.createLogMsg(results));
		// An empty result list gives three zero counts rather than an error.
		assertEquals("0건중 0건 성공    0건 실패", feedBackerCom.createLogMsg(new ArrayList()));
	}
}
