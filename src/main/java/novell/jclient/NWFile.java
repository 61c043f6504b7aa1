package novell.jclient;

/**
 * Static-only wrapper over native file, trustee, restriction and volume calls. Handles, masks and
 * error codes are plain ints, shorts and bytes, so the constants below are the only vocabulary
 * callers share with the native side.
 */
public final class NWFile
{
	static {
		// Loads the native library when the class is initialized, so it is in place before any
		// native method below is first bound. If loading fails, class initialization fails and no
		// method here is usable.
		JClient.loadLibrary();
	}

	/**
	 * EOF and ENTRY_ID_INVALID are both -1, so a bare -1 cannot tell which of the two is meant.
	 */
	public static final int		EOF						  = -1;	
	public static final int		ENTRY_ID_INVALID =  -1;	

	// open modes

	public static final byte 	OPEN_MODE_OPEN						= 0x01; // Open existing file
	public static final byte 	OPEN_MODE_TRUNCATE				= 0x02; // Open existing file and truncate
	public static final byte 	OPEN_MODE_CREATE					= 0x08; // Create the file
	/**
	 * REPLACE is the same bit as TRUNCATE, so OR-ing the two gives 0x02 and adds nothing.
	 */
	public static final byte 	OPEN_MODE_REPLACE					= OPEN_MODE_TRUNCATE; // Open existing file and truncate
	
	// search attributes

	public static final short 	SEARCH_ATTR_NORMAL					= 0x0000;
	public static final short 	SEARCH_ATTR_HIDDEN					= 0x0002;
	public static final short 	SEARCH_ATTR_SYSTEM					= 0x0004;
	public static final short 	SEARCH_ATTR_DIR							= 0x0010; 	
	/**
	 * The cast is needed because 0x8000 is outside the short range. The stored value is -32768,
	 * and it keeps bit 15 when widened back to a mask.
	 */
	public static final short 	SEARCH_ATTR_ALL							= (short) 0x8000;
	
	// create attributes
	
	public static final int		CREATE_ATTR_NONE						= 0x00000000;
	public static final int		CREATE_ATTR_READ_ONLY				= 0x00000001;
	public static final int		CREATE_ATTR_HIDDEN					= 0x00000002;
	public static final int		CREATE_ATTR_SYSTEM					= 0x00000004;

	public static final int		CREATE_ATTR_EXECUTE				    = 0x00000008;
	public static final int		CREATE_ATTR_DIR						    = 0x00000010;
	public static final int		CREATE_ATTR_ARCHIVE						= 0x00000020;

	public static final int		CREATE_ATTR_SHAREABLE					= 0x00000080;
	/**
	 * OLD_PRIVATE and SHAREABLE are the same bit (0x80), so one cannot be set without the other.
	 */
	public static final int		CREATE_ATTR_OLD_PRIVATE				= CREATE_ATTR_SHAREABLE; 

	public static final int		CREATE_ATTR_NO_SUBALLOC				= 0x00000800;
	public static final int		CREATE_ATTR_TRANSACTION				= 0x00001000;
	public static final int		CREATE_ATTR_READ_AUDIT				= 0x00004000;
	public static final int		CREATE_ATTR_WRITE_AUDIT				= 0x00008000;

	public static final int		CREATE_ATTR_IMMEDIATE_PURGE		= 0x00010000;
	public static final int		CREATE_ATTR_RENAME_INHIBIT		= 0x00020000;
	public static final int		CREATE_ATTR_DELETE_INHIBIT		= 0x00040000;
	public static final int		CREATE_ATTR_COPY_INHIBIT			= 0x00080000;
	public static final int		CREATE_ATTR_FILE_AUDITING			= 0x00100000;
	public static final int		CREATE_ATTR_REMOTE_DATA_ACCESS			 = 0x00400000;
	public static final int		CREATE_ATTR_REMOTE_DATA_INHIBIT			= 0x00800000;
	public static final int		CREATE_ATTR_REMOTE_DATA_SAVE_KEY		= 0x01000000;

	public static final int		CREATE_ATTR_COMPRESS_FILE_IMMEDIATELY		= 0x02000000;
	public static final int		CREATE_ATTR_DATA_STREAM_IS_COMPRESSED		= 0x04000000;
	public static final int		CREATE_ATTR_DO_NOT_COMPRESS_FILE				= 0x08000000;
	public static final int		CREATE_ATTR_CANT_COMPRESS_DATA_STREAM	  = 0x20000000;
	public static final int		CREATE_ATTR_ATTR_ARCHIVE									= 0x40000000;

