package novell.jclient;

/**
 * The class <code>JCOctetlistValue</code> contains the
 * information or data for one value of an attribute
 * holding a list of octet strings.
 *
 */

public class JCOctetlistValue extends JCValue
{
    /**
     * May hold trailing null slots. The array length is its capacity, not the number of strings,
     * and toString() prints unused slots as null.
     */
    private byte[][]                 octetStrings;


    /**
     * Initializes to null or empty.
     */
    public JCOctetlistValue()
    {
        super();
        syntax = 13;
        octetStrings = null;
    }

    /**
     *  Attribute value constructor.
     *
     *  @param in_attributeName   The name of the iterator attribute type.
     *  @param in_flags           The flags and/or value restrictions
     *                            for the data value.
     *  @param in_attributeID     The attribute type's unique
     *                            ID used for comparison, the
     *                            value should be a valid Long.
     *                            Usually, this value will be
     *                            unknown and zero.
     *  @param in_timestamp       The timestamp value that should be used
     *                            with the attribute.
     *  @param in_octetStrings    Array of octet strings.
     *
     *  @see novell.jclient.JCTimestamp
     */
    public JCOctetlistValue( String in_attributeName,
                             int in_flags,
                             long in_attributeID,
                             JCTimestamp in_timestamp,
                             byte in_octetStrings[][])
    {
        super( in_attributeName, 13,
               in_flags, in_attributeID, in_timestamp);

        octetStrings = in_octetStrings;
    }

    /**
     * @return zero.
     */
    public int toNumber()
    {
        return 0;
    }

    /**
     * @return the octetstring list as a string.
     */
    public String toString()
    {
        return new StringBuffer( "Syntax=SYNTAX_OCTET_LIST, octetStrings=")
                .append( java.util.Arrays.deepToString( octetStrings ) )
                .toString();

    }

    /**
     * Get the array of octetstrings from the octetstring list.
     *
     * @return A reference to the octet strings.
     */
    public byte[][] getOctetstrings()
    {
        return this.octetStrings;
    }

    /**
     * Set the new octet string array for the octet string list.
     *
     * @param in_octetStrings   the new array of octet strings
     */
    public void setOctetstrings(byte[][] in_octetStrings)
    {
        this.octetStrings = in_octetStrings;
    }

    /**
     * Add another octetstring to octetstring list. The list grows
     * by ten slots when its last slot is in use.
     *
     * @param in_octetString The new octetstring that should be added to the list.
     */
    public void addOctetstring(byte[] in_octetString)
    {
        // A null or empty list starts with ten empty slots.
        if( this.octetStrings == null || this.octetStrings.length == 0 ) {
            this.octetStrings = new byte[10][];
        }

        // Grows only when the last slot is in use. Ten adds fill slots 0 to 9, and the eleventh
        // grows the array to 20 and writes slot 10.
        if( this.octetStrings[this.octetStrings.length - 1] != null ) {
            byte[][] tempOctetStrings = new byte[this.octetStrings.length + 10][];
            System.arraycopy( this.octetStrings, 0, tempOctetStrings, 0, this.octetStrings.length );
            this.octetStrings = tempOctetStrings;
        }

        // Fills the first null slot, so a hole left by setOctetstrings() is filled before the end.
        // Adding null leaves the slot empty.
        for( int ii = 0; ii < this.octetStrings.length; ii++ ) {
            if( this.octetStrings[ii] == null ) {
                this.octetStrings[ii] = in_octetString;
                return;
            }
        }
    }
}
