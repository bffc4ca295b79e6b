package com.ibm.rational.stp.cs.internal.util;
import com.ibm.rational.wvcm.stp.cc.CcActivity;
import com.ibm.rational.wvcm.stp.cc.CcAttributeType;
import com.ibm.rational.wvcm.stp.cc.CcBaseline;
import com.ibm.rational.wvcm.stp.cc.CcBranch;
import com.ibm.rational.wvcm.stp.cc.CcComponent;
import com.ibm.rational.wvcm.stp.cc.CcDirectory;
import com.ibm.rational.wvcm.stp.cc.CcElement;
import com.ibm.rational.wvcm.stp.cc.CcElementType;
import com.ibm.rational.wvcm.stp.cc.CcFile;
import com.ibm.rational.wvcm.stp.cc.CcHyperlink;
import com.ibm.rational.wvcm.stp.cc.CcProject;
import com.ibm.rational.wvcm.stp.cc.CcStream;
import com.ibm.rational.wvcm.stp.cc.CcViewTag;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.wvcm.Activity;
import javax.wvcm.Baseline;

public final class XmlTag implements Serializable {

  public final static XmlTag    CC_VIEW_LIST                    = new XmlTag (XmlNs.CC_NS, "view-list", CcStream.VIEW_LIST, PropKind.CC_VIEW_LIST);
  public final static XmlTag    CC_VIEW                         = new XmlTag (XmlNs.CC_NS, "view",      CcViewTag.VIEW,     PropKind.CC_VIEW);

  public static final int       FORMAT_START_TAG                = 0;
  public static final int       FORMAT_END_TAG                  = 1;
  public static final int       FORMAT_EMPTY_TAG                = 2;
  
  public static void main (String[] args)
  {
    System.out.println ("Validating");
// Looking up a fresh, unique tag forces the class and its tag table to initialize.
    XmlTag.lookup (XmlNs.CTG_NS, "test-tag" + System.currentTimeMillis ());
    System.out.println ("Done validating");
  }
  

  private final static Map<String, XmlTag>  g_nameToTagMap = new HashMap<String, XmlTag> ();

  
  public final static XmlTag    NIL                             = new XmlTag (XmlNs.TEAM_NS, "");

  public final static XmlTag    TEAM_PROP_NAME                  = XmlTag.lookup (XmlNs.TEAM_NS, "prop-name");
  public final static XmlTag    TEAM_PROP_NS                    = XmlTag.lookup (XmlNs.TEAM_NS, "prop-ns");

  public final static XmlTag    TEAM_SPECIAL_PROP               = XmlTag.lookup (XmlNs.TEAM_NS, "special-prop");

