package novell.jclient;

/**
 * The class <code>JCValue</code> is the base of the classes
 * that hold one value of an attribute.
 */
public abstract class JCValue
{
    /**
     *  The syntax of the value, see the <code>JC*Value</code> classes.
     */
    protected int syntax;

    /**
     *  The name of the attribute type.
     */
    protected String attributeName;

    /**
     *  The flags of the value; in a search expression, the filter token.
     */
    protected int flags;

    /**
     *  The attribute type's unique ID.
     */
    protected long attributeID;

    /**
     *  The timestamp of the value.
     */
    protected JCTimestamp timestamp;

    /**
     *  Initialize an empty value.
     */
    public JCValue()
    {
        // syntax, flags and attributeID stay 0; subclasses set syntax after super(), as
        // JCCIstringValue does. The timestamp is never null here, unlike with the other
        // constructor.
        this.attributeName = "";
        this.timestamp = new JCTimestamp();
    }

    /**
     * Constructor to provide a value.
     *
     * @param in_attributeName  The name of the attribute type.
     * @param in_syntax The syntax of the value.
     * @param in_flags The flags and/or value restrictions for the data value.
     * @param in_attributeID The attribute type's unique ID.
     * @param in_timestamp  The timestamp value of the attribute.
     */
    public JCValue(String in_attributeName, int in_syntax, int in_flags, long in_attributeID,
                   JCTimestamp in_timestamp)
    {
        // The arguments are stored unchecked; in a search expression, flags holds the filter token
        // rather than value flags.
        this.attributeName = in_attributeName;
        this.syntax = in_syntax;
        this.flags = in_flags;
        this.attributeID = in_attributeID;
        this.timestamp = in_timestamp;
    }

    /**
     *  @return a number that stands for the value.
     */
    public abstract int toNumber();
}
