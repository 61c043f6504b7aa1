package novell.jclient;

/**
 * A class holding directory restriction information. Each object so designated
 * may hold a specific amount of disk space in a directory.
 */
public class NWFileRestriction
{

/**
 * Name of the object (user) to be restricted from holding
 * more than the specified amount of space.
 */
public String objectName;
/**
 * Maximum amount of space this object (user) may have in the
 * directory.
 */
public int diskSpaceLimit;
/**
 * Amount of space currently held by the object.
 */
public int spaceInUse;

/**
 * Creates an empty restriction object. Enter data in restriction object
 * with other calls (for example, object name).
 */
public NWFileRestriction()
{
   // The name starts empty rather than null because toString calls length on it.
   this.objectName = "";
   this.diskSpaceLimit = 0;
   this.spaceInUse = 0;
}

/**
 * Creates a restriction object with space restriction.
 *
 * @param objectName Name of the object (user).
 * @param diskSpaceLimit Space restriction for the user, to be placed in the
 * directory.
 * @param spaceInUse Space already in use by the user.
 */
public NWFileRestriction( String objectName,
                          int diskSpaceLimit,
                          int spaceInUse )
{
   // Values are stored as given, with no check that spaceInUse stays within diskSpaceLimit.
   this.objectName = objectName;
   this.diskSpaceLimit = diskSpaceLimit;
   this.spaceInUse = spaceInUse;
}

/**
 * Creates a restriction object with space restriction. Space in use
 * is set to zero.
 *
 * @param objectName Name of the object (user).
 * @param diskSpaceLimit Space restriction for the user, to be placed in the
 * directory.
 */
public NWFileRestriction( String objectName,
                            int diskSpaceLimit )
{
   this.objectName = objectName;
   this.diskSpaceLimit = diskSpaceLimit;
   this.spaceInUse = 0;
}

/**
 * Creates a restriction object. Enter data in restriction
 * object with other calls (for example, the space limit).
 *
 * @param objectName The name of the object (user). Space limit and space
 * in use are set to zero.
 */
public NWFileRestriction( String objectName )
{
   this.objectName = objectName;
   this.diskSpaceLimit = 0;
   this.spaceInUse = 0;
}

/**
 * Returns an object's file space restriction attributes as a String.
 */
public String toString()
{

   StringBuffer buffer = new StringBuffer();

   buffer.append( "objectName = " );
   // objectName must be non-null here; an empty name prints as "" so it stays visible.
   if ( objectName.length() == 0 ) buffer.append( "\"\"\n" );
   else buffer.append( objectName + "\n" );

   buffer.append( "diskSpaceLimit = " + diskSpaceLimit + "\n" );

   buffer.append( "spaceInUse  = " + spaceInUse + "\n" );

   return buffer.toString();

}

}
