/*
 * Tests trustee assignments, inherited and effective rights, disk space limits and volume
 * information. setUp logs in through FilesTest.login and gives trustees, inheritance and space
 * each an empty folder with sub/deeper below it, on the backing SYS directory. Trustees are named
 * by typed DN, relative name or entry ID, and the tests show these resolving to the same objects.
 * Scans report through callbacks, where 0 continues and a non-zero answer stops.
 */
package novell.jclient;

import static novell.jclient.JCContextTest.code;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * NetWare trustees and rights, space restrictions and volume information through NWFile.
 */
public class RightsAndVolumesTest {

  /**
   * Trustee right bits, combined with | to build the rights masks used below.
   */
  private static final short READ = NWFile.TRUSTEE_RIGHT_READ, SEARCH = NWFile.TRUSTEE_RIGHT_SEARCH,
                             WRITE = NWFile.TRUSTEE_RIGHT_WRITE;

  private static final String JDOE = "CN=jdoe.OU=Sales.O=ACME";

  private final JCContext jc = new JCContext();

  @Before
  public void setUp() throws Exception {
    FilesTest.login(jc);
    for (String folder : new String[] { "trustees", "inheritance", "space" }) {
      FilesTest.folder(folder);
      new File(FilesTest.VOLUME, folder + "/sub/deeper").mkdirs();
    }
  }

  @After
  public void free() {
    jc.free();
  }

  private List<String> trustees(String path) throws JCException {
    List<String> found = new ArrayList<>();
    // Lists each trustee as DN=rights with flags 0; the callback always answers 0, so every
    // trustee is collected.
    NWFile.getTrusteesToCB(jc, path, (short) 0, (context, trustee) -> found.add(trustee.DN + "=" + trustee.rights) ? 0 : 1);
    return found;
  }

  private void grant(String path, NWFileTrustee... trustees) throws JCException {
    NWFile.addTrustees(jc, path, (short) 0, trustees);
  }

