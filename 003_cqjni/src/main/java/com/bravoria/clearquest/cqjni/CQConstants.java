/*
 * Defines named int codes, grouped by prefix, as public static final fields with no other members.
 * Most groups are small enumerations counted from 1. Several groups often share one block, so
 * equal numbers recur across unrelated names. Only the session logon and logoff values start at
 * 0x00, and each nonzero logon value is a single bit.
 */
package com.bravoria.clearquest.cqjni;

/**
 * Every field is a static final int with a constant initializer, so javac inlines each value into
 * the code that uses it. Changing a number here does not reach already compiled callers until they
 * are recompiled.
 */
public class CQConstants {
    public static final int CQ_OM_CLIENT = 1;

    /**
     * Each nonzero logon value is its own bit, so several can be combined with | and tested with
     * &. For example, NO_CACHE | NO_DIALOG gives 0x02 | 0x04 = 0x06. NEW_SESSION is 0x00, so
     * OR-ing it in adds nothing and & cannot detect it in a combined value.
     */
    public static final int CQ_SESSION_LOGON_NEW_SESSION = 0x00;
    public static final int CQ_SESSION_LOGON_USE_EXISTING = 0x01;
    public static final int CQ_SESSION_LOGON_NO_CACHE = 0x02;
    public static final int CQ_SESSION_LOGON_NO_DIALOG = 0x04;
    public static final int CQ_SESSION_LOGON_NO_ENVIRONMENT = 0x08;
    public static final int CQ_SESSION_LOGON_DO_NOT_CACHE = 0x10;
    /**
     * The logoff pair uses 0x00 and 0x01, the same numbers as the first two logon values, so a
     * bare int cannot tell a logon value from a logoff value.
     */
    public static final int CQ_SESSION_LOGOFF_ALLOW_REUSE = 0x00;
    public static final int CQ_SESSION_LOGOFF_END_SESSION = 0x01;
    public static final int CQ_OBJECTMODEL_VERSION_MAJOR = 1;
    public static final int CQ_OBJECTMODEL_VERSION_MINOR = 8;
    public static final int CQ_SHARED_SESSION = 1;
    public static final int CQ_PRIVATE_SESSION = 2;
    public static final int CQ_ADMIN_SESSION = 3;
    public static final int CQ_SHARED_METADATA_SESSION = 4;

    /**
     * From here on, groups are enumerations starting at 1 rather than bit flags, and numbers
     * repeat between groups. CQ_REQ_ENTITY, CQ_MANDATORY, CQ_SHORT_STRING and CQ_BUTTON_CLICK are
     * all 1, so an int alone never says which group it came from.
     */
    public static final int CQ_REQ_ENTITY = 1;
    public static final int CQ_AUX_ENTITY = 2;
    public static final int CQ_ANY_ENTITY = 3;
    public static final int CQ_MANDATORY = 1;
    public static final int CQ_OPTIONAL = 2;
    public static final int CQ_READONLY = 3;
    public static final int CQ_USE_HOOK = 4;
    /**
     * Codes run from 1 to 14 with no gaps or repeats inside this group, and CQ_FLOAT is the
     * highest.
     */
    public static final int CQ_SHORT_STRING = 1;
    public static final int CQ_MULTILINE_STRING = 2;
    public static final int CQ_INT = 3;
    public static final int CQ_DATE_TIME = 4;
    public static final int CQ_REFERENCE = 5;
    public static final int CQ_REFERENCE_LIST = 6;
    public static final int CQ_ATTACHMENT_LIST = 7;
    public static final int CQ_ID = 8;
    public static final int CQ_STATE = 9;
    public static final int CQ_JOURNAL = 10;
    public static final int CQ_DBID = 11;
    public static final int CQ_STATETYPE = 12;
    public static final int CQ_RECORDTYPE = 13;
    public static final int CQ_FLOAT = 14;

