// Stand-in (stubs/) for Novell's native jclient library and the eDirectory / NetWare servers behind it.
package novell.jclient;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;

import novell.jclient.StandInServer.Context;
import novell.jclient.StandInServer.Entry;

/**
 * Stand-in for the <code>JCContext</code> natives of Novell's jclient library:
 * contexts, connecting, logging in, passwords and keys, names and the
 * connection licence, answered from the stand-in server's description.
 * The JNI stand-in forwards each native here, the context first.
 */
class StandInJCContext
{
    // ---- contexts ----------------------------------------------------------

    static void createContext(JCContext jc, JCInt newHandle, JCInt newEpoch)
    {
        StandInServer.add(new Context(), newHandle, newEpoch);
    }

    static void freeContext(JCContext jc) throws JCException
    {
        StandInServer.context(jc, "freeContext");
        synchronized (StandInServer.class) {
            StandInServer.contexts.remove(StandInServer.handle(jc));
        }
    }

    static void duplicateContext(JCContext jc, JCInt newHandle, JCInt newEpoch) throws JCException
    {
        StandInServer.add(StandInServer.context(jc, "duplicateContext").copy(), newHandle, newEpoch);
    }

    static void duplicateContext(JCContext jc, JCInt newHandle, JCInt newEpoch, long inTrees) throws JCException
    {
        duplicateContext(jc, newHandle, newEpoch);
    }

    static int getContextFlags(JCContext jc) throws JCException
    {
        return StandInServer.context(jc, "getContextFlags").flags;
    }

    static void setContextFlags(JCContext jc, int setFlags, int clearFlags) throws JCException
    {
        Context c = StandInServer.context(jc, "setContextFlags");
        c.flags = (c.flags | setFlags) & ~clearFlags;
    }

    static int getNameForm(JCContext jc) throws JCException
    {
        return StandInServer.context(jc, "getNameForm").nameForm;
    }

    static void setNameForm(JCContext jc, int nameForm) throws JCException
    {
        StandInServer.context(jc, "setNameForm").nameForm = nameForm;
    }

    static void getLocale(JCContext jc, JCInt languageID, JCInt country, StringBuffer keyboard, StringBuffer stdTimeZone)
        throws JCException
    {
        Context c = StandInServer.context(jc, "getLocale");
        languageID.value = c.languageID;
        country.value = c.country;
        keyboard.append(c.keyboard);
        stdTimeZone.append(c.timeZone);
    }

    static void setLocale(JCContext jc, int languageID, int country, String keyboard, String stdTimeZone) throws JCException
    {
        Context c = StandInServer.context(jc, "setLocale");
        c.languageID = languageID;
        c.country = country;
        c.keyboard = keyboard;
        c.timeZone = stdTimeZone;
    }

    static void getIterationInfo(JCContext jc, long iteration, JCLong index, JCLong length) throws JCException
    {
        long[] info = StandInServer.context(jc, "getIterationInfo").iterations.get(iteration);
        if (info == null)
            throw StandInServer.error("getIterationInfo", JCConstants.ERR_ITR_INVALID_HANDLE);
        index.value = info[0];
        length.value = info[1];
    }

    static void setIterationInfo(JCContext jc, long iteration, long index, long length) throws JCException
    {
        StandInServer.context(jc, "setIterationInfo").iterations.put(iteration, new long[] { index, length });
    }

    static void closeIteration(JCContext jc, long iteration, long length) throws JCException
    {
        if (StandInServer.context(jc, "closeIteration").iterations.remove(iteration) == null)
            throw StandInServer.error("closeIteration", JCConstants.ERR_ITR_INVALID_HANDLE);
    }

    static long getStreamSize(JCContext jc) throws JCException
    {
        StandInServer.context(jc, "getStreamSize");
        return StandInServer.STREAM_SIZE;
    }

    // ---- connecting --------------------------------------------------------

