package novell.jclient;

import java.util.GregorianCalendar;

/**
 * This class is used to specify the values to be set on a directory entry,
 * including the DOS attributes.
 */

public class NWFileDOSEntryInfo {
   // Private constructor
   private NWFileDOSEntryInfo() {}

   /**
    * Constructs a NWFileDOSEntryInfo object with the given modifyDOSInfoMask.
    */

   public NWFileDOSEntryInfo(int modifyDOSInfoMask) {
	  // Only the mask is set. All other fields keep Java defaults (0 or null), including the
	  // packed date and time shorts.
	  this.modifyDOSInfoMask = modifyDOSInfoMask;
   }

   /**
    * Constructs a NWFileDOSEntryInfo object and initializes it with all of the DOS
    * entry information parameters.
    */

   public NWFileDOSEntryInfo(int  modifyDOSInfoMask,
							 short fileAttributes,
							 byte  fileMode,
							 byte  fileXAttributes,
							 GregorianCalendar creationDateAndTime,
							 String creator,
							 GregorianCalendar modifiedDateAndTime,
							 String modifier,
							 GregorianCalendar archivedDateAndTime,
							 String archiver,
							 GregorianCalendar lastAccessDateAndTime,
							 short inheritanceGrantMask,
							 short inheritanceRevokeMask,
							 int   maximumSpace) {
	  this.modifyDOSInfoMask     = modifyDOSInfoMask;
	  this.fileAttributes        = fileAttributes;
	  this.fileMode              = fileMode;
	  this.fileXAttributes       = fileXAttributes;
	  // A null calendar is skipped, so its packed date and time stay 0. The mask is not changed
	  // here, so any bit the caller set for that field stays set.
	  if (creationDateAndTime != null)
		 setCreationDateAndTime(creationDateAndTime);
	  this.creator               = creator;
	  if (modifiedDateAndTime != null)
		 setModifiedDateAndTime(modifiedDateAndTime);
	  this.modifier              = modifier;
	  if (archivedDateAndTime != null)
		 setArchivedDateAndTime(archivedDateAndTime);
	  this.archiver              = archiver;
	  if (lastAccessDateAndTime != null)
		 setLastAccessDateAndTime(lastAccessDateAndTime);
	  this.inheritanceGrantMask  = inheritanceGrantMask;
	  this.inheritanceRevokeMask = inheritanceRevokeMask;
	  this.maximumSpace          = maximumSpace;
   }

   /**
    * Keeps the calendar and its packed date/time in step. No mask bit is set here, so the caller
    * must OR in CREATE_DATE_BIT and CREATE_TIME_BIT for them to count.
    */
   public void setCreationDateAndTime(GregorianCalendar date) {
	  creationDateAndTime = date;
	  creationDate        = getCalendarDate(date);
	  creationTime        = getCalendarTime(date);
   }
   /**
    * Same as the creation setter. The matching mask bits are MODIFY_DATE_BIT and MODIFY_TIME_BIT.
    */
   public void setModifiedDateAndTime(GregorianCalendar date) {
	  modifiedDateAndTime = date;
	  modifiedDate        = getCalendarDate(date);
	  modifiedTime        = getCalendarTime(date);
   }
   /**
    * Same as the creation setter. The matching mask bits are ARCHIVE_DATE_BIT and
    * ARCHIVE_TIME_BIT.
    */
   public void setArchivedDateAndTime(GregorianCalendar date) {
	  archivedDateAndTime = date;
	  archivedDate        = getCalendarDate(date);
	  archivedTime        = getCalendarTime(date);
   }
   /**
    * Last access has only a date field, so the time part of the calendar is dropped.
    */
   public void setLastAccessDateAndTime(GregorianCalendar date) {
	  lastAccessDateAndTime = date;
	  lastAccessDate        = getCalendarDate(date);
   }

   /**
    * Packs the year since 1980 into bits 15-9, the month (1-12) into bits 8-5 and the day into
    * bits 4-0. For example, 15 March 2004 gives 24<<9 + 3<<5 + 15 = 12399 (0x306F). The 7-bit year
    * field holds 1980 to 2107.
    */
   private short getCalendarDate(GregorianCalendar dt){
	  // convert a GregorianCalendar object to the DOS format of a directory entry
	  short year = (short) (dt.get(dt.YEAR)   - 1980);
	  // Calendar months start at 0, hence the +1.
	  short month = (short)(dt.get(dt.MONTH) + 1);
	  short day   = (short)dt.get(dt.DAY_OF_MONTH);
	  short date  = 0;
	  // Compound assignment narrows to short without a cast. From year 2044 (offset 64) the packed
	  // value is negative as a short, but the bit pattern is still correct.
	  date += (year << 9);
	  date += (month << 5);
	  date += day;
	  return date;
   }