    public static final int CQ_BUTTON_CLICK = 1;
    public static final int CQ_SUBDIALOG_BUTTON_CLICK = 2;
    public static final int CQ_ITEM_SELECTION = 3;
    public static final int CQ_ITEM_DBLCLICK = 4;
    public static final int CQ_CONTEXMENU_ITEM_SELECTION = 5;
    public static final int CQ_CONTEXMENU_ITEM_CONDITION = 6;
    /**
     * Action codes restart at 1 and run to 10, reusing the numbers of the six event codes just
     * above.
     */
    public static final int CQ_SUBMIT = 1;
    public static final int CQ_MODIFY = 2;
    public static final int CQ_CHANGE_STATE = 3;
    public static final int CQ_DUPLICATE = 4;
    public static final int CQ_UNDUPLICATE = 5;
    public static final int CQ_IMPORT = 6;
    public static final int CQ_DELETE = 7;
    public static final int CQ_BASE = 8;
    public static final int CQ_RECORD_SCRIPT_ALIAS = 9;
    public static final int CQ_CQCOPY = 10;

    public static final int CQ_CLOSED_CHOICE = 1;
    public static final int CQ_OPEN_CHOICE = 2;

    /**
     * Vendor codes run from 1 to 5, so 0 matches none of them.
     */
    public static final int CQ_SQL_SERVER = 1;
    public static final int CQ_MS_ACCESS = 2;
    public static final int CQ_SQL_ANYWHERE = 3;
    public static final int CQ_ORACLE = 4;
    public static final int CQ_DB2 = 5;

    /**
     * The attachment codes run from 1 to 4 and the history codes below restart at 1 and run to 6,
     * so the two sequences overlap on 1 to 4.
     */
    public static final int CQ_ATTACHMENTS_DBID_UK_SEQ = 1;
    public static final int CQ_ATTACHMENTS_FILENAME_UK_SEQ = 2;
    public static final int CQ_ATTACHMENTS_FILESIZE_UK_SEQ = 3;
    public static final int CQ_ATTACHMENTS_DESCRIPTION_UK_SEQ = 4;
    public static final int CQ_HISTORY_DBID_UK_SEQ = 1;
    public static final int CQ_HISTORY_ACTION_TIMESTAMP_UK_SEQ = 2;
    public static final int CQ_HISTORY_USER_NAME_UK_SEQ = 3;
    public static final int CQ_HISTORY_ACTION_NAME_UK_SEQ = 4;
    public static final int CQ_HISTORY_OLD_STATE_UK_SEQ = 5;
    public static final int CQ_HISTORY_NEW_STATE_UK_SEQ = 6;

    public static final int CQ_TEXT_MSG = 1;
    public static final int CQ_WARNING_MSG = 2;
    public static final int CQ_ERROR_MSG = 3;
    public static final int CQ_EXCEPTION_MSG = 4;
    public static final int CQ_DEBUG_MSG = 5;

    public static final int CQ_NO_ACCESS_PERMISSION = 1;
    public static final int CQ_READ_ONLY_PERMISSION = 2;
    public static final int CQ_READ_WRITE_PERMISSION = 3;
    public static final int CQ_READ_LIMITED_PERMISSION = 4;
    public static final int CQ_CHANGE_PERMISSION_PERMISSION = 5;

    /**
     * These three values equal the CQ_WORKSPACE_NAME_* values below one for one (1, 2, 3), though
     * they are separate constants.
     */
    public static final int CQ_NAME_NOT_EXTENDED = 1;
    public static final int CQ_NAME_EXTENDED = 2;
    public static final int CQ_NAME_EXTEND_WHEN_NEEDED = 3;

    /**
     * Nine plain numbers from 1 to 9, not bits, so a set of them cannot be packed into one int
     * with OR: 1 | 2 = 3 would read as CQ_SECURITY_ADMIN.
     */
    public static final int CQ_DYNAMIC_LIST_ADMIN = 1;
    public static final int CQ_PUBLIC_FOLDER_ADMIN = 2;
    public static final int CQ_SECURITY_ADMIN = 3;
    public static final int CQ_RAW_SQL_WRITER = 4;
    public static final int CQ_ALL_USERS_VISIBLE = 5;
    public static final int CQ_MULTI_SITE_ADMIN = 6;
    public static final int CQ_SUPER_USER = 7;
    public static final int CQ_APP_BUILDER = 8;
    public static final int CQ_USER_ADMIN = 9;

