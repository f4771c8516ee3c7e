// Library code (Stripe/Compose/WorkManager) that the decompiler copied into DispatchLambda; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.dispatch7

import androidx.lifecycle.b_2
import checks.Preconditions
import collections.GrowableArray
import com.google.android.gms.internal.measurement.g5_2
import com.stripe.android.networking.PaymentAnalyticsEvent
import composables.RestartableLambda
import core.Outcome
import core.UnmatchedBranchException
import intervallist.Interval
import intervals.IntervalLambda
import items.ItemLambda
import jobs.ViewModelJob
import keys.KeyLambda
import lazylist.ListScope
import loading.PaymentMethodLoader
import modes.AuthModes
import observers.ReadObserver
import org.json.JSONObject
import parsers.PaymentMethodJsonParser
import paymentmodel.ConfirmParams
import paymentmodel.IntentModel
import paymentmodel.PaymentMethodModel
import paymentmodel.PaymentMethodParams
import runtime.ReadTracker
import saved.SavedPaymentMethod
import selection.LoadResult
import selection.RestoredSelection
import serialization.DataSerializer
import sqlite.DbConnection
import webauth.CompletionTask
import webauth.OpenUrlTask
import webauth.RedirectUrls
import webauth.WebAuthViewModel
import androidx.work.impl.model.WorkTypeConverters as WorkConverters
import androidx.work.Data as WorkData
import androidx.work.WorkInfo.State as WorkState
import workdb.IdMappingDao
import workdb.IdMappingEntity
import workdb.LinkDao
import workdb.LinkEntity
import workdb.NameDao
import workdb.NameEntity
import workdb.ProgressDao
import workdb.ProgressEntity
import workdb.SettingDao
import workdb.SettingEntity
import androidx.lifecycle.g1_2
import androidx.lifecycle.x0_2
import app.coroutines.Launcher
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import core.Throwables
import java.util.concurrent.CancellationException
import listeners.ChallengeListener
import runtime.Scheduler
import androidx.compose.runtime.Recomposer.State as SchedulerState
import threeds.ChallengeResult

/**
 * Each arm reads its operands from some and None, plus the invoke payload, casting them to the
 * types the arm expects; value holds the arm number, so a mismatched pairing fails with
 * ClassCastException.
 */
object DispatchLambdaLibraryCopies {
    // Stripe confirm-analytics constructor (kind 1); no caller:
    constructor(params: ConfirmParams, viewModel: PaymentFlowViewModel) : super() {
        // Arm 1 is selected by this value and reads the params back from None and the view model
        // from some.
        value = 1
        None = params
        some = viewModel
    }

