/*
 * Produces production bind JCL for HOST program work orders and records the outcome on a bind JCL
 * request record. main checks the seven arguments and hands them to the constructor, which does
 * all the work. The constructor connects to CQ, finds matching work order ids, and walks each
 * order's change-set files to build two JCL streams (JB and KJ) plus a CSV of items. It then
 * writes these into a folder named after bindCqId and updates the request record with attachments.
 * If no work order is found, the request is completed with a "no results" log. If an exception
 * occurs, a .log file is attached before the exception is rethrown.
 */
package com.telvonex.bf.host.bind.step;

import com.melsavel.bf.comm.CCMgr;
import com.melsavel.sc.jcl.BindJCL;
import com.melsavel.util.Common;
import com.melsavel.util.DateTime;
import com.melsavel.util.MelsavelLogger;
import com.melsavel.util.cq.CQUtil;
import com.melsavel.util.cq.QueryFilterData;
import com.melsavel.util.cq.QueryFilterNodeData;
import com.bravoria.clearquest.cqjni.CQConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;

public class BindInfo {

  
  //////////////////////////////////////////////////////////////////////
  /** 
   * BindJCL에 넘기는 운영 Promotion 값이다
   * @see BindJCL
   *
   */
  public static final int      PROMOTION_REAL              = 3;


// 실행 인자로 받는 값들

  String dbsets = null;
  /**
   * These fields are filled from args[1] to args[6] in order, with dbsets taking args[0]. bindCqId
   * names the output folder and its files, and identifies the request record that is updated.
   */
  String userDb = null;
  String cqAccount = null;
  String cqPass = null;
  String viewDirectory = null;
  String whereState = null;
  String bindCqId = null;
  /**
   * The CSV content starts with a quoted header row. The constructor appends one quoted row per
   * change-set file, and createBindJCLFile writes the result as <bindCqId>.csv.
   */
  public StringBuffer elementInfo = new StringBuffer("\"시스템\",\"서브시스템\",\"형상항목명\"" + System.getProperty("line.separator"));

  /**
   * These two file names are joined onto the bindCqId folder by GetBindKjPathName and
   * GetBindJbPathName.
   */
  public static final String FILE_NAME_KJ = "Bind_KJ.JCL";
  public static final String FILE_NAME_JB = "Bind_JB.JCL";



  /**
   * Main 메소드
   * 
   * @param args
   */
  public static void main(String[] args) {
    String line_seperate = System.getProperty("line.separator");
    try {
      // Exactly seven arguments are required. Any other count prints the usage text, logs the
      // masked arguments and exits with status 1 before any CQ access.
      if (args.length != 7) {
        System.out.println("Error: unrecongnized or incomplete command line.");
        System.out.println("USAGE:\tBindInfo");
        System.out.println(new StringBuilder()
            .append(" /** 1. 상태가 운영빋드 성공됨인 상태의 프로그램작업 지시서를  얻어온다. ")
            .append(line_seperate)
            .append(" /** 2. 작업시시서의 CQID를 이용해서 ChangeSet 정보를 얻어온다.")
            .append(" /** 3. 작업지시서에 있는 파일들을 검색한 후 이를 대상으로 계정계, 정보계 BindJCL을 생성한다")
            .append(line_seperate)
            .append(" /** 4. 검색한 파일들 목록을 csv File 형태로 생성한다.").append(line_seperate)
            .append(" /** 5. 생성된 파일을 zip 형태로 묶는다.").append(line_seperate)
            .append(" /** 6. Entity 객체를 생성하고 상태를 변경한다.").append(line_seperate)
            .append(" /** 7. CQ에 정보를 Setting 한다.").append(line_seperate).append(" 1. DBSETS")
            .append(line_seperate).append(" 2. USER_DB CQTDB ").append(line_seperate)
            .append(" 3. CQ 계정 ").append(line_seperate).append(" 4. CQ Password ")
            .append(line_seperate).append(" 5. ViewDirector").append(line_seperate)
            .append(" 6. whereState").append(line_seperate).append(" 7. bindCqId")
            .append(line_seperate).toString());
        MelsavelLogger.getLogger().log(Level.INFO,
            "---------Main Args Info=" + maskArgs(args) + "----------");

        System.exit(1);
      }

      MelsavelLogger.getLogger().log(Level.INFO,
          "---------Main Args Info=" + maskArgs(args) + "----------");
      // 메인로직 처리부분
      new BindInfo(args);
    } catch (Exception e) {
      // This is reached when the constructor rethrows. By then the request record has already been
      // updated with the exception, so only the log entry and exit code 1 remain.
      String strMsg = "Exception Msg:" + e.getMessage();
      MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

      e.printStackTrace();
      System.exit(1);
    }
    MelsavelLogger.getLogger().log(Level.INFO,
        "---------Main END---------" + line_seperate + line_seperate);
    // Exit code 0 is reached both after a normal run and after the empty-result path, since the
    // constructor returns normally in both cases.
    System.exit(0);

  }

