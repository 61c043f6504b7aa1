package novell.jclient;

import java.util.Vector;

/**
* The NWFileVolumeNameSpaces class contains the part of the file system information
* about the name spaces supported by a volume.  The file system calls
* JCFileAgent.getVolumeInformation2() and JCFileAgent.setVolumeInformation2() use
* this information.
*
* <P>NWFileAgent.getVolumeInformation2()
*
* <P>JCFileAgent.setVolumeInformation2()
*/
public class NWFileVolumeNameSpaces
{
   /**
    * The name of the volume.  The maximum length is 16 bytes.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public String name;

   /**
    * The 1 (yes) value can be set so that more than one name may be associated
    * with a file or directory. A 0 indicates that there is no DOS name space
    * associated with the file.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public long dos;

   /**
    * The 1 (yes) value can be set so that more than one name may be associated
    * with a file or directory.  A 0 indicates that there is no Macintosh name
    * space associated with the file.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public long mac;

   /**
    * The 1 (yes) value can be set so that more than one name may be associated
    * with a file or directory.  A 0 indicates that there is no NT name space
    * associated with the file.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public long ntfs;

   /**
    * The 1 (yes) value can be set so that more than one name may be associated
    * with a file or directory.  A 0 indicates that there is no FTAM (File Transfer
    * and Access Method) name space associated with the file.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public long ftam;

   /**
    * The 1 (yes) value can be set so that more than one name may be associated
    * with a file or directory.  A 0 indicates that there is no OS/2 name space
    * associated with the file.
    * @see novell.jclient.JCFileAgent#getVolumeInformation2
    * @see novell.jclient.JCFileAgent#setVolumeInformation2
    */
    public long os2;

    public final static String dosName   = new String("DOS");
    public final static String macName  = new String("MACINTOSH");
    public final static String ntfsName = new String("NTFS");
    public final static String ftamName  = new String("FTAM");
    public final static String os2Name   = new String("OS/2");

    private NWFileVolumeNameSpaces()
    {}

    public NWFileVolumeNameSpaces(String Name,
                            long dosUsed,
                            long macUsed,
                            long ntfsUsed,
                            long ftamUsed,
                            long os2Used)
      {
        name    = Name;
        dos     = dosUsed;
        mac     = macUsed;
        ntfs    = ntfsUsed;
        ftam     = ftamUsed;
        os2     = os2Used;
    }

    /**
     * Returns a representation of this NWFileVolumeNameSpaces object as a String.
     * @return A string containing the field values of this object.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("name           = " + name + "\n");
        buf.append("dos            = " + dosName + "\n");
        buf.append("mac            = " + macName  + "\n");
        buf.append("ntfs           = " + ntfsName + "\n");
        buf.append("ftam           = " + ftamName  + "\n");
        buf.append("os2            = " + os2Name  + "\n");

        return(buf.toString());
    }

    /**
     * Returns an array of the names of the supported (set with a value of 1) name spaces for this volume.
     * @return String[] An array of strings, each containing the name of a supported name space.
     */
    public String[] getNameSpaces()
    {
        Vector nsVect = new Vector();

        if( dos == 1 )
            nsVect.addElement( dosName );

        if( mac == 1 )
            nsVect.addElement( macName );

        if( ntfs == 1 )
            nsVect.addElement( ntfsName );

        if( ftam == 1 )
            nsVect.addElement( ftamName );

        if( os2 == 1 )
            nsVect.addElement( os2Name );

        String [] nsArray = new String[nsVect.size()];
        nsVect.copyInto(nsArray);
        return(nsArray);
    }


}
