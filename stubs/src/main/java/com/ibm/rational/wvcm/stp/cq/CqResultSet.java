// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cq.CqResultSet: only the members this project calls.
package com.ibm.rational.wvcm.stp.cq;

import java.util.Iterator;
import java.util.List;

public class CqResultSet implements Iterator<CqRowData>, Iterable<CqRowData> {

  private final String[]         m_columnLabels;
  private final List<CqRowData>  m_rows;
  private int                    m_next;

  CqResultSet (String[] columnLabels, List<CqRowData> rows)
  {
    m_columnLabels = columnLabels;
    m_rows = rows;
  }

  public String[] getColumnLabels ()
  {
    return m_columnLabels;
  }

  public long getRowCount ()
  {
    return m_rows.size ();
  }

  public boolean hasNext ()
  {
    return m_next < m_rows.size ();
  }

  public CqRowData next ()
  {
    return m_rows.get (m_next++);
  }

  public Iterator<CqRowData> iterator ()
  {
    return this;
  }
}
