// Stand-in (stubs/) for Novell's native jclient library and the eDirectory / NetWare servers behind it.
package novell.jclient;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.UserDefinedFileAttributeView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import novell.jclient.StandInServer.Entry;

/**
 * Stand-in for the <code>NWFile</code> natives of Novell's jclient library: the
 * NetWare file server. Each volume of the server description is a local folder
 * where the real work is done on the files; their data and times live in the
 * local files, what NetWare keeps beside them (DOS attributes, creator, modifier,
 * archiver, inherited rights mask, maximum space, trustees) lives here. The JNI
 * stand-in forwards each native here.
 */
class StandInNWFile
{
    /**
     * What the server keeps for one file or directory.
     */
    static class Meta
    {
        int attributes;
        String creator = "";
        String modifier = "";
        String archiver = "";
        long created = -1;
        long archived;
        short inheritedRightsMask = 0x1FF;
        int maximumSpace;
        Map<String, Short> trustees = new LinkedHashMap<>();
    }

    /**
     * A path on a volume: the volume and the local file.
     */
    static class Path
    {
        String prefix;
        String volume;
        int volumeNumber;
        File root;
        File file;
    }

    /**
     * A salvageable (deleted) file.
     */
    static class Deleted
    {
        int volumeNumber;
        int entry;
        int sequence;
        File directory;
        String name;
        byte[] data;
        Meta meta;
    }

    static class Handle
    {
        RandomAccessFile file;
        File path;
        boolean writable;
    }

    /**
     * All of these maps live only in memory, so attributes, owners, trustees, salvage and
     * restrictions are lost when the JVM exits, unlike NetWare, which keeps this information on
     * the volume with each directory entry so it survives a server restart.
     */
    static Map<String, Meta> metas = new HashMap<>();
    static Map<String, Integer> entryNumbers = new HashMap<>();
    static Map<Integer, Handle> handles = new HashMap<>();
    static int nextHandle = 1;
    static List<Deleted> salvage = new ArrayList<>();
    static int nextSequence = 1;
    static Map<String, Map<String, Integer>> restrictions = new HashMap<>();

    static final int BLOCK = 4096;

    // ---- paths -------------------------------------------------------------

    /**
     * A path SERVER/VOLUME:dir/file or VOLUME:dir/file; the context must be logged in.
     */
    static synchronized Path path(JCContext jc, String path, String method) throws JCException
    {
        StandInServer.loggedIn(jc, method);
        int colon = path.indexOf(':');
        String volume = colon < 0 ? path : path.substring(0, colon);
        int slash = volume.indexOf('/');
        if (slash >= 0 && !volume.substring(0, slash).equalsIgnoreCase(StandInServer.serverName))
            throw StandInServer.error(method, JCConstants.DSERR_INVALID_VOLUME);
        Path p = new Path();
        p.prefix = path.substring(0, colon < 0 ? path.length() : colon);
        p.volume = volume.substring(slash + 1).toUpperCase();
        p.root = StandInServer.volumes.get(p.volume);
        if (p.root == null)
            throw StandInServer.error(method, JCConstants.DSERR_INVALID_VOLUME);
        p.volumeNumber = new ArrayList<>(StandInServer.volumes.keySet()).indexOf(p.volume);
        String rest = colon < 0 ? "" : path.substring(colon + 1).replace('\\', '/');
        p.file = rest.isEmpty() ? p.root : new File(p.root, rest);
        return p;
    }

    static Path existing(JCContext jc, String path, String method) throws JCException
    {
        Path p = path(jc, path, method);
        if (!p.file.exists())
            throw StandInServer.error(method, JCConstants.DSERR_INVALID_PATH);
        return p;
    }

    static synchronized Meta meta(File f)
    {
        return metas.computeIfAbsent(f.getAbsolutePath(), k -> new Meta());
    }

    static synchronized int entryNumber(File f)
    {
        return entryNumbers.computeIfAbsent(f.getAbsolutePath(), k -> entryNumbers.size() + 1);
    }

    /**
     * The files of a directory whose names match the last part of a path
     * (<code>*</code> and <code>?</code> wildcards), filtered by search attributes.
     */
    static List<File> matches(Path p, short searchAttributes, String method) throws JCException
    {
        File directory = p.file.getParentFile();
        if (p.file.equals(p.root) || directory == null || !directory.isDirectory())
            throw StandInServer.error(method, JCConstants.DSERR_INVALID_PATH);
        List<File> found = new ArrayList<>();
        File[] files = directory.listFiles();
        java.util.Arrays.sort(files);
        for (File f : files) {
            int attributes = attributes(f);
            if (StandInServer.matches(p.file.getName(), f.getName(), true)
                && ((searchAttributes & NWFile.SEARCH_ATTR_ALL) != 0
                    || (attributes & ~searchAttributes & (NWFile.SEARCH_ATTR_HIDDEN | NWFile.SEARCH_ATTR_SYSTEM
                                                         | NWFile.SEARCH_ATTR_DIR)) == 0))
                found.add(f);
        }
        return found;
    }