  // 로그에 CQ 패스워드(4번째 인자)가 남지 않도록 가린다.
  private static String maskArgs(String[] args) {
    // The arguments are cloned so the caller's array keeps the real password, and only index 3 is
    // replaced. For example, seven arguments a..g are logged as [a, b, c, ****, e, f, g].
    String[] masked = args.clone();
    if (masked.length > 3) {
      masked[3] = "****";
    }
    return Arrays.toString(masked);
  }

  public String toString() {
    return "[" + "dbsets=" + dbsets + ", userDb=" + userDb + ", cqAccount=" + cqAccount
        + ", cqPass=****" + ", viewDirectory=" + viewDirectory + ", whereState=" + whereState
        + ",bindCqId=" + bindCqId + "]";
  }

  /**
   * Constructor Part
   * 
   * @param args
   */
  public BindInfo(String[] args) throws Exception {
    // No length check is done here, so callers other than main must pass at least seven elements
    // or an ArrayIndexOutOfBoundsException follows.
    dbsets = args[0];
    userDb = args[1];
    cqAccount = args[2];
    cqPass = args[3];
    viewDirectory = args[4];
    whereState = args[5];
    bindCqId = args[6];

    MelsavelLogger.getLogger().log(Level.INFO, "BindInfo:" + this.toString());
    //// 1. 상태가 운영빌드 성공됨 인 상태의 프로그램작업 지시서를 얻어온다.
    CQUtil util = new CQUtil();
    CCMgr ccMgr = new CCMgr();

    try {
      // The connection must be open before the query, the BindJCL calls and the record updates,
      // since all of them use this CQUtil. The finally block clears the session on every exit,
      // including the early return.
      util.Connect(cqAccount, cqPass, userDb, dbsets);

      // 1. 상태는 운영빌드 성공됨
      String[] arrId = getCqidArrays(util);
      MelsavelLogger.getLogger().log(Level.INFO, "CQIDS:" + Arrays.toString(arrId));

      // 2. 작업지시서에 해당 상태가 있는것을 찾는다고 했을때, 결과가 없으면 없다고 한다.
      if (arrId == null) {
        // A null result means the query returned zero rows. The request is completed with a "no
        // results" log and no attachments, and the return skips file creation.
        updateCqEntityBindJclEmpty(util);
        return;
      }

      // Each stream has its own header flag, so the job header is added once and only before that
      // stream's first non-empty chunk. A stream that gets no content stays empty and its file is
      // not written.
      StringBuffer sbKJBindJCL = new StringBuffer();
      boolean kjHeader = true;
      StringBuffer sbJBBindJCL = new StringBuffer();
      boolean jbHeader = true;

      // 3. 작업지시서에 있는 파일들을 검색한 후 이를 대상으로 계정계, 정보계 BindJCL을 생성한다
      for (int i = 0; i < arrId.length; i++) {
        Iterator<String> iter = ccMgr.getChangeSetFiles(arrId[i], "MainFrame", viewDirectory);
        while (iter.hasNext()) {
          String strFULLString = iter.next();
          MelsavelLogger.getLogger().log(Level.INFO, "FULLString=" + strFULLString);

          // The path portion is taken from the change-set string using the "@@" marker. It is then
          // split into segments on single backslashes; the regex needs an escaped backslash.
          String path = Common.getString(strFULLString, "@@", true);

          String[] arrTARGETString = path.split("\\\\");

          // Paths with exactly 7 segments use segment 6 as the item name, and all other lengths
          // use segment 5. Segments 3 and 4 are always the system and subsystem, and fewer than 6
          // segments throws and ends the run through the catch below. A dot check guards the next
          // lines, since lastIndexOf would return -1 with no dot. When a dot is present, the text
          // after the last dot is dropped, so "PGM01.cbl" becomes "PGM01".
          String itemName = "";
          // 경로 깊이에 따라 항목명의 위치가 다르다.
          if (arrTARGETString.length == 7)
            itemName = arrTARGETString[6];
          else
            itemName = arrTARGETString[5];

          // 확장자 앞에 이름만 고려한다
          if (Common.isAnyMatchStr(itemName, "\\."))
            itemName = itemName.substring(0, itemName.lastIndexOf("."));
          String systemName = arrTARGETString[3];
          String subSystemName = arrTARGETString[4];

          // Rows are not de-duplicated. The same item found in two work orders yields two CSV rows
          // and two JCL chunks.
          elementInfo.append("\"" + systemName + "\",\"" + subSystemName + "\",\"" + itemName
              + "\"" + System.getProperty("line.separator"));

          // BindJCL shares the open CQ session and is always built with the production promotion
          // value.
          BindJCL bindJcl =
              new BindJCL(util, systemName, subSystemName, itemName, PROMOTION_REAL);

          // [0]은 정보계(JB), [1]은 계정계(KJ) JCL 내용이다.
          String[] arrFinalBindJCL = bindJcl.MakeJCLEx(false);

          // A null result skips the item. Otherwise, each array element is appended only when
          // non-empty: index 0 goes to JB and index 1 goes to KJ.
          if (arrFinalBindJCL != null) {
            if (arrFinalBindJCL[0].length() != 0) {
              if (jbHeader) {
                sbJBBindJCL.append(BindJCL.FINL_CONTENT_JOB_HEADER);
                jbHeader = false;
              }

              sbJBBindJCL.append(arrFinalBindJCL[0]);
            }
            if (arrFinalBindJCL[1].length() != 0) {
              if (kjHeader) {
                sbKJBindJCL.append(BindJCL.FINL_CONTENT_JOB_HEADER);
                kjHeader = false;
              }
              sbKJBindJCL.append(arrFinalBindJCL[1]);
            }
          }
        }
      }

      // 4. JCL 정보를 파일로 생성한다.
      createBindJCLFile(sbKJBindJCL.toString(), sbJBBindJCL.toString());

      // 5. 처리된 Engity를 갱신한다.
      updateCqEntityBindJclInfo(util);
    } catch (Exception e) {
      // The exception is recorded on the request with an attached log and then rethrown, so main
      // exits with 1.
      String strMsg = "Exception Msg:" + e.getMessage();
      MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

      e.printStackTrace();
      // 에러발생해서 성공될 수 없는 상태일때는 어떤 Exception 가 발생했는지 보여준다.
      updateCqEntityBindJclException(util, strMsg);
      throw e;
    } finally {
      util.SetSessionNull();
    }

  }

