package novell.jclient;

/**
 * The class <code>JCIntervalValue</code> contains the
 * information/data for one value of an attribute with a
 * syntax of interval : operational syntax
 * containing value for entry expiration time.
 *
 */

public class JCIntervalValue extends JCValue
{
    /**
     * A count of seconds held as a long. Only toNumber() narrows it to an int.
     */
    private long number;                    // number of seconds indicated by SYNTAX_INTERVAL attribute


    /**
     *  Interval Value constructor.
     *  Initializes the attribute variables to default values.
     */
    public JCIntervalValue()
    {
        super();
        // Set here for the no-argument form. The other constructor passes the same 27 to super.
        syntax = 27;
        number = 0;
    }

    /**
     *  Constructor to provide a JCIntervalValue class object.
     *
     *  @param in_attributeName   The name of the iterator attribute type.
     *  @param in_flags           The flags and/or value restrictions
     *                            for the data value.
     *  @param in_attributeID     The attribute type's unique
     *                            ID used for comparison, the
     *                            value should be a valid
     *                            unsigned Long. Usually, this
     *                            value will be unknown and zero.
     *  @param in_timestamp       The timestamp value that should be used
     *                            with the attribute.
     *  @param in_long            A numeric value (seconds) for when
     *                            the entry will expire.
     *
     *  @see novell.jclient.JCTimestamp
     */
    public JCIntervalValue( String in_attributeName,
                            int in_flags,
                            long in_attributeID,
                            JCTimestamp in_timestamp,
                            long in_long )
    {
        super( in_attributeName,
               27,
               in_flags, in_attributeID, in_timestamp);

        number = in_long;
    }

    /**
     *  @return the number value for entry expiration time, cast to an int.
     */
    public int toNumber()
    {
        // Narrowing keeps the low 32 bits. An interval above 2147483647 seconds, about 68 years,
        // wraps to a different value. getInterval() returns the exact value.
        return (int)this.number;
    }

    /**
     *  @return the number value as string representation.
     */
    public String toString()
    {
        return new StringBuffer( "Syntax=SYNTAX_INTERVAL, number=" )
               .append( number )
               .toString();

    }

    /**
     *  @return the number value for entry expiration time.
     */
    public long getInterval()
    {

        return number;
    }

    /**
     *  Sets the number value for expiration time.
     *
     *  @param number          The new value of expiration time
     *                         for an entry.
     */
    public void setInterval( long number )
    {
        this.number = number;
    }

}
