package novell.jclient;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
* The NWFileVolumeInfo class contains information about a NetWare volume. An object of
* this class is returned by <B>getVolumeInformation()</B> and passed to
* <B>setVolumeInformation</B> so that the volume information can be relayed back to
* the server.
*
* <P>JCFileAgent.getVolumeInformation()</B>
*
* <P>JCFileAgent.setVolumeInformation()
*/

public class NWFileVolumeInfo
{

    // field values
   /**
    * A value that represents the NetWare386 type of
    * volume configuration in the <B>type</B> field.
    * @see novell.jclient.NWFileVolumeInfo#type
    */
    public static final int TYPE_NETWARE386                 = 0;

   /**
    * A value used to describe the volume type of NetWare286 in the NWFileVolumeInfo
    * <B>type</B> field.
    * @see novell.jclient.NWFileVolumeInfo#type
    */
    public static final int TYPE_NETWARE286                 = 1;

   /**
    * A value used for the volume type of NetWare386 v3.0 in the NWFileVolumeInfo
    * <B>type</B> field.
    * @see novell.jclient.NWFileVolumeInfo#type
    */
    public static final int TYPE_NETWARE386_V30             = 2;

   /**
    * A value used for the volume type of NetWare386 v3.1 in the NWFileVolumeInfo
    * <B>type</B> field,
    * @see novell.jclient.NWFileVolumeInfo#type
    */
    public static final int TYPE_NETWARE386_V31             = 3;

   /**
    * A value used for the volume status of "Sub-allocation Enabled"
    * in the NWFileVolumeInfo <B>status</B> field.  This flag is used for
    * determining whether or not the volume's sub-allocation attribute is set.
    * @see novell.jclient.NWFileVolumeInfo#status
    */
    public static final int STATUS_SUB_ALLOC_ENABLED        = 1;

   /**
    * A value used for the volume status of "Compression Enabled"
    * in the NWFileVolumeInfo <B>status</B> field.  This flag is used for
    * determining whether or not the volume's compression attribute is set.
    * @see novell.jclient.NWFileVolumeInfo#status
    */
    public static final int STATUS_COMPRESSION_ENABLED      = 2;

   /**
    * A value used for the volume status of "Migration Enabled"
    * in the NWFileVolumeInfo <B>status</B> field.  This flag is used for
    * determining whether or not the volume's migration attribute is set.
    * @see novell.jclient.NWFileVolumeInfo#status
    */
    public static final int STATUS_MIGRATION_ENABLED        = 4;

   /**
    * A value used for the volume status of "Auditing Enabled"
    * in the NWFileVolumeInfo <B>status</B> field.  This flag is used for
    * determining whether or not the volume's auditing attribute is set.
    * @see novell.jclient.NWFileVolumeInfo#status
    */
    public static final int STATUS_AUDITING_ENABLED         = 8;

   /**
    * A value used for the volume status of "Read-Only Enabled"
    * in the NWFileVolumeInfo <B>status</B> field.  This flag is used for
    * determining whether or not the volume's read-only attribute is set.
    * @see novell.jclient.NWFileVolumeInfo#status
    */
    public static final int STATUS_READ_ONLY_ENABLED        = 16;

   /**
    * A value used for the volume status of "Immdiate Purge Enabled"
    * in the NWFileVolumeInfo <B>status</B> field.  This flag is used for
    * determining whether or not the volume's immediate purge attribute is set.
    * @see novell.jclient.NWFileVolumeInfo#status
    */
    public static final int STATUS_IMMEDIATE_PURGE          = 32;

   /**
    * A value used for the volume status of "NSS Volume Enabled"
    * in the NWFileVolumeInfo <B>status</B> field.  This flag is used for
    * determining whether or not the volume is an NSS volume.
    * @see novell.jclient.NWFileVolumeInfo#status
    */
    public static final int STATUS_NSS_VOLUME               = 0x80000000;

