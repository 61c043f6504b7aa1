package novell.jclient;

/**
* NWFileScanTrusteePathsCB is an interface implemented by user callback classes
* to support the <B>scanTrusteePathsCallback()</B> method.
* <P>
* <B>scanTrusteePathsCallback()</B> is called by <B>NWFile.scanTrusteePathsCB()</B> for each path where an object is a trustee.
* <P>
* To receive these callbacks, the developer must create classes that
* implement the interface, instantiate the class, and then pass the
* class as an argument to NWFile.scanTrusteePathsCB().
*/
public interface NWFileScanTrusteePathsCB
{
   /**
    * Called once for each path where an object is a trustee.
    * @param context the context argument passed to <B>NWFile.scanTrusteePathsCB()</B>.
    * @param path the path where the object is a trustee.
    * @param rights the object's trustee rights on the path.
    * return 0 to go on; return non-zero to stop.
    */
    public int scanTrusteePathsCallback(JCContext context,
                                        String path,
                                        short rights);
}
