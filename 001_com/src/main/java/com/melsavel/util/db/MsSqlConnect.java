/*
 * Holds one SQL Server connection and a single shared Statement, opened by either GetConnect
 * overload and released by Close. GetConnect fills the settings fields from arguments or a
 * properties file and builds the driver's data source from them. On failure it closes whatever it
 * opened and rethrows. ExeQuery and both GetResult methods run queries through the shared
 * Statement and return null while none is open, so GetConnect must succeed first. Query errors are
 * logged and swallowed rather than thrown.
 */
package com.melsavel.util.db;

import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.cq.CQUtil;
import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Level;

public class MsSqlConnect implements IDBConnect {
	/**
	 * The only Statement, reused by every query method; a non-null value is what IsConnect and the
	 * query methods treat as connected.
	 */
	Connection conn;
	Statement stmt;

	/**
	 * These settings are kept so toString can log them; the password itself is never printed.
	 */
	String user;
	String passowrd;
	String ip;
	int port;
	String dbName;

	public MsSqlConnect() {
		conn = null;
		stmt= null;
	}

	/**
	 * Closes the statement before the connection and nulls both fields, so IsConnect reports false
	 * afterwards.
	 */
	public void Close() {
		if( stmt != null ) {
			try {
				stmt.close();
			} catch (SQLException e) {
				String msg = "Exception Msg:" + e.getMessage();
				MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
				e.printStackTrace();
			}
		}
		if( conn != null ) {
			try {
				conn.close();
			} catch (SQLException e) {
				String msg = "Exception Msg:" + e.getMessage();
				MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
				e.printStackTrace();
			}
		}
		conn = null;
		stmt = null;
	}