  /**
   * 처리된게 존재하지 않을때는 이를 갱신한다.
   * 
   * @param cqUtil
   */
  private void updateCqEntityBindJclEmpty(CQUtil cqUtil) {
    // These keys are shared by all three update methods: the generation timestamp and a Log text
    // field.
    String[] arrKey = new String[] {"바인드JCL생성일", "Log"};
    String[] arrValue =
        new String[] {DateTime.getFormatString("yyyy-MM-dd HH:mm:ss"), "검색된 결과가 없습니다."};

    try {
      // The request moves to the completed state with no attachment field. A failure here is only
      // logged, so the run still ends normally.
      cqUtil.UpdateRecordEx("운영바인드JCL요청서", "운영바인드JCL완료", new String[] {bindCqId}, arrKey,
          arrValue, null, null, true);
    } catch (Exception e) {
      String strMsg = "Exception Msg:" + e.getMessage();
      MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

      e.printStackTrace();
    }

  }

  /**
   * Exception이 발생했을 때 메시지를 로그 파일로 남기고 요청서를 갱신한다.
   * 
   * @param cqUtil
   * @param exceptionMsg
   */
  private void updateCqEntityBindJclException(CQUtil cqUtil, String exceptionMsg) {
    String[] arrKey = new String[] {"바인드JCL생성일", "Log"};
    String[] arrValue =
        new String[] {DateTime.getFormatString("yyyy-MM-dd HH:mm:ss"), "Exception이 발생했습니다."};

    try {
      String strLogPathName = GetExceptionLogPathName();

      BufferedWriter bwLogStream = null;
      try {
        // The bindCqId folder does not exist yet when the exception occurs before
        // createBindJCLFile.
        new File(GetBindJclFolder()).mkdir();
        // The folder is created first because the exception may occur before createBindJCLFile has
        // created it. mkdir creates only the last level, under the working directory.
        bwLogStream = new BufferedWriter(new FileWriter(strLogPathName));

        bwLogStream.write(exceptionMsg);
      } catch (IOException ioe) {
        String strMsg = "Exception Msg:" + ioe.getMessage();
        MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

        ioe.printStackTrace();
      } finally {
        try {
          // If the writer could not be opened, bwLogStream is still null. The exception from close
          // is then caught and logged here.
          bwLogStream.close();
        } catch (Exception e) {
          String strMsg = "Exception Msg:" + e.getMessage();
          MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

          e.printStackTrace();
        }
      }
      // Attachment 정보
      ArrayList<String[]> arrattachFileNameLsit = new ArrayList<String[]>();
      // The list holds one array of paths per attachment field. Here the single field "바인드JCL"
      // gets the .log file.
      String[] attachFileName = new String[] {strLogPathName};
      arrattachFileNameLsit.add(attachFileName);


      cqUtil.UpdateRecordEx("운영바인드JCL요청서", "운영바인드JCL완료", new String[] {bindCqId}, arrKey,
          arrValue, new String[] {"바인드JCL"}, arrattachFileNameLsit, true);
    } catch (Exception e) {
      String strMsg = "Exception Msg:" + e.getMessage();
      MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

      e.printStackTrace();
    }

  }

