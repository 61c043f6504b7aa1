/*
 * Tests entry iteration over the directory tree: listing with class and attribute filters, search
 * filters built from expression trees, sorting and typedown, cursor moves, and the values an entry
 * carries. Each test connects to the tree without logging in, sets the base DN after connecting,
 * and frees the context afterwards. Helpers turn iterator results into DN or RDN strings so
 * results compare as text. Expected results rest on the tree's fixed test entries: a server entry,
 * admin, keys, the Sales unit and a user beneath it.
 */
package novell.jclient;

import static novell.jclient.JCContextTest.code;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Listing and searching entries (JCContext.createIterator, JCEntryIterator) and
 * reading their values (JCEntryData, JCEntry, JCValueIterator).
 */
public class IteratorTest {

  private final JCContext jc = new JCContext();

  @Before
  public void connect() throws JCException {
    jc.connect("NAME=ACME_TREE");
    jc.setBaseDN("O=ACME", null);
  }

  @After
  public void free() {
    jc.free();
  }

  /**
   * Maps a null result, such as a move past the end, to null so assertions can compare it
   * directly.
   */
  private static String dn(JCEntryData data) throws JCEntryInfoEmptyFieldException {
    return data == null ? null : data.getEntryInfo().getEntryDN().toString();
  }

  private static List<String> rdns(JCEntryData[] all) throws JCEntryInfoEmptyFieldException {
    List<String> rdns = new ArrayList<>();
    for (JCEntryData data : all)
      rdns.add(data.getEntryInfo().getEntryRDN().toString());
    return rdns;
  }

  /**
   * Wraps one case-ignore string value as a leaf expression, passing the token through as the
   * value's token argument.
   */
  private static JCSearchExp leaf(int token, String attribute, String text) {
    return new JCSearchExp(new JCCIstringValue(attribute, token, 0L, new JCTimestamp(), text));
  }

  /**
   * Joins sub-expressions under one token into an inner node, so filters nest as trees.
   */
  private static JCSearchExp node(int token, JCSearchExp... expressions) {
    return new JCSearchExp(token, new JCSearchSubExp(expressions));
  }

  /**
   * Takes up to 100 entries in one call and then closes the iterator; maxItems goes into the
   * filter, and with 2 only two entries come back.
   */
  private List<String> search(JCSearchExp exp, int maxItems) throws JCException, JCEntryInfoEmptyFieldException {
    JCEntryIterator it = jc.createIterator(new JCSearchFilter(2, false, 2L, maxItems, 1000L, 0L, null, exp));
    List<String> rdns = rdns(it.next(100, 0));
    it.close();
    return rdns;
  }

  @Test
  public void listingEntries() throws JCException, JCEntryInfoEmptyFieldException {
    JCEntryIterator it = jc.createIterator(new String[] { "Surname" }, new String[] { "Surname" });
    // Two entries carry a Surname; the cursor starts before the first, so current is null until
    // first is called.
    assertEquals(2, it.count(0));
    assertNull(it.current());
    assertEquals("CN=admin.O=ACME", dn(it.first(0)));
    assertEquals("CN=jdoe.OU=Sales.O=ACME", dn(it.next(0)));
    // Stepping past the last entry returns null, and previous from there returns the last entry
    // again, which also becomes current.
    assertNull(it.next(0));
    assertEquals("CN=jdoe.OU=Sales.O=ACME", dn(it.previous(0)));
    assertEquals("CN=jdoe.OU=Sales.O=ACME", dn(it.current()));
    assertTrue(it.isScalable());
    it.close();
    // A context without a connection cannot create an iterator.
    assertEquals(JCException.ERR_NO_CONNECTION, code(() -> new JCContext().createIterator(0)));
  }

