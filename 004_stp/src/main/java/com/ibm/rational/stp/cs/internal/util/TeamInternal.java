package com.ibm.rational.stp.cs.internal.util;
import javax.wvcm.PropertyNameList;

/**
 * Internal property names of the team namespace.
 */
public final class TeamInternal {

  /**
   * Reading TEAM_NS first initializes XmlNs, so the URI is set when this constant is built.
   */
  public static final PropertyNameList.PropertyName<String>  STATUS = new PropertyNameList.PropertyName<String> (XmlNs.TEAM_NS.getURI (), "status");
}
