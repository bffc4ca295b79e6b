// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cq.CqRowData: only the members this project calls.
package com.ibm.rational.wvcm.stp.cq;

import javax.wvcm.WvcmException;

public class CqRowData {

  private final long      m_rowNumber;
  private final String[]  m_values;
  private final CqRecord  m_record;

  CqRowData (long rowNumber, String[] values, CqRecord record)
  {
    m_rowNumber = rowNumber;
    m_values = values;
    m_record = record;
  }

  public long getRowNumber ()
  {
    return m_rowNumber;
  }

  public String[] getValues ()
  {
    return m_values;
  }

  public CqRecord getRecord () throws WvcmException
  {
    return m_record;
  }
}
