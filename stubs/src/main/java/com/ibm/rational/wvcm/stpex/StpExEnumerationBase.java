// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stpex.StpExEnumerationBase: only the members this project calls.
package com.ibm.rational.wvcm.stpex;
import java.util.HashMap;
import java.util.Map;

public class StpExEnumerationBase {

  private final static Map<StpExEnumeration, Object>  g_enumToTagMap = new HashMap<StpExEnumeration, Object> ();

  public static void setTag (StpExEnumeration enumerator, Object tag)
  {
    g_enumToTagMap.put (enumerator, tag);
  }
}