  /**
   * 바인드 JCL요청서 엔티티를 갱신한다.
   * 
   * @param cqUtil
   */
  private void updateCqEntityBindJclInfo(CQUtil cqUtil) {
    String[] arrKey = new String[] {"바인드JCL생성일", "Log"};
    String[] arrValue = new String[] {DateTime.getFormatString("yyyy-MM-dd HH:mm:ss"),
        "자세한 정보는 Log를 확인하세요"};


    // 존재하는 파일들만 첨부한다.
    ArrayList<String[]> arrattachFileNameLsit = new ArrayList<String[]>();
    // The array has three fixed slots in the order JB, KJ, CSV, and a missing file leaves "" in
    // its slot. For example, when only KJ content exists, the array becomes {"",
    // "./id/Bind_KJ.JCL", "./id/id.csv"}.
    String[] attachFileName = new String[] {"", "", ""};
    arrattachFileNameLsit.add(attachFileName);

    // Existence is checked because createBindJCLFile skips a stream with no content.
    if (new File(this.GetBindJbPathName()).exists()) {
      attachFileName[0] = this.GetBindJbPathName();
    }
    if (new File(this.GetBindKjPathName()).exists()) {
      attachFileName[1] = this.GetBindKjPathName();
    }
    if (new File(this.GetLogPathName()).exists()) {
      attachFileName[2] = this.GetLogPathName();
    }

    try {
      cqUtil.UpdateRecordEx("운영바인드JCL요청서", "운영바인드JCL완료", new String[] {bindCqId}, arrKey,
          arrValue, new String[] {"바인드JCL"}, arrattachFileNameLsit, true);
    } catch (Exception e) {
      String strMsg = "Exception Msg:" + e.getMessage();
      MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

      e.printStackTrace();
    }

  }

