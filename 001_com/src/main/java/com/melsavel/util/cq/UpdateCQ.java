/*
 * Drives CQUtil.UpdateCSV2Record once per map file. main requires a connection info file and at
 * least one map file. The constructor loads the connection info from the first file. For each
 * further file, LoadMapFile fills the fields with the CSV path, record type, action name, and
 * comma-separated field names and column numbers, and these are passed to UpdateCSV2Record as they
 * stand. The fields are overwritten for each map file, and SetSessionNull runs in all cases, even
 * when loading the connection info fails.
 */
package com.melsavel.util.cq;

import com.melsavel.util.MelsavelLogger;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Level;

public class UpdateCQ {

	private String recordType;
	private String csvFile;
	private String[] updateFieldNames;
	private int[] updateCols;
	private String[] queryFieldName;
	private int[] queryCols;
	private String actionName;

	/**
	 * @param args
	 *            First args MapFile is CQ config
	 */
	public static void main(String[] args) {

		// Bad arguments or a failure exit with status 1; unlike Sql2Csv, a run that succeeds ends
		// without calling System.exit.
		String strline = System.getProperty("line.separator");
		// 处理链接参数部分
		try {

			if (args.length < 2) {
				System.out.println("Error: unrecongnized or incomplete "
						+ "command line." + strline);
				System.out.println("USAGE:" + strline);
				System.out
						.println("\tUpdateCQ cqInfo.Properties mapfile1.Properties mapfile2...");
				System.exit(1);
			}
			// 进入
			MelsavelLogger.getLogger().log(
					Level.INFO,
					"---------Main Start MapFiles=" + Arrays.toString(args)
							+ "----------");
			new UpdateCQ(args);
		} catch (Exception ex) {
			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			System.exit(1);
		}
		MelsavelLogger.getLogger().log(Level.INFO,
				"---------Main END---------" + strline + strline);
	}

	public UpdateCQ(String[] mapFileNames) throws Exception {

		CQUtil cqUtil = new CQUtil();
		try {
			// 取得链接对象
			cqUtil.LoadCQInfo(mapFileNames[0]);
			// The first map file that fails ends the loop, so later files are not processed; the
			// exception reaches main, which exits with status 1.
			for (int i = 1; i < mapFileNames.length; i++) {

				// 载入CS配置文件
				this.LoadMapFile(mapFileNames[i]);

				// 开始更新
				cqUtil.UpdateCSV2Record(recordType, csvFile, updateFieldNames,
						updateCols, queryFieldName, queryCols, actionName);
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

	private void LoadMapFile(String mapFileName) throws Exception {

		Properties props = new Properties();
		try (FileInputStream fis = new FileInputStream(mapFileName)) {
			props.load(new BufferedInputStream(fis));
		}

		// 取得CSV文件名
		String temp = CQUtil.GetProperty(props, "csvFile");
		// As in Sql2Csv, the CSV path is relative to the working directory, under a csv folder.
		csvFile = "." + System.getProperty("file.separator") + "csv"
				+ System.getProperty("file.separator") + temp;

		// 实体类型名
		recordType = CQUtil.GetProperty(props, "recordType");
		// 动作名
		actionName = CQUtil.GetProperty(props, "actionName");

		// 更新字段名称
		updateFieldNames = CQUtil.GetProperty(props, "updateFieldNames").split(
				",");
		// 为更新字段去掉多余的空格
		for (int i = 0; i < updateFieldNames.length; i++) {
			updateFieldNames[i] = updateFieldNames[i].trim();
		}

		// 更新列号
		String[] tempArray = CQUtil.GetProperty(props, "updateCols")
				.split(",");
		// 为更新列去掉多余的空格
		for (int i = 0; i < tempArray.length; i++) {
			tempArray[i] = tempArray[i].trim();
		}
		// 生成更新列数组
		updateCols = new int[tempArray.length];
		for (int i = 0; i < tempArray.length; i++) {

			updateCols[i] = Integer.parseInt(tempArray[i]);
		}

		// 配合更新字段名称
		queryFieldName = CQUtil.GetProperty(props, "queryFieldName")
				.split(",");
		// 配合更新的字段去掉多余的空格
		for (int i = 0; i < queryFieldName.length; i++) {
			queryFieldName[i] = queryFieldName[i].trim();
		}

		// 配合更新列号
		tempArray = CQUtil.GetProperty(props, "queryCols")
				.split(",");
		// 配合更新的列去掉多余的空格
		for (int i = 0; i < tempArray.length; i++) {
			tempArray[i] = tempArray[i].trim();
		}
		// 生成更新数组
		queryCols = new int[tempArray.length];
		for (int i = 0; i < tempArray.length; i++) {

			queryCols[i] = Integer.parseInt(tempArray[i]);
		}
		// log写记录
		MelsavelLogger.getLogger().log(Level.INFO, this.toString());
	}

	@Override
	public String toString() {
		return "UpdateCQ [csvFile=" + csvFile + ", actionName=" + actionName
				+ ", recordType=" + recordType + ", updateFieldNames="
				+ Arrays.toString(updateFieldNames) + ", updateCols="
				+ Arrays.toString(updateCols)
				+ ", queryFieldName=" + Arrays.toString(queryFieldName)
				+ ", queryCols=" + Arrays.toString(queryCols)
				+ "]";
	}
}
