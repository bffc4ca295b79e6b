// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcActivity: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import javax.wvcm.PropertyNameList.PropertyName;

public interface CcActivity {

  PropertyName<Boolean>   HAS_CHECKOUTS           = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "has-checkouts");
  PropertyName<Boolean>   IS_INTEGRATION_ACTIVITY = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "is-integration-activity");
  PropertyName<Object>    LATEST_VERSION_LIST     = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "latest-version-list");
  PropertyName<Object>    NAME_RESOLVER_VIEW      = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "name-resolver-view");
  PropertyName<Object>    STREAM                  = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "stream");
}
