/*
 * Walks one client session from start to end. It connects to a tree as a user, logs in, sets the
 * base DN, resolves a name and prints every entry an iterator yields together with that entry's
 * values. It then writes a file on the SYS volume, reads it back and prints the volume's block and
 * directory counts. Finally it logs out and frees the context.
 */
import java.nio.charset.StandardCharsets;

import novell.jclient.JCContext;
import novell.jclient.JCEntryData;
import novell.jclient.JCEntryIterator;
import novell.jclient.JCValueIterator;
import novell.jclient.NWFile;
import novell.jclient.NWFileInputStream;
import novell.jclient.NWFileOutputStream;
import novell.jclient.NWFileVolumeInfo;

/**
 * A short tour of novell.jclient: connect to a tree, log in, resolve a name,
 * list the entries with their values, write and read a file on a volume and
 * show the volume's facts.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Every call below goes through this one context, so it must be connected and logged in
        // before names, entries or files are used.
        JCContext context = new JCContext();
        context.connect("NAME=ACME_TREE, USER=admin.ACME");
        context.login("secret");
        context.setBaseDN("O=ACME", "ACME_TREE");
        System.out.println("Logged in as " + context.getIdentityName() + " on " + context.getServerName());

        StringBuffer name = new StringBuffer("jdoe.Sales");
        // resolve rewrites the buffer in place, so printing name afterwards shows the resolved
        // name rather than the text passed in.
        context.resolve(JCContext.RESOLVE_DEFAULT, name);
        System.out.println("jdoe.Sales is " + name + ", entry ID " + context.getEntryID());

        JCEntryIterator entries = context.createIterator(2);
        // first and next return null once no entry is left, which ends the loop.
        for (JCEntryData data = entries.first(0); data != null; data = entries.next(0)) {
            System.out.println(data.getEntryInfo().getEntryDN() + " (" + data.getEntryInfo().getBaseClass() + ")");
            // The value loop stops when isValid turns false after the last next.
            for (JCValueIterator values = data.getEntry().createIterator(); values.isValid(); values.next())
                System.out.println("    " + values.current());
        }
        entries.close();

        // The handle from open is what the output stream writes through.
        int handle = NWFile.open(context, "SYS:example.txt", NWFile.OPEN_MODE_CREATE, NWFile.ACCESS_RIGHT_FILE_WRITE, 0, (short) 0);
        NWFileOutputStream out = new NWFileOutputStream(context, handle);
        out.write("Hello from novell.jclient".getBytes(StandardCharsets.UTF_8));
        // The output stream is closed before the file is opened again by name for reading.
        out.close();
        NWFileInputStream in = new NWFileInputStream(context, "SYS:example.txt");
        // read is asked for exactly available() bytes, which are decoded as UTF-8 like the bytes
        // that were written.
        System.out.println("SYS:example.txt holds: " + new String(in.read(in.available()), StandardCharsets.UTF_8));
        in.close();

        NWFileVolumeInfo volume = NWFile.getVolumeInfo(context, "SYS:");
        System.out.println("Volume " + volume.name + ": " + volume.cTotalBlocks + " blocks, " + volume.cAvailableBlocks
                           + " free, " + volume.cTotalDirectoryEntries + " directory entries");

        // logout comes before free, which releases the context last.
        context.logout();
        context.free();
    }
}
