package novell.jclient;

/**
* NWFileSearchCB is an interface implemented by user callback classes
* to support the <B>searchCallback()</B> method.
* <P>
* <B>searchCallback()</B> is called by <B>NWFile.searchToCB()</B> for each entry that matches a search pattern.
* <P>
* To receive these callbacks, the developer must create classes that
* implement the interface, instantiate the class, and then pass the
* class as an argument to NWFile.searchToCB().
*/
public interface NWFileSearchCB
{
   /**
    * Called once for each entry that matches a search pattern.
    * @param context the context argument passed to <B>NWFile.searchToCB()</B>.
    * @param entryInfo the information on the matching entry.
    * return 0 to go on; return non-zero to stop.
    */
    public int searchCallback(JCContext context,
                              NWFileEntryInfo entryInfo);
}
