/*
 * Drives RccBuilder.main for the COMPILE, UPLOAD, LINK and BIND commands on work-order XML written
 * by workOrder(), and reads back what it prints and the per-target logs. ELEMENT is a format
 * string with four slots: member name, compile JCL, extra link XML and bind JCL. build() captures
 * standard output and targets() reduces it to "NAME CODE" pairs. Each test can therefore assert
 * which targets ran, in what order and with what return code. The static helpers are imported by
 * the other test classes of this package.
 */
package com.telvonex.bf.host.step;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.melsavel.bf.comm.XMLParseMgr;
import com.melsavel.rccbuild.LinkBuilder;
import com.melsavel.util.MelsavelLogger;

/**
 * The remote build steps through RccBuilder.main on a work-order XML, a view and cleartool data
 * (CLEARTOOL_HOME, set by the build) made here; rccbuild.exe and cleartool are the stand-ins.
 */
class RccBuilderTest {
	/**
	 * The third slot is pasted raw between PDS and the copy tags, so it can carry any number of
	 * LINK_JCLS and batch link tags; empty strings leave no link tags and an empty BIND_JCL.
	 */
	static final String ELEMENT = "<CCELEMENT><VERSION_FLAG>UPDATE</VERSION_FLAG><NAME FILE_EXT=\"PL1\">%s</NAME>"
			+ "<SYSTEM>SU</SYSTEM><SUB_SYSTEM>FDS2</SUB_SYSTEM><TYPE>SORCB2RP</TYPE><PATH>M:\\bf_view\\MainVob\\SU\\FDS2\\SORCB2RP</PATH>"
			+ "<IDENTIFIER>\\main\\3</IDENTIFIER><COMPILE_JCL>%s</COMPILE_JCL><PDS>CC.UT.APPL2.SORCB2</PDS>%s"
			+ "<COPY_JCL_KJS/><COPY_JCL_JBS/><COPY_JCL_HIS/><BIND_JCL>%s</BIND_JCL></CCELEMENT>";

