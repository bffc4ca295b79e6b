// Stand-in for the vendor CM API type javax.wvcm.ResourceList: only the members this project calls.
package javax.wvcm;

import java.util.ArrayList;

public class ResourceList<T> extends ArrayList<T> {
}
