// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcStream: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import javax.wvcm.PropertyNameList.PropertyName;

public interface CcStream {

  PropertyName<Object>    VIEW_LIST = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "view-list");
}
