/*
 * Packs a deferred action into one object: the constructor stores an opcode and two untyped
 * arguments, and run() casts them to the types that opcode expects and calls one private handler.
 * Most handlers change state held by the first argument, such as maps of trip requests, radar
 * items, request keys or documents, or the pending-action field of a presenter. Several then push
 * the updated collection or key to a stream on that same object. One handler publishes launcher
 * shortcuts for saved places, and two copy TLS handshake settings or a reordered cipher list into
 * a ConfigTarget. Opcode 5 runs a second DispatchTask after its own call, so tasks can be chained.
 */
package app.dispatch5
import app.profile.PickupConfirmController
import app.dispatch5.ErrorLogManager as ConfigTable

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.api.AccountEvent
import app.api.CompanyDocument
import app.analytics.DeviceTagsReporter
import app.callbacks.CallbackHolder
import app.callbacks.CallbackKey
import app.ciphers.Item
import app.network.NetworkComponent
import app.action.DispatchingConsumer
import app.change.ChangeInfo
import app.experiments.ExperimentSet
import app.sync.ItemFilterPredicate
import singleton.CompletableRunner as SingletonHolder
import app.callbacks.BaseHost
import app.callbacks.Binder
import app.data2.EmptyDataSource
import app.scope.AppLogHolder
import app.keys.RequestKey
import app.message.Address2
import app.model.DeviceIds
import app.data.DocumentWrapper
import app.links.LinkRequest as NavigationInfo
import net.talribex.Endpoint
import data.wrapper.PayloadHolder
import app.permutations.Permutations
import app.permutations.Shuffler
import app.places.suggest.CategoryTag
import app.places.suggest.SavedPlace
import app.presenters.MainScreenPresenter
import app.presenters.WaypointPagePresenter
import app.presenters.WaypointPickerPresenter
import app.tasks3.AnnotationArgsVisitor
import app.radar.RadarItems
import app.requests.RequestUpdate
import tls.scheme.TLSClientHelloScheme
import app.messages.SessionController
import app.shortcuts.ShortcutContext
import app.state.FacebookState
import app.account.sync.SharedPrefs
import app.tls.ConfigTarget
import app.browser.ExtendedResult
import app.browser.TripRequest
import app.updates.PlaceUpdate
import app.util3.CollectionUtils
import app.values.ValueSource
import java.math.BigInteger
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.stream.Collectors
import java.util.stream.IntStream

/**
 * Runs one of several deferred actions, selected by [opcode], on [first] and [second].
 */
