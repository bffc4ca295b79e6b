// Stand-in for the vendor CM API type com.ibm.rational.wvcm.stp.cc.CcFile: only the members this project calls.
// A file's location is its local path. Which files and folders of a folder are under version
// control, which are checked out, and their versions are kept in the file .ccversions of that
// folder, one line a change: name, version (/main/0, /main/1, ...) or CHECKEDOUT, and the time,
// separated by tabs.
package com.ibm.rational.wvcm.stp.cc;

import com.ibm.rational.wvcm.stpex.StpExEnumeration;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.wvcm.Location;
import javax.wvcm.PropertyNameList.PropertyName;
import javax.wvcm.Resource;
import javax.wvcm.WvcmException;

public class CcFile extends Resource {

  public static final PropertyName<Boolean>   IS_VERSION_CONTROLLED    = new PropertyName<Boolean> ("javax.wvcm", "is-version-controlled");
  public static final PropertyName<Boolean>   IS_CHECKED_OUT           = new PropertyName<Boolean> ("javax.wvcm", "is-checked-out");

  public static final PropertyName<Object>    CLIENT_PATH              = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "client-path");
  public static final PropertyName<Object>    ELEMENT                  = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "element");
  public static final PropertyName<Object>    ELEMENT_TYPE             = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "element-type");
  public static final PropertyName<Boolean>   IS_DB_FILE               = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "is-db-file");
  public static final PropertyName<Boolean>   IS_HIJACKED              = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "is-hijacked");
  public static final PropertyName<Boolean>   IS_SYMLINK               = new PropertyName<Boolean> ("http://xmlns.bravoria.com/CC", "is-symlink");
  public static final PropertyName<Object>    LATEST_VERSION_ON_BRANCH = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "latest-version-on-branch");
  public static final PropertyName<Object>    LOAD_STATE               = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "load-state");
  public static final PropertyName<Object>    PARENT                   = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "parent");
  public static final PropertyName<String>    SELECTION_RULE           = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "selection-rule");
  public static final PropertyName<String>    SYMLINK_TARGET_PATH      = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "symlink-target-path");
  public static final PropertyName<Object>    VERSION                  = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "version");
  public static final PropertyName<String>    VIEW_RELATIVE_PATH       = new PropertyName<String> ("http://xmlns.bravoria.com/CC", "view-relative-path");
  public static final PropertyName<Object>    VOB_TAG                  = new PropertyName<Object> ("http://xmlns.bravoria.com/CC", "vob-tag");

  public enum ApplyLabelFlag implements StpExEnumeration {
    FOLLOW_SYMLINKS, RECURSE, REPLACE
  }

  public enum LoadState implements StpExEnumeration {
    LOADED, NOT_LOADED, PARTIALLY_LOADED
  }

  public enum RefreshFlag implements StpExEnumeration {
    KEEP_HIJACKS, OVERWRITE_HIJACKS, PRESERVE_CREATION_TIME, PREVIEW_ONLY, RENAME_HIJACKS
  }

  public enum RemoveLabelFlag implements StpExEnumeration {
    FOLLOW_SYMLINKS, RECURSE
  }

  public enum UncheckoutFlag implements StpExEnumeration {
    KEEP
  }

  public enum UnhijackFlag implements StpExEnumeration {
    KEEP
  }

  static final String  CHECKED_OUT = "CHECKEDOUT";

  private final File  m_file;

  public CcFile (File file)
  {
    super (new Location (file.getPath ()));
    m_file = file.getAbsoluteFile ();
  }

  public Resource doResolve () throws WvcmException
  {
    if (!m_file.exists ())
      throw new WvcmException ("No such file or folder: " + m_file);
    return m_file.isDirectory () ? new CcDirectory (m_file) : this;
  }

  /**
   * These getters read .ccversions again on every call, while the real getters return values
   * fetched earlier by doReadProperties and throw if the property was not requested.
   */
  public boolean getIsVersionControlled () throws WvcmException
  {
    return !history ().isEmpty ();
  }

  public boolean getIsCheckedOut () throws WvcmException
  {
    List<String[]> history = history ();
    return !history.isEmpty () && history.get (history.size () - 1)[1].equals (CHECKED_OUT);
  }

  /**
   * The latest checked-in version.
   */
  public CcVersion getVersion () throws WvcmException
  {
    List<String[]> versions = versions ();
    if (versions.isEmpty ())
      throw new WvcmException ("Not under version control: " + m_file);
    String[] latest = versions.get (versions.size () - 1);
    return new CcVersion (latest[1], Date.from (Instant.parse (latest[2])));
  }

  public void doVersionControl (Object feedback) throws WvcmException
  {
    if (getIsVersionControlled ())
      throw new WvcmException ("Already under version control: " + m_file);
    record ("/main/0");
  }

  List<String[]> versions () throws WvcmException
  {
    List<String[]> versions = new ArrayList<String[]> ();
    for (String[] change : history ())
      if (!change[1].equals (CHECKED_OUT))
        versions.add (change);
    return versions;
  }

  /**
   * This file's lines of its folder's .ccversions.
   */
  List<String[]> history () throws WvcmException
  {
    List<String[]> history = new ArrayList<String[]> ();
    try {
      File state = stateFile ();
      if (state.isFile ())
        for (String line : Files.readAllLines (state.toPath (), StandardCharsets.UTF_8)) {
          String[] change = line.split ("\t");
          if (change[0].equals (m_file.getName ()))
            history.add (change);
        }
    } catch (IOException e) {
      throw new WvcmException (e.toString ());
    }
    return history;
  }

  void record (String change) throws WvcmException
  {
    try {
      Files.writeString (stateFile ().toPath (), m_file.getName () + "\t" + change + "\t" + Instant.now () + "\n",
                         StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    } catch (IOException e) {
      throw new WvcmException (e.toString ());
    }
  }

  private File stateFile ()
  {
    return new File (m_file.getParentFile (), ".ccversions");
  }
}