    static void connect(JCContext jc, StringBuffer connectionInfo) throws JCException
    {
        Context c = StandInServer.context(jc, "connect");
        boolean found = false;
        String user = null, dn = null;
        for (String item : connectionInfo.toString().split(",")) {
            int eq = item.indexOf('=');
            if (eq < 0)
                continue;
            String key = item.substring(0, eq).trim().toUpperCase(), value = item.substring(eq + 1).trim();
            if (key.equals("NAME"))
                found |= value.equalsIgnoreCase(StandInServer.treeName);
            else if (key.equals("REFERRAL"))
                found |= value.equalsIgnoreCase(StandInServer.serverName);
            else if (key.equals("NETADR"))
                found |= StandInServer.sameAddress(netAddress(value), StandInServer.address);
            else if (key.equals("USER"))
                user = value;
            else if (key.equals("DN"))
                dn = value;
        }
        connectTo(c, found, "connect");
        c.user = user;
        c.connectionDN = dn != null ? dn : StandInServer.serverDN;
    }

    private static JCNetworkAddress netAddress(String text)
    {
        int colon = text.lastIndexOf(':');
        if (colon < 0)
            return new JCNetworkAddress(9, text, portOf(StandInServer.address));
        return new JCNetworkAddress(9, text.substring(0, colon), Long.parseLong(text.substring(colon + 1)));
    }

    private static long portOf(JCNetworkAddress address)
    {
        byte[] a = address.getAddress();
        return ((a[0] & 0xFF) << 8) | (a[1] & 0xFF);
    }

    private static void connectTo(Context c, boolean found, String method) throws JCException
    {
        synchronized (StandInServer.class) {
            if (!found || StandInServer.badAddresses.stream().anyMatch(a -> StandInServer.sameAddress(a, StandInServer.address)))
                throw StandInServer.error(method, JCConstants.ERR_NO_CONNECTION);
        }
        c.connected = true;
        c.identity = null;
        c.connectionDN = StandInServer.serverDN;
    }

    static void connect(JCContext jc, long timeOut, JCNetworkAddress dsaAddr) throws JCException
    {
        connectTo(StandInServer.context(jc, "connect"), StandInServer.sameAddress(dsaAddr, StandInServer.address), "connect");
    }

    static void connect(JCContext jc, long timeOut, JCReferral referral) throws JCException
    {
        connectTo(StandInServer.context(jc, "connect"), atServer(referral), "connect");
    }

    private static boolean atServer(JCReferral referral)
    {
        for (JCNetworkAddress a : referral.getAddresses())
            if (StandInServer.sameAddress(a, StandInServer.address))
                return true;
        return false;
    }

    static JCNetworkAddress getConnectedAddress(JCContext jc) throws JCException
    {
        StandInServer.connected(jc, "getConnectedAddress");
        return copy(StandInServer.address);
    }

    /**
     * A new address for the caller, as the native library makes new objects.
     */
    private static JCNetworkAddress copy(JCNetworkAddress address)
    {
        return new JCNetworkAddress(address.getType(), address.getAddress().clone());
    }

    static String getServerName(JCContext jc) throws JCException
    {
        StandInServer.connected(jc, "getServerName");
        return StandInServer.serverName;
    }

    static JCReferral getServerReferral(JCContext jc) throws JCException
    {
        StandInServer.connected(jc, "getServerReferral");
        return new JCReferral(StandInServer.serverName, new JCNetworkAddress[] { copy(StandInServer.address) });
    }

    static String getConnectionDN(JCContext jc, int flags) throws JCException
    {
        return StandInServer.connected(jc, "getConnectionDN").connectionDN;
    }

    static String getCompatInfo(JCContext jc, JCLong accessSize) throws JCException
    {
        StandInServer.connected(jc, "getCompatInfo");
        accessSize.value = StandInServer.dsVersion;
        return StandInServer.versionText;
    }

    static void getInfo(JCContext jc, JCInt jcMajor, JCInt jcMinor) throws JCException
    {
        StandInServer.connected(jc, "getInfo");
        jcMajor.value = Revisions.majorVersion;
        jcMinor.value = Revisions.minorVersion;
    }

    static JCPingInfo ping(JCContext jc) throws JCException
    {
        StandInServer.connected(jc, "ping");
        JCPingInfo info = new JCPingInfo();
        info.buildNumber = StandInServer.buildNumber;
        info.dsTime = new Date();
        info.osName = StandInServer.osName;
        info.osVersion = StandInServer.osVersion;
        info.sapName = StandInServer.serverName;
        info.treeName = StandInServer.treeName;
        info.hardwareName = StandInServer.hardwareName;
        info.vendorName = StandInServer.vendorName;
        return info;
    }

