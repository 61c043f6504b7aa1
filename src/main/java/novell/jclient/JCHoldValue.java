package novell.jclient;

/**
 * The class <code>JCHoldValue</code> contains the
 * information/data for one value of an attribute
 * with a syntax hold : operational syntax containing deferred
 * transaction descriptor for transaction operations.
 *
 */

public class JCHoldValue extends JCValue
{
    /**
     * Kept as an int, so amounts outside the int range cannot be held.
     */
    private int amount;                     // amount of hold for transaction
    private String entryDN;                 // Entry DN value for hold transaction


    /**
     *  Hold Value constructor.
     *  Initializes the amount and entryDN attribute variables to default values.
     */
    public JCHoldValue ()
    {
        super();
        // Syntax 26 is set here for the no-argument form and passed to super by the other
        // constructor, so both forms report the same syntax.
        syntax = 26;
        amount = 0;
        // Defaults to an empty string. The constructor and setter accept null, which toString()
        // prints as "null".
        entryDN = "";
    }

    /**
     *  Constructor to provide a JCHoldValue class object.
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
     *  @param in_amount          The amount that is part of the
     *                            holds for transaction operations.
     *  @param in_entryDN         The entry ID portion of the
     *                            holds for transaction operations.
     *
     *  @see novell.jclient.JCTimestamp
     */
    public JCHoldValue ( String in_attributeName,
                         int in_flags,
                         long in_attributeID,
                         JCTimestamp in_timestamp,
                         int in_amount,
                         String in_entryDN )
    {
        super( in_attributeName, 26,
               in_flags, in_attributeID, in_timestamp);

        this.amount = in_amount;
        this.entryDN = in_entryDN;
    }

    /**
     *  @return the amount value for the deferred transaction descriptor
     *  for transaction operations.
     */
    public int toNumber()
    {

        // Same value as getAmount(). entryDN plays no part in the number.
        return this.amount;
    }

    /**
     *  @return a <code>String</code> representation of the hold
     *  amount and entryDN of the deferred transaction descriptor
     *  for transaction operations.
     */
    public String toString()
    {

        return new StringBuffer( "Syntax=SYNTAX_HOLD, amount=" )
               .append( amount )
               .append( ", entryDN=" )
               .append( entryDN )
               .toString();

    }

    /**
     *  @return the amount of the deferred transaction descriptor
     *  for transaction operations.
     */
    public int getAmount()
    {

        return this.amount;
    }

    /**
     *  @return a <code>String</code> representing the entryDN
     *  portion of the deferred transaction descriptor
     *  for transaction operations.
     */
    public String getEntryDN()
    {

        return this.entryDN;
    }

    /**
     *  Assign a new value of the amount value
     *  for transaction operations.
     *
     *  @param amount          The new amount to be used
     *                         for the transaction operation.
     */
    public void setAmount( int amount )
    {
        this.amount = amount;
    }

    /**
     *  Assign a <code>String</code> value as the
     *  entryDN portion of the holds for transaction operations.
     *
     *  @param entryDN         The new entryDN value to be used
     *                         for the transaction operation.
     */
    public void setEntryDN( String entryDN )
    {
        this.entryDN = entryDN;
    }

}
