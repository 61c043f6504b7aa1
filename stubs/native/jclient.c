/*
 * Stand-in for Novell's native jclient library (libjclient.so).
 *
 * The real library talks to eDirectory and NetWare servers; this one only
 * forwards each native method of the novell.jclient classes to the static
 * method of the same name in the Java stand-in (stubs/java), with the same
 * arguments and, for an instance method, the object first. A Java exception
 * thrown there reaches the caller as usual.
 */
#include <jni.h>

#define CONTEXT "novell/jclient/StandInJCContext"
#define ENTRY   "novell/jclient/StandInJCEntry"
#define VLIST   "novell/jclient/StandInJCEntryVList"
#define FILES   "novell/jclient/StandInNWFile"

/* Finds the stand-in's static method; NULL with a pending exception when it is missing. */
static jclass target(JNIEnv *env, const char *className, const char *name, const char *sig, jmethodID *method)
{
    jclass cls = (*env)->FindClass(env, className);

    *method = cls ? (*env)->GetStaticMethodID(env, cls, name, sig) : NULL;
    return *method ? cls : NULL;
}

#define FORWARD(className, Type, name, sig, ...) \
    jmethodID method; \
    jclass cls = target(env, className, name, sig, &method); \
    return cls ? (*env)->CallStatic##Type##Method(env, cls, method, __VA_ARGS__) : 0

