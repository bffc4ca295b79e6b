/*
 * Keeps, per property name, its XML tag and kind in one static map. add() is the only way in, and
 * a second add for the same name replaces the earlier entry. The map is a plain HashMap with no
 * locking, so concurrent add calls are not coordinated.
 */
package com.ibm.rational.stp.cs.internal.util;
import java.util.HashMap;
import java.util.Map;

import javax.wvcm.PropertyNameList;

/**
 * A property name with its XML tag and kind, recorded as each tag is built.
 */
public final class PropInfo {

  private final static Map<PropertyNameList.PropertyName<?>, PropInfo>  g_propToInfoMap = new HashMap<PropertyNameList.PropertyName<?>, PropInfo> ();

  private final PropertyNameList.PropertyName<?>  m_prop;
  private final XmlTag                            m_tag;
  private final PropKind                          m_kind;

  private PropInfo (PropertyNameList.PropertyName<?> prop, XmlTag tag, PropKind kind)
  {
    m_prop = prop;
    m_tag = tag;
    m_kind = kind;
  }

  public static void add (PropertyNameList.PropertyName<?> prop, XmlTag tag, PropKind kind)
  {
    g_propToInfoMap.put (prop, new PropInfo (prop, tag, kind));
  }
}
