package novell.jclient;

/**
 * The class <code>JCNetaddressValue</code> contains the
 * information/data for one value of an attribute with a syntax
 * of SYNTAX_NET_ADDRESS.
 *
 */

public class JCNetaddressValue extends JCValue
{
    /**
     * Held by reference, so changes made through getAddress() or the caller's object show up here.
     */
    private JCNetworkAddress address;


    /**
     *  constructor to provide a JCNetaddressValue object. Initializes the
      * address to a new JCNetworkAddress object.
     */
    public JCNetaddressValue()
    {
        super();
        syntax = 12;
        // The default is a type 0 address with no bytes, so toString() works on a new instance.
        address = new JCNetworkAddress();
    }


    /**
     *  Constructor to provide a JCNetaddressValue object.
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
     *  @param in_address         The JCNetworkAddress that defines the address of this object.
     *
     *  @see novell.jclient.JCTimestamp
     */
    public JCNetaddressValue( String in_attributeName,
                              int in_flags,
                              long in_attributeID,
                              JCTimestamp in_timestamp,
                              JCNetworkAddress in_address )
    {
        super( in_attributeName, 12,
               in_flags, in_attributeID, in_timestamp);

        // A null address is accepted here, but it makes toString() throw NullPointerException.
        address = in_address;
    }

    /**
     *  @return 0, the JCNetworkAddress does not contain any meaningful number information.
     */
    public int toNumber()
    {
        // Always 0. The address type is available through getAddress().getType().
        return 0;
    }

    /**
     *  @return a <code>String</code> representation of the JCNetworkAddress object,
     *  including the network type and the address.
     */
    public String toString()
    {

        return new StringBuffer( "Syntax=SYNTAX_NET_ADDRESS " )
               .append( address.toString() )
               .toString();

    }

    /**
     *  @return the JCNetworkAddress object associated with this
     *  network address type.
     */
    public JCNetworkAddress getAddress()
    {

        return this.address;
    }

    /**
     *  Set the address (JCNetworkAddress) object for this
     *  network address type.
     *
     *  @param in_address  A valid JCNetworkAddress to assign to
     *                     the address variable.
     */
    public void setAddress( JCNetworkAddress in_address )
    {
        this.address = in_address;
    }
}
