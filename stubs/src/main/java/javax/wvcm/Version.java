// Stand-in for the vendor CM API type javax.wvcm.Version: only the members this project calls.
package javax.wvcm;

import java.util.Date;

import javax.wvcm.PropertyNameList.PropertyName;

public interface Version {

  PropertyName<Date>      CREATION_DATE = new PropertyName<Date> ("javax.wvcm", "creation-date");
  PropertyName<String>    VERSION_NAME  = new PropertyName<String> ("javax.wvcm", "version-name");

  String getVersionName ();

  Date getCreationDate ();
}