	// access rights ( NetWare file server )

	public static final short ACCESS_RIGHT_DIR_NONE                				= 0x0000;
	public static final short ACCESS_RIGHT_DIR_READ               				= 0x0001;
	public static final short ACCESS_RIGHT_DIR_WRITE               				= 0x0002;
	public static final short ACCESS_RIGHT_DIR_OLD_OPEN           				= 0x0004;
	public static final short ACCESS_RIGHT_DIR_CREATE             				= 0x0008;
	public static final short ACCESS_RIGHT_DIR_ERASE             			 	= 0x0010;
	public static final short ACCESS_RIGHT_DIR_CHANGE_ACCESS		 				= 0x0020;
	public static final short ACCESS_RIGHT_DIR_FILE_SCAN             			= 0x0040;
	public static final short ACCESS_RIGHT_DIR_MODIFY             				= 0x0080;
	public static final short ACCESS_RIGHT_DIR_SUPERVISOR         				= 0x0100;
	
	/**
	 * File access rights reuse the same numbers as the directory rights above (READ is 0x0001 in
	 * both). A mask alone does not show which set it came from.
	 */
	public static final short ACCESS_RIGHT_FILE_NONE               				= 0x0000;
	public static final short ACCESS_RIGHT_FILE_READ          				    = 0x0001;
	public static final short ACCESS_RIGHT_FILE_WRITE      	 				    = 0x0002;
	public static final short ACCESS_RIGHT_FILE_DENY_READ 	 				     	= 0x0004;
	public static final short ACCESS_RIGHT_FILE_DENY_WRITE 	 				    = 0x0008;
	public static final short ACCESS_RIGHT_FILE_COMPATIBILITY 	 			   	= 0x0010;
	public static final short ACCESS_RIGHT_FILE_WRITE_THROUGH 	 				  = 0x0040;
	public static final short ACCESS_RIGHT_FILE_DELETE_ON_CLOSE 	 			= 0x0400;

	// trustee rights ( NetWare file server )
	
	public static final short TRUSTEE_RIGHT_NONE										= 0x0000;
	public static final short TRUSTEE_RIGHT_READ										= 0x0001;
	public static final short TRUSTEE_RIGHT_WRITE										= 0x0002;
	public static final short TRUSTEE_RIGHT_OPEN										= 0x0004;
	public static final short TRUSTEE_RIGHT_CREATE									= 0x0008;
	public static final short TRUSTEE_RIGHT_DELETE									= 0x0010;
	public static final short TRUSTEE_RIGHT_PARENTAL								= 0x0020;
	public static final short TRUSTEE_RIGHT_SEARCH									= 0x0040;
	public static final short TRUSTEE_RIGHT_MODIFY									= 0x0080;
	public static final short TRUSTEE_RIGHT_SUPERVISOR							= 0x0100;
	
	// Trustee operations
	
	private static final int TRUSTEE_OPERATION_ADD				= 0x0001;
	private static final int TRUSTEE_OPERATION_DELETE			= 0x0002;

	// Disk space restriction operations
	
	private static final int RESTRICTION_OPERATION_ADD			= 0x0001;
	private static final int RESTRICTION_OPERATION_DELETE		= 0x0002;

	// NetWare Error codes
	
	public static final int ERR_BUFFER_TOO_SMALL			=  119;
	public static final int ERR_NO_ITEMS_FOUND				=  121;
	public static final int ERR_CONNECTION_ALREADY_LOGGED_IN =  123;
	public static final int ERR_CONNECTION_NOT_AUTHENTICATED =  124;
	public static final int ERR_CONNECTION_NOT_LOGGED_IN	 =	125;