  /**
   * bindCqId 이름의 폴더 경로
   */
  private String GetBindJclFolder() {
    // Paths are relative to the working directory. With bindCqId "R1" and "/" as the separator,
    // this gives "./R1/", and the other getters add a file name to the same prefix.
    return "." + System.getProperty("file.separator") + bindCqId
        + System.getProperty("file.separator");
  }

  /**
   * bindCqId 폴더의 Bind_JB.JCL 경로
   */
  private String GetBindJbPathName() {
    return "." + System.getProperty("file.separator") + bindCqId
        + System.getProperty("file.separator") + FILE_NAME_JB;
  }

  /**
   * bindCqId 폴더의 Bind_KJ.JCL 경로
   */
  private String GetBindKjPathName() {
    return "." + System.getProperty("file.separator") + bindCqId
        + System.getProperty("file.separator") + FILE_NAME_KJ;
  }

  /**
   * bindCqId 폴더의 csv 파일 경로
   */
  private String GetLogPathName() {
    // The CSV takes its name from the request id, for example "./R1/R1.csv". The .log path below
    // follows the same pattern.
    return "." + System.getProperty("file.separator") + bindCqId
        + System.getProperty("file.separator") + bindCqId + ".csv";
  }

  /**
   * bindCqId 폴더의 Exception 로그 파일 경로
   */
  private String GetExceptionLogPathName() {
    return "." + System.getProperty("file.separator") + bindCqId
        + System.getProperty("file.separator") + bindCqId + ".log";
  }

  /**
   * 바인드 조건에 만족하는 해당 JCL을 Bind_KJ.JCL 과 Bind_JB.JCL 파일명으로 생성한다. 동일 이름이 있을 경우에는 Overwrite 한다
   * 
   * @param KJJCLContents
   * @param JBJCLContents
   */
  private void createBindJCLFile(String KJJCLContents, String JBJCLContents) throws IOException {
    // One writer variable is reused for all three files. Each file is closed in its own finally
    // block, which also flushes the buffered content.
    BufferedWriter bw = null;

    String strFullPathName = "";
    String strFolderName = GetBindJclFolder();

    // Only one directory level is created, so the working directory itself must already exist.
    File file = new File(strFolderName);
    if (!file.exists()) {
      file.mkdir();
    }

    // Empty content writes no file, and any existing file of the same name is overwritten only
    // when there is content.
    if (KJJCLContents.length() != 0) {
      strFullPathName = GetBindKjPathName();

      // 1. file.kj.jcl 을 생성한다.
      try {
        bw = new BufferedWriter(new FileWriter(strFullPathName));

        bw.write(KJJCLContents);
      } catch (IOException ioe) {
        String strMsg = "Exception Msg:" + ioe.getMessage();
        MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

        ioe.printStackTrace();
        // Rethrowing sends the failure to the constructor's catch, which attaches an exception log
        // instead of the JCL files.
        throw ioe;
      } finally {
        try {
          bw.close();
        } catch (Exception e) {
          String strMsg = "Exception Msg:" + e.getMessage();
          MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

          e.printStackTrace();
        }
      }
    }

    // The JB file follows the same pattern as KJ: it is written only when there is content, and a
    // write failure is rethrown.
    if (JBJCLContents.length() != 0) {
      // 2. file.jb.jcl 을 생성한다.
      strFullPathName = GetBindJbPathName();

      try {
        bw = new BufferedWriter(new FileWriter(strFullPathName));
        bw.write(JBJCLContents);
      } catch (IOException ioe) {
        String strMsg = "Exception Msg:" + ioe.getMessage();
        MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

        ioe.printStackTrace();
        throw ioe;
      } finally {
        try {
          bw.close();
        } catch (Exception e) {
          String strMsg = "Exception Msg:" + e.getMessage();
          MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

          e.printStackTrace();
        }
      }
    }


    // 3. csv파일을 생성한다. 사용자에게 시스템, 서브시스템, 아이템 정보를 알려주기 위함
    if (this.elementInfo.length() != 0) {
      // The header row is always present, so the CSV is written even when no change-set file was
      // found.
      strFullPathName = this.GetLogPathName();

      try {
        bw = new BufferedWriter(new FileWriter(strFullPathName));
        bw.write(this.elementInfo.toString());
      } catch (IOException ioe) {
        String strMsg = "Exception Msg:" + ioe.getMessage();
        MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

        ioe.printStackTrace();
        throw ioe;
      } finally {
        try {
          bw.close();
        } catch (Exception e) {
          String strMsg = "Exception Msg:" + e.getMessage();
          MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

          e.printStackTrace();
        }
      }
    }
  }



