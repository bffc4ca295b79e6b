package sample;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.melsavel.util.UtilTest;

/** The CM API samples on the CM API stand-in, with a view folder and a database store made here. */
class SamplesTest {
	@TempDir
	Path dir;

	@BeforeEach
	void store() throws Exception {
		Path db = Files.createDirectories(dir.resolve("cqstore/7.0.0/CQTDB"));
		Files.createDirectories(dir.resolve("cqstore/7.1.1.0/SCFB"));
		Files.createDirectories(db.resolve("Defect"));
		Files.createDirectories(db.resolve("Project"));
		Files.writeString(db.resolve("Defect/1.properties"), "id=CQTDB00000001\nHeadline=Team\n");
		Files.writeString(db.resolve("Defect/2.properties"), "id=CQTDB00000002\nHeadline=Login fails\nOwner=kim\n");
		System.setProperty("cqstore", dir.resolve("cqstore").toString());
		System.setProperty("cm.login", "admin");
	}

	String example(Path file) throws Exception {
		// The arguments are the server URL, login, password and the file to add.
		return UtilTest.stdout(() -> S_Example.main(new String[] {"http://localhost:9080/TeamWeb/services/Team", "admin", "secret", file.toString()}));
	}

	@Test
	void exampleLogsInAndAddsTheFileToVersionControlByCheckingItsFolderOutAndIn() throws Exception {
		Path src = Files.createDirectories(dir.resolve("view/src"));
		// The folder src starts checked in at /main/3, so a checkout and checkin bring it to
		// /main/4.
		Files.writeString(dir.resolve("view/.ccversions"), "src\t/main/3\t2026-12-01T00:00:00Z\n");
		Path file = Files.writeString(src.resolve("a.txt"), "hello\n");
		String printed = example(file);
		String login = "##### Logging in to CM Server: http://localhost:9080/TeamWeb/services/Team\n##### Login:    admin\n";
		// The login banner must appear exactly once.
		assertTrue(printed.contains(login) && printed.indexOf(login) == printed.lastIndexOf(login), printed);
		assertTrue(printed.contains("##### File is version controlled: true\n##### File is checked out: false\n##### File's checked in version: /main/0\n"), printed);
		assertTrue(printed.endsWith("##### Done\n"), printed);
		List<String> folder = Files.readAllLines(dir.resolve("view/.ccversions"));
		assertEquals(3, folder.size());
		// Folder lines are appended rather than replaced: the original line, then a CHECKEDOUT
		// line, then /main/4.
		assertTrue(folder.get(1).startsWith("src\tCHECKEDOUT\t") && folder.get(2).startsWith("src\t/main/4\t"), folder.toString());
		// The added file starts at /main/0 in its own folder's .ccversions.
		assertTrue(Files.readString(src.resolve(".ccversions")).startsWith("a.txt\t/main/0\t"));
	}

	@Test
	void exampleRefusesAFileAlreadyUnderVersionControlAndAFolderThatIsNot() throws Exception {
		Path src = Files.createDirectories(dir.resolve("view/src"));
		Files.writeString(dir.resolve("view/.ccversions"), "src\t/main/0\t2026-12-01T00:00:00Z\n");
		Files.writeString(src.resolve(".ccversions"), "a.txt\t/main/0\t2026-12-01T00:00:00Z\n");
		Path file = Files.writeString(src.resolve("a.txt"), "hello\n");
		// a.txt already has a version line in its folder, so the sample stops with an
		// AssertionError.
		assertThrows(AssertionError.class, () -> example(file));
		Path loose = Files.writeString(Files.createDirectories(dir.resolve("loose")).resolve("b.txt"), "hello\n");
		// loose lies outside view and its folder has no version line, so the sample refuses this
		// file too.
		assertThrows(AssertionError.class, () -> example(loose));
		// Neither refusal wrote a line: the view's file still has one line, and no .ccversions
		// appeared in loose.
		assertEquals(1, Files.readAllLines(dir.resolve("view/.ccversions")).size());
		assertFalse(Files.exists(dir.resolve("loose/.ccversions")));
	}

