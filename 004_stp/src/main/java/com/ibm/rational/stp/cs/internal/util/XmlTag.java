/*
 * Keeps one registry of XML element names, each a namespace plus a simple name, so that each name
 * has one registered XmlTag object and tags can be compared with ==. Static initialization builds
 * every constant in declaration order, and each constructor registers the new tag in
 * g_nameToTagMap under a key from tagKey. Some constructors also attach the tag to a WVCM property
 * through PropInfo or to an enumeration through StpExEnumerationBase. At run time, lookup returns
 * the registered tag, or creates and registers a non-predefined one under the class lock, and
 * readResolve sends deserialized tags through lookup to keep the one-object-per-name rule. The
 * getXmlFormat overloads all reach doXmlFormat, which renders a tag as start, end or empty element
 * text, using either a prefix or an xmlns attribute.
 */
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
import com.ibm.rational.wvcm.stpex.StpExEnumeration;
import com.ibm.rational.wvcm.stpex.StpExEnumerationBase;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.wvcm.Activity;
import javax.wvcm.Baseline;
import javax.wvcm.PropertyNameList;

/**
 * An XML tag: a simple name within a namespace. Each tag is registered once
 * under its key, so tags are compared by identity. Holds the predefined tag
 * constants and the helpers that look up tags, build their keys, and format
 * them as XML text.
 */
public final class XmlTag implements Serializable {

  /**
   * Registry from tagKey string to tag, filled by doConstruct for each tag a constructor builds.
   * It is declared before all constants because static fields initialize in textual order; if it
   * came later, the first constant's constructor would find it null and class initialization would
   * fail. After initialization it is read and written only inside the synchronized lookup and
   * getTagIterator.
   */
  private final static Map<String, XmlTag>  g_nameToTagMap = new HashMap<String, XmlTag> ();

  /**
   * Sentinel tag that isNil and toString recognize by identity, not by its name; built with the
   * two-argument constructor, so isPredefined is true for it.
   */
  public final static XmlTag    NIL                             = new XmlTag (XmlNs.TEAM_NS, "");

  /**
   * Property tags: besides registering, this constructor hands the property name, the tag and its
   * PropKind to PropInfo.add, and isPredefined follows whether CC_NS is a well-known namespace.
   */
  public final static XmlTag    CC_VIEW_LIST                    = new XmlTag (XmlNs.CC_NS, "view-list", CcStream.VIEW_LIST, PropKind.CC_VIEW_LIST);
  public final static XmlTag    CC_VIEW                         = new XmlTag (XmlNs.CC_NS, "view",      CcViewTag.VIEW,     PropKind.CC_VIEW);

  /**
   * Format codes for getXmlFormat; doXmlFormat tests only for FORMAT_END_TAG and FORMAT_EMPTY_TAG,
   * so 0 or any other int yields a start tag.
   */
  public static final int       FORMAT_START_TAG                = 0;
  public static final int       FORMAT_END_TAG                  = 1;
  public static final int       FORMAT_EMPTY_TAG                = 2;
  
  /**
   * Running this entry point first initializes the class, which constructs every constant; a
   * repeated key makes doConstruct throw during that initialization, so reaching the second
   * message shows that each declared name is unique.
   */
  public static void main (String[] args)
  {
    System.out.println ("Validating");
// Looking up a fresh, unique tag forces the class and its tag table to initialize.
    XmlTag.lookup (XmlNs.CTG_NS, "test-tag" + System.currentTimeMillis ());
    System.out.println ("Done validating");
  }
  

  /**
   * Built through lookup rather than a constructor, so these three are created with the
   * not-predefined flag and isPredefined is false for them even though they use TEAM_NS. A later
   * constant declared with the same name in this namespace would then throw on redeclaration.
   */
  public final static XmlTag    TEAM_PROP_NAME                  = XmlTag.lookup (XmlNs.TEAM_NS, "prop-name");
  public final static XmlTag    TEAM_PROP_NS                    = XmlTag.lookup (XmlNs.TEAM_NS, "prop-ns");

  public final static XmlTag    TEAM_SPECIAL_PROP               = XmlTag.lookup (XmlNs.TEAM_NS, "special-prop");

  /**
   * Two-argument constructor: isPredefined is true whatever the namespace is, unlike the property
   * and enumeration constructors.
   */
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

