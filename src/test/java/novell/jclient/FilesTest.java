/*
 * Exercises the file API against a local directory that backs the SYS volume. Tests reach files
 * through volume paths such as SYS:files/a.txt, and they set up or inspect the same files with
 * java.io and java.nio. Each test logs in as admin through login, gets an empty files folder in
 * setUp, and has its context freed in free. The private helpers create, read, search and
 * setAttributes wrap single file calls, so each test can assert contents, search results and error
 * codes in a few lines. Error cases go through JCContextTest.code, which turns a JCException into
 * its error code.
 */
package novell.jclient;

import static novell.jclient.JCContextTest.code;
import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.UserDefinedFileAttributeView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * NetWare files through NWFile and the streams: reading and writing, managing and salvage.
 */
public class FilesTest {

  /**
   * Local directory behind the SYS volume; folder and the extended attribute test reach the same
   * files here that NWFile reaches through SYS: paths.
   */
  static final File VOLUME = new File("target/test-volumes/SYS");

  /**
   * JUnit builds one object per test method, so each test gets its own context, and free releases
   * it afterwards.
   */
  final JCContext jc = new JCContext();

  /**
   * Sets the base DN before connecting and logs in last; RightsAndVolumesTest reuses this order
   * for its own context.
   */
  static JCContext login(JCContext jc) throws JCException {
    jc.setBaseDN("O=ACME", null);
    jc.connect("NAME=ACME_TREE, USER=admin");
    jc.login("secret");
    return jc;
  }