    static int attributes(File f)
    {
        return meta(f).attributes | (f.isDirectory() ? NWFile.CREATE_ATTR_DIR : 0);
    }

    static String identity(JCContext jc) throws JCException
    {
        return StandInServer.loggedIn(jc, "identity").identity.dn;
    }

    // ---- DOS dates and times -----------------------------------------------

    static int dosDate(long millis)
    {
        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(millis);
        return millis == 0 ? 0 : ((c.get(Calendar.YEAR) - 1980) << 9) | ((c.get(Calendar.MONTH) + 1) << 5) | c.get(Calendar.DAY_OF_MONTH);
    }

    static int dosTime(long millis)
    {
        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(millis);
        return millis == 0 ? 0 : (c.get(Calendar.HOUR_OF_DAY) << 11) | (c.get(Calendar.MINUTE) << 5) | (c.get(Calendar.SECOND) / 2);
    }

    /**
     * A time with its date or time part replaced by a packed DOS date or time, as a mask asks.
     */
    static long change(long millis, int mask, int dateBit, int timeBit, short date, short time)
    {
        int d = (mask & dateBit) != 0 ? date & 0xFFFF : dosDate(millis);
        int t = (mask & timeBit) != 0 ? time & 0xFFFF : dosTime(millis);
        return new NWFileEntryInfo(0).getCalendar(d, t).getTimeInMillis();
    }

    static BasicFileAttributes times(File f) throws JCException
    {
        try {
            return Files.readAttributes(f.toPath(), BasicFileAttributes.class);
        } catch (IOException e) {
            throw StandInServer.error("times", JCConstants.DSERR_HARD_IO_ERROR);
        }
    }

    static long created(File f, Meta m) throws JCException
    {
        return m.created >= 0 ? m.created : times(f).creationTime().toMillis();
    }

    /**
     * Applies the fields that a modify mask names; the bits are those of
     * NWFileDOSEntryInfo and NWFileDirectoryEntryInfo.
     */
    static void modify(File f, int mask, int attributes, short creationDate, short creationTime, String creator,
                       short archivedDate, short archivedTime, String archiver, short modifiedDate, short modifiedTime,
                       String modifier, short lastAccessDate, int maximumSpace) throws JCException
    {
        Meta m = meta(f);
        if ((mask & NWFileDOSEntryInfo.FILE_ATTRIBUTES_BIT) != 0)
            m.attributes = attributes & ~NWFile.CREATE_ATTR_DIR;
        if ((mask & (NWFileDOSEntryInfo.CREATE_DATE_BIT | NWFileDOSEntryInfo.CREATE_TIME_BIT)) != 0)
            m.created = change(created(f, m), mask, NWFileDOSEntryInfo.CREATE_DATE_BIT, NWFileDOSEntryInfo.CREATE_TIME_BIT,
                               creationDate, creationTime);
        if ((mask & NWFileDOSEntryInfo.CREATOR_ID_BIT) != 0)
            m.creator = creator;
        if ((mask & (NWFileDOSEntryInfo.ARCHIVE_DATE_BIT | NWFileDOSEntryInfo.ARCHIVE_TIME_BIT)) != 0)
            m.archived = change(m.archived, mask, NWFileDOSEntryInfo.ARCHIVE_DATE_BIT, NWFileDOSEntryInfo.ARCHIVE_TIME_BIT,
                                archivedDate, archivedTime);
        if ((mask & NWFileDOSEntryInfo.ARCHIVER_ID_BIT) != 0)
            m.archiver = archiver;
        if ((mask & (NWFileDOSEntryInfo.MODIFY_DATE_BIT | NWFileDOSEntryInfo.MODIFY_TIME_BIT)) != 0)
            f.setLastModified(change(f.lastModified(), mask, NWFileDOSEntryInfo.MODIFY_DATE_BIT,
                                     NWFileDOSEntryInfo.MODIFY_TIME_BIT, modifiedDate, modifiedTime));
        if ((mask & NWFileDOSEntryInfo.MODIFIER_ID_BIT) != 0)
            m.modifier = modifier;
        if ((mask & NWFileDOSEntryInfo.LAST_ACCESS_DATE_BIT) != 0) {
            long accessed = change(times(f).lastAccessTime().toMillis(), NWFileDOSEntryInfo.LAST_ACCESS_DATE_BIT,
                                   NWFileDOSEntryInfo.LAST_ACCESS_DATE_BIT, 0, lastAccessDate, (short) 0);
            try {
                Files.getFileAttributeView(f.toPath(), BasicFileAttributeView.class)
                     .setTimes(null, FileTime.fromMillis(accessed), null);
            } catch (IOException e) {
                throw StandInServer.error("modify", JCConstants.DSERR_HARD_IO_ERROR);
            }
        }
        if ((mask & NWFileDOSEntryInfo.MAXIMUM_SPACE_BIT) != 0)
            m.maximumSpace = maximumSpace;
    }

