// Stand-in for the vendor CM API type javax.wvcm.Activity: only the members this project calls.
package javax.wvcm;

import javax.wvcm.PropertyNameList.PropertyName;

public interface Activity {

  PropertyName<Object>    ACTIVITY_CHECKOUT_LIST = new PropertyName<Object> ("javax.wvcm", "activity-checkout-list");
  PropertyName<Object>    ACTIVITY_VERSION_LIST  = new PropertyName<Object> ("javax.wvcm", "activity-version-list");
  PropertyName<Object>    CURRENT_WORKSPACE_LIST = new PropertyName<Object> ("javax.wvcm", "current-workspace-list");
  PropertyName<Object>    LATEST_VERSION_LIST    = new PropertyName<Object> ("javax.wvcm", "latest-version-list");
  PropertyName<Object>    TASK_LIST              = new PropertyName<Object> ("javax.wvcm", "task-list");
}