  /** A new empty folder on the SYS volume. */
  static File folder(String name) throws IOException {
    File dir = new File(VOLUME, name);
    if (dir.exists())
      try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
        // Files.walk lists a folder before its contents, so the reverse order deletes children
        // first; File.delete cannot remove a folder that still holds entries.
        paths.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
      }
    // mkdirs also creates VOLUME itself when it does not exist yet.
    dir.mkdirs();
    return dir;
  }

  @Before
  public void setUp() throws Exception {
    login(jc);
    folder("files");
  }

  @After
  public void free() {
    jc.free();
  }

  /**
   * Writes the text into a new file and closes it; the handle it returns is already closed, which
   * fileErrors uses to test a stale handle.
   */
  private int create(String path, String text) throws JCException {
    int h = NWFile.open(jc, path, NWFile.OPEN_MODE_CREATE, NWFile.ACCESS_RIGHT_FILE_WRITE, 0, (short) 0);
    NWFile.write(jc, h, 0, text.getBytes(StandardCharsets.UTF_8), text.length());
    NWFile.close(jc, h);
    return h;
  }

  private String read(String path) throws IOException {
    NWFileInputStream in = new NWFileInputStream(jc, path);
    // Asks for as many bytes as available() reports, in a single read call.
    String text = new String(in.read(in.available()), StandardCharsets.UTF_8);
    in.close();
    return text;
  }

  private List<String> search(String pattern, short attributes) throws JCException {
    List<String> names = new ArrayList<>();
    // The callback answers 0 to go on; add always returns true here, so every match is collected,
    // unlike the stopping callback in managingFiles.
    NWFile.searchToCB(jc, pattern, attributes, (context, info) -> names.add(info.dosName) ? 0 : 1);
    return names;
  }

  private void setAttributes(String path, int attributes) throws JCException {
    // Only FILE_ATTRIBUTES_BIT is given, so the change selects just the attribute field.
    NWFileDOSEntryInfo info = new NWFileDOSEntryInfo(NWFileDOSEntryInfo.FILE_ATTRIBUTES_BIT);
    info.fileAttributes = (short) attributes;
    NWFile.modifyDOSEntryInformation(jc, path, info);
  }

  @Test
  public void readingAndWriting() throws Exception {
    // The server-qualified path here and the plain SYS: path below name the same file.
    int h = NWFile.open(jc, "ACME_FS1/SYS:files/a.txt", NWFile.OPEN_MODE_CREATE, NWFile.ACCESS_RIGHT_FILE_WRITE, 0, (short) 0);
    assertEquals(11, NWFile.write(jc, h, 0, "hello world".getBytes(), 11));
    // Writing "WORLD" at offset 6 overwrites bytes 6 to 10 in place, so the size stays 11 and the
    // content reads "hello WORLD".
    NWFile.write(jc, h, 6, "WORLD".getBytes(), 5);
    NWFile.flush(jc, h);
    assertEquals(11, NWFile.getSize(jc, h));
    NWFile.close(jc, h);
    h = NWFile.open(jc, "SYS:files/a.txt", NWFile.OPEN_MODE_OPEN, NWFile.ACCESS_RIGHT_FILE_READ, 0, (short) 0);
    byte[] buffer = new byte[20];
    // Asks for 20 bytes but gets the 11 that exist.
    assertEquals(11, NWFile.read(jc, h, 0, buffer, 20));
    assertEquals("hello WORLD", new String(buffer, 0, 11));
    // A read starting at offset 11, the file size, answers NWFile.EOF instead of a count.
    assertEquals(NWFile.EOF, NWFile.read(jc, h, 11, buffer, 20));
    NWFile.close(jc, h);

    NWFileOutputStream out = new NWFileOutputStream(jc, "SYS:files/b.txt");
    out.write("abc".getBytes());
    out.close();
    // A stream opened on the existing path keeps the old bytes and adds the next write after them:
    // "abc" then 'd' reads back as "abcd".
    out = new NWFileOutputStream(jc, "SYS:files/b.txt");
    out.write('d');
    out.close();
    assertEquals("abcd", read("SYS:files/b.txt"));
    h = NWFile.open(jc, "SYS:files/b.txt", NWFile.OPEN_MODE_OPEN, NWFile.ACCESS_RIGHT_FILE_WRITE, 0, (short) 0);
    // Stream over a handle already open for writing; its "e" lands after "abcd" and is visible to
    // the separate read handle below before this stream is closed.
    out = new NWFileOutputStream(jc, h);
    out.write("e".getBytes(), 0, 1);
    NWFileInputStream in = new NWFileInputStream(jc, NWFile.open(jc, "SYS:files/b.txt", NWFile.OPEN_MODE_OPEN,
                                                                 NWFile.ACCESS_RIGHT_FILE_READ, 0, (short) 0));
    assertEquals('a', in.read());
    // Trace: read gives 'a', skip passes "bcd", the next read gives 'e', and then -1 marks the
    // end.
    assertEquals(3, in.skip(3));
    assertEquals('e', in.read());
    assertEquals(-1, in.read());
    in.close();
    out.close();
  }

  @Test
  public void fileErrors() throws Exception {
    // A fresh context that never logged in gets ERR_NOT_LOGGED_IN.
    assertEquals(JCException.ERR_NOT_LOGGED_IN,
                 code(() -> NWFile.open(new JCContext(), "SYS:files/a.txt", NWFile.OPEN_MODE_CREATE, (short) 2, 0, (short) 0)));
    // Both an unknown volume and a server other than the connected one count as an invalid volume.
    assertEquals(JCException.DSERR_INVALID_VOLUME, code(() -> NWFile.open(jc, "VOL9:a.txt", NWFile.OPEN_MODE_OPEN, (short) 1, 0, (short) 0)));
    assertEquals(JCException.DSERR_INVALID_VOLUME, code(() -> NWFile.open(jc, "OTHER/SYS:a.txt", NWFile.OPEN_MODE_OPEN, (short) 1, 0, (short) 0)));
    // A missing file in open mode and a missing parent folder in create mode both give
    // DSERR_INVALID_PATH.
    assertEquals(JCException.DSERR_INVALID_PATH, code(() -> NWFile.open(jc, "SYS:files/none", NWFile.OPEN_MODE_OPEN, (short) 1, 0, (short) 0)));
    assertEquals(JCException.DSERR_INVALID_PATH, code(() -> NWFile.open(jc, "SYS:none/a", NWFile.OPEN_MODE_CREATE, (short) 2, 0, (short) 0)));
    assertEquals(JCException.DSERR_INVALID_FILE_HANDLE, code(() -> NWFile.getSize(jc, 99999)));
    int h = create("SYS:files/a.txt", "x");
    assertEquals(JCException.DSERR_INVALID_FILE_HANDLE, code(() -> NWFile.close(jc, h)));
    try {
      // The stream constructor reports a missing file as FileNotFoundException, not as a
      // JCException.
      new NWFileInputStream(jc, "SYS:files/none");
      fail("a missing file must not open");
    } catch (java.io.FileNotFoundException e) {
    }

    // The read-only attribute blocks any open that asks for write access or create mode, while
    // reading still works and returns the old "x".
    setAttributes("SYS:files/a.txt", NWFile.CREATE_ATTR_READ_ONLY);
    assertEquals(JCException.DSERR_ALL_READ_ONLY,
                 code(() -> NWFile.open(jc, "SYS:files/a.txt", NWFile.OPEN_MODE_OPEN, NWFile.ACCESS_RIGHT_FILE_WRITE, 0, (short) 0)));
    assertEquals(JCException.DSERR_ALL_READ_ONLY,
                 code(() -> NWFile.open(jc, "SYS:files/a.txt", NWFile.OPEN_MODE_CREATE, (short) 0, 0, (short) 0)));
    try {
      // The stream constructor turns the read-only refusal into a SecurityException.
      new NWFileOutputStream(jc, "SYS:files/a.txt");
      fail("a read-only file must not open for writing");
    } catch (SecurityException e) {
    }
    assertEquals("x", read("SYS:files/a.txt"));
    int r = NWFile.open(jc, "SYS:files/a.txt", NWFile.OPEN_MODE_OPEN, NWFile.ACCESS_RIGHT_FILE_READ, 0, (short) 0);
    // A handle opened for reading only refuses writes with DSERR_NO_WRITE_PRIVILEGE, even though
    // the file exists.
    assertEquals(JCException.DSERR_NO_WRITE_PRIVILEGE, code(() -> NWFile.write(jc, r, 0, new byte[1], 1)));
    NWFile.close(jc, r);
  }

  @Test
  public void managingFiles() throws Exception {
    create("SYS:files/a.txt", "a");
    create("SYS:files/b.txt", "bb");
    create("SYS:files/ab.doc", "ab");
    create("SYS:files/hidden.txt", "h");
    new File(VOLUME, "files/sub").mkdir();
    // Hides one of the .txt files so the searches below show which attribute flags include it.
    setAttributes("SYS:files/hidden.txt", NWFile.CREATE_ATTR_HIDDEN);
    // Names come back in name order; SEARCH_ATTR_NORMAL skips the hidden file and
    // SEARCH_ATTR_HIDDEN adds it.
    assertEquals("[a.txt, b.txt]", search("SYS:files/*.txt", NWFile.SEARCH_ATTR_NORMAL).toString());
    assertEquals("[a.txt, b.txt, hidden.txt]", search("SYS:files/*.txt", NWFile.SEARCH_ATTR_HIDDEN).toString());
    // SEARCH_ATTR_DIR adds the sub folder but still leaves out hidden.txt.
    assertEquals("[a.txt, ab.doc, b.txt, sub]", search("SYS:files/*", NWFile.SEARCH_ATTR_DIR).toString());
    // "??*.*" needs at least two characters before a dot: a.txt and b.txt have one, and sub has no
    // dot, so only ab.doc and hidden.txt match.
    assertEquals("[ab.doc, hidden.txt]", search("SYS:files/??*.*", NWFile.SEARCH_ATTR_ALL).toString());
    List<String> first = new ArrayList<>();
    // The callback answers 1 after the first name, which ends the scan with one entry collected.
    NWFile.searchToCB(jc, "SYS:files/*", NWFile.SEARCH_ATTR_ALL, (context, info) -> first.add(info.dosName) ? 1 : 0);
    assertEquals(1, first.size());

    List<String> found = new ArrayList<>();
    // The sequence starts at -1, and each found entry's directoryEntryNumber becomes the next
    // starting point; the loop ends when the search throws DSERR_NO_FILES_FOUND.
    for (int sequence = -1; ; ) {
      try {
        NWFileEntryInfo info = NWFile.searchForEntry(jc, "SYS:files", "*.txt", sequence);
        // dataStreamSize is the byte count written by create, so "bb" gives b.txt:2; hidden.txt is
        // found here without any attribute flag.
        found.add(info.dosName + ":" + info.dataStreamSize);
        sequence = (int) info.directoryEntryNumber;
      } catch (JCException e) {
        assertEquals(JCException.DSERR_NO_FILES_FOUND, e.getErrorCode());
        break;
      }
    }
    assertEquals("[a.txt:1, b.txt:2, hidden.txt:1]", found.toString());

    // Rename moves the file into the sub folder under a new name and keeps its content.
    NWFile.rename(jc, "SYS:files/ab.doc", "SYS:files/sub/c.doc", (short) 0);
    assertEquals("ab", read("SYS:files/sub/c.doc"));
    assertEquals(JCException.DSERR_RENAME_ACROSS_VOLUME, code(() -> NWFile.rename(jc, "SYS:files/sub/c.doc", "DATA:c.doc", (short) 0)));
    assertEquals(JCException.DSERR_INVALID_PATH, code(() -> NWFile.rename(jc, "SYS:files/none", "SYS:files/x", (short) 0)));

    // "?.txt" matches one-character names only, so a.txt and b.txt go; hidden.txt stays because
    // SEARCH_ATTR_NORMAL leaves hidden files out, and ab.doc was already moved.
    NWFile.delete(jc, "SYS:files/?.txt", NWFile.SEARCH_ATTR_NORMAL);
    assertEquals("[hidden.txt, sub]", search("SYS:files/*", (short) (NWFile.SEARCH_ATTR_DIR | NWFile.SEARCH_ATTR_HIDDEN)).toString());
    // Nothing left matches a normal .txt search, so delete throws DSERR_NO_FILES_FOUND.
    assertEquals(JCException.DSERR_NO_FILES_FOUND, code(() -> NWFile.delete(jc, "SYS:files/*.txt", NWFile.SEARCH_ATTR_NORMAL)));
  }

  @Test
  public void dosInformationAndDirectoryEntries() throws Exception {
    create("SYS:files/a.txt", "a");
    GregorianCalendar afternoon = new GregorianCalendar(2024, Calendar.MARCH, 5, 15, 30, 10);
    // The change bits pick which of the constructor's values get written; the archive date is left
    // null, as the toString check confirms.
    NWFileDOSEntryInfo info = new NWFileDOSEntryInfo(NWFileDOSEntryInfo.MODIFY_DATE_BIT | NWFileDOSEntryInfo.MODIFY_TIME_BIT
                                                     | NWFileDOSEntryInfo.MODIFIER_ID_BIT | NWFileDOSEntryInfo.CREATE_DATE_BIT
                                                     | NWFileDOSEntryInfo.CREATE_TIME_BIT | NWFileDOSEntryInfo.ARCHIVER_ID_BIT,
                                                     (short) 0, (byte) 0, (byte) 0, new GregorianCalendar(2001, Calendar.JANUARY, 2, 3, 4, 6),
                                                     null, null, "CN=jdoe.OU=Sales.O=ACME", null, "CN=admin.O=ACME", null,
                                                     (short) 0, (short) 0, 0);
    // Replaces the modify date and time given to the constructor with the later calendar.
    info.setModifiedDateAndTime(afternoon);
    assertTrue(info.toString().contains("archivedDateAndTime   = null\n"));
    NWFile.modifyDOSEntryInformation(jc, "SYS:files/a.txt", info);
    NWFileEntryInfo entry = NWFile.searchForEntry(jc, "SYS:files", "a.txt", -1);
    // getCalendar joins the separate date and time fields back into one instant, which must equal
    // the calendar that was set.
    assertEquals(afternoon.getTime(), entry.getCalendar(entry.modifiedDate, entry.modifiedTime).getTime());
    assertEquals(new GregorianCalendar(2001, Calendar.JANUARY, 2, 3, 4, 6).getTime(), entry.creationDateAndTime.getTime());
    assertEquals("CN=jdoe.OU=Sales.O=ACME", entry.modifier);
    assertEquals("CN=admin.O=ACME", entry.creator);
    assertEquals("CN=admin.O=ACME", entry.archiver);

    NWFileDirectoryEntryInfo dir = NWFile.getDirectoryEntry(jc, "SYS:files");
    assertEquals("files", dir.directoryName);
    // changeBits select the fields setDirectoryEntry applies: the inherited rights mask, the space
    // limit and the name.
    dir.changeBits = NWFileDirectoryEntryInfo.INHERITANCE_BIT | NWFileDirectoryEntryInfo.MAXIMUM_SPACE_BIT
                     | NWFileDirectoryEntryInfo.MODIFY_NAME_BIT;
    dir.inheritedRightsMask = NWFile.TRUSTEE_RIGHT_READ;
    dir.maximumSpace = 100;
    dir.directoryName = "renamed";
    NWFile.setDirectoryEntry(jc, "SYS:files", dir);
    // After the name change the folder is reached as SYS:renamed.
    dir = NWFile.getDirectoryEntry(jc, "SYS:renamed");
    assertEquals(NWFile.TRUSTEE_RIGHT_READ, dir.inheritedRightsMask);
    assertEquals(100, dir.maximumSpace);
    // Grant and revoke masks act on the current mask: READ, minus READ, plus SEARCH leaves only
    // SEARCH.
    NWFileDOSEntryInfo inheritance = new NWFileDOSEntryInfo(NWFileDOSEntryInfo.INHERITANCE_BIT);
    inheritance.inheritanceGrantMask = NWFile.TRUSTEE_RIGHT_SEARCH;
    inheritance.inheritanceRevokeMask = NWFile.TRUSTEE_RIGHT_READ;
    NWFile.modifyDOSEntryInformation(jc, "SYS:renamed", inheritance);
    assertEquals(NWFile.TRUSTEE_RIGHT_SEARCH, NWFile.getDirectoryEntry(jc, "SYS:renamed").inheritedRightsMask);
    // getDirectoryEntry on a file rather than a folder gives DSERR_INVALID_PATH.
    assertEquals(JCException.DSERR_INVALID_PATH, code(() -> NWFile.getDirectoryEntry(jc, "SYS:renamed/a.txt")));
    // Renames the folder back in the backing directory, so no renamed folder stays on the volume
    // after the test.
    new File(VOLUME, "renamed").renameTo(new File(VOLUME, "files"));
  }

  @Test
  public void extendedAttributesAreDuplicated() throws Exception {
    create("SYS:files/a.txt", "a");
    create("SYS:files/b.txt", "b");
    // Sets a user-defined attribute directly on the backing file of a.txt;
    // duplicateExtendedAttribute must then copy it onto b.txt.
    UserDefinedFileAttributeView source = Files.getFileAttributeView(new File(VOLUME, "files/a.txt").toPath(),
                                                                     UserDefinedFileAttributeView.class);
    source.write("nw.owner", ByteBuffer.wrap("admin".getBytes()));
    NWFile.duplicateExtendedAttribute(jc, "SYS:files/a.txt", "SYS:files/b.txt");
    UserDefinedFileAttributeView copy = Files.getFileAttributeView(new File(VOLUME, "files/b.txt").toPath(),
                                                                   UserDefinedFileAttributeView.class);
    // The buffer is sized from the stored value, so the array holds exactly the copied bytes.
    ByteBuffer value = ByteBuffer.allocate(copy.size("nw.owner"));
    copy.read("nw.owner", value);
    assertEquals("admin", new String(value.array()));
    // A missing target file gives DSERR_INVALID_PATH.
    assertEquals(JCException.DSERR_INVALID_PATH, code(() -> NWFile.duplicateExtendedAttribute(jc, "SYS:files/a.txt", "SYS:files/c")));
  }

  @Test
  public void salvage() throws Exception {
    // Works in its own folder, recreated empty, and the scan below is limited to SYS:salvage.
    folder("salvage");
    create("SYS:salvage/a.txt", "data");
    create("SYS:salvage/b.txt", "more");
    NWFile.delete(jc, "SYS:salvage/*.txt", NWFile.SEARCH_ATTR_NORMAL);
    List<int[]> deleted = new ArrayList<>();
    List<String> names = new ArrayList<>();
    // Each deleted file is reported with its volume, entry and sequence numbers, which are kept so
    // the file can be recovered or purged later.
    NWFile.scanSalvageableFilesToCB(jc, "SYS:salvage", (context, volume, entry, sequence, name) -> {
      deleted.add(new int[] { volume, entry, sequence });
      names.add(name);
      return 0;
    });
    assertEquals("[a.txt, b.txt]", names.toString());
    int[] a = deleted.get(0), b = deleted.get(1);
    // Recovers the first file under a new name, and its old content comes back.
    NWFile.recoverSalvageableFile(jc, a[0], a[1], a[2], "c.txt");
    assertEquals("data", read("SYS:salvage/c.txt"));
    NWFile.purgeSalvageableFile(jc, b[0], b[1], b[2]);
    names.clear();
    // After the recovery and the purge the scan finds nothing.
    NWFile.scanSalvageableFilesToCB(jc, "SYS:salvage", (context, volume, entry, sequence, name) -> names.add(name) ? 0 : 1);
    assertEquals("[]", names.toString());
    // Numbers already used no longer work: purging or recovering them again gives
    // DSERR_NO_FILES_FOUND.
    assertEquals(JCException.DSERR_NO_FILES_FOUND, code(() -> NWFile.purgeSalvageableFile(jc, b[0], b[1], b[2])));
    assertEquals(JCException.DSERR_NO_FILES_FOUND, code(() -> NWFile.recoverSalvageableFile(jc, a[0], a[1], a[2], "d.txt")));
  }
}
