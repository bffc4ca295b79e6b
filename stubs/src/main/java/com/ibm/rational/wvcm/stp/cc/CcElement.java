// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcElement: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import javax.wvcm.PropertyNameList.PropertyName;

public interface CcElement {

  PropertyName<Object>    ELEMENT_TYPE       = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "element-type");
  PropertyName<Object>    ROOT_VERSION       = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "root-version");
  PropertyName<String>    VIEW_RELATIVE_PATH = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "view-relative-path");
}
