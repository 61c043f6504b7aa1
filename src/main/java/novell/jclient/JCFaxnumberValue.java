package novell.jclient;

/**
 * The class <code>JCFaxnumberValue</code> contains
 * the information or data for one value of
 * an attribute that contains a FAX number. An object containing a FAX
 * attribute has the following data: <p>
 * 	telephoneNumber - a String representing  telephone number<br>
 * 	bitCount - the number of bits in the fax number<br>
 * 	bitString - the parameter bits (a byte array) of the fax number<p>
 */

public class JCFaxnumberValue extends JCValue
{
    /**
     * byteCount is always derived from bitString's length, or 0 when it is null, by the
     * constructor and both setters. bitCount is stored independently and never checked against it.
     * For example, a 3-byte bitString gives byteCount 3 whatever bitCount says.
     */
    private String telephoneNumber;             // telephone number
    private int bitCount;			// number of bits in the fax number
    private int byteCount;			// number of bytes in the fax number
    /**
     * The array is stored by reference, not copied, so later writes by the caller show up in
     * getBitString() and toString().
     */
    private byte[] bitString;     // the parameter bits of the fax number

    /**
     * Fax number constructor.  Initializes the telephoneNumber to "" and the bit string to null.
     */
    public JCFaxnumberValue () {
        super();
        // The no-argument super() takes no syntax, so it is set here. The other constructor passes
        // the same 11 to super.
        syntax = 11;
        telephoneNumber = "";
        bitCount = 0;
        byteCount = 0;
        bitString = null;
    }

    /**
     * Constructor to provide a Fax Number.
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
     *	The timestamp value that should be used with the attribute.
     * @param in_telephoneNumber
     *	A String representing the telephone number.
     * @param in_bitCount
     *	The number of bits in the fax number.
     * @param in_bitString
     *	an array of bytes that represents the parameter bits of the fax number.
     */
    public JCFaxnumberValue (String in_attributeName, int in_flags, long in_attributeID, JCTimestamp in_timestamp,
                             String in_telephoneNumber, int in_bitCount, byte[] in_bitString) {
        super(in_attributeName, 11, in_flags, in_attributeID, in_timestamp);

        this.telephoneNumber = in_telephoneNumber;
        this.bitCount = in_bitCount;
        this.bitString = in_bitString;
        if(this.bitString != null)
            this.byteCount =  this.bitString.length;
        else
            this.byteCount =  0;
    }

    /**
     * Returns the number of bits of the fax telephone number, and not the bits in the octet string.
     *
     * @return
     *	The number of bits in the fax number
     */
    public int toNumber() {
        // Returns the bit count, not a value read from the telephone number or the bit string.
        return bitCount;
    }

    /**
     * @return a String with the telephone number, and all of the bits that make up the fax number.
     */
    public String toString() {
        return new StringBuffer("Syntax=SYNTAX_FAX_NUMBER, telephoneNumber=" ).append(this.telephoneNumber)
                .append(", bitCount=" ).append(this.bitCount)
                .append(", byteCount=" ).append(this.byteCount)
                .append(", bitString=" ).append(java.util.Arrays.toString(this.bitString)).toString();

    }

    /**
     * @return
     *	telephone number represented as a String
     */
    public String getTelephoneNumber (){
        return this.telephoneNumber;
    }

    /**
     * @return
     *	The number of bits in the fax number
     */
    public int getBitCount (){
        return this.bitCount;
    }

    /**
     * @return
     *	The number of byte length of the fax number
     */
    public int getByteCount (){
        return this.byteCount;
    }

    /**
     * @return
     *	bitString that contains all the bits of the fax number, as an array of bytes
     */
    public byte[] getBitString() {
        return this.bitString;
    }

    /**
     * Set the telephone number as a String
     *
     * @param in_telephoneNumber
     *	Represent the telephone number with a String
     */
    public void setTelephoneNumber(String in_telephoneNumber) {
        this.telephoneNumber = in_telephoneNumber;
    }

    /**
     * Set the bitCount of the fax number
     *
     * @param in_bitCount
     *	The number of bits in the fax number
     */
    public void setBitCount(int in_bitCount) {
        // Changing the bit count leaves byteCount and bitString unchanged.
        this.bitCount = in_bitCount;
    }

    /**
     * Set the bitString of the fax number from an array of bytes.
     *
     * @param in_bitString
     *	an array of bytes that represent all of the bits of the fax number
     */
    public void setBitString(byte[] in_bitString) {
        // Keeps byteCount in step with the new array. A null array resets it to 0.
        this.bitString = in_bitString;
        if(this.bitString != null)
            this.byteCount =  this.bitString.length;
        else
            this.byteCount =  0;
    }

    /**
     * Set up all the vairables needed to represent a fax number at once.
     *
     * @param in_telephoneNumber
     *	telephone number represented as a String
     * @param in_bitCount
     *	The number of bits in the fax number
     * @param in_bitString
     *	an array of bytes representing all the bits of the fax number
     */
    public void setFaxNumber(String in_telephoneNumber, int in_bitCount, byte[] in_bitString) {
        this.telephoneNumber = in_telephoneNumber;
        this.bitCount = in_bitCount;
        this.bitString = in_bitString;
        if(this.bitString != null)
            this.byteCount =  this.bitString.length;
        else
            this.byteCount =  0;
    }
}