	/**
	 * Elements are joined with no separator; the header fixes the record type, database set, user
	 * database and the UT phase for every work order.
	 */
	static String workOrder(String cqId, String... elements) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CCCHANGESET><WORK_ORDER_INFO><CQ_ID>" + cqId + "</CQ_ID>"
				+ "<RECORD_TYPE>UT작업서</RECORD_TYPE><DBSETS>7.0.0</DBSETS><USER_DB>CQTDB</USER_DB><BUILD_PHASE>UT</BUILD_PHASE>"
				+ "<BUILD_ACCOUNT>TSOUSR1</BUILD_ACCOUNT><BUILD_PASSWD>secret</BUILD_PASSWD><BUILD_DATE>240315_143025</BUILD_DATE>"
				+ "<IS_REBUILD>FALSE</IS_REBUILD></WORK_ORDER_INFO>" + String.join("", elements) + "</CCCHANGESET>";
	}

	static void write(String path, String text) throws Exception {
		Path file = Path.of(path);
		// A bare name such as "RB1.xml" has no parent, hence the null check before creating
		// folders.
		if (file.getParent() != null) {
			Files.createDirectories(file.getParent());
		}
		Files.writeString(file, text);
	}

	interface Main {
		void run() throws Exception;
	}

	/**
	 * System.out is put back in the finally block even when main throws; the capture stream
	 * flushes on each line and uses UTF-8 so Korean text decodes intact.
	 */
	static String stdout(Main main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	static String build(String cqId, String command) throws Exception {
		// Arguments in order: work-order id, command, host, port, build account, its password and
		// the folder the JCLs are copied to.
		return stdout(() -> RccBuilder.main(new String[] {cqId, command, "127.0.0.1", "5000", "TSOUSR1", "secret", "jcl"}));
	}

	/** The target names between START and END lines, each with the result line rccbuild printed. */
	static List<String> targets(String output) {
		List<String> targets = new ArrayList<String>();
		// The three lines must follow one another, with a single OUTPUT line between START and
		// END. \R accepts either line break, and group 2 is the first non-blank token after
		// "return code". For "START@@@@@@@@@@A", "OUTPUT>rccbuild: CPL A return code 00000-0",
		// "END@@@@@@@@@@A" the result is "A 00000-0".
		Matcher start = Pattern.compile("START@{10}(.*)\\ROUTPUT>.*return code (\\S+)\\REND@{10}(.*)").matcher(output);
		while (start.find()) {
			// A START whose END names another target fails here, so interleaved runs are caught.
			assertEquals(start.group(1), start.group(3));
			targets.add(start.group(1) + " " + start.group(2));
		}
		return targets;
	}

	@BeforeEach
	void cleartoolData() throws Exception {
		// JCLs sit in the view data, and a run copies each one it uses into the jcl folder, as the
		// next test checks.
		write("cleartool/vob/jcl/SBCSB2RP.JCL", "//SBCSB2RP JOB\n");
		write("cleartool/vob/jcl/LKSB2RP.JCL", "//LKSB2RP JOB\n");
		write("cleartool/vob/jcl/LKONLINE.JCL", "//LKONLINE JOB\n");
	}

	@Test
	void compileRunsOneCommandATargetAndGoesOnPastAMissingJcl() throws Exception {
		write("RB1.xml", workOrder("RB1", String.format(ELEMENT, "SGGB013", "SBCSB2RP.JCL", "", ""),
				String.format(ELEMENT, "SGGB014", "NOSUCH.JCL", "", "")));
		String output = build("RB1", "COMPILE");
		// NOSUCH.JCL exists nowhere yet still gets a run, a code of 00012-0 and a log, so one
		// missing JCL does not stop the loop.
		assertEquals(List.of("SBCSB2RP.JCL 00000-0", "NOSUCH.JCL 00012-0"), targets(output));
		assertTrue(Files.readString(Path.of("jcl/SBCSB2RP.JCL")).startsWith("//SBCSB2RP JOB"));
		String log = Files.readString(Path.of("COMPILE_SBCSB2RP.JCL_rccbuild.log"));
		// The log names the input with a backslash under the jcl folder given as the last
		// argument, and lists the variables passed for this member.
		assertTrue(log.contains("input: jcl\\SBCSB2RP.JCL") && log.contains("variables: PDS=CC.UT M=SGGB013 IN=CC.UT.APPL2.SORCB2"), log);
		assertTrue(Files.exists(Path.of("COMPILE_NOSUCH.JCL_rccbuild.log")));
	}

	@Test
	void uploadBringsEachMemberUpToDateInTheViewAndSendsIt() throws Exception {
		write("M:/bf_view/MainVob/SU/FDS2/SORCB2RP/SGGB013.PL1", "SGGB013: PROC;\n");
		// SGGB014 exists only in the view data and is deleted from the view, so upload has to
		// bring it up to date before sending it; both members still pass.
		write("cleartool/vob/M:/bf_view/MainVob/SU/FDS2/SORCB2RP/SGGB014.PL1", "SGGB014: PROC;\n");
		Files.deleteIfExists(Path.of("M:/bf_view/MainVob/SU/FDS2/SORCB2RP/SGGB014.PL1"));
		write("RB2.xml", workOrder("RB2", String.format(ELEMENT, "SGGB013", "SBCSB2RP.JCL", "", ""),
				String.format(ELEMENT, "SGGB014", "SBCSB2RP.JCL", "", "")));
		assertEquals(List.of("SGGB013 00000-0", "SGGB014 00000-0"), targets(build("RB2", "UPLOAD")));
		assertTrue(Files.readString(Path.of("PDS_UPLOAD.JCL")).startsWith("//UPLOAD EXEC PGM=IEFBR14"));
		assertTrue(Files.readString(Path.of("UPLOAD_SGGB013_rccbuild.log")).contains("variables: PDS=CC.UT.APPL2.SORCB2 EXT=PL1"));
	}

	@Test
	void linkRunsEachLinkJclOnceInPriorityOrder() throws Exception {
		write("RB3.xml", workOrder("RB3",
				String.format(ELEMENT, "SGGB013", "SBCSB2RP.JCL", "<LINK_JCLS PRIORITY=\"20\">LKSB2RP.JCL</LINK_JCLS><BATCH_LINK_JCL_CAB>BatchCap_SGGB013.JCL</BATCH_LINK_JCL_CAB><BATCH_LINK_JCL_NATIVE></BATCH_LINK_JCL_NATIVE>", ""),
				String.format(ELEMENT, "SGGB014", "SBCSB2RP.JCL", "<LINK_JCLS PRIORITY=\"20\">LKSB2RP.JCL</LINK_JCLS><LINK_JCLS PRIORITY=\"10\">LKONLINE.JCL</LINK_JCLS>", "")));
		write("BatchCap_SGGB013.JCL", "//BATCH JOB\n");
		// LKONLINE.JCL (priority 10) runs before LKSB2RP.JCL (priority 20). LKSB2RP.JCL is listed
		// by both elements but runs once, and the batch JCL comes last. The empty native tag adds
		// no run.
		assertEquals(List.of("LKONLINE.JCL 00000-0", "LKSB2RP.JCL 00000-0", "BatchCap_SGGB013.JCL 00000-0"), targets(build("RB3", "LINK")));
		assertTrue(Files.readString(Path.of("LINK_LKSB2RP.JCL_rccbuild.log")).contains("input: jcl\\LKSB2RP.JCL"));
		// The batch link JCL is used from the working directory, not the jcl folder.
		assertTrue(Files.readString(Path.of("LINK_BatchCap_SGGB013.JCL_rccbuild.log")).contains("input: BatchCap_SGGB013.JCL\n"));
	}

	@Test
	void bindLogsUnderTheBindPrefix() throws Exception {
		write("BindSGGB015.JCL", "//BIND JOB\n");
		write("RB4.xml", workOrder("RB4", String.format(ELEMENT, "SGGB015", "SBC015.JCL", "", "BindSGGB015.JCL")));
		assertEquals(List.of("BindSGGB015.JCL 00000-0"), targets(build("RB4", "BIND")));
		assertTrue(Files.exists(Path.of("BIND_BindSGGB015.JCL_rccbuild.log")));
		// BIND runs only bind JCLs, so the compile JCL of the same element leaves no log.
		assertFalse(Files.exists(Path.of("COMPILE_SBC015.JCL_rccbuild.log")));
	}

	static List<String> logged(Main main) throws Exception {
		List<String> logged = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				// Only the message text is kept, not level or parameters.
				logged.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		MelsavelLogger.getLogger().addHandler(handler);
		try {
			main.run();
		} finally {
			// The handler is removed in finally so handlers do not pile up on the shared logger
			// across tests.
			MelsavelLogger.getLogger().removeHandler(handler);
		}
		return logged;
	}

	@Test
	void xmlParseMgrLogsTheWorkOrderAndEachTarget() throws Exception {
		write("UT00000033.xml", workOrder("UT00000033", String.format(ELEMENT, "SGGB013", "SBCSB2RP.JCL", "<LINK_JCLS PRIORITY=\"10\">LKSB2RP.JCL</LINK_JCLS>", "BindSGGB013.JCL")));
		List<String> logged = logged(() -> XMLParseMgr.main(new String[0]));
		// Exactly two messages: one for the work-order header and one for its single element.
		assertEquals(2, logged.size());
		assertTrue(logged.get(0).contains("cqId:UT00000033\nrecordType:UT작업서\n"), logged.get(0));
		assertTrue(logged.get(1).contains("name:SGGB013\nfileExt:PL1\npath:M:\\bf_view\\MainVob\\SU\\FDS2\\SORCB2RP\n"), logged.get(1));
		// A batch link tag absent from the XML is logged as null, and each link JCL is logged with
		// its priority.
		assertTrue(logged.get(1).contains("batchLinkJclCap:null\n") && logged.get(1).contains("linkJcls:LKSB2RP.JCL priority:10\n"), logged.get(1));
	}

	@Test
	void linkBuilderMainComparesJclsByName() throws Exception {
		// Only the first printed line is checked.
		assertEquals("false", stdout(() -> LinkBuilder.main(new String[0])).split("\\R")[0]);
	}

	@Test
	void srcMergerMainLogsItsArguments() throws Exception {
		// SrcMerger.main logs a single message built from its three arguments.
		assertEquals(List.of("SrcMerger:cqId_UT00000033_pVobNameMainFrame_ccSrcViewPathview_"),
				logged(() -> SrcMerger.main(new String[] {"UT00000033", "MainFrame", "view"})));
	}
}