#define FORWARD_VOID(className, name, sig, ...) \
    jmethodID method; \
    jclass cls = target(env, className, name, sig, &method); \
    if (cls) (*env)->CallStaticVoidMethod(env, cls, method, __VA_ARGS__)

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_login__(JNIEnv *env, jobject self)
{
    FORWARD_VOID(CONTEXT, "login", "(Lnovell/jclient/JCContext;)V", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_login__Ljava_lang_String_2(JNIEnv *env, jobject self, jstring password)
{
    FORWARD_VOID(CONTEXT, "login", "(Lnovell/jclient/JCContext;Ljava/lang/String;)V", self, password);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_loginAsServer(JNIEnv *env, jobject self)
{
    FORWARD_VOID(CONTEXT, "loginAsServer", "(Lnovell/jclient/JCContext;)V", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_logout(JNIEnv *env, jobject self)
{
    FORWARD_VOID(CONTEXT, "logout", "(Lnovell/jclient/JCContext;)V", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_authenticate__(JNIEnv *env, jobject self)
{
    FORWARD_VOID(CONTEXT, "authenticate", "(Lnovell/jclient/JCContext;)V", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_authenticate___3B(JNIEnv *env, jobject self, jbyteArray signature)
{
    FORWARD_VOID(CONTEXT, "authenticate", "(Lnovell/jclient/JCContext;[B)V", self, signature);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_duplicateIdentity(JNIEnv *env, jobject self, jobject inContext)
{
    FORWARD_VOID(CONTEXT, "duplicateIdentity", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCContext;)V", self, inContext);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_resolve__ILjava_lang_StringBuffer_2(JNIEnv *env, jobject self, jint parameterFlags, jobject resolveName)
{
    FORWARD_VOID(CONTEXT, "resolve", "(Lnovell/jclient/JCContext;ILjava/lang/StringBuffer;)V", self, parameterFlags, resolveName);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_resolve__Lnovell_jclient_JCResolveNameConstraint_2Lnovell_jclient_JCESpec_2(JNIEnv *env, jobject self, jobject parameterFlags, jobject resolveName)
{
    FORWARD_VOID(CONTEXT, "resolve", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCResolveNameConstraint;Lnovell/jclient/JCESpec;)V", self, parameterFlags, resolveName);
}

JNIEXPORT jstring JNICALL Java_novell_jclient_JCContext_resolvePattern(JNIEnv *env, jobject self, jint constraint, jobject pattern)
{
    FORWARD(CONTEXT, Object, "resolvePattern", "(Lnovell/jclient/JCContext;ILjava/lang/StringBuffer;)Ljava/lang/String;", self, constraint, pattern);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_getBaseDN(JNIEnv *env, jobject self, jobject baseDN, jobject tree)
{
    FORWARD_VOID(CONTEXT, "getBaseDN", "(Lnovell/jclient/JCContext;Ljava/lang/StringBuffer;Ljava/lang/StringBuffer;)V", self, baseDN, tree);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setBaseDN(JNIEnv *env, jobject self, jobject baseDN, jobject tree)
{
    FORWARD_VOID(CONTEXT, "setBaseDN", "(Lnovell/jclient/JCContext;Ljava/lang/StringBuffer;Ljava/lang/StringBuffer;)V", self, baseDN, tree);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_createContext(JNIEnv *env, jobject self, jobject newHandle, jobject newEpoch)
{
    FORWARD_VOID(CONTEXT, "createContext", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCInt;Lnovell/jclient/JCInt;)V", self, newHandle, newEpoch);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_freeContext(JNIEnv *env, jobject self)
{
    FORWARD_VOID(CONTEXT, "freeContext", "(Lnovell/jclient/JCContext;)V", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_duplicateContext__Lnovell_jclient_JCInt_2Lnovell_jclient_JCInt_2(JNIEnv *env, jobject self, jobject newHandle, jobject newEpoch)
{
    FORWARD_VOID(CONTEXT, "duplicateContext", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCInt;Lnovell/jclient/JCInt;)V", self, newHandle, newEpoch);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_duplicateContext__Lnovell_jclient_JCInt_2Lnovell_jclient_JCInt_2J(JNIEnv *env, jobject self, jobject newHandle, jobject newEpoch, jlong inTrees)
{
    FORWARD_VOID(CONTEXT, "duplicateContext", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCInt;Lnovell/jclient/JCInt;J)V", self, newHandle, newEpoch, inTrees);
}

JNIEXPORT jint JNICALL Java_novell_jclient_JCContext_getContextFlags(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Int, "getContextFlags", "(Lnovell/jclient/JCContext;)I", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setContextFlags(JNIEnv *env, jobject self, jint setFlags, jint clearFlags)
{
    FORWARD_VOID(CONTEXT, "setContextFlags", "(Lnovell/jclient/JCContext;II)V", self, setFlags, clearFlags);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_connect__JLnovell_jclient_JCNetworkAddress_2(JNIEnv *env, jobject self, jlong timeOut, jobject dsaAddr)
{
    FORWARD_VOID(CONTEXT, "connect", "(Lnovell/jclient/JCContext;JLnovell/jclient/JCNetworkAddress;)V", self, timeOut, dsaAddr);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_connect__JLnovell_jclient_JCReferral_2(JNIEnv *env, jobject self, jlong timeOut, jobject referral)
{
    FORWARD_VOID(CONTEXT, "connect", "(Lnovell/jclient/JCContext;JLnovell/jclient/JCReferral;)V", self, timeOut, referral);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_connect__Ljava_lang_StringBuffer_2(JNIEnv *env, jobject self, jobject connectionInfo)
{
    FORWARD_VOID(CONTEXT, "connect", "(Lnovell/jclient/JCContext;Ljava/lang/StringBuffer;)V", self, connectionInfo);
}

JNIEXPORT jlong JNICALL Java_novell_jclient_JCContext_getEntryID(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Long, "getEntryID", "(Lnovell/jclient/JCContext;)J", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setEntryID(JNIEnv *env, jobject self, jlong id)
{
    FORWARD_VOID(CONTEXT, "setEntryID", "(Lnovell/jclient/JCContext;J)V", self, id);
}

JNIEXPORT jint JNICALL Java_novell_jclient_JCContext_getNameForm(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Int, "getNameForm", "(Lnovell/jclient/JCContext;)I", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setNameForm(JNIEnv *env, jobject self, jint nameForm)
{
    FORWARD_VOID(CONTEXT, "setNameForm", "(Lnovell/jclient/JCContext;I)V", self, nameForm);
}

JNIEXPORT jstring JNICALL Java_novell_jclient_JCContext_getCompatInfo(JNIEnv *env, jobject self, jobject accessSize)
{
    FORWARD(CONTEXT, Object, "getCompatInfo", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCLong;)Ljava/lang/String;", self, accessSize);
}

JNIEXPORT jint JNICALL Java_novell_jclient_JCContext_getIdentity(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Int, "getIdentity", "(Lnovell/jclient/JCContext;)I", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setIdentity(JNIEnv *env, jobject self, jint id)
{
    FORWARD_VOID(CONTEXT, "setIdentity", "(Lnovell/jclient/JCContext;I)V", self, id);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_getInfo(JNIEnv *env, jobject self, jobject jcMajor, jobject jcMinor)
{
    FORWARD_VOID(CONTEXT, "getInfo", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCInt;Lnovell/jclient/JCInt;)V", self, jcMajor, jcMinor);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_getIterationInfo(JNIEnv *env, jobject self, jlong Iteration, jobject index, jobject length)
{
    FORWARD_VOID(CONTEXT, "getIterationInfo", "(Lnovell/jclient/JCContext;JLnovell/jclient/JCLong;Lnovell/jclient/JCLong;)V", self, Iteration, index, length);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setIterationInfo(JNIEnv *env, jobject self, jlong Iteration, jlong index, jlong length)
{
    FORWARD_VOID(CONTEXT, "setIterationInfo", "(Lnovell/jclient/JCContext;JJJ)V", self, Iteration, index, length);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_getLocale(JNIEnv *env, jobject self, jobject languageID, jobject country, jobject keyboard, jobject stdTimeZone)
{
    FORWARD_VOID(CONTEXT, "getLocale", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCInt;Lnovell/jclient/JCInt;Ljava/lang/StringBuffer;Ljava/lang/StringBuffer;)V", self, languageID, country, keyboard, stdTimeZone);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setLocale(JNIEnv *env, jobject self, jint languageID, jint country, jstring keyboard, jstring stdTimeZone)
{
    FORWARD_VOID(CONTEXT, "setLocale", "(Lnovell/jclient/JCContext;IILjava/lang/String;Ljava/lang/String;)V", self, languageID, country, keyboard, stdTimeZone);
}

JNIEXPORT jlong JNICALL Java_novell_jclient_JCContext_getStreamSize(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Long, "getStreamSize", "(Lnovell/jclient/JCContext;)J", self);
}

JNIEXPORT jstring JNICALL Java_novell_jclient_JCContext_localizeDN(JNIEnv *env, jobject self, jstring nameSpace)
{
    FORWARD(CONTEXT, Object, "localizeDN", "(Lnovell/jclient/JCContext;Ljava/lang/String;)Ljava/lang/String;", self, nameSpace);
}

JNIEXPORT jstring JNICALL Java_novell_jclient_JCContext_standardizeDN(JNIEnv *env, jobject self, jstring nameSpace, jstring nameType)
{
    FORWARD(CONTEXT, Object, "standardizeDN", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", self, nameSpace, nameType);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_sasLogin(JNIEnv *env, jobject self, jint sasFlags)
{
    FORWARD_VOID(CONTEXT, "sasLogin", "(Lnovell/jclient/JCContext;I)V", self, sasFlags);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_JCContext_getConnectedAddress(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Object, "getConnectedAddress", "(Lnovell/jclient/JCContext;)Lnovell/jclient/JCNetworkAddress;", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_licenseConnection(JNIEnv *env, jobject self)
{
    FORWARD_VOID(CONTEXT, "licenseConnection", "(Lnovell/jclient/JCContext;)V", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_unlicenseConnection(JNIEnv *env, jobject self)
{
    FORWARD_VOID(CONTEXT, "unlicenseConnection", "(Lnovell/jclient/JCContext;)V", self);
}

JNIEXPORT jboolean JNICALL Java_novell_jclient_JCContext_checkConsoleOperator(JNIEnv *env, jobject self, jstring access)
{
    FORWARD(CONTEXT, Boolean, "checkConsoleOperator", "(Lnovell/jclient/JCContext;Ljava/lang/String;)Z", self, access);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_changePassword(JNIEnv *env, jobject self, jstring password, jstring newPassword)
{
    FORWARD_VOID(CONTEXT, "changePassword", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;)V", self, password, newPassword);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_generateKeyPair(JNIEnv *env, jobject self, jstring password)
{
    FORWARD_VOID(CONTEXT, "generateKeyPair", "(Lnovell/jclient/JCContext;Ljava/lang/String;)V", self, password);
}

JNIEXPORT jstring JNICALL Java_novell_jclient_JCContext_getIdentityName(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Object, "getIdentityName", "(Lnovell/jclient/JCContext;)Ljava/lang/String;", self);
}

JNIEXPORT jlong JNICALL Java_novell_jclient_JCContext_getEffectivePrivileges(JNIEnv *env, jobject self, jstring object, jstring attribute)
{
    FORWARD(CONTEXT, Long, "getEffectivePrivileges", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;)J", self, object, attribute);
}

JNIEXPORT jbyteArray JNICALL Java_novell_jclient_JCContext_getPublicKey(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Object, "getPublicKey", "(Lnovell/jclient/JCContext;)[B", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setPublicKey(JNIEnv *env, jobject self, jbyteArray streamInfo)
{
    FORWARD_VOID(CONTEXT, "setPublicKey", "(Lnovell/jclient/JCContext;[B)V", self, streamInfo);
}

JNIEXPORT jboolean JNICALL Java_novell_jclient_JCContext_verifyPassword(JNIEnv *env, jobject self, jstring password)
{
    FORWARD(CONTEXT, Boolean, "verifyPassword", "(Lnovell/jclient/JCContext;Ljava/lang/String;)Z", self, password);
}

JNIEXPORT jstring JNICALL Java_novell_jclient_JCContext_getServerName(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Object, "getServerName", "(Lnovell/jclient/JCContext;)Ljava/lang/String;", self);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_JCContext_getServerReferral(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Object, "getServerReferral", "(Lnovell/jclient/JCContext;)Lnovell/jclient/JCReferral;", self);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_closeIteration(JNIEnv *env, jobject self, jlong index, jlong length)
{
    FORWARD_VOID(CONTEXT, "closeIteration", "(Lnovell/jclient/JCContext;JJ)V", self, index, length);
}

JNIEXPORT jstring JNICALL Java_novell_jclient_JCContext_getConnectionDN(JNIEnv *env, jobject self, jint flags)
{
    FORWARD(CONTEXT, Object, "getConnectionDN", "(Lnovell/jclient/JCContext;I)Ljava/lang/String;", self, flags);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setReplicaPointer(JNIEnv *env, jobject self, jint putFlags, jint resFlags, jobject rep, jlong lap)
{
    FORWARD_VOID(CONTEXT, "setReplicaPointer", "(Lnovell/jclient/JCContext;IILnovell/jclient/JCReferral;J)V", self, putFlags, resFlags, rep, lap);
}

JNIEXPORT jobjectArray JNICALL Java_novell_jclient_JCContext_getAddressesOfEntry(JNIEnv *env, jobject self, jobject flags, jobject name, jobject conType)
{
    FORWARD(CONTEXT, Object, "getAddressesOfEntry", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCResolveNameConstraint;Lnovell/jclient/JCESpec;Lnovell/jclient/JCInt;)[Lnovell/jclient/JCNetworkAddress;", self, flags, name, conType);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_nameToID(JNIEnv *env, jobject self, jint flags, jobject name)
{
    FORWARD_VOID(CONTEXT, "nameToID", "(Lnovell/jclient/JCContext;ILjava/lang/StringBuffer;)V", self, flags, name);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_JCContext_ping__(JNIEnv *env, jobject self)
{
    FORWARD(CONTEXT, Object, "ping", "(Lnovell/jclient/JCContext;)Lnovell/jclient/JCPingInfo;", self);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_JCContext_ping__J(JNIEnv *env, jobject self, jlong protsSize)
{
    FORWARD(CONTEXT, Object, "ping", "(Lnovell/jclient/JCContext;J)Lnovell/jclient/JCPingInfo;", self, protsSize);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_setLocal(JNIEnv *env, jobject self, jint flags)
{
    FORWARD_VOID(CONTEXT, "setLocal", "(Lnovell/jclient/JCContext;I)V", self, flags);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_addAddressToBAC(JNIEnv *env, jobject self, jobject address)
{
    FORWARD_VOID(CONTEXT, "addAddressToBAC", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCNetworkAddress;)V", self, address);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_removeAddressFromBAC(JNIEnv *env, jobject self, jobject address)
{
    FORWARD_VOID(CONTEXT, "removeAddressFromBAC", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCNetworkAddress;)V", self, address);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_addReferralToBAC(JNIEnv *env, jobject self, jobject referral)
{
    FORWARD_VOID(CONTEXT, "addReferralToBAC", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCReferral;)V", self, referral);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_removeReferralFromBAC(JNIEnv *env, jobject self, jobject referral)
{
    FORWARD_VOID(CONTEXT, "removeReferralFromBAC", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCReferral;)V", self, referral);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_clearAddressConns(JNIEnv *env, jobject self, jobject address)
{
    FORWARD_VOID(CONTEXT, "clearAddressConns", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCNetworkAddress;)V", self, address);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCContext_clearReferralConns(JNIEnv *env, jobject self, jobject referral)
{
    FORWARD_VOID(CONTEXT, "clearReferralConns", "(Lnovell/jclient/JCContext;Lnovell/jclient/JCReferral;)V", self, referral);
}

JNIEXPORT jint JNICALL Java_novell_jclient_JCEntry_findValueCursor(JNIEnv *env, jobject self, jstring inAttributeName)
{
    FORWARD(ENTRY, Int, "findValueCursor", "(Lnovell/jclient/JCEntry;Ljava/lang/String;)I", self, inAttributeName);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_JCEntry_getValueAtCursor(JNIEnv *env, jobject self, jint inCursor)
{
    FORWARD(ENTRY, Object, "getValueAtCursor", "(Lnovell/jclient/JCEntry;I)Lnovell/jclient/JCValue;", self, inCursor);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCEntry_cleanup(JNIEnv *env, jobject self)
{
    FORWARD_VOID(ENTRY, "cleanup", "(Lnovell/jclient/JCEntry;)V", self);
}

JNIEXPORT jlong JNICALL Java_novell_jclient_JCEntryVList_initVlistIterator(JNIEnv *env, jobject self, jobject context, jobject searchFilter, jobject sortKey)
{
    FORWARD(VLIST, Long, "initVlistIterator", "(Lnovell/jclient/JCEntryVList;Lnovell/jclient/JCContext;Lnovell/jclient/JCSearchFilter;Lnovell/jclient/JCEntryIteratorSortKey;)J", self, context, searchFilter, sortKey);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCEntryVList_termVlistIterator(JNIEnv *env, jobject self, jlong nativeHandle)
{
    FORWARD_VOID(VLIST, "termVlistIterator", "(Lnovell/jclient/JCEntryVList;J)V", self, nativeHandle);
}

JNIEXPORT jboolean JNICALL Java_novell_jclient_JCEntryVList_isVlistIteratorPositionable(JNIEnv *env, jobject self, jlong nativeHandle)
{
    FORWARD(VLIST, Boolean, "isVlistIteratorPositionable", "(Lnovell/jclient/JCEntryVList;J)Z", self, nativeHandle);
}

JNIEXPORT jint JNICALL Java_novell_jclient_JCEntryVList_getVlistPosition(JNIEnv *env, jobject self, jlong nativeHandle, jint in_flag)
{
    FORWARD(VLIST, Int, "getVlistPosition", "(Lnovell/jclient/JCEntryVList;JI)I", self, nativeHandle, in_flag);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCEntryVList_setVlistPosition(JNIEnv *env, jobject self, jlong nativeHandle, jint in_type, jint in_offset)
{
    FORWARD_VOID(VLIST, "setVlistPosition", "(Lnovell/jclient/JCEntryVList;JII)V", self, nativeHandle, in_type, in_offset);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCEntryVList_setVlistPositionFromIterator(JNIEnv *env, jobject self, jlong nativeHandle, jlong iteratorHandle, jint in_flag)
{
    FORWARD_VOID(VLIST, "setVlistPositionFromIterator", "(Lnovell/jclient/JCEntryVList;JJI)V", self, nativeHandle, iteratorHandle, in_flag);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCEntryVList_setVlistIndex(JNIEnv *env, jobject self, jlong nativeHandle, jobject newKey)
{
    FORWARD_VOID(VLIST, "setVlistIndex", "(Lnovell/jclient/JCEntryVList;JLnovell/jclient/JCEntryIteratorSortKey;)V", self, nativeHandle, newKey);
}

JNIEXPORT jlong JNICALL Java_novell_jclient_JCEntryVList_getVlistCount(JNIEnv *env, jobject self, jlong nativeHandle, jlong in_offset, jint in_flags)
{
    FORWARD(VLIST, Long, "getVlistCount", "(Lnovell/jclient/JCEntryVList;JJI)J", self, nativeHandle, in_offset, in_flags);
}

JNIEXPORT jlong JNICALL Java_novell_jclient_JCEntryVList_skipVlist(JNIEnv *env, jobject self, jlong nativeHandle, jlong in_skip, jint in_flags)
{
    FORWARD(VLIST, Long, "skipVlist", "(Lnovell/jclient/JCEntryVList;JJI)J", self, nativeHandle, in_skip, in_flags);
}

JNIEXPORT void JNICALL Java_novell_jclient_JCEntryVList_typedownVList(JNIEnv *env, jobject self, jlong nativeHandle, jint in_index, jstring in_attrType, jstring in_typeDown, jint in_flag)
{
    FORWARD_VOID(VLIST, "typedownVList", "(Lnovell/jclient/JCEntryVList;JILjava/lang/String;Ljava/lang/String;I)V", self, nativeHandle, in_index, in_attrType, in_typeDown, in_flag);
}

JNIEXPORT jobjectArray JNICALL Java_novell_jclient_JCEntryVList_getVlistItem(JNIEnv *env, jobject self, jlong nativeHandle, jobject context, jint direction, jlong numberOfItems, jint flag)
{
    FORWARD(VLIST, Object, "getVlistItem", "(Lnovell/jclient/JCEntryVList;JLnovell/jclient/JCContext;IJI)[Lnovell/jclient/JCEntryData;", self, nativeHandle, context, direction, numberOfItems, flag);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_changeTrustees(JNIEnv *env, jclass clazz, jint operation, jobject jc, jstring directoryPath, jshort nameSpaceNumber, jobjectArray arTrustees)
{
    FORWARD_VOID(FILES, "changeTrustees", "(ILnovell/jclient/JCContext;Ljava/lang/String;S[Lnovell/jclient/NWFileTrustee;)V", operation, jc, directoryPath, nameSpaceNumber, arTrustees);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_close(JNIEnv *env, jclass clazz, jobject jc, jint fileHandle)
{
    FORWARD_VOID(FILES, "close", "(Lnovell/jclient/JCContext;I)V", jc, fileHandle);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_delete(JNIEnv *env, jclass clazz, jobject jc, jstring fullPath, jshort searchAttributes)
{
    FORWARD_VOID(FILES, "delete", "(Lnovell/jclient/JCContext;Ljava/lang/String;S)V", jc, fullPath, searchAttributes);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_flush(JNIEnv *env, jclass clazz, jobject jc, jint fileHandle)
{
    FORWARD_VOID(FILES, "flush", "(Lnovell/jclient/JCContext;I)V", jc, fileHandle);
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_getSize(JNIEnv *env, jclass clazz, jobject jc, jint fileHandle)
{
    FORWARD(FILES, Int, "getSize", "(Lnovell/jclient/JCContext;I)I", jc, fileHandle);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_scanTrusteePathsCB(JNIEnv *env, jclass clazz, jobject jc, jstring startingPath, jstring objectID, jobject callback)
{
    FORWARD_VOID(FILES, "scanTrusteePathsCB", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;Lnovell/jclient/NWFileScanTrusteePathsCB;)V", jc, startingPath, objectID, callback);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_getTrusteesToCB(JNIEnv *env, jclass clazz, jobject jc, jstring directoryPath, jshort nameSpaceNumber, jobject cb)
{
    FORWARD_VOID(FILES, "getTrusteesToCB", "(Lnovell/jclient/JCContext;Ljava/lang/String;SLnovell/jclient/NWFileTrusteeCB;)V", jc, directoryPath, nameSpaceNumber, cb);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_getVolumeRestrictionsToCB(JNIEnv *env, jclass clazz, jobject jc, jstring volumePath, jobject cb)
{
    FORWARD_VOID(FILES, "getVolumeRestrictionsToCB", "(Lnovell/jclient/JCContext;Ljava/lang/String;Lnovell/jclient/NWFileVolumeRestrictionCB;)V", jc, volumePath, cb);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getObjectVolumeRestriction(JNIEnv *env, jclass clazz, jobject jc, jstring volumePath, jstring objectId)
{
    FORWARD(FILES, Object, "getObjectVolumeRestriction", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;)Lnovell/jclient/NWFileRestriction;", jc, volumePath, objectId);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_getVolumesOnServerToCB(JNIEnv *env, jclass clazz, jobject jc, jstring serverName, jobject cb)
{
    FORWARD_VOID(FILES, "getVolumesOnServerToCB", "(Lnovell/jclient/JCContext;Ljava/lang/String;Lnovell/jclient/NWFileVolumesOnServerCB;)V", jc, serverName, cb);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_changeDiskSpaceRestrictions(JNIEnv *env, jclass clazz, jint operation, jobject jc, jstring volumePath, jobjectArray arRestrictions)
{
    FORWARD_VOID(FILES, "changeDiskSpaceRestrictions", "(ILnovell/jclient/JCContext;Ljava/lang/String;[Lnovell/jclient/NWFileRestriction;)V", operation, jc, volumePath, arRestrictions);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getDirSpaceRestriction(JNIEnv *env, jclass clazz, jobject jc, jstring directoryPath)
{
    FORWARD(FILES, Object, "getDirSpaceRestriction", "(Lnovell/jclient/JCContext;Ljava/lang/String;)Lnovell/jclient/NWFileRestriction;", jc, directoryPath);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_changeDirSpaceRestriction(JNIEnv *env, jclass clazz, jobject jc, jstring directoryPath, jint sdSpaceLimit)
{
    FORWARD_VOID(FILES, "changeDirSpaceRestriction", "(Lnovell/jclient/JCContext;Ljava/lang/String;I)V", jc, directoryPath, sdSpaceLimit);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getVolumeInfo(JNIEnv *env, jclass clazz, jobject jc, jstring volumeRootPath)
{
    FORWARD(FILES, Object, "getVolumeInfo", "(Lnovell/jclient/JCContext;Ljava/lang/String;)Lnovell/jclient/NWFileVolumeInfo;", jc, volumeRootPath);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getVolumePurgeInfo(JNIEnv *env, jclass clazz, jobject jc, jstring volumeRootPath)
{
    FORWARD(FILES, Object, "getVolumePurgeInfo", "(Lnovell/jclient/JCContext;Ljava/lang/String;)Lnovell/jclient/NWFileVolumePurgeInfo;", jc, volumeRootPath);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getVolumeNameSpaces(JNIEnv *env, jclass clazz, jobject jc, jstring volumeRootPath)
{
    FORWARD(FILES, Object, "getVolumeNameSpaces", "(Lnovell/jclient/JCContext;Ljava/lang/String;)Lnovell/jclient/NWFileVolumeNameSpaces;", jc, volumeRootPath);
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_open(JNIEnv *env, jclass clazz, jobject jc, jstring fullPath, jbyte openMode, jshort accessRights, jint createAttribute, jshort nameSpace)
{
    FORWARD(FILES, Int, "open", "(Lnovell/jclient/JCContext;Ljava/lang/String;BSIS)I", jc, fullPath, openMode, accessRights, createAttribute, nameSpace);
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_read(JNIEnv *env, jclass clazz, jobject jc, jint fileHandle, jlong fileOffset, jbyteArray buffer, jint amount)
{
    FORWARD(FILES, Int, "read", "(Lnovell/jclient/JCContext;IJ[BI)I", jc, fileHandle, fileOffset, buffer, amount);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_rename(JNIEnv *env, jclass clazz, jobject jc, jstring existingName, jstring newName, jshort nameSpace)
{
    FORWARD_VOID(FILES, "rename", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;S)V", jc, existingName, newName, nameSpace);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_searchToCB(JNIEnv *env, jclass clazz, jobject jc, jstring fullPath, jshort searchAttributes, jobject cb)
{
    FORWARD_VOID(FILES, "searchToCB", "(Lnovell/jclient/JCContext;Ljava/lang/String;SLnovell/jclient/NWFileSearchCB;)V", jc, fullPath, searchAttributes, cb);
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_write(JNIEnv *env, jclass clazz, jobject jc, jint fileHandle, jlong fileOffset, jbyteArray buffer, jint amount)
{
    FORWARD(FILES, Int, "write", "(Lnovell/jclient/JCContext;IJ[BI)I", jc, fileHandle, fileOffset, buffer, amount);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_modifyDOSEntryInformation(JNIEnv *env, jclass clazz, jobject jc, jstring path, jobject modifyDosEntryInfo)
{
    FORWARD_VOID(FILES, "modifyDOSEntryInformation", "(Lnovell/jclient/JCContext;Ljava/lang/String;Lnovell/jclient/NWFileDOSEntryInfo;)V", jc, path, modifyDosEntryInfo);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_searchForEntry(JNIEnv *env, jclass clazz, jobject jc, jstring volumePath, jstring searchPattern, jint sequenceNumber)
{
    FORWARD(FILES, Object, "searchForEntry", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;I)Lnovell/jclient/NWFileEntryInfo;", jc, volumePath, searchPattern, sequenceNumber);
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_getEffectiveDirectoryRights(JNIEnv *env, jclass clazz, jobject jc, jstring path)
{
    FORWARD(FILES, Int, "getEffectiveDirectoryRights", "(Lnovell/jclient/JCContext;Ljava/lang/String;)I", jc, path);
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_getObjectEffectiveRights(JNIEnv *env, jclass clazz, jobject jc, jstring path, jstring objectId, jstring nameSpace)
{
    FORWARD(FILES, Int, "getObjectEffectiveRights", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I", jc, path, objectId, nameSpace);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getDirectoryEntry(JNIEnv *env, jclass clazz, jobject jc, jstring path)
{
    FORWARD(FILES, Object, "getDirectoryEntry", "(Lnovell/jclient/JCContext;Ljava/lang/String;)Lnovell/jclient/NWFileDirectoryEntryInfo;", jc, path);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_setDirectoryEntry(JNIEnv *env, jclass clazz, jobject jc, jstring path, jobject modify)
{
    FORWARD_VOID(FILES, "setDirectoryEntry", "(Lnovell/jclient/JCContext;Ljava/lang/String;Lnovell/jclient/NWFileDirectoryEntryInfo;)V", jc, path, modify);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_duplicateExtendedAttribute(JNIEnv *env, jclass clazz, jobject jc, jstring sourcePath, jstring destinationPath)
{
    FORWARD_VOID(FILES, "duplicateExtendedAttribute", "(Lnovell/jclient/JCContext;Ljava/lang/String;Ljava/lang/String;)V", jc, sourcePath, destinationPath);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_scanSalvageableFilesToCB(JNIEnv *env, jclass clazz, jobject jc, jstring path, jobject cb)
{
    FORWARD_VOID(FILES, "scanSalvageableFilesToCB", "(Lnovell/jclient/JCContext;Ljava/lang/String;Lnovell/jclient/NWFileDeletedFileCB;)V", jc, path, cb);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_purgeSalvageableFile(JNIEnv *env, jclass clazz, jobject jc, jint volNum, jint dirEntry, jint seq)
{
    FORWARD_VOID(FILES, "purgeSalvageableFile", "(Lnovell/jclient/JCContext;III)V", jc, volNum, dirEntry, seq);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_recoverSalvageableFile(JNIEnv *env, jclass clazz, jobject jc, jint volNum, jint dirEntry, jint seq, jstring newName)
{
    FORWARD_VOID(FILES, "recoverSalvageableFile", "(Lnovell/jclient/JCContext;IIILjava/lang/String;)V", jc, volNum, dirEntry, seq, newName);
}
