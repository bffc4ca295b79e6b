// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cq.CqUserDb: only the members this project calls.
// Each record type of the database is one query, named after it.
package com.ibm.rational.wvcm.stp.cq;

import com.ibm.rational.wvcm.stp.StpLocation;

import java.io.File;
import java.util.Arrays;

import javax.wvcm.Location;
import javax.wvcm.PropertyNameList.PropertyName;
import javax.wvcm.Resource;
import javax.wvcm.ResourceList;

import cqjniproxy.Database;

public class CqUserDb extends Resource {

  public static final PropertyName<StpLocation>           USER_FRIENDLY_LOCATION = new PropertyName<StpLocation> ("javax.wvcm", "user-friendly-location");
  public static final PropertyName<Object>                PRODUCT_INFO           = new PropertyName<Object> ("javax.wvcm", "product-info");
  public static final PropertyName<ResourceList<CqQuery>> ALL_QUERIES            = new PropertyName<ResourceList<CqQuery>> ("javax.wvcm", "all-queries");

  final String  m_dbSet;
  final String  m_name;

  CqUserDb (String dbSet, String name)
  {
    super (new Location (dbSet + "/" + name));
    m_dbSet = dbSet;
    m_name = name;
  }

  public StpLocation getUserFriendlyLocation ()
  {
    return new StpLocation (location ().string (), m_name);
  }

  /**
   * The db set's name stands for the version of the database.
   */
  public Object getProductInfo ()
  {
    return new CqProvider.CqProductInfo (m_dbSet, "stand-in");
  }

  public ResourceList<CqQuery> getAllQueries ()
  {
    ResourceList<CqQuery> queries = new ResourceList<CqQuery> ();
    File[] types = new File (new File (Database.store (), m_dbSet), m_name).listFiles (File::isDirectory);
    Arrays.sort (types);
    for (File type : types)
      queries.add (new CqQuery (this, type.getName ()));
    return queries;
  }
}