  /**
   * These take namespace and simple name from the PropertyName itself, so the XML element matches
   * the property's own getNamespace and getName; only the PropKind is given here.
   */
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
  /**
   * Enumeration tags derive both parts from the constant: OPAQUE becomes simple name "opaque" in
   * the namespace built from the enum's class name by enumNamespace.
   */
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
  /**
   * Named "baseline-stream" because CC_STREAM already holds "stream" in CC_NS; the same key twice
   * would make doConstruct throw during class initialization.
   */
  public static final XmlTag    CC_BASELINE_STREAM          = new XmlTag (XmlNs.CC_NS, "baseline-stream",     CcBaseline.STREAM,              PropKind.CC_STREAM);
  public static final XmlTag    CC_SUBBASELINE_LIST         = new XmlTag (XmlNs.CC_NS, "subbaseline-list",    CcBaseline.SUBBASELINE_LIST,    PropKind.RESOURCE_LIST);  

  public static final XmlTag    _COMPARE_FLAG_EX_ACTIVITIES = new XmlTag (CcBaseline.CompareFlagEx.ACTIVITIES);
  public static final XmlTag    _COMPARE_FLAG_EX_BASELINES  = new XmlTag (CcBaseline.CompareFlagEx.BASELINES);
  public static final XmlTag    _COMPARE_FLAG_EX_VERSIONS   = new XmlTag (CcBaseline.CompareFlagEx.VERSIONS);  

  /**
   * Multi-word constants get hyphens for underscores: INCREMENTALLY_LABELED gives
   * "incrementally-labeled" and NO_VERSIONS_TO_LABEL gives "no-versions-to-label".
   */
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
  /**
   * Like the _WVCM_ constants, these take their element names from the CcDirectory property names;
   * CC_IS_VOB_ROOT below uses the same constructor despite its CC_ prefix.
   */
  public static final XmlTag    _CC_AGGREGATED_HIJACK_LIST          = new XmlTag (CcDirectory.AGGREGATED_HIJACK_LIST,          PropKind.UNKNOWN);
  public static final XmlTag    CC_ECLIPSED_LIST                    = new XmlTag (XmlNs.CC_NS, "eclipsed-list",                           CcDirectory.ECLIPSED_LIST,          PropKind.RESOURCE_LIST);
  public static final XmlTag    _CC_HAS_DESCENDANT_CHECKOUTS        = new XmlTag (CcDirectory.HAS_DESCENDANT_CHECKOUTS,        PropKind.BOOL);
  public static final XmlTag    _CC_HAS_DESCENDANT_HIJACKS          = new XmlTag (CcDirectory.HAS_DESCENDANT_HIJACKS,          PropKind.BOOL);
  public static final XmlTag    CC_IS_VOB_ROOT                      = new XmlTag (CcDirectory.IS_VOB_ROOT,                     PropKind.BOOL);

// CC_ELEMENT properties:
  public static final XmlTag    TEAM_ROOT_VERSION               = new XmlTag (XmlNs.TEAM_NS, "root-version",    CcElement.ROOT_VERSION,     PropKind.CC_FILE_VERSION);
  /**
   * The longer names keep these apart from CC_VIEW_RELATIVE_PATH and CC_ELEMENT_TYPE below, which
   * use "view-relative-path" and "element-type" in the same CC_NS namespace.
   */
  public static final XmlTag    CC_ELEMENT_VIEW_RELATIVE_PATH   = new XmlTag (XmlNs.CC_NS, "element-view-relative-path", CcElement.VIEW_RELATIVE_PATH,    PropKind.STRING);
  public static final XmlTag    CC_ELEMENT_ELEMENT_TYPE         = new XmlTag (XmlNs.CC_NS, "element-element-type",       CcElement.ELEMENT_TYPE,          PropKind.RESOURCE);


// CC_ELEMENT_TYPE properties:
  public static final XmlTag    CC_MERGE_TYPE               = new XmlTag (XmlNs.CC_NS, "merge-type",   CcElementType.MERGE_TYPE,   PropKind.ENUMERATED_TYPE);
  public static final XmlTag    CC_TYPE_MANAGER             = new XmlTag (XmlNs.CC_NS, "type-manager",  CcElementType.TYPE_MANAGER, PropKind.STRING);

  /**
   * These MergeType tags pass an explicit namespace and name instead of deriving them, and still
   * link themselves to the enumerator when it is a StpExEnumeration.
   */
  public static final XmlTag    CC_MERGE_TYPE_AUTO          = new XmlTag (XmlNs.CC_NS, "merge-type-auto",    CcElementType.MergeType.AUTO);
  public static final XmlTag    CC_MERGE_TYPE_USER          = new XmlTag (XmlNs.CC_NS, "merge-type-user",    CcElementType.MergeType.USER);
  public static final XmlTag    CC_MERGE_TYPE_NEVER         = new XmlTag (XmlNs.CC_NS, "merge-type-never",   CcElementType.MergeType.NEVER);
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

