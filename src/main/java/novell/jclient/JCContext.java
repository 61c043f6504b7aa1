package novell.jclient;

/**
 * <p>An instance of JCContext represents an eDirectory connection.</p>
 *
 * <p>A standard sequence of operations using a JCContext looks like this:</p>
 * <ul><li>create the JCContext</li>
 * <li>set flags in the JCContext </li>
 * <li>connect to eDirectory </li>
 * <li>login</li>
 * <li>set the base DN</li>
 * <li>resolve a name</li>
 * <li>perform operations on the entry</li>
 * <li>free the JCContext</li>
 * </ul>
 *
 * <p><b>Thread Safety:</b> All objects of this class are thread safe.</p>
 */
public class JCContext {

	static {
		JClient.loadLibrary();
	}

	/**
	 * Context flag bits. Each is a single bit, so they combine with | and go to setFlags or to the
	 * three-argument constructor.
	 */
	public static final int CONTEXT_DSA = 0x00000001;
	public static final int CONTEXT_PRIVATE_CONNECTIONS = 0x00000002;
	public static final int CONTEXT_UNICODE_STRINGS = 0x00000004;
	public static final int CONTEXT_REMOTE_TREE_WALK = 0x00000008;
	public static final int CONTEXT_EXHAUST_REPLICAS = 0x00000010;
	public static final int CONTEXT_EXHAUST_SAP = 0x00000020;
	public static final int CONTEXT_NO_SAP_ADDRESS = 0x00000040;
	public static final int CONTEXT_TYPED_NAMES = 0x00000080;
	public static final int CONTEXT_ESCAPE_STRINGS = 0x00000100;
	public static final int CONTEXT_DS_CRC32 = 0x00000200;
	public static final int CONTEXT_ALLOW_SPARSE = 0x00800000;// supply non-zero value if sparse bufs are allowed.

	/**
	 * Resolve flags for resolve(int, ...). Pick exactly one result-type bit from the first group
	 * and OR in any of the behavior bits.
	 */
	public static final int RESOLVE_ENTRY_ID			= 0x00000001;
	public static final int RESOLVE_READABLE 			= 0x00000002;
	public static final int RESOLVE_WRITABLE 			= 0x00000004;
	public static final int RESOLVE_MASTER 				= 0x00000008;
	public static final int RESOLVE_CREATE_ID 			= 0x00000010;
	public static final int RESOLVE_WALK_TREE 			= 0x00000020;
	public static final int RESOLVE_DEREFERENCE_ALIASES 	= 0x00000040;
	public static final int RESOLVE_OLD402_CREATE_ID 		= 0x00000200;
	public static final int RESOLVE_EXHAUST_REPLICAS 		= 0x00000400;
	public static final int RESOLVE_PREFER_REFERRALS 		= 0x00002000;
	public static final int RESOLVE_PREFER_ONLY_REFERRALS 	= 0x00004000;
	public static final int RESOLVE_NO_HIDDEN 			= 0x00008000;
	public static final int RESOLVE_NO_SECURE 			= 0x00010000;
	public static final int RESOLVE_CACHE_ONLY			= 0x00020000;
	public static final int RESOLVE_SPARSE_WRITE	= 0x00010000;
	public static final int RESOLVE_SPARSE_READ	= 0x00020000;
	
	public static final int RESOLVE_DEFAULT = RESOLVE_READABLE | RESOLVE_DEREFERENCE_ALIASES;	// 0x00000042

	/**
	 * A handle of -1 means no native context is attached. free() sets it to -1 and epoch to 0.
	 * Both are volatile, so a thread that reads them after free() sees the reset values.
	 */
	private transient volatile int epoch;
	private transient volatile int handle;

	public static final int NAMEFORM_STANDARD_DN	= 0;
	public static final int NAMEFORM_PARTIAL_TUNE	= 1;
	public static final int NAMEFORM_TUNED_NAME		= 3;

	/**
	 * Ping selector bits, typed long rather than int like the other flag groups.
	 */
	public static final long PING_DEPTH 		= 0x00000002;
	public static final long PING_BUILD_NUMBER 	= 0x00000004;
	public static final long PING_FLAGS			= 0x00000008;
	public static final long PING_VERIFICATION_FLAGS = 0x00000010;
	public static final long PING_LETTER_VERSION 	= 0x00000020;
	public static final long PING_LICENSE_FLAGS	= 0x00000100;
	public static final long PING_DS_TIME 		= 0x00000200;
	public static final long PING_OS_VERSION 	= 0x00000040;
	public static final long PING_SAP_NAME 		= 0x00010000;
	public static final long PING_TREE_NAME 		= 0x00020000;
	public static final long PING_OS_NAME 		= 0x00040000;
	public static final long PING_HARDWARE_NAME 	= 0x00080000;
	public static final long PING_VENDOR_NAME 	= 0x00100000;

