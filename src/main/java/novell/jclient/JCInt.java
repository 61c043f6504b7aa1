package novell.jclient;

/**
 * Allows a value to be passed back from a method.
 * This will be used only when the JCException alone is not reason enough.
 */
public class JCInt
{
    /**
     * the integer number for the class
     */
    public int value = 0;
 
    /**
     * Methods to set the values of the integer
     */
    public void Set(int i)
    {
        // Output holder: the callee writes the public value field or calls this setter, and the
        // caller reads it back afterwards.
        value = i;
    }
 
    /**
     * @return the integer value
     */
    public int intValue()
    {
        return value;
    }
 
    /**
     * Creates a <code>JCInt</code> holding zero.
     */
    public JCInt()
    {
    }
 
    /**
     * Creates a <code>JCInt</code> holding the given value.
     * @param i  integer
     */
    public JCInt(int i)
    {
        value = i;
    }
 
    /**
     * Creates a copy of another <code>JCInt</code>.
     *
     * @param theInt An instance of the class <code>JCInt</code>
     */
    public JCInt(JCInt theInt)
    {
        // Copies the value at this moment, so the two holders are independent afterwards. A null
        // argument throws NullPointerException.
        value = theInt.value;
    }
 
    /**
     * Get <code>JCInt</code> as a string.
     *
     * @return the value of <code>JCInt</code> as its text representation.
     */
    public String toString()
    {
        return Integer.toString(value);
    }
}