  @Test
  public void readingValues() throws Exception {
    // Clearing the base DN makes createIterator span the whole tree, so every value type in the
    // test data is seen.
    jc.setBaseDN((String) null, null);
    JCEntryIterator it = jc.createIterator(2);
    TreeSet<String> classes = new TreeSet<>();
    for (JCEntryData data : it.next(100, 0))
      for (JCValueIterator values = data.getEntry().createIterator(); values.isValid(); values.next())
        classes.add(values.current().getClass().getSimpleName());
    assertEquals("[JCCIstringValue, JCClassnameValue, JCCounterValue, JCDistnameValue, JCEmailValue, JCFaxnumberValue, "
                 + "JCHoldValue, JCIntegerValue, JCIntervalValue, JCNUstringValue, JCNetaddressValue, JCOctetlistValue, "
                 + "JCOctetstringValue, JCPRstringValue]", classes.toString());

    // Typedown on Surname puts the cursor on the entry whose surname is "Doe".
    it.setPosition("Surname", "Doe", 0);
    JCEntryData jdoe = it.current();
    JCEntryInfo info = jdoe.getEntryInfo();
    assertEquals("User", info.getBaseClass());
    assertEquals("OU=Sales.O=ACME", info.getParentDN().toString());
    assertEquals(0, info.getSubordinateCount());
    JCValueIterator given = jdoe.getEntry().findValue("Given Name");
    assertEquals("John", ((JCCIstringValue) given.current()).getString());
    // findValue returns an iterator on the attribute's first value, and next continues with the
    // entry's following value, here a JCIntegerValue.
    given.next();
    assertEquals(6, ((JCIntegerValue) given.current()).getInteger());
    JCOctetlistValue script = (JCOctetlistValue) jdoe.getEntry().findValue("Login Script").current();
    // A Login Script value is an octet list; its two parts join to "login script".
    assertEquals("login script", new String(script.getOctetstrings()[0]) + " " + new String(script.getOctetstrings()[1]));
    assertEquals(JCException.ERR_NO_SUCH_ATTRIBUTE, code(() -> jdoe.getEntry().findValue("Nothing")));
    JCValueIterator last = jdoe.getEntry().createIterator();
    // Moving past the last value leaves the iterator invalid with a null current value.
    last.goLast();
    last.next();
    assertFalse(last.isValid());
    assertNull(last.current());
    it.close();

    // Limiting the read attributes to Surname means each returned entry holds Surname values only.
    JCEntryIterator surnames = jc.createIterator(null, new String[] { "Surname" });
    for (JCEntryData data : surnames.next(100, 0))
      for (JCValueIterator values = data.getEntry().createIterator(); values.isValid(); values.next())
        assertEquals("Surname", values.current().attributeName);
    surnames.close();
  }

  @Test
  public void filterTokens() throws JCException, JCEntryInfoEmptyFieldException {
    // Filters are nested token nodes with string leaves; each line checks which RDNs a combination
    // selects, in iterator order.
    assertEquals("[CN=jdoe]", search(node(2, leaf(15, "Surname", ""), node(3, leaf(16, "", "admin"))), -1).toString());
    assertEquals("[CN=admin, CN=jdoe]", search(node(1, leaf(16, "", "CN=ad*"), leaf(7, "Surname", "d*")), -1).toString());
    assertEquals("[OU=Sales]", search(leaf(17, "Object Class", "Organizational*"), -1).toString());
    assertEquals("[CN=jdoe]", search(leaf(8, "Login Grace Limit", "6"), -1).toString());
    assertEquals("[]", search(leaf(9, "Login Grace Limit", "5"), -1).toString());
    // With no expression and maxItems 2, only the first two entries in iterator order come back.
    assertEquals("[CN=ACME_FS1, CN=admin]", search(null, 2).toString());
  }

