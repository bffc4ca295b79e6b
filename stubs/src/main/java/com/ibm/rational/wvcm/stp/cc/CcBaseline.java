// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcBaseline: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import com.ibm.rational.wvcm.stpex.StpExEnumeration;
import javax.wvcm.PropertyNameList.PropertyName;

public interface CcBaseline {

  PropertyName<Object>    COMPONENT        = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "component");
  PropertyName<Boolean>   IS_IMPORT        = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "is-import");
  PropertyName<Boolean>   IS_INITIAL       = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "is-initial");
  PropertyName<Object>    LABELING_STATUS  = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "labeling-status");
  PropertyName<String>    PROMOTION_LEVEL  = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "promotion-level");
  PropertyName<Object>    STREAM           = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "stream");
  PropertyName<Object>    SUBBASELINE_LIST = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "subbaseline-list");

  enum CompareFlagEx implements StpExEnumeration {
    ACTIVITIES, BASELINES, VERSIONS
  }

  enum LabelingStatus implements StpExEnumeration {
    NOT_LABELED, INCREMENTALLY_LABELED, FULLY_LABELED, IS_INITIAL, NO_VERSIONS_TO_LABEL
  }
}
