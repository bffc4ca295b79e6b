// Stand-in for the vendor CM API type javax.wvcm.PropertyNameList: only the members this project calls.
package javax.wvcm;

public class PropertyNameList {

  public static class PropertyName<T> implements PropertyRequestItem {

    private final String  m_namespace;
    private final String  m_name;

    public PropertyName (String namespace, String name)
    {
      m_namespace = namespace;
      m_name = name;
    }

    public String getNamespace ()
    {
      return m_namespace;
    }

    public String getName ()
    {
      return m_name;
    }

    public PropertyRequestItem nest (PropertyRequestItem... items)
    {
      // The items are dropped here, unlike WVCM, where nest gives a nested property name carrying
      // them.
      return this;
    }
  }
}