	public static final int ERR_LOCK_WAITING		=  127;
	public static final int ERR_LOCK_FAIL			=  128;
	public static final int ERR_OUT_OF_HANDLES		=  129;
	public static final int ERR_NO_OPEN_PRIVILEGE	=  130;
	public static final int ERR_HARD_IO_ERROR		=  131;
	public static final int ERR_NO_CREATE_PRIVILEGE =  132;
	public static final int ERR_NO_CREATE_DELETE_PRIVILEGE =  133;
	public static final int ERR_R_O_CREATE_FILE  	=  134;
	public static final int ERR_CREATE_FILE_INVALID_NAME =  135;
	public static final int ERR_INVALID_FILE_HANDLE	=  136;
	public static final int ERR_NO_SEARCH_PRIVILEGE	=  137;
	public static final int ERR_NO_DELETE_PRIVILEGE	=  138;
	public static final int ERR_NO_RENAME_PRIVILEGE	=  139;
	public static final int ERR_NO_SET_PRIVILEGE	   =  140;
	public static final int ERR_NO_READ_PRIVILEGE		=	147;
	public static final int ERR_NO_WRITE_PRIVILEGE		=	148;
	public static final int ERR_TARGET_NOT_A_SUBDIRECTORY =  150;
	public static final int ERR_INVALID_VOLUME			=	152;
	public static final int ERR_DIRECTORY_FULL			=	153;
	public static final int ERR_RENAME_ACROSS_VOLUME	=	154;
	public static final int ERR_BAD_DIR_HANDLE			=	155;
	public static final int ERR_INVALID_PATH           =	156;
	/**
	 * Same value as ERR_INVALID_PATH (156).
	 */
	public static final int ERR_NO_SUCH_EXTENSION      =	156;
	public static final int ERR_NO_DIR_HANDLES         =	157;
	public static final int ERR_BAD_FILE_NAME       	=	158;
	public static final int ERR_DIRECTORY_ACTIVE      =	159;
	public static final int ERR_DIRECTORY_NOT_EMPTY   =	160;
	public static final int ERR_RENAME_DIR_INVALID    =	164;
	public static final int ERR_INVALID_OPENCREATE_MODE =  165;
	public static final int ERR_ACCESS_DENIED         = 168;

	public static final int ERR_ILLEGAL_NAME           =	239;
	public static final int ERR_ILLEGAL_WILDCARD       =  240;
	public static final int ERR_BINDERY_SECURITY       =  241;
	public static final int ERR_NO_OBJECT_READ_RIGHTS  =  242;
	public static final int ERR_NO_OBJECT_RENAME_RIGHTS=	243;
	public static final int ERR_NO_OBJECT_DELETE_RIGHTS=	244;
	public static final int ERR_NO_OBJECT_CREATE_RIGHTS=	245;
	public static final int ERR_NO_PROPERTY_DELETE_RIGHTS =	246;
	public static final int ERR_NO_PROPERTY_CREATE_RIGHTS =	247;
	public static final int ERR_NO_PROPERTY_WRITE_RIGHTS =  248;
	public static final int ERR_NO_PROPERTY_READ_RIGHTS  =  249;
	public static final int ERR_UNKNOWN_REQUEST          =  251;
	/**
	 * Same value as ERR_UNKNOWN_REQUEST (251).
	 */
	public static final int ERR_NO_SUCH_PROPERTY         =  251;
	public static final int ERR_NO_SUCH_OBJECT           =  252;
	public static final int ERR_BAD_STATION_NUMBER       =	253;
	public static final int ERR_BINDERY_LOCKED           =  254;
	/**
	 * 254 is shared by three names.
	 */
	public static final int ERR_DIR_LOCKED               =  254;
	public static final int ERR_TRUSTEE_NOT_FOUND        =  254;
	/**
	 * 255 is shared by the eight names from here down, so the number alone does not say which
	 * error occurred.
	 */
	public static final int ERR_HARD_FAILURE             =  255;
	public static final int ERR_FILE_NAME                =  255;
	public static final int ERR_FILE_EXISTS              =  255;
	public static final int ERR_BAD_PARAMETER            =  255;
	public static final int ERR_NO_FILES_FOUND           =  255;
	public static final int ERR_NO_TRUSTEE_CHANGE_PRIVILEGE =  255;
	public static final int ERR_TARGET_NOT_LOGGED_IN          =  255;
	public static final int ERR_TARGET_NOT_ACCEPTING_MESSAGES =  255;

	/**
	 * Unlike the codes above, 258 does not fit in one unsigned byte.
	 */
	public static final int ERR_INCORRECT_VERSION        = 258;

	// Disallow default constructor
	private NWFile() {}

	// Directory trustee management

	public static void addTrustees(JCContext jc, String directoryPath, short nameSpaceNumber,
								   NWFileTrustee[] arTrustees) throws JCException {

		// Uses the caller's name space. deleteTrustees has no such parameter and always uses 0.
		changeTrustees(TRUSTEE_OPERATION_ADD, jc, directoryPath, nameSpaceNumber, arTrustees);	
	}

