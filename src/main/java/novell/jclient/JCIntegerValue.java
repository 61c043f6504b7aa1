package novell.jclient;

/**
 * The class <code>JCIntegerValue</code> contains the
 * information or data for one value of an
 * attribute with a syntax of SYNTAX_INTEGER. An
 * individual value for this attribute type contains
 * an integer (a signed long).
 *
 */

public class JCIntegerValue extends JCValue
{
    /**
     * Holds the full signed 64-bit value. Only toNumber() narrows it.
     */
    private long number;


    /**
     * Initializes to zero.
     */
    public JCIntegerValue()
    {
        super();
        syntax = 8;
        this.number = 0;
    }

    /**
     * Constructor to provide a Number.
     *
     * @param in_attributeName
     *	The name of the attribute type.
     * @param in_flags
     *	The flags and/or value restrictions for the data value.
     * @param in_attributeID
     *	The attribute type's unique ID used for comparison,
     *	the value should be a valid unsigned Long.
     *      Usually, this value will be unknown and zero.
     * @param in_timestamp
     *	The <a href="JCTimestamp.html">timestamp</a> value that should be used with the attribute.
     * @param in_long   The long representation of the integer.
     */
    public JCIntegerValue(String in_attributeName, int in_flags, long in_attributeID, JCTimestamp in_timestamp, long in_long)
    {
        super( in_attributeName, 8, in_flags, in_attributeID, in_timestamp);

        this.number = in_long;
    }

    /**
     * @return the integer value as an int (cast from a long).
     */
    public int toNumber()
    {
        // The cast keeps the low 32 bits, so values outside the int range wrap: 2147483648L gives
        // -2147483648, and 4294967297L gives 1. getInteger() returns the full value.
        return (int)this.number;
    }

    /**
     * @return the integer as a string.
     */
    public String toString()
    {
        return new StringBuffer( "Syntax=SYNTAX_INTEGER, attributeName=" ).append(attributeName)
                .append(", number=").append(this.number)
                .toString();

    }

    /**
     * Get the value of the Integer number.
     *
     * @return the integer value.
     */
    public long getInteger()
    {
        return this.number;
    }

    /**
     * Set the value of the Integer number.
     * This will set the value of the integer number
     * for the attribute type.
     *
     * @param in_integer
     *	The integer value to assign to the object.
     *
     */
    public void setInteger(long in_integer)
    {
        this.number = in_integer;
    }
}
