package novell.jclient;

import java.util.GregorianCalendar;

/**
File information wrapper object used with the JClient FileEntry functions.
<p>
This object is used to return volume, directory ID, attribute, and date 
information on a specified file or directory.
*/
public class NWFileEntryInfo 
	{
	/**
	Mask indicating which fields are to be retrieved.
	<p>
	This is an int containing a bit mask built from the <code>*_BIT</code> 
	constants below; <code>ALL_INFO_BITS</code> requests all fields.
	*/
	public int returnInfoMask;
	
	/**
	 * The first twelve constants, 0x1 through 0x800, are plain single bits. Every constant from
	 * REFERENCE_ID_BIT on also carries 0x80000000 next to its own bit, so those values are
	 * negative ints.
	 */
	public static final int FILE_NAME_BIT                  = 0x00000001;
	public static final int DATA_STREAM_SPACE_ALLOCATED_BIT = 0x00000002;
	public static final int ATTRIBUTES_BIT                 = 0x00000004;
	public static final int DATA_STREAM_SIZE_BIT           = 0x00000008;
	public static final int TOTAL_SPACE_ALLOCATED_BIT      = 0x00000010;
	public static final int EXTENDED_ATTRIBUTES_BIT        = 0x00000020;
	public static final int ARCHIVE_BIT                    = 0x00000040;
	public static final int MODIFY_BIT                     = 0x00000080;
	public static final int CREATION_BIT                   = 0x00000100;
	public static final int NAME_SPACE_BIT                 = 0x00000200;
	public static final int DIRECTORY_BIT                  = 0x00000400;
	public static final int RIGHTS_BIT                     = 0x00000800;
	/**
	 * All constants from here on share 0x80000000, so (mask & REFERENCE_ID_BIT) != 0 is true
	 * whenever any of them is set. Testing one of them alone needs (mask & X) == X. For example,
	 * DOS_NAME_BIT & REFERENCE_ID_BIT is 0x80000000, not 0.
	 */
	public static final int REFERENCE_ID_BIT               = 0x80001000;
	public static final int NS_ATTRIBUTE_BIT               = 0x80002000;
	public static final int DATA_STREAM_ACTUAL_BIT         = 0x80004000;
	public static final int DATA_STREAM_LOGICAL_BIT        = 0x80008000;
	public static final int LAST_UPDATED_IN_SECONDS_BIT    = 0x80010000;
	public static final int DOS_NAME_BIT                   = 0x80020000;
	public static final int FLUSH_TIME_BIT                 = 0x80040000;
	public static final int PARENT_BASE_ID_BIT             = 0x80080000;
	public static final int MAC_FINDER_INFO_BIT            = 0x80100000;
	public static final int SIBLING_COUNT_BIT              = 0x80200000;
	public static final int EFFECTIVE_RIGHTS_BIT           = 0x80400000;
	public static final int MAC_DATE_AND_TIME_BIT          = 0x80800000;
	public static final int LAST_ACCESSED_TIME_BIT         = 0x81000000;
	/**
	 * 0x80400FFF is the twelve low bits 0x00000FFF plus EFFECTIVE_RIGHTS_BIT, 0x80400000. The
	 * other high-group bits, such as the 0x1000 of REFERENCE_ID_BIT or the 0x20000 of
	 * DOS_NAME_BIT, are not part of it and have to be ORed in separately.
	 */
	public static final int ALL_INFO_BITS                  = 0x80400FFF;
	
	/**
	Contains the number of bytes allocated for the data streams.
	<p>
	The default value is 0.
	*/
	public long dataStreamSpaceAlloc;
	
	/**
	List of file and directory attributes.
	<p> 
	To get the individual attributes, perform a bitwise AND on this parameter with 
	the attribute masks.
	<p>
	The default value is 0.
	*/
	public long attributes;
	
	/**
	Flag bits specifying file-specific information.
	<p>
	The default value is 0.
	*/
	public int flags;
	
	/**
	The file's data-space requirement in bytes.
	*/
	public long dataStreamSize;
	
	/**
	The total space allocated in bytes for the data streams.
	*/
	public long ttlDSDskSpaceAlloc;
	
	/**
	The number of data streams.
	*/
	public int numberOfDataStreams;
	
	/**
	The total number of bytes used for storage of the extended attributes of the 
	file.
	*/
	public long extAttrDataSize;
	
	/**
	The total count of extended attributes associated with this file.
	*/
	public long extAttrCount;
	
	/**
	The total keysize for the extended attributes of this file.
	*/
	public long extAttrKeySize;
	
	/**
	The name space number of the creator of this file.
	*/
	public long creatorNameSpaceNumber;
	
	/**
	The current entry number for this file as shown on the volume.
	*/
	public long directoryEntryNumber;
	public long dosDirectoryEntryNumber;
	
	/**
	The volume number on which the file resides.
	*/
	public long volumeNumber;
	
	/**
	The current value of inherited rights mask.
	*/
	public int inheritedRightsMask;
	
	/**
	Identifies the owner of the file.
	*/
	public long creatorID;
	
	/**
	Indicates the owner of the file.
	*/
	public String creator;
	
	/**
	Identifies the principal who most recently modified the file.
	*/
	public long modifierID;
	
	/**
	The principal who most recently modified the file.
	*/
	public String modifier;
	
	/**
	Identifies the user who most recently archived the specified file.
	*/
	public long archiverID;
	
	/** The user who most recently archived the specified file. */
	public String archiver;
	
	/**
	The packed date on which the file was created.
	*/
	public int creationDate;
	
	/**
	The packed time at which the file was created.
	*/
	public int creationTime;
	
	/**
	The most recent packed date on which the file was modified.
	*/
	public int modifiedDate;
	
	/** 
	The most recent packed time at which the file was modified.
	*/
	public int modifiedTime;
	
	/**
	The packed date that the file was archived.
	*/
	public int archivedDate;
	
	/** 
	The packed time that the file was archived.
	*/
	public int archivedTime;
	
	/**
	The packed date that the file was last accessed.
	*/
	public int lastAccessDate;
	
	/**
	The packed time that the file was last accessed.
	*/
	public int lastAccessTime;
	
	/**
	Server defined Reference ID used to request that a file operation be performed.
	<p>
	This parameter is present if {@link NWFileEntryInfo#REFERENCE_ID_BIT} is set.
	*/
	public int currentReferenceID;
	
	/**
	Name space specific file attributes.
	*/
	public long nsFileAttributes;
	
	/**
	Time of the last update, in seconds relative to the year 2000.
	<p>
	This parameter is present if bit {@link NWFileEntryInfo#LAST_UPDATED_IN_SECONDS_BIT} is set.
	*/
	public long secondsRelativeToTheYear2000;

	/**
	The DOS name for the requested file or directory.
	*/
	public String dosName;
	
	/**
	The time when the file or directory was last flushed.
	*/
	public long flushTime;
	
	/**
	The server's Parent Record Base Identifier.
	*/
	public long parentBaseID;
	
	/**
	Finder information set and used by the Macintosh client.
	*/ 
	public String macFinderInformation;
	
	/**
	The number of objects sharing this Base Identifier.
	*/
	public long siblingCount;
	
	/**
	The object's effective rights mask.
	*/
	public long effectiveRights;
	
	/**
	Macintosh time the file was created.
	*/
	public long macCreateTime;
	
	/**
	The Macintosh time the file was last backed up.
	*/
	public long macBackupTime;
	
	/** 
	For convenience when processing date and time, the creationDate and creationTime 
	values have been combined into an instance of GregorianCalendar.
	<p>
	The NWFileEntryInfo.getCalendar method determines the month, day, 
	year, hour, minutes and seconds values for creationDateAndTime from the 
	packed date and time.
	*/
	public GregorianCalendar creationDateAndTime;
	
	/** 
	For convenience when processing date and time, the modifiedDate and 
	modifiedTime values have been combined into an instance of GregorianCalendar.
	<p>
	The NWFileEntryInfo.getCalendar method determines the month, day, year, 
	hour, minutes and seconds values for modifiedDateAndTime from the 
	packed date and time.
	*/
	public GregorianCalendar modifiedDateAndTime;

	/** 
	For convenience when processing date and time, the archivedDate and archivedTime 
	values have been combined into an instance of GregorianCalendar.
	<p>
	The NWFileEntryInfo.getCalendar method determines the month, day, year, 
	hour, minutes and seconds values for archivedDateAndTime from the 
	packed date and time.
	*/
	public GregorianCalendar archivedDateAndTime;

	/** 
	For convenience when processing date and time, the lastAccessDate and lastAccessTime 
	values have been combined into an instance of GregorianCalendar.
	<p>
	The NWFileEntryInfo.getCalendar method determines the month, day, year, 
	hour, minutes and seconds values for lastAccessDateAndTime from the 
	packed date and time.
	*/
	public GregorianCalendar lastAccessDateAndTime;

	//*************************************************************
	// private constructor
	//*************************************************************
	private NWFileEntryInfo()
		{}

	/**
	 * Only returnInfoMask is set here. Every other field stays 0 or null, including the four
	 * GregorianCalendar fields, and toString prints those as null.
	 */
	public NWFileEntryInfo( int returnInfoMask )
		{ this.returnInfoMask = returnInfoMask; }
		
	//*************************************************************
	// public pass-thru constructor
	//*************************************************************
	public NWFileEntryInfo(
				   int returnInfoMask,
				   long dataStreamSpaceAlloc, 
                   long attributes, 
                   int flags, 
                   long dataStreamSize,
                   long ttlDSDskSpaceAlloc, 
                   int numberOfDataStreams,
                   long extAttrDataSize, 
                   long extAttrCount, 
                   long extAttrKeySize,
                   long creatorNameSpaceNumber, 
                   long directoryEntryNumber, 
                   long dosDirectoryEntryNumber,
                   long volumeNumber, 
                   int inheritedRightsMask, 
                   long creatorID,
                   String creator, 
                   long modifierID,
                   String modifier, 
                   long archiverID, 
                   String archiver,
                   int creationDate, 
                   int creationTime, 
                   int modifiedDate,
                   int modifiedTime, 
                   int archivedDate, 
                   int archivedTime,
                   int lastAccessDate, 
                   int lastAccessTime,
                   int currentReferenceID, 
                   long nsFileAttributes,
                   long secondsRelativeToTheYear2000,
                   String dosName,
                   long flushTime,
                   long parentBaseID,
                   String macFinderInformation,
                   long siblingCount,
                   long effectiveRights,
                   long macCreateTime,
                   long macBackupTime
				)
		{
		// All fields are copied first and the four calendars are built afterwards from the stored
		// packed values. getCalendar never returns null, so every calendar field is non-null after
		// this constructor even where a packed date is 0. The calendars are not rebuilt if the
		// packed fields are changed later.
		this.returnInfoMask                 = returnInfoMask;
        this.dataStreamSpaceAlloc           = dataStreamSpaceAlloc;
        this.attributes                     = attributes;
        this.flags                          = flags;
        this.dataStreamSize                 = dataStreamSize;
        this.ttlDSDskSpaceAlloc             = ttlDSDskSpaceAlloc;
        this.numberOfDataStreams            = numberOfDataStreams;
        this.extAttrDataSize                = extAttrDataSize;
        this.extAttrCount                   = extAttrCount;
        this.extAttrKeySize                 = extAttrKeySize;
        this.creatorNameSpaceNumber         = creatorNameSpaceNumber;
        this.directoryEntryNumber           = directoryEntryNumber;
        this.dosDirectoryEntryNumber        = dosDirectoryEntryNumber;
        this.volumeNumber                   = volumeNumber;
        this.inheritedRightsMask            = inheritedRightsMask;
        this.creatorID                      = creatorID;
        this.creator                        = creator;
        this.modifierID                     = modifierID;
        this.modifier                       = modifier;
        this.archiverID                     = archiverID;
        this.archiver                       = archiver;
        this.creationDate                   = creationDate;
        this.creationTime                   = creationTime;
        this.modifiedDate                   = modifiedDate;
        this.modifiedTime                   = modifiedTime;
        this.archivedDate                   = archivedDate;
        this.archivedTime                   = archivedTime;
        this.lastAccessDate                 = lastAccessDate;
        this.lastAccessTime                 = lastAccessTime;
        this.currentReferenceID             = currentReferenceID;
        this.nsFileAttributes               = nsFileAttributes;
        this.secondsRelativeToTheYear2000   = secondsRelativeToTheYear2000;
        this.dosName                        = dosName;
        this.flushTime                      = flushTime;
        this.parentBaseID                   = parentBaseID;
        this.macFinderInformation           = macFinderInformation;
        this.siblingCount                   = siblingCount;
        this.effectiveRights                = effectiveRights;
        this.macCreateTime                  = macCreateTime;
        this.macBackupTime                  = macBackupTime;
        
        // Build the combined date and time values
        creationDateAndTime   = getCalendar( creationDate, creationTime );
        modifiedDateAndTime   = getCalendar( modifiedDate, modifiedTime );
        archivedDateAndTime   = getCalendar( archivedDate, archivedTime );
        lastAccessDateAndTime = getCalendar( lastAccessDate, lastAccessTime );
		}
		 
	/**
	Creates a instance of java.util.GregorianCalendar, given a packed date and a packed time.
	
	<p>
	
	<b>Notes:</b>
	<ul>
	<li>The year is stored as an offset from 1980.</li>
	<li>java.util.GregorianCalendar "wants" values in the range of 0-11 for month, so the 
	getCalendar method subtracts 1 from the month value.</li>
	<li>The seconds are stored in two-second units, so the getCalendar method 
	multiplies them by 2.</li>
	</ul>
	*/
	public GregorianCalendar getCalendar( int date, int time )
		{
		// The date word holds the year offset from 1980 in bits 15-9, the month 1-12 in bits 8-5
		// and the day in bits 4-0. Only the low 16 bits are read, so a 16-bit value that was
		// sign-extended into a negative int decodes the same way.
		int dateMask  = 0xFE00; // 1111 1110 0000 0000
		int monthMask = 0x01E0; // 0000 0001 1110 0000
		int dayMask   = 0x001F; // 0000 0000 0001 1111
		
		// The time word holds the hour in bits 15-11, the minute in bits 10-5 and the seconds
		// divided by two in bits 4-0. Odd seconds cannot be represented.
		int timeMask  = 0xF800; // 1111 1000 0000 0000
		int minMask   = 0x07E0; // 0000 0111 1110 0000
		int secMask   = 0x001F; // 0000 0000 0001 1111
        
        // Worked example: date 0x2A6F gives year 21 + 1980 = 2001, month field 3, stored as 2 for
        // March, and day 15. Time 0x73CA gives hour 14, minute 30 and seconds 10 * 2 = 20. The
        // seven-bit year field covers 1980 to 2107.
        int year  = ((( date & dateMask ) >> 9 ) + 1980 );
        int month = ((( date & monthMask ) >> 5 ) - 1 );
        int day   = ((date & dayMask ));
        int hour  = ((time & timeMask ) >> 11 );
        int min   = ((time & minMask ) >> 5 );
        // Shifting left by one doubles the two-second count, so the result ranges from 0 to 62.
        // Values past 59, like a minute field up to 63 or an hour field up to 31, are not rejected
        // here.
        int sec   = (((time & secMask ) << 1 ));
        
        // The calendar uses the default time zone and is lenient, so out-of-range fields roll over
        // instead of throwing. A zero date and time, with month -1 and day 0, becomes 30 November
        // 1979 at 00:00:00.
        return new GregorianCalendar( year, month, day, hour, min, sec );
 
		}
		
	/**
	 * The raw packed date and time ints are not printed, only the four calendars, each placed just
	 * before the matching ID and name. A calendar prints as month/day/year hour:minute:second
	 * followed by AM or PM, with MONTH shifted back to 1-12. (HOUR + 11) % 12 + 1 turns the 0-11
	 * HOUR into a 12-hour clock, so 0 prints as 12 and 1 to 11 stay the same. Minutes and seconds
	 * are not zero-padded, so 14:05:04 prints as 2:5:4 PM.
	 */
	public String toString()
		{
		StringBuffer sb = new StringBuffer();
		sb.append( "returnInfoMask               = " + returnInfoMask               + "\n" );
		sb.append( "dataStreamSpaceAlloc         = " + dataStreamSpaceAlloc         + "\n" );
		sb.append( "attributes                   = " + attributes                   + "\n" );
		sb.append( "flags                        = " + flags                        + "\n" );
		sb.append( "dataStreamSize               = " + dataStreamSize               + "\n" );
		sb.append( "ttlDSDskSpaceAlloc           = " + ttlDSDskSpaceAlloc           + "\n" );
		sb.append( "numberOfDataStreams          = " + numberOfDataStreams          + "\n" );
		sb.append( "extAttrDataSize              = " + extAttrDataSize              + "\n" );
		sb.append( "extAttrCount                 = " + extAttrCount                 + "\n" );
		sb.append( "extAttrKeySize               = " + extAttrKeySize               + "\n" );
		sb.append( "creatorNameSpaceNumber       = " + creatorNameSpaceNumber       + "\n" );
		sb.append( "directoryEntryNumber         = " + directoryEntryNumber         + "\n" );
		sb.append( "dosDirectoryEntryNumber      = " + dosDirectoryEntryNumber      + "\n" );
		sb.append( "volumeNumber                 = " + volumeNumber                 + "\n" );
		sb.append( "inheritedRightsMask          = " + inheritedRightsMask          + "\n" );
		sb.append( "currentReferenceID           = " + currentReferenceID           + "\n" );
		sb.append( "nsFileAttributes             = " + nsFileAttributes             + "\n" );
		sb.append( "secondsRelativeToTheYear2000 = " + secondsRelativeToTheYear2000 + "\n" );
		sb.append( "dosName                      = " + dosName                      + "\n" );
		sb.append( "flushTime                    = " + flushTime                    + "\n" );
		sb.append( "parentBaseID                 = " + parentBaseID                 + "\n" );
		sb.append( "macFinderInformation         = " + macFinderInformation         + "\n" );
		sb.append( "siblingCount                 = " + siblingCount                 + "\n" );
		sb.append( "effectiveRights              = " + effectiveRights              + "\n" );
		sb.append( "macCreateTime                = " + macCreateTime                + "\n" );
		sb.append( "macBackupTime                = " + macBackupTime                + "\n" );
		// insert time and date
        sb.append( "creationDateAndTime          = " + (creationDateAndTime == null ? "null" : (creationDateAndTime.get( GregorianCalendar.MONTH ) + 1) + "/" + 
                                                       creationDateAndTime.get( GregorianCalendar.DAY_OF_MONTH ) + "/" + 
                                                       creationDateAndTime.get( GregorianCalendar.YEAR ) + " " +
                                                       ((creationDateAndTime.get( GregorianCalendar.HOUR ) + 11) % 12 + 1) + ":" +
                                                       creationDateAndTime.get( GregorianCalendar.MINUTE ) + ":" +
                                                       creationDateAndTime.get( GregorianCalendar.SECOND ) + " " +
                                                       (creationDateAndTime.get( GregorianCalendar.AM_PM ) == GregorianCalendar.AM ? "AM" : "PM")) + "\n" );
		sb.append( "creatorID                    = " + creatorID                    + "\n" );
		sb.append( "creator                      = " + creator                      + "\n" );
		// insert time and date
        sb.append( "modifiedDateAndTime          = " + (modifiedDateAndTime == null ? "null" : (modifiedDateAndTime.get( GregorianCalendar.MONTH ) + 1) + "/" + 
                                                       modifiedDateAndTime.get( GregorianCalendar.DAY_OF_MONTH ) + "/" + 
                                                       modifiedDateAndTime.get( GregorianCalendar.YEAR ) + " " +
                                                       ((modifiedDateAndTime.get( GregorianCalendar.HOUR ) + 11) % 12 + 1) + ":" +
                                                       modifiedDateAndTime.get( GregorianCalendar.MINUTE ) + ":" +
                                                       modifiedDateAndTime.get( GregorianCalendar.SECOND ) + " " +
                                                       (modifiedDateAndTime.get( GregorianCalendar.AM_PM ) == GregorianCalendar.AM ? "AM" : "PM")) + "\n" );
		sb.append( "modifierID                   = " + modifierID                   + "\n" );
		sb.append( "modifier                     = " + modifier                     + "\n" );
		// insert time and date
        sb.append( "archivedDateAndTime          = " + (archivedDateAndTime == null ? "null" : (archivedDateAndTime.get( GregorianCalendar.MONTH ) + 1) + "/" + 
                                                       archivedDateAndTime.get( GregorianCalendar.DAY_OF_MONTH ) + "/" + 
                                                       archivedDateAndTime.get( GregorianCalendar.YEAR ) + " " +
                                                       ((archivedDateAndTime.get( GregorianCalendar.HOUR ) + 11) % 12 + 1) + ":" +
                                                       archivedDateAndTime.get( GregorianCalendar.MINUTE ) + ":" +
                                                       archivedDateAndTime.get( GregorianCalendar.SECOND ) + " " +
                                                       (archivedDateAndTime.get( GregorianCalendar.AM_PM ) == GregorianCalendar.AM ? "AM" : "PM")) + "\n" );
		sb.append( "archiverID                   = " + archiverID                   + "\n" );
		sb.append( "archiver                     = " + archiver                     + "\n" );
		// insert time and date
        sb.append( "lastAccessDateAndTime        = " + (lastAccessDateAndTime == null ? "null" : (lastAccessDateAndTime.get( GregorianCalendar.MONTH ) + 1) + "/" + 
                                                       lastAccessDateAndTime.get( GregorianCalendar.DAY_OF_MONTH ) + "/" + 
                                                       lastAccessDateAndTime.get( GregorianCalendar.YEAR ) + " " +
                                                       ((lastAccessDateAndTime.get( GregorianCalendar.HOUR ) + 11) % 12 + 1) + ":" +
                                                       lastAccessDateAndTime.get( GregorianCalendar.MINUTE ) + ":" +
                                                       lastAccessDateAndTime.get( GregorianCalendar.SECOND ) + " " +
                                                       (lastAccessDateAndTime.get( GregorianCalendar.AM_PM ) == GregorianCalendar.AM ? "AM" : "PM")) + "\n" );
		return sb.toString();
		}
		
	}