	/**
	 * Delete one or more trustees from a directory.
	 *
	 * @param jc The NetWare context
	 * @param directoryPath	Path of directory from which the trustees are to be deleted.
	 * @param pvTrustees	 List of trustees that have to be removed.
	 *
	 * @exception JCException thrown on NetWare-related errors
	 */

	public static void deleteTrustees(JCContext jc, String directoryPath,
									  NWFileTrustee[] pvTrustees) throws JCException {

		// Deletion always runs in name space 0, whatever name space the trustees were added under.
		short NWFILE_DEF_NAMESPACE_NUMBER = 0;

		changeTrustees(TRUSTEE_OPERATION_DELETE, jc, directoryPath, NWFILE_DEF_NAMESPACE_NUMBER, pvTrustees);
		}

   /**
   	* Add one or more disk space restrictions on an object.
   	*
   	@param jc	  The NetWare context
   	@param volumePath  Full path of volume on which the restrictions are to be applied
   	@param arRestrictions List of restrictions (object id to a maximum
                        limit pair) on the volume.
   		
   	@exception	JCException	thrown on NetWare-related errors
   */

	public static void addDiskSpaceRestrictions(JCContext jc, String volumePath, 
												NWFileRestriction[] arRestrictions) throws JCException {
		// Thin wrapper that fixes the operation code to ADD.
		changeDiskSpaceRestrictions(RESTRICTION_OPERATION_ADD, jc, volumePath, arRestrictions);
	}

   /**
		* Remove disk space restrictions from the given objects on the given volume.
   	*
		@param jc The NetWare context
		@param volumePath Full path of volume on which the restrictions are to be removed
		@param arRestrictions List of restrictions to remove.
		@exception	JCException	thrown on NetWare-related errors
   */

	public static void deleteDiskSpaceRestrictions(JCContext jc, String volumePath, 
												   NWFileRestriction[] arRestrictions) throws JCException {
		 // Thin wrapper that fixes the operation code to DELETE.
		 changeDiskSpaceRestrictions(RESTRICTION_OPERATION_DELETE, jc, volumePath, arRestrictions);
	}

   /**
		* Add new space restriction limit to a directory.
		*
		@param jc The NetWare context
		@param directoryPath Full path of directory for which the restriction has
                       to be set
		@param sdLimit Maximum usage limit on directory.
    		
		@exception JCException thrown on NetWare-related errors
   */

	public static void addDirSpaceRestriction(JCContext jc, String directoryPath, int sdLimit) throws JCException {
		// Passes the limit through unchanged. A limit of 0 does the same as
		// deleteDirSpaceRestriction, which sends 0.
		changeDirSpaceRestriction(jc, directoryPath, sdLimit);
	}

   /**
   	* Delete space restriction limit from a directory.
   	*
   	* @param jc The NetWare context
		* @param directoryPath Full path of directory from which usage restriction
                       has to be removed
			  
		* @exception JCException thrown on NetWare-related errors
		*/

	public static void deleteDirSpaceRestriction(JCContext jc, String directoryPath) throws JCException {
		// Removal is expressed as a limit of 0 on the same native call used for adding.
		changeDirSpaceRestriction(jc, directoryPath, 0);
	}

	// Trustee management
  private static native void changeTrustees(int operation, JCContext jc, String directoryPath,
											short nameSpaceNumber, NWFileTrustee[] arTrustees) throws JCException;

	/**
	 * Takes a handle returned by open.
	 */
	public static native void close(JCContext jc, int fileHandle) throws JCException;

	public static native void delete(JCContext jc, String fullPath, short searchAttributes) throws JCException;

	public static native void flush(JCContext jc, int fileHandle) throws JCException;

	/**
	 * The size comes back as an int.
	 */
	public static native int getSize(JCContext jc, int fileHandle) throws JCException;

	/**
	 * Results are delivered through the callback rather than returned. OutOfMemoryError is
	 * declared alongside JCException.
	 */
	public static native void scanTrusteePathsCB(JCContext jc, String startingPath, String objectID, 
												  NWFileScanTrusteePathsCB callback) throws JCException, OutOfMemoryError;
						  
	public static native void getTrusteesToCB(JCContext jc, String directoryPath, short nameSpaceNumber,
											  NWFileTrusteeCB cb) throws JCException, OutOfMemoryError;

	public static native void getVolumeRestrictionsToCB(JCContext jc, String volumePath, NWFileVolumeRestrictionCB cb) 
		throws JCException, OutOfMemoryError;