  @Test
  public void sortingAndTypedown() throws JCException, JCEntryInfoEmptyFieldException {
    JCEntryIteratorSortKey byRDN = new JCEntryIteratorSortKey();
    byRDN.addKey(JCEntryIteratorSortKey.SORT_RDN);
    JCEntryIterator it = jc.createIterator(null, null, 2, byRDN);
    // Sorted by RDN, the five entries under the base come back in this order.
    assertEquals("[CN=ACME_FS1, CN=admin, CN=jdoe, CN=keys, OU=Sales]", rdns(it.next(10, 0)).toString());
    // Typedown on sort key 0 finds the first entry at or after the text: "k" lands on CN=keys, and
    // "kz", which sorts after keys, lands on the next entry, OU=Sales.
    it.setPosition(0, "k", 0);
    assertEquals("CN=keys.O=ACME", dn(it.current()));
    it.setPosition(0, "kz", 0);
    assertEquals("OU=Sales.O=ACME", dn(it.current()));

    JCEntryIteratorSortKey byClass = new JCEntryIteratorSortKey();
    byClass.addKey(JCEntryIteratorSortKey.SORT_BASECLASS);
    byClass.addKey("Surname");
    // Changing the sort key keeps the current entry, OU=Sales, and reorders the rest by base class
    // and then Surname.
    it.setSortKey(byClass);
    assertEquals("OU=Sales.O=ACME", dn(it.current()));
    assertEquals("[CN=ACME_FS1]", rdns(it.previous(5, 0)).toString());
    assertEquals("[CN=ACME_FS1, OU=Sales, CN=keys, CN=admin, CN=jdoe]", rdns(it.next(10, 0)).toString());
    // Key index 1 is the second key, Surname; index 2 does not exist with two keys, so it gives
    // ERR_ITR_INVALID_POSITION.
    it.setPosition(1, "C", 0);
    assertEquals("CN=jdoe.OU=Sales.O=ACME", dn(it.current()));
    assertEquals(JCException.ERR_ITR_INVALID_POSITION, code(() -> it.setPosition(2, "C", 0)));
    it.close();
  }

  @Test
  public void movingAndPositions() throws JCException, JCEntryInfoEmptyFieldException {
    JCEntryIterator it = jc.createIterator(2);
    // At the start nothing lies before the cursor: previous gives null, and a batch previous gives
    // an empty array.
    assertNull(it.previous(0));
    assertEquals(0, it.previous(3, 0).length);
    assertEquals(5, it.count(0));
    assertEquals(3, it.count(2, 0));
    // Worked order: server entry, admin, Sales, CN=jdoe, keys. Skipping 2 from before the first
    // lands on admin, which is 1 from the beginning and 3 from the end.
    assertEquals(2, it.skip(2, 0));
    assertEquals("CN=admin.O=ACME", dn(it.current()));
    assertEquals(1, it.getPosition(JCEntryIterator.CURSOR_TO_BEGIN));
    assertEquals(3, it.getPosition(JCEntryIterator.CURSOR_TO_END));
    // A skip stops at the ends and returns how far it really moved: 10 forward from admin moves 3
    // to keys, and 10 back moves 4 to the first entry.
    assertEquals(3, it.skip(10, 0));
    assertEquals("CN=keys.O=ACME", dn(it.current()));
    assertEquals(-4, it.skip(-10, 0));
    assertEquals(0, it.skip(0, 0));
    // next from the first entry returns the four that follow it, and one more next returns null.
    assertEquals("[CN=admin, OU=Sales, CN=jdoe, CN=keys]", rdns(it.next(10, 0)).toString());
    assertNull(it.next(0));
    assertEquals("CN=keys.O=ACME", dn(it.last(0)));

    // The offset counts inward from the chosen end: 1 from the beginning is admin, and 1 from the
    // end is CN=jdoe.
    it.setPosition(JCEntryIterator.CURSOR_TO_BEGIN, 1);
    assertEquals("CN=admin.O=ACME", dn(it.current()));
    it.setPosition(JCEntryIterator.CURSOR_TO_END, 1);
    assertEquals("CN=jdoe.OU=Sales.O=ACME", dn(it.current()));
    // Beyond the end there is no current entry, and previous returns the last one.
    it.setPosition(JCEntryIterator.CURSOR_BEYOND_END, 0);
    assertNull(it.current());
    assertEquals("CN=keys.O=ACME", dn(it.previous(0)));
    assertEquals(JCException.ERR_ITR_INVALID_POSITION, code(() -> it.setPosition(7, 0)));

    JCEntryIterator users = jc.createIterator(new String[] { "Surname" }, (String[]) null);
    users.last(0);
    // Positioning by another iterator moves to that iterator's current entry; the reverse fails
    // with ERR_NO_SUCH_ENTRY because the server entry is not among the entries with a Surname.
    it.setPosition(users, 0);
    assertEquals("CN=jdoe.OU=Sales.O=ACME", dn(it.current()));
    it.first(0);
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> users.setPosition(it, 0)));

    assertTrue(it.isPositionable());
    it.close();
    // After close the iterator is no longer positionable and its handle is refused.
    assertFalse(it.isPositionable());
    assertEquals(JCException.ERR_ITR_INVALID_HANDLE, code(() -> it.count(0)));
    users.close();
  }
}
