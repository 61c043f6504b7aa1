package novell.jclient;

import java.net.InetAddress;

/**
 * The class <code>JCNetworkAddress</code> contains information
 * for a network address.
 *
 */

public class JCNetworkAddress
{
    // private data fields
    private int          type;
    /**
     * The layout depends on the type: 12 bytes for IPX (4 network, 6 node, 2 socket) and 6 bytes
     * for TCP and UDP (2 port, 4 IPv4). Both are high byte first. Other types hold whatever array
     * was passed.
     */
    private byte[]		 address;

    /**
     * Network Address Constructor
     * Initializes an empty IPX network address
     */
    public JCNetworkAddress()
    {
        type = 0;
        // An empty array rather than null, so getLength() and toString() work on a default
        // instance.
        address = new byte[0];
    }

    /**
     * Network Address Constructor
     * Initializes a network address with the specified type and
     * address values.
     *
     * @param type	The specified type of network address.
     * @param address	A byte array containing the network address.
     */
    public JCNetworkAddress(int type, byte address[])
    {
        // The array is stored as passed, possibly null. If it is null, getLength() throws
        // NullPointerException.
        this.setAddress( type, address);
    }

    /**
     * Network Address IPX constructor
     * Initializes an IPX network address
     *
     * @param network   The IPX Network Number, should not be a
     *    negative number.
     * @param node      The IPX Node portion, should not be a
     *    negative number.
     * @param socket    The IPX Socket Number portion, should not
     *    be a negative number.
     */
    public JCNetworkAddress(long network, long node, long socket)
    {
        this.setIPXAddress( network, node, socket );

    }

    /**
     * Network Address Inet constructor
     * Initializes a network address for TCP or UDP address.
     *
     * @param type      The type of network address, TCP or UDP.
     * @param addr1     The first byte of the 32 bit IP address
     * @param addr2     The second byte of the 32 bit IP address
     * @param addr3     The third byte of the 32 bit IP address
     * @param addr4     The fourth byte of the 32 bit IP address
     * @param port      The 16 bit port number for the network address.
     */
    public JCNetworkAddress( int type, int addr1, int addr2, int addr3, int addr4, long port  )
    {
        this.setInetAddress( addr1, addr2, addr3, addr4, port, type );
    }

    /**
     * Network Address Inet constructor
     * Initializes a network address for TCP or UDP address.
     *
     * @param type      The type of network address, TCP or UDP.
     * @param host      A String representing a sever name or ip address.
     * @param port      The 16 bit port number for the network address.
     */
    public JCNetworkAddress( int type, String host, long port )
    {
        this.setInetAddress( host, port, type );
    }

    /**
     * Network Address Inet constructor
     * Initializes a network address for TCP or UDP address.
     *
     * @param type      The type of network address, TCP or UDP.
     * @param address	InetAddress representing a server.
     * @param port      The 16 bit port number for the network address.
     */
    public JCNetworkAddress( int type, InetAddress address, long port )
    {
        this.setInetAddress( address, port, type );
    }

    /**
     * @return  the type of network address, as an int.
     */
    public int toNumber()
    {
        return this.type;
    }

