/*
 * Tests context state: flags, name form, locale and iteration info stay separate for each context.
 * A duplicate copies flags, base DN and connection but not the login identity, and a freed context
 * refuses calls. The code helper, shared by the other test classes, runs a call that must throw a
 * JCException and returns its error code, failing the test when nothing is thrown.
 */
package novell.jclient;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Contexts: each context keeps its own state, a duplicate copies
 * flags, base DN and connection but not the identity, a freed context
 * answers ERR_BAD_CONTEXT.
 */
public class JCContextTest {

  /**
   * Returns the code of the expected JCException; the return after fail is never reached, because
   * fail throws an AssertionError.
   */
  static int code(ThrowingCall call) {
    try {
      call.run();
    } catch (JCException e) {
      return e.getErrorCode();
    }
    fail("no JCException");
    return 0;
  }

  interface ThrowingCall {
    void run() throws JCException;
  }

  @Test
  public void contextsKeepTheirOwnState() throws JCException {
    JCContext jc = new JCContext();
    JCContext other = new JCContext();
    // setFlags takes flags to set and flags to clear: the second call clears CONTEXT_DSA and
    // leaves CONTEXT_TYPED_NAMES.
    jc.setFlags(JCContext.CONTEXT_TYPED_NAMES | JCContext.CONTEXT_DSA, 0);
    jc.setFlags(0, JCContext.CONTEXT_DSA);
    assertEquals(JCContext.CONTEXT_TYPED_NAMES, jc.getFlags());
    assertEquals(0, other.getFlags());

    jc.setNameForm(JCContext.NAMEFORM_TUNED_NAME);
    jc.setLocale(9, 1, "US", "EST");
    JCInt language = new JCInt(), country = new JCInt();
    StringBuffer keyboard = new StringBuffer(), zone = new StringBuffer();
    jc.getLocale(language, country, keyboard, zone);
    assertEquals("9 1 US EST", language + " " + country + " " + keyboard + " " + zone);
    assertEquals(JCContext.NAMEFORM_STANDARD_DN, other.getNameForm());

    jc.setIterationInfo(7, 2, 10);
    JCLong index = new JCLong(), length = new JCLong();
    jc.getIterationInfo(7, index, length);
    assertEquals(2, index.longValue());
    assertEquals(10, length.longValue());
    // Closing the iteration drops its info, so a later getIterationInfo on handle 7 gives
    // ERR_ITR_INVALID_HANDLE.
    jc.closeIteration(7, 10);
    assertEquals(JCException.ERR_ITR_INVALID_HANDLE, code(() -> jc.getIterationInfo(7, index, length)));
    assertTrue(jc.getStreamSize() > 0);
    other.free();
  }

  @Test
  public void duplicateCopiesFlagsBaseAndConnectionNotIdentity() throws JCException {
    JCContext jc = new JCContext(JCContext.CONTEXT_TYPED_NAMES, "O=ACME", null);
    jc.connect("NAME=ACME_TREE, USER=admin");
    jc.login("secret");
    // Both duplicate forms are checked the same way.
    for (JCContext copy : new JCContext[] { jc.duplicate(), jc.duplicate(0xffffffffL) }) {
      assertEquals(JCContext.CONTEXT_TYPED_NAMES, copy.getFlags());
      assertEquals("O=ACME", copy.getBaseDN()[0]);
      assertEquals("ACME_FS1", copy.getServerName());
      assertEquals(JCException.ERR_NOT_LOGGED_IN, code(copy::getIdentityName));
      copy.free();
    }
    assertEquals("CN=admin.O=ACME", jc.getIdentityName());
    jc.free();
    // A base DN that names no entry fails in the constructor itself.
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> new JCContext(0, "O=NOWHERE", null)));
  }

  @Test
  public void freedContextAnswersBadContext() {
    JCContext jc = new JCContext();
    jc.free();
    // After free, each call checked gives ERR_BAD_CONTEXT, connect included.
    assertEquals(JCException.ERR_BAD_CONTEXT, code(jc::getFlags));
    assertEquals(JCException.ERR_BAD_CONTEXT, code(() -> jc.connect("NAME=ACME_TREE")));
  }
}
