package novell.jclient;

import java.util.Date;

/**
 * The class <code>JCPingInfo</code> holds what a ping of a server
 * answers, see the <code>JCContext.PING_</code> constants.
 */
public class JCPingInfo
{
    /**
     *  The depth of the server in the tree (PING_DEPTH).
     */
    public int depth;
    /**
     *  The build number of the DS (PING_BUILD_NUMBER).
     */
    public int buildNumber;
    /**
     *  The ping flags (PING_FLAGS).
     */
    public int flags;
    /**
     *  The verification flags (PING_VERIFICATION_FLAGS).
     */
    public int verificationFlags;
    /**
     *  The letter version of the DS (PING_LETTER_VERSION).
     */
    public String letterVersion;
    /**
     *  The license flags (PING_LICENSE_FLAGS).
     */
    public int licenseFlags;
    /**
     *  The time of the DS (PING_DS_TIME).
     */
    public Date dsTime;
    /**
     *  The version of the operating system (PING_OS_VERSION).
     */
    public String osVersion;
    /**
     *  The SAP name of the server (PING_SAP_NAME).
     */
    public String sapName;
    /**
     *  The name of the tree (PING_TREE_NAME).
     */
    public String treeName;
    /**
     *  The name of the operating system (PING_OS_NAME).
     */
    public String osName;
    /**
     *  The name of the hardware (PING_HARDWARE_NAME).
     */
    public String hardwareName;
    /**
     *  The name of the vendor (PING_VENDOR_NAME).
     */
    public String vendorName;
}
