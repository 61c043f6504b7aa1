package novell.jclient;

/**
 * The class <code>JCClassnameValue</code> contains
 * the information or data for one value of an
 * attribute with a syntax of SYNTAX_CLASS_NAME.
 *
 */

public class JCClassnameValue extends JCValue
{
    /**
     * May be null, since both constructors and setString store what they are given; toString then
     * shows "null".
     */
    private String string;


    /**
     *  Initialize the string value to empty.
     */
    public JCClassnameValue()
    {
        super();
        // The syntax code of this class; it must match the code the other constructor passes to
        // super.
        syntax = 20;
        string = "";
    }

    /**
     * Constructor to provide a JCClassnameValue class object.
     *
     * @param in_attributeName  The name of the attribute type.
     * @param in_flags The flags and/or value restrictions
     *	for the data value. see the "IN VALUES" constants.
     * @param in_LocalAttrID This is the attribute type's unique
     *	ID that has no meaning for the client code.
     * @param in_timestamp  The timestamp value that should be used
     *                            with the attribute.
     * @param in_string
     * 	The string value of the object.
     *
     * @see novell.jclient.JCTimestamp
     */
    public JCClassnameValue(String in_attributeName, int in_flags, long in_LocalAttrID,
                           JCTimestamp in_timestamp, String in_string)
    {
        super( in_attributeName, 20, in_flags, in_LocalAttrID, in_timestamp);

        this.string = in_string;
    }

    /**
     *  @return zero.
     */
    public int toNumber()
    {

        // A class name has no number here, so every value gives 0 and toNumber cannot tell two
        // values apart.
        return 0;
    }

    /**
     *  @return the string representation of the value.
     */
    public String toString()
    {

        // Example: "Syntax=SYNTAX_CLASS_NAME, string=User" for the class name User.
        return new StringBuffer( "Syntax=SYNTAX_CLASS_NAME, string=" )
               .append( string )
               .toString();

    }

    /**
     *  @return  the string value.
     */
    public String getString()
    {
        return this.string;
    }

    /**
     *  Set the string value.
     *
     *  @param in_string        the new string value.
     */
    public void setString( String in_string )
    {
        this.string = in_string;
    }

}
