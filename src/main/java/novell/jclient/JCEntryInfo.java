/*
 * Holds the attributes of one directory entry as a set of optional fields, each guarded by its own
 * bit in fieldFlags. Every setter stores its value and ORs in that field's bit. Every getter
 * checks the bit and throws JCEntryInfoEmptyFieldException when the field has not been set, so a
 * caller must set a field before reading it. initInstance clears the mask and restores default
 * values. toString walks the bits in ascending order, prints only the fields that are present, and
 * turns replica type and state codes into names.
 */
package novell.jclient;

import java.util.Date;

public class JCEntryInfo {
  private int replicaState;
  private int replicaNumber;
  private int replicaType;
  private int revisionCount;
  private int parentID;
  private int partitionRootID;
  private int subordinateCount;
  private int entryFlags;
  private int entryID;
  private int outputFields;
  /**
   * Bit mask recording which fields hold a value, from 0x1 for outputFields up to 0x200000 for
   * schemaBoundary. Bits 0x10000 to 0x80000 belong to purge time, dereferenced base class, replica
   * number and replica state, so the bit order differs from the field order above.
   */
  private int fieldFlags;
  private Date modificationTime;
  private JCTimestamp modificationTimestamp;
  private JCTimestamp creationTimestamp;
  private String baseClass;
  private String dereferencedBaseClass;
  private StringBuffer entryRDN;
  private StringBuffer entryDN;
  private StringBuffer partitionRootDN;
  private StringBuffer parentDN;
  private StringBuffer federationBoundary;
  private StringBuffer schemaBoundary;
  private Date purgeTime;
  
  public JCEntryInfo() {
    // Starts from the same state initInstance gives, with no field marked present.
    initInstance();
  }
  
  /**
   * Resets the object for reuse. fieldFlags goes back to 0, so every getter throws again until its
   * setter runs, whatever values the fields still hold.
   */
  public void initInstance() {
    fieldFlags = outputFields = entryID = entryFlags = subordinateCount = 
      partitionRootID = parentID = revisionCount = replicaType = replicaNumber = 0;
    replicaState = 0;
    // No getter ever returns these defaults, because each getter needs its bit, and every setter
    // replaces the field whenever it sets that bit.
    modificationTime = purgeTime = new Date(0);
    modificationTimestamp = creationTimestamp = new JCTimestamp();
    baseClass = dereferencedBaseClass = new String();
    parentDN = partitionRootDN =  entryDN = entryRDN = new StringBuffer();
  }

  /**
   * Returns the raw presence mask without any check, so a caller can test several fields at once;
   * for example, after setEntryID and setBaseClass it is 0x2 | 0x800 = 0x802.
   */
  public int getFieldFlags() {
    return fieldFlags;
  }

  //accessor functions
  public int getOutputFields() throws JCEntryInfoEmptyFieldException {
    // Every getter below follows this pattern. A clear bit means the field was not set since
    // construction or the last initInstance, and the getter throws an exception built with its own
    // name instead of returning a default.
    if ((fieldFlags & 0x1) == 0) {
      throw new JCEntryInfoEmptyFieldException("getOutputFields");
    }
    return outputFields;
  }
  
  /**
   * Every setter follows this pattern: it stores the value, then ORs in the field's bit. Setting a
   * field twice keeps the bit, and the last value wins.
   */
  public void setOutputFields(int outputFields) {
    this.outputFields = outputFields;
    fieldFlags |= 0x1;
  }
  
