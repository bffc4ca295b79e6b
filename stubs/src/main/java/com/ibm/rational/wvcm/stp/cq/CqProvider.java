// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cq.CqProvider: only the members this project calls.
package com.ibm.rational.wvcm.stp.cq;

import com.ibm.rational.wvcm.stp.StpProvider;

import javax.wvcm.PropertyRequestItem.PropertyRequest;
import javax.wvcm.ResourceList;
import javax.wvcm.WvcmException;

public interface CqProvider extends StpProvider {

  ResourceList<CqDbSet> doGetDbSetList (PropertyRequest request) throws WvcmException;

  class CqProductInfo {

    private final String  m_fullProductVersion;
    private final String  m_stageLabel;

    public CqProductInfo (String fullProductVersion, String stageLabel)
    {
      m_fullProductVersion = fullProductVersion;
      m_stageLabel = stageLabel;
    }

    public String getFullProductVersion ()
    {
      return m_fullProductVersion;
    }

    public String getStageLabel ()
    {
      return m_stageLabel;
    }

    /**
     * The object model version is fixed at 1.0 in this stub, while the real product info reports
     * the connected server's version.
     */
    public long getObjectModelVersionMajor ()
    {
      return 1;
    }

    public long getObjectModelVersionMinor ()
    {
      return 0;
    }

    public String toString ()
    {
      return m_fullProductVersion + " (" + m_stageLabel + ")";
    }
  }
}