  /**
   * FOLLOW_SYMLINKS and RECURSE appear in both ApplyLabelFlag and RemoveLabelFlag; their tags do
   * not collide because each enum class yields its own namespace.
   */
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

    ///////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////

    public final static XmlTag FRM_INITIALIZE_HOOK = new XmlTag(XmlNs.FRM_NS, "initialize-hook");
    /**
     * Plain element tags with no property or enumeration link; the two-argument constructor marks
     * each of them predefined.
     */
    public final static XmlTag FRM_ISAUTOHSCROLL  = new XmlTag(XmlNs.FRM_NS, "isAutoHScroll");
    public final static XmlTag FRM_ISAUTOSORT     = new XmlTag(XmlNs.FRM_NS, "isAutoSort");
    public final static XmlTag FRM_ISAUTOVSCROLL  = new XmlTag(XmlNs.FRM_NS, "isAutoVScroll");
    public final static XmlTag FRM_IS_DATA_ENTRY_DISABLED  = new XmlTag(XmlNs.FRM_NS, "isDataEntryDisabled");
    public final static XmlTag FRM_IS_ENTITY_NAVIGATION  = new XmlTag(XmlNs.FRM_NS, "isEntityNavigation");
    public final static XmlTag FRM_IS_EXPAND_ON_REQUEST  = new XmlTag(XmlNs.FRM_NS, "isExpandOnRequest");
    public final static XmlTag FRM_ISHSCROLLBAR   = new XmlTag(XmlNs.FRM_NS, "isHScrollbar");
    public final static XmlTag FRM_ISMULTILINE    = new XmlTag(XmlNs.FRM_NS, "isMultiLine");
    public final static XmlTag FRM_ISPASSWORD     = new XmlTag(XmlNs.FRM_NS, "isPassword");
    public final static XmlTag FRM_IS_POSTCLICK_HOOK_ENABLED_FOR_WEB      = new XmlTag(XmlNs.FRM_NS, "isPostclickHookEnabledForWeb");
    public final static XmlTag FRM_IS_PRECLICK_HOOK_ENABLED_FOR_WEB      = new XmlTag(XmlNs.FRM_NS, "isPreclickHookEnabledForWeb");
    public final static XmlTag FRM_ISTABBED       = new XmlTag(XmlNs.FRM_NS, "isTabbed");
    public final static XmlTag FRM_ISVSCROLLBAR   = new XmlTag(XmlNs.FRM_NS, "isVScrollbar");
    public final static XmlTag FRM_ITEM           = new XmlTag(XmlNs.FRM_NS, "item");
    public final static XmlTag FRM_ITEMTYPE       = new XmlTag(XmlNs.FRM_NS, "itemType");
    public final static XmlTag FRM_MFORM          = new XmlTag(XmlNs.FRM_NS, "mForm");
    public final static XmlTag FRM_MFORMITEM      = new XmlTag(XmlNs.FRM_NS, "mFormItem");
    public final static XmlTag FRM_MFORMPAGE      = new XmlTag(XmlNs.FRM_NS, "mFormPage");
    /**
     * FRM_NAME and TEAM_NAME share "name", as MPN_RECORD and CQ_RECORD share "record"; this is
     * accepted because tagKey puts the namespace's abbreviation or URI into the key.
     */
    public final static XmlTag FRM_NAME           = new XmlTag(XmlNs.FRM_NS, "name");
    public final static XmlTag FRM_OPTBUTTON      = new XmlTag(XmlNs.FRM_NS, "optButton");
    public final static XmlTag FRM_POINTSIZE      = new XmlTag(XmlNs.FRM_NS, "pointSize");
    public final static XmlTag FRM_POSTCLICKHOOK  = new XmlTag(XmlNs.FRM_NS, "postClickHook");
    public final static XmlTag FRM_PRECLICKHOOK   = new XmlTag(XmlNs.FRM_NS, "preClickHook");
    public final static XmlTag FRM_SELECTION      = new XmlTag(XmlNs.FRM_NS, "selection");
    public final static XmlTag FRM_SELECTION_HOOK = new XmlTag(XmlNs.FRM_NS, "selectionHook");
    public final static XmlTag FRM_STYLE          = new XmlTag(XmlNs.FRM_NS, "style");
    public final static XmlTag FRM_SUBDLG_HOOK    = new XmlTag(XmlNs.FRM_NS, "subDlgHook");
    public final static XmlTag FRM_TAB_ORDER      = new XmlTag(XmlNs.FRM_NS, "tabOrder");
    public final static XmlTag FRM_TIME_CODE      = new XmlTag(XmlNs.FRM_NS, "timeCode");
    public final static XmlTag FRM_UNCHECKED_VALUE = new XmlTag(XmlNs.FRM_NS, "unCheckedValue");
    public final static XmlTag FRM_USES_SUBDIALOG = new XmlTag(XmlNs.FRM_NS, "usesSubdialog");
    public final static XmlTag FRM_VALUE          = new XmlTag(XmlNs.FRM_NS, "value");
    public final static XmlTag FRM_VERSION        = new XmlTag(XmlNs.FRM_NS, "version");
    public final static XmlTag FRM_WEB_DEPENDENT_FIELDS = new XmlTag(XmlNs.FRM_NS, "webDependentFields");
    public final static XmlTag FRM_WIDTH          = new XmlTag(XmlNs.FRM_NS, "width");
    public final static XmlTag FRM_WIDTH_IN_PERCENT        = new XmlTag(XmlNs.FRM_NS, "widthInPercent");
    public final static XmlTag FRM_XPOS           = new XmlTag(XmlNs.FRM_NS, "x");
    public final static XmlTag FRM_YPOS           = new XmlTag(XmlNs.FRM_NS, "y");

