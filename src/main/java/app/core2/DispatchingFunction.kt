/*
 * Adapts many unrelated objects to one zero-argument function type. Each instance holds a target
 * and an index, and invoke casts the target to the type that index expects, runs the matching
 * piece of work and returns its result. The work ranges from building request headers, looking up
 * the publishable key and assembling an account range repository to saving state into bundles,
 * creating database helpers and decoding a hashed payment intent. Branch 17 builds a nested
 * DispatchingFunction with index 18 so that a captured string can be handed on as a supplier. A
 * target whose type does not match its index fails with ClassCastException.
 */
package app.core2
import com.stripe.android.stripecardscan.cardscan.CardScanActivity as ScanActivity

import app.dispatch7.PaymentAnalytics as AnalyticsRequests
import analytics.ApiRepository
import analytics.RequestDispatcher
import android.content.Context
import android.util.Base64
import android.view.ViewParent
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.g1_2
import androidx.lifecycle.h_2
import androidx.lifecycle.ViewModelStoreOwner as r1_2
import animation.AnimationState
import animation.AnimationValues
import bundles.BundleBuilder
import cardinfo.CardMetadataSource
import cards.AccountRangeRepository
import cards.AccountRangeSource
import cards.RemoteAccountRangeSource
import challenge.ChallengeHolder
import app.notify.NotificationChannel2
import com.google.android.material.textfield.TextInputLayout
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.ProgressPlaceholder
import com.lanviren.taxi.passenger.widget.bottombar.layout.MessageBottomBarLayout
import com.stripe.android.challenge.PassiveChallengeActivity
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.CardNumberEditText
import config.KeyPreferences
import config.PublishableKeyConfig
import database.DatabaseOpenHelper
import database.OpenHelperSpec
import dbholder.DatabaseReference
import app.state.FacebookState
import descriptor.Descriptors
import app.ui7.ParentScrollingEditText
import errors.CodedException
import flow.NullBox
import subjects.ValueSubject as StateStream
import geometry.PackedSize
import app.holder4.MultiHolder
import jobs.JobHandle
import app.savedstate.ActivityLauncher
import app.mapview.BaseMapFragment
import views.ViewState
import navigation.LauncherNavigator
import payments.ContextHolder
import payments.HashedIntentArgs
import permissions.PermissionStore
import registry.TrackerRegistry
import requests.HeaderFactory
import requests.HeaderSet
import requests.RequestOptions
import saveable.SaveableEntry
import saveable.StateSaver
import kotlinx.serialization.descriptors.SerialDescriptor as Schema
import schema.SchemaKind
import app.threeds.crypto.ScopedCache
import serial.SingletonSerializer
import signal.WorkSignal
import sizing.SizedValue
import snapshot.ObserverCommand
import snapshot.SnapshotAccess
import snapshot.StateChangeObserver
import state.LongRecord
import wallet.WalletClientWrapper
import wallet.WalletSetup
import warmer.WarmerHolder
import webview.AuthPageState
import webview.AuthWebViewRequest
import java.io.File
import kotlin.Pair
import kotlin.Unit
import kotlin.text.Charsets

/**
 * The target and index are fixed at construction, so an instance always runs the same branch. Any
 * index outside 0 to 28 falls to the last branch, which treats the target as a TrackerRegistry.
 */
class DispatchingFunction(val target: Any, val indx: Int): () -> Any? {

