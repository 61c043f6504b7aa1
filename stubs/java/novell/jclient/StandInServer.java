// Stand-in (stubs/) for Novell's native jclient library and the eDirectory / NetWare servers behind it.
package novell.jclient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the eDirectory server behind Novell's native jclient library.
 * <p>
 * It reads the server description file named by the system property
 * <code>jclient.server</code> (tree, server, network address, DS version,
 * console operators, volumes and the entries with their values, passwords
 * and granted rights) and keeps the state of the contexts. It opens no
 * network connection.
 */
class StandInServer
{
    /**
     * One entry of the tree.
     */
    static class Entry
    {
        int id;
        String dn;
        String baseClass;
        String password;
        List<String[]> values = new ArrayList<>();      // attribute, syntax, text
        Map<String, Long> grants = new HashMap<>();     // trustee TAB attribute -> rights
    }

    /**
     * The state of one context.
     */
    static class Context
    {
        int flags;
        String baseDN = "";
        String tree;
        boolean connected;
        String user;
        String connectionDN;
        Entry identity;
        long entryID;
        int nameForm;
        int local;
        int languageID;
        int country;
        String keyboard = "";
        String timeZone = "";
        Map<Long, long[]> iterations = new HashMap<>();
        Map<Long, JCReferral> replicas = new HashMap<>();

        Context copy()
        {
            Context c = new Context();
            c.flags = flags;
            c.baseDN = baseDN;
            c.tree = tree;
            c.connected = connected;
            c.user = user;
            c.connectionDN = connectionDN;
            c.nameForm = nameForm;
            c.local = local;
            c.languageID = languageID;
            c.country = country;
            c.keyboard = keyboard;
            c.timeZone = timeZone;
            return c;
        }
    }

    static final long STREAM_SIZE = 4096;

    static String treeName;
    static String serverName;
    static String serverDN;
    static JCNetworkAddress address;
    static long dsVersion;
    static String versionText;
    static String osName = "";
    static String osVersion = "";
    static String hardwareName = "";
    static String vendorName = "";
    static int buildNumber;
    static List<String> operators = new ArrayList<>();
    static Map<String, File> volumes = new LinkedHashMap<>();
    static Map<String, List<String>> nameSpaces = new HashMap<>();
    static List<Entry> entries = new ArrayList<>();

    static Map<Integer, Context> contexts = new HashMap<>();
    static int nextHandle = 1;
    static List<JCNetworkAddress> badAddresses = new ArrayList<>();

    static {
        load(System.getProperty("jclient.server"));
    }

    /**
     * Reads the server description file.
     */
    static void load(String fileName)
    {
        if (fileName == null)
            throw new IllegalStateException("the setting jclient.server names no server description file");
        Entry entry = null;
        try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                String[] w = line.split("\\s+", 2);
                String rest = w.length > 1 ? w[1] : "";
                String[] r = rest.split("\\s+", 3);
                switch (w[0]) {
                    case "tree": treeName = rest; break;
                    case "server": serverName = r[0]; serverDN = r[1]; break;
                    case "address": address = new JCNetworkAddress(9, r[0], Long.parseLong(r[1])); break;
                    case "dsversion": dsVersion = Long.parseLong(r[0]); versionText = rest.substring(r[0].length()).trim(); break;
                    case "os": osName = r[0]; osVersion = rest.substring(r[0].length()).trim(); break;
                    case "hardware": hardwareName = rest; break;
                    case "vendor": vendorName = rest; break;
                    case "build": buildNumber = Integer.parseInt(rest); break;
                    case "operator": operators.add(rest); break;
                    case "volume":
                        File dir = new File(r[1]);
                        dir.mkdirs();
                        volumes.put(r[0].toUpperCase(), dir);
                        nameSpaces.put(r[0].toUpperCase(), java.util.Arrays.asList((r.length > 2 ? r[2] : "DOS").split("\\s+")));
                        break;
                    case "entry":
                        entry = new Entry();
                        entry.id = 0x8000 + entries.size();
                        entry.dn = r[0];
                        entry.baseClass = rest.substring(r[0].length()).trim();
                        entries.add(entry);
                        break;
                    case "password": entry.password = rest; break;
                    case "value":                   // value <syntax> <attribute>: <text>
                        int colon = rest.indexOf(':', r[0].length());
                        entry.values.add(new String[] { rest.substring(r[0].length(), colon).trim(), r[0],
                                                        rest.substring(colon + 1).trim() });
                        break;
                    case "grant":                   // grant <rights> <trustee> <attribute>
                        entry.grants.put(r[1].toLowerCase() + "\t" + r[2].toLowerCase(), Long.parseLong(r[0]));
                        break;
                    default:
                        throw new IllegalStateException("unknown line in " + fileName + ": " + line);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the server description " + fileName, e);
        }
    }