    public final static XmlTag MPN_BEHAVIOR_CHANGED_THIS_ACTION = new XmlTag(XmlNs.MPN_NS, "behavior-changed-this-action");
    public final static XmlTag MPN_BEHAVIOR_CHANGED_THIS_GROUP = new XmlTag(XmlNs.MPN_NS, "behavior-changed-this-group");
    public final static XmlTag MPN_BEHAVIOR_CHANGED_THIS_SET_VALUE = new XmlTag(XmlNs.MPN_NS, "behavior-changed-this-set-value");
    public final static XmlTag MPN_FIELD_DEFINITION_DBID = new XmlTag(XmlNs.MPN_NS, "field-definition-dbid");
    public final static XmlTag MPN_RECORD         = new XmlTag(XmlNs.MPN_NS, "record");

    public final static XmlTag MPT_BINDING        = new XmlTag(XmlNs.MPT_NS, "binding");
    public final static XmlTag MPT_BINDING_LIST   = new XmlTag(XmlNs.MPT_NS, "binding-list");
    public final static XmlTag MPT_CHILD_MAP      = new XmlTag(XmlNs.MPT_NS, "child-map");

    public final static XmlTag TEAM_ACTIVITY_SET  = new XmlTag(XmlNs.TEAM_NS, "activity-set");
    public final static XmlTag TEAM_COLLECTION    = new XmlTag(XmlNs.TEAM_NS, "collection");
    public final static XmlTag TEAM_CURRENT_ACTIVITY_SET       = new XmlTag(XmlNs.TEAM_NS, "current-activity-set");
    public final static XmlTag TEAM_ERROR         = new XmlTag(XmlNs.TEAM_NS, "error");
    public final static XmlTag TEAM_EXPAND_PROPERTY       = new XmlTag(XmlNs.TEAM_NS, "expand-property");
    public final static XmlTag TEAM_LOCKDISCOVERY = new XmlTag(XmlNs.TEAM_NS, "lockdiscovery");
    public final static XmlTag TEAM_NAME          = new XmlTag(XmlNs.TEAM_NS, "name");
    public final static XmlTag TEAM_NAMESPACE     = new XmlTag(XmlNs.TEAM_NS, "namespace");
    public final static XmlTag TEAM_PROP          = new XmlTag(XmlNs.TEAM_NS, "prop");
    public final static XmlTag TEAM_PROPERTY      = new XmlTag(XmlNs.TEAM_NS, "property");
    public final static XmlTag TEAM_PROPSTAT      = new XmlTag(XmlNs.TEAM_NS, "propstat");
    public final static XmlTag TEAM_RESOURCE_TYPE = new XmlTag(XmlNs.TEAM_NS, "resource-type");
    public final static XmlTag TEAM_RESPONSE      = new XmlTag(XmlNs.TEAM_NS, "response");
    public final static XmlTag TEAM_RESPONSE_DESCRIPTION  = new XmlTag(XmlNs.TEAM_NS, "responsedescription");
    /**
     * Unlike its neighbours, this tag takes its namespace and name from the TeamInternal.STATUS
     * property and is registered with PropInfo as a STRING.
     */
    public final static XmlTag TEAM_STATUS        = new XmlTag(TeamInternal.STATUS, PropKind.STRING);
    /**
     * Placed in TEAMPVT_NS despite the TEAM_ prefix, so its key and its xmlns output differ from
     * those of the TEAM_NS tags around it.
     */
    public final static XmlTag TEAM_SUPPORTED_LIVE_PROPERTY_SET       = new XmlTag(XmlNs.TEAMPVT_NS, "supported-live-property-set");
    public final static XmlTag TEAM_SUPPORTED_METHOD_SET               = new XmlTag(XmlNs.TEAM_NS, "supported-method-set");
    public final static XmlTag TEAM_SUPPORTED_REPORT_SET               = new XmlTag(XmlNs.TEAM_NS, "supported-report-set");
    public final static XmlTag TEAM_VERSION_CONTROLLED_CONFIGURATION   = new XmlTag(XmlNs.TEAM_NS, "version-controlled-configuration");
    public final static XmlTag TEAM_VERSION_SET   = new XmlTag(XmlNs.TEAM_NS, "version-set");
    public final static XmlTag TEAM_WORKSPACE     = new XmlTag(XmlNs.TEAM_NS, "workspace");
    public final static XmlTag TEAM_WORKSPACE_COLLECTION_SET    = new XmlTag(XmlNs.TEAM_NS, "workspace-collection-set");