    // ---- reading and writing -----------------------------------------------

    static int open(JCContext jc, String fullPath, byte openMode, short accessRights, int createAttribute, short nameSpace)
        throws JCException
    {
        Path p = path(jc, fullPath, "open");
        File f = p.file;
        boolean create = (openMode & NWFile.OPEN_MODE_CREATE) != 0;
        boolean truncate = (openMode & NWFile.OPEN_MODE_TRUNCATE) != 0;
        boolean writable = create || truncate || (accessRights & NWFile.ACCESS_RIGHT_FILE_WRITE) != 0;
        if (f.isDirectory() || (!create && !f.exists()) || !f.getParentFile().isDirectory())
            throw StandInServer.error("open", JCConstants.DSERR_INVALID_PATH);
        // Only the read-only attribute is checked here, and the caller's effective trustee rights
        // are never consulted, unlike a NetWare server, which refuses an open or create that needs
        // rights such as Read, Write or Create that the user lacks.
        if (writable && f.exists() && (meta(f).attributes & NWFile.CREATE_ATTR_READ_ONLY) != 0)
            throw StandInServer.error("open", JCConstants.DSERR_ALL_READ_ONLY);
        Handle h = new Handle();
        h.path = f;
        h.writable = writable;
        try {
            boolean isNew = !f.exists();
            h.file = new RandomAccessFile(f, "rw");
            if (create || truncate)
                h.file.setLength(0);
            if (isNew || create) {
                synchronized (StandInNWFile.class) {
                    metas.remove(f.getAbsolutePath());
                }
                Meta m = meta(f);
                m.attributes = createAttribute;
                m.creator = m.modifier = identity(jc);
            }
        } catch (IOException e) {
            throw StandInServer.error("open", JCConstants.DSERR_HARD_IO_ERROR);
        }
        synchronized (StandInNWFile.class) {
            handles.put(nextHandle, h);
            return nextHandle++;
        }
    }

    static synchronized Handle handle(JCContext jc, int fileHandle, String method) throws JCException
    {
        StandInServer.loggedIn(jc, method);
        Handle h = handles.get(fileHandle);
        if (h == null)
            throw StandInServer.error(method, JCConstants.DSERR_INVALID_FILE_HANDLE);
        return h;
    }

    static int read(JCContext jc, int fileHandle, long fileOffset, byte[] buffer, int amount) throws JCException
    {
        Handle h = handle(jc, fileHandle, "read");
        try {
            h.file.seek(fileOffset);
            return amount == 0 ? 0 : h.file.read(buffer, 0, amount);
        } catch (IOException e) {
            throw StandInServer.error("read", JCConstants.DSERR_HARD_IO_ERROR);
        }
    }

    static int write(JCContext jc, int fileHandle, long fileOffset, byte[] buffer, int amount) throws JCException
    {
        Handle h = handle(jc, fileHandle, "write");
        if (!h.writable)
            throw StandInServer.error("write", JCConstants.DSERR_NO_WRITE_PRIVILEGE);
        try {
            h.file.seek(fileOffset);
            // A write is never held to the user's volume space restriction or to a directory's
            // maximum space, though both are stored by this class, unlike NetWare, which fails
            // writes once such a limit is reached.
            h.file.write(buffer, 0, amount);
            meta(h.path).modifier = identity(jc);
            return amount;
        } catch (IOException e) {
            throw StandInServer.error("write", JCConstants.DSERR_HARD_IO_ERROR);
        }
    }

    static int getSize(JCContext jc, int fileHandle) throws JCException
    {
        try {
            return (int) handle(jc, fileHandle, "getSize").file.length();
        } catch (IOException e) {
            throw StandInServer.error("getSize", JCConstants.DSERR_HARD_IO_ERROR);
        }
    }

