package novell.jclient;

/**
* NWFileTrusteeCB is an interface implemented by user callback classes
* to support the <B>trusteeCallback()</B> method.
* <P>
* <B>trusteeCallback()</B> is called by <B>NWFile.getTrusteesToCB()</B> for each trustee of a directory.
* <P>
* To receive these callbacks, the developer must create classes that
* implement the interface, instantiate the class, and then pass the
* class as an argument to NWFile.getTrusteesToCB().
*/
public interface NWFileTrusteeCB
{
   /**
    * Called once for each trustee of a directory.
    * @param context the context argument passed to <B>NWFile.getTrusteesToCB()</B>.
    * @param trustee the trustee, with its rights.
    * return 0 to go on; return non-zero to stop.
    */
    public int trusteeCallback(JCContext context,
                               NWFileTrustee trustee);
}
