package novell.jclient;

/**
 * <p>A subclass of JCValue, an instance of JCDistnameValue represents an attribute value that has the DIST NAME syntax. 
 * An attribute value that has the DIST NAME syntax does not contain actual data, but a link to another entry.
 * This link is also called DN here.</p>
 */
public class JCDistnameValue extends JCValue
{
	/**
	 * This field contains the DN.
	 */
	private String distName;

	/**
	 * Creates a new instance of JCDistnameValue.
	 */
	public JCDistnameValue()
    {
        // Syntax 1 must match the value passed by the other constructor.
        syntax = 1;
        // Starts as an empty string rather than null. The other constructor stores its argument as
        // given, and that argument may be null.
        distName = "";
    }

	public JCDistnameValue( String attributeName, int valueFlags, long attributeID, JCTimestamp valueTime, String distname){
		super( attributeName, 1, valueFlags, attributeID, valueTime);
        distName = distname;
    }

	/**
	 * This value is always zero.
	 */
	public int toNumber(){ return 0; }

	/**
	 * Returns this JCDistnameValue formated as a String.
	 */
	public String toString()
    {
		return "Syntax=SYNTAX_DIST_NAME" + ", distName=" + distName;
    }

	/**
	 * Returns the DN of this JCDistnameValue.
	 * @return The DN of this JCDistnameValue
	 */
	public String getDistname() { return distName; }


	/**
	 * Sets the DN value of this JCDistnameValue.
	 * @param distName The DN value.
	 */
	public void setDistname(String distName) { this.distName = distName; }
}