    static JCPingInfo ping(JCContext jc, long protsSize) throws JCException
    {
        return ping(jc);
    }

    static void addAddressToBAC(JCContext jc, JCNetworkAddress address) throws JCException
    {
        StandInServer.context(jc, "addAddressToBAC");
        synchronized (StandInServer.class) {
            if (StandInServer.badAddresses.stream().noneMatch(a -> StandInServer.sameAddress(a, address)))
                StandInServer.badAddresses.add(address);
        }
    }

    static void removeAddressFromBAC(JCContext jc, JCNetworkAddress address) throws JCException
    {
        StandInServer.context(jc, "removeAddressFromBAC");
        synchronized (StandInServer.class) {
            StandInServer.badAddresses.removeIf(a -> StandInServer.sameAddress(a, address));
        }
    }

    static void addReferralToBAC(JCContext jc, JCReferral referral) throws JCException
    {
        for (JCNetworkAddress a : referral.getAddresses())
            addAddressToBAC(jc, a);
    }

    static void removeReferralFromBAC(JCContext jc, JCReferral referral) throws JCException
    {
        for (JCNetworkAddress a : referral.getAddresses())
            removeAddressFromBAC(jc, a);
    }

    static void clearAddressConns(JCContext jc, JCNetworkAddress address) throws JCException
    {
        StandInServer.context(jc, "clearAddressConns");
        if (StandInServer.sameAddress(address, StandInServer.address))
            synchronized (StandInServer.class) {
                for (Context c : StandInServer.contexts.values()) {
                    c.connected = false;
                    c.identity = null;
                }
            }
    }

    static void clearReferralConns(JCContext jc, JCReferral referral) throws JCException
    {
        for (JCNetworkAddress a : referral.getAddresses())
            clearAddressConns(jc, a);
    }

    static void setReplicaPointer(JCContext jc, int putFlags, int resFlags, JCReferral rep, long lap) throws JCException
    {
        Context c = StandInServer.context(jc, "setReplicaPointer");
        c.replicas.put(c.entryID, rep);
    }

    static JCNetworkAddress[] getAddressesOfEntry(JCContext jc, JCResolveNameConstraint flags, JCESpec name, JCInt conType)
        throws JCException
    {
        Context c = StandInServer.connected(jc, "getAddressesOfEntry");
        Entry e = StandInServer.find(((JCStringESpec) name).name, c.baseDN, "getAddressesOfEntry");
        List<JCNetworkAddress> addresses = new ArrayList<>();
        JCReferral cached = c.replicas.get((long) e.id);
        if (cached != null)
            for (JCNetworkAddress a : cached.getAddresses())
                addresses.add(copy(a));
        addresses.add(copy(StandInServer.address));
        conType.value = StandInServer.address.getType();
        return addresses.toArray(new JCNetworkAddress[0]);
    }

    static void setLocal(JCContext jc, int flags) throws JCException
    {
        StandInServer.context(jc, "setLocal").local = flags;
    }

    // ---- logging in --------------------------------------------------------

    static void login(JCContext jc) throws JCException
    {
        login(jc, null);
    }

    static void login(JCContext jc, String password) throws JCException
    {
        Context c = StandInServer.connected(jc, "login");
        Entry user = StandInServer.find(c.user, c.baseDN, "login");
        checkPassword(user, password, "login");
        c.identity = user;
    }

    private static void checkPassword(Entry user, String password, String method) throws JCException
    {
        String expected = user.password == null ? "" : user.password;
        if (!expected.equals(password == null ? "" : password))
            throw StandInServer.error(method, JCConstants.ERR_FAILED_AUTHENTICATION);
    }

    static void loginAsServer(JCContext jc) throws JCException
    {
        StandInServer.connected(jc, "loginAsServer").identity = StandInServer.find(StandInServer.serverDN, "", "loginAsServer");
    }

    static void sasLogin(JCContext jc, int sasFlags) throws JCException
    {
        login(jc);
    }

