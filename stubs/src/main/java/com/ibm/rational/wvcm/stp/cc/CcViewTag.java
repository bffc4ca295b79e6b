// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcViewTag: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import javax.wvcm.PropertyNameList.PropertyName;

public interface CcViewTag {

  PropertyName<Object>    VIEW = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "view");
}
