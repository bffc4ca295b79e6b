/*
 * Command-line entry point that gathers the upload, compile, link and bind results of one build
 * job, zips each, and writes a summary into the record named by cqId. It reads 17 positional
 * arguments, logs them with the passwords masked, and takes the user database, database set and
 * record type from the work-order XML. After logging in through FeedBackerCom.getProvider, each
 * step is fetched, zipped and counted in turn. A CQUtil session is opened only after all four zips
 * exist, and CqUpdate then stores status, summary, source lists and zips. The finally block logs
 * out, closes the connection and clears the session if one was opened.
 */
package com.telvonex.bf.host.step;

import com.brinonix.services.client.api.APIClientConnection;
import com.melsavel.bf.comm.WorkOrderInfo;
import com.melsavel.bf.comm.XMLParseMgr;
import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.cq.CQUtil;

import java.util.ArrayList;
import java.util.logging.Level;

public class FeedBackerUT {

	public static void main(String[] args) throws Exception {

		// 프로그램 아규먼트 기록
		String cqId = args[0];
		// Needs at least 17 arguments; bindStepUuid is the last, at index 16.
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
		String bindStepUuid = args[16];

		// 로거로 아규먼트 전송
		StringBuffer sbFunArgInfo = new StringBuffer();
		sbFunArgInfo.append("cqId:" + cqId + "_\n");
		sbFunArgInfo.append("cqUserId:" + cqUserId + "_\n");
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
		sbFunArgInfo.append("bindStepUuid:" + bindStepUuid + "_\n");
		MelsavelLogger.getLogger().log(Level.INFO,
				"FeedBacker:" + sbFunArgInfo.toString());

		// cq 정보를 구하기 위한것
		String userDb = "";
		String recordType = "";

		XMLParseMgr xmlParser = new XMLParseMgr(cqId + ".xml");
		xmlParser.startParse();
		xmlParser.getTargetSrcs();
		WorkOrderInfo woInfo = xmlParser.getWorkOrderInfo();
		// userDb and dbsets come from the XML rather than the arguments and are used later to
		// connect CQUtil; recordType selects the record type to update.
		userDb = woInfo.getUserDb();
		String dbsets = woInfo.getDbsets();
		recordType = woInfo.getRecordType();

		FeedBackerCom feedBackerCom = new FeedBackerCom();

		CQUtil cqUtil = null;

		APIClientConnection bfProvider = feedBackerCom.getProvider(bfSvrIp,
				Integer.parseInt(bfSvrPort), bfApiUserId, bfApiPasswd);

		try {
			System.out.println();

			// 소스 업로드 처리
			String uploadLogZipFileName = bfNowFolder + "\\" + "UPLOAD_RES"
					+ ".zip";
			ArrayList uploadSrcs = feedBackerCom.parseBuildEXECLog(bfProvider,
					uploadStepUuid);
			feedBackerCom.createLogZip("UPLOAD", bfNowFolder, uploadSrcs,
					uploadLogZipFileName);
			// Counted from the same list that was zipped, so the summary matches the list file
			// inside UPLOAD_RES.zip.
			String uploadRet = feedBackerCom.createLogMsg(uploadSrcs);

			// 컴파일 처리 로그 파일 만들기
			String compileLogZipFileNamePath = bfNowFolder + "\\"
					+ "COMPILE_RES" + ".zip";
			ArrayList compileSrcs = feedBackerCom.parseBuildEXECLog(
					bfProvider, compileStepUuid);
			feedBackerCom.createLogZip("COMPILE", bfNowFolder, compileSrcs,
					compileLogZipFileNamePath);
			String compileRet = feedBackerCom.createLogMsg(compileSrcs);

			// 링크 처리 로그 파일 만들기
			String linkLogZipFileNamePath = bfNowFolder + "\\" + "LINK_RES"
					+ ".zip";
			ArrayList linkSrcs = feedBackerCom.parseBuildEXECLog(bfProvider,
					linkStepUuid);
			feedBackerCom.createLogZip("LINK", bfNowFolder, linkSrcs,
					linkLogZipFileNamePath);
			String linkRet = feedBackerCom.createLogMsg(linkSrcs);

			// 바인드 처리 로그 파일 만들기
			String bindLogZipFileNamePath = bfNowFolder + "\\" + "BIND_RES"
					+ ".zip";
			ArrayList bindSrcs = feedBackerCom.parseBuildEXECLog(bfProvider,
					bindStepUuid);
			feedBackerCom.createLogZip("BIND", bfNowFolder, bindSrcs,
					bindLogZipFileNamePath);
			String bindRet = feedBackerCom.createLogMsg(bindSrcs);

			// Only the compile results feed the succeeded and failed source fields; the other
			// steps reach the record through the summary counts and the zips.
			String sucSrcList = feedBackerCom.createSucSrcList(compileSrcs);
			String failSrcList = feedBackerCom.createFailSrcList(compileSrcs);

			// One line per step: a label, the count message, then a pointer to the zip by file
			// name, separated by tabs. If 4 of 5 compile entries succeeded, that line carries 5건중
			// 4건 성공    1건 실패.
			String summary = "-소스업로드:\t" + uploadRet + "\t\t자세한 내용은 UPLOAD_RES.zip파일을 참조바랍니다."
					+ "\n-컴파일:\t\t" + compileRet
					+ "\t\t자세한 내용은 COMPILE_RES.zip파일을 참조바랍니다." + "\n-링크:\t\t"
					+ linkRet + "\t\t자세한 내용은 LINK_RES.zip파일을 참조바랍니다."
					+ "\n-바인드:\t\t" + bindRet
					+ "\t\t자세한 내용은 BIND_RES.zip파일을 참조바랍니다.";

			// 고정된 zip path
			String[] zipArr = { bfNowFolder + "\\" + "UPLOAD_RES" + ".zip",
					bfNowFolder + "\\" + "COMPILE_RES" + ".zip",
					bfNowFolder + "\\" + "LINK_RES" + ".zip",
					bfNowFolder + "\\" + "BIND_RES" + ".zip" };

			// The whole array is added as one element, so zipList has size one and its single
			// element is the String[] of four paths.
			ArrayList zipList = new ArrayList();
			zipList.add(zipArr);

			// Connected only after all four zips exist; if any step threw, cqUtil is still null
			// and the finally block skips SetSessionNull.
			cqUtil = new CQUtil();
			cqUtil.Connect(cqUserId, cqUserPasswd, userDb, dbsets);
			String msg = "";
			// The status is the fixed text 빌드성공 whenever execution reaches this line.
			msg = "빌드성공";

			feedBackerCom.CqUpdate(cqUtil, recordType, cqId, msg, summary,
					sucSrcList, failSrcList, zipList, "BFModify");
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