    static void logout(JCContext jc) throws JCException
    {
        StandInServer.loggedIn(jc, "logout").identity = null;
    }

    static void authenticate(JCContext jc) throws JCException
    {
        StandInServer.loggedIn(jc, "authenticate");
    }

    static void authenticate(JCContext jc, byte[] signature) throws JCException
    {
        StandInServer.loggedIn(jc, "authenticate");
    }

    static String getIdentityName(JCContext jc) throws JCException
    {
        return StandInServer.loggedIn(jc, "getIdentityName").identity.dn;
    }

    static int getIdentity(JCContext jc) throws JCException
    {
        return StandInServer.loggedIn(jc, "getIdentity").identity.id;
    }

    static void setIdentity(JCContext jc, int id) throws JCException
    {
        StandInServer.context(jc, "setIdentity").identity = StandInServer.byID(id, "setIdentity");
    }

    static void duplicateIdentity(JCContext jc, JCContext inContext) throws JCException
    {
        Entry identity = StandInServer.loggedIn(jc, "duplicateIdentity").identity;
        StandInServer.context(inContext, "duplicateIdentity").identity = identity;
    }

    static boolean checkConsoleOperator(JCContext jc, String access)
    {
        try {
            String dn = StandInServer.loggedIn(jc, "checkConsoleOperator").identity.dn;
            for (String operator : StandInServer.operators)
                if (operator.equalsIgnoreCase(dn))
                    return true;
        } catch (JCException e) {
        }
        return false;
    }

    static long getEffectivePrivileges(JCContext jc, String object, String attribute) throws JCException
    {
        Context c = StandInServer.loggedIn(jc, "getEffectivePrivileges");
        Entry e = StandInServer.find(object, c.baseDN, "getEffectivePrivileges");
        long rights = 0;
        // Rights here are only those granted directly to the identity or to [Public] on this
        // entry. Effective rights in eDirectory also come from parent containers, groups and
        // security equivalence, less any inherited rights filter; this stub leaves all of those
        // out.
        for (String trustee : new String[] { c.identity.dn, "[Public]" }) {
            Long granted = e.grants.get(trustee.toLowerCase() + "\t" + attribute.toLowerCase());
            if (granted != null)
                rights |= granted;
        }
        return rights;
    }

    // ---- passwords and keys ------------------------------------------------

    static boolean verifyPassword(JCContext jc, String password)
    {
        try {
            checkPassword(StandInServer.loggedIn(jc, "verifyPassword").identity, password, "verifyPassword");
            return true;
        } catch (JCException e) {
            return false;
        }
    }

    static void changePassword(JCContext jc, String password, String newPassword) throws JCException
    {
        Entry user = StandInServer.loggedIn(jc, "changePassword").identity;
        checkPassword(user, password, "changePassword");
        user.password = newPassword;
    }

    static void generateKeyPair(JCContext jc, String password) throws JCException
    {
        Entry user = StandInServer.loggedIn(jc, "generateKeyPair").identity;
        checkPassword(user, password, "generateKeyPair");
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            putPublicKey(user, generator.generateKeyPair().getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw StandInServer.error("generateKeyPair", JCConstants.ERR_INVALID_REQUEST);
        }
    }

    static byte[] getPublicKey(JCContext jc) throws JCException
    {
        for (String[] v : StandInServer.loggedIn(jc, "getPublicKey").identity.values)
            if (v[0].equalsIgnoreCase("Public Key"))
                return StandInServer.unhex(v[2]);
        return null;
    }

    static void setPublicKey(JCContext jc, byte[] streamInfo) throws JCException
    {
        putPublicKey(StandInServer.loggedIn(jc, "setPublicKey").identity, streamInfo);
    }

    /**
     * Writes the entry's Public Key value (syntax 9); null removes it.
     */
    private static void putPublicKey(Entry user, byte[] key)
    {
        user.values.removeIf(v -> v[0].equalsIgnoreCase("Public Key"));
        if (key != null)
            user.values.add(new String[] { "Public Key", "9", HexFormat.of().formatHex(key) });
    }

    // ---- names -------------------------------------------------------------

