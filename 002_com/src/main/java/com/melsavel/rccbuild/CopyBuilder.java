/*
 * Stores a copy JCL path, but its executeRccbuild issues no command and never reads targetSrcs, so
 * running this builder leaves the iterator untouched.
 */
package com.melsavel.rccbuild;

import com.melsavel.bf.comm.WorkOrderInfo;

import java.util.Iterator;

public class CopyBuilder extends Builder {
	
	String copyJcllLocalPath;
	
	public CopyBuilder(String hostIp, String hostPort, String tsoId, String tsoPasswd, WorkOrderInfo workOrderInfo, Iterator targetSrcs , String copyJcllLocalPath) {
		super( hostIp, hostPort, tsoId, tsoPasswd, workOrderInfo, targetSrcs);
		this.copyJcllLocalPath = copyJcllLocalPath;
	}

	public void executeRccbuild() throws Exception {
	}



}
