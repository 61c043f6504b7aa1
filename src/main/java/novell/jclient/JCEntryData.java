package novell.jclient;

/**
 * The class <code>JCEntryData</code> holds what an iterator returns
 * for one entry: its information and its values.
 */
public class JCEntryData
{
    private JCEntryInfo entryInfo;

    private JCEntry entry;

    /**
     * Constructor to provide the data of one entry.
     *
     * @param in_entryInfo The information on the entry.
     * @param in_entry The values of the entry.
     */
    public JCEntryData(JCEntryInfo in_entryInfo, JCEntry in_entry)
    {
        // Both objects are kept as given, not copied, and either may be null; the getters return
        // these same objects.
        this.entryInfo = in_entryInfo;
        this.entry = in_entry;
    }

    /**
     *  @return the information on the entry.
     */
    public JCEntryInfo getEntryInfo()
    {
        return this.entryInfo;
    }

    /**
     *  @return the values of the entry.
     */
    public JCEntry getEntry()
    {
        return this.entry;
    }
}
