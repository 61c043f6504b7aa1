package novell.jclient;

/**
File information wrapper object for directory entry information.
*/
public class NWFileDirectoryEntryInfo 
	{
	/** Bits used in changeBits */
	public static final int MODIFY_NAME_BIT                  = 0x00000001;
	/**
	 * Each constant is a distinct single bit, so any set of them combines with OR without overlap.
	 * For example, MODIFY_DATE_BIT | MODIFY_TIME_BIT gives 0x300.
	 */
	public static final int FILE_ATTRIBUTES_BIT              = 0x00000002;
	public static final int CREATE_DATE_BIT                  = 0x00000004;
	public static final int CREATE_TIME_BIT                  = 0x00000008;
	public static final int CREATOR_ID_BIT                   = 0x00000010;
	public static final int ARCHIVE_DATE_BIT                 = 0x00000020;
	public static final int ARCHIVE_TIME_BIT                 = 0x00000040;
	public static final int ARCHIVER_ID_BIT                  = 0x00000080;
	public static final int MODIFY_DATE_BIT                  = 0x00000100;
	public static final int MODIFY_TIME_BIT                  = 0x00000200;
	public static final int MODIFIER_ID_BIT                  = 0x00000400;
	public static final int LAST_ACCESS_DATE_BIT             = 0x00000800;
	public static final int INHERITANCE_BIT                  = 0x00001000;
	/**
	 * MAXIMUM_SPACE_BIT is the highest of the fourteen bits, so a changeBits mask naming every
	 * member is 0x3FFF.
	 */
	public static final int MAXIMUM_SPACE_BIT                = 0x00002000;
	
	/**
	Bit mask built from the <code>*_BIT</code> constants above, 
	indicating which class members are concerned.
	*/
	public int changeBits;
	/** 
	Volume subdirectory base (handle) of the directory on the 
	specified volume associated with the return structure.
	*/
	public int subdirectory;
	/**
	Directory attributes. To get the individual attributes, perform a 
	bitwise AND on this value with the attribute masks.
	*/
	public int attributes;
	/** The unique identifier for this information. */
	public byte uniqueID;
	/** Flag bits specifying file-specific information. */
	public byte flags;
	/** The name space associated with the directory path. */
	public byte nameSpace;
	/** The directory relative path of the DirectoryEntry information. */
	public String directoryName;
	/** The creation date of the directory */
	public short creationDate;
	/** The creation time of the directory */
	public short creationTime;
	/** A text label: the user name of the principal who created the directory */
	public String creator;
	/** The archived date of the directory */
	public short archivedDate;
	/** The archived time of the directory. */
	public short archivedTime;
	/** A text label: the user name of the principal who archived the directory. */
	public String archiver;
	/** The date of the most recent modification to the directory. */
	public short modifiedDate;
	/** The time of the most recent modification to the directory. */
	public short modifiedTime;
	/** A text label: the user name of the principal who modified the directory. */
	public String modifier;
	/** The next trustee in the directory numbered sequentially from 0 */
	public int nextTrusteeEntry;
	/** The maximum amount of space for the directory */
	public int maximumSpace;
	/** The inherited rights mask of the directory. */
	public short inheritedRightsMask;

	
	//*************************************************************
	// private constructor
	//*************************************************************
	private NWFileDirectoryEntryInfo()
		{}


	/**
	 * Sets every member except changeBits, which stays 0 after this call. A caller that needs
	 * changeBits has to set the bits for the members it wants treated as changed. The no-argument
	 * constructor is private, so this is the only way to build an instance from outside the class.
	 */
	public NWFileDirectoryEntryInfo( int subdirectory,
									 int attributes,
									 byte uniqueID,
									 byte flags,
									 byte nameSpace,
									 String directoryName,
									 short creationDate,
									 short creationTime,
									 String creator,
									 short archivedDate,
									 short archivedTime,
									 String archiver,
									 short modifiedDate,
									 short modifiedTime,
									 String modifier,
									 int nextTrusteeEntry,
									 int maximumSpace,
									 short inheritedRightsMask
									)
		{							 
		this.subdirectory = subdirectory;
		this.attributes   = attributes;
		this.uniqueID     = uniqueID;
		this.flags        = flags;
		this.nameSpace    = nameSpace;
		this.directoryName = directoryName;
		this.creationDate  = creationDate;
		this.creationTime  = creationTime;
		this.creator       = creator;
		this.archivedDate  = archivedDate;
		this.archivedTime  = archivedTime;
		this.archiver      = archiver;
		this.modifiedDate  = modifiedDate;
		this.modifiedTime  = modifiedTime;
		this.modifier      = modifier;
		this.nextTrusteeEntry = nextTrusteeEntry; 
		this.maximumSpace     = maximumSpace;    
		this.inheritedRightsMask = inheritedRightsMask;
		}
	
	
	/**
	 * Lists the members one per line in constructor order and leaves out changeBits. Byte and
	 * short members print as signed decimal. A byte holding 0xFF shows as -1, and a packed date or
	 * time above 0x7FFF shows as a negative number.
	 */
	public String toString()
		{
		StringBuffer sb = new StringBuffer();
		sb.append( "subdirectory          = " + subdirectory + "\n" );
		sb.append( "attributes            = " + attributes + "\n" );
		sb.append( "uniqueID              = " + uniqueID + "\n" );
		sb.append( "flags                 = " + flags + "\n" );
		sb.append( "nameSpace             = " + nameSpace + "\n" );
		sb.append( "directoryName         = " + directoryName + "\n" );
		sb.append( "creationDate          = " + creationDate + "\n" );
		sb.append( "creationTime          = " + creationTime + "\n" );
		sb.append( "creator               = " + creator + "\n" );
		sb.append( "archivedDate          = " + archivedDate + "\n" );
		sb.append( "archivedTime          = " + archivedTime + "\n" );
		sb.append( "archiver              = " + archiver + "\n" );
		sb.append( "modifiedDate          = " + modifiedDate + "\n" );
		sb.append( "modifiedTime          = " + modifiedTime + "\n" );
		sb.append( "modifier              = " + modifier + "\n" );
		sb.append( "nextTrusteeEntry      = " + nextTrusteeEntry + "\n" );
		sb.append( "maximumSpace          = " + maximumSpace + "\n" );
		sb.append( "inheritedRightsMask   = " + inheritedRightsMask + "\n" );
		return sb.toString();
		}
	}
