/*
 * Checks the tag table and the code generators against the id map property files in the folder
 * named by gen.template.dir. numbered() collects a class's static fields of its own type, ordered
 * by their number in a map, and decl() renders the declaration lines a generator should print for
 * them. generated() checks and strips the three-line banner. Each test then compares generator
 * output line by line with lists built that way, so a new field needs a map entry and must appear
 * in the expected order.
 */
package com.ibm.rational.stp.cs.internal.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.rational.stp.cs.internal.util.VersionInfo;
import com.ibm.rational.stp.cs.internal.util.XmlNs;
import com.ibm.rational.stp.cs.internal.util.XmlTag;
import com.ibm.rational.wvcm.stp.StpException;
import com.ibm.rational.wvcm.stp.StpLocation;
import com.ibm.rational.wvcm.stp.StpProvider;

/** The tag table and the generators, on the id maps that ship in gen_template (gen.template.dir, set by the build). */
class GeneratorsTest {
	/**
	 * File names are appended directly, so the property must end with a separator.
	 */
	static final String MAPS = System.getProperty("gen.template.dir");

	interface Main {
		void run() throws Exception;
	}

	static List<String> lines(Main main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		// \R splits on any line break; split drops trailing empty lines.
		return Arrays.asList(out.toString("UTF-8").split("\\R"));
	}

	/** The generated lines after the banner. */
	static List<String> generated(Main main) throws Exception {
		List<String> lines = lines(main);
		// Any banner other than these exact three lines fails the test.
		assertEquals(List.of("/*", " * This is a generated file. Do NOT add to source control.", " */"), lines.subList(0, 3));
		return lines.subList(3, lines.size());
	}

	static Properties map(String file) throws Exception {
		Properties map = new Properties();
		try (FileInputStream in = new FileInputStream(MAPS + file)) {
			map.load(in);
		}
		return map;
	}

