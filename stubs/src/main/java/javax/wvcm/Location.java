// Stand-in for the vendor CM API type javax.wvcm.Location: only the members this project calls.
package javax.wvcm;

public class Location {

  private final String  m_string;

  public Location (String string)
  {
    m_string = string;
  }

  public String string ()
  {
    return m_string;
  }

  public String toString ()
  {
    return m_string;
  }
}
