// Stand-in for the vendor CM API type javax.wvcm.Baseline: only the members this project calls.
package javax.wvcm;

import javax.wvcm.PropertyNameList.PropertyName;

public interface Baseline {

  PropertyName<Object>    VERSION_LIST = new PropertyName<Object> ("javax.wvcm", "version-list");
}
