package novell.jclient;

/**
 * Iterates over the values of a <code>JCEntry</code>.
 */
public interface JCValueIterator {
  public void goFirst();
  public void goLast();
  public void next();
  public void previous();
  /**
   * current returns null when this is false, so test it after every next.
   */
  public boolean isValid();

  /**
   * get the value under the iterator, null if it is not valid
   */
  public JCValue current() throws JCException;
  public Object clone();
}
