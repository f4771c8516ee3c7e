/*
 * Keeps one untyped object whose four fields, parent, owner, localEntries and computed, take a
 * different role for each feature: a chained variable scope, a storage-backed class lookup,
 * nested-scroll fling forwarding, wrapping of support action modes and menus, CRes JWE decryption
 * with an ACS-to-SDK counter check, and caching of a resolved endpoint. Each constructor fills the
 * fields for one role. Each method casts the fields to the types it needs, so it works only on an
 * instance built for its role. The scope role links instances through parent. get, isDefined and
 * putIfAbsent walk that chain upward, while putLocal and copy act on the current level.
 */
package app.threeds.crypto

import actionmode.ActionModeAdapter
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.collection.SimpleArrayMap as KeyValueMap
import challenge.ChallengeProtocolException
import challenge.ChallengeRequestDefaults
import challenge.ChallengeRequestMessage
import challenge.ChallengeSession
import challenge.ProtocolErrorCode
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t_2
import com.nimbusds.jose.crypto.DirectDecrypter as DirectKeyDecrypter
import descriptors.ClassEntry
import descriptors.ClassKey
import androidx.appcompat.view.ActionMode as CompatActionMode
import descriptors.LookupFunction
import descriptors.ModuleHandle
import endpoints.ResolvedEndpoint
import com.nimbusds.jose.JOSEObject as CompactSplitter
import jose.ContentEncryption
import jose.DecryptedPayload
import com.nimbusds.jose.JWEHeader as EncryptedHeader
import jose.EncryptedObject
import jose.JoseProcessingException
import logging.Logger2 as AppLogger
import androidx.core.internal.view.SupportMenu as CompatMenu
import androidx.appcompat.view.menu.MenuItemWrapperICS as MenuItemWrapper
import androidx.appcompat.view.menu.MenuWrapperICS as MenuWrapper
import messaging.DefaultMessageTransformer
import messaging.MessageTransformer
import app.names.ClassId as ClassIdentifier
import nodes.NodeLookup
import org.json.JSONObject
import app.storage.KeyValueStore
import scrolling.ScrollChainNode
import serialization.EndpointSerializer
import storage.MemoizedLookup
import storage.StorageProvider
import app.text.TextBuilder
import textformat.MessageConcat
import textjoin.TextConcat
import units.FlingVelocity
import androidx.core.internal.view.SupportMenuItem as CompatMenuItem
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import javax.crypto.SecretKey

class ScopedCache() {

    /**
     * Holds the enclosing ScopedCache, StorageProvider, ScrollChainNode, ActionMode.Callback,
     * MessageTransformer or AppLogger, depending on which methods use the instance.
     */
    var parent: Any? = null
    var owner: Any? = null
    /**
     * A HashMap of this scope's own bindings, a memoized function from the storage provider, or an
     * ArrayList of ActionModeAdapter, depending on the role.
     */
    var localEntries: Any? = null
    /**
     * In the scope role, names present here are never written by putIfAbsent or putLocal;
     * elsewhere it holds the memoized class lookup or the menu-wrapper map.
     */
    var computed: Any? = null
    // The launcher of the navigator form (DispatchingFunction kind 13); null in the other forms.
    var launcher: Any? = null

    /**
     * Builds a scope level with empty binding maps whose lookups fall through to parentScope,
     * sharing the evaluator given as owner.
     */
    constructor(parentScope: ScopedCache?, evaluator: t_2) : this() {
        parent = parentScope
        owner = evaluator
        localEntries = HashMap<Any?, Any?>()
        computed = HashMap<Any?, Any?>()
    }

    /**
     * Builds the storage role: both maps are functions created by the storage manager from
     * LookupFunction instances bound to this object.
     */
    constructor(storageManager: StorageProvider, module: ModuleHandle) : this() {
        parent = storageManager
        owner = module
        localEntries = storageManager.createMemoizedFunction(LookupFunction(this, 0))
        computed = storageManager.createMemoizedFunction(LookupFunction(this, 1))
    }

    /**
     * Needs the storage constructor, because only that one makes computed a MemoizedLookup; the
     * key combines the class id with the list passed in.
     */
    fun findClass(classId: ClassIdentifier, typeParametersCount: List<*>): ClassEntry {
        return (computed as MemoizedLookup).invoke(ClassKey(classId, typeParametersCount)) as ClassEntry
    }