    /**
     * Three groups restart at 1 in this block. CQ_LDAP_NONE is 3, not 0, so a zero value falls
     * outside the last group.
     */
    public static final int CQ_LDAP_FIRST_INVALID_NOW = 1;
    public static final int CQ_CQ_FIRST = 2;
    public static final int CQ_CQ_ONLY = 3;
    public static final int CQ_LDAP_AUTHENTICATION = 1;
    public static final int CQ_CQ_AUTHENTICATION = 2;
    public static final int CQ_LDAP_SSL = 1;
    public static final int CQ_LDAP_TLS = 2;
    public static final int CQ_LDAP_NONE = 3;

    public static final int CQ_CQ_LOGIN_NAME = 1;
    public static final int CQ_CQ_FULLNAME = 2;
    public static final int CQ_CQ_EMAIL = 3;
    public static final int CQ_CQ_PHONE = 4;
    public static final int CQ_CQ_MISC_INFO = 5;

    /**
     * Name-type codes run from 1 to 10, and the schema audit codes that follow restart at 1.
     */
    public static final int CQ_DATABASE_NAMETYPE = 1;
    public static final int CQ_USER_NAMETYPE = 2;
    public static final int CQ_GROUP_NAMETYPE = 3;
    public static final int CQ_SCHEMA_NAMETYPE = 4;
    public static final int CQ_DBCOLUMN_NAMETYPE = 5;
    public static final int CQ_ENTITYDEF_NAMETYPE = 6;
    public static final int CQ_FIELDDEF_NAMETYPE = 7;
    public static final int CQ_ACTIONDEF_NAMETYPE = 8;
    public static final int CQ_STATEDEF_NAMETYPE = 9;
    public static final int CQ_HOOKDEF_NAMETYPE = 10;
    public static final int CQ_SCHEMA_AUDIT_CHECKOUT_TIME = 1;
    public static final int CQ_SCHEMA_AUDIT_CHECKOUT_USER = 2;
    public static final int CQ_SCHEMA_AUDIT_CHECKIN_TIME = 3;
    public static final int CQ_SCHEMA_AUDIT_CHECKIN_USER = 4;

    public static final int CQ_HAS_NO_VALUE = 1;
    public static final int CQ_HAS_VALUE = 2;
    public static final int CQ_VALUE_NOT_AVAILABLE = 3;

    /**
     * Validation codes and entity visibility codes both use 1 to 3; for example, CQ_KNOWN_VALID
     * and CQ_ENTITY_NOT_FOUND are both 1.
     */
    public static final int CQ_KNOWN_VALID = 1;
    public static final int CQ_KNOWN_INVALID = 2;
    public static final int CQ_NEEDS_VALIDATION = 3;
    public static final int CQ_ENTITY_NOT_FOUND = 1;
    public static final int CQ_ENTITY_VISIBLE = 2;
    public static final int CQ_ENTITY_HIDDEN = 3;

    /// CQWorkspace enums
    public static final int CQ_WORKSPACE_QUERY = 1;
    public static final int CQ_WORKSPACE_CHART = 2;
    public static final int CQ_WORKSPACE_FOLDER = 3;
    public static final int CQ_WORKSPACE_ERMFORMAT = 4;
    public static final int CQ_WORKSPACE_FAVORITES = 5;
    public static final int CQ_WORKSPACE_QUERY_PARAMETERS = 6;
    public static final int CQ_WORKSPACE_PREFERENCES = 7;
    public static final int CQ_WORKSPACE_INPUT_TEMPLATE = 8;
    public static final int CQ_WORKSPACE_REPORT = 9;
    public static final int CQ_WORKSPACE_REPORT_FMT = 10;
    public static final int CQ_WORKSPACE_STARTUP_BUCKET_ARRAY = 11;
    /**
     * After the eleven workspace item codes, folder kinds, name-extension codes and report formats
     * each restart at 1.
     */
    public static final int CQ_WORKSPACE_PUBLIC_FOLDER = 1;
    public static final int CQ_WORKSPACE_USER_FOLDER = 2;
    public static final int CQ_WORKSPACE_NAME_NOT_EXTENDED = 1;
    public static final int CQ_WORKSPACE_NAME_EXTENDED = 2;
    public static final int CQ_WORKSPACE_NAME_EXTEND_WHEN_NEEDED = 3;
    public static final int CQ_REPORT_FORMAT_HTML32 = 1;
    public static final int CQ_REPORT_FORMAT_HTML40 = 2;

