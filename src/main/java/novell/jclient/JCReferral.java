package novell.jclient;

/**
 * The class <code>JCReferral</code> holds the name of a
 * server and its network addresses.
 */
public class JCReferral
{
    private String serverName;

    private JCNetworkAddress addresses[];

    /**
     * Constructor to provide a referral.
     *
     * @param in_serverName The name of the server.
     * @param in_addresses The network addresses of the server.
     */
    public JCReferral(String in_serverName, JCNetworkAddress in_addresses[])
    {
        // The array is kept by reference and getAddresses returns the same array, so changing it
        // changes this referral.
        this.serverName = in_serverName;
        this.addresses = in_addresses;
    }

    /**
     *  @return the name of the server.
     */
    public String getServerName()
    {
        return this.serverName;
    }

    /**
     *  @return the network addresses of the server.
     */
    public JCNetworkAddress[] getAddresses()
    {
        return this.addresses;
    }
}