  @Test
  public void trustees() throws JCException {
    // The relative name "jdoe.Sales" and JDOE are one object, so the folder ends with a single
    // trustee whose rights print as 65, the READ|SEARCH grant.
    grant("SYS:trustees", new NWFileTrustee("jdoe.Sales", READ), new NWFileTrustee(JDOE, (short) (READ | SEARCH)));
    // A trustee given by entry ID 0x8002 shows up as the admin entry.
    grant("SYS:trustees/sub/deeper", new NWFileTrustee(0x8002, WRITE));
    assertEquals("[" + JDOE + "=65]", trustees("SYS:trustees").toString());
    assertEquals("[CN=admin.O=ACME=2]", trustees("SYS:trustees/sub/deeper").toString());
    grant("SYS:trustees/sub", new NWFileTrustee(JDOE, WRITE));

    List<String> paths = new ArrayList<>();
    // The scan reports each path under SYS:trustees where JDOE is a trustee, with its rights;
    // deeper is left out because its trustee is admin.
    NWFile.scanTrusteePathsCB(jc, "SYS:trustees", JDOE, (context, path, rights) -> paths.add(path + "=" + rights) ? 0 : 1);
    assertEquals("[SYS:trustees=65, SYS:trustees/sub=2]", paths.toString());
    paths.clear();
    // Answering 1 stops the scan after the first path.
    NWFile.scanTrusteePathsCB(jc, "SYS:trustees", "jdoe.Sales", (context, path, rights) -> paths.add(path) ? 1 : 1);
    assertEquals(1, paths.size());

    // Deleting needs only the DN, with no rights given.
    NWFile.deleteTrustees(jc, "SYS:trustees", new NWFileTrustee[] { new NWFileTrustee(JDOE) });
    assertEquals("[]", trustees("SYS:trustees").toString());
    // A name or entry ID that resolves to no object gives ERR_NO_SUCH_ENTRY.
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> grant("SYS:trustees", new NWFileTrustee("nobody", READ))));
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> grant("SYS:trustees", new NWFileTrustee(1, READ))));
    assertEquals(JCException.DSERR_INVALID_PATH, code(() -> trustees("SYS:trustees/none")));
  }

  @Test
  public void effectiveRightsInheritThroughTheMask() throws JCException {
    grant("SYS:inheritance", new NWFileTrustee(JDOE, (short) (READ | SEARCH | WRITE)));
    NWFileDOSEntryInfo mask = new NWFileDOSEntryInfo(NWFileDOSEntryInfo.INHERITANCE_BIT);
    // Revoking WRITE in the sub folder's inheritance mask removes it from what reaches sub and
    // deeper.
    mask.inheritanceRevokeMask = WRITE;
    NWFile.modifyDOSEntryInformation(jc, "SYS:inheritance/sub", mask);
    assertEquals(READ | SEARCH | WRITE, NWFile.getObjectEffectiveRights(jc, "SYS:inheritance", JDOE, "DOS"));
    // Worked: READ|SEARCH|WRITE at the top, minus WRITE at sub, leaves READ|SEARCH at deeper.
    assertEquals(READ | SEARCH, NWFile.getObjectEffectiveRights(jc, "SYS:inheritance/sub/deeper", JDOE, "DOS"));
    grant("SYS:inheritance/sub/deeper", new NWFileTrustee(JDOE, WRITE));
    // An explicit assignment at deeper replaces the inherited rights, so only WRITE is left.
    assertEquals(WRITE, NWFile.getObjectEffectiveRights(jc, "SYS:inheritance/sub/deeper", "jdoe.Sales", "DOS"));
    // The logged-in admin has no assignment yet, so its effective rights at sub are 0.
    assertEquals(0, NWFile.getEffectiveDirectoryRights(jc, "SYS:inheritance/sub"));

    grant("SYS:inheritance", new NWFileTrustee("admin", NWFile.TRUSTEE_RIGHT_SUPERVISOR));
    NWFileDirectoryEntryInfo dir = NWFile.getDirectoryEntry(jc, "SYS:inheritance/sub");
    dir.changeBits = NWFileDirectoryEntryInfo.INHERITANCE_BIT;
    dir.inheritedRightsMask = 0;
    NWFile.setDirectoryEntry(jc, "SYS:inheritance/sub", dir);
    // With an inherited rights mask of 0 at sub, the supervisor right granted at the parent still
    // gives admin the full 0x1FF at deeper, while JDOE gets 0 at sub.
    assertEquals(0x1FF, NWFile.getEffectiveDirectoryRights(jc, "SYS:inheritance/sub/deeper"));
    assertEquals(0, NWFile.getObjectEffectiveRights(jc, "SYS:inheritance/sub", JDOE, "DOS"));
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> NWFile.getObjectEffectiveRights(jc, "SYS:inheritance", "nobody", "DOS")));
  }

  @Test
  public void spaceRestrictions() throws Exception {
    NWFileOutputStream out = new NWFileOutputStream(jc, "SYS:space/sub/file");
    // The 300 bytes are written before any limit exists, and they count against the logged-in
    // admin.
    out.write(new byte[300]);
    out.close();
    NWFile.addDiskSpaceRestrictions(jc, "SYS:", new NWFileRestriction[] { new NWFileRestriction("jdoe.Sales", 1000),
                                                                         new NWFileRestriction("admin", 5000) });
    NWFileRestriction admin = NWFile.getObjectVolumeRestriction(jc, "SYS:", "admin");
    assertEquals(5000, admin.diskSpaceLimit);
    assertTrue(admin.spaceInUse >= 300);
    // JDOE has written nothing, so its space in use is 0.
    assertEquals(0, NWFile.getObjectVolumeRestriction(jc, "SYS:", JDOE).spaceInUse);
    List<String> limits = new ArrayList<>();
    NWFile.getVolumeRestrictionsToCB(jc, "SYS:", (context, name, type, value) -> limits.add(name + "=" + value) ? 0 : 1);
    assertTrue(limits.contains(JDOE + "=1000"));
    try {
      // A callback answer other than 0 ends the scan and comes back as a JCException carrying that
      // same code, 77.
      NWFile.getVolumeRestrictionsToCB(jc, "SYS:", (context, name, type, value) -> 77);
      fail("a non-zero answer must end the scan");
    } catch (JCException e) {
      assertEquals(77, e.getErrorCode());
    }
    NWFile.deleteDiskSpaceRestrictions(jc, "SYS:", new NWFileRestriction[] { new NWFileRestriction(JDOE) });
    // After deletion the limit reads 0.
    assertEquals(0, NWFile.getObjectVolumeRestriction(jc, "SYS:", JDOE).diskSpaceLimit);
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> NWFile.getObjectVolumeRestriction(jc, "SYS:", "nobody")));

    NWFile.addDirSpaceRestriction(jc, "SYS:space/sub", 4096);
    NWFileRestriction dir = NWFile.getDirSpaceRestriction(jc, "SYS:space/sub");
    assertEquals(4096, dir.diskSpaceLimit);
    // The folder limit reports exactly the 300 bytes of the file written in sub.
    assertEquals(300, dir.spaceInUse);
    NWFile.deleteDirSpaceRestriction(jc, "SYS:space/sub");
    assertEquals(0, NWFile.getDirSpaceRestriction(jc, "SYS:space/sub").diskSpaceLimit);
  }

  @Test
  public void volumes() throws JCException {
    // Server-qualified and plain volume paths are both accepted.
    NWFileVolumeInfo info = NWFile.getVolumeInfo(jc, "ACME_FS1/SYS:");
    assertEquals("SYS", info.name);
    assertTrue(info.cTotalBlocks >= info.cAvailableBlocks && info.cAvailableBlocks > 0);
    // At least the three folders made in setUp occupy directory entries.
    assertTrue(info.cTotalDirectoryEntries >= 3);
    NWFileVolumePurgeInfo purge = NWFile.getVolumePurgeInfo(jc, "SYS:");
    assertEquals(info.cTotalBlocks, purge.cTotalBlocks);
    // Each volume reports its own name spaces.
    assertEquals("[DOS, MACINTOSH]", Arrays.toString(NWFile.getVolumeNameSpaces(jc, "SYS:").getNameSpaces()));
    assertEquals("[DOS]", Arrays.toString(NWFile.getVolumeNameSpaces(jc, "DATA:").getNameSpaces()));

    List<String> volumes = new ArrayList<>();
    NWFile.getVolumesOnServerToCB(jc, "ACME_FS1", (context, name) -> volumes.add(name) ? 0 : 1);
    assertEquals("[SYS, DATA]", volumes.toString());
    volumes.clear();
    // Answering 1 stops the scan after the first volume.
    NWFile.getVolumesOnServerToCB(jc, "ACME_FS1", (context, name) -> volumes.add(name) ? 1 : 1);
    assertEquals("[SYS]", volumes.toString());
    // An unknown server gives ERR_NO_SUCH_ENTRY, and an unknown volume gives DSERR_INVALID_VOLUME.
    assertEquals(JCException.ERR_NO_SUCH_ENTRY, code(() -> NWFile.getVolumesOnServerToCB(jc, "OTHER_FS", (c, n) -> 0)));
    assertEquals(JCException.DSERR_INVALID_VOLUME, code(() -> NWFile.getVolumeInfo(jc, "NONE:")));
  }
}
