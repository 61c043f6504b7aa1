package novell.jclient;

import java.util.Vector;

/**
 * Holds the name spaces supported by a volume.
 */

public class NWFileVolumeNameSpaces
{

/**
 * This string is the actual name of the volume.
 */
public String name;
/**
 * The name space value for DOS names.
 */
public static final String dosName = new String( "DOS" );
/**
 * The name space value for MAC names.
 */
public static final String macName = new String( "MACINTOSH" );
/**
 * The name space value for NTFS names.
 */
public static final String ntfsName = new String( "NTFS" );
/**
 * The name space value for FTAM names.
 */
public static final String ftamName = new String( "FTAM" );
/**
 * The name space value for OS/2 names.
 */
public static final String os2Name = new String( "OS/2" );
// Field to indicate which name spaces are allowed
/**
 * This is 1 if the DOS name space is supported.
 */
public long dos;
/**
 * This is 1 if the MAC name space is supported.
 */
public long mac;
/**
 * This is 1 if the NT name space is supported.
 */
public long ntfs;
/**
 * This is 1 if the FTAM name space is supported.
 */
public long ftam;
/**
 * This is 1 if the OS/2 name space is supported.
 */
public long os2;

/**
 * Private constructor.
 */
private NWFileVolumeNameSpaces()
{
}

/**
 * Creates a volume name spaces object.
 *
 * @param name Volume name of where the name spaces are allowed.
 * @param dos Is 1 if the DOS name space is supported.
 * @param mac Is 1 if the MACINTOSH name space is supported.
 * @param ntfs Is 1 if the NTFS name space is supported.
 * @param ftam Is 1 if the FTAM name space is supported.
 * @param os2 Is 1 if the OS/2 name space is supported.
 */
public NWFileVolumeNameSpaces( String name,
                               long dos,
                               long mac,
                               long ntfs,
                               long ftam,
                               long os2)
{
   // Flags are stored as given, with no check that they are 0 or 1.
   this.name = name;
   this.dos = dos;
   this.mac = mac;
   this.ntfs = ntfs;
   this.ftam = ftam;
   this.os2 = os2;
}

/**
 * Returns the volume name and the names of the supported name spaces as a String.
 */
public String toString()
{

   StringBuffer buffer = new StringBuffer();

   buffer.append( "name           = " + name + "\n" );
   // Only a flag of exactly 1 counts as supported; 2 or any other value is treated like 0.
   if (dos == 1)
      buffer.append( "dos            = " + dosName + "\n" );
   if (mac == 1)
      buffer.append( "mac            = " + macName + "\n" );
   if (ntfs == 1)
      buffer.append( "ntfs           = " + ntfsName + "\n" );
   if (ftam == 1)
      buffer.append( "ftam           = " + ftamName + "\n" );
   if (os2 == 1)
      buffer.append( "os2            = " + os2Name + "\n" );

   return buffer.toString();

}

/**
 * Returns a volume's supported name spaces as a String array.
 * @return Non-null array of the names of the name spaces supported
 * by this volume.
 */
public String[] getNameSpaces()
{
   Vector v = new Vector();
   // Names come out in the fixed order DOS, MACINTOSH, NTFS, FTAM, OS/2. They are separate String
   // objects rather than literals, so compare them with equals, not ==.
   if (dos == 1)
      v.addElement(dosName);
   if (mac == 1)
      v.addElement(macName);
   if (ntfs == 1)
      v.addElement(ntfsName);
   if (ftam == 1)
      v.addElement(ftamName);
   if (os2 == 1)
      v.addElement(os2Name);
   // The array is sized to the vector, so copyInto leaves no null slots; with no flag at 1 the
   // result is an empty array.
   String[] returnArray = new String[v.size()];
   v.copyInto(returnArray);
   return returnArray;
}

}