   /**
    * The name of the volume.  The maximum length is 16 bytes.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public String name;

   /**
    * Indicates whether the volume is set to be removable.  true
    * means removable; false means not removable.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public boolean fRemoveable;

   /**
    * Indicates the total number of blocks used by the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cTotalBlocks;

   /**
    * Indicates the number of sectors in a block.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public long cSectorsPerBlock;

   /**
    * Indicates the number of free blocks on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cAvailableBlocks;

   /**
    * Indicates the number of purgeable blocks on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public long cPurgeableBlocks;

   /**
    * Indicates the number of blocks on the volume that have not yet
    * been deleted.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cNotYetPurgeableBlocks;

   /**
    * Indicates the total number of directory entries on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cTotalDirectoryEntries;

   /**
    * Indicates the number of free directory entries on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cAvailableDirectoryEntries;

   /**
    * Indicates the volume type.  The types are
    * <UL>
    *  <LI><B>TYPE_NETWARE386</B>:  0 (NetWare 386).
    *  <LI><B>TYPE_NETWARE286</B>:  1 (NetWare 286).
    *  <LI><B>TYPE_NETWARE386_V30</B>:  2 (NetWare 386 v3.0).
    *  <LI><B>TYPE_NETWARE386_V31</B>:  3 (NetWare 386 v3.1).
    * </UL>
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public int type;

   /**
    * Indicates attribute settings for the volume.  Possible values are:
    * <UL>
    *  <LI><B><CODE>STATUS_SUB_ALLOC_ENABLED</CODE></B>:  0x00000001 - the sub-allocation feature is enabled
    *  <LI><B><CODE>STATUS_COMPRESSION_ENABLED</CODE></B>:  0x00000002 - the compression feature is enabled
    *  <LI><B><CODE>STATUS_MIGRATION_ENABLED</CODE></B>:  0x00000004 - the migration feature is enabled
    *  <LI><B><CODE>STATUS_AUDITING_ENABLED</CODE></B>:  0x00000008 - the auditing feature is enabled
    *  <LI><B><CODE>STATUS_READ_ONLY_ENABLED</CODE></B>:  0x00000010 - the read-only feature is enabled
    *  <LI><B><CODE>STATUS_IMMEDIATE_PURGE</CODE></B>:  0x00000020 - the immediate purge feature is enabled
    *  <LI><B><CODE>STATUS_NSS_VOLUME</CODE></B>:  0x80000000 - this volume is an NSS volume
    * </UL>
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public int status;

   /**
    * Indicates the sector size in the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public long sectorSize;

   /**
    * Indicates the number of sectors in a cluster.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public long cSectorsPerCluster;

   /**
    * Indicates the total number of clusters in the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public long sizeInClusters;

   /**
    * Indicates the number of allocated clusters.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public long cFreedClusters;

   /**
    * Indicates the number of allocated clusters allotted to sub-allocation.
    * These clusters will become available for other files when no files
    * remain in the sub-allocation system.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public long cSubAllocationFreeableClusters;

   /**
    * Indicates the number of sectors that are not yet deleted.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    * @see novell.jclient.JCFileAgent#setVolumeInformation
    */
    public long cFreeableLimboSectors;