  public static final XmlTag    TEAM_SOAP_HEADER_NAME           = new XmlTag (XmlNs.TEAM_NS, "context");

// Credentials:
  public static final XmlTag    TEAM_CREDENTIALS_SOAP_ELEMENT_NAME  = new XmlTag (XmlNs.TEAM_NS, "credentials");
  public static final XmlTag    TEAM_PRIMARY_CREDENTIAL             = new XmlTag (XmlNs.TEAM_NS, "primary-credential");
  public static final XmlTag    TEAM_CREDENTIAL                     = new XmlTag (XmlNs.TEAM_NS, "credential");
  public static final XmlTag    TEAM_DOMAIN                         = new XmlTag (XmlNs.TEAM_NS, "domain");
  public static final XmlTag    TEAM_REALM                          = new XmlTag (XmlNs.TEAM_NS, "realm");
  public static final XmlTag    TEAM_TOKEN                          = new XmlTag (XmlNs.TEAM_NS, "token");
  public static final XmlTag    TEAM_SSO                            = new XmlTag (XmlNs.TEAM_NS, "sso");
  
// Session attributes:
  public static final XmlTag    CC_SESSION_ATTRS_SOAP_ELEMENT_NAME        = new XmlTag (XmlNs.CC_NS, "cc-session-attributes");
  public static final XmlTag    CC_SESSION_ATTRS_PRIMARY_GROUP_NAME       = new XmlTag (XmlNs.CC_NS, "ccrc-primary-group");  
  public static final XmlTag    CC_SESSION_ATTRS_BACKEND_TRACE_SUBSYS     = new XmlTag (XmlNs.CC_NS, "ccrc-trace-subsystem");
  public static final XmlTag    CC_SESSION_ATTRS_BACKEND_TRACE_LEVEL      = new XmlTag (XmlNs.CC_NS, "ccrc-trace-level");
  public static final XmlTag    CC_SESSION_ATTRS_GROUPS_LIST_NAME         = new XmlTag (XmlNs.CC_NS, "ccrc-groups-list");  

// WVCM/CC activity properties:
  public static final XmlTag    TEAM_ACTIVITY_CHECKOUT_LIST             = new XmlTag (XmlNs.TEAM_NS, "activity-checkout-list",        Activity.ACTIVITY_CHECKOUT_LIST,       PropKind.CC_FILE_LIST);
  public static final XmlTag    TEAM_ACTIVITY_VERSION_LIST              = new XmlTag (XmlNs.TEAM_NS, "activity-version-list",         Activity.ACTIVITY_VERSION_LIST,        PropKind.CC_FILE_VERSION_LIST);

  public static final XmlTag    _WVCM_ACTIVITY_CURRENT_WORKSPACE_LIST = new XmlTag (Activity.CURRENT_WORKSPACE_LIST,           PropKind.CC_VIEW_LIST);
  public static final XmlTag    _WVCM_ACTIVITY_LATEST_VERSION_LIST    = new XmlTag (Activity.LATEST_VERSION_LIST,              PropKind.RESOURCE_LIST);
  public static final XmlTag    _WVCM_ACTIVITY_TASK_LIST              = new XmlTag (Activity.TASK_LIST,                        PropKind.UNKNOWN);
  public static final XmlTag    _WVCM_BASELINE_VERSION_LIST           = new XmlTag (Baseline.VERSION_LIST,                     PropKind.RESOURCE_LIST);
  public static final XmlTag    CC_HAS_CHECKOUTS                        = new XmlTag (XmlNs.CC_NS, "has-checkouts",                    CcActivity.HAS_CHECKOUTS,                   PropKind.BOOL);
  public static final XmlTag    CC_IS_INTEGRATION_ACTIVITY              = new XmlTag (XmlNs.CC_NS, "is-integration-activity",          CcActivity.IS_INTEGRATION_ACTIVITY,         PropKind.BOOL);
  public static final XmlTag    CC_LATEST_VERSION_LIST                  = new XmlTag (XmlNs.CC_NS, "latest-version-list",              CcActivity.LATEST_VERSION_LIST,             PropKind.RESOURCE_LIST);  
  public static final XmlTag    CC_NAME_RESOLVER_VIEW                   = new XmlTag (XmlNs.CC_NS, "name-resolver-view",               CcActivity.NAME_RESOLVER_VIEW,              PropKind.CC_VIEW);  
  public static final XmlTag    CC_STREAM                               = new XmlTag (XmlNs.CC_NS, "stream",                           CcActivity.STREAM,                          PropKind.CC_STREAM);
  
// CC_ATTRIBUTE_TYPE value types:
  public final static XmlTag    _VALUE_TYPE_INTEGER = new XmlTag (CcAttributeType.ValueType.INTEGER);
  public final static XmlTag    _VALUE_TYPE_OPAQUE = new XmlTag (CcAttributeType.ValueType.OPAQUE);
  public final static XmlTag    _VALUE_TYPE_REAL = new XmlTag (CcAttributeType.ValueType.REAL);
  public final static XmlTag    _VALUE_TYPE_STRING = new XmlTag (CcAttributeType.ValueType.STRING);
  public final static XmlTag    _VALUE_TYPE_TIME = new XmlTag (CcAttributeType.ValueType.TIME);
  
// CC_BASELINE properties:
  public static final XmlTag    CC_COMPONENT                = new XmlTag (XmlNs.CC_NS, "component",           CcBaseline.COMPONENT,           PropKind.CC_COMPONENT);
  public static final XmlTag    CC_IS_IMPORT                = new XmlTag (XmlNs.CC_NS, "is-import",            CcBaseline.IS_IMPORT,            PropKind.BOOL);
  public static final XmlTag    CC_IS_INITIAL               = new XmlTag (XmlNs.CC_NS, "is-initial",           CcBaseline.IS_INITIAL,           PropKind.BOOL);
  public static final XmlTag    CC_LABELING_STATUS          = new XmlTag (XmlNs.CC_NS, "labeling-status",      CcBaseline.LABELING_STATUS,      PropKind.ENUMERATED_TYPE);
  public static final XmlTag    CC_PROMOTION_LEVEL          = new XmlTag (XmlNs.CC_NS, "promotion-level",      CcBaseline.PROMOTION_LEVEL,      PropKind.STRING);
  public static final XmlTag    CC_BASELINE_STREAM          = new XmlTag (XmlNs.CC_NS, "baseline-stream",     CcBaseline.STREAM,              PropKind.CC_STREAM);
  public static final XmlTag    CC_SUBBASELINE_LIST         = new XmlTag (XmlNs.CC_NS, "subbaseline-list",    CcBaseline.SUBBASELINE_LIST,    PropKind.RESOURCE_LIST);  