    public final static XmlTag CTG_CHART_OPTIONS   = new XmlTag(XmlNs.CTG_NS, "chart-options");
    public final static XmlTag CTG_IMAGE_FORMAT    = new XmlTag(XmlNs.CTG_NS, "image-format");
    public final static XmlTag CTG_HEIGHT          = new XmlTag(XmlNs.CTG_NS, "height");
    public final static XmlTag CTG_WIDTH           = new XmlTag(XmlNs.CTG_NS, "width");

    public final static XmlTag CTG_COMPRESSION_OPTIMIZED = new XmlTag(XmlNs.CTG_NS, "compression-optimized");
    public final static XmlTag CTG_IS_GREY_SCALED  = new XmlTag(XmlNs.CTG_NS, "is-grey-scaled");
    public final static XmlTag CTG_IS_INTERLACED   = new XmlTag(XmlNs.CTG_NS, "is-interlaced");
    public final static XmlTag CTG_IS_PROGRESSIVE = new XmlTag(XmlNs.CTG_NS, "is-progressive");
    public final static XmlTag CTG_QUALITY = new XmlTag(XmlNs.CTG_NS, "quality");

    public final static XmlTag CTG_RESULT_SET_OPTIONS = new XmlTag(XmlNs.CTG_NS, "result-set-options");
    public final static XmlTag CTG_MAX_RESULT_SET_ROWS = new XmlTag(XmlNs.CTG_NS, "max-result-set-rows");
    public final static XmlTag CTG_MAX_MULTILINE_TEXT_LENGTH = new XmlTag(XmlNs.CTG_NS, "max-multiline-text-length");
    public final static XmlTag CTG_RETURN_AS_FILE  = new XmlTag(XmlNs.CTG_NS, "return-as-file");
    public final static XmlTag CTG_DELIMITER = new XmlTag(XmlNs.CTG_NS, "delimiter"); 
    public final static XmlTag CTG_OPTIONS = new XmlTag(XmlNs.CTG_NS, "options");
     
    public final static XmlTag CQ_CURSOR = new XmlTag(XmlNs.CQ_NS, "cursor"); 
    public final static XmlTag CQ_DISPLAY_NAME = new XmlTag(XmlNs.CQ_NS, "display-name"); 
    public final static XmlTag CQ_EXECUTE_FULLTEXT_SEARCH_REPORT  = new XmlTag(  XmlNs.CQ_NS, "execute-fulltext-search-report");
    public final static XmlTag CQ_FIELD_NAME = new XmlTag(XmlNs.CQ_NS, "field-name");
    public final static XmlTag CQ_FIELD_VALUE = new XmlTag(XmlNs.CQ_NS, "field-value");
    public final static XmlTag CQ_INDEXED_VERSION = new XmlTag(XmlNs.CQ_NS, "indexed-version");
    public final static XmlTag CQ_RECORD          = new XmlTag(XmlNs.CQ_NS, "record");
    public final static XmlTag CQ_RECORD_HIT = new XmlTag(XmlNs.CQ_NS, "record-hit");
    public final static XmlTag CQ_RECORD_TYPE = new XmlTag(XmlNs.CQ_NS, "record-type"); 
    public final static XmlTag CQ_RECORD_TYPE_FIELD_NAMES =   new XmlTag(XmlNs.CQ_NS, "record-type-field-names");
    public final static XmlTag CQ_SCORE = new XmlTag(XmlNs.CQ_NS, "score");
    public final static XmlTag CQ_VERSION = new XmlTag(XmlNs.CQ_NS, "version");    
    public final static XmlTag CQ_VERSION_MISMATCH = new XmlTag(XmlNs.CQ_NS, "version-mismatch");

