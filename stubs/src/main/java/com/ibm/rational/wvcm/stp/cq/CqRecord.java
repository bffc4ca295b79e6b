// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cq.CqRecord: only the members this project calls.
package com.ibm.rational.wvcm.stp.cq;

import javax.wvcm.Location;
import javax.wvcm.Resource;

public class CqRecord extends Resource {

  CqRecord (Location location)
  {
    super (location);
  }
}
