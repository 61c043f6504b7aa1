package novell.jclient;

import static novell.jclient.JCContextTest.code;
import static org.junit.Assert.*;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import org.junit.After;
import org.junit.Test;

/**
 * The directory through JCContext: connecting, logging in, passwords and keys,
 * names and the connection licence.
 */
public class DirectoryTest {

  /**
   * JUnit builds a new instance for each test, so every test starts from an unconnected context,
   * and free below releases it.
   */
  private final JCContext jc = new JCContext();

  /**
   * The connect calls below must reach this address, and the addresses that come back are compared
   * to its bytes.
   */
  private final JCNetworkAddress server = new JCNetworkAddress(9, 127, 0, 0, 1, 524);

  @After
  public void free() {
    jc.free();
  }

  /**
   * Sets the base DN before connecting by tree name as the given user, and returns the context so
   * a login can be chained onto it.
   */
  private JCContext connected(String user) throws JCException {
    jc.setBaseDN("O=ACME", "ACME_TREE");
    jc.connect("NAME=ACME_TREE, USER=" + user);
    return jc;
  }

  @Test
  public void connecting() throws JCException {
    // Before any connection, server queries and ping fail with ERR_NO_CONNECTION, and so does
    // connecting to a tree that is not known.
    assertEquals(JCException.ERR_NO_CONNECTION, code(jc::getServerName));
    assertEquals(JCException.ERR_NO_CONNECTION, code(() -> jc.ping()));
    assertEquals(JCException.ERR_NO_CONNECTION, code(() -> jc.connect("NAME=OTHER_TREE")));
    jc.connect("NETADR=127.0.0.1:524, TIMEOUT=10, DN=CN=admin.O=ACME");
    assertArrayEquals(server.getAddress(), jc.getConnectedAddress().getAddress());
    assertEquals("ACME_FS1", jc.getServerName());
    assertEquals("ACME_FS1", jc.getServerReferral().getServerName());
    assertEquals("CN=admin.O=ACME", jc.getConnectionDN(0));
    // getCompatInfo fills the out parameter; 885 is "8.8.5" written without dots.
    JCLong version = new JCLong();
    assertEquals("Novell eDirectory 8.8.5", jc.getCompatInfo(version));
    assertEquals(885, version.longValue());
    JCInt major = new JCInt(), minor = new JCInt();
    jc.getInfo(major, minor);
    assertEquals(Revisions.majorVersion + "." + Revisions.minorVersion, major + "." + minor);
    JCPingInfo ping = jc.ping();
    assertEquals("ACME_TREE", ping.treeName);
    // Even with argument 64, ping still reports the build number; the DS time must lie within
    // 60000 ms of the local clock.
    assertEquals(20216, jc.ping(64).buildNumber);
    assertTrue(System.currentTimeMillis() - ping.dsTime.getTime() < 60000);

    jc.connect(5, server);
    // The referral lists another address first and the test server second, and the connect still
    // succeeds.
    jc.connect(5, new JCReferral("FS", new JCNetworkAddress[] { new JCNetworkAddress(9, 10, 0, 0, 9, 524), server }));
    assertEquals(JCException.ERR_NO_CONNECTION, code(() -> jc.connect(5, new JCNetworkAddress(9, 127, 0, 0, 1, 525))));
    assertEquals(JCException.ERR_NO_CONNECTION, code(() -> jc.connect("NETADR=127.0.0.2")));
  }

  @Test
  public void badAddressCacheAndClearingConnections() throws JCException {
    // A second context supplies a referral to ACME_FS1 and later shows whether clearing
    // connections touches other contexts.
    JCContext other = new JCContext();
    other.connect("NAME=ACME_TREE");
    JCReferral referral = other.getServerReferral();
    // While the server's address, and then its referral, is in the bad address cache, connecting
    // fails; once it is removed, connecting works again.
    jc.addAddressToBAC(server);
    assertEquals(JCException.ERR_NO_CONNECTION, code(() -> jc.connect("NAME=ACME_TREE")));
    jc.removeAddressFromBAC(server);
    jc.addReferralToBAC(referral);
    assertEquals(JCException.ERR_NO_CONNECTION, code(() -> jc.connect(5, referral)));
    jc.removeReferralFromBAC(referral);
    jc.connect(5, referral);

    // Clearing connections to an unused address leaves the other context connected, but clearing
    // the referral's connections cuts off both contexts.
    jc.clearAddressConns(new JCNetworkAddress(9, 10, 0, 0, 9, 524));
    assertEquals("ACME_FS1", other.getServerName());
    jc.clearReferralConns(referral);
    assertEquals(JCException.ERR_NO_CONNECTION, code(other::getServerName));
    assertEquals(JCException.ERR_NO_CONNECTION, code(jc::getServerName));
    other.free();
  }