    static void flush(JCContext jc, int fileHandle) throws JCException
    {
        try {
            handle(jc, fileHandle, "flush").file.getFD().sync();
        } catch (IOException e) {
            throw StandInServer.error("flush", JCConstants.DSERR_HARD_IO_ERROR);
        }
    }

    static void close(JCContext jc, int fileHandle) throws JCException
    {
        Handle h = handle(jc, fileHandle, "close");
        synchronized (StandInNWFile.class) {
            handles.remove(fileHandle);
        }
        try {
            h.file.close();
        } catch (IOException e) {
            throw StandInServer.error("close", JCConstants.DSERR_HARD_IO_ERROR);
        }
    }

    // ---- managing ----------------------------------------------------------

    static void delete(JCContext jc, String fullPath, short searchAttributes) throws JCException
    {
        Path p = path(jc, fullPath, "delete");
        List<File> found = matches(p, searchAttributes, "delete");
        found.removeIf(File::isDirectory);
        if (found.isEmpty())
            throw StandInServer.error("delete", JCConstants.DSERR_NO_FILES_FOUND);
        for (File f : found) {
            Deleted d = new Deleted();
            d.volumeNumber = p.volumeNumber;
            d.entry = entryNumber(f);
            d.directory = f.getParentFile();
            d.name = f.getName();
            try {
                // The whole content of the deleted file is copied into memory and the local file
                // is removed, so salvageable files stay until purgeSalvageableFile or the JVM
                // exits, unlike NetWare, which keeps deleted files in the volume's own space and
                // purges them by itself when it needs room.
                d.data = Files.readAllBytes(f.toPath());
                Files.delete(f.toPath());
            } catch (IOException e) {
                throw StandInServer.error("delete", JCConstants.DSERR_HARD_IO_ERROR);
            }
            synchronized (StandInNWFile.class) {
                d.meta = metas.remove(f.getAbsolutePath());
                d.sequence = nextSequence++;
                salvage.add(d);
            }
        }
    }

    static void rename(JCContext jc, String existingName, String newName, short nameSpace) throws JCException
    {
        Path from = existing(jc, existingName, "rename");
        Path to = path(jc, newName, "rename");
        if (from.volumeNumber != to.volumeNumber)
            throw StandInServer.error("rename", JCConstants.DSERR_RENAME_ACROSS_VOLUME);
        if (to.file.exists())
            throw StandInServer.error("rename", JCConstants.DSERR_ALL_NAMES_EXIST);
        if (!from.file.renameTo(to.file))
            throw StandInServer.error("rename", JCConstants.DSERR_INVALID_PATH);
        synchronized (StandInNWFile.class) {
            Meta m = metas.remove(from.file.getAbsolutePath());
            if (m != null)
                metas.put(to.file.getAbsolutePath(), m);
        }
    }

    static NWFileEntryInfo entryInfo(JCContext jc, Path p, File f) throws JCException
    {
        Meta m = meta(f);
        long[] ea = extendedAttributes(f);
        BasicFileAttributes t = times(f);
        long created = created(f, m), modified = f.lastModified(), accessed = t.lastAccessTime().toMillis();
        long size = f.isDirectory() ? 0 : f.length();
        long blocks = (size + BLOCK - 1) / BLOCK * BLOCK;
        return new NWFileEntryInfo(NWFileEntryInfo.ALL_INFO_BITS, blocks, attributes(f), 0, size, blocks, 1, ea[2], ea[0], ea[1], 0,
                                   entryNumber(f), entryNumber(f), p.volumeNumber, m.inheritedRightsMask, 0, m.creator, 0,
                                   m.modifier, 0, m.archiver, dosDate(created), dosTime(created), dosDate(modified),
                                   dosTime(modified), dosDate(m.archived), dosTime(m.archived), dosDate(accessed),
                                   dosTime(accessed), 0, 0, 0, f.getName(), 0, entryNumber(f.getParentFile()), "", 0,
                                   effectiveRights(p.root, f, identity(jc)), 0, 0);
    }

    /**
     * The number of the user extended attributes of a local file, and the bytes of their names and of their values.
     */
    static long[] extendedAttributes(File f)
    {
        long[] ea = new long[3];
        try {
            UserDefinedFileAttributeView view = Files.getFileAttributeView(f.toPath(), UserDefinedFileAttributeView.class);
            for (String name : view.list()) {
                ea[0]++;
                ea[1] += name.length();
                ea[2] += view.size(name);
            }
        } catch (IOException | UnsupportedOperationException e) {
        }
        return ea;
    }