    public final static XmlTag TEAM_BUILD_NUMBER = new XmlTag(XmlNs.TEAM_NS, "build-number"); 
    public final static XmlTag TEAM_COMPANY_EMAIL_ADDRESS = new XmlTag(XmlNs.TEAM_NS, "company-email-address"); 
    public final static XmlTag TEAM_COMPANY_FULL_NAME = new XmlTag(XmlNs.TEAM_NS, "company-full-name"); 
    public final static XmlTag TEAM_COMPANY_NAME = new XmlTag(XmlNs.TEAM_NS, "company-name"); 
    public final static XmlTag TEAM_COMPANY_WEB_ADDRESS = new XmlTag(XmlNs.TEAM_NS, "company-web-address"); 
    public final static XmlTag TEAM_FULL_PRODUCT_VERSION = new XmlTag(XmlNs.TEAM_NS, "full-product-version"); 
    public final static XmlTag TEAM_LICENSE_FEATURE = new XmlTag(XmlNs.TEAM_NS, "license-feature"); 
    public final static XmlTag TEAM_LICENSE_VERSION = new XmlTag(XmlNs.TEAM_NS, "license-version"); 
    public final static XmlTag TEAM_PATCH_VERSION = new XmlTag(XmlNs.TEAM_NS, "patch-version"); 
    public final static XmlTag TEAM_PRODUCT_VERSION = new XmlTag(XmlNs.TEAM_NS, "product-version"); 
    public final static XmlTag TEAM_STAGE_LABEL = new XmlTag(XmlNs.TEAM_NS, "stage-label"); 
    public final static XmlTag TEAM_SUITE_BUILD_ID = new XmlTag(XmlNs.TEAM_NS, "suite-build-id"); 
    public final static XmlTag TEAM_SUITE_PRODUCT_VERSION = new XmlTag(XmlNs.TEAM_NS, "suite-product-version"); 
    public final static XmlTag TEAM_WEB_LICENSE_VERSION = new XmlTag(XmlNs.TEAM_NS, "web-license-version"); 
    
    public final static XmlTag CQ_DEFAULT_DBSET_NAME = new XmlTag(XmlNs.CQ_NS, "default-dbset-name"); 
    public final static XmlTag CQ_OBJ_MODEL_VERSION = new XmlTag(XmlNs.CQ_NS, "obj-model-version"); 
    public final static XmlTag CQ_OBJ_MODEL_VERSION_MAJOR = new XmlTag(XmlNs.CQ_NS, "obj-model-version-major"); 
    public final static XmlTag CQ_OBJ_MODEL_VERSION_MINOR = new XmlTag(XmlNs.CQ_NS, "obj-model-version-minor"); 

    /**
     * These two are written when a tag is serialized, and they are all that readResolve needs to
     * find the registered tag again.
     */
    private String m_simpleName;
    private XmlNs m_namespaceId;
    /**
     * Transient, so a freshly deserialized object holds false and 0 here; readResolve returns the
     * registered instance in its place, and that instance carries the values set by its
     * constructor.
     */
    private transient boolean m_isWellKnown;
    private transient int m_flags;
    /**
     * Fixed value, so serialized tags stay readable across builds as long as the serialized fields
     * stay compatible.
     */
    private static final long serialVersionUID = -5252781508551298774L;

    ///////////////////////////////////////////////////////////////////////
    //
    // Public methods
    //
    ///////////////////////////////////////////////////////////////////////
    
    @Override
    public String toString()
    {
        // Other tags print as their registry key from tagKey, so the output can be matched against
        // the map's keys.
        if (isNil()) return "<nil-tag>";
        return tagKey(getNamespaceId(), getSimpleName());
    }

    /**
     * Identity comparison is enough because each key maps to one registered tag; the inherited
     * identity hashCode agrees with it, so tags can serve as HashMap keys.
     */
    @Override
    public boolean equals(Object rhs)
    {
        return (rhs == this);
    }

    public String getSimpleName()
    {
        return m_simpleName;
    }

    public String getNamespaceName()
    {
        return m_namespaceId.getURI();
    }

    public XmlNs getNamespaceId()
    {
        return m_namespaceId;
    }

    /**
     * All four getXmlFormat overloads end in doXmlFormat; a null or empty prefix selects the form
     * with an xmlns attribute.
     */
    public static String getXmlFormat(int format, XmlTag tag, String nsPrefix) throws IllegalArgumentException
    {
        return doXmlFormat(format, tag, nsPrefix);
    }

    public static String getXmlFormat(int format, XmlTag tag) throws IllegalArgumentException
    {
        return getXmlFormat(format, tag, null);
    }

