/*
 * Exercises the CQ loading tools Csv2CQEntity, DeleteAllEntity and UpdateCQ, the CQUtil queries
 * and the S_CQJiniCQMgr sample against a record store kept as files in a temporary folder. Before
 * each test, cqstore is pointed at that folder and a CQTDB database in db set 7.0.0 is made, with
 * a keys.properties that makes Code the key of Project. args writes the logon file first and then
 * one map file per job, which is the argument order the tools take. rows reads results back
 * through a fresh logon and joins each row's values with |.
 */
package com.melsavel.util.cq;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bravoria.clearquest.cqjni.CQException;
import com.melsavel.util.UtilTest;

import sample.S_CQJiniCQMgr;

/** The CQ loading tools on a stand-in store made in a temporary folder. */
class CQToolsTest {
	@TempDir
	Path store;
	/**
	 * The CQTDB folder; the refused-logon test checks that it still holds only keys.properties
	 * afterwards.
	 */
	Path db;

	@BeforeEach
	void makeStore() throws Exception {
		// The tools and CQUtil find the store through this property, so it must be set before
		// anything connects.
		System.setProperty("cqstore", store.toString());
		db = Files.createDirectories(store.resolve("7.0.0/CQTDB"));
		Files.writeString(db.resolve("keys.properties"), "Project=Code\n");
	}

	String file(String name, String text) throws Exception {
		// Relative names resolve against the working folder, which is where the csvFile entries of
		// the map files are found under csv/. Store paths are already absolute.
		Path path = Path.of(name).toAbsolutePath();
		Files.createDirectories(path.getParent());
		Files.writeString(path, text);
		return path.toString();
	}

	String[] args(String... maps) throws Exception {
		List<String> args = new ArrayList<String>();
		// The first argument is always the logon file: user admin with an empty password on CQTDB
		// in db set 7.0.0.
		args.add(file(store + "/cqInfo.properties", "user=admin\npassword=\ndbName=CQTDB\ndbSet=7.0.0\n"));
		for (int i = 0; i < maps.length; i++) {
			args.add(file(store + "/map" + i + ".properties", maps[i]));
		}
		return args.toArray(new String[0]);
	}

	CQUtil logon() throws Exception {
		CQUtil cq = new CQUtil();
		cq.Connect("admin", "", "CQTDB", "7.0.0");
		return cq;
	}

	List<String> rows(String type, String... fields) throws Exception {
		List<String> rows = new ArrayList<String>();
		// The query-field and value arrays are empty, so every record of the type comes back.
		for (String[] row : logon().GetResultSetList(type, fields, new String[0], new String[0])) {
			rows.add(String.join("|", row));
		}
		return rows;
	}

	@Test
	void csv2CQEntityCreatesOneRecordALineAndUpdatesByKeyWithTheFlag() throws Exception {
		file("csv/projects.csv", "P1,Payroll,Kim\nP2,Ledger,Lee\nP3,Loans,\n");
		// Column 0 (Code) is the key. dbids are given as 1, 2 and 3 in line order, and the empty
		// last field of P3 is stored as an empty Owner.
		new Csv2CQEntity(args("csvFile=projects.csv\nrecordType=Project\nlimit=-1\nfieldNames=Code,Name,Owner\nkeyIndexs=0\n"));
		assertEquals(List.of("1|P1|Payroll|Kim", "2|P2|Ledger|Lee", "3|P3|Loans|"), rows("Project", "dbid", "Code", "Name", "Owner"));

		file("csv/projects.csv", "P2,General ledger,Park\n");
		file("csv/new.csv", "P4,Loans,Lee\n");
		// Both map files run in order in one call. With updateFlag=true, the P2 line changes the
		// existing P2 found by its key; with false, P4 is created, which leaves four records.
		new Csv2CQEntity(args("csvFile=projects.csv\nupdateFlag=true\nrecordType=Project\nlimit=-1\nfieldNames=Code,Name,Owner\nkeyIndexs=0\n",
				"csvFile=new.csv\nupdateFlag=false\nrecordType=Project\nlimit=-1\nfieldNames=Code,Name,Owner\nkeyIndexs=0\n"));
		assertEquals(List.of("P1|Payroll|Kim", "P2|General ledger|Park", "P3|Loans|", "P4|Loans|Lee"), rows("Project", "Code", "Name", "Owner"));
	}

