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

  private void add(String attributeName, int attributeTag) {
    String tempAttributeNames[] = new String[attributeNames.length + 1];
    JCInt tempAttributes[] = new JCInt[attributeNames.length + 1];
    System.arraycopy(attributeNames, 0, tempAttributeNames, 0, attributeNames.length);
    System.arraycopy(attributeTags, 0, tempAttributes, 0, attributeNames.length);
    tempAttributeNames[tempAttributeNames.length-1] = attributeName;
    tempAttributes[tempAttributes.length-1] = new JCInt(attributeTag);
    attributeNames = tempAttributeNames;
    attributeTags = tempAttributes;
  } 
  
  public void clearKeys() {
    attributeNames = new String[0];
    attributeTags = new JCInt[0];
  }
  
  public String toString() {
    StringBuffer temp2 = new StringBuffer();
    for (int i=0; i < attributeTags.length; i++) {
      temp2.append("["+i+ "] Attribute "+ attributeNames[i]+ " Tag "+ attributeTags[i]+ "\n");
    }
    return "Iterator sort keys=\n"+ temp2;
  }
}