class DispatchTask(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : z50.a_2 {

    /**
     * Declared as throwing Throwable because the shortcut handler throws a plain Throwable when no
     * launch intent exists, and that error leaves run() unchanged.
     */
    @Throws(Throwable::class)
    override fun run() {
        // Each branch casts first and second without checking, so an argument of the wrong type
        // fails here with ClassCastException before any handler runs. Any opcode outside 0 to 28
        // falls through to the device-id report.
        when (opcode) {
            0 -> removeConfigKey((first as ConfigTable), (second as String?))
            1 -> removeCallback((first as CallbackHolder), (second as CallbackKey?))
            2 -> applyPort((first as ValueSource), (second as Endpoint?))
            3 -> publishSavedPlaceShortcuts((first as ShortcutContext), (second as List<SavedPlace>?))
            4 -> disposeSingleton((first as SingletonHolder), (second as AtomicReference<x50.Disposable?>))
            5 -> disposeAndRun((first as observers.CallbackObserver), (second as DispatchTask))
            6 -> removeTripRequest((first as SharedPrefs), (second as Address2?))
            7 -> putTripRequest((first as SharedPrefs), (second as TripRequest))
            8 -> setRoute((first as BaseHost), (second as PlaceUpdate?))
            9 -> putResult((first as Binder), (second as ExtendedResult))
            10 -> removeEntry((first as Binder), (second as Address2?))
            11 -> setTag((first as Binder), (second as String?))
            12 -> putRadarItem((first as RadarItems), (second as SavedPlace))
            13 -> updateRanks((first as RadarItems), (second as ArrayList<PlaceUpdate>))
            14 -> disposeRadarItem((first as AnnotationArgsVisitor), (second as Address2?))
            15 -> updateRequestListener((first as AnnotationArgsVisitor), (second as RequestUpdate))
            16 -> putRequestKeys((first as AnnotationArgsVisitor), (second as List<RequestKey>))
            17 -> runMainScreenAction((first as MainScreenPresenter), (second as Runnable?))
            18 -> runWaypointPageAction((first as WaypointPagePresenter), (second as Runnable?))
            19 -> runWaypointPickerAction((first as WaypointPickerPresenter), (second as Runnable?))
            20 -> completeIfNotSet((first as AtomicBoolean), (second as subjects.Dispatcher?))
            21 -> reportCrash((first as SessionController), (second as Throwable))
            22 -> copyNetworkValue((first as NetworkComponent), (second as CallbackHolder))
            23 -> runPickupConfirmAction((first as PickupConfirmController), (second as Runnable?))
            24 -> applyScheme((first as PayloadHolder), (second as ConfigTarget))
            25 -> disposeTimer((first as SessionController), (second as AtomicReference<x50.Disposable?>))
            26 -> applyExperiment((first as PayloadHolder), (second as ConfigTarget))
            27 -> markDocumentWrong((first as ChangeInfo), (second as String?))
            28 -> replaceDocuments((first as ChangeInfo), (second as List<CompanyDocument>))
            else -> reportDeviceIds((first as DeviceTagsReporter), (second as DeviceIds))
        }
    }

    /**
     * Drops the name from both maps first and only then calls removeKey, so the name is already
     * gone from preferences and pendingKeys when removeKey runs.
     */
    private fun removeConfigKey(
        table: ConfigTable,
        name: String?
    ) {
        table.preferences.remove(name)
        table.pendingKeys.remove(name)
        table.removeKey(name)
    }

    private fun removeCallback(
        holder: CallbackHolder,
        callbackKey: CallbackKey?
    ) {
        holder.callbacks.remove(callbackKey)
    }

    /**
     * Prefers the port from settings and uses defaultPort only when settings has none. For
     * example, settings port null and defaultPort 443 gives endpoint port 443. When both are null
     * the endpoint is left unchanged. endpoint is dereferenced only when a port is chosen, so a
     * null endpoint fails only in that case.
     */
    private fun applyPort(
        source: ValueSource,
        endpoint: Endpoint?
    ) {
        val current = source.settings.port
        if (current == null) {
            val fallback = source.defaultPort
            if (fallback != null) {
                endpoint!!.port = fallback
            }
        } else {
            endpoint!!.port = current
        }
    }

    /**
     * Rebuilds the saved-place shortcuts and pushes at most five, ranked 0 to 4 in list order. A
     * null list pushes none, but the existing shortcut ids still go through the filter-and-consume
     * step below.
     */
    private fun publishSavedPlaceShortcuts(
        context: ShortcutContext,
        places: List<SavedPlace>?
    ) {
        // Looked up once, so a missing image leaves every shortcut in this call without an icon.
        val launcherImage: EmptyDataSource? = context.images.find("IC_LAUNCHER")
        val state = context.state as FacebookState
        val app = (state.holder as AppLogHolder).app
        val dynamicShortcuts: List<ShortcutInfo> =
            app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts
        // Wraps each platform shortcut in its compat form only to read its id for the filter step.
        val source = ArrayList<ShortcutInfoCompat>(dynamicShortcuts.size)
        for (shortcutInfo in dynamicShortcuts) {
            source.add(ShortcutInfoCompat.Builder(app, shortcutInfo).build())
        }
        val ids = source.map { it.id }
        ids.stream()
            .filter(ItemFilterPredicate(0))
            .forEach(DispatchingConsumer(state, 10))
        // Counts only the shortcuts actually pushed. A place without a CategoryTag, or whose
        // formatted text fails the check, is skipped without using a slot, so a later place can
        // still fill it.
        var index = 0
        for (place in places.orEmpty()) {
            if (index == 5) {
                break
            }
            val categoryTag = place.tag
            val placeId = place.placeId
            if (categoryTag is CategoryTag) {
                val text = context.formatter.format(place)
                if (CollectionUtils.isValid(text)) {
                    val parameters = HashMap<String, String>()
                    parameters["NAVIGATION_INFO_TYPE"] = "ORDER_TO_SAVED_PLACE_TYPE"
                    parameters["ORDER_TO_SAVED_PLACE_ID_KEY"] = placeId.toString()
                    val info = NavigationInfo(parameters)
                    val holder = state.holder as AppLogHolder
                    // The id depends only on the place id, so pushing the same place again reuses
                    // the same shortcut id instead of adding a second one.
                    val shortcutId = "PREFIX_SAVED_PLACE_$placeId"
                    val holderApp = holder.app
                    // With no launch intent the Throwable ends the loop and leaves run(), so
                    // shortcuts pushed earlier in this call stay in place.
                    val launchIntent = holderApp.packageManager
                        .getLaunchIntentForPackage(holderApp.packageName)
                        ?: throw Throwable("Can't get launch intent")
                    launchIntent.action = Intent.ACTION_MAIN
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Copies every navigation parameter into the intent extras. The opening
                    // activity reads NAVIGATION_INFO_TYPE and the saved place id from them.
                    for ((key, value) in info.parameters) {
                        launchIntent.putExtra(key, value)
                    }
                    // The warning is logged once for each place pushed, not once for the call.
                    val icon: IconCompat? = if (launcherImage == null) {
                        holder.logger.warn("Provided image data is not instance of AndroidResourceImageData.")
                        null
                    } else {
                        IconCompat.createWithResource(
                            holderApp.resources,
                            holderApp.packageName,
                            launcherImage.key
                        )
                    }
                    val shortcut = ShortcutInfoCompat.Builder(holderApp, shortcutId)
                        .setShortLabel(text)
                        .setIcon(icon)
                        .setRank(index)
                        .setIntent(launchIntent)
                        .setLongLabel(text)
                        .build()
                    ShortcutManagerCompat.pushDynamicShortcut(holderApp, shortcut)
                    index++
                }
            }
        }
    }

    /**
     * Swaps in the disposed sentinel before looking at the old value, so only the first call on a
     * given reference passes the stored task on. A later call gets the sentinel back and does
     * nothing. A reference that held null also does nothing.
     */
    private fun disposeSingleton(
        holder: SingletonHolder,
        taskRef: AtomicReference<x50.Disposable?>
    ) {
        val disposed = a60.c_2.INSTANCE
        val attached = taskRef.getAndSet(disposed)
        if (attached != null && attached !== disposed) {
            holder.tasks.h(attached)
        }
    }

    /**
     * The handle call finishes before the nested task runs, and the nested task then runs its own
     * opcode's handler.
     */
    private fun disposeAndRun(
        handle: observers.CallbackObserver,
        task: DispatchTask
    ) {
        a60.b_2.b(handle)
        task.run()
    }

    /**
     * Emits the map's values after the removal, even when the address was not present.
     */
    private fun removeTripRequest(
        prefs: SharedPrefs,
        address: Address2?
    ) {
        val requests = prefs.requests
        requests.remove(address)
        prefs.subject.onNext(requests.values)
    }

    /**
     * Keyed by origin, so a second request from the same origin replaces the first before the
     * values are emitted.
     */
    private fun putTripRequest(
        prefs: SharedPrefs,
        request: TripRequest
    ) {
        prefs.requests[request.origin] = request
        prefs.subject.onNext(prefs.requests.values)
    }

    private fun setRoute(
        host: BaseHost,
        update: PlaceUpdate?
    ) {
        host.route = update
    }

    private fun putResult(
        binder: Binder,
        result: ExtendedResult
    ) {
        // The key is the id of the result's AccountEvent payload. A payload of any other type
        // fails the cast before the map changes.
        val entries = binder.entries as MutableMap<Any?, Any?>
        entries[(result.payload as AccountEvent).id] = result
        (binder.subject as app.streams.Stream2<Any?>).onNext(entries.values)
    }

    /**
     * Emits the values after the removal whether or not the key was present.
     */
    private fun removeEntry(
        binder: Binder,
        key: Address2?
    ) {
        val entries = binder.entries as MutableMap<Any?, Any?>
        entries.remove(key)
        (binder.subject as app.streams.Stream2<Any?>).onNext(entries.values)
    }

    private fun setTag(
        binder: Binder,
        body: String?
    ) {
        binder.tag = body
    }

    /**
     * Stores the place under its id, replacing any earlier entry, then sends one change notice.
     */
    private fun putRadarItem(
        items: RadarItems,
        place: SavedPlace
    ) {
        items.put(place.placeId, place)
        items.notifyChanged()
    }

    /**
     * Throws if an update names a place id that is not in items. Ranks set before that update stay
     * set, but no change notice is sent. On success exactly one notice follows all the updates.
     */
    private fun updateRanks(
        items: RadarItems,
        updates: ArrayList<PlaceUpdate>
    ) {
        for (update in updates) {
            items.items[update.placeId]!!.rank = update.rank as Int
        }
        items.notifyChanged()
    }

    /**
     * A key that is present is removed and emitted on the container stream. An absent key is
     * reported as an error to the logger instead of being thrown.
     */
    private fun disposeRadarItem(
        visitor: AnnotationArgsVisitor,
        itemKey: Address2?
    ) {
        if ((visitor.context as MutableMap<Any?, Any?>).remove(itemKey) != null) {
            (visitor.container as app.streams.Stream2<Any?>).onNext(itemKey)
        } else {
            (visitor.values as logging.Logger2).report(
                RuntimeException("Dispose for absent radar item.")
            )
        }
    }

    /**
     * An update for an unknown key is dropped without a report and without an emission.
     */
    private fun updateRequestListener(
        visitor: AnnotationArgsVisitor,
        update: RequestUpdate
    ) {
        val holder: RequestKey? = (visitor.context as MutableMap<Any?, Any?>)
            .get(update.key) as RequestKey?
        if (holder != null) {
            holder.listener = update.value
            (visitor.key as app.streams.Stream2<Any?>).onNext(holder)
        }
    }

    /**
     * Stores each key under its request, so a later entry with the same request wins. No stream is
     * notified.
     */
    private fun putRequestKeys(
        visitor: AnnotationArgsVisitor,
        keys: List<RequestKey>
    ) {
        for (requestKey in keys) {
            (visitor.context as MutableMap<Any?, Any?>)[requestKey.request] = requestKey
        }
    }

    /**
     * The pending action is cleared before it runs, so if the action stores a new pending action,
     * that new one is kept. A null action throws after the field has already been cleared.
     */
    private fun runMainScreenAction(
        presenter: MainScreenPresenter,
        action: Runnable?
    ) {
        presenter.pendingPermissionAction = null
        action!!.run()
    }

    /**
     * Same order as the main screen: clear the pending field, then run the action.
     */
    private fun runWaypointPageAction(
        presenter: WaypointPagePresenter,
        action: Runnable?
    ) {
        presenter.pendingAction = null
        action!!.run()
    }

    /**
     * Same order: the field is cleared first, then the action runs.
     */
    private fun runPickupConfirmAction(
        controller: PickupConfirmController,
        action: Runnable?
    ) {
        controller.pendingAction = null
        action!!.run()
    }

    /**
     * Same order: the field is cleared first, then the action runs.
     */
    private fun runWaypointPickerAction(
        presenter: WaypointPickerPresenter,
        action: Runnable?
    ) {
        presenter.pendingAction = null
        action!!.run()
    }

    /**
     * Completes the emitter only while the flag is false. The flag itself is never changed here.
     */
    private fun completeIfNotSet(
        flag: AtomicBoolean,
        emitter: subjects.Dispatcher?
    ) {
        if (!flag.get()) {
            emitter!!.onComplete()
        }
    }

    /**
     * Builds a short tag from the error and closes the map view connection with it, after setting
     * closeCode to 4.
     */
    private fun reportCrash(
        controller: SessionController,
        error: Throwable
    ) {
        val builder = StringBuilder("[#sh_")
        // Eight hex digits of a hash over the stack trace and the exception class.
        val hash = Objects.hash(Arrays.hashCode(error.stackTrace), error.javaClass.name)
        // Reads the hash four bits at a time from the top. For hash 0x1A2B3C4D, i = 0 shifts by 28
        // and gives nibble 1, and i = 1 shifts by 24, giving 0x1A, which is masked to 0xA. All
        // eight nibbles are appended, so the tag is the prefix, eight characters from
        // CollectionUtils.digits, and a closing bracket.
        for (i in 0..7) {
            val shifted = hash ushr (28 - i * 4)
            if (shifted != 0 || i >= 0) {
                builder.append(CollectionUtils.digits[shifted and 15])
            }
        }
        val message = builder.append(']').substring(0)
        // closeCode is set even when mapView is null and no disconnect happens.
        controller.closeCode = 4
        controller.mapView?.disconnect(message, false)
    }

    private fun copyNetworkValue(
        component: NetworkComponent,
        holder: CallbackHolder
    ) {
        holder.current = component.settings.value
    }

    /**
     * Copies only the fields the scheme sets, so a null field keeps the target's current value.
     * List fields are copied into new ArrayLists, so later changes to the scheme's lists do not
     * reach the target.
     */
    private fun applyScheme(
        holder: PayloadHolder,
        property: ConfigTarget
    ) {
        val scheme = holder.payload as TLSClientHelloScheme
        val permute = scheme.permute
        if (permute != null) {
            property.permute = permute
        }
        val sortCiphers = scheme.sortCiphers
        if (sortCiphers != null) {
            property.sortCiphers = sortCiphers
        }
        val grease = scheme.grease
        if (grease != null) {
            property.grease = grease
        }
        val echGrease = scheme.echGrease
        if (echGrease != null) {
            property.echGrease = echGrease
        }
        val forceCtVerify = scheme.forceCtVerify
        if (forceCtVerify != null) {
            property.forceCtVerify = forceCtVerify
        }
        val useSessionTicket = scheme.useSessionTicket
        if (useSessionTicket != null) {
            property.useSessionTicket = useSessionTicket
        }
        val alps = scheme.alps
        if (alps != null) {
            property.alps = alps
        }
        val tlsMinVersion = scheme.tlsMinVersion
        if (tlsMinVersion != null) {
            property.tlsMinVersion = tlsMinVersion
        }
        val tlsMaxVersion = scheme.tlsMaxVersion
        if (tlsMaxVersion != null) {
            property.tlsMaxVersion = tlsMaxVersion
        }
        val certCompressAlgs = scheme.certCompressAlgs
        if (certCompressAlgs != null) {
            property.certCompressAlgs = ArrayList(certCompressAlgs)
        }
        val certVerifyAlgs = scheme.certVerifyAlgs
        if (certVerifyAlgs != null) {
            property.certVerifyAlgs = ArrayList(certVerifyAlgs)
        }
        val overrideAlpn = scheme.overrideAlpn
        if (overrideAlpn != null) {
            property.overrideAlpn = ArrayList(overrideAlpn)
        }
        val supportedGroups = scheme.supportedGroups
        if (supportedGroups != null) {
            property.supportedGroups = ArrayList(supportedGroups)
        }
    }

    private fun disposeTimer(
        controller: SessionController,
        taskRef: AtomicReference<x50.Disposable?>
    ) {
        val task = taskRef.get()
        if (task != null) {
            controller.timerSubject.h(task)
        }
    }

    /**
     * Chooses one variation through the generator and writes its ciphers, possibly reordered and
     * thinned, plus its extensions into the target. A null payload leaves the target unchanged.
     */
    private fun applyExperiment(
        holder: PayloadHolder,
        property: ConfigTarget
    ) {
        val conf = holder.payload as ExperimentSet?
        if (conf != null) {
            val dataModel = conf.variations.get(conf.generator.nextIndex())
            val random = dataModel.random
            val ratio = dataModel.ratio
            val ciphers: List<Item> = dataModel.items
            val size = ciphers.size
            val result = ArrayList<Item>(size)
            val permutation: Shuffler? = dataModel.permutation
            if (permutation != null) {
                // Advances a linear congruential sequence modulo modulus. Once counter passes
                // modulus, the sequence restarts from seed with counter reset to one.
                val modulus = permutation.modulus
                // Step the generator until its value falls within the limit.
                do {
                    val one = BigInteger.ONE
                    permutation.counter = permutation.counter.add(one)
                    if (permutation.counter > modulus) {
                        permutation.current = permutation.seed
                        permutation.counter = one
                    }
                    permutation.current = permutation.current
                        .multiply(Shuffler.MULTIPLIER)
                        .add(Shuffler.INCREMENT)
                        .mod(modulus)
                } while (permutation.current > permutation.limit)
                val value = permutation.current.toLong()
                val order: IntArray
                // Above 20 items the generated value is not used and the order comes from a
                // shuffle with Permutations.random. The reason is that 20! still fits in a Long,
                // but 21! does not.
                if (size > 20) {
                    val shuffled = IntStream.range(0, size).boxed().collect(Collectors.toList())
                    Collections.shuffle(shuffled, Permutations.random)
                    order = IntArray(size)
                    for (i in 0 until size) {
                        order[i] = shuffled[i]
                    }
                } else {
                    // Decode the value as a permutation index in the factorial number system.
                    val factorials = Permutations.factorials
                    if (size < 0 || size > 20) {
                        throw IndexOutOfBoundsException(
                            "Length of permutations should be in range [0..20], provided wrong length: $size"
                        )
                    }
                    // Example with factorials[k] equal to k!, size 3 and value 4: remainder is 4 %
                    // 6 = 4. Step 0 picks 4 / 2 = 2, leaving remainder 0 and available [0, 1].
                    // Steps 1 and 2 pick index 0 each, so the order is [2, 0, 1].
                    var remainder = value % factorials[size]
                    val available = IntArray(size)
                    for (i in 0 until size) {
                        available[i] = i
                    }
                    order = IntArray(size)
                    for (i in 0 until size) {
                        val factorial = factorials[size - 1 - i]
                        val pick = (remainder / factorial).toInt()
                        remainder %= factorial
                        order[i] = available[pick]
                        // Shifts the later entries left over the chosen one, so each index is used
                        // once and available keeps its ascending order.
                        System.arraycopy(available, pick + 1, available, pick, size - pick - 1)
                    }
                }
                for (i in order.indices) {
                    result.add(ciphers[order[i]])
                }
            } else {
                result.addAll(ciphers)
            }
            // Drops a random number of items, from zero up to just under size times ratio. For
            // example, 10 items, ratio 0.5 and nextFloat 0.7 give 3.5, so three removals. The
            // count always stays below the starting size, so removeAt never meets an empty list.
            if (ratio < 1.0f) {
                val scaled = result.size * ratio
                val count = (random.nextFloat() * scaled).toInt()
                for (i in 0 until count) {
                    result.removeAt(random.nextInt(result.size))
                }
            }
            val extensions = dataModel.extensions
            // The target gets a new list holding the result, while extensions is assigned as the
            // variation's own object.
            property.ciphers = ArrayList<Item>(result)
            property.extensions = extensions
        }
    }

    /**
     * A missing id changes nothing and sends no change notice.
     */
    private fun markDocumentWrong(
        changeInfo: ChangeInfo,
        id: String?
    ) {
        val wrapper = changeInfo.documents[id]
        if (wrapper != null) {
            wrapper.wrongValue = true
            wrapper.processing = false
            changeInfo.notifyChanged()
        }
    }

    /**
     * Clears and refills the map with no change notice, unlike markDocumentWrong. When two
     * documents share an id, the later one is kept.
     */
    private fun replaceDocuments(
        changeInfo: ChangeInfo,
        docs: List<CompanyDocument>
    ) {
        val documents = changeInfo.documents
        documents.clear()
        for (doc: CompanyDocument in docs) {
            documents[doc.id] = DocumentWrapper(doc)
        }
    }

    /**
     * Writes five tags to the tag store. The installation id is converted to a string, and the
     * other four are passed through as they are.
     */
    private fun reportDeviceIds(
        reporter: DeviceTagsReporter,
        ids: DeviceIds
    ) {
        val tags = reporter.tagStore
        tags.setTag("INSTALLATION_ID_TAG", ids.installationId.toString())
        tags.setTag("APPSFLYER_DEVICE_ID_TAG", ids.appsflyerDeviceId)
        tags.setTag("ADVERTISING_ID_TAG", ids.advertisingId)
        tags.setTag("OS_VERSION_TAG", ids.osVersion)
        tags.setTag("FIREBASE_APP_INSTANCE_ID_TAG", ids.firebaseAppInstanceId)
    }
}
