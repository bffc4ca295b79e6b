// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcVersion: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import java.util.Date;

import javax.wvcm.Version;

public class CcVersion implements Version {

  private final String  m_name;
  private final Date    m_creationDate;

  CcVersion (String name, Date creationDate)
  {
    m_name = name;
    m_creationDate = creationDate;
  }

  public String getVersionName ()
  {
    return m_name;
  }

  public Date getCreationDate ()
  {
    return m_creationDate;
  }
}