	@Test
	void cmcqMgrPrintsEachDatabaseOfEachDbSet() throws Exception {
		// The sample runs in its own JVM with its settings passed as -D properties; its output is
		// read as UTF-8, and exit status 0 is required.
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dcqstore=" + dir.resolve("cqstore"), "-Dcm.server.url=http://localhost:9080/TeamWeb/services/Team", "-Dcm.login=admin", "-cp", System.getProperty("java.class.path"),
				"sample.S_CMCQMgr").start();
		String printed = new String(process.getInputStream().readAllBytes(), "UTF-8");
		assertEquals(0, process.waitFor());
		assertEquals("CM API Library...\nCM API stand-in (stand-in)\nClearQuest Adaptor...\nCM API stand-in for CLEAR_QUEST (stand-in)\n"
				+ "##### Logging in to CM Server: http://localhost:9080/TeamWeb/services/Team\n##### Login:    admin\n##### Password: ********\n"
				+ "CQTDB: 7.0.0 (stand-in, OMREV 100)\nSCFB: 7.1.1.0 (stand-in, OMREV 100)\n", printed);
	}

	static <T> T waitFor(Callable<T> found) throws Exception {
		// Polls up to 200 times, 50 ms apart, which comes to about 10 seconds before giving up.
		for (int i = 0; i < 200; i++) {
			T[] result = (T[]) new Object[1];
			// The check runs on the event thread so Swing components are read there. A checked
			// exception is wrapped, because the Runnable cannot throw it.
			SwingUtilities.invokeAndWait(() -> {
				try {
					result[0] = found.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			if (result[0] != null) {
				return result[0];
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** Answers the input dialog that is showing with the choice whose text is given. */
	static void answer(String choice) throws Exception {
		JOptionPane pane = waitFor(() -> {
			for (Window window : Window.getWindows()) {
				// A JOptionPane dialog holds the pane as its first content component; the first
				// such dialog that is showing is taken.
				if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
					return (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
				}
			}
			return null;
		});
		SwingUtilities.invokeAndWait(() -> {
			for (Object value : pane.getSelectionValues()) {
				if (value.toString().equals(choice)) {
					pane.setInputValue(value);
				}
			}
			// setInputValue picks the entry whose text matches, and setting OK closes the dialog
			// as if OK were pressed.
			pane.setValue(JOptionPane.OK_OPTION);
		});
	}

	@Test
	void executeQueryShowsTheRowsOfTheChosenQuery() throws Exception {
		Thread program = new Thread(() -> {
			try {
				S_ExecuteQuery.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		program.start();
		// The dialogs are answered in order: first the database, then the record type.
		answer("7.0.0/CQTDB");
		answer("Defect");
		program.join(10000);
		JFrame frame = waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JFrame && window.isShowing()) {
					return (JFrame) window;
				}
			}
			return null;
		});
		assertEquals("7.0.0/CQTDB/Defect", frame.getTitle());
		// The table is the view of the scroll pane that is the frame's first content component.
		TableModel table = waitFor(() -> ((JTable) ((javax.swing.JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView()).getModel());
		assertEquals("dbid Headline Owner id", table.getColumnName(0) + " " + table.getColumnName(1) + " " + table.getColumnName(2) + " " + table.getColumnName(3));
		assertEquals(2, table.getRowCount());
		// Row 1 is Defect 2. Headline, Owner and id come from its properties file, and dbid comes
		// from its file name.
		assertEquals("2 Login fails kim CQTDB00000002", table.getValueAt(1, 0) + " " + table.getValueAt(1, 1) + " " + table.getValueAt(1, 2) + " " + table.getValueAt(1, 3));
		// Disposing the frame keeps its window from showing up in later tests' window searches.
		SwingUtilities.invokeAndWait(frame::dispose);
	}
}
