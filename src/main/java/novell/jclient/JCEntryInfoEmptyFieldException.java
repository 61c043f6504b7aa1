package novell.jclient;

/**
 * JCEntryInfoEmptyFieldException indicates that a field of a
 * <code>JCEntryInfo</code> was read before it was set.
 */
public class JCEntryInfoEmptyFieldException extends Exception {

    /**
     * Constructs a new JCEntryInfoEmptyFieldException.
     *
     * @param methodName the name of the getter that was called.
     */
    public JCEntryInfoEmptyFieldException(String methodName) {
        // The message holds only the getter's name, for example "getEntryDN".
        super(methodName);
    }
}
