/*
 * Holds the host address, TSO credentials and target iterator that every build step shares, and
 * assembles the common rccbuild command prefix. Subclasses call setCommonRccBuild, append their
 * own options, assign the full line to buildCmd and then call runBuildCmd, which logs it masked
 * and passes it to WindowsCommander.
 */
package com.melsavel.rccbuild;

import com.melsavel.bf.comm.CCMgr;
import com.melsavel.bf.comm.WindowsCommander;
import com.melsavel.bf.comm.WorkOrderInfo;
import com.melsavel.util.MelsavelLogger;

import java.util.Iterator;
import java.util.logging.Level;

public abstract class Builder {
	
	String hostIp;
	String hostPort;
	String tsoId;
	String tsoPasswd;
	/**
	 * executeRccbuild consumes this iterator; replace it through setTargetSrcs before running a
	 * builder again.
	 */
	Iterator targetSrcs;
	WorkOrderInfo workOrderInfo;
	WindowsCommander winCommander = new WindowsCommander();
	CCMgr ccMgr = new CCMgr();
	/**
	 * Holds the last assembled command line; subclasses must assign it before calling runBuildCmd,
	 * which executes this field.
	 */
	String buildCmd;
	
	public Builder(String hostIp, String hostPort, String tsoId, String tsoPasswd, WorkOrderInfo workOrderInfo,  Iterator targetSrcs) {
		super();
		this.hostIp = hostIp;
		this.hostPort = hostPort;
		this.tsoId = tsoId;
		this.tsoPasswd = tsoPasswd;
		this.workOrderInfo = workOrderInfo;
		this.targetSrcs = targetSrcs;
	}


	public abstract void executeRccbuild() throws Exception;
	
	public StringBuffer setCommonRccBuild() throws Exception {
		StringBuffer cmd = new StringBuffer();

		cmd.append(" rccbuild.exe -h " + this.hostIp + "@" + this.hostPort);
		// Writes the password in plain text as " -ap <password>"; maskPasswd matches exactly that
		// spacing, so changing this format would leave the password visible in logs.
		cmd.append(" -au " + this.tsoId + " -ap " + this.tsoPasswd);
		cmd.append(" -c LE");
		cmd.append(" -n 4");
		cmd.append(" -k UTF-8 -ke IBM-949 -r IBM-1364");
		
		return cmd;
		
	}
	
	// Hides the TSO password before a command line is logged
	String maskPasswd(String cmd) {
		if (cmd == null) return null;
		return cmd.replace(" -ap " + this.tsoPasswd, " -ap ****");
	}
	
	// Runs the command held in the buildCmd field
	void runBuildCmd(String cmd, String tartgetName) throws Exception {
		MelsavelLogger.getLogger().log( Level.INFO, maskPasswd(buildCmd) );
		
		System.out.println( "START@@@@@@@@@@" + tartgetName );
		this.winCommander.execCommand(buildCmd);
		// This line is skipped when execCommand throws, so a START line with no END marks the
		// failing target.
		System.out.println( "END@@@@@@@@@@"   + tartgetName );
	}


	public void setTargetSrcs(Iterator targetSrcs) {
		this.targetSrcs = targetSrcs;
	}


	public void setWorkOderInfo(WorkOrderInfo workOderInfo) {
		this.workOrderInfo = workOderInfo;
	}

}