    static void searchToCB(JCContext jc, String fullPath, short searchAttributes, NWFileSearchCB cb) throws JCException
    {
        Path p = path(jc, fullPath, "searchToCB");
        for (File f : matches(p, searchAttributes, "searchToCB"))
            if (cb.searchCallback(jc, entryInfo(jc, p, f)) != 0)
                return;
    }

    static NWFileEntryInfo searchForEntry(JCContext jc, String volumePath, String searchPattern, int sequenceNumber)
        throws JCException
    {
        String directory = volumePath.endsWith(":") || volumePath.endsWith("/") ? volumePath : volumePath + "/";
        Path p = path(jc, directory + searchPattern, "searchForEntry");
        NWFileEntryInfo next = null;
        for (File f : matches(p, NWFile.SEARCH_ATTR_ALL, "searchForEntry")) {
            int number = entryNumber(f);
            if (number > sequenceNumber && (next == null || number < next.directoryEntryNumber))
                next = entryInfo(jc, p, f);
        }
        if (next == null)
            throw StandInServer.error("searchForEntry", JCConstants.DSERR_NO_FILES_FOUND);
        return next;
    }

    static void modifyDOSEntryInformation(JCContext jc, String path, NWFileDOSEntryInfo info) throws JCException
    {
        Path p = path(jc, path, "modifyDOSEntryInformation");
        List<File> found = p.file.exists() ? List.of(p.file) : matches(p, NWFile.SEARCH_ATTR_ALL, "modifyDOSEntryInformation");
        if (found.isEmpty())
            throw StandInServer.error("modifyDOSEntryInformation", JCConstants.DSERR_NO_FILES_FOUND);
        for (File f : found) {
            modify(f, info.modifyDOSInfoMask, info.fileAttributes & 0xFFFF, info.creationDate, info.creationTime,
                   info.creator, info.archivedDate, info.archivedTime, info.archiver, info.modifiedDate, info.modifiedTime,
                   info.modifier, info.lastAccessDate, info.maximumSpace);
            if ((info.modifyDOSInfoMask & NWFileDOSEntryInfo.INHERITANCE_BIT) != 0) {
                Meta m = meta(f);
                m.inheritedRightsMask = (short) ((m.inheritedRightsMask | info.inheritanceGrantMask) & ~info.inheritanceRevokeMask);
            }
        }
    }

    static NWFileDirectoryEntryInfo getDirectoryEntry(JCContext jc, String path) throws JCException
    {
        File f = directory(jc, path, "getDirectoryEntry");
        Meta m = meta(f);
        long created = created(f, m), modified = f.lastModified();
        return new NWFileDirectoryEntryInfo(entryNumber(f), attributes(f), (byte) 0, (byte) 0, (byte) 0, f.getName(),
                                            (short) dosDate(created), (short) dosTime(created), m.creator,
                                            (short) dosDate(m.archived), (short) dosTime(m.archived), m.archiver,
                                            (short) dosDate(modified), (short) dosTime(modified), m.modifier,
                                            m.trustees.size(), m.maximumSpace, m.inheritedRightsMask);
    }

    static File directory(JCContext jc, String path, String method) throws JCException
    {
        File f = existing(jc, path, method).file;
        if (!f.isDirectory())
            throw StandInServer.error(method, JCConstants.DSERR_INVALID_PATH);
        return f;
    }

    static void setDirectoryEntry(JCContext jc, String path, NWFileDirectoryEntryInfo info) throws JCException
    {
        File f = directory(jc, path, "setDirectoryEntry");
        modify(f, info.changeBits & ~NWFileDOSEntryInfo.LAST_ACCESS_DATE_BIT, info.attributes, info.creationDate,
               info.creationTime, info.creator, info.archivedDate, info.archivedTime, info.archiver, info.modifiedDate,
               info.modifiedTime, info.modifier, (short) 0, info.maximumSpace);
        if ((info.changeBits & NWFileDirectoryEntryInfo.INHERITANCE_BIT) != 0)
            meta(f).inheritedRightsMask = info.inheritedRightsMask;
        if ((info.changeBits & NWFileDirectoryEntryInfo.MODIFY_NAME_BIT) != 0) {
            File renamed = new File(f.getParentFile(), info.directoryName);
            if (!f.renameTo(renamed))
                throw StandInServer.error("setDirectoryEntry", JCConstants.DSERR_INVALID_PATH);
            synchronized (StandInNWFile.class) {
                metas.put(renamed.getAbsolutePath(), metas.remove(f.getAbsolutePath()));
            }
        }
    }

