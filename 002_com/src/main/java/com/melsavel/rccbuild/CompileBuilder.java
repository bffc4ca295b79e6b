/*
 * Runs the compile step for each target source: it points rccbuild at the compile JCL under
 * compileJclLocalPath, registers that file with CCMgr and then executes the command. Any exception
 * stops the loop, prints its stack trace and is rethrown.
 */
package com.melsavel.rccbuild;

import com.melsavel.bf.comm.TargetSrc;
import com.melsavel.bf.comm.WorkOrderInfo;
import com.melsavel.util.MelsavelLogger;

import java.util.Iterator;
import java.util.logging.Level;

public class CompileBuilder extends Builder {
	
	String compileJclLocalPath;
	
	public CompileBuilder(String hostIp, String hostPort, String tsoId, String tsoPasswd, WorkOrderInfo workOrderInfo, Iterator targetSrcs , String compileJclLocalPath) {
		super( hostIp, hostPort, tsoId, tsoPasswd, workOrderInfo, targetSrcs);
		this.compileJclLocalPath = compileJclLocalPath;
	}

	public void executeRccbuild() throws Exception {
		try{
			StringBuffer cmd = super.setCommonRccBuild();
			
			MelsavelLogger.getLogger().log(Level.INFO, "컴파일시작" );
			
			while(targetSrcs.hasNext()){
				TargetSrc targetSrc = (TargetSrc)targetSrcs.next();
				MelsavelLogger.getLogger().log(Level.INFO, "대상소스:" + targetSrc.getName() );
				StringBuffer optionCmd = new StringBuffer();
				optionCmd.append(" -b CPL");
				optionCmd.append(" -P COMPILE_" + targetSrc.getCompileJcl() + "_");  
				// With compileJclLocalPath D:\jcl and compile JCL CMPX this gives -ft D:\jcl\CMPX,
				// the same path that is passed to cofigItemUpdate below.
				optionCmd.append(" -ft " + this.compileJclLocalPath  + "\\" + targetSrc.getCompileJcl() );
				optionCmd.append(" -v ");
				optionCmd.append(" PDS=CC.UT");
				optionCmd.append(" M=" + targetSrc.getName());
				optionCmd.append(" IN=" + targetSrc.getPds());
				
				buildCmd = cmd.toString() + optionCmd.toString();
				// This runs before the build command for each target; the masked command itself is
				// logged by runBuildCmd.
				ccMgr.cofigItemUpdate(this.compileJclLocalPath  + "\\" + targetSrc.getCompileJcl());
				this.runBuildCmd(buildCmd, targetSrc.getCompileJcl());
			}

			MelsavelLogger.getLogger().log(Level.INFO, "컴파일완료" );
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		
	}



}
