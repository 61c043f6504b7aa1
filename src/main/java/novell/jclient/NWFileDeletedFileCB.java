package novell.jclient;

/**
* NWFileDeletedFileCB is an interface implemented by user callback classes
* to support the <B>deletedFileCallback()</B> method.
* <P>
* <B>deletedFileCallback()</B> is called by <B>NWFile.scanSalvageableFilesToCB()</B> for each salvageable (deleted) file of a directory.
* <P>
* To receive these callbacks, the developer must create classes that
* implement the interface, instantiate the class, and then pass the
* class as an argument to NWFile.scanSalvageableFilesToCB().
*/
public interface NWFileDeletedFileCB
{
   /**
    * Called once for each salvageable (deleted) file of a directory.
    * @param context the context argument passed to <B>NWFile.scanSalvageableFilesToCB()</B>.
    * @param volumeNumber the volume the file was deleted on.
    * @param directoryEntry the directory entry number of the deleted file.
    * @param sequence the sequence number of the deleted file.
    * @param fileName the name of the deleted file.
    * return 0 to go on; return non-zero to stop.
    */
    public int deletedFileCallback(JCContext context,
                                   int volumeNumber,
                                   int directoryEntry,
                                   int sequence,
                                   String fileName);
}
