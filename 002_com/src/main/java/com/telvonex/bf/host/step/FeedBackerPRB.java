/*
 * Command-line entry point that reads the upload, compile and link step results of one build job
 * and zips each into bfNowFolder. It takes 18 positional arguments, logs them with both passwords
 * masked, parses the work-order XML, and logs in through FeedBackerCom.getProvider. Each step is
 * fetched and then zipped under its own prefix; once connected, the connection is logged out and
 * closed in finally even when a step throws.
 */
package com.telvonex.bf.host.step;

import com.brinonix.services.client.api.APIClientConnection;
import com.melsavel.bf.comm.WorkOrderInfo;
import com.melsavel.bf.comm.XMLParseMgr;
import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.cq.CQUtil;

import java.util.ArrayList;
import java.util.logging.Level;

public class FeedBackerPRB {
	public static void main(String args[]) throws Exception {
		// Fewer than 18 arguments throw ArrayIndexOutOfBoundsException here, before anything is
		// logged.
		String cqId = args[0];
		String cqUserId = args[1];
		String cqUserPasswd = args[2];
		String bfSvrIp = args[3];
		String bfSvrPort = args[4];
		String bfApiUserId = args[5];
		String bfApiPasswd = args[6];
		String bfJobId = args[7];
		String bfStartTime = args[8];
		String buildPhase = args[9];
		String cqSucFunc = args[10];
		String cqFailFunc = args[11];
		String bfNowFolder = args[12];
		String uploadStepUuid = args[13];
		String compileStepUuid = args[14];
		String linkStepUuid = args[15];
		String mergeStepUuid = args[16];
		String mergeActivitiName = args[17];

		StringBuffer sbFunArgInfo = new StringBuffer();
		sbFunArgInfo.append("cqId:" + cqId + "_\n");
		sbFunArgInfo.append("cqUserId:" + cqUserId + "_\n");
		// Passwords are written as **** while user ids and the other values are logged as given.
		sbFunArgInfo.append("cqUserPasswd:" + "****" + "_\n");
		sbFunArgInfo.append("svrIp:" + bfSvrIp + "_\n");
		sbFunArgInfo.append("svrPort:" + bfSvrPort + "_\n");
		sbFunArgInfo.append("bfApiUser:" + bfApiUserId + "_\n");
		sbFunArgInfo.append("bfApiPasswd:" + "****" + "_\n");
		sbFunArgInfo.append("jobId:" + bfJobId + "_\n");
		sbFunArgInfo.append("buildStartTime:" + bfStartTime + "_\n");
		sbFunArgInfo.append("buildPhase:" + buildPhase + "_\n");
		sbFunArgInfo.append("uploadStepUuid:" + uploadStepUuid + "_\n");
		sbFunArgInfo.append("complieStepUuid:" + compileStepUuid + "_\n");
		sbFunArgInfo.append("linkStepUuid:" + linkStepUuid + "_\n");
		sbFunArgInfo.append("cqSucActionName:" + cqSucFunc + "_\n");
		sbFunArgInfo.append("cqFailActionName:" + cqFailFunc + "_\n");
		sbFunArgInfo.append("bfNowFolder:" + bfNowFolder + "_\n");
		sbFunArgInfo.append("mergeStepUuid:" + mergeStepUuid + "_\n");
		sbFunArgInfo.append("mergeActivityName:" + mergeActivitiName + "_\n");
		MelsavelLogger.getLogger().log(Level.INFO,
				"FeedBacker:" + sbFunArgInfo.toString());


		String recordType = "";

		// The work order file is named after cqId, so cqId 1234 opens 1234.xml.
		XMLParseMgr xmlParser = new XMLParseMgr(cqId + ".xml");
		xmlParser.startParse();
		xmlParser.getTargetSrcs();
		WorkOrderInfo woInfo = xmlParser.getWorkOrderInfo();
		woInfo.getUserDb();
		woInfo.getDbsets();
		woInfo.getRecordType();



		FeedBackerCom feedBackerCom = new FeedBackerCom();

		CQUtil cqUtil = null;

		// This call sits outside the try: a non-numeric port throws NumberFormatException and a
		// failed login rethrows, both without reaching the finally block.
		APIClientConnection bfProvider = feedBackerCom.getProvider(bfSvrIp,
				Integer.parseInt(bfSvrPort), bfApiUserId, bfApiPasswd);

		try {

			// With bfNowFolder C:\job this path is C:\job\UPLOAD_RES.zip.
			String uploadLogZipFileName = bfNowFolder + "\\" + "UPLOAD_RES"
					+ ".zip";
			ArrayList uploadSrcs = feedBackerCom.parseBuildEXECLog(bfProvider,
					uploadStepUuid);
			// The UPLOAD prefix also names the logs packed for failed entries,
			// UPLOAD_<cmdFile>_rccbuild.log.
			feedBackerCom.createLogZip("UPLOAD", bfNowFolder, uploadSrcs,
					uploadLogZipFileName);

			// 컴파일 처리로그 파일 만들기
			String compileLogZipFileNamePath = bfNowFolder + "\\"
					+ "COMPILE_RES" + ".zip";
			ArrayList compileSrcs = feedBackerCom.parseBuildEXECLog(
					bfProvider, compileStepUuid);
			feedBackerCom.createLogZip("COMPILE", bfNowFolder, compileSrcs,
					compileLogZipFileNamePath);

			// 링크 처리로그 파일 만들기
			String linkLogZipFileNamePath = bfNowFolder + "\\" + "LINK_RES"
					+ ".zip";
			ArrayList linkSrcs = feedBackerCom.parseBuildEXECLog(bfProvider,
					linkStepUuid);
			feedBackerCom.createLogZip("LINK", bfNowFolder, linkSrcs,
					linkLogZipFileNamePath);

			// 머지 로그
			feedBackerCom.parseBuildEXECLog(bfProvider, mergeStepUuid);
			feedBackerCom.createLogMsg(feedBackerCom.parseBuildEXECLog(
					bfProvider, mergeStepUuid));
			feedBackerCom.createFailSrcList(linkSrcs);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			bfProvider.logout();
			bfProvider.close();
			if (cqUtil != null) {
				cqUtil.SetSessionNull();
			}
		}

	}
}
