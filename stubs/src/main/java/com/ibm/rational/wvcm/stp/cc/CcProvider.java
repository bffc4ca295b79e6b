// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcProvider: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import com.ibm.rational.wvcm.stp.StpLocation;
import com.ibm.rational.wvcm.stp.StpProvider;

import java.io.File;

import javax.wvcm.WvcmException;

public interface CcProvider extends StpProvider {

  StpLocation filePathLocation (Domain domain, File file) throws WvcmException;

  CcFile ccFile (StpLocation location);
}
