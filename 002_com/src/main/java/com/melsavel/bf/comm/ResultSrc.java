/*
 * Holds one compile result parsed from a build log. BuildResultMaker sets the command file name,
 * the collected log text and the success flag; the JCL and source names are held only through
 * their accessors.
 */
package com.melsavel.bf.comm;

public class ResultSrc {

	private String cmdFileName;
	
	private String jclName;
	
	private String srcName;
	
	private String logFileName;

	private String logMsg;
	
	/**
	 * Stays false until setSuc(true) is called.
	 */
	private boolean isSuc;

	public String getLogFileName() {
		return logFileName;
	}

	public void setLogFileName(String logFileName) {
		this.logFileName = logFileName;
	}

	public String getCmdFileName() {
		return cmdFileName;
	}

	/**
	 * Named setCmdFile, but it fills cmdFileName, which getCmdFileName reads back.
	 */
	public void setCmdFile(String cmdFileName) {
		this.cmdFileName = cmdFileName;
	}

	public String getJclName() {
		return jclName;
	}

	public void setJclName(String jclName) {
		this.jclName = jclName;
	}

	public boolean isSuc() {
		return isSuc;
	}

	public void setSuc(boolean isSuc) {
		this.isSuc = isSuc;
	}

	public String getLogMsg() {
		return logMsg;
	}

	public void setLogMsg(String logMsg) {
		this.logMsg = logMsg;
	}

	public String getSrcName() {
		return srcName;
	}

	public void setSrcName(String srcName) {
		this.srcName = srcName;
	}
}
