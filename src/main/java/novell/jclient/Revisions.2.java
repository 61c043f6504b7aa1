package novell.jclient;

/**
* Revision numbers of this package.
*/
class Revisions{
    public static final int majorVersion = 1;
    public static final int minorVersion = 1;
    public static final int revisionLevel = 1024;
}
