package novell.jclient;

/**
 * <p>A subclass of JCValue, an instance of JCCounterValue represents an attribute value that has the COUNTER syntax.</p>
 */	
public class JCCounterValue extends JCValue
{    
	/**
	 * This field contains the value of this attribute.
	 */
	private int counter;

	/**
	 * Creates a new instance of JCCounterValue.
     */
	public JCCounterValue()
    {
        syntax = 22;
        counter = 0;
    }
	
    /**
     * Passes syntax 22 to the superclass, the same value the no-argument constructor assigns, so
     * both ways of building this class agree on the syntax.
     */
    public JCCounterValue( String attributeName, int valueFlags, long attributeID, JCTimestamp valueTime, int value)
    {
		super( attributeName, 22, valueFlags, attributeID, valueTime);
        counter = value;
    }

	/**
	 * Return the integer value of the COUNTER attribute value.
	 */
	public int toNumber()
    {
		// Returns the counter itself, unlike the DIST NAME and EMAIL types, whose toNumber()
		// returns something other than their main value.
		return counter;
	}

	/**
	 * Returns this JCCounterValue formated as a String.
	 */
	public String toString(){
		return "Syntax=SYNTAX_COUNTER" + 
					", attributeName=" +  attributeName + 
					", counter=" + Integer.toString( counter);
    }

	/**
	 * Returns the integer value of this JCCounterValue.
	 * @return The integer value of this JCCounterValue.
	 */
	public int getCounter() { return this.counter; }

	/**
	 * Sets the COUNTER value of this JCCounterValue.
	 * @param counter The integer value of this JCCounterValue. 
	 */
	public void setCounter(int counter) { this.counter = counter; }
}