    /**
     * Copies the user extended attributes of the local file system.
     */
    static void duplicateExtendedAttribute(JCContext jc, String sourcePath, String destinationPath) throws JCException
    {
        File source = existing(jc, sourcePath, "duplicateExtendedAttribute").file;
        File destination = existing(jc, destinationPath, "duplicateExtendedAttribute").file;
        try {
            UserDefinedFileAttributeView from = Files.getFileAttributeView(source.toPath(), UserDefinedFileAttributeView.class);
            UserDefinedFileAttributeView to = Files.getFileAttributeView(destination.toPath(), UserDefinedFileAttributeView.class);
            for (String name : from.list()) {
                ByteBuffer value = ByteBuffer.allocate(from.size(name));
                from.read(name, value);
                value.flip();
                to.write(name, value);
            }
        } catch (IOException | UnsupportedOperationException e) {
            throw StandInServer.error("duplicateExtendedAttribute", JCConstants.DSERR_HARD_IO_ERROR);
        }
    }

    // ---- salvage -----------------------------------------------------------

    static void scanSalvageableFilesToCB(JCContext jc, String path, NWFileDeletedFileCB cb) throws JCException
    {
        File directory = directory(jc, path, "scanSalvageableFilesToCB");
        for (Deleted d : new ArrayList<>(salvage))
            if (d.directory.equals(directory) && cb.deletedFileCallback(jc, d.volumeNumber, d.entry, d.sequence, d.name) != 0)
                return;
    }

    static synchronized Deleted deleted(JCContext jc, int volNum, int dirEntry, int seq, String method) throws JCException
    {
        StandInServer.loggedIn(jc, method);
        for (Deleted d : salvage)
            if (d.volumeNumber == volNum && d.entry == dirEntry && d.sequence == seq)
                return d;
        throw StandInServer.error(method, JCConstants.DSERR_NO_FILES_FOUND);
    }

    static synchronized void purgeSalvageableFile(JCContext jc, int volNum, int dirEntry, int seq) throws JCException
    {
        salvage.remove(deleted(jc, volNum, dirEntry, seq, "purgeSalvageableFile"));
    }

    static synchronized void recoverSalvageableFile(JCContext jc, int volNum, int dirEntry, int seq, String newName)
        throws JCException
    {
        Deleted d = deleted(jc, volNum, dirEntry, seq, "recoverSalvageableFile");
        File f = new File(d.directory, newName == null || newName.isEmpty() ? d.name : newName);
        if (f.exists())
            throw StandInServer.error("recoverSalvageableFile", JCConstants.DSERR_ALL_NAMES_EXIST);
        try {
            Files.write(f.toPath(), d.data);
        } catch (IOException e) {
            throw StandInServer.error("recoverSalvageableFile", JCConstants.DSERR_HARD_IO_ERROR);
        }
        salvage.remove(d);
        if (d.meta != null)
            metas.put(f.getAbsolutePath(), d.meta);
    }

    // ---- trustees and rights -----------------------------------------------

    static Entry object(JCContext jc, String name, int entryID, String method) throws JCException
    {
        if (name == null || name.isEmpty())
            return StandInServer.byID(entryID, method);
        return StandInServer.find(name, StandInServer.context(jc, method).baseDN, method);
    }

    static void changeTrustees(int operation, JCContext jc, String directoryPath, short nameSpaceNumber,
                               NWFileTrustee[] arTrustees) throws JCException
    {
        Meta m = meta(existing(jc, directoryPath, "changeTrustees").file);
        Map<String, Short> trustees = new LinkedHashMap<>(m.trustees);
        for (NWFileTrustee t : arTrustees) {
            String dn = object(jc, t.DN, t.entryID, "changeTrustees").dn;
            if (operation == 1)
                trustees.put(dn, t.rights);
            else if (trustees.remove(dn) == null)
                throw StandInServer.error("changeTrustees", JCConstants.DSERR_TRUSTEE_NOT_FOUND);
        }
        m.trustees = trustees;
    }

    static void getTrusteesToCB(JCContext jc, String directoryPath, short nameSpaceNumber, NWFileTrusteeCB cb)
        throws JCException
    {
        Meta m = meta(existing(jc, directoryPath, "getTrusteesToCB").file);
        for (Map.Entry<String, Short> t : new ArrayList<>(m.trustees.entrySet()))
            if (cb.trusteeCallback(jc, new NWFileTrustee(t.getKey(), t.getValue())) != 0)
                return;
    }

