// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcAttributeType: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import com.ibm.rational.wvcm.stpex.StpExEnumeration;

public interface CcAttributeType {

  enum ValueType implements StpExEnumeration {
    INTEGER, OPAQUE, REAL, STRING, TIME
  }
}
