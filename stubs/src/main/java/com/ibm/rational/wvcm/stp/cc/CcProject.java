// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcProject: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import javax.wvcm.PropertyNameList.PropertyName;

public interface CcProject {

  PropertyName<String>    BASELINE_NAMING_TEMPLATE  = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "baseline-naming-template");
  PropertyName<Object>    CLEARQUEST_ENABLED_STATE  = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "clearquest-enabled-state");
  PropertyName<Object>    CLEARQUEST_USER_DB        = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "clearquest-user-db");
  PropertyName<Object>    INTEGRATION_STREAM        = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "integration-stream");
  PropertyName<Boolean>   IS_SINGLE_STREAM          = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "is-single-stream");
  PropertyName<Object>    MODIFIABLE_COMPONENT_LIST = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "modifiable-component-list");
  PropertyName<Object>    PROJECT_FOLDER            = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "project-folder");
}
