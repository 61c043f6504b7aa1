package novell.jclient;

import java.util.Date;

/**
 * The class <code>JCTimestamp</code> holds the time of a change,
 * the number of the replica where it was made and its event ID.
 */
public class JCTimestamp
{
    private Date time;

    private int replicaNumber;

    private int eventID;

    /**
     *  Initialize the timestamp to time zero.
     */
    public JCTimestamp()
    {
        // Date(0) is 0 milliseconds, so an unset timestamp is never null.
        this(new Date(0), 0, 0);
    }

    /**
     * Constructor to provide a timestamp.
     *
     * @param in_time The time of the change.
     * @param in_replicaNumber The number of the replica.
     * @param in_eventID The event ID of the change.
     */
    public JCTimestamp(Date in_time, int in_replicaNumber, int in_eventID)
    {
        // The Date is kept as given, not copied, so changing the caller's Date changes this
        // timestamp.
        this.time = in_time;
        this.replicaNumber = in_replicaNumber;
        this.eventID = in_eventID;
    }

    /**
     *  @return the string representation of the timestamp.
     */
    public String toString()
    {
        // Example: "Time=<Date.toString()>, replicaNumber=0, eventID=0" for the empty timestamp.
        return new StringBuffer( "Time=" ).append( time )
               .append( ", replicaNumber=" ).append( replicaNumber )
               .append( ", eventID=" ).append( eventID )
               .toString();
    }
}
