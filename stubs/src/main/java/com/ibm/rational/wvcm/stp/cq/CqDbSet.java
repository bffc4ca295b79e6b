// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cq.CqDbSet: only the members this project calls.
// A db set is a folder of the database stand-in's store (see cqjniproxy.Database).
package com.ibm.rational.wvcm.stp.cq;

import java.io.File;

import javax.wvcm.PropertyNameList.PropertyName;

public class CqDbSet {

  public static final PropertyName<CqUser>  CURRENT_USER = new PropertyName<CqUser> ("javax.wvcm", "current-user");

  private final File    m_folder;
  private final String  m_login;

  public CqDbSet (File folder, String login)
  {
    m_folder = folder;
    m_login = login;
  }

  public Exception getResourceError ()
  {
    return null;
  }

  /**
   * The user that logged in.
   */
  public CqUser getCurrentUser ()
  {
    return new CqUser (m_folder, m_login);
  }
}
