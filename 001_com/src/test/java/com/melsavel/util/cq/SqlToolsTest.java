/*
 * Runs Sql2Csv, DB2CQ and MsSqlConnect against an H2 TCP server in SQL Server mode. The server is
 * started once for the class on a free port and holds a PROJECT table of three rows. Each test
 * points cqstore at a fresh temporary store holding CQTDB, with Code as Project's key. dbInfo
 * writes the connection properties for a given port, so one test can aim the tools at a port where
 * nothing listens. projects reads back Code, Name and Owner of every Project record.
 */
package com.melsavel.util.cq;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileNotFoundException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.h2.tools.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.melsavel.util.UtilTest;
import com.melsavel.util.db.MsSqlConnect;

/** Sql2Csv and DB2CQ through MsSqlConnect, on an H2 TCP server that stands in for SQL Server. */
class SqlToolsTest {
	static Server server;
	static int port;
	@TempDir
	static Path sqlDir;
	@TempDir
	Path store;

	@BeforeAll
	static void startServer() throws Exception {
		// Binding port 0 lets the system choose a free port, which is read and then released for
		// the server to take.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// -ifNotExists lets the first connection create the BFDB database under the temporary
		// folder.
		server = Server.createTcpServer("-tcpPort", Integer.toString(port), "-baseDir", sqlDir.toString(), "-ifNotExists").start();
		try (Connection conn = DriverManager.getConnection("jdbc:h2:tcp://localhost:" + port + "/BFDB;MODE=MSSQLServer", "sa", "secret")) {
			// The rows hold a Hangul name, a name with a trailing space and a NULL owner. The
			// tests below check that these are kept, trimmed and turned into empty text.
			conn.createStatement().execute("CREATE TABLE PROJECT (CODE VARCHAR(10), NAME NVARCHAR(50), OWNER VARCHAR(20));"
					+ "INSERT INTO PROJECT VALUES ('P1', N'급여', 'Kim'), ('P2', 'Ledger ', NULL), ('P3', 'Loans', 'Lee')");
		}
	}

	@AfterAll
	static void stopServer() {
		server.stop();
	}

	@BeforeEach
	void makeStore() throws Exception {
		System.setProperty("cqstore", store.toString());
		Files.createDirectories(store.resolve("7.0.0/CQTDB"));
		Files.writeString(store.resolve("7.0.0/CQTDB/keys.properties"), "Project=Code\n");
	}

	String file(String name, String text) throws Exception {
		// Property files go in the store folder, while CSV output goes to the csv folder under the
		// working folder.
		Path path = store.resolve(name);
		Files.writeString(path, text);
		return path.toString();
	}

	String dbInfo(int port) throws Exception {
		return file("dbInfo.properties", "id=sa\npassword=secret\nurl=localhost\nport=" + port + "\ndbName=BFDB\n");
	}

	String cqInfo() throws Exception {
		return file("cqInfo.properties", "user=admin\npassword=\ndbName=CQTDB\ndbSet=7.0.0\n");
	}

	List<String> projects() throws Exception {
		CQUtil cq = new CQUtil();
		cq.Connect("admin", "", "CQTDB", "7.0.0");
		List<String> rows = new ArrayList<String>();
		for (String[] row : cq.GetResultSetList("Project", new String[] {"Code", "Name", "Owner"}, new String[0], new String[0])) {
			rows.add(String.join("|", row));
		}
		return rows;
	}

	@Test
	void sql2CsvWritesTheRowsTabSeparatedAndTrimmed() throws Exception {
		// The csv folder must exist beforehand, and any earlier output is deleted so the assertion
		// reads only this run's file.
		Files.createDirectories(Path.of("csv"));
		Files.deleteIfExists(Path.of("csv/projects.csv"));
		new Sql2Csv(new String[] {dbInfo(port), file("export.properties", "sql=SELECT CODE, NAME, OWNER FROM PROJECT ORDER BY CODE\nlimit=-1\ncsvFileName=projects.csv\n")});
		// Columns are tab-separated, the trailing space of Ledger is trimmed, and the NULL owner
		// becomes an empty last column.
		assertEquals(List.of("P1\t급여\tKim", "P2\tLedger\t", "P3\tLoans\tLee"), Files.readAllLines(Path.of("csv/projects.csv")));
		new Sql2Csv(new String[] {dbInfo(port), file("two.properties", "sql=SELECT CODE FROM PROJECT ORDER BY CODE\nlimit=2\ncsvFileName=two.csv\n")});
		// limit=2 stops after two rows.
		assertEquals(List.of("P1", "P2"), Files.readAllLines(Path.of("csv/two.csv")));
		String[] noFolder = {dbInfo(port), file("nofolder.properties", "sql=SELECT CODE FROM PROJECT\nlimit=-1\ncsvFileName=nofolder/projects.csv\n")};
		// A missing subfolder inside csv is not created, so opening the output fails with
		// FileNotFoundException.
		assertThrows(FileNotFoundException.class, () -> new Sql2Csv(noFolder));
	}