   /**
    * Indicates the number of sectors allotted for sub-allocation on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cNonFreeableLimboSectors;

   /**
    * Indicates the number of additional sectors (if any) on the volume that are
    * available for use with sub-allocation.  This value is always 8 times the
    * number of clusters allotted to sub-allocation.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cNonFreeableAvailableSubAllocationSectors;

   /**
    * Indicates the number of sectors allotted to the sub-allocation system that
    * are not available for use.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cNonUsableSubAllocationSectors;

   /**
    * Indicates the number of clusters allotted to the sub-allocation system.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cSubAllocationClusters;

   /**
    * Indicates the number of data streams being used on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cDataStreams;

   /**
    * Indicates the number of purgeable data streams on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cLimboDataStreams;

   /**
    * Indicates the age of the oldest deleted file on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long oldestDeletedFileAgeInTicks;

   /**
    * Indicates the number of compressed data streams being used on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cCompressedDataStreams;

   /**
    * Indicates the number of purgeable compressed data streams on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cCompressedLimboDataStreams;

   /**
    * Indicates the total number of data streams that are not possible to compress
    * (pre-compressed uncompressible data streams).
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cNonCompressableDataStreams;

   /**
    * Indicates the number of pre-compressed sectors on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cPreCompressedSectors;

   /**
    * Indicates the number of compressed sectors on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cCompressedSectors;

   /**
    * Indicates the number of migrated files on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cMigratedFiles;

   /**
    * Indicates the number of migrated sectors on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cMigratedSectors;

   /**
    * Indicates the number of clusters used by the File Allocation Table (FAT).
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cClustersUsedByFAT;

   /**
    * Indicates the number of clusters used by the directory system.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cClustersUsedByDirectories;

   /**
    * Indicates the number of clusters used by 8 extended directory extants on
    * the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cClustersUsedByExtendedDirectories;

   /**
    * Indicates the number of free directory entries on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cUnusedDirectoryEntries;

   /**
    * Indicates the total number of extended directory extants currently allocated
    * to extended directory entries on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cTotalExtendedDirectoryExtants;

   /**
    * Indicates the number of free extended directory extants on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cUnusedExtendedDirectoryExtants;

   /**
    * Indicates the number of extended attributes defined for the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cExtendedAttrsDefined;

   /**
    * Indicates the number of extended attribute extants in use on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public long cExtendedAttrExtantsUsed;

   /**
    * The Distinguished Name (DN) of the volume.  The maximum length is 256 bytes.
    * The DN is similar to an LDAP (Lightweight Directory Access Protocol) path which
    * identifies where the object is located in the NDS tree along with the
    * fully distinguished name of the object.  For example, if your tree is
    * "Acme" and you logged in as "Frank.north.austin.acme" and the file system
    * you are using is located on server at "CORP.north.austin.acme", then your
    * file path would be "cn=frank, ou=north, ou=austin, o=acme, cn=CORP".  This
    * type is speaking in O=org (the org designation is required).
    *
    * In addition, there is the type object name path provides which could be used for Bindery
    * performance.  Frank comes from the North, who comes from the Austin branch of Acme and
    * he logs in on a server in his local branch of the North.  A valid file path
    * would be "North.Austin.Acme" and would identify that.  The maximum length
    * for this would be 53 bytes (17 characters for each level of current DOS
    * compatible names).
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public String DN;

   /**
    * The time the volume was last modified, in packed NetWare date/time format.
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public int lastModifiedTimestamp;

   /**
    * The time the volume was last modified, as a GregorianCalendar.
    * @see java.util.GregorianCalendar
    * @see novell.jclient.JCFileAgent#getVolumeInformation
    */
    public GregorianCalendar lastModified;


    /**
     * This constructor cannot be called from outside the class, so outside code gets instances
     * only through the full constructor, which always decodes lastModified. Fields set up here
     * keep Java defaults: zero, false and null.
     */
    private NWFileVolumeInfo()
    {
    }

