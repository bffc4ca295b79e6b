/*
 * Uploads each target source file to its PDS. It first writes a three-line template JCL,
 * PDS_UPLOAD.JCL, into the current working directory. Then, for each source, it builds an UPLOAD
 * command whose -v PDS and EXT values match the &PDS and &EXT symbols in that template, registers
 * the local file with CCMgr and runs the command. Unlike the other builders it has no catch, so
 * exceptions propagate without a printed stack trace.
 */
package com.melsavel.rccbuild;

import com.melsavel.bf.comm.TargetSrc;
import com.melsavel.bf.comm.WorkOrderInfo;
import com.melsavel.util.MelsavelLogger;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.logging.Level;

public class UploadBuilder extends Builder {
	
	String srcLocalPath;
	
	
	public UploadBuilder(String hostIp, String hostPort, String tsoId, String tsoPasswd, WorkOrderInfo workOrderInfo, Iterator targetSrcs , String srcLocalPath) {
		super( hostIp, hostPort, tsoId, tsoPasswd, workOrderInfo, targetSrcs);
		this.srcLocalPath = srcLocalPath;
	}

	public void executeRccbuild() throws Exception {
			String localJclFIle = "PDS_UPLOAD.JCL";
			this.makeUploadJCL(localJclFIle);
			
			
			StringBuffer cmd = super.setCommonRccBuild();
			MelsavelLogger.getLogger().log(Level.INFO, "소스업로드시작" );
			while(this.targetSrcs.hasNext()){
				TargetSrc targetSrc = (TargetSrc)this.targetSrcs.next();
				StringBuffer optionCmd = new StringBuffer();
				optionCmd.append(" -b UPLOAD");
				// For path C:\src, name ABC and extension cbl, the input is C:\src\ABC.cbl and the
				// prefix is UPLOAD_ABC_.
				optionCmd.append(" -i " + targetSrc.getPath() + "\\" + targetSrc.getName() + "." +  targetSrc.getFileExt() );
				optionCmd.append(" -P UPLOAD_" + targetSrc.getName() + "_");  
				optionCmd.append(" -ft " + localJclFIle);
				optionCmd.append(" -v ");
				optionCmd.append(" PDS=" + targetSrc.getPds());
				optionCmd.append(" EXT=" + targetSrc.getFileExt());
				
				buildCmd = cmd.toString() + optionCmd.toString();
				MelsavelLogger.getLogger().log(Level.INFO, maskPasswd(buildCmd) );
				
				ccMgr.cofigItemUpdate(targetSrc.getPath() + "\\" + targetSrc.getName() + "." + targetSrc.getFileExt());
				
				this.runBuildCmd(buildCmd, targetSrc.getName());
			}
			MelsavelLogger.getLogger().log(Level.INFO, "소스업로드완료" );
	}
	
	private void makeUploadJCL( String fileName) throws Exception {
		try{
			// FileWriter truncates any existing file, so every run rewrites the template.
			BufferedWriter bw = new BufferedWriter(new FileWriter(fileName));
			bw.write("//UPLOAD EXEC PGM=IEFBR14");
			bw.newLine();
			bw.write("//UPLD1    DD DSN=&PDS,RCCEXT=&EXT,");
			bw.newLine();
			bw.write("//             DISP=SHR");
			bw.close();
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
	}

}
