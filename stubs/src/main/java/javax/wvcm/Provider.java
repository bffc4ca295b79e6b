// Stand-in for the vendor CM API type javax.wvcm.Provider: only the members this project calls.
package javax.wvcm;

public interface Provider {
}
