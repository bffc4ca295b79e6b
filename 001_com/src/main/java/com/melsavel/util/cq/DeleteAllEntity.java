/*
 * Deletes CQ records as set out in map files. main needs a CQ info file and at least one map file.
 * The constructor passes the first file to LoadCQInfo, then for each map file in order loads
 * recordType, deleteAction and fieldNames into fields with LoadMapFile and passes them to
 * DeleteAll. Each map file overwrites those fields, so every DeleteAll uses only the settings just
 * loaded. SetSessionNull runs in the finally block after success or failure.
 */
package com.melsavel.util.cq;

import com.melsavel.util.MelsavelLogger;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Level;

public class DeleteAllEntity {
	private String recordType;
	private String deleteAction;
	private String[] fieldNames;

	private void LoadMapFile(String mapFileName) throws Exception {
		Properties props = new Properties();

		try (FileInputStream fis = new FileInputStream(mapFileName)) {
			props.load(new BufferedInputStream(fis));
		}

		recordType = CQUtil.GetProperty(props, "recordType");

		deleteAction = CQUtil.GetProperty(props, "deleteAction");

		// fieldNames=Id, Title becomes [Id, Title], with the spaces around each name removed.
		fieldNames = CQUtil.GetProperty(props, "fieldNames").split(",");
		for (int i = 0; i < fieldNames.length; i++) {
			fieldNames[i] = fieldNames[i].trim();
		}

		MelsavelLogger.getLogger().log(Level.INFO, toString());

	}

	/**
	 * 1. CQ 정보 파일을 읽고 로그인 한다. 2. 각각의 map파일을 읽고 데이터를 삭제한다.
	 */
	public DeleteAllEntity(String[] mapFileNames) throws Exception {
		CQUtil cqUtil = new CQUtil();
		try {
			cqUtil.LoadCQInfo(mapFileNames[0]);
			// Index 0 is the CQ info file, so map files start at index 1; an exception from any of
			// them skips the rest and is rethrown to main.
			for (int i = 1; i < mapFileNames.length; i++) {
				MelsavelLogger.getLogger().log(Level.INFO,
						"LoadMapFile Method Call...");
				LoadMapFile(mapFileNames[i]);
				MelsavelLogger.getLogger().log(Level.INFO,
						"LoadMapFile Method END.");
				MelsavelLogger.getLogger().log(Level.INFO,
						"DeleteAll Method Call...");
				cqUtil.DeleteAll(recordType, deleteAction,
						fieldNames);
				MelsavelLogger.getLogger().log(Level.INFO,
						"DeleteAll Method END.");
			}

		} catch (Exception ex) {
			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			throw ex;
		} finally {
			cqUtil.SetSessionNull();
		}
	}

	public static void main(String[] args) {

		String strline = System.getProperty("line.separator");

		try {

			if (args.length < 2) {
				System.out.println("Error: unrecongnized or incomplete command line."
								+ strline);
				System.out.println("USAGE:" + strline);
				System.out
						.println("\tDeleteEntity cqInfo.Properties mapfile1.Properties mapfile2...");

				System.exit(1);
			}

			MelsavelLogger.getLogger().log(Level.INFO,
							"---------MapFiles=" + Arrays.toString(args) + "  Main Start---------");

			new DeleteAllEntity(args);

		} catch (Exception ex) {

			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			// A failure ends the process with status 1, while a normal run reaches the end log and
			// exits with 0.
			System.exit(1);
		}

		MelsavelLogger.getLogger().log(Level.INFO,
						"---------Main END---------" + strline + strline);
		System.exit(0);
	}

	@Override
	public String toString() {
		return "DeleteAllEntity [recordType=" + recordType
				+ ", deleteAction=" + deleteAction + ", fieldNames="
				+ Arrays.toString(fieldNames) + "]";
	}
}