    public String getXmlFormat(int format, String nsPrefix) throws IllegalArgumentException
    {
        return getXmlFormat(format, this, nsPrefix);
    }

    public String getXmlFormat(int format) throws IllegalArgumentException
    {
        return getXmlFormat(format, this, null);
    }

    public boolean isNil()
    {
        return (this == NIL);
    }

    /**
     * Holding the class lock across the map read and the constructor means two threads asking for
     * the same new name cannot both construct it, which would make the second doConstruct throw.
     */
    public synchronized static XmlTag lookup(XmlNs namespaceId, String simpleName)
    {
        String key = tagKey(namespaceId, simpleName);
        // The key comes from tagKey, the same function doConstruct registers with, so a hit finds
        // predefined tags and earlier tags created at run time alike.
        XmlTag tag = g_nameToTagMap.get(key);
        if (tag == null)
        {
            // Unknown tags are created on demand and registered as not predefined
            tag = new XmlTag(namespaceId, simpleName, false);
        }
        return tag;
    }

    /**
     * Resolves the URI to an XmlNs first; that XmlNs.lookup call runs outside this class's lock,
     * and only the synchronized overload touches the registry.
     */
    public static XmlTag lookup(String namespaceURI, String simpleName)
    {
        XmlNs namespaceId = XmlNs.lookup(namespaceURI);
        return lookup(namespaceId, simpleName);
    }

    /**
     * True for tags built with the two-argument constructor, equal to the namespace's well-known
     * flag for property and enumeration tags, and false for tags created by lookup.
     */
    public boolean isPredefined()
    {
        return m_isWellKnown;
    }

    public int getFlags()
    {
        return m_flags;
    }

    /**
     * Asks the namespace only, so a tag created on demand by lookup can sit in a well-known
     * namespace while isPredefined is false.
     */
    public boolean isWellKnownNamespace()
    {
        return m_namespaceId.isWellKnownNamespace();
    }

    /**
     * lookupOnly can return null, as the check shows; an unknown URI then counts as not well
     * known.
     */
    public static boolean isWellKnownNamespace(String nsURI)
    {
        boolean wellKnown = false;
        XmlNs ns = XmlNs.lookupOnly(nsURI);
        if (ns != null)
        {
            wellKnown = ns.isWellKnownNamespace();
        }
        return wellKnown;
    }

    ///////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////

    // Iterates over a copy taken under the lock, so tags that lookup registers
    // meanwhile do not disturb it
    public synchronized static Iterator<XmlTag> getTagIterator()
    {
        // Calling remove on the returned iterator changes only the copy, never the registry.
        return new ArrayList<XmlTag>(g_nameToTagMap.values()).iterator();
    }

    // Deserialized tags are replaced by the registered instance
    protected Object readResolve() throws ObjectStreamException
    {
        // If the registry has no tag under this key, lookup creates and registers one as not
        // predefined. The object built by deserialization itself is never put into the registry,
        // because deserialization runs no XmlTag constructor.
        return lookup(m_namespaceId, m_simpleName);
    }

    ///////////////////////////////////////////////////////////////////////
    //
    // Private methods
    //
    ///////////////////////////////////////////////////////////////////////

    private XmlTag(XmlNs namespaceId, String simpleName)
    {
        // Used by most constants; it marks the tag predefined unconditionally.
        this(namespaceId, simpleName, true);
    }

    /**
     * All constructors reach doConstruct, directly or through this one, so each instance a
     * constructor builds is either registered or the constructor throws.
     */
    private XmlTag(XmlNs namespaceId, String simpleName, boolean isWellKnown)
    {
        doConstruct(namespaceId, simpleName, isWellKnown);
    }

    private XmlTag(XmlNs namespaceId, String simpleName, PropertyNameList.PropertyName<?> prop, PropKind kind)
    {
        // The tag is registered before PropInfo.add runs, so a duplicate key throws before any
        // property info is recorded.
        this(namespaceId, simpleName, namespaceId.isWellKnownNamespace());
        PropInfo.add(prop, this, kind);
    }

    private XmlTag(XmlNs namespaceId, String simpleName, Enum<?> enumerator)
    {
        this(namespaceId, simpleName, namespaceId.isWellKnownNamespace());
        // Enumerators that are not StpExEnumeration still get a registered tag, but no link back
        // from the enumerator.
        if (enumerator instanceof StpExEnumeration)
        {
            StpExEnumerationBase.setTag((StpExEnumeration)enumerator, this);
        }
    }