  public static final XmlTag    _COMPARE_FLAG_EX_ACTIVITIES = new XmlTag (CcBaseline.CompareFlagEx.ACTIVITIES);
  public static final XmlTag    _COMPARE_FLAG_EX_BASELINES  = new XmlTag (CcBaseline.CompareFlagEx.BASELINES);
  public static final XmlTag    _COMPARE_FLAG_EX_VERSIONS   = new XmlTag (CcBaseline.CompareFlagEx.VERSIONS);  

  public static final XmlTag    CC_LABELING_STATUS_NOT_LABELED          = new XmlTag (CcBaseline.LabelingStatus.NOT_LABELED);
  public static final XmlTag    CC_LABELING_STATUS_INCREMENTALLY_LABELED= new XmlTag (CcBaseline.LabelingStatus.INCREMENTALLY_LABELED);
  public static final XmlTag    CC_LABELING_STATUS_FULLY_LABELED         = new XmlTag (CcBaseline.LabelingStatus.FULLY_LABELED);
  public static final XmlTag    CC_LABELING_STATUS_IS_INITIAL              = new XmlTag (CcBaseline.LabelingStatus.IS_INITIAL);
  public static final XmlTag    CC_LABELING_STATUS_NO_VERSIONS_TO_LABEL  = new XmlTag (CcBaseline.LabelingStatus.NO_VERSIONS_TO_LABEL);  

// CC_BRANCH properties:
  public static final XmlTag    CC_BRANCH_TYPE      = new XmlTag (XmlNs.CC_NS, "branch-type",     CcBranch.TYPE,      PropKind.RESOURCE);  
  
// CC_COMPONENT properties:
  public static final XmlTag    CC_HAS_ROOT_DIRECTORY_ELEMENT   = new XmlTag (XmlNs.CC_NS, "has-root-directory-element",   CcComponent.HAS_ROOT_DIRECTORY_ELEMENT, PropKind.BOOL);
  public static final XmlTag    CC_INITIAL_BASELINE             = new XmlTag (XmlNs.CC_NS, "initial-baseline",              CcComponent.INITIAL_BASELINE,           PropKind.CC_BASELINE);
  public static final XmlTag    CC_ROOT_DIRECTORY_ELEMENT       = new XmlTag (XmlNs.CC_NS, "root-directory-element",        CcComponent.ROOT_DIRECTORY_ELEMENT,     PropKind.CC_DIRECTORY);

// CC_DIRECTORY properties:
  public static final XmlTag    _CC_AGGREGATED_CHECKOUT_LIST        = new XmlTag (CcDirectory.AGGREGATED_CHECKOUT_LIST,        PropKind.UNKNOWN);
  public static final XmlTag    _CC_AGGREGATED_HIJACK_LIST          = new XmlTag (CcDirectory.AGGREGATED_HIJACK_LIST,          PropKind.UNKNOWN);
  public static final XmlTag    CC_ECLIPSED_LIST                    = new XmlTag (XmlNs.CC_NS, "eclipsed-list",                           CcDirectory.ECLIPSED_LIST,          PropKind.RESOURCE_LIST);
  public static final XmlTag    _CC_HAS_DESCENDANT_CHECKOUTS        = new XmlTag (CcDirectory.HAS_DESCENDANT_CHECKOUTS,        PropKind.BOOL);
  public static final XmlTag    _CC_HAS_DESCENDANT_HIJACKS          = new XmlTag (CcDirectory.HAS_DESCENDANT_HIJACKS,          PropKind.BOOL);
  public static final XmlTag    CC_IS_VOB_ROOT                      = new XmlTag (CcDirectory.IS_VOB_ROOT,                     PropKind.BOOL);

// CC_ELEMENT properties:
  public static final XmlTag    TEAM_ROOT_VERSION               = new XmlTag (XmlNs.TEAM_NS, "root-version",    CcElement.ROOT_VERSION,     PropKind.CC_FILE_VERSION);
  public static final XmlTag    CC_ELEMENT_VIEW_RELATIVE_PATH   = new XmlTag (XmlNs.CC_NS, "element-view-relative-path", CcElement.VIEW_RELATIVE_PATH,    PropKind.STRING);
  public static final XmlTag    CC_ELEMENT_ELEMENT_TYPE         = new XmlTag (XmlNs.CC_NS, "element-element-type",       CcElement.ELEMENT_TYPE,          PropKind.RESOURCE);


// CC_ELEMENT_TYPE properties:
  public static final XmlTag    CC_MERGE_TYPE               = new XmlTag (XmlNs.CC_NS, "merge-type",   CcElementType.MERGE_TYPE,   PropKind.ENUMERATED_TYPE);
  public static final XmlTag    CC_TYPE_MANAGER             = new XmlTag (XmlNs.CC_NS, "type-manager",  CcElementType.TYPE_MANAGER, PropKind.STRING);