  @Test
  public void replicaPointersAndAddressesOfEntries() throws JCException {
    connected("admin").resolve(JCContext.RESOLVE_DEFAULT, "jdoe.Sales");
    JCNetworkAddress replica = new JCNetworkAddress(9, 10, 0, 0, 7, 524);
    // After this, jdoe.Sales reports two addresses, the added replica first and the server second,
    // while admin reports only one.
    jc.setReplicaPointer(0, 0, new JCReferral("FS2", new JCNetworkAddress[] { replica }), 10);
    JCInt type = new JCInt();
    JCNetworkAddress[] addresses = jc.getAddressesOfEntry(0, new JCStringESpec("ACME_TREE", "jdoe.Sales"), type);
    assertEquals(2, addresses.length);
    assertArrayEquals(replica.getAddress(), addresses[0].getAddress());
    assertArrayEquals(server.getAddress(), addresses[1].getAddress());
    assertEquals(9, type.intValue());
    assertEquals(1, jc.getAddressesOfEntry(0, new JCStringESpec("ACME_TREE", "admin"), type).length);
    assertEquals(JCException.ERR_NO_SUCH_ENTRY,
                 code(() -> jc.getAddressesOfEntry(0, new JCStringESpec("ACME_TREE", "nobody"), type)));
    jc.setLocal(1);
  }