    /**
     * @return  a <code>String</code> representation of the network address
     * object, including printable type and the hex address value.
     */
    public String toString()
    {
        StringBuffer hexString;
        // Types outside 0 to 13 print as "Unknown". The numeric type is always printed as well.
        String typeName = "Unknown";
        // convert the type to a printable format
        switch (this.type)
        {
            case 0:
                typeName = "IPX";
                break;
            case 1:
                typeName = "IP";
                break;
            case 2:
                typeName = "SDLC";
                break;
            case 3:
                typeName = "TOKENRING";
                break;
            case 4:
                typeName = "OSI";
                break;
            case 5:
                typeName = "APPLETALK";
                break;
            case 6:
                typeName = "NETBEUI";
                break;
            case 7:
                typeName = "SOCKADDR";
                break;
            case 8:
                typeName = "UDP";
                break;
            case 9:
                typeName = "TCP";
                break;
            case 10:
                typeName = "UDP6";
                break;
            case 11:
                typeName = "TCP6";
                break;
            case 12:
                typeName = "INTERNAL";
                break;
            case 13:
                typeName = "URL";
                break;
        }
        // convert the address value to a printable format
        if (this.address != null) {
            hexString = new StringBuffer();
            int octet = 0;
            for (int i = 0; i < address.length; i++) {
                // insert separators for IPX or TCP/UDP addresses
                if (type == 0) {
                    // IPX prints as network:node:socket. For example, 12 bytes of 0x01 give
                    // "01010101:010101010101:0101".
                    if ((i == 4) || (i == 10)) hexString.append(":");
                }
                if ((type == 9) ||
                        (type == 8)) {
                    if ((i == 2) || (i == 3) || (i == 4) || (i == 5)) hexString.append(":");
                }
                // Masking gives 0 to 255, so negative bytes print as two hex digits. Values up to
                // 0x0F get a leading zero, so 5 prints as "05".
                octet = address[i] & 0xFF;
                if ( octet <= 0x0F ) hexString.append('0');
                hexString.append(Integer.toHexString(octet));
            }
        } else {
            // Reached only when the address was set to null.
            hexString = new StringBuffer("null");
        }
        return new StringBuffer( "Network Address Type=" ).append(this.type)
                .append(" (").append(typeName).append("), ")
                .append( "Address=" ).append(hexString)
                .toString();
    }

    /**
     * @return     Returns the integer type of the network address.
     */
    public int getType()
    {
        return this.type;
    }

    /**
     * @return     the length of the network address.
     */
    public int getLength()
    {
        // Requires a non-null address.
        return address.length;
    }

    /**
     * @return  a reference to the address byte array.
     */
    public byte[] getAddress()
    {
        // Returns the internal array itself, not a copy, so writes by the caller change this
        // address.
        return this.address;
    }

    /**
     * set the network address type with the value, be sure to use a value
     * that is valid, or this setting won't do any good.
     *
     * @param type	An integer representing the network address type.
     */
    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * set the network address
     *
     * @param address	The address in byte array format
     */
    public void setAddress(byte address[])
    {
        // Only the bytes change and the type is kept, so the caller must keep the two consistent.
        this.address = address;
    }

    /**
     * Set the network type and address
     *
     * @param type	An integer representing the network address type.
     * @param address	The address in byte array format
     */
    public void setAddress(int type, byte address[])
    {
        this.type = type;
        this.address = address;
    }

    /**
     * set IPX address
     *
     * @param network   The IPX Network Number, should not be a negative number.
     *                  Values up to (2^32-1) may be used
     * @param node      The IPX Node portion, should not be a negative number.
     *                  Values up to (2^48-1) may be used
     * @param socket    The IPX Socket Number portion, should not be a
     *         negative number. Values up to (2^16-1) may be used
     */
    public void setIPXAddress( long network, long node, long socket)
    {
        this.type = 0;

        // Always a new 12-byte array, replacing any previous address and type.
        this.address = new byte[12];
        // % binds tighter than >>>, so the shift here is 24 % 0x100, which is 24. The byte cast
        // then keeps the low eight bits. Network 0x01020304 becomes 01 02 03 04, and bits above
        // the field width are dropped.
        address[0] = (byte)(network >>> 24 % 0x100 );
        address[1] = (byte)(network >>> 16 % 0x100 );
        address[2] = (byte)(network >>> 8 % 0x100 );
        // n % 0x100 has the same low eight bits as n even when n is negative, so the cast still
        // yields the lowest byte.
        address[3] = (byte)(network % 0x100 );
        // The node fills bytes 4 to 9, highest of its six bytes first.
        address[4] = (byte)(node >>> 40 % 0x100);
        address[5] = (byte)(node >>> 32 % 0x100);
        address[6] = (byte)(node >>> 24 % 0x100);
        address[7] = (byte)(node >>> 16 % 0x100);
        address[8] = (byte)(node >>> 8 % 0x100);
        address[9] = (byte)(node % 0x100 );
        address[10] = (byte)(socket >>> 8 % 0x100 );
        address[11] = (byte)(socket % 0x100 );

    }