  public static final XmlTag    CC_MERGE_TYPE_AUTO          = new XmlTag (XmlNs.CC_NS, "merge-type-auto",    CcElementType.MergeType.AUTO);
  public static final XmlTag    CC_MERGE_TYPE_USER          = new XmlTag (XmlNs.CC_NS, "merge-type-user",    CcElementType.MergeType.USER);
  public static final XmlTag    CC_MERGE_TYPE_NEVER         = new XmlTag (XmlNs.CC_NS, "merge-type-nevero",  CcElementType.MergeType.NEVER);
  public static final XmlTag    CC_MERGE_TYPE_COPY          = new XmlTag (XmlNs.CC_NS, "merge-type-copy",    CcElementType.MergeType.COPY);

// CC_FILE properties:
  public static final XmlTag    CC_CLIENT_PATH                  = new XmlTag (XmlNs.CC_NS, "client-path",                   CcFile.CLIENT_PATH,              PropKind.OBJECT);
  public static final XmlTag    CC_ELEMENT                      = new XmlTag (XmlNs.CC_NS, "element",                       CcFile.ELEMENT,                  PropKind.RESOURCE);
  public static final XmlTag    CC_ELEMENT_TYPE                 = new XmlTag (XmlNs.CC_NS, "element-type",                  CcFile.ELEMENT_TYPE,             PropKind.RESOURCE);
  public static final XmlTag    CC_IS_DB_FILE                   = new XmlTag (XmlNs.CC_NS, "is-db-file",                    CcFile.IS_DB_FILE,               PropKind.BOOL);
  public static final XmlTag    CC_IS_HIJACKED                  = new XmlTag (XmlNs.CC_NS, "is-hijacked",                   CcFile.IS_HIJACKED,              PropKind.BOOL);
  public static final XmlTag    CC_IS_SYMLINK                   = new XmlTag (XmlNs.CC_NS, "is-symlink",                    CcFile.IS_SYMLINK,               PropKind.BOOL);
  public static final XmlTag    CC_LATEST_VERSION_ON_BRANCH     = new XmlTag (XmlNs.CC_NS, "latest-version-on-branch",      CcFile.LATEST_VERSION_ON_BRANCH, PropKind.RESOURCE);
  public static final XmlTag    CC_LOAD_STATE                   = new XmlTag (XmlNs.CC_NS, "load-state",                    CcFile.LOAD_STATE,               PropKind.ENUMERATED_TYPE);
  public static final XmlTag    CC_PARENT                       = new XmlTag (XmlNs.CC_NS, "cc-parent",                     CcFile.PARENT,                   PropKind.RESOURCE);              
  public static final XmlTag    CC_SELECTION_RULE               = new XmlTag (XmlNs.CC_NS, "selection-rule",                CcFile.SELECTION_RULE,           PropKind.STRING);
  public static final XmlTag    CC_SYMLINK_TARGET_PATH          = new XmlTag (XmlNs.CC_NS, "symlink-target-path",           CcFile.SYMLINK_TARGET_PATH,      PropKind.STRING);
  public static final XmlTag    CC_VERSION                      = new XmlTag (XmlNs.CC_NS, "version",                       CcFile.VERSION,                  PropKind.RESOURCE);
  public static final XmlTag    CC_VIEW_RELATIVE_PATH           = new XmlTag (XmlNs.CC_NS, "view-relative-path",            CcFile.VIEW_RELATIVE_PATH,       PropKind.STRING);
  public static final XmlTag    CC_FILE_VOB_TAG                 = new XmlTag (XmlNs.CC_NS, "file-vob-tag",                  CcFile.VOB_TAG,                  PropKind.RESOURCE);

// CC_FILE flags and load states:
  public static final XmlTag    _APPLY_LABEL_FLAG_FOLLOW_SYMLINKS       = new XmlTag (CcFile.ApplyLabelFlag.FOLLOW_SYMLINKS);
  public static final XmlTag    _APPLY_LABEL_FLAG_RECURSE               = new XmlTag (CcFile.ApplyLabelFlag.RECURSE);
  public static final XmlTag    _APPLY_LABEL_FLAG_REPLACE               = new XmlTag (CcFile.ApplyLabelFlag.REPLACE);