    /**
     * Arguments are taken by position and copied field for field, with no range or null check.
     * Most of them share the type long, so a caller that swaps two counts still compiles and
     * silently stores them in the wrong fields.
     */
    public NWFileVolumeInfo(String Name,
                            boolean Removeable,
                            long NumberTotalBlocks,
                            long NumberSectorsPerBlock,
                            long NumberAvailableBlocks,
                            long NumberPurgeableBlocks,
                            long NumberNotYetPurgeableBlocks,
                            long NumberTotalDirEntries,
                            long NumberAvailableDirEntries,
                            int VolType,
                            int VolStatus,
                            long Sectorsize,
                            long NumberSectorsPerCluster,
                            long NumberOfClusters,
                            long NumberFreedClusters,
                            long NumberSuballocationFreeableClusters,
                            long NumberFreeableLimboSectors,
                            long NumberNonFreeableLimboSectors,
                            long NumberNonFreeableAvailableSubAllocationSectors,
                            long NumberNonUsableSubAllocationSectors,
                            long NumberSuballocatedClusters,
                            long NumberDataStreams,
                            long NumberLimboDataStreams,
                            long OldestDeletedFileAge,
                            long NumberCompressedDataStreams,
                            long NumberCompressedLimboDataStreams,
                            long NumberUncompressableDataStreams,
                            long NumberPrecompressedSectors,
                            long NumberCompressedSectors,
                            long NumberMigratedFiles,
                            long NumberMigratedSectors,
                            long ClustersUsedByFAT,
                            long ClustersUsedByDirectories,
                            long ClustersUsedByExtDirectories,
                            long NumberUsedDirectoryExtants,
                            long NumberDirectoryExtants,
                            long NumberOfUnusedDirectoryExtants,
                            long NumberExtendedAttributesDefined,
                            long NumberExtendedAttributesExtantsUsed,
                            String dn,
                            int lastModified)
      {
        // name and DN are stored as given; their documented length limits of 16 and 256 bytes are
        // not checked here.
        name                                = Name;
        fRemoveable                         = Removeable;
        cTotalBlocks                        = NumberTotalBlocks;
        cSectorsPerBlock                    = NumberSectorsPerBlock;
        cAvailableBlocks                    = NumberAvailableBlocks;
        cPurgeableBlocks                    = NumberPurgeableBlocks;
        cNotYetPurgeableBlocks              = NumberNotYetPurgeableBlocks;
        cTotalDirectoryEntries              = NumberTotalDirEntries;
        cAvailableDirectoryEntries          = NumberAvailableDirEntries;
        type                                = VolType;
        status                              = VolStatus;
        sectorSize                          = Sectorsize;
        cSectorsPerCluster                  = NumberSectorsPerCluster;
        sizeInClusters                      = NumberOfClusters;
        cFreedClusters                      = NumberFreedClusters;
        cSubAllocationFreeableClusters      = NumberSuballocationFreeableClusters;
        cFreeableLimboSectors               = NumberFreeableLimboSectors;
        cNonFreeableLimboSectors            = NumberNonFreeableLimboSectors;
        cNonFreeableAvailableSubAllocationSectors = NumberNonFreeableAvailableSubAllocationSectors;
        cNonUsableSubAllocationSectors      = NumberNonUsableSubAllocationSectors;
        cSubAllocationClusters              = NumberSuballocatedClusters;
        cDataStreams                        = NumberDataStreams;
        cLimboDataStreams                   = NumberLimboDataStreams;
        oldestDeletedFileAgeInTicks         = OldestDeletedFileAge;
        cCompressedDataStreams              = NumberCompressedDataStreams;
        cCompressedLimboDataStreams         = NumberCompressedLimboDataStreams;
        cNonCompressableDataStreams         = NumberUncompressableDataStreams;
        cPreCompressedSectors               = NumberPrecompressedSectors;
        cCompressedSectors                  = NumberCompressedSectors;
        cMigratedFiles                      = NumberMigratedFiles;
        cMigratedSectors                    = NumberMigratedSectors;
        cClustersUsedByFAT                  = ClustersUsedByFAT;
        cClustersUsedByDirectories          = ClustersUsedByDirectories;
        cClustersUsedByExtendedDirectories  = ClustersUsedByExtDirectories;
        cUnusedDirectoryEntries             = NumberUsedDirectoryExtants;
        cTotalExtendedDirectoryExtants      = NumberDirectoryExtants;
        cUnusedExtendedDirectoryExtants     = NumberOfUnusedDirectoryExtants;
        cExtendedAttrsDefined               = NumberExtendedAttributesDefined;
        cExtendedAttrExtantsUsed            = NumberExtendedAttributesExtantsUsed;
        DN                                  = dn;
        // Both the raw packed value and its decoded form are kept, so the packed form can be
        // handed back unchanged while callers read the calendar. The two fall out of step if
        // either public field is later assigned on its own.
        lastModifiedTimestamp               = lastModified;
        // The parameter lastModified hides the field of the same name, so this. is required here;
        // without it the assignment would target the int parameter and would not compile.
        this.lastModified                   = getCalendar(lastModified);
    }

