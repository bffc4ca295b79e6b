/*
 * Reads the log lines of one build run through an API connection and splits them into one
 * ResultSrc per compile block. A block opens on a header line, is marked successful if a
 * return-code line appears inside it, and closes on a footer line. main drives this for the run id
 * given as the first argument: it prints success and failure counts and zips the list file
 * together with the names of the failed compiles. getResult builds a separate status map from a
 * result string and does not use the log parser.
 */
package com.melsavel.bf.comm;

import com.brinonix.services.client.api.APIClientConnection;
import com.brinonix.services.client.dbo.Log;
import com.melsavel.util.Common;
import com.melsavel.util.DateTime;
import com.melsavel.util.ZipUtils;
import com.telvonex.bf.host.step.FeedBackerCom;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BuildResultMaker {

	String cmd;
	
	String cqId;
	
	
	public BuildResultMaker() {
		
	}
	
	public BuildResultMaker(String buildCmd) {
		this.cmd = buildCmd;
	}
	
	/**
	 * Returns a Properties object typed as a plain Map whose six entries each embed the given
	 * result in brackets, e.g. "FAIL" gives 빌드상태 = "[FAIL]빌드상태" and JobID = "[FAIL]Temp-JobID1".
	 * Both time entries are read from the clock at call time.
	 */
	public Map getResult(String buildResult)
	{   
	    // 빌드 결과 저장 Properties를 생성함
	    Map properties = new Properties();
	    // 빌드 상태를 기록함
	    properties.put("빌드상태", "[" + buildResult+ "]빌드상태");
	    // 빌드 시작시각 기록함
	    properties.put("빌드시작일" , DateTime.getFormatString("yyyy-MM-dd HH:mm:ss"));
	    // 빌드 완료시각 기록함
	    properties.put("빌드완료일",  DateTime.getFormatString("yyyy-MM-dd HH:mm:ss"));
	    // 빌드 JobId 를 기록함
	    properties.put("JobID", "[" + buildResult+ "]" +"Temp-JobID1");
	    // 리턴코드를 기록함
	    properties.put("리턴코드", "[" + buildResult+ "]" +"Temp-리턴코드");
	    // 빌드로그를 기록함
	    properties.put("빌드로그", "[" + buildResult+ "]" + "Temp-빌드로그");
	    
	    return properties; 
	}
		
	public void getCQRecordType() {
	    return;
	}

	private void parseBFLog() {
		return;
	}
	
	
	
	public String getCqId() {
		return cqId;
	}
	
	public static void main(String args[]) throws Exception { 
		 // With no arguments this throws ArrayIndexOutOfBoundsException before any connection is
		 // opened.
		 String runId = args[0];
				
		FeedBackerCom feed = new FeedBackerCom();
		// The provider is opened once and logged out and closed at the end of main, also when an
		// exception ends it.
		APIClientConnection conn = feed.getProvider("10.61.11.77", 0, "example_user", "PASSWORD");
		  
		try {
			BuildResultMaker maker = new BuildResultMaker();
			ArrayList alResultList = maker.makeRccBuildResult(conn, runId, "EXEC");
			ResultSrc src = null;
			int compCount = 0;
			int compSuccCount = 0;
			int compFailCount = 0;
			for( int i = 0; i < alResultList.size(); i++ ) {
			
				compCount++;
				src = (ResultSrc)alResultList.get(i);
				System.out.println(src.getCmdFileName()+ "___" + src.isSuc());
				if( src.isSuc() )
					compSuccCount++;
				else 
					compFailCount++;
			}
			System.out.println( compCount + "의 파일이 컴파일 되었습니다.");
			System.out.println( compSuccCount + " 성공.");
			System.out.println( compFailCount + " 실패");
		
			// Slot 0 holds the list file, so the array needs one slot more than there are
			// failures. For example, 5 results with 2 failures give 3 entries: the list file, then
			// the two failed names in result order.
			String[] failCompLists = new String[compFailCount+1];
		
			failCompLists[0] = "COMPILE_LIST.txt";
			// 실패한 항목은 목록 파일 다음 칸부터 채운다.
			int failIdx = 1;
			for( int i = 0; i < alResultList.size(); i++ ) {
				if( !((ResultSrc)alResultList.get(i)).isSuc() )
					failCompLists[failIdx++] = ((ResultSrc)alResultList.get(i)).getCmdFileName();
			}
			ZipUtils.createZipFile(failCompLists, "./COMPILE_LOG.zip");
		} finally {
			conn.logout();
			conn.close();
		}
		
		
	}
	
	public void createBuildLogFile(File f) {
	}

	/**
	 * Walks the run's log lines in the order Log.findByResultUuid returns them. bSrc is true
	 * between a header and a footer, and rs is the record being filled. An empty log yields an
	 * empty list. Any exception is printed and then rethrown unchanged to the caller.
	 */
	public ArrayList makeRccBuildResult(APIClientConnection bfProvider, String resultUuid, String jclType) throws Exception {
	   
		boolean bSrc = false;
		ResultSrc rs = null; 
		
		ArrayList buildResult = new ArrayList();
		
	  try {
		  
		  List logList = Log.findByResultUuid(bfProvider, resultUuid);
		  
		  
		  String compileHeadMsg = "START@@@@@@@@@@";
		  String compileRetCode = "00000-0";
		  // As a regex, the trailing * applies only to the last @, so this matches END followed by
		  // nine or more @ anywhere in the line.
		  String compileFootMsg = "END@@@@@@@@@@*";
		  Pattern compileConfMessage1 = Pattern.compile(compileHeadMsg);
		  Pattern compileConfMessage2 = Pattern.compile(compileRetCode);
		  Pattern compileConfMessage3 = Pattern.compile(compileFootMsg);
		  
		  Matcher compileConfMessage1Matcher = null;
		  Matcher compileConfMessage2Matcher = null;
		  Matcher compileConfMessage3Matcher = null;
		  System.out.println( logList.size() + "-------"); 
		  System.out.println("=================================================");
		  for( Object o : logList ) {
			  Log logs = (Log)o;
//			  만일, 이곳에서 아래의 출력문이 실행되지 않는다면, 로그가 제대로 들어오지 않은것.
			  System.out.println( "---" + logs.getLineId() + " "  +logs.getType() + " " + logs.getMessageText() );
			  if ("EXEC".equals(logs.getType())) {
	            //START@@@@@@@@@@ 라인과 END@@@@@@@@@@ 라인 사이에 00000-0이 들어 있는 라인이 있으면 컴파일 결과 성공
				compileConfMessage1Matcher =  compileConfMessage1.matcher(logs.getMessageText());
				compileConfMessage2Matcher =  compileConfMessage2.matcher(logs.getMessageText());
				compileConfMessage3Matcher =  compileConfMessage3.matcher(logs.getMessageText());
			    // 컴파일 시작 라인일때
	            if (compileConfMessage1Matcher.find()) {
	            	
	            	bSrc = true;
	            	rs = new ResultSrc();
	            	// The name comes from the header line through Common.getString. The success
	            	// flag starts false, and only a later return-code line while bSrc is true sets
	            	// it.
	            	rs.setCmdFile(Common.getString(logs.getMessageText(), "START@@@@@@@@@@", false));
	            	rs.setLogFileName("");
	            	rs.setLogMsg("");
	            	rs.setSuc(false);
	          //컴파일 결과가 문제 없을때( 헤더가 나오고 Suc나오고 Foot 나오는경우         
	            } else if (compileConfMessage2Matcher.find()) {
	            	if ( bSrc )
	            		rs.setSuc(true);
	            } else if( compileConfMessage3Matcher.find() ){
	            	//1개의 컴파일이 완료됨을 의미함.
	            	bSrc = false;
	            	System.out.println(logs.getMessageText());
	            	// Records are added only here, so a block with a header but no footer never
	            	// reaches the result list.
	            	buildResult.add(rs);
	            }
	          //컴파일 출력 중인 로그는 결과 메시지에 덧붙인다.
	            else if ( bSrc ) {
	            	// Each unmatched line inside a block gets its own trailing newline, which
	            	// keeps the block's output in log order.
	            	rs.setLogMsg( rs.getLogMsg() + "" + logs.getMessageText() + "\n" );
	            }
			    
			}
	      }//for문 끝
		  
		  
		  System.out.println("=================================================");
		  return buildResult;
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    	throw ex;
	    }
	}
}
