/*
 * Loads CQ records from CSV files. main checks the arguments and passes all of them to the
 * constructor. The constructor passes the first file to LoadCQInfo, then reads each further map
 * file in order into this object's fields with LoadMapFile and hands those fields to CreateRecord.
 * Every map file overwrites the fields, so each CreateRecord sees only the settings just loaded.
 */
package com.melsavel.util.cq;

import com.melsavel.util.MelsavelLogger;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Level;

public class Csv2CQEntity {
	private String csvFile;
	private boolean updateFlag = false;
	private String recordType;
	private String[] fieldNames;
	private int[] keyIndexs;
	private int limit;

	/**
	 * limit is not part of this text, so the logged settings do not show it.
	 */
	@Override
	public String toString() {
		return "Csv2CQEntity [csvFile=" + csvFile + ", updateFlag="
				+ updateFlag + ", recordType=" + recordType + ", fieldNames="
				+ Arrays.toString(fieldNames) + ", keyIndexs="
				+ Arrays.toString(keyIndexs) + "]";
	}

	private void LoadMapFile(final String mapFileName) throws Exception {
		Properties props = new Properties();

		try (FileInputStream fis = new FileInputStream(mapFileName)) {
			props.load(new BufferedInputStream(fis));
		}

		String temp = CQUtil.GetProperty(props, "csvFile");
		// The CSV name is resolved under a csv folder of the working directory; for
		// csvFile=data.csv with "/" as separator, the path becomes ./csv/data.csv.
		csvFile = "." + System.getProperty("file.separator") + "csv"
				+ System.getProperty("file.separator") + temp;

		// Only a case-insensitive "true" sets the flag; each map file sets it anew.
		temp = CQUtil.GetProperty(props, "updateFlag");
		updateFlag = temp.compareToIgnoreCase("true") == 0;

		recordType = CQUtil.GetProperty(props, "recordType");
		limit = Integer.parseInt(CQUtil.GetProperty(props, "limit"));

		// A value such as "Name, Owner ,State" becomes [Name, Owner, State] after trimming, in the
		// order written.
		fieldNames = CQUtil.GetProperty(props, "fieldNames").split(",");
		for (int i = 0; i < fieldNames.length; i++) {
			fieldNames[i] = fieldNames[i].trim();
		}

		// Key indexes are trimmed before parsing, so "0, 2" gives [0, 2]; a value that is not an
		// integer makes Integer.parseInt throw NumberFormatException, which stops all remaining
		// map files.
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

	/**
	 * 1. CQ 정보 파일을 읽고 로그인 한다. 2. 각각의 map파일을 읽고 데이터를 추가한다.
	 * csv 파일은 현재 폴더 아래 csv 폴더에서 참조한다.
	 */
	public Csv2CQEntity(String[] mapFileNames) throws Exception {
		CQUtil cqUtil = new CQUtil();
		try {
			cqUtil.LoadCQInfo(mapFileNames[0]);
			// Index 0 is the CQ info file, so map files start at index 1.
			for (int i = 1; i < mapFileNames.length; i++) {
				MelsavelLogger.getLogger().log(Level.INFO,
						"LoadMapFile Method Call...");
				LoadMapFile(mapFileNames[i]);
				MelsavelLogger.getLogger().log(Level.INFO,
						"LoadMapFile Method END.");
				MelsavelLogger.getLogger().log(Level.INFO,
						"CreateRecord Method Call...");
				cqUtil.CreateRecord(csvFile, recordType, fieldNames,
						updateFlag, limit, keyIndexs);
				MelsavelLogger.getLogger().log(Level.INFO,
						"CreateRecord Method END.");
			}

		} catch (Exception ex) {
			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			throw ex;
		} finally {
			// Runs after success and after a thrown exception alike.
			cqUtil.SetSessionNull();
		}
	}

	public static void main(final String[] args) {

		String strline = System.getProperty("line.separator");

		try {

			// At least the CQ info file and one map file are needed.
			if (args.length < 2) {
				System.out.println("Error: unrecongnized or incomplete command line."
								+ strline);
				System.out.println("USAGE:" + strline);
				System.out
						.println("\tCsv2CQEntity cqInfo.Properties mapfile1.Properties mapfile2...");

				System.exit(1);
			}

			MelsavelLogger.getLogger().log(Level.INFO,
							"---------Main Start MapFiles=" + Arrays.toString(args) + "----------");

			new Csv2CQEntity(args);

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

}
