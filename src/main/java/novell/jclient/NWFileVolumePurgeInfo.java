package novell.jclient;

/**
* The NWFileVolumePurgeInfo class contains part of the file system volume
* information for a volume.
*
* <P>JCFileAgent.getVolumeInformation2()
*/
public class NWFileVolumePurgeInfo
{
   /**
    * The name of the volume (maximum length is 16 bytes).
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public String name;

   /**
    * Indicates the total number of blocks used by the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    */
    public long cTotalBlocks;

   /**
    * Indicates the total number of free blocks on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    */
    public long cFreeBlocks;

   /**
    * Indicates the number of purgeable blocks on the volume.
    * Purgeable blocks are available for salvage or reuse.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public long cPurgeableBlocks;

   /**
    * Indicates the number of blocks on the volume that have not yet
    * been deleted.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    */
    public long cNotYetPurgeableBlocks;

   /**
    * Indicates the total number of directory entries on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    */
    public long cTotalDirEntries;

   /**
    * Indicates the number of free directory entries on the volume.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    */
    public long cAvailableDirEntries;

   /**
    * Indicates the number of sectors in a block.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public byte cSectorsPerBlock;

    /**
     * This constructor cannot be called from outside the class, so instances come only from the
     * full constructor, which sets every field explicitly.
     */
    private NWFileVolumePurgeInfo()
    {}

    /**
     * Values are stored as given, in parameter order, with no range or null check.
     */
    public NWFileVolumePurgeInfo(String Name,
                            long TotalBlocks,
                            long FreeBlocks,
                            long PurgeableBlocks,
                            long NotYetPurgeableBlocks,
                            long TotalDirEntries,
                            long AvailableDirEntries,
                            byte SectorsPerBlock)
      {
        name                    = Name;
        cTotalBlocks            = TotalBlocks;
        cFreeBlocks             = FreeBlocks;
        cPurgeableBlocks        = PurgeableBlocks;
        cNotYetPurgeableBlocks  = NotYetPurgeableBlocks;
        cTotalDirEntries        = TotalDirEntries;
        cAvailableDirEntries    = AvailableDirEntries;
        // cSectorsPerBlock is a signed byte, so a count from 128 to 255 is held as a negative
        // number; for example, 200 is stored as -56. cSectorsPerBlock & 0xFF recovers the unsigned
        // count.
        cSectorsPerBlock        = SectorsPerBlock;
    }

    /**
     * Returns a representation of the contents of this NWFileVolumePurgeInfo object as a String.
     * @return A string containing the values of the fields of this NWFileVolumePurgeInfo object.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("name                   = " + name + "\n");
        buf.append("cTotalBlocks           = " + cTotalBlocks + "\n");
        buf.append("cFreeBlocks            = " + cFreeBlocks  + "\n");
        buf.append("cPurgeableBlocks       = " + cPurgeableBlocks + "\n");
        buf.append("cNotYetPurgeableBlocks = " + cNotYetPurgeableBlocks  + "\n");
        buf.append("cTotalDirEntries       = " + cTotalDirEntries + "\n");
        buf.append("cAvailableDirEntries   = " + cAvailableDirEntries  + "\n");
        // This prints the signed byte value, so a sectors-per-block count above 127 shows as
        // negative.
        buf.append("cSectorsPerBlock       = " + cSectorsPerBlock  + "\n");

        return(buf.toString());
    }

}
