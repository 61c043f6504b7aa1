/*
 * Package-private constants for the major version, minor version and revision level.
 */
package novell.jclient;

//
// global version information class.
//

class Revisions
{

	public static final int 	majorVersion = 1;
	public static final int	minorVersion = 1;
	public static final int 	revisionLevel = 1024;

}