    /**
     * Convert the local NetWare date/time to GregorianCalendar
     * format.
     * @param time NetWare packed date/time (year since 1980, month, day, hour, minute, two-second units)
     * @return java.util.GregorianCalendar
     */
    public GregorianCalendar getCalendar(int time)
    {
        // The packed value holds six fields, from high bits to low: 7 bits of years since 1980, 4
        // bits of month, 5 of day, 5 of hour, 6 of minute and 5 of two-second units. The year uses
        // >>> because its mask keeps bit 31, and >> would sign-extend that bit into a negative
        // year once the year field reaches 64. The other masks clear bit 31, so >> is enough for
        // them. Month is reduced by one because Calendar months count from 0. Seconds are doubled
        // because the field counts two-second steps. For example, 0x00210000 has year field 0,
        // month field 1 and day field 1, which gives 1980, Calendar month 0 (January), day 1,
        // 00:00:00; a seconds field of 29 gives 58 seconds. GregorianCalendar is lenient and uses
        // the default time zone, so out-of-range fields roll over instead of failing. A value of 0
        // yields month -1 and day 0, which lands before 1980, and an hour field above 23 moves
        // into the next day.
        return(new GregorianCalendar(((time & 0xfe000000)>>>25) + 1980,
                    ((time & 0x01e00000)>>21) - 1,
                    (time & 0x001f0000)>>16,
                    (time & 0x0000f800)>>11,
                    (time & 0x000007e0)>>5,
                    (time & 0x0000001f)<<1));
    }


