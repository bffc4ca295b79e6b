// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcDirectory: only the members this project calls.
package com.ibm.rational.wvcm.stp.cc;

import java.io.File;

import javax.wvcm.PropertyNameList.PropertyName;
import javax.wvcm.WvcmException;

public class CcDirectory extends CcFile {

  public static final PropertyName<Object>    AGGREGATED_CHECKOUT_LIST = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "aggregated-checkout-list");
  public static final PropertyName<Object>    AGGREGATED_HIJACK_LIST   = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "aggregated-hijack-list");
  public static final PropertyName<Object>    ECLIPSED_LIST            = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "eclipsed-list");
  public static final PropertyName<Boolean>   HAS_DESCENDANT_CHECKOUTS = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "has-descendant-checkouts");
  public static final PropertyName<Boolean>   HAS_DESCENDANT_HIJACKS   = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "has-descendant-hijacks");
  public static final PropertyName<Boolean>   IS_VOB_ROOT              = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "is-vob-root");

  public CcDirectory (File file)
  {
    super (file);
  }

  public void doCheckout (Object activity, Object feedback) throws WvcmException
  {
    if (!getIsVersionControlled () || getIsCheckedOut ())
      throw new WvcmException ("Not a checked-in element: " + location ());
    record (CHECKED_OUT);
  }

  public void doCheckin (Object activity, Object feedback) throws WvcmException
  {
    if (!getIsCheckedOut ())
      throw new WvcmException ("Not checked out: " + location ());
    // Activity and feedback are ignored, and the new version always lands on /main one past the
    // latest, while the real checkin uses the branch the view selects.
    String latest = getVersion ().getVersionName ();
    record ("/main/" + (Integer.parseInt (latest.substring (latest.lastIndexOf ('/') + 1)) + 1));
  }
}