  public static final XmlTag    CC_LOAD_STATE_LOADED                    = new XmlTag (XmlNs.CC_NS, "load-state-loaded",           CcFile.LoadState.LOADED);
  public static final XmlTag    CC_LOAD_STATE_NOT_LOADED                = new XmlTag (XmlNs.CC_NS, "load-state-not-loaded",       CcFile.LoadState.NOT_LOADED);
  public static final XmlTag    CC_LOAD_STATE_PARTIALLY_LOADED          = new XmlTag (XmlNs.CC_NS, "load-state-partially-loaded", CcFile.LoadState.PARTIALLY_LOADED);  

  public static final XmlTag    _REFRESH_FLAG_KEEP_HIJACKS              = new XmlTag (CcFile.RefreshFlag.KEEP_HIJACKS);
  public static final XmlTag    _REFRESH_FLAG_OVERWRITE_HIJACKS         = new XmlTag (CcFile.RefreshFlag.OVERWRITE_HIJACKS);
  public static final XmlTag    _REFRESH_FLAG_PRESERVE_CREATION_TIME    = new XmlTag (CcFile.RefreshFlag.PRESERVE_CREATION_TIME);
  public static final XmlTag    _REFRESH_FLAG_PREVIEW_ONLY              = new XmlTag (CcFile.RefreshFlag.PREVIEW_ONLY);  
  public static final XmlTag    _REFRESH_FLAG_RENAME_HIJACKS            = new XmlTag (CcFile.RefreshFlag.RENAME_HIJACKS);

