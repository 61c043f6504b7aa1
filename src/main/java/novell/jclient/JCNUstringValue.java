package novell.jclient;

/**
 * The class <code>JCNUstringValue</code> contains
 * the information or data for one value of an
 * attribute with a syntax of SYNTAX_NU_STRING.
 *
 */

public class JCNUstringValue extends JCValue
{
    private String string;


    /**
     *  NUstring value constructor.
     *  Initializes the string attribute variable to an empty string.
     */
    public JCNUstringValue()
    {
        super();
        syntax = 5;
        // The empty default cannot be parsed by toNumber().
        string = "";
    }

    /**
     *  Constructor to provide a JCNUstringValue class object.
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
     *  @param in_string          The string value.
     *
     *  @see novell.jclient.JCTimestamp
     */
    public JCNUstringValue( String in_attributeName,
                            int in_flags,
                            long in_attributeID,
                            JCTimestamp in_timestamp,
                            String in_string )
    {
        super( in_attributeName,
               5,
               in_flags, in_attributeID,
               in_timestamp);

        string = in_string;
    }

    /**
     *  @return the number equivalant of the string value.
     */
    public int toNumber()
    {

        // Parses the string as a signed decimal int: "42" gives 42. "", null, " 42", "4.2" and
        // values beyond the int range throw NumberFormatException.
        return (new Integer(string)).intValue();
    }

    /**
     *  @return the string representation of the NUstring value.
     */
    public String toString()
    {

        return new StringBuffer( "Syntax=SYNTAX_NU_STRING, string=" )
               .append( string )
               .toString();

    }

    /**
     *  @return the string value of the NUstring value.
     */
    public String getString()
    {

        return string;
    }

    /**
     *  Set the string value.
     *
     *  @param string   the new string value.
     */
    public void setString( String string )
    {
        this.string = string;
    }
}