	/**
	 * Returns a single restriction object. NoClassDefFoundError is declared alongside JCException.
	 */
	public static native NWFileRestriction 
		getObjectVolumeRestriction(JCContext jc, String volumePath, String objectId) throws JCException, NoClassDefFoundError;

	public static native void getVolumesOnServerToCB(JCContext jc, String serverName, NWFileVolumesOnServerCB cb)
	 	throws JCException, OutOfMemoryError;

	// Disk space restriction management
	
  public static native void changeDiskSpaceRestrictions(int operation, JCContext jc, String volumePath,
														NWFileRestriction[] arRestrictions) throws JCException;

	public static native NWFileRestriction getDirSpaceRestriction(JCContext jc, String directoryPath) throws JCException;

	/**
	 * Public entry point shared by the add and delete wrappers; 0 is the value
	 * deleteDirSpaceRestriction uses to remove a restriction.
	 */
	public static native void changeDirSpaceRestriction(JCContext jc, String directoryPath, int sdSpaceLimit) throws JCException;

	// Volume management
  public static native NWFileVolumeInfo getVolumeInfo(JCContext jc, String volumeRootPath) throws JCException, OutOfMemoryError, NoClassDefFoundError;
	/**
	 * Declares the same three throwables as getVolumeInfo.
	 */
	public static native NWFileVolumePurgeInfo getVolumePurgeInfo(JCContext jc, String volumeRootPath) throws JCException, OutOfMemoryError, NoClassDefFoundError;

	public static native NWFileVolumeNameSpaces getVolumeNameSpaces(JCContext jc, String volumeRootPath) throws JCException, OutOfMemoryError, NoClassDefFoundError;

	// File system functions
	public static native int open(JCContext jc, String fullPath, byte openMode, short accessRights, int createAttribute, short nameSpace) throws JCException;

	/**
	 * The offset is a long while the amount and the return value are ints.
	 */
	public static native int read(JCContext jc, int fileHandle, long fileOffset, byte[] buffer, int amount) throws JCException;

   public static native void rename(JCContext jc, String existingName, String newName, short nameSpace) throws JCException;

	public static native void searchToCB(JCContext jc, String fullPath, short searchAttributes, NWFileSearchCB cb) throws JCException, OutOfMemoryError, NoClassDefFoundError;

	/**
	 * Same argument layout as read: file handle, long offset, buffer and int amount.
	 */
	public static native int write(JCContext jc, int fileHandle, long fileOffset, byte[] buffer, int amount) throws JCException;

   /**
      * Modify the DOS information for an entry in the directory.
      *
      * The DOS information is saved during this call.
      *
      * @param jc The NetWare context object
      * @param path The full path/pattern of the file or directory to modify.
      * @param modifyDosEntryInfo The set of attributes that will be saved to the directory entry indicated by path/pattern.
		*
      * @exception JCException thrown on NetWare-related errors
      */

	public static native void modifyDOSEntryInformation(JCContext jc, String path, NWFileDOSEntryInfo modifyDosEntryInfo) throws JCException;
	
   /**
      * Search a directory for an entry matching a search pattern.
      *
      * @param jc The NetWare context object
      * @param volumePath The path to search in
      * @param searchPattern The search pattern
      * @param sequenceNumber The sequence number to continue a search from
      *
      * @exception JCException thrown on NetWare-related errors
      *
      * @return Information on the matching entry.
      */

	public static native NWFileEntryInfo searchForEntry(JCContext jc, String volumePath, String searchPattern, int sequenceNumber) 
		throws JCException;

  /**
   	* Return the effective rights mask for the path.
   	*
   	* @param jc The NetWare context object
   	* @param path Specifies the directory or file to scan
   	*
   	* @exception JCException thrown on NetWare-related errors
		*
   	* @return Bitmask of effective rights for the path. Possible bits are:
   	* <pre><BR>
		*	ACCESS_RIGHT_DIR_NONE		  0x0000
		*	ACCESS_RIGHT_DIR_READ			  0x0001
		*	ACCESS_RIGHT_DIR_WRITE		  0x0002
		*	ACCESS_RIGHT_DIR_OLD_OPEN	  0x0004
		*	ACCESS_RIGHT_DIR_CREATE		  0x0008
		*	ACCESS_RIGHT_DIR_ERASE		  0x0010
		*	ACCESS_RIGHT_DIR_CHANGE_ACCESS	0x0020
		*	ACCESS_RIGHT_DIR_FILE_SCAN		0x0040
		*	ACCESS_RIGHT_DIR_MODIFY		     0x0080
		*	ACCESS_RIGHT_DIR_SUPERVISOR	0x0100
		* </pre>
   	*/