  /**
   * 상태로 필터처리한다.
   * 
   * @param cqUtil
   * @return 작업서 id 배열, 결과가 없으면 null
   */
  public String[] getCqidArrays(CQUtil cqUtil) throws Exception {
    String strCQEntity = "프로그램작업서";

    // Only the id column is selected, so each row array holds the id at index 0.
    String[] selectAttributeArr = new String[] {"id"};

    QueryFilterNodeData filterAndNode = null;
    ArrayList<String[]> result = null;

    try {
      // 조건
      filterAndNode = new QueryFilterNodeData(CQConstants.CQ_BOOL_OP_AND);
      // 2. 대상시스템
      filterAndNode.AddQueryFilterData(
          new QueryFilterData("적용시스템", CQConstants.CQ_COMP_OP_EQ, new String[] {"HOST"}));
      // 3. 상태
      filterAndNode.AddQueryFilterData(
          new QueryFilterData("State", CQConstants.CQ_COMP_OP_EQ, new String[] {"운영빌드성공됨"}));


      // The filter requires HOST as the target system and the production-build-succeeded state. It
      // also requires, through this OR child, that either the 계정계Copy or the 정보계Copy field equals
      // "익영업일".
      QueryFilterNodeData filterSubOrNode = new QueryFilterNodeData(CQConstants.CQ_BOOL_OP_OR);
      filterSubOrNode.AddQueryFilterData(
          new QueryFilterData("계정계Copy", CQConstants.CQ_COMP_OP_EQ, new String[] {"익영업일"}));
      filterSubOrNode.AddQueryFilterData(
          new QueryFilterData("정보계Copy", CQConstants.CQ_COMP_OP_EQ, new String[] {"익영업일"}));
      filterAndNode.AddChild(filterSubOrNode);


      // A null result from this call would throw at size(), and the catch below rethrows it.
      result = cqUtil.GetResultSetListEx(strCQEntity, selectAttributeArr, filterAndNode);

      // A null result from GetResultSetListEx would throw here, and the catch below rethrows it.
      int size = result.size();

      // 결과가 없을경우 탈출
      if (size == 0)
        return null;

      // The ids are copied in result order, so the constructor processes work orders in the order
      // the query returns them.
      String[] resultStringArr = new String[size];

      for (int i = 0; i < size; i++) {
        resultStringArr[i] = (result.get(i))[0];
      }

      return resultStringArr;
    } catch (Exception e) {
      String strMsg = "Exception Msg:" + e.getMessage();
      MelsavelLogger.getLogger().log(Level.SEVERE, strMsg);

      e.printStackTrace();

      // The exception is rethrown so the constructor's catch records it on the request.
      throw e;
    } finally {
      // The filter is released on both success and failure. The null check covers a failure in the
      // node constructor itself.
      if (filterAndNode != null)
        filterAndNode.release();
    }
  }



}
