/*
 * Shared helpers for the feedback entry points. They fetch per-source results of one build step
 * over an authenticated APIClientConnection, turn the ResultSrc list into a count message, name
 * lists and a zip of logs, and write the outcome into a record through CQUtil. getProvider comes
 * first, parseBuildEXECLog next and CqUpdate last. The class has no fields.
 */
package com.telvonex.bf.host.step;

import com.brinonix.services.client.api.APIClientConnection;
import com.brinonix.services.common.ServiceException;
import com.melsavel.bf.comm.BuildResultMaker;
import com.melsavel.bf.comm.ResultSrc;
import com.melsavel.util.DateTime;
import com.melsavel.util.ZipUtils;
import com.melsavel.util.cq.CQUtil;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class FeedBackerCom {

	/**
	 * Always asks BuildResultMaker for kind EXEC; every method below casts each returned item to
	 * ResultSrc.
	 */
	public ArrayList parseBuildEXECLog(APIClientConnection apiClientCon, String stepUuid)
			throws Exception {
		BuildResultMaker maker = new BuildResultMaker();
		return maker.makeRccBuildResult(apiClientCon, stepUuid,
				"EXEC");
	}

	/**
	 * Errors are printed and rethrown, so no caller goes on without a logged-in connection.
	 */
	public APIClientConnection getProvider(String myBfIP, int myBfPort,
			String apiId, String apiPasswd) throws IOException, ServiceException {

		APIClientConnection bfProvider = null;
		try {
			bfProvider = new APIClientConnection(myBfIP, myBfPort);

			bfProvider.authUser(apiId, apiPasswd);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (ServiceException e) {
			e.printStackTrace();
			throw e;
		}
		return bfProvider;
	}

	/**
	 * Each entry lands in exactly one count by isSuc(). Example: three entries with one failure
	 * return 3건중 2건 성공    1건 실패, and an empty list returns zeros.
	 */
	public String createLogMsg(ArrayList phaseSrc) {
		int totSrcCnt = 0;
		int totSrcFailCnt = 0;
		int totSrcSucCnt = 0;
		Iterator it = phaseSrc.iterator();
		while (it.hasNext()) {
			ResultSrc nowSrc = (ResultSrc) it.next();
			totSrcCnt++;
			if (!nowSrc.isSuc()) {
				totSrcFailCnt++;
			} else {
				totSrcSucCnt++;
			}
		}
		return totSrcCnt + "건중 " + totSrcSucCnt + "건 성공 " + "   "
				+ totSrcFailCnt + "건 실패";
	}

	/**
	 * 성공/실패 목록 파일과 실패 소스의 빌드 로그를 zip 파일로 묶는다.
	 */
	public void createLogZip(String logFileNamePreFix, String srcDirStr,
			ArrayList phaseSrc, String targetZipFile) throws Exception {
		Iterator it2 = phaseSrc.iterator();
		ArrayList failSrcCmdFileList = new ArrayList();
		// 소스 성공 실패 리스트 작성
		String srcSuncFailListName = logFileNamePreFix + "_" + "SUC_FAIL_LIST"
				+ ".txt";
		// Each line of <prefix>_SUC_FAIL_LIST.txt in srcDirStr is the command file name, a colon,
		// and 성공 or 실패.
		BufferedWriter bw = new BufferedWriter(new FileWriter(srcDirStr + "\\"
				+ srcSuncFailListName));
		while (it2.hasNext()) {
			ResultSrc nowSrc = (ResultSrc) it2.next();
			bw.write(nowSrc.getCmdFileName() + ":"
					+ (nowSrc.isSuc() ? "성공" : "실패"));
			bw.newLine();
			if (!nowSrc.isSuc()) {
				failSrcCmdFileList.add(nowSrc.getCmdFileName());
			}
		}
		bw.close();
		// bf log zip 파일 생성
		String[] srcPath = new String[failSrcCmdFileList.size() + 1];
		// Slot 0 holds the list file and slots 1 to n hold one log per failed entry. With prefix
		// LINK and failures A and B the paths are the list file, <dir>\LINK_A_rccbuild.log and
		// <dir>\LINK_B_rccbuild.log; successful entries add no log.
		for (int i = 0; i < failSrcCmdFileList.size() + 1; i++) {
			if (i == 0) {
				srcPath[i] = srcDirStr + "\\" + srcSuncFailListName;
			} else {
				System.out.println("-->" + srcDirStr + "\\" + logFileNamePreFix
						+ "_" + failSrcCmdFileList.get(i - 1) + "_rccbuild.log");
				srcPath[i] = srcDirStr
						+ "\\"
						+ logFileNamePreFix
						+ "_"
						+ failSrcCmdFileList.get(i - 1)
						+ "_rccbuild.log";
			}
		}
		// Nothing in this class writes the _rccbuild.log files, so they must already exist in
		// srcDirStr under that naming pattern.
		ZipUtils.createZipFile(srcPath, targetZipFile);

	}

	/**
	 * Each failed name is followed by a newline and also printed to standard output; returns an
	 * empty string when nothing failed.
	 */
	public String createFailSrcList(ArrayList phaseSrc) {
		String failSrcList = "";
		Iterator it2 = phaseSrc.iterator();
		while (it2.hasNext()) {
			ResultSrc nowSrc = (ResultSrc) it2.next();

			if (!nowSrc.isSuc()) {
				failSrcList += nowSrc.getCmdFileName() + "\n";
				System.out.println(nowSrc.getCmdFileName());
			}

		}
		return failSrcList;
	}

	public String createSucSrcList(ArrayList phaseSrc) {
		String sucSrcList = "";
		Iterator it2 = phaseSrc.iterator();
		while (it2.hasNext()) {
			ResultSrc nowSrc = (ResultSrc) it2.next();

			if (nowSrc.isSuc()) {
				sucSrcList += nowSrc.getCmdFileName() + "\n";
			}

		}
		return sucSrcList;
	}

	public String getBuidResultState() {
		return null;
	}

	/**
	 * First fills five fields positionally from msg, the current time, summary, succSrcCode and
	 * failSrcCode, then attaches the files in zipList to the Log파일 field; the session is cleared
	 * in finally even when either call throws.
	 */
	public void CqUpdate(CQUtil cqUtil, String recordType, String cqId,
			String msg, String summary, String succSrcCode, String failSrcCode,
			ArrayList zipList, String updateRecordName)
			throws Exception {

		try {
			String currDate = DateTime.getFormatString("yyyy-MM-dd a hh:mm:ss");
			System.out.println(currDate);
			cqUtil.UpdateRecord(recordType, updateRecordName,
					new String[] { cqId }, new String[] { "빌드상태",
							"빌드완료일", "빌드로그", "빌드성공소스코드", "빌드실패소스코드" }, new String[] {
							msg, currDate, summary, succSrcCode, failSrcCode });
			cqUtil.UpdateRecordEx(recordType, updateRecordName,
					new String[] { cqId }, null, null,
					new String[] { "Log파일" }, zipList, true);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			cqUtil.SetSessionNull();
		}
	}

}
