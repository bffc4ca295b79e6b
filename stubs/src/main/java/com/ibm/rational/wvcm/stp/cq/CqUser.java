// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cq.CqUser: only the members this project calls.
package com.ibm.rational.wvcm.stp.cq;

import java.io.File;
import java.util.Arrays;

import javax.wvcm.PropertyNameList.PropertyName;
import javax.wvcm.ResourceList;

public class CqUser {

  public static final PropertyName<ResourceList<CqUserDb>>  SUBSCRIBED_DATABASES = new PropertyName<ResourceList<CqUserDb>> ("javax.wvcm", "subscribed-databases");

  private final File    m_dbSet;
  private final String  m_login;

  CqUser (File dbSet, String login)
  {
    m_dbSet = dbSet;
    m_login = login;
  }

  /**
   * Every database of the db set: the database folders in its folder.
   */
  public ResourceList<CqUserDb> getSubscribedDatabases ()
  {
    ResourceList<CqUserDb> databases = new ResourceList<CqUserDb> ();
    File[] folders = m_dbSet.listFiles (File::isDirectory);
    Arrays.sort (folders);
    for (File folder : folders)
      databases.add (new CqUserDb (m_dbSet.getName (), folder.getName ()));
    return databases;
  }

  public String toString ()
  {
    return m_login;
  }
}