    static void scanTrusteePathsCB(JCContext jc, String startingPath, String objectID, NWFileScanTrusteePathsCB cb)
        throws JCException
    {
        Path start = existing(jc, startingPath, "scanTrusteePathsCB");
        scan(jc, start, start.file, object(jc, objectID, 0, "scanTrusteePathsCB").dn, cb);
    }

    private static boolean scan(JCContext jc, Path start, File f, String dn, NWFileScanTrusteePathsCB cb)
    {
        Short rights = meta(f).trustees.get(dn);
        String relative = start.root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        if (rights != null && cb.scanTrusteePathsCallback(jc, start.prefix + ":" + relative, rights) != 0)
            return false;
        File[] files = f.isDirectory() ? f.listFiles() : new File[0];
        java.util.Arrays.sort(files);
        for (File child : files)
            if (!scan(jc, start, child, dn, cb))
                return false;
        return true;
    }

    /**
     * The rights of an object: its own trustee rights on the nearest of the path
     * and its parents, filtered by each lower level's inherited rights mask;
     * Supervisor gives all rights.
     */
    static int effectiveRights(File root, File file, String dn)
    {
        List<File> levels = new ArrayList<>();
        for (File f = file; f != null && !f.equals(root.getParentFile()); f = f.getParentFile())
            levels.add(0, f);
        int rights = 0;
        boolean supervisor = false;
        for (File level : levels) {
            Meta m = meta(level);
            Short own = m.trustees.get(dn);
            rights = own != null ? own : rights & m.inheritedRightsMask;
            supervisor |= (rights & NWFile.TRUSTEE_RIGHT_SUPERVISOR) != 0;
        }
        return supervisor ? 0x1FF : rights;
    }

    static int getEffectiveDirectoryRights(JCContext jc, String path) throws JCException
    {
        Path p = existing(jc, path, "getEffectiveDirectoryRights");
        return effectiveRights(p.root, p.file, identity(jc));
    }

    static int getObjectEffectiveRights(JCContext jc, String path, String objectId, String nameSpace) throws JCException
    {
        Path p = existing(jc, path, "getObjectEffectiveRights");
        return effectiveRights(p.root, p.file, object(jc, objectId, 0, "getObjectEffectiveRights").dn);
    }

    // ---- space restrictions (bytes) ----------------------------------------

    static synchronized Map<String, Integer> restrictions(Path volume)
    {
        return restrictions.computeIfAbsent(volume.volume, k -> new LinkedHashMap<>());
    }

    static void changeDiskSpaceRestrictions(int operation, JCContext jc, String volumePath, NWFileRestriction[] arRestrictions)
        throws JCException
    {
        Map<String, Integer> limits = restrictions(path(jc, volumePath, "changeDiskSpaceRestrictions"));
        for (NWFileRestriction r : arRestrictions) {
            String dn = object(jc, r.objectName, 0, "changeDiskSpaceRestrictions").dn;
            synchronized (StandInNWFile.class) {
                if (operation == 1)
                    limits.put(dn, r.diskSpaceLimit);
                else
                    limits.remove(dn);
            }
        }
    }

    static void getVolumeRestrictionsToCB(JCContext jc, String volumePath, NWFileVolumeRestrictionCB cb) throws JCException
    {
        Map<String, Integer> limits = restrictions(path(jc, volumePath, "getVolumeRestrictionsToCB"));
        for (Map.Entry<String, Integer> r : new ArrayList<>(limits.entrySet())) {
            int answer = cb.volumeRestrictionCallback(jc, r.getKey(), 0, r.getValue());
            if (answer != 0)
                throw StandInServer.error("getVolumeRestrictionsToCB", answer);
        }
    }

    /**
     * The bytes of the files under a folder, of one creator or of all.
     */
    static long used(File f, String creator)
    {
        if (f.isDirectory()) {
            long sum = 0;
            for (File child : f.listFiles())
                sum += used(child, creator);
            return sum;
        }
        return creator == null || creator.equalsIgnoreCase(meta(f).creator) ? f.length() : 0;
    }

    static NWFileRestriction getObjectVolumeRestriction(JCContext jc, String volumePath, String objectId) throws JCException
    {
        Path volume = path(jc, volumePath, "getObjectVolumeRestriction");
        String dn = object(jc, objectId, 0, "getObjectVolumeRestriction").dn;
        Integer limit = restrictions(volume).get(dn);
        return new NWFileRestriction(dn, limit == null ? 0 : limit, (int) used(volume.root, dn));
    }

