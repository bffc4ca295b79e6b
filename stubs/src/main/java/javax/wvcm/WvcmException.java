// Stand-in for the vendor CM API type javax.wvcm.WvcmException: only the members this project calls.
package javax.wvcm;

public class WvcmException extends Exception {

  public WvcmException (String message)
  {
    super (message);
  }
}