  public static final XmlTag    _REMOVE_LABEL_FLAG_FOLLOW_SYMLINKS      = new XmlTag (CcFile.RemoveLabelFlag.FOLLOW_SYMLINKS);
  public static final XmlTag    _REMOVE_LABEL_FLAG_RECURSE              = new XmlTag (CcFile.RemoveLabelFlag.RECURSE);
  
  public static final XmlTag    _UNCHECKOUT_FLAG_KEEP                   = new XmlTag (CcFile.UncheckoutFlag.KEEP);  

  public static final XmlTag    _UNHIJACK_FLAG_KEEP                     = new XmlTag (CcFile.UnhijackFlag.KEEP);
   
// CC_HYPERLINK properties:
  public static final XmlTag    CC_HLINK_FROM_RESOURCE        = new XmlTag (XmlNs.CC_NS, "hlink-from-resource",      CcHyperlink.FROM_RESOURCE,       PropKind.RESOURCE);
  public static final XmlTag    CC_HLINK_FROM_TEXT            = new XmlTag (XmlNs.CC_NS, "hlink-from-text",          CcHyperlink.FROM_TEXT,           PropKind.STRING);
  public static final XmlTag    CC_HLINK_TO_RESOURCE          = new XmlTag (XmlNs.CC_NS, "hlink-to-resource",        CcHyperlink.TO_RESOURCE,         PropKind.RESOURCE);
  public static final XmlTag    CC_HLINK_TO_TEXT              = new XmlTag (XmlNs.CC_NS, "hlink-to-text",            CcHyperlink.TO_TEXT,             PropKind.STRING);
  public static final XmlTag    CC_HLINK_TYPE                 = new XmlTag (XmlNs.CC_NS, "hlink-type",               CcHyperlink.TYPE,                PropKind.RESOURCE);

// CC_PROJECT properties:
  public static final XmlTag    CC_BASELINE_NAMING_TEMPLATE       = new XmlTag (XmlNs.CC_NS, "baseline-naming-template",       CcProject.BASELINE_NAMING_TEMPLATE,        PropKind.STRING);  
  public static final XmlTag    CC_CLEARQUEST_ENABLED_STATE       = new XmlTag (XmlNs.CC_NS, "clearquest-enabled-state",       CcProject.CLEARQUEST_ENABLED_STATE,        PropKind.ENUMERATED_TYPE);
  public static final XmlTag    CC_CLEARQUEST_USER_DB             = new XmlTag (XmlNs.CC_NS, "clearquest-user-db",             CcProject.CLEARQUEST_USER_DB,              PropKind.CQ_USER_DB);  
  public static final XmlTag    CTG_INTEGRATION_STREAM            = new XmlTag (XmlNs.CTG_NS, "integration-stream",            CcProject.INTEGRATION_STREAM,              PropKind.CC_STREAM);
  public static final XmlTag    CC_IS_SINGLE_STREAM               = new XmlTag (XmlNs.CC_NS, "is-single-stream",               CcProject.IS_SINGLE_STREAM,                PropKind.BOOL);
  public static final XmlTag    CC_MODIFIABLE_COMPONENT_LIST      = new XmlTag (XmlNs.CC_NS, "modifiable-component-list",      CcProject.MODIFIABLE_COMPONENT_LIST,       PropKind.RESOURCE_LIST);
  public static final XmlTag    CC_PROJECT_FOLDER                 = new XmlTag (XmlNs.CC_NS, "project-folder",                 CcProject.PROJECT_FOLDER,                  PropKind.CC_PROJECT_FOLDER);  
}
