// Stand-in for the vendor CM API type javax.wvcm.ProviderFactory: only the members this project calls.
// It makes the provider class it is named and hands it the callback, which gives the login.
package javax.wvcm;

public class ProviderFactory {

  public interface Callback {

    interface Authentication {
      String loginName ();
      String password ();
    }

    Authentication getAuthentication (String realm, int retryCount);
  }

  public static Provider createProvider (String className, Callback callback) throws Exception
  {
    return (Provider) Class.forName (className).getConstructor (Callback.class).newInstance (callback);
  }
}