	@Test
	void db2CQCreatesARecordARowAndUpdatesWithTheFlag() throws Exception {
		// The arguments are the database connection, the CQ logon and then one load file per job;
		// key column 0 maps to Code.
		new DB2CQ(new String[] {dbInfo(port), cqInfo(), file("load.properties", "sql=SELECT CODE, NAME, OWNER FROM PROJECT ORDER BY CODE\nlimit=-1\nrecordType=Project\nfieldNames=Code,Name,Owner\nkeyIndexs=0\n")});
		assertEquals(List.of("P1|급여|Kim", "P2|Ledger|", "P3|Loans|Lee"), projects());

		// The update job selects the constant 'Closed' as Name for P3 and, with updateFlag=true,
		// changes the existing P3. The create job selects only constants and adds P4.
		new DB2CQ(new String[] {dbInfo(port), cqInfo(), file("update.properties", "sql=SELECT CODE, 'Closed', OWNER FROM PROJECT WHERE CODE = 'P3'\nlimit=-1\nupdateFlag=true\nrecordType=Project\nfieldNames=Code,Name,Owner\nkeyIndexs=0\n"),
				file("create.properties", "sql=SELECT 'P4', 'New', 'Park'\nlimit=-1\nupdateFlag=false\nrecordType=Project\nfieldNames=Code,Name,Owner\nkeyIndexs=0\n")});
		assertEquals(List.of("P1|급여|Kim", "P2|Ledger|", "P3|Closed|Lee", "P4|New|Park"), projects());
		// With no load file after the two connection files, the main exits with status 1.
		assertEquals(1, UtilTest.exitStatus("com.melsavel.util.cq.DB2CQ", dbInfo(port), cqInfo()));
	}

	@Test
	void msSqlConnectKeysARowWithANullKeyByEmptyTextAndIsNotConnectedAfterClose() throws Exception {
		MsSqlConnect connect = new MsSqlConnect();
		connect.GetConnect(dbInfo(port));
		// Rows are keyed by OWNER, and P2's NULL owner is stored under the empty string.
		Hashtable<String, String[]> byOwner = connect.GetResult("SELECT OWNER, CODE FROM PROJECT ORDER BY CODE", "OWNER");
		assertEquals(List.of("", "Kim", "Lee"), byOwner.keySet().stream().sorted().toList());
		assertEquals("P2", byOwner.get("")[0]);
		connect.Close();
		assertFalse(connect.IsConnect());
	}

	@Test
	void aServerThatCannotBeReachedFailsTheToolsAndNothingIsWritten() throws Exception {
		// A port that was taken and then released, so nothing listens on it.
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		Files.createDirectories(Path.of("csv"));
		Files.deleteIfExists(Path.of("csv/unreached.csv"));
		String[] export = {dbInfo(closed), file("export.properties", "sql=SELECT * FROM PROJECT\nlimit=-1\ncsvFileName=unreached.csv\n")};
		assertThrows(SQLException.class, () -> new Sql2Csv(export));
		String[] load = {dbInfo(closed), cqInfo(), file("load.properties", "sql=SELECT * FROM PROJECT\nlimit=-1\nrecordType=Project\nfieldNames=Code,Name,Owner\nkeyIndexs=0\n")};
		assertThrows(SQLException.class, () -> new DB2CQ(load));
		// The failed export left no file, and the failed load wrote no Project record.
		assertFalse(Files.exists(Path.of("csv/unreached.csv")));
		assertEquals(List.of(), projects());
	}
}