    /**
     * Runs each Int that block.k() yields through owner with this scope and stops at the first
     * result that is an f_2. It returns that result, otherwise the last one, or n_2.j when the
     * iterator is empty.
     */
    fun evaluate(block: com.google.android.gms.internal.measurement.d_2): n_2 {
        var computingContext = n_2.j
        val scheduledQueue = block.k()
        while (scheduledQueue.hasNext()) {
            val statusCache = scheduledQueue.next() as Int
            computingContext = (owner as t_2).c(this, block.n(statusCache))
            if (computingContext is com.google.android.gms.internal.measurement.f_2) {
                break
            }
        }
        return computingContext
    }

    fun transform(node: n_2): n_2 {
        return (owner as t_2).c(this, node)
    }

    /**
     * The new level starts with no bindings, so reads fall through to this one, and putLocal on
     * the copy leaves this level unchanged.
     */
    fun copy(): ScopedCache {
        return ScopedCache(this, owner as t_2)
    }

    /**
     * Checks only for a key, so a name bound two levels up returns true after two recursive hops;
     * the root answers false for unknown names.
     */
    fun isDefined(nodeToModify: String?): Boolean {
        return if ((localEntries as HashMap<*, *>).containsKey(nodeToModify)){
            true
        }else{
            parent != null && (parent as ScopedCache).isDefined(nodeToModify)
        }
    }

    // Assigns in the enclosing scope that defines the name, otherwise in this scope
    fun putIfAbsent(name: String?, value: n_2?) {
        // Example: if x is bound only in the parent, the call recurses and rewrites x there; if no
        // level binds x, x is created in this scope. A null value removes the binding instead of
        // storing null.
        val entries = localEntries as HashMap<String?, n_2?>
        if (!entries.containsKey(name)) {
            val parentScope = parent as ScopedCache?
            if (parentScope != null && parentScope.isDefined(name)) {
                parentScope.putIfAbsent(name, value)
                return
            }
        }
        // This check runs in whichever level ends up writing, so a protected name there silently
        // drops the assignment.
        if ((computed as HashMap<*, *>).containsKey(name)) {
            return
        }
        when (value == null) {
            true -> entries.remove(name)
            else -> entries[name] = value
        }
    }

    /**
     * Binds in this level only, shadowing any binding of the same name further up; a null value
     * removes the local binding, which uncovers the outer one again.
     */
    fun putLocal(name: String?, value: n_2?) {
        if (!(computed as HashMap<*, *>).containsKey(name)){
            when (value == null) {
                true -> (localEntries as HashMap<String?, n_2?>).remove(name)
                else -> (localEntries as HashMap<String?, n_2?>)[name] = value
            }
        }
    }

    /**
     * The pre-fling goes to the nearest ancestor scroll node found from parent, and only while
     * parent is attached; with no such node the result is a zero velocity.
     */
    suspend fun awaitOffset(available: Long): Any {

        val parentNode = parent as ScrollChainNode?
        val statusCache: ScrollChainNode? = if (parentNode != null && parentNode.attached) NodeLookup.findAncestor(parentNode) as ScrollChainNode? else null
        return if (statusCache == null) {
            FlingVelocity(0L)
        } else {
            FlingVelocity(statusCache.handlePreFling(available).rawValue)
        }
    }

    /**
     * The post-fling goes to the nearest attached ancestor when there is one, otherwise to owner.
     * The result is zero when both are missing.
     */
    suspend fun awaitOffsetSum(consumed: Long, available: Long): Any {

        val parentNode = parent as ScrollChainNode?
        val statusCache: ScrollChainNode? = if (parentNode != null && parentNode.attached) NodeLookup.findAncestor(parentNode) as ScrollChainNode? else null
        var result = 0L
        if (statusCache == null) {
            val ownerNode = owner as ScrollChainNode?
            if (ownerNode != null) {
                result = ownerNode.handlePostFling(consumed, available).rawValue
            }
        } else {
            val currentParent = parent as ScrollChainNode?
            val target: ScrollChainNode? = if (currentParent != null && currentParent.attached) NodeLookup.findAncestor(currentParent) as ScrollChainNode? else null
            result = if (target == null) 0L else target.handlePostFling(consumed, available).rawValue
        }
        return FlingVelocity(result)
    }

    /**
     * Resolves from the innermost level outward and fails at the root with an
     * IllegalArgumentException such as "y is not defined".
     */
    operator fun get(name: String?): n_2? {
        return if ((localEntries as HashMap<String?, n_2?>).containsKey(name)){
            (localEntries as HashMap<String?, n_2?>)[name]
        }else{
            if (parent == null) throw IllegalArgumentException(TextConcat.join(name, " is not defined")) else (parent as ScopedCache)[name]
        }
    }


