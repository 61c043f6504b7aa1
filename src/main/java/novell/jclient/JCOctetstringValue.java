package novell.jclient;

/**
 * The class <code>JCOctetstringValue</code> contains a
 * byte array that represents octet strings.
 *
 */

public class JCOctetstringValue extends JCValue
{
    /**
     * Stored by reference, not copied, and may be null.
     */
    private byte[]          octetString;


    /**
     *  Octet string value constructor.
     *  Initialize the attributes to default values.
     */
    public JCOctetstringValue()
    {
        super();
        syntax = 9;
        octetString = null;
    }

    /**
     *  Constructor to provide a JCOctetstringValue class object.
     *
     *  @param in_attributeName   The name of the iterator attribute type.
     *  @param in_flags           The flags that are associated with
     *                            for the data value.
     *  @param in_attributeID     The attribute type's unique
     *                            ID used for comparison, the
     *                            value should be a valid Long.
     *                            Usually, this value will be
     *                            unknown and zero.
     *  @param in_timestamp       The timestamp value that should be used
     *                            with the attribute.
     *  @param in_octetString     The byte array that
     *                            represents the octet string.
     *
     *  @see novell.jclient.JCTimestamp
     */
    public JCOctetstringValue( String in_attributeName,
                               int in_flags,
                               long in_attributeID,
                               JCTimestamp in_timestamp,
                               byte[] in_octetString )
    {
        super( in_attributeName, 9,
               in_flags, in_attributeID, in_timestamp);

        octetString = in_octetString;
    }

    /**
     *  @return the length of the array, not the value.
     */
    public int toNumber()
    {

        // Returns the length, not a numeric reading of the bytes. null and an empty array both
        // give 0.
        return octetString == null ? 0 : octetString.length;
    }

    /**
     *  @return a <code>String</code> representation of the octet string,
     * and the attributeName to which the string is associated.
     */
    public String toString()
    {

        // Handles a null array: Arrays.toString prints "null" and the length shows 0.
        return new StringBuffer( "Syntax=SYNTAX_OCTET_STRING, attributeName=" )
               .append( attributeName )
               .append( ", octetString=" )
               .append( java.util.Arrays.toString( octetString ) )
               .append( ", length=" )
               .append( octetString == null ? 0 : octetString.length )
               .toString();

    }

    /**
     *  @return the byte array octetstring.
     */
    public byte[] getOctets()
    {

        return octetString;
    }

    /**
     *  Set the octet string value.
     *
     *  @param octetString   the new value.
     */
    public void setOctets(byte[] octetString)
    {
        // The array is kept as passed, so later writes by the caller change this value.
        this.octetString = octetString;
    }
}
