// Stand-in for the vendor CM API's provider, and the CM server behind it (ClearCase and
// ClearQuest are host programs that can't be had here). The ClearCase side works on local files
// (see CcFile); the ClearQuest side answers from the database stand-in's store (see
// cqjniproxy.Database): its db sets, their databases and their records. Sign-in is not rebuilt:
// the callback is asked for the login when the ClearCase side first reaches a file and when the
// ClearQuest side lists the db sets, and any login is taken.
package wvcmstandin;

import com.ibm.rational.wvcm.stp.StpLocation;
import com.ibm.rational.wvcm.stp.cc.CcFile;
import com.ibm.rational.wvcm.stp.cc.CcProvider;
import com.ibm.rational.wvcm.stp.cq.CqDbSet;
import com.ibm.rational.wvcm.stp.cq.CqProvider;

import java.io.File;
import java.util.Arrays;

import javax.wvcm.PropertyRequestItem.PropertyRequest;
import javax.wvcm.ProviderFactory;
import javax.wvcm.ResourceList;
import javax.wvcm.WvcmException;

import cqjniproxy.Database;

public class StandInProvider implements CcProvider, CqProvider {

  private final ProviderFactory.Callback  m_callback;
  private String                          m_serverUrl;
  private boolean                         m_ccLoggedIn;

  public StandInProvider (ProviderFactory.Callback callback)
  {
    m_callback = callback;
  }

  public void setServerUrl (String serverUrl)
  {
    m_serverUrl = serverUrl;
  }

  public CcProvider ccProvider ()
  {
    return this;
  }

  public CqProvider cqProvider ()
  {
    return this;
  }

  public Object stpProductInfo (Domain domain)
  {
    return new CqProductInfo ("CM API stand-in" + (domain == null ? "" : " for " + domain.name ()), "stand-in");
  }

  public StpLocation filePathLocation (Domain domain, File file) throws WvcmException
  {
    return new StpLocation (file.getPath (), "");
  }

  public CcFile ccFile (StpLocation location)
  {
    if (!m_ccLoggedIn) {
      m_callback.getAuthentication (m_serverUrl, 0);
      m_ccLoggedIn = true;
    }
    return new CcFile (new File (location.string ()));
  }

  public ResourceList<CqDbSet> doGetDbSetList (PropertyRequest request) throws WvcmException
  {
    String login = m_callback.getAuthentication (m_serverUrl, 0).loginName ();
    ResourceList<CqDbSet> dbSets = new ResourceList<CqDbSet> ();
    File[] folders = Database.store ().listFiles (File::isDirectory);
    if (folders == null)
      throw new WvcmException ("No database store at " + Database.store ().getAbsolutePath ());
    Arrays.sort (folders);
    for (File folder : folders)
      dbSets.add (new CqDbSet (folder, login));
    return dbSets;
  }
}