    /**
     * Reuses the adapter already made for this action mode, so repeated callbacks see the same
     * wrapper object. Otherwise it creates one with owner as the Context and keeps it in the list.
     */
    fun wrapActionMode(actionMode: CompatActionMode?): ActionModeAdapter {

        (localEntries as ArrayList<ActionModeAdapter?>).forEach {
            if (it != null && it.mode == actionMode){
                return it
            }
        }

        val adapter = ActionModeAdapter(owner as Context?, actionMode)
        (localEntries as ArrayList<ActionModeAdapter?>).add(adapter)
        return adapter
    }

    /**
     * Menu wrappers are cached in computed, keyed by the original menu, so the same menu always
     * maps to one wrapper. parent must be a non-null callback, or the !! throws.
     */
    fun createActionMode(actionMode: CompatActionMode?, menu: Menu?): Boolean {
        val callback: ActionMode.Callback? = parent as ActionMode.Callback?
        val wrapper = wrapActionMode(actionMode)
        var wrappedMenu = (computed as KeyValueMap<Menu?, Menu?>).get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(owner as Context?, menu as CompatMenu?)
            (computed as KeyValueMap<Menu?, Menu?>).put(menu, wrappedMenu)
        }
        return callback!!.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * The action mode wrapper comes from the shared adapter list, while the menu item wrapper is
     * built new on each call and not cached.
     */
    fun onActionItemSelected(actionMode: CompatActionMode?, item: MenuItem?): Boolean {
        val callback: ActionMode.Callback? = parent as ActionMode.Callback?
        return callback!!.onActionItemClicked(
            wrapActionMode(actionMode),
            MenuItemWrapper(
                owner as Context?,
                item as CompatMenuItem?
            )
        )
    }

    /**
     * Needs parent to be a DefaultMessageTransformer and owner to be the SecretKey. It parses a
     * five-part compact JWE, decrypts it with direct-key decryption, checks the ACS-to-SDK counter
     * and returns the payload as JSON.
     */
    fun decryptCres(message: String): JSONObject {

        val messageTransformer = parent as MessageTransformer
        val secretKey = owner as SecretKey
        val transformer = messageTransformer as DefaultMessageTransformer

        val encJwe = CompactSplitter.split(message)
        if (encJwe.size != 5) {
            throw ParseException("Unexpected number of Base64URL parts, must be five", 0)
        }

        // The parts are, in order, header, encrypted key, IV, ciphertext and authentication tag;
        // empty optional parts are stored as null below.
        val headerB64U = encJwe[0]
        val encryptedKeyB64U = encJwe[1]
        val ivB64U = encJwe[2]
        val cipherTextB64U = encJwe[3]
        val authTagB64U = encJwe[4]

        val jweObject = EncryptedObject()

        try{

            Objects.requireNonNull(headerB64U)
            jweObject.header = EncryptedHeader.parse(headerB64U)

        }catch (e:ParseException){

            throw ParseException("Invalid JWE header: " + e.message, 0)
        }

        jweObject.encryptedKey = if (encryptedKeyB64U == null || encryptedKeyB64U.toString().isEmpty()) null else encryptedKeyB64U
        jweObject.iv = if (ivB64U == null || ivB64U.toString().isEmpty()) null else ivB64U
        Objects.requireNonNull(cipherTextB64U)
        jweObject.cipherText = cipherTextB64U
        jweObject.authTag = if (authTagB64U == null || authTagB64U.toString().isEmpty()) null else authTagB64U
        // State 2 marks the object as encrypted; the synchronized block below refuses any other
        // state and sets 3 once the payload is decrypted.
        jweObject.state = 2

        val encMethod = jweObject.header.encryptionMethod
        var bytes = secretKey.encoded
        val smallestEncoded = ContentEncryption.SHORT_KEY_METHOD
        // For the short-key method only the trailing keyBitLength/8 bytes are kept; a 32-byte key
        // with a 128-bit method would keep bytes 16 through 31.
        if (smallestEncoded == encMethod) {
            val minByteLength = smallestEncoded.keyBitLength / 8
            bytes = Arrays.copyOfRange(bytes, bytes.size - minByteLength, bytes.size)
        }

        val keyBytes: ByteArray = bytes

        val decrypter = DirectKeyDecrypter(keyBytes)

        synchronized(jweObject) {
            if (jweObject.state != 2) {
                throw IllegalStateException("The JWE object must be in an encrypted state")
            }
            if (jweObject.header.compressionAlgorithm != null) {

                // A compressed ciphertext longer than 100000 characters is rejected before
                // decryption is tried.
                if (jweObject.cipherText.toString().length > 100000) {
                    throw JoseProcessingException("The JWE compressed cipher text exceeds the maximum allowed length of 100000 characters")
                }
            }

            try {
                val header = jweObject.header
                val cipherParams = decrypter.decrypt(
                    header,
                    jweObject.encryptedKey,
                    jweObject.iv,
                    jweObject.cipherText,
                    jweObject.authTag,
                    header.toBase64URL().toString().toByteArray(StandardCharsets.US_ASCII)
                )
                jweObject.payload = DecryptedPayload(cipherParams)
            } catch (e: JoseProcessingException) {
                throw e
            } catch (e: Exception) {
                throw JoseProcessingException(e.message, e)
            }
            jweObject.state = 3
        }

        val cres = jweObject.header.toString()

        // The JSON is returned only when all four isValid checks pass; any failure falls through
        // to the "Invalid encryption." exception at the end.
        if (DefaultMessageTransformer.isValid(cres)) {

            if (DefaultMessageTransformer.isValid(jweObject.iv.toString())) {

                if (DefaultMessageTransformer.isValid(jweObject.cipherText.toString())) {

                    if (DefaultMessageTransformer.isValid(jweObject.authTag.toString())) {

                        val jsonObject  = JSONObject(jweObject.payload.toString())

                        // With checkCounter set, a missing acsCounterAtoS field or a value that
                        // does not parse as a byte (for example "300") aborts before the
                        // comparison.
                        if (transformer.checkCounter){
                            if (!jsonObject.has("acsCounterAtoS")) {
                                val protocolErrorCode = ChallengeProtocolException.ERROR_CODE
                                throw com.bumptech.glide.c_2.k("acsCounterAtoS")
                            }

                            val counterResult = runCatching {
                                val string = jsonObject.getString("acsCounterAtoS")
                                string.toByte()
                            }

                            if (counterResult.exceptionOrNull() != null) {
                                val protocolErrorCode = ChallengeProtocolException.ERROR_CODE
                                throw com.bumptech.glide.c_2.i("acsCounterAtoS")
                            }
                            val byteValue = counterResult.getOrThrow()
                            if (transformer.counterAtoS != byteValue) {
                                throw ChallengeProtocolException(
                                    ProtocolErrorCode.DataDecryptionFailure,
                                    TextBuilder.build("Counters are not equal. SDK counter: ", transformer.counterAtoS, byteValue, ", ACS counter: ")
                                )
                            }
                        }
                        // The counter advances after every accepted message, even when checking is
                        // off. Once an increment wraps it to zero, for example from -1, decryption
                        // fails.
                        transformer.counterAtoS++
                        if (transformer.counterAtoS.toInt() == 0) {
                            throw java.lang.IllegalArgumentException("ACS to SDK counter is zero")

                        }
                        return jsonObject
                    }
                }
            }
        }

        throw ChallengeProtocolException(
            ProtocolErrorCode.DataDecryptionFailure, "Invalid encryption."

        )
    }