   /**
    * Packs the hour into bits 15-11, the minute into bits 10-5 and seconds/2 into bits 4-0. For
    * example, 13:45:31 gives 13<<11 + 45<<5 + 15 = 28079 (0x6DAF). Hours 16 and above make the
    * short negative with the same bits.
    */
   private short getCalendarTime(GregorianCalendar dt) {
	  // convert a GregorianCalendar object to the DOS format of a directory entry
	  short hour   = (short)dt.get(dt.HOUR_OF_DAY);
	  short minute = (short)dt.get(dt.MINUTE);
	  // The time has two-second resolution, so odd seconds round down (31 becomes 15). Seconds
	  // 0-59 map to 0-29, which fits in five bits.
	  short second = (short)(dt.get(dt.SECOND)/2);
	  short time  = 0;

	  time += (hour   << 11);
	  time += (minute << 5);
	  time += second;
	  return time;
   }

   /**
    * Formats each calendar as month/day/year and 12-hour time. Minutes and seconds are not
    * zero-padded, so 9:05:03 prints as 9:5:3. A null calendar prints as "null".
    */
   public String toString() {
	  StringBuffer s = new StringBuffer();
	  s.append("modifyDOSInfoMask     = " + modifyDOSInfoMask+ "\n");
	  s.append("fileAttributes        = " + fileAttributes  + "\n");
	  s.append("fileMode              = " + fileMode+ "\n");
	  s.append("fileXAttributes       = " + fileXAttributes+ "\n");
	  // HOUR runs 0-11, so (HOUR + 11) % 12 + 1 turns 0 into 12 and leaves 1-11 unchanged.
	  s.append("creationDateAndTime   = " + (creationDateAndTime == null ? "null" :
			   (creationDateAndTime.get(creationDateAndTime.MONTH)+1) + "/" +
			   creationDateAndTime.get(creationDateAndTime.DAY_OF_MONTH) + "/" +
			   creationDateAndTime.get(creationDateAndTime.YEAR) + " " +
			   ((creationDateAndTime.get(creationDateAndTime.HOUR) + 11) % 12 + 1) + ":" +
			   creationDateAndTime.get(creationDateAndTime.MINUTE) + ":" +
			   creationDateAndTime.get(creationDateAndTime.SECOND) + " " +
			   (creationDateAndTime.get(creationDateAndTime.AM_PM) == creationDateAndTime.AM ? "AM" : "PM")) + "\n");
	  s.append("creator               = " + creator  + "\n");
	  s.append("modifiedDateAndTime   = " + (modifiedDateAndTime == null ? "null" :
			   (modifiedDateAndTime.get(modifiedDateAndTime.MONTH)+1) + "/" +
			   modifiedDateAndTime.get(modifiedDateAndTime.DAY_OF_MONTH) + "/" +
			   modifiedDateAndTime.get(modifiedDateAndTime.YEAR) + " " +
			   ((modifiedDateAndTime.get(modifiedDateAndTime.HOUR) + 11) % 12 + 1) + ":" +
			   modifiedDateAndTime.get(modifiedDateAndTime.MINUTE) + ":" +
			   modifiedDateAndTime.get(modifiedDateAndTime.SECOND) + " " +
			   (modifiedDateAndTime.get(modifiedDateAndTime.AM_PM) == modifiedDateAndTime.AM ? "AM" : "PM")) + "\n");
	  s.append("modifier              = " + modifier    + "\n");
	  s.append("archivedDateAndTime   = " + (archivedDateAndTime == null ? "null" :
			   (archivedDateAndTime.get(archivedDateAndTime.MONTH)+1) + "/" +
			   archivedDateAndTime.get(archivedDateAndTime.DAY_OF_MONTH) + "/" +
			   archivedDateAndTime.get(archivedDateAndTime.YEAR) + " " +
			   ((archivedDateAndTime.get(archivedDateAndTime.HOUR) + 11) % 12 + 1) + ":" +
			   archivedDateAndTime.get(archivedDateAndTime.MINUTE) + ":" +
			   archivedDateAndTime.get(archivedDateAndTime.SECOND) + " " +
			   (archivedDateAndTime.get(archivedDateAndTime.AM_PM) == archivedDateAndTime.AM ? "AM" : "PM")) + "\n");
	  s.append("archiver              = " + archiver  + "\n");
	  s.append("lastAccessDateAndTime = " + (lastAccessDateAndTime == null ? "null" :
			   (lastAccessDateAndTime.get(lastAccessDateAndTime.MONTH)+1) + "/" +
			   lastAccessDateAndTime.get(lastAccessDateAndTime.DAY_OF_MONTH) + "/" +
			   lastAccessDateAndTime.get(lastAccessDateAndTime.YEAR) + " " +
			   ((lastAccessDateAndTime.get(lastAccessDateAndTime.HOUR) + 11) % 12 + 1) + ":" +
			   lastAccessDateAndTime.get(lastAccessDateAndTime.MINUTE) + ":" +
			   lastAccessDateAndTime.get(lastAccessDateAndTime.SECOND) + " " +
			   (lastAccessDateAndTime.get(lastAccessDateAndTime.AM_PM) == lastAccessDateAndTime.AM ? "AM" : "PM")) + "\n");
	  s.append("inheritanceGrantMask  = " + inheritanceGrantMask  + "\n");
	  s.append("inheritanceRevokeMask = " + inheritanceRevokeMask + "\n");
	  s.append("maximumSpace          = " + maximumSpace  + "\n");

	  return s.toString();
   }