	/**
	 * Returns null when not connected or when the query fails, with the error only logged. The
	 * caller must close the ResultSet, and because the Statement is shared, running another query
	 * through this object closes a ResultSet still in use, per JDBC.
	 */
	public ResultSet ExeQuery(String sql) {
		if( stmt == null ) {
			return null;
		}

		ResultSet rs=null;
		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException e) {
	 
			String msg = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
			e.printStackTrace();
		}
		return rs ;
	}

	/**
	 * Reads every row into an array of column strings, with NULL turned into "" and the rest
	 * trimmed, e.g. row (" ab ", NULL) becomes {"ab", ""}. Returns an empty list for no rows;
	 * after an error midway it returns the rows read so far.
	 */
	public ArrayList<String[]> GetResult(String query) {
		if( stmt == null ) {
			return null;
		}

		ResultSet rs=null;
		ArrayList<String[]> retValue=new ArrayList<String[]>();

		try {
			rs = stmt.executeQuery(query);
			ResultSetMetaData rsm = rs.getMetaData();
			int colCnt = rsm.getColumnCount();

			while ( rs.next() ) {
				String[] value = new String[colCnt];
				for(int i = 0; i < colCnt; i++) {
					String tmp = rs.getString(i+1);
					if( tmp == null ) { tmp = ""; } else {  tmp = tmp.trim(); }
					value[i] = tmp;
				}
				retValue.add( value);
			}

		} catch (Exception e) {

			String msg = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
			e.printStackTrace();
		}finally {
			if (rs != null)
				try {
					rs.close();
				} catch (SQLException e) {
					String msg = "Exception Msg:" + e.getMessage();
					MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
					e.printStackTrace();
				}
		}
		return retValue;
	}

	/**
	 * Like the list form but drops the key column from each array and maps the row by that
	 * column's value. Exactly one column must match keyColName ignoring case; with none, the first
	 * row overflows the array and an empty table comes back. E.g. columns ID, NAME, AGE keyed by
	 * "id" with row (" 7", " b ", NULL) store {"b", ""} under " 7". A repeated key prints a marker
	 * and the later row replaces the earlier.
	 */
	public Hashtable<String,String[]> GetResult(String query, String keyColName) {
		if( stmt == null ) {
			return null;
		}

		ResultSet rs=null;
		Hashtable<String,String[]> retValue=new Hashtable<String,String[]>();
		try {
			rs = stmt.executeQuery(query);
			ResultSetMetaData rsm = rs.getMetaData();
			int colCnt = rsm.getColumnCount();

			while ( rs.next() ) {
				String[] value = new String[colCnt-1];
				int valueIndex = 0;
				for(int i = 0; i < colCnt; i++) {
					String tmp = rs.getString(i+1);
					if( tmp == null ) { tmp = ""; } else {  tmp = tmp.trim();}
					String colName = rsm.getColumnName(i+1);
					if( colName.compareToIgnoreCase(keyColName) != 0) {
						value[valueIndex++] = tmp;
					}					
				}
				// The key is read untrimmed, unlike the values; a NULL key becomes "", as a NULL
				// value does.
				String key = rs.getString(keyColName);
				if( key == null ) { key = ""; }
				if( retValue.containsKey(key)) {
					System.out.println("*중복*");
				}
				retValue.put( key , value);
			}
		} catch (Exception e) {

			String msg = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
			e.printStackTrace();
		}finally {
			if (rs != null)
				try { 
					rs.close();
				} catch (SQLException e) {
					String msg = "Exception Msg:" + e.getMessage();
					MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
					e.printStackTrace();
				}
		}
		return retValue;
	} 

	public void GetConnect( String user, String passowrd, String ip, String port, String dbName ) throws Exception {
		this.user = user;
		this.passowrd = passowrd;
		this.ip = ip;
		// Parsed before the try, so a non-numeric port throws NumberFormatException without the
		// logging and cleanup below and leaves conn and stmt as they were.
		this.port = Integer.parseInt(port);
		this.dbName = dbName;

		MelsavelLogger.getLogger().log( Level.INFO, this.toString());
		try {   	 	
			SQLServerDataSource ds = new SQLServerDataSource(); 
			ds.setServerName(ip);  
			ds.setPortNumber(this.port);
			ds.setDatabaseName(dbName);
			ds.setPassword(passowrd);
			ds.setUser(user);  
			
			MelsavelLogger.getLogger().log( Level.INFO, this.toString() );
			conn = ds.getConnection();
			// Runs only after the connection opens; if it fails, the catch closes that connection.
			stmt = conn.createStatement(); 
		} catch (Exception e) {
			String msg = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
			e.printStackTrace();

			// Releases whatever was opened before the failure and nulls both fields, so IsConnect
			// reports false, then throws the failure on.
			if( stmt != null ) {
				try {
					stmt.close();
				} catch (SQLException e1) {
					String msg1 = "Exception Msg:" + e1.getMessage();
					MelsavelLogger.getLogger().log( Level.SEVERE , msg1  ); 
					e1.printStackTrace();
				}
			}
			if( conn != null ) {
				try {
					conn.close();
				} catch (SQLException e1) {
					String msg1 = "Exception Msg:" + e1.getMessage();
					MelsavelLogger.getLogger().log( Level.SEVERE , msg1  ); 
					e1.printStackTrace();
				}
			}

			conn = null;
			stmt = null; 
			throw e;
		}
	}

	/**
	 * Reads the keys id, password, url, port and dbName; a missing file or bad port is logged,
	 * leaves the object unconnected and is thrown on.
	 */
	public void GetConnect( String propfile ) throws Exception {
		Properties prop = new Properties(); 
		try {
			// try-with-resources closes the file even when load fails.
			try (FileInputStream file = new FileInputStream(propfile)) {
				prop.load(new BufferedInputStream(file));
			}

			user = CQUtil.GetProperty( prop ,"id");
			passowrd = CQUtil.GetProperty( prop ,"password");
			ip = CQUtil.GetProperty( prop ,"url");

			String tmp = CQUtil.GetProperty( prop ,"port"); 
			port = Integer.parseInt(tmp);

			dbName = CQUtil.GetProperty( prop ,"dbName");

			SQLServerDataSource ds = new SQLServerDataSource(); 
			ds.setServerName(ip);  
			ds.setPortNumber(this.port);
			ds.setDatabaseName(dbName);
			ds.setPassword(passowrd);
			ds.setUser(user);  
			
			MelsavelLogger.getLogger().log( Level.INFO, this.toString() );
			conn = ds.getConnection();
			stmt = conn.createStatement(); 
		} catch (Exception e) {
			String msg = "Exception Msg:" + e.getMessage();
			MelsavelLogger.getLogger().log( Level.SEVERE , msg  ); 
			e.printStackTrace();
			
			if( stmt != null ) {
				try { 
					stmt.close();
				} catch (SQLException e1) {
					String msg1 = "Exception Msg:" + e1.getMessage();
					MelsavelLogger.getLogger().log( Level.SEVERE , msg1  ); 
					e1.printStackTrace();
				}
			}
			if( conn != null ) {
				try {
					conn.close();
				} catch (SQLException e1) {
					String msg1 = "Exception Msg:" + e1.getMessage();
					MelsavelLogger.getLogger().log( Level.SEVERE , msg1  ); 
					e1.printStackTrace();
				}
			}

			conn = null;
			stmt = null; 
			throw e;
		}
	}
	
	@Override
	public String toString() {
		// the password is masked because this text is written to the log
		return "MsSqlConnect [user=" + user + ", passowrd=****"
				+ ", ip=" + ip + ", port=" + port + ", dbName=" + dbName
				+ "]";
	}

	/**
	 * Reports whether a Statement is held; both GetConnect overloads set it only on success and
	 * Close clears it.
	 */
	public boolean IsConnect() {
		return stmt != null;
	}

}