    /**
     * set network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param host  A String representing a sever name or ip address.
     * @param port  The 16 bit port number for the network address.
     * @param type	int representing NET_TCP_TYPE or NET_UDP_TYPE
     *
     */
    private void setInetAddress( String host, long port, int type )
    {
        this.type = type;

        // set address byte array
        this.address = new byte[6];
        // The port goes high byte first: 524 gives 0x02, 0x0C. Bits above 16 are dropped.
        this.address[0] = (byte)(port >>> 8 % 0x100 );
        this.address[1] = (byte)(port % 0x100 );

        try
        {
            // get an InetAddress based on the hostname
            InetAddress inetAddr = InetAddress.getByName( host );

            // getByName resolves host names as well as literal addresses, so this may perform a
            // lookup.
            byte[] addr = inetAddr.getAddress();

            // set the address portion of the byte array
            for ( int i = 0; i < addr.length; i++ ) {
                // An IPv4 address fills bytes 2 to 5. A 16-byte address runs past the 6-byte
                // array, and that exception, like an unknown host, becomes
                // IllegalArgumentException.
                this.address[i+2] = addr[i];
            }
        } catch ( Exception e ) {
            // On failure the type and port have already been replaced, so the object does not keep
            // its previous address.
            throw new IllegalArgumentException( "not an IPv4 host: " + host, e );
        }

        return;
    }

    /**
     * set network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param address  InetAddress representing a server.
     * @param port  The 16 bit port number for the network address.
     * @param type	int representing NET_TCP_TYPE or NET_UDP_TYPE
     *
     */
    private void setInetAddress( InetAddress address, long port, int type )
    {
        this.type = type;

        // set address byte array
        this.address = new byte[6];
        this.address[0] = (byte)(port >>> 8 % 0x100 );
        this.address[1] = (byte)(port % 0x100 );

        byte[] addr = address.getAddress();
        // Checked before any address byte is copied, but after the type and port were set.
        if ( addr.length != 4 )
            throw new IllegalArgumentException( "not an IPv4 address: " + address );

        // set the address portion of the byte array
        for ( int i = 0; i < addr.length; i++ ) {
            this.address[i+2] = addr[i];
        }

        return;
    }

    /**
     * set network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param addr1     The first byte of the 32 bit IP address
     * @param addr2     The second byte of the 32 bit IP address
     * @param addr3     The third byte of the 32 bit IP address
     * @param addr4     The fourth byte of the 32 bit IP address
     * @param port      The 16 bit port number for the network address.
     * @param type	int representing NET_TCP_TYPE or NET_UDP_TYPE
     *
     */
    private void setInetAddress( int addr1, int addr2, int addr3, int addr4, long port, int type  )
    {
        this.type = type;

        // set address byte array
        this.address = new byte[6];
        this.address[0] = (byte)(port >>> 8 % 0x100 );
        this.address[1] = (byte)(port % 0x100 );
        // The cast keeps the low eight bits: 192 becomes (byte)0xC0, 256 becomes 0, and -1 becomes
        // 0xFF.
        this.address[2] = (byte)(addr1 % 0x100 );
        this.address[3] = (byte)(addr2 % 0x100 );
        this.address[4] = (byte)(addr3 % 0x100 );
        this.address[5] = (byte)(addr4 % 0x100 );

        return;
    }

    /**
     * set TCP network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param host  A String representing a sever name or ip address.
     * @param port  The 16 bit port number for the network address.
     *
     * @see #setTCPAddress(java.net.InetAddress, long)
     * @see #setTCPAddress(long, long)
     */
    public void setTCPAddress( String host, long port )
    {
        // Type 9 is the one toString() prints as "TCP" and separates as port plus IPv4.
        setInetAddress( host, port, 9);
    }