	public JCContext() {
		JClient.initialize();
		// The holders start at -1 and 0, the same "no context" values free() writes, and
		// createContext overwrites them.
		JCInt tempHandle = new JCInt(-1), tempEpoch = new JCInt(0);
		try { createContext(tempHandle, tempEpoch); }
		catch (JCException ex) {}
		 	
		// The fields are assigned only after the native call returns, so they always hold the pair
		// the holders ended with.
		handle = tempHandle.intValue();
		epoch = tempEpoch.intValue();
	}

	public JCContext(int flags, String baseDN, String tree) throws JCException
	{
		this();		//  creates the context and saves handle & epoch.

		// The caller never gets a reference to a half-built object, so on failure the native
		// context is freed here before the exception is rethrown.
		try
		{
			// A zero mask skips the native call and leaves the context's flags as created.
			if (flags != 0)
				setFlags(flags, 0);

			setBaseDN(baseDN, tree);
		}
		catch (JCException ex) { free(); throw ex; }
	}

	/**
	 * Adopts a handle that duplicateContext already created and does not create another. It still
	 * calls initialize, so every instance pairs one initialize with the cleanup in finalize().
	 */
	private JCContext(int handle, int epoch) {
		JClient.initialize();
		this.handle = handle;
		this.epoch = epoch;
	}

	public String toString() {
		return "Context=" + this.handle + ", epoch=" + this.epoch;
	}

	/**
	 * Frees this JCContext.  Use of this JCContext after calling its free() method may result in unexpected behavior.
	 */
	public void free() {
		// Calling free() again skips the native call because the handle is already -1.
		if (this.handle != -1) {
			try { freeContext(); }
			catch (JCException ex) {};
		}

		// The fields are reset even if freeContext threw, so later free() calls and finalize()
		// never pass the same handle to freeContext again.
		this.epoch = 0;
		this.handle = -1;
	}

	/**
	 * Logs the context in using the current tree-name and user name.
	 */
	public native void login() throws JCException;
	
	/**
	 * Logs the context in using the current tree-name, user name, and the password specified.
	 */
	public native void login(String password) throws JCException;
	
	/**
	 * Uses the default credentials established in the current server to log the context in.
	 */
	public native void loginAsServer() throws JCException;
	
	/**
	 * Logs out the context, indicating the user is no longer using the system.
	 */
	public native void logout() throws JCException;

	/**
	 * Proves to another machine that it is who it says it is.
	 */
	public native void authenticate() throws JCException;

	/**
	 * Proves to another machine that the current user really is who the user says he is.
	 */
	public native void authenticate(byte[] signature) throws JCException;

	/**
	 * Duplicates the JCContext, not context identity, context flags, connection, and context.
	 * @return A new JCContext.
	 */
	public JCContext duplicate() throws JCException {
		JCInt newHandle = new JCInt(-1), newEpoch = new JCInt(0);
		// If this throws, no JCContext is built and nothing needs freeing.
		duplicateContext(newHandle, newEpoch);

		// The returned context owns its own handle and is freed independently of this one.
		return new JCContext(newHandle.intValue(), newEpoch.intValue());
	}

	/**
	 * Duplicates the JCContext, context flags, and connection.
	 * @param inTrees The number of Trees to be included in the duplicate JCContext or 0xffffffff for all trees.
	 * @return A new JCContext.
	 */
	public JCContext duplicate(long inTrees) throws JCException {
		// inTrees is a long so that 0xffffffff, meaning all trees, fits as a positive value.
		JCInt newHandle = new JCInt(-1), newEpoch = new JCInt(0);
		duplicateContext(newHandle, newEpoch, inTrees);

		return new JCContext(newHandle.intValue(), newEpoch.intValue());
	}

	/**
	 *  Copies the context identity from one context into another,
	 * @param inContext The target context.
	 */
	public native void duplicateIdentity(JCContext inContext) throws JCException;

	/**
	 * Returns the flags for this JCContext.
	 */
	public int getFlags() throws JCException {
		return getContextFlags();
	}

