// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcHyperlink: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import javax.wvcm.PropertyNameList.PropertyName;

public interface CcHyperlink {

  PropertyName<Object>    FROM_RESOURCE = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "from-resource");
  PropertyName<String>    FROM_TEXT     = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "from-text");
  PropertyName<Object>    TO_RESOURCE   = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "to-resource");
  PropertyName<String>    TO_TEXT       = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "to-text");
  PropertyName<Object>    TYPE          = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "type");
}