    /**
     * set TCP network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param address  InetAddress representing a server.
     * @param port  The 16 bit port number for the network address.
     *
     * @see #setTCPAddress(String, long)
     * @see #setTCPAddress(long, long)
     */
    public void setTCPAddress( InetAddress address, long port )
    {
        setInetAddress( address, port, 9);
    }

    /**
     * set TCP network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param addr1     The first byte of the 32 bit IP address
     * @param addr2     The second byte of the 32 bit IP address
     * @param addr3     The third byte of the 32 bit IP address
     * @param addr4     The fourth byte of the 32 bit IP address
     * @param port      The 16 bit port number for the network address.
     *
     * @see #setTCPAddress(java.net.InetAddress, long)
     * @see #setTCPAddress(String, long)
     * @see #setTCPAddress(long, long)
     */
    public void setTCPAddress( int addr1, int addr2, int addr3, int addr4, long port  )
    {
        setInetAddress( addr1, addr2, addr3, addr4, port, 9 );
    }

    /**
     * set TCP network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param ip        The IP address.
     * @param port      The 16 bit port number for the network address.
     *
     * @see #setTCPAddress(java.net.InetAddress, long)
     * @see #setTCPAddress(String, long)
     */
    public void setTCPAddress( long ip, long port )
    {
        // Splits the IP high byte first: 0xC0A80001 gives 192, 168, 0, 1. Only bits 0 to 31 of ip
        // are used.
        setInetAddress((int)((ip >>> 24) % 0x100 ),
                       (int)((ip >>> 16) % 0x100 ),
                       (int)((ip >>> 8) % 0x100 ),
                       (int)(ip % 0x100 ),
                       port, 9 );
    }

    /**
     * set UDP network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param host  A String representing a sever name or ip address.
     * @param port      The 16 bit port number for the network address.
     *
     * @see #setUDPAddress(java.net.InetAddress, long)
     * @see #setUDPAddress(long, long)
     */
    public void setUDPAddress( String host, long port )
    {
        // Type 8 is the one toString() prints as "UDP" and separates as port plus IPv4.
        setInetAddress( host, port, 8);
    }

    /**
     * set UDP network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param address  InetAddress representing a server.
     * @param port  The 16 bit port number for the network address.
     *
     * @see #setUDPAddress(String, long)
     * @see #setUDPAddress(long, long)
     */
    public void setUDPAddress( InetAddress address, long port )
    {
        setInetAddress( address, port, 8);
    }

    /**
     * set UDP network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param addr1     The first byte of the 32 bit IP address
     * @param addr2     The second byte of the 32 bit IP address
     * @param addr3     The third byte of the 32 bit IP address
     * @param addr4     The fourth byte of the 32 bit IP address
     * @param port      The 16 bit port number for the network address.
     *
     * @see #setUDPAddress(java.net.InetAddress, long)
     * @see #setUDPAddress(String, long)
     * @see #setUDPAddress(long, long)
     */
    public void setUDPAddress( int addr1, int addr2, int addr3, int addr4, long port  )
    {
        setInetAddress( addr1, addr2, addr3, addr4, port, 8 );
    }

    /**
     * set UDP network address with two bytes of port followed
     * by the four bytes of the IP address
     *
     * @param ip        The IP address.
     * @param port      The 16 bit port number for the network address.
     *
     * @see #setUDPAddress(java.net.InetAddress, long)
     * @see #setUDPAddress(String, long)
     */
    public void setUDPAddress( long ip, long port )
    {
        setInetAddress((int)((ip >>> 24) % 0x100 ),
                       (int)((ip >>> 16) % 0x100 ),
                       (int)((ip >>> 8) % 0x100 ),
                       (int)(ip % 0x100 ),
                       port, 8 );
    }


}