   /**
    * The 1 bit in this mask indicates a valid value in the fileAttributes attribute
    */
   public static final int FILE_ATTRIBUTES_BIT  = 0x0002;

   /**
    * The 1 bit in this mask indicates a valid value in the creationDate attribute.
    */
   public static final int CREATE_DATE_BIT      = 0x0004;

   /**
    * The 1 bit in this mask indicates a valid value in the creationTime attribute.
    */
   public static final int CREATE_TIME_BIT      = 0x0008;

   /**
    * The 1 bit in this mask indicates a valid value in the creator attribute.
    */
   public static final int CREATOR_ID_BIT       = 0x0010;

   /**
    * The 1 bit in this mask indicates a valid value in the archivedDate attribute.
    */
   public static final int ARCHIVE_DATE_BIT     = 0x0020;

   /**
    * The 1 bit in this mask indicates valid value in the archivedTime attribute.
    */
   public static final int ARCHIVE_TIME_BIT     = 0x0040;

   /**
    * The 1 bit in this mask indicates a valid value in the archiver attribute.
    */
   public static final int ARCHIVER_ID_BIT      = 0x0080;

   /**
    * The 1 bit in this mask indicates a valid value in the modifiedDate attribute.
    */
   public static final int MODIFY_DATE_BIT      = 0x0100;

   /**
    * The 1 bit in this mask indicates a valid value in the modifiedTime attribute.
    */
   public static final int MODIFY_TIME_BIT      = 0x0200;

   /**
    * The 1 bit in this mask indicates a valid value in the modifier attribute.
    */
   public static final int MODIFIER_ID_BIT      = 0x0400;

   /**
    * The 1 bit in this mask indicates a valid value in the lastAccessDate attribute.
    */
   public static final int LAST_ACCESS_DATE_BIT = 0x0800;

   /**
    * The 1 bit in this mask indicates valid values in the inheritanceGrantMask and
    * inheritanceRevokeMask attributes.
    */
   public static final int INHERITANCE_BIT      = 0x1000;

   /**
    * The 1 bit in this mask indicates a valid value in the maximumSpace attribute.
    */
   public static final int MAXIMUM_SPACE_BIT    = 0x2000;


   /**
    * 1 bits in this mask indicate which directory values will be modified with this operation.
    */
   public int   modifyDOSInfoMask;

   /**
    * The DOS file attributes.
    */
   public short fileAttributes;

   /**
    * The file mode of the entry.
    */
   public byte  fileMode;

   /**
    * The extended file attributes of the entry.
    */
   public byte  fileXAttributes;

   /**
    * The creator of the entry.
    */
   public String creator;

   /**
    * The modifier of the entry.
    */
   public String modifier;

   /**
    * The archiver of the entry.
    */
   public String archiver;
   /**
    * Mask of inherited rights to be granted.
    */
   public short inheritanceGrantMask;

   /**
    * Mask of inherited rights to be revoked.
    */
   public short inheritanceRevokeMask;

   /**
    * The maximum space of the entry.
    */
   public int maximumSpace;

   /**
    * Within this class the calendars are only read by toString. They are set only through the
    * setters, which also fill the packed fields below.
    */
   protected GregorianCalendar creationDateAndTime;
   protected GregorianCalendar modifiedDateAndTime;
   protected GregorianCalendar archivedDateAndTime;
   protected GregorianCalendar lastAccessDateAndTime;

   /**
    * Packed DOS date/time values. Assigning them directly bypasses the calendars, so toString will
    * then show stale or null times.
    */
   public short creationDate;
   public short creationTime;
   public short modifiedDate;
   public short modifiedTime;
   public short archivedDate;
   public short archivedTime;
   public short lastAccessDate;
}
