/*
 * Tests the parts that need no directory connection: error code texts and chained exceptions, the
 * packing of network addresses, and the field flags of entry information. Each assertion checks a
 * formatted string or a byte layout directly.
 */
package novell.jclient;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.util.Date;

import org.junit.Test;

/**
 * Plain Java: error texts, network addresses and entry information.
 */
public class PlainJavaTest {

  @Test
  public void errorTextsComeFromTheDescendingTable() {
    assertEquals("ERR_NO_SUCH_ENTRY", new JCException(JCException.ERR_NO_SUCH_ENTRY).getErrorText());
    assertEquals("ERR_NO_PROBLEMO", JCException.getDSErrorText(0));
    // a code shared by several texts answers the first of them
    assertEquals("DSERR_HARD_FAILURE", JCException.getDSErrorText(-255));
    assertEquals("ERR_DIB_IO_FAILURE", JCException.getDSErrorText(-786));
    assertEquals("UNKNOWN ERROR", JCException.getDSErrorText(5));
    assertEquals("UNKNOWN ERROR", JCException.getDSErrorText(-2));
    assertEquals("UNKNOWN ERROR", JCException.getDSErrorText(-100000));

    // The outer exception takes its code from the inner one and joins the method names with ": ".
    JCException inner = new JCException("login", JCException.ERR_FAILED_AUTHENTICATION);
    JCException outer = new JCException("connect", inner);
    assertEquals(JCException.ERR_FAILED_AUTHENTICATION, outer.getErrorCode());
    assertEquals("connect: login", outer.getMethodName());
    assertEquals("novell.jclient.JCException: connect: login -669 ERR_FAILED_AUTHENTICATION", outer.toString());
  }

  @Test
  public void networkAddressesPackPortAndHost() {
    // The address bytes put the port before the host: 524 is 0x020c, followed by 127, 0, 0 and 1
    // as 7f:00:00:01.
    JCNetworkAddress tcp = new JCNetworkAddress(9, 127, 0, 0, 1, 524);
    assertEquals("Network Address Type=9 (TCP), Address=020c:7f:00:00:01", tcp.toString());
    JCNetworkAddress same = new JCNetworkAddress();
    same.setTCPAddress(0x7f000001L, 524);
    // The numeric, text and UDP setters produce the same bytes; UDP differs only in its type, 8.
    assertArrayEquals(tcp.getAddress(), same.getAddress());
    same.setTCPAddress("127.0.0.1", 524);
    assertArrayEquals(tcp.getAddress(), same.getAddress());
    same.setUDPAddress(127, 0, 0, 1, 524);
    assertEquals(8, same.getType());
    assertArrayEquals(tcp.getAddress(), same.getAddress());
    // Only IPv4 hosts fit, so an IPv6 address is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> same.setTCPAddress("::1", 524));
    assertThrows(IllegalArgumentException.class, () -> new JCNetworkAddress(9, InetAddress.getByName("::1"), 524));

    JCNetworkAddress ipx = new JCNetworkAddress(0x01020304L, 0x0a0b0c0d0e0fL, 0x0451L);
    // IPX packs a 4-byte network, a 6-byte node and a 2-byte socket, 12 bytes in all.
    assertEquals("Network Address Type=0 (IPX), Address=01020304:0a0b0c0d0e0f:0451", ipx.toString());
    assertEquals(12, ipx.getLength());
    // An unknown type still prints its bytes in hex.
    assertEquals("Network Address Type=42 (Unknown), Address=ff",
                 new JCNetworkAddress(42, new byte[] { (byte) 0xff }).toString());
  }

  @Test
  public void entryInfoReportsOnlyTheFieldsThatWereSet() throws JCEntryInfoEmptyFieldException {
    JCEntryInfo info = new JCEntryInfo();
    try {
      info.getEntryDN();
      fail("an unset field must throw");
    } catch (JCEntryInfoEmptyFieldException e) {
      // The exception message is the getter's name.
      assertEquals("getEntryDN", e.getMessage());
    }
    assertEquals("", info.toString());

    info.setEntryID(0x8002);
    info.setEntryDN("CN=admin.O=ACME");
    info.setReplicaType(2);
    info.setReplicaState(99);
    info.setModificationTimestamp(0, 1, 2);
    assertEquals("CN=admin.O=ACME", info.getEntryDN().toString());
    // The five setters above set five separate flag bits.
    assertEquals(0x2 | 0x20 | 0x400 | 0x2000 | 0x80000, info.getFieldFlags());
    // toString prints only the fields that were set, in a fixed order rather than the order the
    // setters ran; a replica state outside the known ones prints as Unknown.
    assertEquals("Entry ID                : 0x8002\n"
                 + "Modification Timestamp  : " + new JCTimestamp(new Date(0), 1, 2) + "\n"
                 + "Replica Type            : ReadOnly\n"
                 + "Entry DN                : CN=admin.O=ACME\n"
                 + "Replica State           : Unknown\n", info.toString());
    // initInstance clears every field flag.
    info.initInstance();
    assertEquals(0, info.getFieldFlags());
  }
}
