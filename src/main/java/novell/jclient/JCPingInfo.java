package novell.jclient;

import java.util.Date;

/**
 * The class <code>JCPingInfo</code> holds what a ping of a server
 * answers, see the <code>JCContext.PING_</code> constants.
 */
public class JCPingInfo
{
    public int depth;
    public int buildNumber;
    public int flags;
    public int verificationFlags;
    public String letterVersion;
    public int licenseFlags;
    public Date dsTime;
    public String osVersion;
    public String sapName;
    public String treeName;
    public String osName;
    public String hardwareName;
    public String vendorName;
}
