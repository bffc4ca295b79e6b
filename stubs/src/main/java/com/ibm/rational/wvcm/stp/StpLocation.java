// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.StpLocation: only the members this project calls.
package com.ibm.rational.wvcm.stp;

import javax.wvcm.Location;

public class StpLocation extends Location {

  private final String  m_repo;

  public StpLocation (String string, String repo)
  {
    super (string);
    m_repo = repo;
  }

  public String getRepo ()
  {
    return m_repo;
  }

  public static final class Namespace {

    public static final Namespace  ACTIVITY = new Namespace ("activity");
    public static final Namespace  BASELINE = new Namespace ("baseline");
    public static final Namespace  STREAM   = new Namespace ("stream");
    public static final Namespace  RECORD   = new Namespace ("record");

    private final String  m_field;

    private Namespace (String field)
    {
      m_field = field;
    }

    public String toNamespaceField ()
    {
      return m_field;
    }
  }
}