	@Test
	void deleteAllEntityDeletesEveryRecordOfTheType() throws Exception {
		CQUtil cq = logon();
		cq.CreateRecord("Project", new String[] {"Code"}, new String[] {"P1"});
		cq.CreateRecord("Project", new String[] {"Code"}, new String[] {"P2"});
		// The Defect record shows that deleting by type leaves records of other types alone.
		cq.CreateRecord("Defect", new String[] {"Headline"}, new String[] {"kept"});
		new DeleteAllEntity(args("recordType=Project\ndeleteAction=Delete\nfieldNames=Code\n"));
		assertEquals(List.of(), rows("Project", "Code"));
		assertEquals(List.of("kept"), rows("Defect", "Headline"));
	}

	@Test
	void updateCQUpdatesTheRecordsWhoseQueryFieldsMatch() throws Exception {
		CQUtil cq = logon();
		cq.CreateRecord("Defect", new String[] {"Project", "Severity", "Owner"}, new String[] {"LCC", "2", "kim"});
		cq.CreateRecord("Defect", new String[] {"Project", "Severity", "Owner"}, new String[] {"LCC", "3", "kim"});
		cq.CreateRecord("Defect", new String[] {"Project", "Severity", "Owner"}, new String[] {"ERP", "2", "kim"});
		// The spaces around 2 are trimmed before matching, and an empty update column sets Owner
		// to empty. Project and Severity are matched from columns 0 and 1, and Owner comes from
		// column 2.
		file("csv/owners.csv", "LCC, 2 ,lee\nERP,2,\n");
		UpdateCQ.main(args("csvFile=owners.csv\nrecordType=Defect\nactionName=Modify\nupdateFieldNames=Owner\nupdateCols=2\nqueryFieldName=Project,Severity\nqueryCols=0,1\n"));
		assertEquals(List.of("LCC|2|lee", "LCC|3|kim", "ERP|2|"), rows("Defect", "Project", "Severity", "Owner"));
	}

	@Test
	void sampleCreatesModifiesDeletesAndQueriesDefects() throws Exception {
		Path sampleDb = Files.createDirectories(store.resolve("7.1.1.0/SCFB/CQTDB"));
		Files.createDirectories(sampleDb.resolve("Defect"));
		String[] headlines = {"Team", "Team meeting notes", "Payroll", "My Team 결함"};
		for (int i = 0; i < headlines.length; i++) {
			Files.writeString(sampleDb.resolve("Defect/" + (i + 4) + ".properties"), "Headline=" + headlines[i] + "\nState=Opened\n");
		}
		Files.writeString(sampleDb.resolve("lastdbid"), "7");
		String printed = UtilTest.stdout(() -> S_CQJiniCQMgr.main(new String[0]));
		assertTrue(printed.contains("New Defect created dbid = 8"), printed);
		assertTrue(printed.contains("Defect[8] modifed Descrption = 수정함"), printed);
		// Three of the four headlines contain Team, and they print in dbid order; Payroll is left
		// out.
		assertTrue(printed.contains("CQResultSet count : 3\n1|Headline Team Opened \n1|Headline Team meeting notes Opened \n1|Headline My Team 결함 Opened \n"), printed);
		// The sample deletes the record it created, so the record's file is gone at the end.
		assertFalse(Files.exists(sampleDb.resolve("Defect/8.properties")));
	}

	@Test
	void logonToADatabaseThatDoesNotExistIsRefusedAndNothingIsWritten() throws Exception {
		// A database folder that does not exist is refused at logon rather than created.
		assertThrows(CQException.class, () -> new CQUtil().Connect("admin", "", "NODB", "7.0.0"));
		file("csv/projects.csv", "P1,Payroll,Kim\n");
		String[] args = args("csvFile=projects.csv\nrecordType=Project\nlimit=-1\nfieldNames=Code,Name,Owner\nkeyIndexs=0\n");
		// Overwrites the logon file to name the missing database NODB, keeping the same map file.
		file(args[0], "user=admin\npassword=\ndbName=NODB\ndbSet=7.0.0\n");
		assertThrows(CQException.class, () -> new Csv2CQEntity(args));
		assertThrows(CQException.class, () -> new DeleteAllEntity(args));
		assertThrows(CQException.class, () -> new UpdateCQ(args));
		// Run in its own JVM, UpdateCQ's main ends with status 1 when the logon fails.
		assertEquals(1, UtilTest.exitStatus("com.melsavel.util.cq.UpdateCQ", args));
		// Nothing was written: CQTDB still holds only its keys file, and no NODB folder appeared
		// under 7.0.0.
		assertEquals(List.of("keys.properties"), Arrays.asList(db.toFile().list()));
		assertEquals(List.of("CQTDB"), Arrays.asList(store.resolve("7.0.0").toFile().list()));
	}

