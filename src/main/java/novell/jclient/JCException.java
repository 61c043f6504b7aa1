/*
 * Carries a failure from a directory operation as a checked exception that holds an integer error
 * code and the name of the method that failed, and maps that code to a symbolic text. Each public
 * constructor fills both fields and builds the Throwable message from them. The chaining
 * constructor puts a caller's name in front of the method name of a caught exception and keeps its
 * code. getErrorText and toString both go through the static getDSErrorText, which scans the
 * private dsErrors table of JCErrDesc pairs and relies on that table running from 0 downward. The
 * two fields are assigned only in constructors, and no method changes them afterwards.
 */
package novell.jclient;

/**
 * JCException indicates that an error has occurred.
 */
public class JCException extends Exception implements JCConstants {

    // DS error code
    private int errorCode;

    // Method name where error occurred (may be an empty string)
    private String methodName;

    // Default constructor
    private JCException() {
    }

    /**
     * Constructs a new JCException.
     *
     * @param methodName a context identifying the name
     * of the method where an error occurred.
     * @param errorCode a DS error value
     */
    public JCException(String methodName, int errorCode) {
        // The message joins the method name and the code with a colon. For example, a method name
        // of "read" and a code of -601 give the message "read: -601", which getMessage returns. It
        // holds the number only; the symbolic text is added by toString, not here.
        super(methodName + ": " + errorCode);
        // The method name is copied into a new String object before it is kept. getMethodName and
        // the chaining constructor read this field later.
        this.methodName = new String(methodName);
        // The code is stored unchanged and is not checked against the table. A code with no entry
        // is still accepted; it only shows as "UNKNOWN ERROR" when its text is looked up.
        this.errorCode = errorCode;
    }


    /**
     * Constructs a new JCException using an existing JCException.
     *
     * <P>The method name of the existing exception is appended to the
     * given method name and its error code is kept.
     *
     * @param methodName a context identifying the name
     * of the method where an error occurred.
     * @param exception an existing JCException
     */
    public JCException(String methodName, JCException exception) {
        // The message nests the caught exception's method name between the new name and the caught
        // code. For example, an outer name of "list" wrapping an exception made with "read" and
        // -601 gives "list: read: -601". Wrapping again adds one more prefix at the front each
        // time.
        super(methodName + ": " + exception.methodName + ": " + exception.errorCode);
        // The stored name becomes the chained path, so a later wrap extends it in turn. If the
        // wrapped exception came from the code-only constructor, its name is empty. In that case
        // "list" becomes "list: ", with a trailing separator. The private field of the other
        // instance can be read here because both objects are of this class.
        this.methodName = new String(methodName + ": " + exception.methodName);
        // Only the innermost code survives a chain of wraps, so getErrorCode and getErrorText on
        // the outer exception report the original failure.
        this.errorCode = exception.errorCode;
    }


    /**
     * Constructs a new JCException with an empty method name.
     *
     * @param errorCode value indicating the error that occurred.
     */
    public JCException(int errorCode) {
        // With no method name, the message is just the decimal code, for example "-601".
        super(Integer.toString(errorCode));
        // The name is set to an empty string rather than left unset. getMethodName, toString and
        // the chaining constructor all use this field, and the empty string lets them work on it
        // directly.
        methodName = new String();
        // The code is stored as given, just as in the named constructor.
        this.errorCode = errorCode;
    }

    /**
     * Returns the name of the method where an error occurred.
     *
     * @return the name of the method
     */
    public String getMethodName() {
        // This returns the name as the constructor built it. For a chained exception that is the
        // whole colon-separated path, such as "list: read". After the code-only constructor it is
        // empty.
        return methodName;
    }


    /**
     * Returns the error code of this exception.
     *
     * @return errorCode the error code.
     */
    public int getErrorCode() {
        // For a chained exception this is the code of the innermost exception, carried through
        // each wrap.
        return errorCode;
    }


    /**
     * Returns the Directory Services (DS) error text description
     * that corresponds to the error code.
     *
     * @return errorText the error description.  Returns "UNKNOWN ERROR"
     * if the description could not be found.
     */
    public String getErrorText() {
        // The text is looked up again on every call rather than cached, by passing the stored code
        // to the shared static lookup.
        return JCException.getDSErrorText(errorCode);
    }


    /**
     * Returns a string representation of this JCException.
     *
     * @return a string representation of this JCException
     */
    public String toString() {
        // getClass().getName() gives the runtime class, so a subclass prints its own name here.
        // The parts are separated by spaces, not by the colons used in the message. For example,
        // name "read" and code -601 print as "novell.jclient.JCException: read -601
        // ERR_NO_SUCH_ENTRY". An empty name leaves two spaces before the code. Because this
        // override does not call getMessage, the text printed with a stack trace is built here
        // instead.
        return getClass().getName() + ": " + 
            methodName + " " + errorCode + " " + getErrorText();
    }

