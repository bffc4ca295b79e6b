// Stand-in for the vendor CM API type javax.wvcm.Resource: only the members this project calls.
// Its getters read the stand-in's files when they are called, so reading properties returns the
// resource itself.
package javax.wvcm;

import javax.wvcm.PropertyRequestItem.PropertyRequest;

public class Resource {

  private final Location  m_location;

  public Resource (Location location)
  {
    m_location = location;
  }

  public Resource doReadProperties (PropertyRequest request) throws WvcmException
  {
    return this;
  }

  public Location location ()
  {
    return m_location;
  }

  public String toString ()
  {
    return m_location.string ();
  }
}
