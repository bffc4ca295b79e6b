/*
 * Tests the shared helpers Common, DateTime and RegExSample, mostly by capturing what their main
 * methods print. stdout and exitStatus are public and static so the CQ, SQL and sample tests reuse
 * them. stdout swaps System.out for a UTF-8 buffer around one call. exitStatus runs a main class
 * in a child JVM that gets this JVM's class path, native library path and cqstore property.
 */
package com.melsavel.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import sample.RegExSample;

public class UtilTest {

	/**
	 * A body that may throw, so a lambda that calls a static main with checked exceptions can be
	 * passed to stdout.
	 */
	public interface Main {
		void run() throws Exception;
	}

	/** What the code prints on System.out. */
	public static String stdout(Main main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on and UTF-8 is used both to encode here and to decode at the return, so
		// Hangul output comes back unchanged.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			main.run();
		} finally {
			// System.out is restored in finally, so a run that throws does not leave later tests
			// printing into this buffer.
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	/** The exit status of a main class run in a JVM of its own, with the tests' class path, native library and store. */
	public static int exitStatus(String mainClass, String... args) throws Exception {
		// The child uses the java binary of this JVM's own home. cqstore is passed on explicitly
		// because the tests set it as a system property, which a new JVM would not otherwise see.
		List<String> command = new ArrayList<String>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dcqstore=" + System.getProperty("cqstore"), "-Djava.library.path=" + System.getProperty("java.library.path"),
				"-cp", System.getProperty("java.class.path"), mainClass));
		command.addAll(List.of(args));
		// Output and errors are merged and discarded, so a full pipe cannot block the child;
		// waitFor returns its exit status.
		return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
	}

	@Test
	void regExSampleFindsTheDashRun() throws Exception {
		assertEquals("true", stdout(() -> RegExSample.main(new String[0])).trim());
	}

	@Test
	void commonMainPrintsTheLastPathSegment() throws Exception {
		assertEquals("12", stdout(() -> Common.main(new String[0])).trim());
	}

	@Test
	void dateTimeMainPrintsMinutesWhereTheMonthStands() throws Exception {
		String[] lines = stdout(() -> DateTime.main(new String[0])).split("\\R");
		assertEquals(2, lines.length);
		// Group 1 is the month field and group 3 the minutes; the first line must show the two
		// equal.
		Matcher m = Pattern.compile("\\d{4}-(\\d{2})-\\d{2} (오전|오후) \\d{2}:(\\d{2}):\\d{2}").matcher(lines[0]);
		assertTrue(m.matches(), lines[0]);
		assertEquals(m.group(3), m.group(1));
		assertTrue(lines[1].matches("\\d{4}-\\d{2}-\\d{2} (오전|오후) \\d{2}:\\d{2}:\\d{2}"), lines[1]);
	}

	@Test
	void getStringCutsAtTheFirstDelimiterForwardAndAfterTheLastBackward() {
		// Forward keeps what comes before the first delimiter and backward keeps what follows the
		// last one, so the same path gives "M:" forward and "3" backward.
		assertEquals("M:", Common.getString("M:\\vob\\SU\\file.PL1@@\\main\\3", "\\", true));
		assertEquals("3", Common.getString("M:\\vob\\SU\\file.PL1@@\\main\\3", "\\", false));
		assertEquals("M:\\vob\\SU\\file.PL1", Common.getString("M:\\vob\\SU\\file.PL1@@\\main\\3", "@@", true));
		assertEquals("SGGB013.JCL", Common.getString("START@@@@@@@@@@SGGB013.JCL", "START@@@@@@@@@@", false));
		// With no delimiter in the text, both directions return the text whole.
		assertEquals("no delimiter", Common.getString("no delimiter", "@@", true));
		assertEquals("no delimiter", Common.getString("no delimiter", "@@", false));
	}

	@Test
	void stringHelpersTakeNullCutTooLongTextAndKeepHangul() {
		assertEquals("-", Common.selectFormat(null));
		assertEquals("-", DateTime.changeDateFormatB(null));
		assertEquals("abc", Common.fillSpace("abcdef", 3));
		// The cut is measured in bytes of the default charset. It must come to exactly 5 bytes and
		// hold no U+FFFD, which a split multibyte character would decode to.
		String cut = Common.fillRSpace("가나다", 5);
		assertFalse(cut.contains("\uFFFD"), cut);
		assertEquals(5, cut.getBytes().length);
		// CR LF becomes " <br> " and a trailing lone CR is dropped; between Hangul syllables a
		// lone CR vanishes without a tag.
		assertEquals("a <br> b", Common.ReplaceString("a\r\nb\r"));
		assertEquals("갍갊", Common.ReplaceString("갍\r갊"));
	}

	@Test
	void isAnyMatchStrFindsThePatternAnywhere() {
		assertTrue(Common.isAnyMatchStr("M:\\view\\SU\\FDS2\\SORCB2RP\\SGGB013.PL1", "SORC"));
		assertTrue(Common.isAnyMatchStr("END@@@@@@@@@@SBCSB2RP", "END@@@@@@@@@@*"));
		// The pattern is searched anywhere in the text like a regular expression, so ^ ties PL1 to
		// the start and the match fails.
		assertFalse(Common.isAnyMatchStr("SGGB013.PL1", "^PL1"));
	}

	@Test
	void getFormatStringFormatsNowInKorean() {
		// Each result must equal SimpleDateFormat's for the same pattern. a alone gives a Korean
		// morning or afternoon marker, and EEE gives the Korean day name.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), DateTime.getFormatString("yyyyMMdd"));
		assertTrue(DateTime.getFormatString("a").matches("오전|오후"));
		assertEquals(new SimpleDateFormat("EEE", Locale.KOREA).format(new Date()), DateTime.getFormatString("EEE"));
	}
}
