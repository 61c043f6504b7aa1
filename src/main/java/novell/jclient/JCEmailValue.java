package novell.jclient;

/**
 * <p>A subclass of JCValue, an instance of JCEmailValue represents an attribute value that has the EMAIL syntax.</p>
 */
public class JCEmailValue extends JCValue
{
	/**
	 * This constant defines a type of e-mail address.
	 * <pre>
	 * Value  Type
	 * 1      GroupWise 4 address
	 * 2      GroupWise 5 address
	 * 3      SMTP address
	 * 4      X400 address
	 * 5      SNADS address
	 * 6      PROFS address
	 * </pre>
	 */
	public static final int EMAIL_ADDRESS_TYPE_SMF70 = 1;
	/**
	 * The constants run 1 to 6 in the order of the table above.
	 */
	public static final int EMAIL_ADDRESS_TYPE_SMF71 = 2;
	public static final int EMAIL_ADDRESS_TYPE_SMTP = 3;// SMTP
	public static final int EMAIL_ADDRESS_TYPE_X400 = 4;// X400
	public static final int EMAIL_ADDRESS_TYPE_SNADS = 5;// SNADS
	public static final int EMAIL_ADDRESS_TYPE_PROFS = 6;// PROFS

	/**
	 * The e-mail address contained in this value.
	 */
	private String address;

	/**
	 * The type of the e-mail address in this value (see email_address_type in the NDS documentation).
	 */
	private int type;

	/**
	 * Creates a new instance of JCEmailValue.
	 */
	public JCEmailValue()
    {
        // Syntax 14 must match the value passed by the other constructor.
        syntax = 14;
        address = "";
		// 0 is not any of the EMAIL_ADDRESS_TYPE constants, so a default-built value has no valid
		// address type until setType or setAddress(String, int) is called.
		type = 0;
    }

    public JCEmailValue( String attributeName, int valueFlags, long attributeID, JCTimestamp valueTime, String emAddress, int emailType)
    {
		super( attributeName, 14, valueFlags, attributeID, valueTime);
        address = emAddress;
		type = emailType;
    }

	/**
	 * Returns the e-mail address type.
	 */
	public int toNumber(){ return type; }

	/**
	 * Returns this JCEmailValue formated as a String.
	 */
	public String toString()
    {
		return "Syntax=SYNTAX_EMAIL_ADDRESS" +
						", address=" + address +
						", type=" + Integer.toString( type);
	}

	/**
	 * Returns the e-mail address contained in this JCEmailValue.
	 * @return The e-mail address as a String.
	 */
	public String getAddress() { return this.address; }

	/**
	 * Returns the e-mail address type of this JCEmailValue.
	 * @return The e-mail address type.
	 */
	public int getType() { return this.type; }

	/**
	 * Sets the address contained in this JCEmailValue.
	 * @param address The address.
	 */
	public void setAddress(String address) { this.address = address; }

	/**
	 * Sets the address contained in this JCEmailValue and the e-mail address type.
	 * @param address The address.
	 * @param type The e-mail address type.
	 */
	public void setAddress(String address, int type){ this.address = address; this.type = type; }

	/**
	 * Sets the e-mail address type of this JCEmailValue.
	 * @param type The e-mail address type.
	 */
	public void setType(int type) { this.type = type; }
}