    // invoke arms: Stripe analytics (0, 1), Compose LazyList items (2), WorkManager Room inserts/updates (3-9), Compose snapshot read observer (10):
            0 -> {
                val chain = some as PaymentFlowViewModel
                val intent = None as PaymentMethodParams
                // The analytics event carries the params' code as its type and their product usage
                // tokens.
                val analytics = chain.analyticsRequestFactory
                val type = intent.code
                val tokens = intent.productUsageTokens()
                chain.fireAnalyticsRequest(PaymentAnalytics.createRequest(analytics, PaymentAnalyticsEvent.PaymentMethodCreate, tokens, type, null, null, 56))
                Unit
            }
            1 -> {
                val paymentMethod = payload as Outcome
                val chain = some as PaymentFlowViewModel
                val intent = None as ConfirmParams
                val outcome = paymentMethod.value
                val intent2 = intent.paymentMethodParams
                // Type resolution: the payment method params' code wins when present; otherwise
                // the source params' type is checked against the known list; if neither exists,
                // type stays null. For example, a source type outside the list is reported as
                // "unknown".
                var type: String? = null
                if (intent2 != null && intent2.code != null) {
                    type = intent2.code
                } else {
                    val paymentMethod2 = intent.sourceParams
                    if (paymentMethod2 != null) {
                        type = null
                        // Known source types are reported as-is, anything else as "unknown".
                        when (paymentMethod2.type) {
                            "bancontact", "alipay", "sofort", "three_d_secure", "wechat", "eps", "p24", "card", "giropay", "ideal", "multibanco", "sepa_debit" -> {
                                type = paymentMethod2.type
                            }
                            else -> {
                                type = "unknown"
                            }
                        }
                    }
                }
                val analytics2 = chain.analyticsRequestFactory
                // The outcome is described by the view model and sent with the confirm event, with
                // no product usage tokens.
                val paymentMethodArgs = chain.describeResult(outcome)
                chain.fireAnalyticsRequest(PaymentAnalytics.createRequest(analytics2, PaymentAnalyticsEvent.PaymentIntentConfirm, null, type, null, paymentMethodArgs, 26))
                Unit
            }
            2 -> {
                val list = some as ArrayList<*>
                val lambda = None as Function1<*, *>
                val scope = payload as ListScope
                val size = list.size
                // The key and item lambdas both read the same list, and the item content is
                // wrapped under the fixed key 2039820996.
                val keyLambda = KeyLambda(list, 18)
                val composableLambda = ItemLambda(list, lambda, list)
                val c2 = RestartableLambda(2039820996, true, composableLambda)
                val e = scope.intervals
                val intervalLambda = IntervalLambda(13, keyLambda, c2, false)
                // A negative size is rejected through Preconditions before anything is added.
                if (size < 0) {
                    Preconditions.throwIllegalArgument("size should be >=0")
                }
                // An empty list adds no interval. Otherwise the interval takes the current e.b,
                // which then grows by size. For example, e.b at 5 and 3 items gives Interval(5, 3,
                // …) and leaves e.b at 8, so successive calls line up end to end.
                if (size != 0) {
                    val interval = Interval(e.b, size, intervalLambda)
                    e.b += size
                    (e.c as GrowableArray<Any?>).add(interval)
                }
                Unit
            }
            3 -> {
                val collection = payload as DbConnection
                val dispatcher = some as LinkDao
                val band = None as LinkEntity
                // Arms 3, 4, 5, 8 and 9 share one shape: the payload is the connection, and the
                // entity in None is inserted through the DAO's insert adapter.
                dispatcher.insertAdapter.insert(collection, band)
                Unit
            }
            4 -> {
                val collection2 = payload as DbConnection
                val messenger = some as SettingDao
                val dispatcher2 = None as SettingEntity
                messenger.insertAdapter.insert(collection2, dispatcher2)
                Unit
            }
            5 -> {
                val collection3 = payload as DbConnection
                val frequency = some as IdMappingDao
                val j = None as IdMappingEntity
                frequency.insertAdapter.insert(collection3, j)
                Unit
            }
            6 -> {
                val truth = some as WorkState
                val value = None as String
                val collection4 = payload as DbConnection
                // Parameters are bound by 1-based index: the state converted to its stored integer
                // goes first, the id second.
                val statement = collection4.prepare("UPDATE workspec SET state=? WHERE id=?")
                val changedRows: Int
                try {
                    statement.bindLong(1, WorkConverters.stateToInt(truth).toLong())
                    statement.bindText(2, value)
                    statement.step()
                    // The changed-row count is read after step and becomes the arm's result.
                    changedRows = g5_2.i(collection4)
                } finally {
                    // The finally block closes the statement even when binding, stepping or the
                    // count throws.
                    statement.close()
                }
                changedRows
            }
            7 -> {
                val value2 = some as WorkData
                val value3 = None as String
                val collection5 = payload as DbConnection
                val statement = collection5.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The output is stored as the serialized bytes of the work data; unlike arm 6,
                    // this arm returns Unit and not a row count.
                    statement.bindBlob(1, DataSerializer.toByteArray(value2))
                    statement.bindText(2, value3)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            8 -> {
                val collection6 = payload as DbConnection
                val dispatcher3 = some as NameDao
                val band2 = None as NameEntity
                dispatcher3.insertAdapter.insert(collection6, band2)
                Unit
            }
            9 -> {
                val collection7 = payload as DbConnection
                val dispatcher4 = some as ProgressDao
                val band3 = None as ProgressEntity
                dispatcher4.insertAdapter.insert(collection7, band3)
                Unit
            }
            10 -> {
                val value4 = some as ReadTracker
                val observer = None as ReadObserver?
                value4.recordRead(payload)
                if (observer != null) {
                    observer.onRead(payload)
                }
                Unit
            }
    // invoke arms: Stripe saved payment method load (12), Stripe web-auth redirect (13):
            12 -> {
                val loader = some as PaymentMethodLoader
                val build2 = None as SavedPaymentMethod
                val intent = payload as IntentModel
                val json = build2.paymentMethodJson
                val paymentMethod: PaymentMethodModel? = try {
                    // Building the JSONObject sits inside the try, so malformed JSON and parser
                    // failures both end up logged with a null method.
                    PaymentMethodJsonParser.parse(JSONObject(json))
                } catch (t2: Exception) {
                    loader.logger.error("Failed to parse PaymentMethod", t2)
                    null
                }
                // A LoadResult is still returned when parsing fails, but with a null restored
                // selection.
                val mapping = if (paymentMethod != null) {
                    RestoredSelection(paymentMethod, build2.origin, build2.label, build2.options)
                } else {
                    null
                }
                LoadResult(intent, null, mapping)
            }
            13 -> {
                val string = some as String
                val viewModel = None as WebAuthViewModel
                val configuration = viewModel.configuration
                val coroutineDispatcher = viewModel.dispatcher
                val state = payload as RedirectUrls
                // The return URL prefix is checked before the cancel prefix, so a URL that starts
                // with both is treated as a return. Any other URL starts ViewModelJob with that
                // URL.
                if (string.startsWith(state.returnUrl)) {
                    // The resolved mode's ordinal picks the task: 0 and 2 run CompletionTask on
                    // the view model's dispatcher, with false for return and true for cancel, and
                    // 1 launches without it. An ordinal above 2 throws UnmatchedBranchException.
                    when (AuthModes.resolveMode(configuration).ordinal) {
                        0 -> Launcher.launch(g1_2.h(viewModel), coroutineDispatcher, null, CompletionTask(viewModel, false, null, 0), 2)
                        1 -> Launcher.launch(g1_2.h(viewModel), null, null, OpenUrlTask(string, viewModel, null), 3)
                        2 -> Launcher.launch(g1_2.h(viewModel), coroutineDispatcher, null, CompletionTask(viewModel, false, null, 1), 2)
                        else -> throw UnmatchedBranchException(0)
                    }
                } else if (string.startsWith(state.cancelUrl)) {
                    when (AuthModes.resolveMode(configuration).ordinal) {
                        0 -> Launcher.launch(g1_2.h(viewModel), coroutineDispatcher, null, CompletionTask(viewModel, true, null, 0), 2)
                        1 -> Launcher.launch(g1_2.h(viewModel), null, null, b_2(viewModel, null, 24), 3)
                        2 -> Launcher.launch(g1_2.h(viewModel), coroutineDispatcher, null, CompletionTask(viewModel, true, null, 1), 2)
                        else -> throw UnmatchedBranchException(0)
                    }
                } else {
                    Launcher.launch(g1_2.h(viewModel), null, null, ViewModelJob(viewModel, string, null, 19), 3)
                }
                Unit
            }
    // invoke arms: Compose Recomposer shutdown (11), Stripe 3DS2 challenge result (the former else):
            11 -> {
                val scheduler = some as Scheduler
                val other = None as Throwable?
                val t = payload as Throwable?
                synchronized(scheduler.stateLock) {
                    var e: Throwable?
                    if (other == null || t == null) {
                        e = other
                    } else if (t !is CancellationException) {
                        Throwables.addSuppressed(other, t)
                        e = other
                    } else {
                        e = other
                    }
                    scheduler.closeCause = e
                    // compareAndSet from null moves the state to ShutDown only if no state has
                    // been set yet; an existing state is left as is.
                    scheduler.state.compareAndSet(null, SchedulerState.ShutDown)
                }
                Unit
            }
            else -> {
                val stripe3ds2TransactionActivity = some as Stripe3ds2TransactionActivity
                val listener = None as ChallengeListener
                val challengeResult = payload as ChallengeResult
                // The activity, the challenge result and the listener are handed to the launched
                // task, so the result is handled in a coroutine rather than inside this call.
                Launcher.launch(g1_2.f(stripe3ds2TransactionActivity), null, null, x0_2(stripe3ds2TransactionActivity, challengeResult, listener, null, 12), 3)
            }
}
