package com.microsoft.sqlserver.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Stand-in for the SQL Server JDBC data source, with only the members MsSqlConnect calls. SQL
 * Server can't run here, so the connection goes to an H2 TCP server in its MSSQLServer mode, at
 * the same server name and port, in the database of the same name (see README.md).
 */
public class SQLServerDataSource {
	private String serverName;
	private int portNumber;
	private String databaseName;
	private String user;
	private String password;

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Connection getConnection() throws SQLException {
		// An unset port gives 0 in this URL, unlike the SQL Server data source, which falls back
		// to 1433.
		return DriverManager.getConnection("jdbc:h2:tcp://" + serverName + ":" + portNumber + "/" + databaseName
				+ ";MODE=MSSQLServer", user, password);
	}
}
