package com.ibm.rational.stp.cs.internal.util;

/**
 * The kind of value a property holds.
 */
public enum PropKind {
  /**
   * CC_ kinds belong to the cc (ClearCase) domain; CQ_USER_DB to the cq (ClearQuest) domain.
   */
  BOOL,
  CC_BASELINE,
  CC_COMPONENT,
  CC_DIRECTORY,
  CC_FILE_LIST,
  CC_FILE_VERSION,
  CC_FILE_VERSION_LIST,
  CC_PROJECT_FOLDER,
  CC_STREAM,
  CC_VIEW,
  CC_VIEW_LIST,
  CQ_USER_DB,
  ENUMERATED_TYPE,
  OBJECT,
  RESOURCE,
  RESOURCE_LIST,
  STRING,
  UNKNOWN
}