	/**
	 * The JClient sets the flags you specify and clears the flags you indicate should be turned off.
	 * @param setFlag The flags to be turned on.
	 * @param clearFlag The flags to be turned off.
	 */
	public void setFlags(int setFlag, int clearFlag) throws JCException {
		setContextFlags(setFlag, clearFlag);
	}

/**
 * Resolves an object reference within a context to an entry ID or replica pointer.
 *
 * The parameterFlags parameter specifies the name format to be returned in the resolveName parameter.
 *	Set this type only once in the parameterFlags parameter.
 *  -	RESOLVE_ENTRY_ID	resolveName is returned as an entry ID
 *  -	RESOLVE_READABLE	resolveName is returned as a replica pointer to a readable replica
 *  -	RESOLVE_WRITABLE resolveName is returned as a replica pointer to a writable replica
 *  -	RESOLVE_MASTER resolveName is returned as a replica pointer to a master replica
 *  -	RESOLVE_OLD402_CREATE_ID  resolveName is returned as an entry ID of the closest parent
 *	-	RESOLVE_CREATE_ID resolveName is returned as an entry ID of the closest parent that will allow subordinates to be created that are of the class given in the resolveName field
 *
 * You may specify any of the following values:
 * -  RESOLVE_EXHAUST_REPLICAS  The JClient checks into the network for a replica that matches the type requested. If none is found on the first
 *          server, the JClient continues searching elsewhere on the network. If this flag is cleared, when the first replica is located, it is returned.
 * -  RESOLVE_PREFER_REFERRALS The JClient returns a referral whose type matches the requested type. If none are found, the JClient returns a
 *          replica of the type requested. If this flag is not set, the JClient will only return replicas.
 * -  RESOLVE_PREFER_ONLY_REFERRALS The JClient will only return referrals whose type matches that of the requested type. The JClient doesn't return
 *          replicas. If this flag is cleared, the JClient will fall back to returning any replica if one is not found that matches the requested type.
 * -  RESOLVE_WALK_TREE	The JClient will continue to search the Directory tree until it encounters either an entry ID or a replica that meets the
 *          search requirements in the parameter flags. If this flag is not set, the JClient quits the walk when the flags are met.
 * -  RESOLVE_NO_HIDDEN The JClient will return resolution failed after walking unknown naming attribute on Object Class match or termination on
 *          reaching a leaf without a match.
 * -  RESOLVE_NO_SECURE The JClient will not return errors on access violations from permission control.
 * -  RESOLVE_CACHE_ONLY The JClient will resolve only from cached information and will not cause network accesses
 * -  RESOLVE_SPARSE_READ This reads replica of Sparse Replica type.
 * -  RESOLVE_SPARSE_WRITE This gets a  writable pointer to a sparse replica.
 *
 * Parameters:
 *   -	parameterFlags Flags indicating the name returned format. These values can be ORed together.
 *	 -	resolveName Indicates the name of the object the resolution is based on.
 */
	public native void resolve(int parameterFlags, StringBuffer resolveName) throws JCException;
	/**
	 * A null name throws NullPointerException from the StringBuffer constructor. Whatever the
	 * native call writes into this temporary buffer is lost, so use the StringBuffer overload to
	 * read a result back.
	 */
	public void resolve(int parameterFlags, String resolveName) throws JCException{
		resolve(parameterFlags, new StringBuffer(resolveName));
	}

