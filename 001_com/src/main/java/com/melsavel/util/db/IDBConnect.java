/*
 * Declares the connect, query and close operations a database wrapper supplies, whether connecting
 * from explicit settings or a properties file.
 */
package com.melsavel.util.db;

import java.sql.ResultSet;

/**
 * DB Connect 만 함수를 정의하여 놓음 
 *  
 */
public interface IDBConnect {  	 
	public void GetConnect( String user, String passowrd, String ip, String port, String dbName ) throws Exception;
	public void GetConnect( String propfile ) throws Exception;
	public void Close(); 
	public ResultSet ExeQuery(String sql);
}