    static void getBaseDN(JCContext jc, StringBuffer baseDN, StringBuffer tree) throws JCException
    {
        Context c = StandInServer.context(jc, "getBaseDN");
        baseDN.append(c.baseDN);
        tree.append(c.tree != null ? c.tree : StandInServer.treeName);
    }

    static void setBaseDN(JCContext jc, StringBuffer baseDN, StringBuffer tree) throws JCException
    {
        Context c = StandInServer.context(jc, "setBaseDN");
        if (tree != null && !tree.toString().split("@")[0].equalsIgnoreCase(StandInServer.treeName))
            throw StandInServer.error("setBaseDN", JCConstants.ERR_DIFFERENT_TREE);
        if (baseDN == null) {
            c.baseDN = "";
        } else {
            c.baseDN = StandInServer.find(baseDN.toString(), c.baseDN, "setBaseDN").dn;
            replace(baseDN, c.baseDN);
        }
        if (tree != null)
            c.tree = tree.toString();
    }

    private static void replace(StringBuffer buffer, String text)
    {
        buffer.setLength(0);
        buffer.append(text);
    }

    static void resolve(JCContext jc, int parameterFlags, StringBuffer resolveName) throws JCException
    {
        Context c = StandInServer.context(jc, "resolve");
        Entry e = StandInServer.find(resolveName.toString(), c.baseDN, "resolve");
        c.entryID = e.id;
        replace(resolveName, e.dn);
    }

    static void resolve(JCContext jc, JCResolveNameConstraint parameterFlags, JCESpec resolveName) throws JCException
    {
        resolve(jc, parameterFlags.flags, new StringBuffer(((JCStringESpec) resolveName).name));
    }

    static void nameToID(JCContext jc, int flags, StringBuffer name) throws JCException
    {
        resolve(jc, flags, name);
    }

    static String resolvePattern(JCContext jc, int constraint, StringBuffer pattern) throws JCException
    {
        Context c = StandInServer.context(jc, "resolvePattern");
        List<Entry> underBaseFirst = new ArrayList<>(StandInServer.entries);
        underBaseFirst.sort(java.util.Comparator.comparing(e -> relative(e.dn, c.baseDN).equals(e.dn)));
        for (Entry e : underBaseFirst) {
            String relative = relative(e.dn, c.baseDN);
            if (StandInServer.matches(pattern.toString(), relative, false)
                || StandInServer.matches(pattern.toString(), StandInServer.typeless(relative), false))
                return e.dn;
        }
        throw StandInServer.error("resolvePattern", JCConstants.ERR_NO_SUCH_ENTRY);
    }

    private static String relative(String dn, String baseDN)
    {
        String suffix = "." + baseDN;
        if (!baseDN.isEmpty() && dn.toLowerCase().endsWith(suffix.toLowerCase()))
            return dn.substring(0, dn.length() - suffix.length());
        return dn;
    }

    static String localizeDN(JCContext jc, String nameSpace) throws JCException
    {
        Context c = StandInServer.context(jc, "localizeDN");
        return relative(StandInServer.find(nameSpace, c.baseDN, "localizeDN").dn, c.baseDN);
    }

    static String standardizeDN(JCContext jc, String nameSpace, String nameType) throws JCException
    {
        Context c = StandInServer.context(jc, "standardizeDN");
        return StandInServer.find(nameSpace, c.baseDN, "standardizeDN").dn;
    }

    static long getEntryID(JCContext jc) throws JCException
    {
        return StandInServer.context(jc, "getEntryID").entryID;
    }

    static void setEntryID(JCContext jc, long id) throws JCException
    {
        StandInServer.context(jc, "setEntryID").entryID = StandInServer.byID(id, "setEntryID").id;
    }

    // ---- connection licence ------------------------------------------------

    /**
     * The stand-in is a licence server that grants no licence.
     */
    static void licenseConnection(JCContext jc) throws JCException
    {
        StandInServer.connected(jc, "licenseConnection");
        throw StandInServer.error("licenseConnection", JCConstants.ERR_NO_ACCESS);
    }

    static void unlicenseConnection(JCContext jc) throws JCException
    {
        StandInServer.connected(jc, "unlicenseConnection");
        throw StandInServer.error("unlicenseConnection", JCConstants.ERR_INVALID_REQUEST);
    }
}
