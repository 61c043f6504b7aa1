package novell.jclient;

/**
 * Allows long values to be passed back from a method.
 * This will be used only when the JCException alone is not reason enough.
 */
public class JCLong
{
    /**
     * the long number for the class
     */
    public long value = 0L;
 
    /**
     * Methods to set the values of the long
     */
    public void Set(long i)
    {
        // Output holder: a callee writes value and the caller reads it back, as isScalable() does
        // with getCompatInfo().
        value = i;
    }
 
    /**
     * @return the long value
     */
    public long longValue()
    {
        return value;
    }
 
    /**
     * Creates a <code>JCLong</code> holding zero.
     */
    public JCLong()
    {
    }
 
    /**
     * Creates a <code>JCLong</code> holding the given value.
     * @param i long
     */
    public JCLong(long i)
    {
        value = i;
    }
 
    /**
     * Creates a copy of another <code>JCLong</code>.
     *
     * @param theLong An instance of the class <code>JCLong</code>
     */
    public JCLong(JCLong theLong)
    {
        // Copies the value at this moment. A null argument throws NullPointerException.
        value = theLong.value;
    }
 
    /**
     * Get <code>JCLong</code> as a string.
     *
     * @return the value of <code>JCLong</code> as its text representation.
     */
    public String toString()
    {
        return Long.toString(value);
    }
}
