// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcComponent: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import javax.wvcm.PropertyNameList.PropertyName;

public interface CcComponent {

  PropertyName<Boolean>   HAS_ROOT_DIRECTORY_ELEMENT = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "has-root-directory-element");
  PropertyName<Object>    INITIAL_BASELINE           = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "initial-baseline");
  PropertyName<Object>    ROOT_DIRECTORY_ELEMENT     = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "root-directory-element");
}
