// Stand-in for the vendor CM API type javax.wvcm.PropertyRequestItem: only the members this project calls.
// The stand-in reads every property when it is asked for, so a request only names what is wanted.
package javax.wvcm;

public interface PropertyRequestItem {

  class PropertyRequest {

    public PropertyRequest (PropertyRequestItem... items)
    {
    }
  }
}
