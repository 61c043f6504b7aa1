package novell.jclient;

/**
 * A class holding a trustee's directory attribute information.
 */
public class NWFileTrustee
{

/**
 * The entry id of the trustee.
 * A value of -1 means NWFile.ENTRY_ID_INVALID.
 */
public int entryID;
/**
 * Identification (name) of the trustee.
 */
public String DN;
/**
 * The particular trustee's directory rights, as a bit mask.
 */
public short rights;

/**
 * Creates an empty trustee object. Enter data in trustee object with other calls (for
 * example, entryID).
 */
public NWFileTrustee()
{
   // Each constructor fills either entryID or DN; the other keeps its empty marker,
   // ENTRY_ID_INVALID or "".
   this.entryID = NWFile.ENTRY_ID_INVALID;
   this.DN = "";
   this.rights = 0;
}

/**
 * Creates a trustee object with privilege information.
 *
 * @param entryID The entry id of the trustee.
 * @param rights The user's trustee rights in the directory.
 */
public NWFileTrustee( int entryID,
                      short rights)
{
   this.entryID = entryID;
   this.DN = "";
   this.rights = rights;
}

/**
 * Creates a trustee object with privilege information.
 *
 * @param DN Identification (name) of the trustee.
 * @param rights The user's trustee rights in the directory.
 */
public NWFileTrustee( String DN,
                      short rights)
{
   this.entryID = NWFile.ENTRY_ID_INVALID;
   this.DN = DN;
   this.rights = rights;
}

/**
 * Creates a trustee object. Enter data in trustee object with other calls (for
 * example, rights).
 *
 * @param entryID The entry id of the trustee. Rights will be
 * set to zero.
 */
public NWFileTrustee( int entryID )
{
   this.entryID = entryID;
   this.DN = "";
   this.rights = 0;
}

/**
 * Creates a trustee object. Enter data in trustee object with other calls (for
 * example, the rights).
 *
 * @param DN Identification (name) of the trustee. Rights will be
 * set to zero.
 */
public NWFileTrustee( String DN )
{
   this.entryID = NWFile.ENTRY_ID_INVALID;
   this.DN = DN;
   this.rights = 0;
}

/**
 * Returns a trustee's attributes as a String.
 */
public String toString()
{

   StringBuffer buffer = new StringBuffer();

   buffer.append( "entryID = " );
   // ENTRY_ID_INVALID is printed by name and other ids in hex, e.g. 255 as 0xff.
   if ( entryID == NWFile.ENTRY_ID_INVALID ) buffer.append( "NWFile.ENTRY_ID_INVALID\n" );
   else buffer.append( "0x" + Integer.toHexString( entryID ) + "\n" );

   buffer.append( "DN      = " );
   // DN must be non-null here; an empty DN prints as "".
   if ( DN.length() == 0 ) buffer.append( "\"\"\n" );
   else buffer.append( DN + "\n" );

   // Rights is widened to int first, so a short with the top bit set prints sign-extended, e.g.
   // (short)0x8000 as 0xffff8000.
   buffer.append( "rights  = 0x" + Integer.toHexString( rights ) + "\n" );

   return buffer.toString();

}

}