  public int getEntryID() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x2) == 0) {
      throw new JCEntryInfoEmptyFieldException("getEntryID");
    }
    return entryID;
  }
  
  public void setEntryID(int entryID) {
    this.entryID = entryID;
    fieldFlags |= 0x2;
  }
  
  public int getEntryFlags() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x4) == 0) {
      throw new JCEntryInfoEmptyFieldException("getEntryFlags");
    }
    return entryFlags;
  }
  
  public void setEntryFlags(int entryFlags) {
    this.entryFlags = entryFlags;
    fieldFlags |= 0x4;
  }
  
  public int getSubordinateCount() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x8) == 0) {
      throw new JCEntryInfoEmptyFieldException("getSubordinateCount");
    }
    return subordinateCount;
  }
  
  public void setSubordinateCount(int subordinateCount) {
    this.subordinateCount = subordinateCount;
    fieldFlags |= 0x8;
  }
  
  public Date getModificationTime() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x10) == 0) {
      throw new JCEntryInfoEmptyFieldException("getModificationTime");
    }
    return modificationTime;
  }
  
  public void setModificationTime(Date modificationTime) {
    this.modificationTime = modificationTime;
    fieldFlags |= 0x10;
  }
  
  /**
   * Takes whole seconds since the epoch and multiplies them as a long by 1000 to get milliseconds,
   * so 60 gives a Date one minute after the epoch. The timestamp and purge time overloads use the
   * same conversion.
   */
  public void setModificationTime(long seconds) {
    this.modificationTime = new Date(seconds * 1000);
    fieldFlags |= 0x10;
  }
  
  public JCTimestamp getModificationTimestamp() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x20) == 0) {
      throw new JCEntryInfoEmptyFieldException("getModificationTimestamp");
    }
    return modificationTimestamp;
  }
  
  public void setModificationTimestamp(JCTimestamp modificationTimestamp) {
    this.modificationTimestamp = modificationTimestamp;
    fieldFlags |= 0x20;
  }
  
  public void setModificationTimestamp(long seconds, int replicaNumber, int eventID) {
    // Builds a new JCTimestamp from the converted Date plus the replica number and event ID passed
    // in. The replicaNumber parameter shadows the field, so this call leaves the field and its bit
    // unchanged.
    this.modificationTimestamp = new JCTimestamp(new Date(seconds * 1000), replicaNumber, eventID);
    fieldFlags |= 0x20;
  }
  
  public JCTimestamp getCreationTimestamp() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x40) == 0) {
      throw new JCEntryInfoEmptyFieldException("getCreationTimestamp");
    }
    return creationTimestamp;
  }
  
  public void setCreationTimestamp(JCTimestamp creationTimestamp) {
    this.creationTimestamp = creationTimestamp;
    fieldFlags |= 0x40;
  }
  
  public void setCreationTimestamp(long seconds, int replicaNumber, int eventID) {
    this.creationTimestamp = new JCTimestamp(new Date(seconds * 1000), replicaNumber, eventID);
    fieldFlags |= 0x40;
  }
  
  public int getPartitionRootID() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x80) == 0) {
      throw new JCEntryInfoEmptyFieldException("getPartitionRootID");
    }
    return partitionRootID;
  }
  
  public void setPartitionRootID(int partitionRootID) {
    this.partitionRootID = partitionRootID;
    fieldFlags |= 0x80;
  }
  
  public int getParentID() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x100) == 0) {
      throw new JCEntryInfoEmptyFieldException("getParentID");
    }
    return parentID;
  }
  
  public void setParentID(int parentID) {
    this.parentID = parentID;
    fieldFlags |= 0x100;
  }
  
  public int getRevisionCount() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x200) == 0) {
      throw new JCEntryInfoEmptyFieldException("getRevisionCount");
    }
    return revisionCount;
  }
  
  public void setRevisionCount(int revisionCount) {
    this.revisionCount = revisionCount;
    fieldFlags |= 0x200;
  }
  
  public int getReplicaType() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x400) == 0) {
      throw new JCEntryInfoEmptyFieldException("getReplicaType");
    }
    return replicaType;
  }
  
  public void setReplicaType(int replicaType) {
    this.replicaType = replicaType;
    fieldFlags |= 0x400;
  }
  
  public String getBaseClass() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x800) == 0) {
      throw new JCEntryInfoEmptyFieldException("getBaseClass");
    }
    return baseClass;
  }
  
  /**
   * A null argument is stored and still marks the field present, so the getter then returns null
   * instead of throwing. The same holds for the other setters that take an object.
   */
  public void setBaseClass(String baseClass) {
    this.baseClass = baseClass;
    fieldFlags |= 0x800;
  }
  
  public StringBuffer getEntryRDN() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x1000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getEntryRDN");
    }
    return entryRDN;
  }
  
  /**
   * Keeps the caller's StringBuffer itself, and getEntryRDN hands that same object back. Later
   * changes to it by either side therefore show up in this entry.
   */
  public void setEntryRDN(StringBuffer entryRDN) {
    this.entryRDN = entryRDN;
    fieldFlags |= 0x1000;
  }

  /**
   * Copies the String into a fresh StringBuffer. A null String makes the StringBuffer constructor
   * throw NullPointerException before the bit is set, unlike the StringBuffer overload, which
   * accepts null.
   */
  public void setEntryRDN(String entryRDN) {
    this.entryRDN = new StringBuffer(entryRDN);
    fieldFlags |= 0x1000;
  }
  
  public StringBuffer getEntryDN() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x2000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getEntryDN");
    }
    return entryDN;
  }
  
  public void setEntryDN(StringBuffer entryDN) {
    this.entryDN = entryDN;
    fieldFlags |= 0x2000;
  }

  public void setEntryDN(String entryDN) {
    this.entryDN = new StringBuffer(entryDN);
    fieldFlags |= 0x2000;
  }
  
  public StringBuffer getPartitionRootDN() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x4000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getPartitionRootDN");
    }
    return partitionRootDN;
  }
  
  public void setPartitionRootDN(StringBuffer partitionRootDN) {
    this.partitionRootDN = partitionRootDN;
    fieldFlags |= 0x4000;
  }

  public void setPartitionRootDN(String partitionRootDN) {
    this.partitionRootDN = new StringBuffer(partitionRootDN);
    fieldFlags |= 0x4000;
  }
  
  public StringBuffer getParentDN() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x8000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getParentDN");
    }
    return parentDN;
  }
  
  public void setParentDN(StringBuffer parentDN) {
    this.parentDN = parentDN;
    fieldFlags |= 0x8000;
  }

  public void setParentDN(String parentDN) {
    this.parentDN = new StringBuffer(parentDN);
    fieldFlags |= 0x8000;
  }
  
  public StringBuffer getFederationBoundary() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x100000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getFederationBoundary");
    }
    return federationBoundary;
  }
  
  public void setFederationBoundary(StringBuffer federationBoundary) {
    this.federationBoundary = federationBoundary;
    fieldFlags |= 0x100000;
  }

  public void setFederationBoundary(String federationBoundary) {
    this.federationBoundary = new StringBuffer(federationBoundary);
    fieldFlags |= 0x100000;
  }
  
  public StringBuffer getSchemaBoundary() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x200000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getSchemaBoundary");
    }
    return schemaBoundary;
  }
  
  public void setSchemaBoundary(StringBuffer schemaBoundary) {
    this.schemaBoundary = schemaBoundary;
    fieldFlags |= 0x200000;
  }

  public void setSchemaBoundary(String schemaBoundary) {
    this.schemaBoundary = new StringBuffer(schemaBoundary);
    fieldFlags |= 0x200000;
  }
  
  /**
   * Purge time uses bit 0x10000, which lies between the parent DN bit 0x8000 and the federation
   * boundary bit 0x100000, so toString prints it right after Parent DN.
   */
  public Date getPurgeTime() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x10000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getPurgeTime");
    }
    return purgeTime;
  }
  
  public void setPurgeTime(Date purgeTime) {
    this.purgeTime = purgeTime;
    fieldFlags |= 0x10000;
  }
  
  public void setPurgeTime(long seconds) {
    this.purgeTime = new Date(seconds * 1000);
    fieldFlags |= 0x10000;
  }
  
  public String getDereferencedBaseClass() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x20000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getDereferencedBaseClass");
    }
    return dereferencedBaseClass;
  }
  
  public void setDereferencedBaseClass(String dereferencedBaseClass) {
    this.dereferencedBaseClass = dereferencedBaseClass;
    fieldFlags |= 0x20000;
  }
  
  public int getReplicaNumber() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x40000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getReplicaNumber");
    }
    return replicaNumber;
  }
  
  public void setReplicaNumber(int replicaNumber) {
    this.replicaNumber = replicaNumber;
    fieldFlags |= 0x40000;
  }
  
  public int getReplicaState() throws JCEntryInfoEmptyFieldException {
    if ((fieldFlags & 0x80000) == 0) {
      throw new JCEntryInfoEmptyFieldException("getReplicaState");
    }
    return replicaState;
  }
  
  public void setReplicaState(int replicaState) {
    this.replicaState = replicaState;
    fieldFlags |= 0x80000;
  }

  /**
   * Builds one line per present field with a padded label, in ascending bit order rather than
   * declaration order. An entry with no fields set yields an empty string.
   */
  public String toString() {
    StringBuffer temp = new StringBuffer();
    // walk every field bit up to the schema boundary bit; unset fields are skipped via the exception
    for (int i=1; i <= 0x200000; i<<=1) {
      // Each getter throws for an unset field, and the catch below swallows that. The append for
      // that field is then skipped, because the exception rises while its argument is built, and
      // the loop moves on to the next bit.
      try {
        // The loop shifts i left once per pass, from 0x1 to 0x200000, which makes 22 passes, each
        // matching one of the bit cases below.
        switch (i) {
          case 0x1:
            // IDs and flag words print in hex without padding; for example, an entry ID of 255
            // prints as 0xff.
            temp.append("Output Fields           : 0x"+ Integer.toHexString(getOutputFields())+ "\n"); break;
          case 0x2:
            temp.append("Entry ID                : 0x"+ Integer.toHexString(getEntryID())+ "\n"); break;
          case 0x4:
            temp.append("Entry Flags             : 0x"+ Integer.toHexString(getEntryFlags())+ "\n"); break;
          case 0x8:
            temp.append("Subordinate Count       : "+ getSubordinateCount()+ "\n"); break;
          case 0x10:
            // Date values print through Date.toString, which formats them in the default time
            // zone.
            temp.append("Modification Time       : "+ getModificationTime()+ "\n"); break;
          case 0x20:
            temp.append("Modification Timestamp  : "+ getModificationTimestamp()+ "\n"); break;
          case 0x40:
            temp.append("Creation Timestamp      : "+ getCreationTimestamp()+ "\n"); break;
          case 0x80:
            temp.append("Partition Root ID       : 0x"+ Integer.toHexString(getPartitionRootID())+ "\n"); break;
          case 0x100:
            temp.append("Parent ID               : 0x"+ Integer.toHexString(getParentID())+ "\n"); break;
          case 0x200:
            temp.append("Revision Count          : "+ getRevisionCount()+ "\n"); break;
          case 0x400:
            int replicaType = getReplicaType();
            temp.append("Replica Type            : ");
            // Codes 0 to 3 map to names. Any other value, for example 7, prints Unknown instead of
            // failing.
            switch (replicaType) {
              case 0: temp.append("Master\n"); break;
              case 1: temp.append("Secondary\n"); break;
              case 2: temp.append("ReadOnly\n"); break;
              case 3: temp.append("SubRef\n"); break;
              default: temp.append("Unknown\n"); break;
            } break;
          case 0x800:
            temp.append("Base Class              : "+ getBaseClass()+ "\n"); break;
          case 0x1000:
            temp.append("Entry RDN               : "+ getEntryRDN()+ "\n"); break;
          case 0x2000:
            temp.append("Entry DN                : "+ getEntryDN()+ "\n"); break;
          case 0x4000:
            temp.append("Partition Root DN       : "+ getPartitionRootDN()+ "\n"); break;
          case 0x8000:
            temp.append("Parent DN               : "+ getParentDN()+ "\n"); break;
          case 0x10000:
            temp.append("Purge Time              : "+ getPurgeTime()+ "\n"); break;
          case 0x20000:
            temp.append("Dereferenced Base Class : "+ getDereferencedBaseClass()+ "\n"); break;
          case 0x40000:
            temp.append("Replica Number          : "+ getReplicaNumber()+ "\n"); break;
          case 0x80000:
            int replicaState = getReplicaState();
            temp.append("Replica State           : ");
            // The named codes are not contiguous: 0 to 13, 48 and 49, 64 to 66, and 80 to 82. Any
            // value in a gap, such as 20, prints Unknown.
            switch (replicaState) {
              case 0: temp.append("ON\n"); break;
              case 1: temp.append("NEW_REPLICA\n"); break;
              case 2: temp.append("DYING_REPLICA\n"); break;
              case 3: temp.append("LOCKED\n"); break;
              case 4: temp.append("CRT_0\n"); break;
              case 5: temp.append("CRT_1\n"); break;
              case 6: temp.append("TRANSITION_ON\n"); break;
              case 7: temp.append("DEAD_REPLICA\n"); break;
              case 8: temp.append("BEGIN_ADD\n"); break;
              case 9: temp.append("RO_START\n"); break;
              case 10: temp.append("RO_DONE\n"); break;
              case 11: temp.append("MASTER_START\n"); break;
              case 12: temp.append("MASTER_DONE\n"); break;
              case 13: temp.append("FEDERATED\n"); break;
              case 48: temp.append("SS_0\n"); break;
              case 49: temp.append("SS_1\n"); break;
              case 64: temp.append("JS_0\n"); break;
              case 65: temp.append("JS_1\n"); break;
              case 66: temp.append("JS_2\n"); break;
              case 80: temp.append("MS_0\n"); break;
              case 81: temp.append("MS_1\n"); break;
              case 82: temp.append("STATE_COUNT\n"); break;
              default: temp.append("Unknown\n"); break;
            } break;
          case 0x100000:
            temp.append("Federation Boundary     : "+ getFederationBoundary()+ "\n"); break;
          case 0x200000:
            temp.append("Schema Boundary         : "+ getSchemaBoundary()+ "\n"); break;
          default:
            temp.append("Unknown                 :\n"); break;
        } //switch
      } catch (JCEntryInfoEmptyFieldException e) {};
    } //for
    return temp.toString();
  }
}