	/**
	 * Resolve a new naming attribute in the eventual tunefile to an entry or replica pointer.
	 *		This function allows different names for the same object resolving to the same thing.
	 *		For example, a person from the NDS tree 'Tree2' can resolve to the same thing as a
	 *		person from the NDS tree 'Tree1'.  If you enable TypedName's, they will match.  It's useful
	 *		with Object Class matching.
  *
  * The parameterFlags parameter specifies the name format to be returned and how to do resolution.
  *	- RESOLVE_ENTRY_ID	resolveName is returned as an entry ID
  *      -	RESOLVE_READABLE	resolveName is returned as a replica pointer to a readable replica
  *      -	RESOLVE_WRITABLE	resolveName is returned as a replica pointer to a writable replica
  *      -	RESOLVE_MASTER	resolveName is returned as a replica pointer to a master replica
  *      -	RESOLVE_OLD402_CREATE_ID	resolveName is returned as an entry ID of the closest parent
  *	 -	RESOLVE_CREATE_ID resolveName is returned as an entry ID of the closest parent that will allow subordinates to be created that are of the class given in the resolveName field.
  *
  *-	Set this type only once in the Flags parameter.
  *
  * You may specify any of parameterFlags for this parameter:
  *	-	RESOLVE_OLD402_CREATE_ID	Resolve to parent for create.
  *	-	RESOLVE_WALK_TREE Resolve the entire object name or return failure.
  *	-	RESOLVE_EXHAUST_REPLICAS The JClient will resolve the name to every readable replica on the system.
  *	-	RESOLVE_NO_HIDDEN Don't walk hidden naming attributes.
  *	-	RESOLVE_NO_SECURE JClient shall not query Secure Attributes.
  *	-  RESOLVE_PREFER_REFERRALS The JClient returns a referral whose type matches the requested type. If none are found, the JClient returns a
  *           replica of the type requested. If this flag is not set, the JClient will only return replicas.
  *	-	RESOLVE_PREFER_ONLY_REFERRALS The JClient will only return referrals of the type requested. It won't return replicas.
  *
  * Parameters:
  *	- parameterFlags Flags that defines the type of resolution wanted.
  *      -	resolveName	Specifies the name of the object the resolution is based on.
  */
	public native void resolve(JCResolveNameConstraint parameterFlags, JCESpec resolveName) throws JCException;
	public void resolve(JCResolveNameConstraint parameterFlags, StringBuffer resolveName) throws JCException{
		// Only the buffer's current text is passed on. The caller's buffer is never written back.
		resolve(parameterFlags, resolveName.toString());
	}
	public void resolve(JCResolveNameConstraint parameterFlags, String resolveName) throws JCException{
		// This costs an extra native call. Element 1 is the tree name, and it becomes the first
		// argument of the name spec.
		String[] baseDN = getBaseDN();
		resolve(parameterFlags, new JCStringESpec(baseDN[1], resolveName));
	}

	/**
	 * Same as resolve(int, StringBuffer) with the same flags.
	 */
	public void resolveName(int constraint, StringBuffer name) throws JCException {
		resolve(constraint, name);
	}
	public void resolveName(int constraint, String name) throws JCException {
		resolve(constraint, new StringBuffer(name));
	}

	public native String resolvePattern(int constraint, StringBuffer pattern) throws JCException;
	/**
	 * A null pattern throws NullPointerException before the native call.
	 */
	public String resolvePattern(int constraint, String pattern) throws JCException {
		return resolvePattern(constraint, new StringBuffer(pattern));
	}

	/**
	 * Gets the current base DN of the context.
	 * @param baseDN returns the current default naming context
	 * @param tree returns the current default tree name
	 */
	public native void getBaseDN(StringBuffer baseDN, StringBuffer tree) throws JCException;
	public String[] getBaseDN() throws JCException {
		StringBuffer baseDN = new StringBuffer();
		StringBuffer tree = new StringBuffer();
		// Element 0 holds the base DN and element 1 holds the tree name.
		String[] outArr = new String[2];

		getBaseDN(baseDN, tree);
		// new String copies the buffer's text, so the returned strings do not change along with
		// the buffers.
		outArr[0] = new String(baseDN);
		outArr[1] = new String(tree);
		return outArr;
	}

	/**
	 * Sets the current base DN of the context. One of baseDN or  tree must be specified.
	 * @param baseDN the current default  object distributed name. A full name in relative or typeless syntax is preferred, such as <tt>OU=marketing.O=acme</tt> .  If partial name is used, the name will be resolved to a full name which  will be returned in this field. NULL clears the base DN.
	 * @param tree the tree name of the base DN to be used. DSA name such as ACME_TREE@1.2.6.5.6.6.55. NULL uses the best transport for that tree name.
	 */
	public native void setBaseDN(StringBuffer baseDN, StringBuffer tree) throws JCException;
	public void setBaseDN(String baseDN, String tree) throws JCException {
		StringBuffer baseDNSB = null;
		StringBuffer treeSB = null;
		// Nulls are passed through as null buffers rather than wrapped, because per setBaseDN a
		// null baseDN clears the base DN and a null tree picks the best transport. Wrapping a null
		// String would throw NullPointerException instead.
		if (baseDN != null)
			baseDNSB = new StringBuffer(baseDN);
		if (tree != null)
			treeSB = new StringBuffer(tree);

		setBaseDN(baseDNSB, treeSB);
	}

	private native void createContext(JCInt newHandle, JCInt newEpoch) throws JCException;
	private native void freeContext() throws JCException;
	private native void duplicateContext(JCInt newHandle, JCInt newEpoch) throws JCException;
	private native void duplicateContext(JCInt newHandle, JCInt newEpoch, long inTrees) throws JCException;
	private native int getContextFlags() throws JCException;
	private native void setContextFlags(int setFlags, int clearFlags) throws JCException;