    static JCException error(String method, int code)
    {
        return new JCException(method, code);
    }

    /**
     * The state of a context; a freed or unknown one answers ERR_BAD_CONTEXT.
     */
    static synchronized Context context(JCContext jc, String method) throws JCException
    {
        Context c = jc == null ? null : contexts.get(handle(jc));
        if (c == null)
            throw error(method, JCConstants.ERR_BAD_CONTEXT);
        return c;
    }

    static int handle(JCContext jc)
    {
        try {
            Field f = JCContext.class.getDeclaredField("handle");
            f.setAccessible(true);
            return f.getInt(jc);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void add(Context c, JCInt newHandle, JCInt newEpoch)
    {
        int h = nextHandle++;
        contexts.put(h, c);
        newHandle.value = h;
        newEpoch.value = h;
    }

    static Context connected(JCContext jc, String method) throws JCException
    {
        Context c = context(jc, method);
        if (!c.connected)
            throw error(method, JCConstants.ERR_NO_CONNECTION);
        return c;
    }

    static Context loggedIn(JCContext jc, String method) throws JCException
    {
        Context c = context(jc, method);
        if (c.identity == null)
            throw error(method, JCConstants.ERR_NOT_LOGGED_IN);
        return c;
    }

    // ---- names -------------------------------------------------------------

    static String typeless(String dn)
    {
        return dn.replaceAll("(^|\\.)[^.=]+=", "$1");
    }

    static String rdn(String dn)
    {
        int i = dn.indexOf('.');
        return i < 0 ? dn : dn.substring(0, i);
    }

    static String parent(String dn)
    {
        int i = dn.indexOf('.');
        return i < 0 ? "" : dn.substring(i + 1);
    }

    static boolean sameName(String name, String dn)
    {
        return name.equalsIgnoreCase(dn) || name.equalsIgnoreCase(typeless(dn));
    }

    /**
     * The entry a name stands for: relative to the base DN, or full.
     */
    static Entry find(String name, String baseDN)
    {
        if (name == null)
            return null;
        if (name.endsWith("."))
            name = name.substring(0, name.length() - 1);
        for (Entry e : entries)
            if (!baseDN.isEmpty() && (sameName(name + "." + baseDN, e.dn) || sameName(name + "." + typeless(baseDN), e.dn)))
                return e;
        for (Entry e : entries)
            if (sameName(name, e.dn))
                return e;
        return null;
    }

    static Entry find(String name, String baseDN, String method) throws JCException
    {
        Entry e = find(name, baseDN);
        if (e == null)
            throw error(method, JCConstants.ERR_NO_SUCH_ENTRY);
        return e;
    }

    static Entry byID(long id, String method) throws JCException
    {
        for (Entry e : entries)
            if (e.id == id)
                return e;
        throw error(method, JCConstants.ERR_NO_SUCH_ENTRY);
    }

    /**
     * Whether a text matches a pattern in which <code>*</code> matches any text
     * and, with <code>single</code>, <code>?</code> any one character.
     */
    static boolean matches(String pattern, String text, boolean single)
    {
        StringBuilder re = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            if (ch == '*')
                re.append(".*");
            else if (ch == '?' && single)
                re.append('.');
            else
                re.append(java.util.regex.Pattern.quote(String.valueOf(ch)));
        }
        return java.util.regex.Pattern.compile(re.toString(), java.util.regex.Pattern.CASE_INSENSITIVE
                                               | java.util.regex.Pattern.DOTALL).matcher(text).matches();
    }

    static byte[] unhex(String text)
    {
        byte[] b = new byte[text.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static boolean sameAddress(JCNetworkAddress a, JCNetworkAddress b)
    {
        return a != null && b != null && a.getType() == b.getType() && java.util.Arrays.equals(a.getAddress(), b.getAddress());
    }
}
