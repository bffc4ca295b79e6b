// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stpex.StpExEnumeration: only the members this project calls.
package com.ibm.rational.wvcm.stpex;

public interface StpExEnumeration {
}