	/** The static fields of the class's own type, in the order of their numbers in the map, skipping names that start with _. */
	static List<String> numbered(Class<?> type, Properties map) {
		List<String> names = new ArrayList<String>();
		for (Field field : type.getDeclaredFields()) {
			// Non-static fields, fields of another type and names starting with _ are left out.
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == type && !field.getName().startsWith("_")) {
				names.add(field.getName());
			}
		}
		// A name missing from the map makes parseInt fail; for A=2, B=1 the order is [B, A].
		names.sort(Comparator.comparingInt(name -> Integer.parseInt(map.getProperty(name))));
		return names;
	}

	static List<String> decl(String prefix, List<String> names, Properties map) {
		List<String> lines = new ArrayList<String>();
		for (String name : names) {
			// A name N with map number n and prefix "NS_" gives "    NS_N = n,", four spaces of
			// indent and a trailing comma.
			lines.add("    " + prefix + name + " = " + map.getProperty(name) + ",");
		}
		return lines;
	}

	@Test
	void xmlTagMainSetsUpTheWholeTagTable() throws Exception {
		// XmlTag.main prints exactly these two lines and nothing else.
		assertEquals(List.of("Validating", "Done validating"), lines(() -> XmlTag.main(new String[0])));
		int tags = 0;
		for (Field field : XmlTag.class.getDeclaredFields()) {
			// Unlike numbered(), this count includes names starting with _, hence 225 here against
			// 197 numbered below.
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == XmlTag.class) {
				XmlTag tag = (XmlTag) field.get(null);
				// Each tag is found again by namespace and simple name as the same instance.
				assertSame(tag, XmlTag.lookup(tag.getNamespaceId(), tag.getSimpleName()), field.getName());
				tags++;
			}
		}
		assertEquals(225, tags);
		// A merge type read from the other side finds its predefined tag.
		assertSame(XmlTag.CC_MERGE_TYPE_NEVER, XmlTag.lookup(XmlNs.CC_NS, "merge-type-never"));
	}

	@Test
	void versionInfoMainPrintsTheBaseAndCurrentVersions() throws Exception {
		assertEquals(List.of("BASE_VERSION = 7.1.0.0", "CURRENT_VERSION = 7.1.2.0"), lines(() -> VersionInfo.main(new String[0])));
	}

	@Test
	void genXmlTagDefsNumbersTheNamespacesAndTagsFromTheirMaps() throws Exception {
		Properties nsMap = map("xmltag_ns_nums.txt");
		List<String> namespaces = numbered(XmlNs.class, nsMap);
		List<String> nsDecl = decl("", namespaces, nsMap);
		// Only the leading lines are compared; the output may go on after the namespace
		// declarations.
		assertEquals(nsDecl, generated(() -> GenXmlTagDefs.main(new String[] {"-nsdecl"})).subList(0, namespaces.size()));
		List<String> nsImpl = generated(() -> GenXmlTagDefs.main(new String[] {"-nsimpl"}));
		for (int i = 0; i < namespaces.size(); i++) {
			XmlNs ns = (XmlNs) XmlNs.class.getField(namespaces.get(i)).get(null);
			// Line i of the -nsimpl output must be namespace i in map order, with its URI and
			// abbreviation.
			assertEquals("NS_DEFN(" + namespaces.get(i) + ", L\"" + ns.getURI() + "\", L\"" + ns.getAbbreviation() + "\"),", nsImpl.get(i));
		}

		Properties tagMap = map("xmltag_tag_nums.txt");
		List<String> tags = numbered(XmlTag.class, tagMap);
		assertEquals(197, tags.size());
		List<String> tagDecl = generated(() -> GenXmlTagDefs.main(new String[] {"-tagdecl"}));
		// Tag declarations start on the line after "enum Id {" and are followed directly by
		// NUM_PREDEFINED_TAGS.
		int id = tagDecl.indexOf("enum Id {") + 1;
		assertEquals(decl("", tags, tagMap), tagDecl.subList(id, id + tags.size()));
		assertEquals("    NUM_PREDEFINED_TAGS", tagDecl.get(id + tags.size()));
		List<String> tagImpl = generated(() -> GenXmlTagDefs.main(new String[] {"-tagimpl"}));
		Pattern defn = Pattern.compile("TAG_DEFN\\(L\"(.*)\", L\"(.*)\", (\\w+)\\);");
		for (int i = 0; i < tags.size(); i++) {
			Matcher m = defn.matcher(tagImpl.get(i));
			assertTrue(m.matches(), tagImpl.get(i));
			XmlTag tag = (XmlTag) XmlTag.class.getField(tags.get(i)).get(null);
			// Each TAG_DEFN line carries the namespace abbreviation, the simple name and the field
			// name, in that order.
			assertEquals(List.of(tag.getNamespaceId().getAbbreviation(), tag.getSimpleName(), tags.get(i)), List.of(m.group(1), m.group(2), m.group(3)));
		}
	}

	@Test
	void genSTPReasonCodeEnumNumbersEveryReasonCode() throws Exception {
		Properties map = map("stp_reason_code_nums.txt");
		List<String> codes = numbered(StpException.StpReasonCode.class, map);
		List<String> expected = decl("", codes, map);
		String last = expected.get(expected.size() - 1);
		// The last reason code line has no trailing comma, so it is removed from the expected
		// line.
		expected.set(expected.size() - 1, last.substring(0, last.length() - 1));
		assertEquals(expected, generated(() -> GenSTPReasonCodeEnum.main(new String[0])));
	}

	@Test
	void genSelectorDefsNumbersTheNamespacesAndDomains() throws Exception {
		Properties nsMap = map("selector_ns_nums.txt");
		List<String> namespaces = numbered(StpLocation.Namespace.class, nsMap);
		assertEquals(decl("NS_", namespaces, nsMap), generated(() -> GenSelectorDefs.main(new String[] {"-nsdecl"})).subList(0, namespaces.size()));
		// Only the first -nsimpl line is checked.
		assertEquals("NS_DEFN(NS_ACTIVITY, L\"activity\");", generated(() -> GenSelectorDefs.main(new String[] {"-nsimpl"})).get(0));
		Properties domainMap = map("selector_domain_nums.txt");
		List<String> domains = numbered(StpProvider.Domain.class, domainMap);
		assertEquals(decl("DOMAIN_", domains, domainMap), generated(() -> GenSelectorDefs.main(new String[] {"-domaindecl"})).subList(0, domains.size()));
		assertEquals(List.of("RT_DEFN(DOMAIN_CLEAR_CASE, L\"cc\");", "RT_DEFN(DOMAIN_CLEAR_QUEST, L\"cq\");"),
				generated(() -> GenSelectorDefs.main(new String[] {"-domainimpl"})).subList(0, 2));
	}

	@Test
	void idAssignerRefusesABadMap(@TempDir Path dir) throws Exception {
		// IdAssigner resolves its file name under MAPS, so the temp files are reached by a path
		// relative to that folder.
		String relative = Path.of(MAPS).toAbsolutePath().relativize(dir.toAbsolutePath()) + "/";
		Files.writeString(dir.resolve("dup.txt"), "A=1\nB=1\n");
		Files.writeString(dir.resolve("underscore.txt"), "_A=1\n");
		Files.writeString(dir.resolve("good.txt"), "A=1\n");
		// The two duplicate names may be reported in either order, hence [AB] in both places.
		assertTrue(assertThrows(IllegalStateException.class, () -> new IdAssigner("Tag", relative + "dup.txt")).getMessage().matches("(?s).*Duplicate value: [AB], [AB].*"));
		assertTrue(assertThrows(IllegalStateException.class, () -> new IdAssigner("Tag", relative + "underscore.txt")).getMessage().contains("Enum names can not begin with '_' : _A"));
		IdAssigner good = new IdAssigner("Tag", relative + "good.txt");
		assertEquals(1, good.getAssignedNumber("A"));
		// A name absent from a valid map fails on lookup, not when the map is loaded.
		assertTrue(assertThrows(IllegalStateException.class, () -> good.getAssignedNumber("B")).getMessage().startsWith("Error: Tag \"B\" has no mapping file entry"));
	}
}
