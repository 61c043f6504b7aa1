package novell.jclient;

/**
 * The class <code>JClient</code> loads the native <code>jclient</code>
 * library and counts the objects that use it.
 */
public class JClient
{
    private static boolean loaded = false;

    private static int users = 0;

    /**
     * Loads the native library <code>jclient</code> once.
     */
    public static synchronized void loadLibrary()
    {
        // Together with synchronized, this flag makes System.loadLibrary run only once however
        // many threads call in.
        if (!loaded) {
            System.loadLibrary("jclient");
            loaded = true;
        }
    }

    /**
     * Registers one more user of the library.
     */
    public static synchronized void initialize()
    {
        loadLibrary();
        users++;
    }

    /**
     * Releases one user of the library.
     */
    public static synchronized void cleanup()
    {
        // The count never goes below 0, and the library is never unloaded here.
        if (users > 0)
            users--;
    }
}
