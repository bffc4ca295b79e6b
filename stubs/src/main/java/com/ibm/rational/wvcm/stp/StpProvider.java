// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.StpProvider: only the members this project calls.
package com.ibm.rational.wvcm.stp;

import com.ibm.rational.wvcm.stp.cc.CcProvider;
import com.ibm.rational.wvcm.stp.cq.CqProvider;

import javax.wvcm.Provider;

public interface StpProvider extends Provider {

  void setServerUrl (String serverUrl);

  CcProvider ccProvider ();

  CqProvider cqProvider ();

  Object stpProductInfo (Domain domain);

  enum Domain {
    CLEAR_CASE ("cc"),
    CLEAR_QUEST ("cq");

    private final String  m_symbol;

    private Domain (String symbol)
    {
      m_symbol = symbol;
    }

    public String toSymbol ()
    {
      return m_symbol;
    }
  }
}
