// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cq.CqQuery: only the members this project calls.
// The query of a record type gives its records in dbid order, with dbid and their fields as columns.
package com.ibm.rational.wvcm.stp.cq;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.wvcm.Location;
import javax.wvcm.PropertyNameList.PropertyName;
import javax.wvcm.Resource;
import javax.wvcm.WvcmException;

import cqjniproxy.Database;
import cqjniproxy.Record;

public class CqQuery extends Resource {

  public static final PropertyName<Object>  USER_FRIENDLY_LOCATION = new PropertyName<Object> ("javax.wvcm", "user-friendly-location");
  public static final boolean               COUNT_ROWS             = true;

  public static class FilterLeaf {
  }

  private final CqUserDb  m_db;
  private final String    m_recordType;

  CqQuery (CqUserDb db, String recordType)
  {
    super (new Location (db.location ().string () + "/" + recordType));
    m_db = db;
    m_recordType = recordType;
  }

  /**
   * Rows start..start+count-1, numbered from 1.
   */
  public CqResultSet doExecute (long start, long count, boolean countRows, FilterLeaf... filters) throws WvcmException
  {
    try {
      // Filters are ignored and every record of the type is returned, while in the real API the
      // filter leaves supply the query's dynamic filter values.
      List<Record> records = Database.open (m_db.m_dbSet, m_db.m_name).records (m_recordType);
      TreeSet<String> fields = new TreeSet<String> ();
      for (Record record : records)
        fields.addAll (record.fieldNames ());
      List<String> columns = new ArrayList<String> (fields);
      columns.add (0, "dbid");
      List<CqRowData> rows = new ArrayList<CqRowData> ();
      for (long row = start; row - start < count && row <= records.size (); row++) {
        String[] values = new String[columns.size ()];
        for (int i = 0; i < values.length; i++)
          values[i] = records.get ((int) row - 1).get (columns.get (i));
        rows.add (new CqRowData (row, values, new CqRecord (new Location (location ().string () + "/" + values[0]))));
      }
      return new CqResultSet (columns.toArray (new String[0]), rows);
    } catch (Exception e) {
      throw new WvcmException (e.toString ());
    }
  }

  public String toString ()
  {
    return m_recordType;
  }
}