	/**
	 * JClient.cleanup sits in finally, so it runs even if super.finalize() or free() throws. That
	 * keeps it paired with the initialize call made in every constructor.
	 */
	protected void finalize() throws java.lang.Throwable {
		try {
			super.finalize();
			free();
		} finally {
			JClient.cleanup();
		}
	}
	
	public native void connect(long timeOut, JCNetworkAddress dsaAddr) throws JCException;
	public native void connect(long timeOut, JCReferral referral) throws JCException;

/**
 * Connects the JCContext to a DS server given connection info
 * @param connectionInfo Connection info in the form NETADR=addr, REFERRAL=referral, TIMEOUT=tm, NAME=tree, USER=user, TYPE=type, DN=dn, FLAG=flagnamechar.
 */
	public native void connect(StringBuffer connectionInfo) throws JCException;
	/**
	 * A null string throws NullPointerException from the StringBuffer constructor.
	 */
	public void connect(String connectionInfo) throws JCException {
		connect(new StringBuffer(connectionInfo));
	}

	public native long getEntryID() throws JCException;
	public native void setEntryID(long id) throws JCException;

	public native int getNameForm() throws JCException;
	public native void setNameForm(int nameForm) throws JCException;

	public native String getCompatInfo(JCLong accessSize) throws JCException;

	public native int getIdentity() throws JCException;
	public native void setIdentity(int id) throws JCException;

	/**
	 * Gets the minor version and revision of JCContext structure and server DS instance, and sets the JCInt values which are passed in.
	 * @param jcMajor Major version number.
	 * @param jcMinor Minor version number.
	 */
	public native void getInfo(JCInt jcMajor, JCInt jcMinor) throws JCException;

	public native void getIterationInfo(long Iteration, JCLong index, JCLong length) throws JCException;
	public native void setIterationInfo(long Iteration, long index, long length) throws JCException;
	/**
	 * The context argument is not used; the values are applied to this context. A null index or
	 * length throws NullPointerException.
	 */
	public void setIterationInfo(JCContext context, long Iteration, JCLong index, JCLong length) throws JCException {
		setIterationInfo(Iteration, index.longValue(), length.longValue());
	}
	
	public native void getLocale(JCInt languageID, JCInt country, StringBuffer keyboard, StringBuffer stdTimeZone) throws JCException;
	public native void setLocale(int languageID, int country, String keyboard, String stdTimeZone) throws JCException;
	/**
	 * Unwraps each holder. Any null argument throws NullPointerException before the native call.
	 */
	public void setLocale(JCInt languageID, JCInt country, StringBuffer keyboard, StringBuffer stdTimeZone) throws JCException {
		setLocale(languageID.intValue(), country.intValue(), keyboard.toString(), stdTimeZone.toString());
	}

	public native long getStreamSize() throws JCException;

	public native String localizeDN(String nameSpace) throws JCException;

	public native String standardizeDN(String nameSpace, String nameType) throws JCException;

	public native void sasLogin(int sasFlags) throws JCException;

	public native JCNetworkAddress getConnectedAddress() throws JCException;

	public native void licenseConnection() throws JCException;

	public native void unlicenseConnection() throws JCException;

	public native boolean checkConsoleOperator(String access);

	public native void changePassword(String password, String newPassword) throws JCException;
	
	public native void generateKeyPair(String password) throws JCException;

/**
 * Retrieves the name of the identity associated with the current context.
 */
	public native String getIdentityName() throws JCException;

	public native long getEffectivePrivileges(String object, String attribute) throws JCException;

	public native byte[] getPublicKey() throws JCException;
	public native void setPublicKey(byte[] streamInfo) throws JCException;

	public native boolean verifyPassword(String password);

	public native String getServerName() throws JCException;

	public native JCReferral getServerReferral() throws JCException;

	public native void closeIteration(long index, long length) throws JCException;

	public native String getConnectionDN(int flags) throws JCException;

/**
 *  Normally, the replica pointers obtained for a given context are stored in a context-wide replica pointer cache.
 *	This routine allows an application to set a replica pointer for a given entry into the replica pointer cache.
 *  Those replicas set into the cache using this call will be 
 *  kept in the context and will supercede any replica pointers that are returned from an actual server.
 *
 * Parameters:
 * - <i>putFlags</i> A mask of put flags specifying how to store the replica pointers in this context <br>
 * - <i>resFlags</i> A mask of resolve flags specifying what constraints are being used when accessing the cache to find this name <br>
 * - <i>rep</i> The replica pointer that you are including. MUST be fully qualified name in DSA name space <br>
 * - <i>lap</i> The number of minutes that the cache should keep this information.
 *
 * @throws JCException Error
 */
	public native void setReplicaPointer(int putFlags, int resFlags, JCReferral rep, long lap) throws JCException;

