package novell.jclient;

/**
 * The class <code>JCSearchFilter</code> specifies a search of
 * the Directory: what to report, how many entries and the
 * expression the entries must match.
 */
public class JCSearchFilter
{
    /**
     *  The report type, see the <code>REPORT_DATA</code> constants.
     */
    public int reportType;

    /**
     *  Whether aliases are dereferenced.
     */
    public boolean derefAliases;

    /**
     *  The iteration flags.
     */
    public long iterFlags;

    /**
     *  The maximum number of entries, negative for no maximum.
     */
    public int maxItems;

    /**
     *  The maximum time of the search in milliseconds.
     */
    public long maxMilliseconds;

    /**
     *  The entry flags of the result.
     */
    public long entryFlags;

    /**
     *  The attributes to report.
     */
    public JCReadFilter reportFilter;

    /**
     *  The expression the entries must match.
     */
    public JCSearchExp searchExp;

    /**
     * Allocate a search filter object.
     *
     * @param reportType  The report type.
     * @param derefAliases  Whether aliases are dereferenced.
     * @param iterFlags  The iteration flags.
     * @param maxItems  The maximum number of entries, negative for no maximum.
     * @param maxMilliseconds  The maximum time of the search in milliseconds.
     * @param entryFlags  The entry flags of the result.
     * @param reportFilter  The attributes to report.
     * @param searchExp  The expression the entries must match.
     */
    public JCSearchFilter( int          reportType,
                           boolean      derefAliases,
                           long         iterFlags,
                           int          maxItems,
                           long         maxMilliseconds,
                           long         entryFlags,
                           JCReadFilter reportFilter,
                           JCSearchExp  searchExp )
    {
        // All arguments are stored unchecked. reportFilter and searchExp are kept by reference, so
        // changing them later changes this filter.
        this.reportType             = reportType;
        this.derefAliases           = derefAliases;
        this.iterFlags              = iterFlags;
        // A negative value means no maximum, so there is no separate flag for an unlimited search.
        this.maxItems               = maxItems;
        this.maxMilliseconds        = maxMilliseconds;
        this.entryFlags             = entryFlags;
        this.reportFilter           = reportFilter;
        // The root of the expression tree: leaves carry values, and nodes join sub expressions
        // with 1 OR, 2 AND or 3 NOT.
        this.searchExp              = searchExp;
    }
}
