// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcElementType: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import com.ibm.rational.wvcm.stpex.StpExEnumeration;
import javax.wvcm.PropertyNameList.PropertyName;

public interface CcElementType {

  PropertyName<Object>    MERGE_TYPE   = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "merge-type");
  PropertyName<String>    TYPE_MANAGER = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "type-manager");

  enum MergeType implements StpExEnumeration {
    AUTO, USER, NEVER, COPY
  }
}