    public static final int CQ_BOOL_OP_AND = 1;
    public static final int CQ_BOOL_OP_OR = 2;
    /**
     * Negated comparisons sit one above their positive form: EQ 1/NEQ 2, LIKE 7/NOT_LIKE 8,
     * BETWEEN 9/NOT_BETWEEN 10, IS_NULL 11/IS_NOT_NULL 12 and IN 13/NOT_IN 14. LT to GTE fill 3 to
     * 6.
     */
    public static final int CQ_COMP_OP_EQ = 1;
    public static final int CQ_COMP_OP_NEQ = 2;
    public static final int CQ_COMP_OP_LT = 3;
    public static final int CQ_COMP_OP_LTE = 4;
    public static final int CQ_COMP_OP_GT = 5;
    public static final int CQ_COMP_OP_GTE = 6;
    public static final int CQ_COMP_OP_LIKE = 7;
    public static final int CQ_COMP_OP_NOT_LIKE = 8;
    public static final int CQ_COMP_OP_BETWEEN = 9;
    public static final int CQ_COMP_OP_NOT_BETWEEN = 10;
    public static final int CQ_COMP_OP_IS_NULL = 11;
    public static final int CQ_COMP_OP_IS_NOT_NULL = 12;
    public static final int CQ_COMP_OP_IN = 13;
    public static final int CQ_COMP_OP_NOT_IN = 14;

    public static final int CQ_DB_AGGR_COUNT = 1;
    public static final int CQ_DB_AGGR_SUM = 2;
    public static final int CQ_DB_AGGR_AVG = 3;
    public static final int CQ_DB_AGGR_MIN = 4;
    public static final int CQ_DB_AGGR_MAX = 5;

    public static final int CQ_DB_DAY_FUNC = 1;
    public static final int CQ_DB_WEEK_FUNC = 2;
    public static final int CQ_DB_MONTH_FUNC = 3;
    public static final int CQ_DB_YEAR_FUNC = 4;

    public static final int CQ_SORT_ASC = 1;
    public static final int CQ_SORT_DESC = 2;

    /**
     * CQ_SUCCESS is 1, not 0, so a status of 0 matches none of these four codes.
     */
    public static final int CQ_SUCCESS = 1;
    public static final int CQ_NO_DATA_FOUND = 2;
    public static final int CQ_MAX_ROWS_EXCEEDED = 3;
    public static final int CQ_ROW_DELETED = 4;

    /**
     * Query kinds, limit kinds and cursor kinds each restart at 1.
     */
    public static final int CQ_LIST_QUERY = 1;
    public static final int CQ_REPORT_QUERY = 2;
    public static final int CQ_CHART_QUERY = 3;
    public static final int CQ_HARD_QUERY_LIMIT = 1;
    public static final int CQ_SOFT_QUERY_LIMIT = 2;
    public static final int CQ_CURSOR_FORWARD_ONLY = 1;
    public static final int CQ_CURSOR_SCROLLING = 2;

    public static final int CQ_RETURN_STRING_LOCAL = 1;
    public static final int CQ_RETURN_STRING_UNICODE = 2;

    /**
     * The PD_C_ prefix marks a separate group of six codes from 1 to 6, whose numbers overlap
     * those of the CQ_ groups.
     */
    public static final int PD_C_CHAR = 1;
    public static final int PD_C_LONGVARCHAR = 2;
    public static final int PD_C_LONGVARBINARY = 3;
    public static final int PD_C_SLONG = 4;
    public static final int PD_C_TIMESTAMP = 5;
    public static final int PD_C_DOUBLE = 6;
}