	public native JCNetworkAddress[] getAddressesOfEntry(JCResolveNameConstraint flags, JCESpec name, JCInt conType) throws JCException;
	public JCNetworkAddress[] getAddressesOfEntry(int flags, JCESpec name, JCInt conType) throws JCException {
		// Only the flags are set. The other three constraint fields are passed as 0, null and
		// null.
		return getAddressesOfEntry(new JCResolveNameConstraint(flags, 0, null, null), name, conType);
	}

	/**  Resolves name to entry ID.
	 *<br>
	 * @param flags constraints for resolving the entry ID
	 * @param name  Object DN to resolve to an entry ID. name must be a fully qualified name in typeless DSA name space RFC2151
	 */
	public native void nameToID(int flags, StringBuffer name) throws JCException;
	
	/**
	 * A null name throws NullPointerException before the native call.
	 */
	public void nameToID(int flags, String name) throws JCException {
		nameToID(flags, new StringBuffer(name));
	}

	public native JCPingInfo ping() throws JCException;
	public native JCPingInfo ping(long protsSize) throws JCException;


	/**
	 * Passing null for both attribute and class names applies no attribute or class restriction
	 * here.
	 */
	public JCEntryIterator createIterator(int flags) throws JCException {
		return createIterator(null, null, flags);
	}

	public JCEntryIterator createIterator(String[] attrNames) throws JCException {
		// Uses filter flag 2 through the two-array overload, with no class names and no sort keys.
		return createIterator(attrNames, null);
	}

	public JCEntryIterator createIterator(String[] attrNames, int flags) throws JCException {
		// Null class names and null sort keys.
		return createIterator(attrNames, null, flags);
	}

	public JCEntryIterator createIterator(String[] attrNames, String[] classNames) throws JCException {
		// Filter flag 2 and null sort keys are what every overload without an explicit filter flag
		// ends up using.
		return new JCEntryVList(this, attrNames, classNames, 2, null);
	}

	public JCEntryIterator createIterator(String[] attrNames, String[] classNames, int filterFlag)
	throws JCException {
		return createIterator(attrNames, classNames, filterFlag, null);
	}

/**
 * Create a List based on objects matching the specified filter and sort key.
* @param attrNames objects must have the specified attributes
 * @param classNames  names of object classes that this object must be a descendant of
 * @param filterFlag list filtering flags
 * @param sortKeys object sorting info, null for no sorting
 */
	public JCEntryIterator createIterator(String[] attrNames, String[] classNames, int filterFlag, JCEntryIteratorSortKey sortKeys)
	throws JCException {
		return new JCEntryVList(this, attrNames, classNames, filterFlag, sortKeys);
	}

	public JCEntryIterator createIterator(JCSearchFilter filter) throws JCException {
		return createIterator(filter, null);
	}

	public JCEntryIterator createIterator(JCSearchFilter filter, JCEntryIteratorSortKey sortKeys) throws JCException {
		return new JCEntryVList(this, filter, sortKeys);
	}
	
	public native void setLocal (int flags) throws JCException;

/**
 * Used to provide a new address for the BAC. If the address doesn't exist,
 * this function will create it.
 */
	public native void addAddressToBAC (JCNetworkAddress address) throws JCException;

	/**
	 * Removes an address from the BAC.
	 */
	public native void removeAddressFromBAC (JCNetworkAddress address) throws JCException;

	/**
	 * Used to add an address to an existing referral or create a new referral if the
	 * referral specified doesn't exist.
	 */
	public native void addReferralToBAC (JCReferral referral) throws JCException;
	
	/**
	 * Used to remove an address from an existing referral. This function will destroy
	 * the referral if the list is empty.
	 */
	public native void removeReferralFromBAC (JCReferral referral) throws JCException;
	
	/**
	 * Clear all connections associated with the supplied transport address.
	 * @param address 
	 * @throws JCException
	 */
	public native void clearAddressConns(JCNetworkAddress address) throws JCException;
	
	/**
	 * Clear all connections associated with the supplied referral address _referral
	 * @param referral 
	 */
	public native void clearReferralConns(JCReferral referral) throws JCException;
}
