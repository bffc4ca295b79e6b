// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcBranch: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import javax.wvcm.PropertyNameList.PropertyName;

public interface CcBranch {

  PropertyName<Object>    TYPE = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "type");
}
