/*
 * Every constructor call records the namespace under its URI in g_uriToNsMap, so the constants
 * register themselves when the class loads. lookup returns the registered namespace or creates and
 * registers one with an empty abbreviation. lookupOnly returns null for a URI never seen. Both are
 * synchronized on the class.
 */
package com.ibm.rational.stp.cs.internal.util;
import java.util.HashMap;
import java.util.Map;

/**
 * An XML namespace: a URI and its abbreviation. The constants are the well-known
 * namespaces; any other URI gets a namespace on demand, not well known and with
 * no abbreviation.
 */
public final class XmlNs {

  /**
   * Declared before the constants because static fields initialize in text order; placed after
   * them, the constructors would put into a null map.
   */
  private final static Map<String, XmlNs>  g_uriToNsMap = new HashMap<String, XmlNs> ();

  public final static XmlNs     TEAM_NS         = new XmlNs ("http://xmlns.bravoria.com/TEAM",    "team");
  public final static XmlNs     CC_NS           = new XmlNs ("http://xmlns.bravoria.com/CC",      "cc");
  public final static XmlNs     CTG_NS          = new XmlNs ("http://xmlns.bravoria.com/CTG",     "ctg");
  public final static XmlNs     CQ_NS           = new XmlNs ("http://xmlns.bravoria.com/CQ",      "cq");
  public final static XmlNs     FRM_NS          = new XmlNs ("http://xmlns.bravoria.com/FRM",     "frm");
  public final static XmlNs     MPN_NS          = new XmlNs ("http://xmlns.bravoria.com/MPN",     "mpn");
  public final static XmlNs     MPT_NS          = new XmlNs ("http://xmlns.bravoria.com/MPT",     "mpt");
  public final static XmlNs     TEAMPVT_NS      = new XmlNs ("http://xmlns.bravoria.com/TEAMPVT", "teampvt");

  private final String  m_uri;
  private final String  m_abbreviation;
  private final boolean m_isWellKnown;

  private XmlNs (String uri, String abbreviation)
  {
    this (uri, abbreviation, true);
  }

  private XmlNs (String uri, String abbreviation, boolean isWellKnown)
  {
    m_uri = uri;
    m_abbreviation = abbreviation;
    m_isWellKnown = isWellKnown;
    // A later namespace built with the same URI replaces the earlier mapping.
    g_uriToNsMap.put (uri, this);
  }

  public synchronized static XmlNs lookup (String uri)
  {
    XmlNs ns = g_uriToNsMap.get (uri);
    if (ns == null)
      ns = new XmlNs (uri, "", false);
    return ns;
  }

  public synchronized static XmlNs lookupOnly (String uri)
  {
    // Returns null for a URI that no constructor or lookup has registered.
    return g_uriToNsMap.get (uri);
  }

  public String getURI ()
  {
    return m_uri;
  }

  public String getAbbreviation ()
  {
    return m_abbreviation;
  }

  public boolean isWellKnownNamespace ()
  {
    return m_isWellKnown;
  }
}
