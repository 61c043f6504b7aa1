package novell.jclient;

/**
* NWFileVolumesOnServerCB is an interface implemented by user callback classes
* to support the <B>volumesOnServerCallback()</B> method.
*
* <P><B>volumesOnServerCallback()</B> is called by <B>callGetVolumesOnServer()</B>
* to return all the volumes on a server.
*
* <P>To receive these callbacks, the developer must create classes that
* implement the interface, instantiate the class, and then pass the
* class as an argument to callGetVolumesOnServer().
*
* <P>JCFileAgent.callGetVolumesOnServer()
*/
public interface NWFileVolumesOnServerCB
{
   /**
    * When the user class is passed as an argument to <B>callGetVolumesOnServer()</B>
    * it will provide an instance of this interface to receive callbacks for
    * each volume on the server.
    * <P>
    * @param context the context argument passed to <B>callGetVolumesOnServer()</B>.
    * @param volumeName the name of one of the volumes on the server.
    * return 0 only after all the volumes on the server have been processed.<br>
    * return non-zero to stop volume processing; <B>callGetVolumesOnServer()</B>
    * returns this same value.
    */
    public int volumesOnServerCallback (JCContext context,
                                        String volumeName);
}
