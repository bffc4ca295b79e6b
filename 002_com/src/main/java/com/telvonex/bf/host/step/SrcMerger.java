/*
 * Entry point that logs its three positional arguments as one INFO entry and does nothing else.
 */
package com.telvonex.bf.host.step;

import com.melsavel.util.MelsavelLogger;

import java.util.logging.Level;

public class SrcMerger {

	public static void main(String[] args) throws Exception {

		// 프로그램 아규먼트 기록
		String cqId = args[0];
		String ccPvobName = args[1];
		String ccSrcViewPath = args[2];

		StringBuffer sbFunArgInfo = new StringBuffer();
		// No newlines are added, so all three values share one log line.
		sbFunArgInfo.append("cqId_" + cqId + "_");
		sbFunArgInfo.append("pVobName" + ccPvobName + "_");
		sbFunArgInfo.append("ccSrcViewPath" + ccSrcViewPath + "_");

		// 로거로 아규먼트 전송
		MelsavelLogger.getLogger().log(Level.INFO,
				"SrcMerger:" + sbFunArgInfo.toString());

	}
}