    // Return a text description for the given error code;
    // the table is sorted by descending code, so the search stops early
    public static String getDSErrorText(int errorCode) {
        // This lookup is public and static, so callers can turn a code into text without an
        // exception instance. It returns the text of the first entry whose code matches.
        int i;

        // The scan walks the table from index 0, where the entries run from 0 down to -786. A code
        // below -786 matches nothing and never triggers the early exit, so the loop reaches the
        // end of the table.
        for (i = 0; i < dsErrors.length; i++) {

            // Several codes appear more than once, such as -156, -251, -252, -254 and -255. The
            // first entry for a code is returned. For -255 that is "DSERR_HARD_FAILURE", and the
            // entries after it with the same code are never reached.
            if (errorCode == dsErrors[i].eCode) {
                // The stored text is returned as it appears in the table, character for character.
                return dsErrors[i].eText;
            } else if (errorCode > dsErrors[i].eCode) {
                // Because the table descends, a code greater than the current entry cannot appear
                // further down, so the scan stops. For example, with -2 the loop passes 0 and -1
                // without a match, then finds -2 greater than -119 and leaves. Any positive code
                // exits at the very first entry, whose code is 0.
                break;
            }
        }
        // This is reached both by the early exit and by running off the end of the table. The two
        // cases give the same result.
        return "UNKNOWN ERROR";
    }

    /**
     * JCErrDesc pairs one symbolic text with one numeric code. It is nested, static and private,
     * so only this class builds or reads these entries.
     */
    static private class JCErrDesc {
        /**
         * The symbolic name returned by getDSErrorText when a code matches.
         */
        String eText;
        /**
         * The code compared by getDSErrorText. Its position in the table must keep the descending
         * order that the early exit depends on.
         */
        int eCode;

        /**
         * The arguments come text first, then code, which is the reverse of the order the fields
         * are declared in.
         */
        JCErrDesc(String eText, int eCode) {
            // The text is stored as passed, with no trimming.
            this.eText = eText;
            // The code is stored as passed. Every entry in the table gives it as a negative
            // literal, except the leading 0.
            this.eCode = eCode;
        }
    }

