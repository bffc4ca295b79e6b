// Stand-in for the vendor CM API's ClearCase provider class, which S_Example names: the
// stand-in's provider (wvcmstandin.StandInProvider).
package com.ibm.rational.stp.client.internal.cc;

import javax.wvcm.ProviderFactory;

import wvcmstandin.StandInProvider;

public class CcOnlyProviderImpl extends StandInProvider {

  public CcOnlyProviderImpl (ProviderFactory.Callback callback)
  {
    super (callback);
  }
}