  @Test
  public void loggingIn() throws JCException {
    // Login fails in this order: no connection, an unknown user, a wrong password, no password for
    // admin, and authenticate before any login.
    assertEquals(JCException.ERR_NO_CONNECTION, code(() -> jc.login("secret")));
    connected("nobody");
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> jc.login("secret")));
    connected("admin");
    assertEquals(JCException.ERR_FAILED_AUTHENTICATION, code(() -> jc.login("wrong")));
    assertEquals(JCException.ERR_FAILED_AUTHENTICATION, code(jc::login));
    assertEquals(JCException.ERR_NOT_LOGGED_IN, code(jc::authenticate));
    jc.login("secret");
    jc.authenticate();
    jc.authenticate(new byte[] { 1 });
    assertEquals("CN=admin.O=ACME", jc.getIdentityName());
    assertTrue(jc.checkConsoleOperator("console"));
    // 15 | 6 is 15, so the two privilege results ORed together must come to exactly 15.
    assertEquals(15 | 6, jc.getEffectivePrivileges("admin", "[Entry Rights]") | jc.getEffectivePrivileges("O=ACME", "Description"));
    assertEquals(0, jc.getEffectivePrivileges("O=ACME", "Surname"));

    JCContext target = new JCContext();
    jc.duplicateIdentity(target);
    assertEquals("CN=admin.O=ACME", target.getIdentityName());
    // The identity handle is kept so that, after logout, setIdentity can bring admin back without
    // logging in again.
    int admin = jc.getIdentity();
    jc.logout();
    assertEquals(JCException.ERR_NOT_LOGGED_IN, code(jc::getIdentityName));
    assertFalse(jc.checkConsoleOperator("console"));
    jc.setIdentity(admin);
    assertEquals("CN=admin.O=ACME", jc.getIdentityName());

    // jdoe logs in without a password, and loginAsServer then switches the identity to the
    // server's own object.
    connected("CN=jdoe.OU=Sales.O=ACME").login();
    assertEquals("CN=jdoe.OU=Sales.O=ACME", jc.getIdentityName());
    assertFalse(jc.checkConsoleOperator("console"));
    jc.sasLogin(0);
    jc.loginAsServer();
    assertEquals("CN=ACME_FS1.O=ACME", jc.getIdentityName());
    target.free();
  }

  @Test
  public void passwordsAndKeys() throws Exception {
    // verifyPassword answers false while no connection exists.
    assertFalse(jc.verifyPassword("old"));
    connected("keys").login("old");
    assertTrue(jc.verifyPassword("old"));
    assertEquals(JCException.ERR_FAILED_AUTHENTICATION, code(() -> jc.changePassword("wrong", "new")));
    jc.changePassword("old", "new");
    assertFalse(jc.verifyPassword("old"));
    assertEquals(JCException.ERR_FAILED_AUTHENTICATION, code(() -> jc.login("old")));
    jc.login("new");

    jc.generateKeyPair("new");
    byte[] key = jc.getPublicKey();
    // The public key must parse as an X.509 encoded RSA key.
    assertEquals("RSA", KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)).getAlgorithm());
    jc.setPublicKey(new byte[] { 4, 2 });
    assertArrayEquals(new byte[] { 4, 2 }, jc.getPublicKey());
    // Puts back "old", the password the login at the start of this test expects.
    jc.changePassword("new", "old");
  }

  @Test
  public void names() throws JCException {
    // A base given without types and with a null tree comes back as O=ACME in ACME_TREE.
    jc.setBaseDN("ACME", null);
    assertEquals("O=ACME", jc.getBaseDN()[0]);
    assertEquals("ACME_TREE", jc.getBaseDN()[1]);
    assertEquals(JCException.ERR_DIFFERENT_TREE, code(() -> jc.setBaseDN("O=ACME", "OTHER_TREE")));
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> jc.setBaseDN("O=NOWHERE", null)));

    // All four spellings resolve in place to the same typed, full DN.
    for (String name : new String[] { "CN=jdoe.OU=Sales", "jdoe.Sales", "CN=jdoe.OU=Sales.O=ACME", "jdoe.Sales.ACME." }) {
      StringBuffer buffer = new StringBuffer(name);
      jc.resolve(JCContext.RESOLVE_DEFAULT, buffer);
      assertEquals("CN=jdoe.OU=Sales.O=ACME", buffer.toString());
    }
    // The entry ID of the last resolve is kept, so the checks below can test that other names
    // change it and that setEntryID and nameToID bring it back.
    long jdoe = jc.getEntryID();
    jc.resolve(new JCResolveNameConstraint(0, 0, null, null), "admin");
    assertNotEquals(jdoe, jc.getEntryID());
    jc.setEntryID(jdoe);
    assertEquals(jdoe, jc.getEntryID());
    jc.resolveName(JCContext.RESOLVE_DEFAULT, "admin");
    StringBuffer id = new StringBuffer("jdoe.Sales");
    jc.nameToID(JCContext.RESOLVE_ENTRY_ID, id);
    assertEquals(jdoe, jc.getEntryID());
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> jc.resolve(0, "nobody")));
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> jc.setEntryID(1)));

    // resolvePattern returns the full DN of the match; a pattern that matches nothing fails with
    // ERR_NO_SUCH_ENTRY.
    assertEquals("CN=jdoe.OU=Sales.O=ACME", jc.resolvePattern(0, "j*.Sales"));
    assertEquals("CN=admin.O=ACME", jc.resolvePattern(0, "CN=adm*"));
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> jc.resolvePattern(0, "x*")));
    assertEquals("CN=jdoe.OU=Sales.O=ACME", jc.standardizeDN("jdoe.Sales", null));
    // localizeDN drops the O=ACME base from the full name.
    assertEquals("CN=jdoe.OU=Sales", jc.localizeDN("CN=jdoe.OU=Sales.O=ACME"));
  }

  @Test
  public void connectionLicenceIsRefused() throws JCException {
    connected("admin").login("secret");
    // Licensing the connection is refused, and so is unlicensing it.
    assertEquals(JCException.ERR_NO_ACCESS, code(jc::licenseConnection));
    assertEquals(JCException.ERR_INVALID_REQUEST, code(jc::unlicenseConnection));
  }
}
