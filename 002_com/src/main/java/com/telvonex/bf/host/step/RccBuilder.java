/*
 * Command-line entry point that runs one build command for a work order. It reads seven positional
 * arguments, logs them with the password masked, parses the work-order XML, and constructs the
 * Builder subclass matching the command. Each builder gets the same host, port, credentials,
 * work-order info, target-source iterator and path, and executeRccbuild then runs it.
 */
package com.telvonex.bf.host.step;

import com.melsavel.bf.comm.WorkOrderInfo;
import com.melsavel.bf.comm.XMLParseMgr;
import com.melsavel.rccbuild.BindBuilder;
import com.melsavel.rccbuild.Builder;
import com.melsavel.rccbuild.CompileBuilder;
import com.melsavel.rccbuild.CopyBuilder;
import com.melsavel.rccbuild.LinkBuilder;
import com.melsavel.rccbuild.UploadBuilder;
import com.melsavel.util.MelsavelLogger;

import java.util.Iterator;
import java.util.logging.Level;

public class RccBuilder {

	/**
	 * Assigned once in main by the dispatch below; an unmatched command throws before it is used.
	 */
	Builder builder = null;

	public static void main(String[] args) throws Exception {

		String cqId = args[0];
		String buildCmdParam = args[1];

		String hostIp = args[2];
		String hostPort = args[3];

		String userId = args[4];
		String passwd = args[5];

		String jclOrSrcViewPath = args[6];

		StringBuffer buf = new StringBuffer();
		buf.append("cqId_" + cqId + "_\n");
		// No separator follows the label, so command COMPILE is logged as buildCmdCOMPILE_.
		buf.append("buildCmd" + buildCmdParam + "_\n");

		buf.append("hostIp" + hostIp + "_\n");
		buf.append("hostPort" + hostPort + "_\n");
		buf.append("tsoId" + userId + "_\n");
		buf.append("tsoPasswd" + "****" + "_\n");

		buf.append("jclOrSrcViewPath" + jclOrSrcViewPath + "_\n");

		MelsavelLogger.getLogger().log(Level.INFO,
				"RccBuilderInfo:" + buf.toString());

		String xmlPath = cqId + ".xml";

		RccBuilder rccBuilder = new RccBuilder();

		XMLParseMgr xmlParser = new XMLParseMgr(xmlPath);

		xmlParser.startParse();
		// Fetched once and handed to the chosen builder without being advanced here.
		Iterator targetSrcs = xmlParser.getTargetSrcs();
		WorkOrderInfo workOrderInfo = xmlParser.getWorkOrderInfo();

		// Literal-first equals makes the match case-sensitive and null-tolerant: compile in lower
		// case or a null command falls through to the exception.
		if ("UPLOAD".equals(buildCmdParam)) {

			rccBuilder.builder = new UploadBuilder(hostIp, hostPort, userId,
					passwd, workOrderInfo, targetSrcs, jclOrSrcViewPath);

		} else if ("COMPILE".equals(buildCmdParam)) {
			rccBuilder.builder = new CompileBuilder(hostIp, hostPort, userId,
					passwd, workOrderInfo, targetSrcs, jclOrSrcViewPath);

		} else if ("LINK".equals(buildCmdParam)) {

			rccBuilder.builder = new LinkBuilder(hostIp, hostPort, userId,
					passwd, workOrderInfo, targetSrcs, jclOrSrcViewPath);

		} else if ("COPY".equals(buildCmdParam)) {

			rccBuilder.builder = new CopyBuilder(hostIp, hostPort, userId,
					passwd, workOrderInfo, targetSrcs, jclOrSrcViewPath);

		} else if ("RESV_COPY".equals(buildCmdParam)) {

			// Like COPY this ends in a CopyBuilder; RESV_COPY first passes three JCL names to
			// creteInteCopyJcl.
			String[] interSvrGtlNames = new String[3];
			interSvrGtlNames[0] = "KJ_COPY.jcl";
			interSvrGtlNames[1] = "JB_COPY.jcl";
			interSvrGtlNames[2] = "HI_COPY.jcl";
			rccBuilder.creteInteCopyJcl(interSvrGtlNames);

			rccBuilder.builder = new CopyBuilder(hostIp, hostPort, userId,
					passwd, workOrderInfo, targetSrcs, jclOrSrcViewPath);

		} else if ("BIND".equals(buildCmdParam)) {

			rccBuilder.builder = new BindBuilder(hostIp, hostPort, userId,
					passwd, workOrderInfo, targetSrcs, jclOrSrcViewPath);

		} else {
			throw new Exception("부적절한 인수 [UPLOAD, COMPILE, LINK, COPY,RESV_COPY, BIND]");

		}

		// RCC 빌드 수행
		rccBuilder.builder.executeRccbuild();

	}

	private void creteInteCopyJcl(String[] interSvrGtlNames) {

	}

}
