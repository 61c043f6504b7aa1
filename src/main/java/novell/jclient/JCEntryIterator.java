package novell.jclient;

/**
 * Cursor over directory entries. Callers should check isPositionable and isScalable before relying
 * on setPosition, skip or count.
 */
public interface JCEntryIterator {
  public static final int CURSOR_TO_BEGIN    = 0;
  public static final int CURSOR_TO_END      = 1000;
  public static final int CURSOR_BEYOND_END  = 1001;
  
  /* Type down local information */
  public static final int TYPEDOWN_RDN       = 16;
  /**
   * These values equal SORT_RDN and SORT_BASECLASS in JCEntryIteratorSortKey; change both places
   * together.
   */
  public static final int TYPEDOWN_BASECLASS = 17;
  
  /**
   * get the relative position of the iterator
   */
  public int getPosition(int position) throws JCException;
  
  public void setPosition(int reference, int offset) throws JCException;
  public void setPosition(JCEntryIterator fromIterator, int position) throws JCException;
  public void setPosition(String attributeName, String data, int position) throws JCException;
  public void setPosition(int attributeTag, String data, int position) throws JCException;
  
  public void setSortKey(JCEntryIteratorSortKey key) throws JCException;
  
  /**
   * Skip a number of entries
   */
  public long skip(long distance, int position) throws JCException;
  
  //===search access functions===
  public JCEntryData first(int presence) throws JCException;
  public JCEntryData last(int presence) throws JCException;
  public JCEntryData next(int presence) throws JCException;
  public JCEntryData[] next(int count, int presence) throws JCException;
  public JCEntryData previous(int presence) throws JCException;
  public JCEntryData[] previous(int count, int presence) throws JCException;

  /**
   * get the data under the iterator
   */
  public JCEntryData current() throws JCException;
  
  public long count(int option) throws JCException;
  public long count(long delta, int option) throws JCException;
  public void close();
  
  public boolean isPositionable(); //can we set the position
  public boolean isScalable(); //can we state how many search entries are available and access them?
  
}