	@Test
	void aMissingCsvFileFailsTheToolInsteadOfEndingAsSuccess() throws Exception {
		// A csvFile that is not there makes the constructor throw FileNotFoundException rather
		// than return normally.
		assertThrows(FileNotFoundException.class, () -> new Csv2CQEntity(args("csvFile=missing.csv\nrecordType=Project\nlimit=-1\nfieldNames=Code\nkeyIndexs=0\n")));
		assertThrows(FileNotFoundException.class, () -> new UpdateCQ(args("csvFile=missing.csv\nrecordType=Project\nactionName=Modify\nupdateFieldNames=Owner\nupdateCols=1\nqueryFieldName=Code\nqueryCols=0\n")));
	}

	@Test
	void filtersNestAndInsideOrAndLikeIsAContainsMatchWithPercentAsWildcard() throws Exception {
		CQUtil cq = logon();
		String[] fields = {"Project", "State", "Headline"};
		cq.CreateRecord("Defect", fields, new String[] {"LCC", "Opened", "Team API"});
		cq.CreateRecord("Defect", fields, new String[] {"LCC", "Closed", "Team build"});
		cq.CreateRecord("Defect", fields, new String[] {"ERP", "Opened", "Payroll"});
		cq.CreateRecord("Defect", fields, new String[] {"ERP", "Closed", "Team API"});

		// The int picks how a node joins its conditions and children: 2 joins them with or, and 1
		// with and.
		QueryFilterNodeData or = new QueryFilterNodeData(2);
		QueryFilterNodeData and = new QueryFilterNodeData(1);
		and.AddQueryFilterData(new QueryFilterData("Project", 1L, new String[] {"ERP"}));
		and.AddQueryFilterData(new QueryFilterData("State", 1L, new String[] {"Closed"}));
		// Operator 7 is the like match; %build finds "Team build".
		or.AddQueryFilterData(new QueryFilterData("Headline", 7L, new String[] {"%build"}));
		or.AddChild(and);
		List<String> found = new ArrayList<String>();
		for (String[] row : cq.GetResultSetListEx("Defect", new String[] {"dbid"}, or)) {
			found.add(row[0]);
		}
		// Record 2 matches the headline, and record 4 matches both ERP and Closed; records 1 and 3
		// match neither branch.
		assertEquals(List.of("2", "4"), found);

		QueryFilterNodeData like = new QueryFilterNodeData(1);
		like.AddQueryFilterData(new QueryFilterData("Headline", 7L, new String[] {"Team%"}));
		// Team% matches wherever Team appears, so records 1, 2 and 4 count.
		assertEquals(3, cq.GetResultSetListEx("Defect", new String[] {"dbid"}, like).size());
		QueryFilterNodeData contains = new QueryFilterNodeData(1);
		contains.AddQueryFilterData(new QueryFilterData("Headline", 7L, new String[] {"API"}));
		// Without % the value is still a contains match, so API is found in records 1 and 4.
		assertEquals(2, cq.GetResultSetListEx("Defect", new String[] {"dbid"}, contains).size());

		// NEQ (2) is not in the stand-in, so the child's condition fails to build and the query fails.
		QueryFilterNodeData broken = new QueryFilterNodeData(2);
		QueryFilterNodeData notClosed = new QueryFilterNodeData(1);
		notClosed.AddQueryFilterData(new QueryFilterData("State", 2L, new String[] {"Closed"}));
		broken.AddQueryFilterData(new QueryFilterData("Project", 1L, new String[] {"ERP"}));
		broken.AddChild(notClosed);
		// BuildFilter on its own already throws, so the failure comes from building the child's
		// condition and not from running the query.
		assertThrows(CQException.class, () -> broken.BuildFilter(cq.GetSession().BuildQuery("Defect")));
		assertThrows(CQException.class, () -> cq.GetResultSetListEx("Defect", new String[] {"dbid"}, broken));
	}
}
