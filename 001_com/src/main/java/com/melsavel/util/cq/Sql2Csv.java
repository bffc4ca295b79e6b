/*
 * Runs SQL queries named in property files and writes each result to a text file under ./csv. main
 * requires a database config file and at least one map file. The constructor opens one connection
 * from the first file; then, for each further file, LoadMapFile sets the sql, limit and
 * csvFileName fields and SaveCvs writes that query's rows. Because these fields are shared state,
 * each SaveCvs call uses the last file loaded. The process exits with 1 on bad arguments or any
 * exception, and with 0 otherwise.
 */
package com.melsavel.util.cq;

import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.db.IDBConnect;
import com.melsavel.util.db.MsSqlConnect;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Level;

public class Sql2Csv {

	private String sql;
	private int limit;
	private String csvFileName;

	/**
	 * @param args
	 *            First args MapFile is DBConfig
	 */
	public static void main(String[] args) {

		String strline = System.getProperty("line.separator");
		// 处理链接参数部分
		try {

			if (args.length < 2) {
				System.out.println("Error: unrecongnized or incomplete "
						+ "command line." + strline);
				System.out.println("USAGE:" + strline);
				System.out
						.println("\tSql2Csv dbInfo.Properties  mapfile1.Properties mapfile2...");
				System.exit(1);
			}
			// 进入
			MelsavelLogger.getLogger().log(
					Level.INFO,
					"---------MapFiles=" + Arrays.toString(args)
							+ "  Main Start---------");
			new Sql2Csv(args);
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

	public Sql2Csv(String[] mapFileNames) throws Exception {

		MsSqlConnect connect = null;
		try {
			// 取得链接对象
			connect = new MsSqlConnect();
			connect.GetConnect(mapFileNames[0]);
			// 连接检查
			if (connect.IsConnect()) {
				// 进入查询过程
				for (int i = 1; i < mapFileNames.length; i++) {
					MelsavelLogger.getLogger().log(Level.INFO,
							"LoadMapFile Method Call...");
					// 读入参数Map文件
					LoadMapFile(mapFileNames[i]);
					MelsavelLogger.getLogger().log(Level.INFO,
							"LoadMapFile Method END.");
					// 将查询结果进行输出
					SaveCvs(connect);
				}
			}
		} catch (Exception ex) {
			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			throw ex;
		} finally {
			if (connect != null) {
				// This runs whether the queries succeeded or not, so the connection is closed even
				// when one map file fails and the rest are skipped.
				connect.Close();
			}
		}

	}

	/**
	 * 打上标题栏(可以省略去)
	 * 
	 * @param connect
	 */
	public void SaveCvsExt(MsSqlConnect connect) throws Exception {

		ResultSet rs = connect.ExeQuery(sql);
		// rowIndex starts at 1 so the header counts as a row: with limit 3, two data rows are
		// written (rowIndex becomes 2, then 3, which stops the loop), and limit 1 still writes one
		// data row.
		int rowIndex = 1;
		BufferedWriter out = null;
		try {
			ResultSetMetaData rsMetaData;
			rsMetaData = rs.getMetaData();

			int numberOfColumns = rsMetaData.getColumnCount();

			// 准备输出人的文件流対象
			out = new BufferedWriter(new FileWriter(csvFileName));

			String temp = "";
			// CVS的文件为","作为
			for (int i = 0; i < numberOfColumns; i++) {
				temp = "\"";
				temp += rsMetaData.getColumnName(i + 1) + "\"";
				if (i < (numberOfColumns - 1))
					temp += ",";
				out.write(temp);
			}
			out.newLine();
			// 以标题行作为1开始计算
			// 对于DataResult的输出结果
			String buf = "";
			while (rs.next()) {
				buf = "";
				for (int i = 0; i < numberOfColumns; i++) {

					temp = "\"";
					temp += rs.getString(i + 1);
					temp = temp.trim();
					if (i < (numberOfColumns - 1)) {
						buf += temp + "\",";
					} else {
						buf += temp + "\"";
					}
				}
				out.write(buf);
				out.newLine();
				rowIndex++;
				if (limit != -1) {
					if (rowIndex >= limit) {
						break;
					}
				}
			}
			out.close();
			MelsavelLogger.getLogger().log(Level.INFO,
					"SavaCVS Method Call LineInfo=" + rowIndex);

		} catch (Exception ex) {
			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			throw ex;
		} finally {
			try {
				rs.close();
			} catch (SQLException e) {
				String msg = "Exception Msg:" + e.getMessage();
				MelsavelLogger.getLogger().log(Level.SEVERE, msg);
				e.printStackTrace();
			}
			if (out != null) {
				out.close();
			}
		}
	}

	public void SaveCvs(IDBConnect connect) throws Exception {

		// The query runs before the try, so a failure here is not logged by this method and no
		// file is created.
		ResultSet rs = connect.ExeQuery(sql);
		int rowIndex = 0;
		BufferedWriter out = null;
		try {
			ResultSetMetaData rsMetaData;
			rsMetaData = rs.getMetaData();

			int numberOfColumns = rsMetaData.getColumnCount();

			// 准备输出人的文件流対象
			out = new BufferedWriter(new FileWriter(csvFileName));

			// 对于DataResult的输出结果，列之间以制表符分隔
			String buf = "";
			while (rs.next()) {
				buf = "";
				for (int i = 0; i < numberOfColumns; i++) {
					String temp = rs.getString(i + 1);
					// A null column value becomes an empty field, and other values lose leading
					// and trailing whitespace, so the values "a ", null and " b" become a, tab,
					// tab, b.
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.trim();
					}

					if (i < (numberOfColumns - 1)) {
						buf += temp + "\t";
					} else {
						buf += temp;
					}
				}
				out.write(buf);
				out.newLine();
				rowIndex++;
				// A limit of -1 means no limit. rowIndex counts the rows written, so limit 5 writes
				// 5 rows, and limit 0 still writes one row.
				if (limit != -1) {
					if (rowIndex >= limit) {
						break;
					}
				}
			}
			// If writing fails, the finally block closes the writer.
			out.close();
			MelsavelLogger.getLogger().log(Level.INFO,
					"SavaCVS Method Call LineInfo=" + rowIndex);

		} catch (Exception ex) {
			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			throw ex;
		} finally {
			try {
				rs.close();
			} catch (SQLException e) {
				String msg = "Exception Msg:" + e.getMessage();
				MelsavelLogger.getLogger().log(Level.SEVERE, msg);
				e.printStackTrace();
			}
			if (out != null) {
				// Closing a writer that is already closed has no effect, so this close only
				// matters when an exception skipped the one above.
				out.close();
			}
		}
	}

	@Override
	public String toString() {
		return "Sql2Csv [sql=" + sql + ", limit=" + Integer.toString(limit)
				+ ", csvFileName=" + csvFileName + "]";
	}

	private void LoadMapFile(String mapFileName) throws Exception {

		Properties props = new Properties();
		try (FileInputStream fis = new FileInputStream(mapFileName)) {
			props.load(new BufferedInputStream(fis));
		}

		sql = CQUtil.GetProperty(props, "sql");
		// The limit key must hold an integer such as -1; any other value makes parseInt throw,
		// which stops the whole run with status 1.
		limit = Integer.parseInt(CQUtil.GetProperty(props, "limit"));
		csvFileName = "." + System.getProperty("file.separator") + "csv"
				+ System.getProperty("file.separator")
				+ CQUtil.GetProperty(props, "csvFileName");
		MelsavelLogger.getLogger().log(Level.INFO, this.toString());
	}

}