  public static native int getEffectiveDirectoryRights(JCContext jc, String path) throws JCException;

	/**
	* Return the effective trustee rights mask for the object and path.
	*
	* @param jc The NetWare context object
	* @param path Specify the directory or file to scan.
	* @param objectId Specify the object which must be scanned against
	* @param nameSpace Specify the name space to use.
	* @exception JCException thrown on NetWare-related errors
	*
	* @return int Bitmask of effective rights for the object and path. Possible bits are:
	* 	TRUSTEE_RIGHT_NONE         0x0000
	*	TRUSTEE_RIGHT_READ         0x0001
	*	TRUSTEE_RIGHT_WRITE        0x0002
	*	TRUSTEE_RIGHT_OPEN         0x0004
	*	TRUSTEE_RIGHT_CREATE       0x0008
	*	TRUSTEE_RIGHT_DELETE       0x0010
	*	TRUSTEE_RIGHT_PARENTAL     0x0020
	*	TRUSTEE_RIGHT_SEARCH       0x0040
	*	TRUSTEE_RIGHT_MODIFY       0x0080
	*	TRUSTEE_RIGHT_SUPERVISOR   0x0100
	*/

 	public static native int getObjectEffectiveRights(JCContext jc, String path, String objectId, String nameSpace) 
		throws JCException;

  /**
  	* Returns extended information on the directory entry at the given path.
  	*
  	* @param jc The NetWare context object
  	* @param path Specifies the path of the directory.
  	*	
  	* @exception JCException thrown on NetWare-related errors
  	*
  	* @return Extended information on the directory entry.
	  */

  public static native NWFileDirectoryEntryInfo getDirectoryEntry(JCContext jc, String path) throws JCException;

  /**
  	* Write extended information to the directory entry at the given path.
  	*
    * @param jc The NetWare context object
    * @param path Specifies the path to the directory.
    * @param modify Specifies the set of attributes that will be written
  	*	
    * @exception JCException thrown on NetWare-related errors
    */

  public static native void setDirectoryEntry(JCContext jc, String path, NWFileDirectoryEntryInfo modify) throws JCException;

   /**
   	* Duplicates the source file's extended attributes and places them on the
   	* destination file.
   	*
   	* @param jc Specifies the NetWare context object
   	* 
   	* @param sourcePath Specifies the full path and file name of the file from
   	* which the extended attributes are read.
   	*
   	* @param destinationPath Specifies the full path and file name of the file
   	* that receives the extended attributes.
   	* 	
   	* @exception JCException thrown on NetWare-related errors
   	*/

 	public static native void duplicateExtendedAttribute(JCContext jc, String sourcePath, String destinationPath) 
		throws JCException;
	
  /**
  	* Scan salvageable (deleted) files on the given path.
  	*
  	* @param jc The NetWare context object
  	* @param path The path to scan.
  	* @param cb Receives the deleted files found.
  	*
  	* @exception JCException thrown on NetWare-related errors
  	*/
  public static native void scanSalvageableFilesToCB(JCContext jc, String path, NWFileDeletedFileCB cb) throws JCException;

  /**
  	* Purge a salvageable deleted file.
   	*
  	* @param jc 	The NetWare context object
   	* @param volNum 	Specify the volume the file was deleted on
   	* @param dirEntry Specify the directory entry number of the deleted file
   	* @param seq 	Specify the seqNo of the deleted file
   	*
   	* @exception JCException thrown on NetWare-related errors
   	*/

  public static native void purgeSalvageableFile(JCContext jc, int volNum, int dirEntry, int seq)
  	throws JCException;

   /**
    * Attempt recovery of a salvageable deleted file.
    *
    * @param jc 		Specify the NetWare context object
    * @param volNum	Specify the volume the file was deleted on
    * @param dirEntry 	Specify the directory entry number of the deleted file
    * @param seq 		Specify the seqNo of the deleted file
    * @param newName New name for the recovered file.
    * @exception JCException thrown on NetWare-related errors
    */

  public static native void recoverSalvageableFile(JCContext jc, int volNum, int dirEntry, int seq, String newName) 
  	throws JCException;

}