    /**
     * This table is the one source of texts for getDSErrorText and, through it, for getErrorText
     * and toString. Entries must stay sorted from highest code to lowest, with duplicates side by
     * side. An entry placed out of order would make the early exit in getDSErrorText miss later
     * codes. The codes run as 0, then -1 through -255 with DSERR_ names, then -301 through -362
     * and -601 through -786 with ERR_ names. Codes in the gaps between these blocks resolve to
     * "UNKNOWN ERROR".
     */
    private static final JCErrDesc dsErrors[] = {

        // Success
        new JCErrDesc("ERR_NO_PROBLEMO", 0),

        // Directory Services errors
        new JCErrDesc("DSERR_INSUFFICIENT_SPACE", (-1)),
        new JCErrDesc("DSERR_BUFFER_TOO_SMALL", (-119)),
        new JCErrDesc("DSERR_VOLUME_FLAG_NOT_SET ", (-120)),
        new JCErrDesc("DSERR_NO_ITEMS_FOUND", (-121)),
        new JCErrDesc("DSERR_CONN_ALREADY_TEMPORARY", (-122)),
        new JCErrDesc("DSERR_CONN_ALREADY_LOGGED_IN", (-123)),
        new JCErrDesc("DSERR_CONN_NOT_AUTHENTICATED", (-124)),
        new JCErrDesc("DSERR_CONN_NOT_LOGGED_IN", (-125)),
        new JCErrDesc("DSERR_NCP_BOUNDARY_CHECK_FAILED", (-126)),
        new JCErrDesc("DSERR_LOCK_WAITING", (-127)),
        new JCErrDesc("DSERR_LOCK_FAIL", (-128)),
        new JCErrDesc("DSERR_OUT_OF_HANDLES", (-129)),
        new JCErrDesc("DSERR_NO_OPEN_PRIVILEGE", (-130)),
        new JCErrDesc("DSERR_HARD_IO_ERROR", (-131)),
        new JCErrDesc("DSERR_NO_CREATE_PRIVILEGE ", (-132)),
        new JCErrDesc("DSERR_NO_CREATE_DELETE_PRIV", (-133)),
        new JCErrDesc("DSERR_R_O_CREATE_FILE", (-134)),
        new JCErrDesc("DSERR_CREATE_FILE_INVALID_NAME", (-135)),
        new JCErrDesc("DSERR_INVALID_FILE_HANDLE ", (-136)),
        new JCErrDesc("DSERR_NO_SEARCH_PRIVILEGE ", (-137)),
        new JCErrDesc("DSERR_NO_DELETE_PRIVILEGE ", (-138)),
        new JCErrDesc("DSERR_NO_RENAME_PRIVILEGE ", (-139)),
        new JCErrDesc("DSERR_NO_SET_PRIVILEGE", (-140)),
        new JCErrDesc("DSERR_SOME_FILES_IN_USE", (-141)),
        new JCErrDesc("DSERR_ALL_FILES_IN_USE", (-142)),
        new JCErrDesc("DSERR_SOME_READ_ONLY", (-143)),
        new JCErrDesc("DSERR_ALL_READ_ONLY", (-144)),
        new JCErrDesc("DSERR_SOME_NAMES_EXIST", (-145)),
        new JCErrDesc("DSERR_ALL_NAMES_EXIST", (-146)),
        new JCErrDesc("DSERR_NO_READ_PRIVILEGE", (-147)),
        new JCErrDesc("DSERR_NO_WRITE_PRIVILEGE", (-148)),
        new JCErrDesc("DSERR_FILE_DETACHED", (-149)),
        new JCErrDesc("DSERR_NO_ALLOC_SPACE", (-150)),
        new JCErrDesc("DSERR_NO_SPOOL_SPACE", (-151)),
        new JCErrDesc("DSERR_INVALID_VOLUME", (-152)),
        new JCErrDesc("DSERR_DIRECTORY_FULL", (-153)),
        new JCErrDesc("DSERR_RENAME_ACROSS_VOLUME", (-154)),
        new JCErrDesc("DSERR_BAD_DIR_HANDLE", (-155)),
        new JCErrDesc("DSERR_INVALID_PATH", (-156)),
        new JCErrDesc("DSERR_NO_SUCH_EXTENSION", (-156)),
        new JCErrDesc("DSERR_NO_DIR_HANDLES", (-157)),
        new JCErrDesc("DSERR_BAD_FILE_NAME", (-158)),
        new JCErrDesc("DSERR_DIRECTORY_ACTIVE", (-159)),
        new JCErrDesc("DSERR_DIRECTORY_NOT_EMPTY ", (-160)),
        new JCErrDesc("DSERR_DIRECTORY_IO_ERROR", (-161)),
        new JCErrDesc("DSERR_IO_LOCKED", (-162)),
        new JCErrDesc("DSERR_TRANSACTION_RESTARTED", (-163)),
        new JCErrDesc("DSERR_RENAME_DIR_INVALID", (-164)),
        new JCErrDesc("DSERR_INVALID_OPENCREATE_MODE", (-165)),
        new JCErrDesc("DSERR_ALREADY_IN_USE", (-166)),
        new JCErrDesc("DSERR_INVALID_RESOURCE_TAG", (-167)),
        new JCErrDesc("DSERR_ACCESS_DENIED", (-168)),
        new JCErrDesc("DSERR_LOGIN_SIGNING_REQUIRED", (-188)),
        new JCErrDesc("DSERR_LOGIN_ENCRYPT_REQUIRED", (-189)),
        new JCErrDesc("DSERR_INVALID_DATA_STREAM ", (-190)),
        new JCErrDesc("DSERR_INVALID_NAME_SPACE", (-191)),
        new JCErrDesc("DSERR_NO_ACCOUNTING_PRIVILEGES", (-192)),
        new JCErrDesc("DSERR_NO_ACCOUNT_BALANCE", (-193)),
        new JCErrDesc("DSERR_CREDIT_LIMIT_EXCEEDED", (-194)),
        new JCErrDesc("DSERR_TOO_MANY_HOLDS", (-195)),
        new JCErrDesc("DSERR_ACCOUNTING_DISABLED ", (-196)),
        new JCErrDesc("DSERR_LOGIN_LOCKOUT", (-197)),
        new JCErrDesc("DSERR_NO_CONSOLE_RIGHTS", (-198)),
        new JCErrDesc("DSERR_Q_IO_FAILURE", (-208)),
        new JCErrDesc("DSERR_NO_QUEUE", (-209)),
        new JCErrDesc("DSERR_NO_Q_SERVER ", (-210)),
        new JCErrDesc("DSERR_NO_Q_RIGHTS ", (-211)),
        new JCErrDesc("DSERR_Q_FULL", (-212)),
        new JCErrDesc("DSERR_NO_Q_JOB", (-213)),
        new JCErrDesc("DSERR_UNENCRYPTED_NOT_ALLOWED", (-214)),
        new JCErrDesc("DSERR_DUPLICATE_PASSWORD", (-215)),
        new JCErrDesc("DSERR_PASSWORD_TOO_SHORT", (-216)),
        new JCErrDesc("DSERR_MAXIMUM_LOGINS_EXCEEDED", (-217)),
        new JCErrDesc("DSERR_BAD_LOGIN_TIME", (-218)),
        new JCErrDesc("DSERR_NODE_ADDRESS_VIOLATION", (-219)),
        new JCErrDesc("DSERR_LOG_ACCOUNT_EXPIRED ", (-220)),
        new JCErrDesc("DSERR_BAD_PASSWORD", (-222)),
        new JCErrDesc("DSERR_PASSWORD_EXPIRED", (-223)),
        new JCErrDesc("DSERR_NO_LOGIN_CONN_AVAILABLE", (-224)),
        new JCErrDesc("DSERR_WRITE_TO_GROUP_PROPERTY", (-232)),
        new JCErrDesc("DSERR_MEMBER_ALREADY_EXISTS", (-233)),
        new JCErrDesc("DSERR_NO_SUCH_MEMBER", (-234)),
        new JCErrDesc("DSERR_PROPERTY_NOT_GROUP", (-235)),
        new JCErrDesc("DSERR_NO_SUCH_VALUE_SET", (-236)),
        new JCErrDesc("DSERR_PROPERTY_ALREADY_EXISTS", (-237)),
        new JCErrDesc("DSERR_OBJECT_ALREADY_EXISTS", (-238)),
        new JCErrDesc("DSERR_ILLEGAL_NAME", (-239)),
        new JCErrDesc("DSERR_ILLEGAL_WILDCARD", (-240)),
        new JCErrDesc("DSERR_BINDERY_SECURITY", (-241)),
        new JCErrDesc("DSERR_NO_OBJECT_READ_RIGHTS", (-242)),
        new JCErrDesc("DSERR_NO_OBJECT_RENAME_RIGHTS", (-243)),
        new JCErrDesc("DSERR_NO_OBJECT_DELETE_RIGHTS", (-244)),
        new JCErrDesc("DSERR_NO_OBJECT_CREATE_RIGHTS", (-245)),
        new JCErrDesc("DSERR_NO_PROPERTY_DELETE_RIGHTS", (-246)),
        new JCErrDesc("DSERR_NO_PROPERTY_CREATE_RIGHTS", (-247)),
        new JCErrDesc("DSERR_NO_PROPERTY_WRITE_RIGHTS", (-248)),
        new JCErrDesc("DSERR_NO_PROPERTY_READ_RIGHTS", (-249)),
        new JCErrDesc("DSERR_TEMP_REMAP", (-250)),
        new JCErrDesc("DSERR_UNKNOWN_REQUEST", (-251)),
        new JCErrDesc("DSERR_NO_SUCH_PROPERTY", (-251)),
        new JCErrDesc("DSERR_MESSAGE_QUEUE_FULL", (-252)),
        new JCErrDesc("DSERR_TARGET_ALREADY_HAS_MSG", (-252)),
        new JCErrDesc("DSERR_NO_SUCH_OBJECT", (-252)),
        new JCErrDesc("DSERR_BAD_STATION_NUMBER", (-253)),
        new JCErrDesc("DSERR_BINDERY_LOCKED", (-254)),
        new JCErrDesc("DSERR_DIR_LOCKED", (-254)),
        new JCErrDesc("DSERR_SPOOL_DELETE", (-254)),
        new JCErrDesc("DSERR_TRUSTEE_NOT_FOUND", (-254)),
        new JCErrDesc("DSERR_HARD_FAILURE", (-255)),
        new JCErrDesc("DSERR_FILE_NAME", (-255)),
        new JCErrDesc("DSERR_FILE_EXISTS ", (-255)),
        new JCErrDesc("DSERR_CLOSE_FCB", (-255)),
        new JCErrDesc("DSERR_IO_BOUND", (-255)),
        new JCErrDesc("DSERR_NO_SPOOL_FILE", (-255)),
        new JCErrDesc("DSERR_BAD_SPOOL_PRINTER", (-255)),
        new JCErrDesc("DSERR_BAD_PARAMETER", (-255)),
        new JCErrDesc("DSERR_NO_FILES_FOUND", (-255)),
        new JCErrDesc("DSERR_NO_TRUSTEE_CHANGE_PRIV ", (-255)),
        new JCErrDesc("DSERR_TARGET_NOT_LOGGED_IN", (-255)),
        new JCErrDesc("DSERR_TARGET_NOT_ACCEPTING_MSGS", (-255)),
        new JCErrDesc("DSERR_MUST_FORCE_DOWN", (-255)),

        new JCErrDesc("ERR_NOT_ENOUGH_MEMORY", (-301)),
        new JCErrDesc("ERR_BAD_KEY", (-302)),
        new JCErrDesc("ERR_BAD_CONTEXT ", (-303)),
        new JCErrDesc("ERR_BUFFER_FULL", (-304)),
        new JCErrDesc("ERR_LIST_EMPTY", (-305)),
        new JCErrDesc("ERR_BAD_SYNTAX", (-306)),
        new JCErrDesc("ERR_BUFFER_EMPTY", (-307)),
        new JCErrDesc("ERR_BAD_VERB", (-308)),
        new JCErrDesc("ERR_EXPECTED_IDENTIFIER", (-309)),
        new JCErrDesc("ERR_EXPECTED_EQUALS", (-310)),
        new JCErrDesc("ERR_ATTR_TYPE_EXPECTED", (-311)),
        new JCErrDesc("ERR_ATTR_TYPE_NOT_EXPECTED", (-312)),
        new JCErrDesc("ERR_FILTER_TREE_EMPTY", (-313)),
        new JCErrDesc("ERR_INVALID_OBJECT_NAME", (-314)),
        new JCErrDesc("ERR_EXPECTED_RDN_DELIMITER", (-315)),
        new JCErrDesc("ERR_TOO_MANY_TOKENS", (-316)),
        new JCErrDesc("ERR_INCONSISTENT_MULTIAVA", (-317)),
        new JCErrDesc("ERR_COUNTRY_NAME_TOO_LONG", (-318)),
        new JCErrDesc("ERR_SYSTEM_ERROR", (-319)),
        new JCErrDesc("ERR_CANT_ADD_ROOT", (-320)),
        new JCErrDesc("ERR_UNABLE_TO_ATTACH", (-321)),
        new JCErrDesc("ERR_INVALID_HANDLE", (-322)),
        new JCErrDesc("ERR_BUFFER_ZERO_LENGTH ", (-323)),
        new JCErrDesc("ERR_INVALID_REPLICA_TYPE", (-324)),
        new JCErrDesc("ERR_INVALID_ATTR_SYNTAX", (-325)),
        new JCErrDesc("ERR_INVALID_FILTER_SYNTAX", (-326)),
        new JCErrDesc("ERR_CONTEXT_CREATION", (-328)),
        new JCErrDesc("ERR_INVALID_UNION_TAG", (-329)),
        new JCErrDesc("ERR_INVALID_SERVER_RESPONSE", (-330)),
        new JCErrDesc("ERR_NULL_POINTER", (-331)),
        new JCErrDesc("ERR_NO_SERVER_FOUND", (-332)),
        new JCErrDesc("ERR_NO_CONNECTION", (-333)),
        new JCErrDesc("ERR_RDN_TOO_LONG", (-334)),
        new JCErrDesc("ERR_DUPLICATE_TYPE", (-335)),
        new JCErrDesc("ERR_DATA_STORE_FAILURE", (-336)),
        new JCErrDesc("ERR_NOT_LOGGED_IN", (-337)),
        new JCErrDesc("ERR_INVALID_PASSWORD_CHARS", (-338)),
        new JCErrDesc("ERR_FAILED_SERVER_AUTHENT", (-339)),
        new JCErrDesc("ERR_TRANSPORT", (-340)),
        new JCErrDesc("ERR_NO_SUCH_SYNTAX", (-341)),
        new JCErrDesc("ERR_INVALID_DS_NAME", (-342)),
        new JCErrDesc("ERR_ATTR_NAME_TOO_LONG  ", (-343)),
        new JCErrDesc("ERR_INVALID_TDS", (-344)),
        new JCErrDesc("ERR_INVALID_DS_VERSION", (-345)),
        new JCErrDesc("ERR_UNICODE_TRANSLATION", (-346)),
        new JCErrDesc("ERR_SCHEMA_NAME_TOO_LONG  ", (-347)),
        new JCErrDesc("ERR_UNICODE_FILE_NOT_FOUND ", (-348)),
        new JCErrDesc("ERR_UNICODE_ALREADY_LOADED", (-349)),
        new JCErrDesc("ERR_NOT_CONTEXT_OWNER", (-350)),
        new JCErrDesc("ERR_ATTEMPT_TO_AUTHENTICATE_0", (-351)),
        new JCErrDesc("ERR_NO_WRITABLE_REPLICAS", (-352)),
        new JCErrDesc("ERR_DN_TOO_LONG", (-353)),
        new JCErrDesc("ERR_RENAME_NOT_ALLOWED", (-354)),
        new JCErrDesc("ERR_NOT_NDS_FOR_NT", (-355)),
        new JCErrDesc("ERR_NDS_FOR_NT_NO_DOMAIN", (-356)),
        new JCErrDesc("ERR_NDS_FOR_NT_SYNC_DISABLED", (-357)),
        new JCErrDesc("ERR_ITR_INVALID_HANDLE", (-358)),
        new JCErrDesc("ERR_ITR_INVALID_POSITION", (-359)),
        new JCErrDesc("ERR_ITR_INVALID_SEARCH_DATA", (-360)),
        new JCErrDesc("ERR_ITR_INVALID_SCOPE", (-361)),
        new JCErrDesc("ERR_ITR_MAX_COUNT", (-362)),

        new JCErrDesc("ERR_NO_SUCH_ENTRY", (-601)),
        new JCErrDesc("ERR_NO_SUCH_VALUE", (-602)),
        new JCErrDesc("ERR_NO_SUCH_ATTRIBUTE", (-603)),
        new JCErrDesc("ERR_NO_SUCH_CLASS", (-604)),
        new JCErrDesc("ERR_NO_SUCH_PARTITION", (-605)),
        new JCErrDesc("ERR_ENTRY_ALREADY_EXISTS", (-606)),
        new JCErrDesc("ERR_NOT_EFFECTIVE_CLASS", (-607)),
        new JCErrDesc("ERR_ILLEGAL_ATTRIBUTE", (-608)),
        new JCErrDesc("ERR_MISSING_MANDATORY", (-609)),
        new JCErrDesc("ERR_ILLEGAL_DS_NAME", (-610)),
        new JCErrDesc("ERR_ILLEGAL_CONTAINMENT", (-611)),
        new JCErrDesc("ERR_CANT_HAVE_MULTIPLE_VALUES", (-612)),
        new JCErrDesc("ERR_SYNTAX_VIOLATION", (-613)),
        new JCErrDesc("ERR_DUPLICATE_VALUE", (-614)),
        new JCErrDesc("ERR_ATTRIBUTE_ALREADY_EXISTS", (-615)),
        new JCErrDesc("ERR_MAXIMUM_ENTRIES_EXIST", (-616)),
        new JCErrDesc("ERR_DATABASE_FORMAT", (-617)),
        new JCErrDesc("ERR_INCONSISTENT_DATABASE", (-618)),
        new JCErrDesc("ERR_INVALID_COMPARISON", (-619)),
        new JCErrDesc("ERR_COMPARISON_FAILED", (-620)),
        new JCErrDesc("ERR_TRANSACTIONS_DISABLED", (-621)),
        new JCErrDesc("ERR_INVALID_TRANSPORT", (-622)),
        new JCErrDesc("ERR_SYNTAX_INVALID_IN_NAME", (-623)),
        new JCErrDesc("ERR_REPLICA_ALREADY_EXISTS", (-624)),
        new JCErrDesc("ERR_TRANSPORT_FAILURE", (-625)),
        new JCErrDesc("ERR_ALL_REFERRALS_FAILED", (-626)),
        new JCErrDesc("ERR_CANT_REMOVE_NAMING_VALUE", (-627)),
        new JCErrDesc("ERR_OBJECT_CLASS_VIOLATION", (-628)),
        new JCErrDesc("ERR_ENTRY_IS_NOT_LEAF", (-629)),
        new JCErrDesc("ERR_DIFFERENT_TREE", (-630)),
        new JCErrDesc("ERR_ILLEGAL_REPLICA_TYPE", (-631)),
        new JCErrDesc("ERR_SYSTEM_FAILURE", (-632)),
        new JCErrDesc("ERR_INVALID_ENTRY_FOR_ROOT", (-633)),
        new JCErrDesc("ERR_NO_REFERRALS", (-634)),
        new JCErrDesc("ERR_REMOTE_FAILURE", (-635)),
        new JCErrDesc("ERR_UNREACHABLE_SERVER", (-636)),
        new JCErrDesc("ERR_PREVIOUS_MOVE_IN_PROGRESS", (-637)),
        new JCErrDesc("ERR_NO_CHARACTER_MAPPING", (-638)),
        new JCErrDesc("ERR_INCOMPLETE_AUTHENTICATION", (-639)),
        new JCErrDesc("ERR_INVALID_CERTIFICATE", (-640)),
        new JCErrDesc("ERR_INVALID_REQUEST", (-641)),
        new JCErrDesc("ERR_INVALID_ITERATION", (-642)),
        new JCErrDesc("ERR_SCHEMA_IS_NONREMOVABLE", (-643)),
        new JCErrDesc("ERR_SCHEMA_IS_IN_USE", (-644)),
        new JCErrDesc("ERR_CLASS_ALREADY_EXISTS", (-645)),
        new JCErrDesc("ERR_BAD_NAMING_ATTRIBUTES", (-646)),
        new JCErrDesc("ERR_NOT_ROOT_PARTITION", (-647)),
        new JCErrDesc("ERR_INSUFFICIENT_STACK", (-648)),
        new JCErrDesc("ERR_INSUFFICIENT_BUFFER", (-649)),
        new JCErrDesc("ERR_AMBIGUOUS_CONTAINMENT", (-650)),
        new JCErrDesc("ERR_AMBIGUOUS_NAMING", (-651)),
        new JCErrDesc("ERR_DUPLICATE_MANDATORY", (-652)),
        new JCErrDesc("ERR_DUPLICATE_OPTIONAL", (-653)),
        new JCErrDesc("ERR_PARTITION_BUSY", (-654)),
        new JCErrDesc("ERR_MULTIPLE_REPLICAS", (-655)),
        new JCErrDesc("ERR_CRUCIAL_REPLICA", (-656)),
        new JCErrDesc("ERR_SCHEMA_SYNC_IN_PROGRESS", (-657)),
        new JCErrDesc("ERR_SKULK_IN_PROGRESS", (-658)),
        new JCErrDesc("ERR_TIME_NOT_SYNCHRONIZED", (-659)),
        new JCErrDesc("ERR_RECORD_IN_USE", (-660)),
        new JCErrDesc("ERR_DS_VOLUME_NOT_MOUNTED", (-661)),
        new JCErrDesc("ERR_DS_VOLUME_IO_FAILURE", (-662)),
        new JCErrDesc("ERR_DS_LOCKED", (-663)),
        new JCErrDesc("ERR_OLD_EPOCH", (-664)),
        new JCErrDesc("ERR_NEW_EPOCH", (-665)),
        new JCErrDesc("ERR_INCOMPATIBLE_DS_VERSION", (-666)),
        new JCErrDesc("ERR_PARTITION_ROOT", (-667)),
        new JCErrDesc("ERR_ENTRY_NOT_CONTAINER", (-668)),
        new JCErrDesc("ERR_FAILED_AUTHENTICATION", (-669)),
        new JCErrDesc("ERR_INVALID_CONTEXT", (-670)),
        new JCErrDesc("ERR_NO_SUCH_PARENT", (-671)),
        new JCErrDesc("ERR_NO_ACCESS", (-672)),
        new JCErrDesc("ERR_REPLICA_NOT_ON", (-673)),
        new JCErrDesc("ERR_INVALID_NAME_SERVICE", (-674)),
        new JCErrDesc("ERR_INVALID_TASK", (-675)),
        new JCErrDesc("ERR_INVALID_CONN_HANDLE", (-676)),
        new JCErrDesc("ERR_INVALID_IDENTITY", (-677)),
        new JCErrDesc("ERR_DUPLICATE_ACL", (-678)),
        new JCErrDesc("ERR_PARTITION_ALREADY_EXISTS ", (-679)),
        new JCErrDesc("ERR_TRANSPORT_MODIFIED", (-680)),
        new JCErrDesc("ERR_ALIAS_OF_AN_ALIAS", (-681)),
        new JCErrDesc("ERR_AUDITING_FAILED", (-682)),
        new JCErrDesc("ERR_INVALID_API_VERSION", (-683)),
        new JCErrDesc("ERR_SECURE_NCP_VIOLATION", (-684)),
        new JCErrDesc("ERR_MOVE_IN_PROGRESS", (-685)),
        new JCErrDesc("ERR_NOT_LEAF_PARTITION", (-686)),
        new JCErrDesc("ERR_CANNOT_ABORT", (-687)),
        new JCErrDesc("ERR_CACHE_OVERFLOW", (-688)),
        new JCErrDesc("ERR_INVALID_SUBORDINATE_COUNT", (-689)),
        new JCErrDesc("ERR_INVALID_RDN", (-690)),
        new JCErrDesc("ERR_MOD_TIME_NOT_CURRENT", (-691)),
        new JCErrDesc("ERR_INCORRECT_BASE_CLASS", (-692)),
        new JCErrDesc("ERR_MISSING_REFERENCE", (-693)),
        new JCErrDesc("ERR_LOST_ENTRY", (-694)),
        new JCErrDesc("ERR_AGENT_ALREADY_REGISTERED", (-695)),
        new JCErrDesc("ERR_DS_LOADER_BUSY", (-696)),
        new JCErrDesc("ERR_DS_CANNOT_RELOAD", (-697)),
        new JCErrDesc("ERR_REPLICA_IN_SKULK", (-698)),
        new JCErrDesc("ERR_FATAL", (-699)),
        new JCErrDesc("ERR_OBSOLETE_API", (-700)),
        new JCErrDesc("ERR_SYNCHRONIZATION_DISABLED", (-701)),
        new JCErrDesc("ERR_INVALID_PARAMETER", (-702)),
        new JCErrDesc("ERR_DUPLICATE_TEMPLATE", (-703)),
        new JCErrDesc("ERR_NO_MASTER_REPLICA", (-704)),
        new JCErrDesc("ERR_DUPLICATE_CONTAINMENT", (-705)),
        new JCErrDesc("ERR_NOT_SIBLING", (-706)),
        new JCErrDesc("ERR_INVALID_SIGNATURE", (-707)),
        new JCErrDesc("ERR_INVALID_RESPONSE", (-708)),
        new JCErrDesc("ERR_INSUFFICIENT_SOCKETS", (-709)),
        new JCErrDesc("ERR_DATABASE_READ_FAIL", (-710)),
        new JCErrDesc("ERR_INVALID_CODE_PAGE", (-711)),
        new JCErrDesc("ERR_INVALID_ESCAPE_CHAR", (-712)),
        new JCErrDesc("ERR_INVALID_DELIMITERS", (-713)),
        new JCErrDesc("ERR_NOT_IMPLEMENTED", (-714)),
        new JCErrDesc("ERR_CHECKSUM_FAILURE", (-715)),
        new JCErrDesc("ERR_CHECKSUMMING_NOT_SUPPORTED", (-716)),
        new JCErrDesc("ERR_CRC_FAILURE", (-717)),
        new JCErrDesc("ERR_INVALID_ENTRY_HANDLE", (-718)),
        new JCErrDesc("ERR_INVALID_VALUE_HANDLE", (-719)),
        new JCErrDesc("ERR_CONNECTION_DENIED", (-720)),
        new JCErrDesc("ERR_NO_SUCH_FEDERATION_LINK", (-721)),
        new JCErrDesc("ERR_OP_SCHEMA_MISMATCH", (-722)),
        new JCErrDesc("ERR_STREAM_NOT_FOUND", (-723)),
        new JCErrDesc("ERR_DCLIENT_UNAVAILABLE", (-724)),
        new JCErrDesc("ERR_MASV_NO_ACCESS", (-725)),
        new JCErrDesc("ERR_MASV_INVALID_REQUEST", (-726)),
        new JCErrDesc("ERR_MASV_FAILURE", (-727)),
        new JCErrDesc("ERR_MASV_ALREADY_EXISTS", (-728)),
        new JCErrDesc("ERR_MASV_NOT_FOUND", (-729)),
        new JCErrDesc("ERR_MASV_BAD_RANGE", (-730)),
        new JCErrDesc("ERR_NOTHING_TO_ABORT", (-735)),
        new JCErrDesc("ERR_END_OF_STREAM", (-736)),
        new JCErrDesc("ERR_NO_SUCH_TEMPLATE", (-737)),
        new JCErrDesc("ERR_SAS_LOCKED", (-738)),
        new JCErrDesc("ERR_INVALID_SAS_VERSION", (-739)),
        new JCErrDesc("ERR_SAS_ALREADY_REGISTERED", (-740)),
        new JCErrDesc("ERR_NAME_TYPE_NOT_SUPPORTED", (-741)),
        new JCErrDesc("ERR_WRONG_DS_VERSION", (-742)),
        new JCErrDesc("ERR_INVALID_CONTROL_FUNCTION", (-743)),
        new JCErrDesc("ERR_INVALID_CONTROL_STATE", (-744)),
        new JCErrDesc("ERR_CACHE_IN_USE", (-745)),
        new JCErrDesc("ERR_ZERO_CREATION_TIME", (-746)),
        new JCErrDesc("ERR_WOULD_BLOCK", (-747)),
        new JCErrDesc("ERR_CONN_TIMEOUT", (-748)),
        new JCErrDesc("ERR_TOO_MANY_REFERRALS", (-749)),
        new JCErrDesc("ERR_OPERATION_CANCELLED", (-750)),
        new JCErrDesc("ERR_UNKNOWN_TARGET", (-751)),
        new JCErrDesc("ERR_GUID_FAILURE", (-752)),
        new JCErrDesc("ERR_INCOMPATIBLE_OS", (-753)),
        new JCErrDesc("ERR_CALLBACK_CANCEL", (-754)),
        new JCErrDesc("ERR_INVALID_SYNC_DATA", (-755)),
        new JCErrDesc("ERR_STREAM_EXISTS", (-756)),
        new JCErrDesc("ERR_AUXILIARY_HAS_CONTAINMENT", (-757)),
        new JCErrDesc("ERR_AUXILIARY_NOT_CONTAINER", (-758)),
        new JCErrDesc("ERR_AUXILIARY_NOT_EFFECTIVE", (-759)),
        new JCErrDesc("ERR_AUXILIARY_ON_ALIAS", (-760)),
        new JCErrDesc("ERR_HAVE_SEEN_STATE", (-761)),
        new JCErrDesc("ERR_VERB_LOCKED", (-762)),
        new JCErrDesc("ERR_VERB_EXCEEDS_TABLE_LENGTH", (-763)),
        new JCErrDesc("ERR_BOF_HIT", (-764)),
        new JCErrDesc("ERR_EOF_HIT", (-765)),
        new JCErrDesc("ERR_INCOMPATIBLE_REPLICA_VER", (-766)),
        new JCErrDesc("ERR_QUERY_TIMEOUT", (-767)),
        new JCErrDesc("ERR_QUERY_MAX_COUNT", (-768)),
        new JCErrDesc("ERR_DUPLICATE_NAMING", (-769)),
        new JCErrDesc("ERR_NO_TRANS_ACTIVE", (-770)),
        new JCErrDesc("ERR_TRANS_ACTIVE", (-771)),
        new JCErrDesc("ERR_ILLEGAL_TRANS_OP", (-772)),
        new JCErrDesc("ERR_ITERATOR_SYNTAX", (-773)),
        new JCErrDesc("ERR_REPAIRING_DIB", (-774)),
        new JCErrDesc("ERR_INVALID_OID_FORMAT", (-775)),
        new JCErrDesc("ERR_DS_AGENT_CLOSING", (-776)),
        new JCErrDesc("ERR_SPARSE_FILTER_VIOLATION", (-777)),
        new JCErrDesc("ERR_VPVECTOR_CORRELATION_ERR", (-778)),
        new JCErrDesc("ERR_CANNOT_GO_REMOTE", (-779)),
        new JCErrDesc("ERR_REQUEST_NOT_SUPPORTED", (-780)),
        new JCErrDesc("ERR_ENTRY_NOT_LOCAL", (-781)),
        new JCErrDesc("ERR_OLD_VIEW", (-782)),
        new JCErrDesc("ERR_VRDIM_NOT_INITIALIZED", (-783)),
        new JCErrDesc("ERR_WAIT_TIMEOUT", (-784)),
        new JCErrDesc("ERR_DIB_ERROR", (-785)),
        new JCErrDesc("ERR_DIB_IO_FAILURE", (-786)),
    };

}