    /**
     * Branches return values of unrelated types, so each caller must cast the result to what its
     * index yields. Branches 2, 15 and 25 and the fallback return Unit.
     */
    override fun invoke(): Any? {
        return when(indx) {
            28 -> (target as WarmerHolder).content
            27 -> (target as PassiveChallengeWarmerActivity).x0
            26 -> (target as AuthWebViewRequest).run {
                val requestHeaders = buildMap<String, String> {
                    args.referrer?.let { referer ->
                        put("Referer", referer)
                    }
                }
                // In map addition the entries on the right win, so a Referer taken from args
                // replaces any Referer the factory already supplied. With no referrer, the factory
                // headers pass through unchanged.
                HeaderFactory().headers() + requestHeaders
            }
            25 -> (target as AuthPageState).run {
                completed = true
                Unit
            }
            24 -> (target as ContextHolder).run {
                return@run (context as Context).let {
                    // Uses the cached configuration when one is present. Otherwise it rebuilds the
                    // configuration from the stored publishable key and the optional account id,
                    // caches it for later calls, and throws IllegalStateException when no key is
                    // stored.
                    var paymentConfiguration = PublishableKeyConfig.instance
                    if (paymentConfiguration == null) {
                        val sp = KeyPreferences(it).prefs
                        val key = sp.getString("key_publishable_key", null)
                        paymentConfiguration = if (key == null) null else PublishableKeyConfig(key, sp.getString("key_account_id", null))
                        if (paymentConfiguration == null) {
                            throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                        }
                        PublishableKeyConfig.instance = paymentConfiguration
                    }
                    paymentConfiguration
                }
            }.publishableKey
            23 -> (target as CardNumberEditText).J0
            22 -> (target as ChallengeHolder).run {
                content
            }
            21 -> (target as PassiveChallengeActivity).x0
            20 -> (target as BaseMapFragment).mapHost()
            19 -> (target as WalletSetup).run {
                return@run WalletClientWrapper(clientFactory.create(clientConfig))
            }
            // Returns the captured string unchanged; branch 17 relies on this to pass the
            // publishable key on as a function that returns it.
            18 -> target as String
            17 -> (target as CardMetadataSource).run {
                // The same signal instance goes to the holder, the remote source and the
                // repository, so all three share it.
                val marker = WorkSignal(1)
                val gmb = MultiHolder(marker)
                val context = appContext as Context
                // Runs the same lookup as branch 24, but inside runCatching, so a missing key
                // becomes a failed Result and no exception escapes.
                val stripeId0 = runCatching {
                    var paymentConfiguration = PublishableKeyConfig.instance
                    if (paymentConfiguration == null) {
                        val sp = KeyPreferences(context).prefs
                        val key = sp.getString("key_publishable_key", null)
                        paymentConfiguration = if (key == null) null else PublishableKeyConfig(key, sp.getString("key_account_id", null))
                        if (paymentConfiguration == null) {
                            throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                        }
                        PublishableKeyConfig.instance = paymentConfiguration
                    }
                    paymentConfiguration.publishableKey
                }
                stripeId0.onSuccess {
                    this.logEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, it)
                }
                stripeId0.onFailure {
                    // On failure the event is still logged, with the literal pk_undefined in place
                    // of a key.
                    this.logEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined")
                }
                val sd: AccountRangeSource = stripeId0.fold(
                    onSuccess = { key ->
                        val fetcher = ApiRepository(appContext as Context, DispatchingFunction(key, 18), requestDispatcher as RequestDispatcher)
                        RemoteAccountRangeSource(
                            fetcher,
                            RequestOptions(6, key, null),
                            marker,
                            HeaderSet(),
                            AnalyticsRequests(context, { key }, usageTokens as Set<String>)
                        )
                    },
                    onFailure = { FacebookState(29) }
                )
                val channel = NotificationChannel2(7)
                val gmf = AccountRangeRepository(gmb, sd, channel, marker)
                gmf
            }
            16 -> (target as MessageBottomBarLayout).run {
                val constraintSet = findViewById<AppCompatTextView>(R.id.message_bar_text)
                constraintSet
            }
            15 -> (target as StateChangeObserver).run {
                // applies each queued action to the entries collected for it and clears them, repeating while more are posted
                do {
                    synchronized(lock) {
                        // The sleeping flag is set inside the lock and cleared in finally, even
                        // when an action throws. Because the lock is reentrant, a nested call on
                        // the same thread skips the drain rather than processing the buffer twice.
                        if (!sleeping) {
                            sleeping = true
                            try {
                                val commands = syncBuffer.items
                                val commandCount = syncBuffer.count
                                for (i in 0 until commandCount) {
                                    val command = commands[i] as ObserverCommand
                                    val slots = command.sch
                                    val action = command.action
                                    val elements = slots.elements
                                    val metadata = slots.metadata
                                    // lastGroup is size minus 2, so the final metadata word is
                                    // never scanned. With size 3, groups 0 and 1 are visited; a
                                    // size below 2 skips the scan entirely.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var group = metadata[groupIndex]
                                            // A group that fails this mask test is skipped without
                                            // looking at its slots.
                                            if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                                                // Gives 8 for every group before lastGroup and 7 for
                                                // lastGroup itself. With lastGroup 1 at groupIndex
                                                // 0, the difference is -1, its inverse 0 shifts to
                                                // 0, giving 8. At groupIndex 1 the difference 0
                                                // inverts to -1, whose sign bit shifted by 31 gives
                                                // 1, giving 7.
                                                val slotsInGroup = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotsInGroup) {
                                                    // Each slot's byte is checked at the bottom of the
                                                    // word and then shifted out. A byte under 128 means
                                                    // the element at groupIndex times 8 plus slot is
                                                    // passed to the action.
                                                    if ((group and 0xffL) < 128L) {
                                                        action.invoke(elements[(groupIndex shl 3) + slot])
                                                    }
                                                    group = group shr 8
                                                }
                                                // Only lastGroup has fewer than 8 slots, so this
                                                // ends the scan after it.
                                                if (slotsInGroup != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastGroup) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                    // Each command's entries are cleared once its action has run
                                    // over them, so a later pass does not deliver them again.
                                    slots.clear()
                                }
                            } finally {
                                sleeping = false
                            }
                        }
                    }
                } while (posted())
            }
            14 -> (target as StateStream).run {
                return@run NullBox.unbox(rawValue()) as ViewState
            }
            13  -> (target as ScopedCache).run {
                val diff: Any? = LauncherNavigator(launcher as ActivityLauncher)
                return@run diff
            }
            12 -> (target as StateSaver).run {
                val bundle = BundleBuilder.of()
                registry.writeTo(bundle)
                // An empty registry yields null rather than an empty bundle.
                if (!bundle.isEmpty) bundle else null
            }
            11 -> (target as SaveableEntry).run {
                // A null value throws IllegalArgumentException before the saver runs.
                return@run saver.save(this, value ?: throw IllegalArgumentException("Value should be initialized"))
            }
            10 -> (target as ProgressPlaceholder).run {
                // Returns half the button corner dimension; for example, 16 px yields 8.0.
                resources.getDimension(R.dimen.button_corner_radius) / 2.0f
            }
            9 -> (target as ParentScrollingEditText).run {
                var parent: ViewParent? = this.parent
                // Walks up the view parents until it reaches the first TextInputLayout ancestor,
                // passing over any views in between.
                while (parent !is TextInputLayout) {
                    parent = parent!!.parent
                }
                return@run parent as TextInputLayout
            }
            8 -> (target as AnimationState).run {
                // Returns true when the current value differs from the target, the frame record
                // holds anything other than Long.MIN_VALUE, or the running flag is set. It returns
                // false only when none of these holds.
                return@run current.value != target() ||
                        (SnapshotAccess.read(frameState.firstRecord, frameState) as LongRecord).value != Long.MIN_VALUE || running.value as Boolean
            }
            7 -> (target as JobHandle).run {
                return@run AnimationValues.of(current())
            }
            6 -> (target as OpenHelperSpec).run {
                return@run name?.let {
                    // A non-null name is resolved to an absolute path under noBackupFilesDir only
                    // when useNoBackupDirectory is set; otherwise the name is passed as given.
                    if (useNoBackupDirectory) {
                        val noBackupFilesDir = context.noBackupFilesDir
                        DatabaseOpenHelper(context, File(noBackupFilesDir, it).absolutePath, DatabaseReference(), callback, helperFlag).apply {
                            setWriteAheadLoggingEnabled(writeAheadLogging)
                        }
                    } else {
                        DatabaseOpenHelper(context, it, DatabaseReference(), callback, helperFlag).apply {
                            setWriteAheadLoggingEnabled(writeAheadLogging)
                        }
                    }
                } ?: DatabaseOpenHelper(context, name, DatabaseReference(), callback, helperFlag).apply {
                    setWriteAheadLoggingEnabled(writeAheadLogging)
                }
            }
            5 -> (target as HashedIntentArgs).run {
                val bytes = try {
                    // Malformed Base64 is caught and returned as a failed Result coded
                    // invalidHashedValueNotBase64, not thrown.
                    Base64.decode(hashedValue, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    return@run Result.failure<Pair<String, String>>(CodedException("invalidHashedValueNotBase64",
                        IllegalArgumentException("Invalid hashed value! Please provided a hashed payment intent in the correct format!", e))
                    )
                }
                String(bytes, Charsets.UTF_8).split(":").let {
                    // The decoded text must split on ':' into exactly two parts. For example,
                    // "pi_1:secret_2" gives Pair("pi_1", "secret_2"), while "a:b:c" gives three
                    // parts and a failure coded invalidHashedValueIncorrectFormat.
                    return@run if (it.size != 2) {
                        Result.failure<Pair<String, String>>(CodedException("invalidHashedValueIncorrectFormat",
                            IllegalArgumentException("Invalid hashed value! Please provided a hashed payment intent in the correct format!"))
                        )
                    } else {
                        val (paymentIntentId, clientSecret) = it
                        Result.success(Pair(paymentIntentId, clientSecret))
                    }
                }
            }
            4 -> (target as SingletonSerializer).run {
                // Builds the descriptor under the serial name kotlin.Unit with UNIT kind and no
                // child descriptors, passing this serializer to BuilderAction with index 5.
                Descriptors.build("kotlin.Unit", SchemaKind.UNIT, emptyArray<Schema>(), BuilderAction(this, 5))
            }
            3 -> (target as r1_2).run {
                return@run g1_2.g(this)
            }
            2 -> (target as h_2).run {
                m = null
                Unit
            }
            1 -> (target as SizedValue).run {
                // Returns null when the packed size equals the fixed constant or PackedSize
                // reports it as empty; otherwise asks source for a value at that size.
                if (size.value.packedValue == 9205357640488583168L || PackedSize.isEmpty(size.value.packedValue))
                    null else {
                    return@run source.forSize((size.value).packedValue)
                }
            }
            0 -> (target as ScanActivity).run {
                return@run PermissionStore(applicationContext)
            }
            else -> (target as TrackerRegistry).run {
                // Resets every tracker in the registry and returns Unit.
                for (posted in trackers) {
                    posted.reset()
                }
                Unit
            }
        }
    }

}