    /**
     * A null endpoint clears the stored entry. Serialization or storage errors are reported
     * through the logger and not rethrown, and parent must be a non-null logger.
     */
    fun cacheEndpoint(prefs: KeyValueStore, endpoint: ResolvedEndpoint?) {
        val logger = parent as AppLogger?
        if (endpoint == null) {
            prefs.remove("prefLastConnectedResolvedEndpoint")
            return
        }
        try {
            logger!!.debug("Cache endpoint: " + endpoint.describe())
            val json = EndpointSerializer.toJson(endpoint)
            prefs.putString("prefLastConnectedResolvedEndpoint", json?.toString())
        } catch (e: Throwable) {
            logger!!.report(IllegalArgumentException(MessageConcat.of("Cannot cache endpoint: ", endpoint.describe()), e))
        }
    }

    companion object{

        /**
         * The window size goes in as its decimal string, for example 3 becomes "3". The version,
         * transaction ids and encrypted device data are copied from the session, and the message
         * type is fixed to "CReq".
         */
        @JvmStatic
        fun createChallengeRequest(session: ChallengeSession, i:Int, dataEntry:String?, extraEntry:String?): ChallengeRequestMessage {

            val challengeWindowSize = i.toString()
            val acsUiType = ChallengeRequestDefaults.ACS_UI_TYPE
            val threeDSServerTransID = session.threeDSServerTransID
            val sdkTransID = session.sdkTransID
            val messageVersion = session.messageVersion
            val deviceDataEncrypted = session.deviceDataEncrypted
            return ChallengeRequestMessage(
                messageVersion, threeDSServerTransID,
                challengeWindowSize, dataEntry, extraEntry, "CReq", deviceDataEncrypted, sdkTransID, 4
            )

        }

    }
}
