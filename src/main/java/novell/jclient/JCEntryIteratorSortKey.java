/*
 * Collects sort keys for an entry iterator as two parallel arrays with one slot per key, each key
 * given by either an attribute name or a numeric tag.
 */
package novell.jclient;

public class JCEntryIteratorSortKey {
  String attributeNames[] = new String[0];
  JCInt attributeTags[] = new JCInt[0];
  public static final int SORT_RDN       = 16;
  public static final int SORT_BASECLASS = 17;
  
  public JCEntryIteratorSortKey() {};
  
  public void addKey(String attributeName) {
    add(attributeName, 0);
  }

  public void addKey(int attributeTag) {
    add(null, attributeTag);
  }

  /**
   * Grows both arrays by one, copies the old slots, and puts the new key last. Both copies use
   * attributeNames.length, so the two arrays must stay the same length. A name key stores a JCInt
   * of 0, and a tag key stores a null name.
   */
  private void add(String attributeName, int attributeTag) {
    String tempAttributeNames[] = new String[attributeNames.length + 1];
    JCInt tempAttributeTags[] = new JCInt[attributeNames.length + 1];
    System.arraycopy(attributeNames, 0, tempAttributeNames, 0, attributeNames.length);
    System.arraycopy(attributeTags, 0, tempAttributeTags, 0, attributeNames.length);
    tempAttributeNames[tempAttributeNames.length-1] = attributeName;
    tempAttributeTags[tempAttributeTags.length-1] = new JCInt(attributeTag);
    attributeNames = tempAttributeNames;
    attributeTags = tempAttributeTags;
  } 
  
  public void clearKeys() {
    attributeNames = new String[0];
    attributeTags = new JCInt[0];
  }
  
  public String toString() {
    StringBuffer keys = new StringBuffer();
    for (int i=0; i < attributeTags.length; i++) {
      keys.append("["+i+ "] Attribute "+ attributeNames[i]+ " Tag "+ attributeTags[i]+ "\n");
    }
    return "Iterator sort keys=\n"+ keys;
  }
}