    /**
     * Returns a representation of the contents of this NWFileVolumeInfo object as a String.
     * @return A string containing the values of NWFileVolumeInfo's fields.
     */
    public String toString()
    {

        // Builds one "field = value" line per field, each ending in "\n", including the last line.
        StringBuffer buf = new StringBuffer();

        buf.append("name = " + name + "\n");
        buf.append("fRemoveable = " + fRemoveable  + "\n");
        buf.append("cTotalBlocks = " + cTotalBlocks  + "\n");
        buf.append("cSectorsPerBlock = " + cSectorsPerBlock + "\n");
        buf.append("cAvailableBlocks = " + cAvailableBlocks + "\n");
        buf.append("cPurgeableBlocks = " + cPurgeableBlocks + "\n");
        buf.append("cNotYetPurgeableBlocks = " + cNotYetPurgeableBlocks + "\n");
        buf.append("cTotalDirectoryEntries = " + cTotalDirectoryEntries + "\n");
        buf.append("cAvailableDirectoryEntries = " + cAvailableDirectoryEntries + "\n");

        buf.append("type = ");
        // This is an exact-value match, so any type outside 0 to 3 prints "Unknown".
        switch(type)
        {
        case TYPE_NETWARE286: buf.append("NetWare286");
            break;
        case TYPE_NETWARE386: buf.append("NetWare386");
            break;
        case TYPE_NETWARE386_V30: buf.append("NetWare386 v3.0");
            break;
        case TYPE_NETWARE386_V31: buf.append("NetWare386 v3.1");
            break;
        default:            buf.append("Unknown");
            break;
        }
        buf.append("\n");

        buf.append("status = ");
        // This switch matches exact values only, while status is a set of bit flags. A volume with
        // more than one flag set, such as sub-allocation plus compression (1 | 2 = 3), or with no
        // flag set (0), prints "Unknown".
        switch(status)
        {
        case STATUS_SUB_ALLOC_ENABLED: buf.append("Sub-Alloc Enabled");
            break;
        case STATUS_COMPRESSION_ENABLED: buf.append("Compression Enabled");
            break;
        case STATUS_MIGRATION_ENABLED: buf.append("Migration Enabled");
            break;
        case STATUS_AUDITING_ENABLED: buf.append("Auditing Enabled");
            break;
        case STATUS_READ_ONLY_ENABLED: buf.append("Read-Only Enabled");
            break;
        case STATUS_NSS_VOLUME: buf.append("NSS Volume");
            break;
        case STATUS_IMMEDIATE_PURGE: buf.append("Immediate Purge");
            break;
        default:            buf.append("Unknown");
            break;
        }
        // The raw value follows the label so that combined flags stay readable.
        // Integer.toHexString treats the int as unsigned, so STATUS_NSS_VOLUME prints as
        // 0x80000000 and not as a negative number.
        buf.append(", 0x" + Integer.toHexString(status) + "\n");

        buf.append("sectorSize = " + sectorSize + "\n");
        buf.append("cSectorsPerCluster = " + cSectorsPerCluster + "\n");
        buf.append("sizeInClusters = " + sizeInClusters + "\n");
        buf.append("cFreedClusters = " + cFreedClusters + "\n");
        buf.append("cSubAllocationFreeableClusters = " + cSubAllocationFreeableClusters + "\n");
        buf.append("cFreeableLimboSectors = " + cFreeableLimboSectors + "\n");
        buf.append("cNonFreeableLimboSectors = " + cNonFreeableLimboSectors + "\n");
        buf.append("cNonFreeableAvailableSubAllocationSectors = " + cNonFreeableAvailableSubAllocationSectors + "\n");
        buf.append("cNonUsableSubAllocationSectors = " + cNonUsableSubAllocationSectors + "\n");
        buf.append("cSubAllocationClusters = " + cSubAllocationClusters + "\n");
        buf.append("cDataStreams = " + cDataStreams + "\n");
        buf.append("cLimboDataStreams = " + cLimboDataStreams + "\n");
        buf.append("oldestDeletedFileAgeInTicks = " + oldestDeletedFileAgeInTicks + "\n");
        buf.append("cCompressedDataStreams = " + cCompressedDataStreams + "\n");
        buf.append("cCompressedLimboDataStreams = " + cCompressedLimboDataStreams + "\n");
        buf.append("cNonCompressableDataStreams = " + cNonCompressableDataStreams + "\n");
        buf.append("cPreCompressedSectors = " + cPreCompressedSectors + "\n");
        buf.append("cCompressedSectors = " + cCompressedSectors + "\n");
        buf.append("cMigratedFiles = " + cMigratedFiles + "\n");
        buf.append("cMigratedSectors = " + cMigratedSectors + "\n");
        buf.append("cClustersUsedByFAT = " + cClustersUsedByFAT + "\n");
        buf.append("cClustersUsedByDirectories = " + cClustersUsedByDirectories + "\n");
        buf.append("cClustersUsedByExtendedDirectories = " + cClustersUsedByExtendedDirectories + "\n");
        buf.append("cUnusedDirectoryEntries = " + cUnusedDirectoryEntries + "\n");
        buf.append("cTotalExtendedDirectoryExtants = " + cTotalExtendedDirectoryExtants + "\n");
        buf.append("cUnusedExtendedDirectoryExtants = " + cUnusedExtendedDirectoryExtants + "\n");
        buf.append("cExtendedAttrsDefined = " + cExtendedAttrsDefined + "\n");
        buf.append("cExtendedAttrExtantsUsed = " + cExtendedAttrExtantsUsed + "\n");
        buf.append("DN = " + DN + "\n");
        // Month gets 1 added because Calendar months count from 0, and the output is in
        // month/day/year order. Calendar.HOUR runs 0 to 11, and (HOUR + 11) % 12 + 1 turns 0 into
        // 12 while leaving 1 to 11 unchanged: 0 gives 11 % 12 + 1 = 12, and 5 gives 16 % 12 + 1 =
        // 5. Minutes and seconds are not zero-padded, so 7 minutes prints as 7. This reads the
        // calendar built by the constructor, not lastModifiedTimestamp, so a later change to only
        // the int field does not show here.
        buf.append("lastModified = " + (lastModified.get(Calendar.MONTH) + 1) + "/" +
                    lastModified.get(Calendar.DAY_OF_MONTH) + "/" +
                    lastModified.get(Calendar.YEAR) + " " +
                    ((lastModified.get(Calendar.HOUR) + 11) % 12 + 1) + ":" +
                    lastModified.get(Calendar.MINUTE) + ":" +
                    lastModified.get(Calendar.SECOND) + " " +
                    (lastModified.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM") +
                    "\n");

        return(buf.toString());
    }

}
