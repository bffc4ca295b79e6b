/*
 * Runs the bind step: for each target source it appends bind options to the shared rccbuild
 * prefix, stores the result in buildCmd and runs it through the base class, one command per target
 * in iterator order.
 */
package com.melsavel.rccbuild;

import com.melsavel.bf.comm.TargetSrc;
import com.melsavel.bf.comm.WorkOrderInfo;
import com.melsavel.util.MelsavelLogger;

import java.util.Iterator;
import java.util.logging.Level;

public class BindBuilder extends Builder {
	
	String bindJclLocalPath;
	
	public BindBuilder(String hostIp, String hostPort, String tsoId, String tsoPasswd, WorkOrderInfo workOrderInfo, Iterator targetSrcs , String bindJclLocalPath) {
		super( hostIp, hostPort, tsoId, tsoPasswd, workOrderInfo, targetSrcs);
		this.bindJclLocalPath = bindJclLocalPath;
	}

	public void executeRccbuild() throws Exception {
		try{
			StringBuffer cmd = super.setCommonRccBuild();
			
			
			MelsavelLogger.getLogger().log(Level.INFO, "바인드시작" );
			
			// This loop consumes targetSrcs, so a second call does nothing unless setTargetSrcs
			// has supplied a fresh iterator.
			while(targetSrcs.hasNext()){
				TargetSrc targetSrc = (TargetSrc)targetSrcs.next();
				MelsavelLogger.getLogger().log(Level.INFO, "대상소스:" + targetSrc.getName() );
				StringBuffer optionCmd = new StringBuffer();
				// For bind JCL BNDX, name PGM1 and PDS MY.PDS the options read -b CPL -P
				// BIND_BNDX_ -ft BNDX -v PDS=CC.UT M=PGM1 IN=MY.PDS; the JCL is named bare,
				// without a local path.
				optionCmd.append(" -b CPL");
				optionCmd.append(" -P BIND_" + targetSrc.getBindJcl() + "_");  
				optionCmd.append(" -ft " + targetSrc.getBindJcl());
				optionCmd.append(" -v ");
				optionCmd.append(" PDS=CC.UT");
				optionCmd.append(" M=" + targetSrc.getName());
				optionCmd.append(" IN=" + targetSrc.getPds());
				
				buildCmd = cmd.toString() + optionCmd.toString();
				MelsavelLogger.getLogger().log(Level.INFO, maskPasswd(buildCmd) );
				this.runBuildCmd(buildCmd, targetSrc.getBindJcl());
			}
			MelsavelLogger.getLogger().log(Level.INFO, "바인드완료" );
			
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		
	}



}