    private XmlTag(PropertyNameList.PropertyName<?> prop, PropKind kind)
    {
        // Calls doConstruct directly, so the namespace is looked up once and used both as the
        // namespace and for the well-known flag; registration again comes before PropInfo.add.
        XmlNs ns = XmlNs.lookup(prop.getNamespace());
        doConstruct(ns, prop.getName(), ns.isWellKnownNamespace());
        PropInfo.add(prop, this, kind);
    }

    // Tag for an enum constant: the namespace comes from the enum's class name,
    // the simple name from the constant's name in lower case with '-' for '_'
    private XmlTag(Enum<?> enumerator)
    {
        // enumNamespace and enumName are static because they run inside the explicit constructor
        // call, before the object exists, where instance methods cannot be used.
        this(enumNamespace(enumerator), enumName(enumerator), enumerator);
    }

    private static XmlNs enumNamespace(Enum<?> e)
    {
        // getDeclaringClass maps a constant that has its own body to the enum's class, and getName
        // gives the binary name, so CcFile.LoadState yields
        // "com.ibm.rational.wvcm.stp.cc.CcFile$LoadState", which becomes
        // "com/ibm/rational/wvcm/stp/cc/CcFile$LoadState" after the escaped-dot regex replaces
        // only the literal dots.
        String namespace = e.getDeclaringClass().getName();
        return XmlNs.lookup(namespace.replaceAll("\\.", "/"));
    }

    private static String enumName(Enum<?> e)
    {
        // name() is the declared constant name and is not affected by any toString override;
        // PRESERVE_CREATION_TIME becomes "preserve-creation-time".
        String name = e.name();
        return name.toLowerCase().replaceAll("_", "-");
    }

    // format: FORMAT_END_TAG gives a closing tag, FORMAT_EMPTY_TAG a self-closing tag, anything else an opening tag
    private static String doXmlFormat(int format, XmlTag id, String nsPrefix) throws IllegalArgumentException
    {
        StringBuffer tag = new StringBuffer();

        // An empty prefix is treated as none, so the output never starts with "<:"; the tag gets
        // an xmlns attribute instead.
        if ((nsPrefix != null) && (nsPrefix.length() == 0))
        {
            nsPrefix = null;
        }

        tag.append("<");

        if (format == FORMAT_END_TAG)
        {
            tag.append("/");
        }

        // With a prefix, no xmlns attribute is written at all, so the prefix must already be
        // declared by an enclosing element for the output to be namespace-correct XML.
        if (nsPrefix != null)
        {
            tag.append(nsPrefix);
            tag.append(":");
        }

        tag.append(id.getSimpleName());

        // End tags never carry the attribute, as XML allows none there. For a tag "name" in
        // namespace URI U: a start tag without a prefix gives <name xmlns="U">, an end tag gives
        // </name>, and an empty tag with prefix p gives <p:name/>.
        if ((nsPrefix == null) && (format != FORMAT_END_TAG))
        {
            tag.append(" xmlns=\"");
            tag.append(id.getNamespaceName());
            tag.append("\"");
        }

        if (format == FORMAT_EMPTY_TAG)
        {
            tag.append("/>");
        }
        else
        {
            tag.append(">");
        }

        return tag.toString();
    }

    private static String tagKey(XmlNs namespaceId, String simpleName)
    {
        // The abbreviation is used when it is non-null and non-empty; otherwise the key is the
        // full URI, a '/' and the name, so URI U with name x gives "U/x".
        String nsAbbrev = namespaceId.getAbbreviation();
        if (nsAbbrev != null && nsAbbrev.length() > 0)
        {
            return nsAbbrev + simpleName;
        }
        else
        {
            return namespaceId.getURI() + "/" + simpleName;
        }
    }

    private void doConstruct(XmlNs namespaceId, String simpleName, boolean isWellKnown) throws IllegalArgumentException
    {
        // The fields are set before the duplicate check, but on a duplicate the exception keeps
        // this object out of the registry and away from the caller, since the constructor does not
        // complete.
        m_simpleName = simpleName;
        m_namespaceId = namespaceId;
        m_isWellKnown = isWellKnown;
        String key = tagKey(namespaceId, simpleName);
        if (g_nameToTagMap.containsKey(key))
        {
            // The stack trace is printed before the throw, so the failing key reaches standard
            // error even when the exception is wrapped, as it is in ExceptionInInitializerError
            // during class initialization.
            IllegalArgumentException ex = new IllegalArgumentException("Attempt to redeclare XmlTag (" + key + ").");
            ex.printStackTrace();
            throw ex;
        }
        // From here on, later constructors and lookup calls find this tag under its key; lookup
        // returns it instead of creating another.
        g_nameToTagMap.put(key, this);
    }
}
