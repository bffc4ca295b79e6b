/*
 * Copies database rows into CQ records. main needs a DB info file, a CQ info file and at least one
 * map file. The constructor opens the connection from the first, passes the second to LoadCQInfo,
 * then for each map file from the third on loads its SQL and settings with LoadMapFile and passes
 * them with the open connection to CreateRecord. Each map file overwrites these fields, so
 * LoadMapFile must run before each CreateRecord. The finally block closes the connection and calls
 * SetSessionNull after success or failure.
 */
package com.melsavel.util.cq;

import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.db.MsSqlConnect;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Level;

public class DB2CQ {
	private String sql;
	private int limit;
	private boolean updateFlag = false;
	private String recordType;
	private String[] fieldNames;
	private int[] keyIndexs;

	public static void main(String[] args) {

		String strline = System.getProperty("line.separator");

		try {

			// The usage lists a DB file, CQ file and map files; at least one map file is required.
			if (args.length < 3) {
				System.out.println("Error: unrecongnized or incomplete command line."
								+ strline);
				System.out.println("USAGE:" + strline);
				System.out.println("\tDB2CQ dbInfo.Properties  cqInfo.Properties mapfile1.Properties mapfile2...");
				System.exit(1);
			}

			MelsavelLogger.getLogger().log(Level.INFO,
							"---------MapFiles=" + Arrays.toString(args) + "  Main Start---------");

			new DB2CQ(args);

		} catch (Exception ex) {

			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			System.exit(1);

		}
		MelsavelLogger.getLogger().log(Level.INFO,
				"---------Main END---------" + strline + strline);
		System.exit(0);
	}

	public DB2CQ(String[] mapFileNames) throws Exception {
		MsSqlConnect connect = null;
		CQUtil cqUtil = new CQUtil();
		try {
			// connect stays null if this constructor throws, which is why the finally block checks
			// it before calling Close.
			connect = new MsSqlConnect();

			// DB접속 정보를 읽는다.
			connect.GetConnect(mapFileNames[0]);
			// A failed connection throws from GetConnect, so this holds whenever it returns.
			if (connect.IsConnect() == true) {
				// Reached only when IsConnect reports true; otherwise no map file is processed,
				// nothing is thrown, and main still exits with 0.
				cqUtil.LoadCQInfo(mapFileNames[1]);

				for (int i = 2; i < mapFileNames.length; i++) {
					MelsavelLogger.getLogger().log(Level.INFO,
							"LoadMapFile Method Call FileNmae="
									+ mapFileNames[i]);
					LoadMapFile(mapFileNames[i]);
					MelsavelLogger.getLogger().log(Level.INFO,
							"LoadMapFile Method END.");

					cqUtil.CreateRecord(connect, sql, recordType, fieldNames,
							updateFlag, limit, keyIndexs);
				}
			}
		} catch (Exception ex) {
			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			throw ex;
		} finally {
			if (connect != null) {
				connect.Close();
			}
			cqUtil.SetSessionNull();
		}
	}

	private void LoadMapFile(final String mapFileName) throws Exception {
		Properties props = new Properties();

		try (FileInputStream fis = new FileInputStream(mapFileName)) {
			props.load(new BufferedInputStream(fis));
		}

		// The sql text is taken as written from the map file and passed to CreateRecord together
		// with the open connection.
		sql = CQUtil.GetProperty(props, "sql");
		// limit must be an integer; limit=100 gives 100, while a non-numeric value throws
		// NumberFormatException and ends the run.
		limit = Integer.parseInt(CQUtil.GetProperty(props, "limit"));

		String temp = CQUtil.GetProperty(props, "updateFlag");
		// As in the CSV loader, each map file sets updateFlag anew.
		updateFlag = temp.compareToIgnoreCase("true") == 0;

		recordType = CQUtil.GetProperty(props, "recordType");

		fieldNames = CQUtil.GetProperty(props, "fieldNames").split(",");
		for (int i = 0; i < fieldNames.length; i++) {
			fieldNames[i] = fieldNames[i].trim();
		}

		String[] tempArray = CQUtil.GetProperty(props, "keyIndexs").split(",");
		for (int i = 0; i < tempArray.length; i++) {
			tempArray[i] = tempArray[i].trim();
		}
		keyIndexs = new int[tempArray.length];
		for (int i = 0; i < tempArray.length; i++) {
			keyIndexs[i] = Integer.parseInt(tempArray[i]);
		}

		MelsavelLogger.getLogger().log(Level.INFO, toString());
	}

	@Override
	public String toString() {
		return "DB2CQ [sql=" + sql + ", limit=" + Integer.toString(limit)
				+ ", updateFlag=" + updateFlag + ", recordType=" + recordType
				+ ", fieldNames=" + Arrays.toString(fieldNames)
				+ ", keyIndexs=" + Arrays.toString(keyIndexs) + "]";
	}
}