    static void changeDirSpaceRestriction(JCContext jc, String directoryPath, int sdSpaceLimit) throws JCException
    {
        meta(directory(jc, directoryPath, "changeDirSpaceRestriction")).maximumSpace = sdSpaceLimit;
    }

    static NWFileRestriction getDirSpaceRestriction(JCContext jc, String directoryPath) throws JCException
    {
        File f = directory(jc, directoryPath, "getDirSpaceRestriction");
        return new NWFileRestriction(directoryPath, meta(f).maximumSpace, (int) used(f, null));
    }

    // ---- volumes -----------------------------------------------------------

    static long[] counts(File f)
    {
        long[] counts = new long[2];        // files, directories
        for (File child : f.listFiles()) {
            if (child.isDirectory()) {
                long[] sub = counts(child);
                counts[0] += sub[0];
                counts[1] += sub[1] + 1;
            } else {
                counts[0]++;
            }
        }
        return counts;
    }

    /**
     * The salvageable files of a volume.
     */
    static synchronized List<Deleted> salvaged(Path volume)
    {
        List<Deleted> found = new ArrayList<>();
        for (Deleted d : salvage)
            if (d.volumeNumber == volume.volumeNumber)
                found.add(d);
        return found;
    }

    static NWFileVolumeInfo getVolumeInfo(JCContext jc, String volumeRootPath) throws JCException
    {
        Path v = path(jc, volumeRootPath, "getVolumeInfo");
        try {
            FileStore store = Files.getFileStore(v.root.toPath());
            long total = store.getTotalSpace() / BLOCK, free = store.getUsableSpace() / BLOCK;
            long[] counts = counts(v.root);
            List<Deleted> salvaged = salvaged(v);
            long purgeable = 0;
            for (Deleted d : salvaged)
                purgeable += (d.data.length + BLOCK - 1) / BLOCK;
            long modified = v.root.lastModified();
            int packed = (dosDate(modified) << 16) | dosTime(modified);
            return new NWFileVolumeInfo(v.volume, false, total, BLOCK / 512, free, purgeable, 0,
                                        counts[0] + counts[1], 0, 0, 0, 512, BLOCK / 512, total, 0, 0, 0, 0, 0, 0, 0,
                                        counts[0], salvaged.size(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                        "CN=" + StandInServer.serverName + "_" + v.volume + "." + StandInServer.parent(StandInServer.serverDN),
                                        packed);
        } catch (IOException e) {
            throw StandInServer.error("getVolumeInfo", JCConstants.DSERR_HARD_IO_ERROR);
        }
    }

    static NWFileVolumePurgeInfo getVolumePurgeInfo(JCContext jc, String volumeRootPath) throws JCException
    {
        NWFileVolumeInfo info = getVolumeInfo(jc, volumeRootPath);
        return new NWFileVolumePurgeInfo(info.name, info.cTotalBlocks, info.cAvailableBlocks, info.cPurgeableBlocks,
                                         info.cNotYetPurgeableBlocks, info.cTotalDirectoryEntries,
                                         info.cAvailableDirectoryEntries, (byte) info.cSectorsPerBlock);
    }

    static NWFileVolumeNameSpaces getVolumeNameSpaces(JCContext jc, String volumeRootPath) throws JCException
    {
        Path v = path(jc, volumeRootPath, "getVolumeNameSpaces");
        List<String> spaces = StandInServer.nameSpaces.get(v.volume);
        return new NWFileVolumeNameSpaces(v.volume, spaces.contains(NWFileVolumeNameSpaces.dosName) ? 1 : 0,
                                          spaces.contains(NWFileVolumeNameSpaces.macName) ? 1 : 0,
                                          spaces.contains(NWFileVolumeNameSpaces.ntfsName) ? 1 : 0,
                                          spaces.contains(NWFileVolumeNameSpaces.ftamName) ? 1 : 0,
                                          spaces.contains(NWFileVolumeNameSpaces.os2Name) ? 1 : 0);
    }

    static void getVolumesOnServerToCB(JCContext jc, String serverName, NWFileVolumesOnServerCB cb) throws JCException
    {
        StandInServer.connected(jc, "getVolumesOnServerToCB");
        if (!StandInServer.serverName.equalsIgnoreCase(serverName))
            throw StandInServer.error("getVolumesOnServerToCB", JCConstants.ERR_NO_SUCH_ENTRY);
        for (String volume : StandInServer.volumes.keySet())
            if (cb.volumesOnServerCallback(jc, volume) != 0)
                return;
    }
}
