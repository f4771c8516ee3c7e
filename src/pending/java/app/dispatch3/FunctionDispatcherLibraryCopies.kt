// Library code (Compose locals, Stripe passive-challenge view-model factories) that the decompiler copied into
// FunctionDispatcher; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.dispatch3

import android.app.Application
import androidx.lifecycle.g1_2
import androidx.lifecycle.n1_2
import callbacks.IndexedCallback
import app.challenge.ChallengeArgs
import app.challenge.ChallengeException
import app.challenge.ChallengeModule
import app.challenge.ChallengeState
import app.core2.DispatchingFunction
import app.effects.ContextEffect
import app.effects.EffectConfig
import app.effects.EffectLocals
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import app.factories.DependencyProvider
import app.factories.SwitchingProvider
import app.functions.IndexedFunction
import app.inject.Memoize
import logging.Logger
import app.modes.StandardConfig
import app.modes.TelevisionConfig
import app.platform.ContextLocals
import app.platform.DisplayLocals
import app.dispatch7.PaymentAnalytics
import app.reporting.ErrorSink
import app.transport.RequestExecutor
import app.runtime.LocalConsumer
import app.runtime.Locals
import app.store.Store
import app.telemetry.TelemetryFactory
import app.telemetry.TelemetryModule
import app.timing.DurationSource
import androidx.compose.ui.unit.Density as ScaleInfo
import app.warmer.WarmerArgs
import app.warmer.WarmerState
import kotlin.coroutines.CoroutineContext

object FunctionDispatcherLibraryCopies {
    /**
     * Kinds without a branch fall through to return null.
     */
    fun invoke(kind: Int, arg: Any?): Any? {
        when (kind) {
            3 -> {
                val event = arg as LocalConsumer
                // The context and the scale are cast as non-null. The effect config may be absent,
                // and then the result is null.
                val params = Locals.read(event, ContextLocals.context) as Context
                val payload = Locals.read(event, DisplayLocals.scale)
                val typedPayload = payload as ScaleInfo
                val bundle = Locals.read(event, EffectLocals.config) as EffectConfig?

                return if (bundle == null) null
                else {
                    // The effect is built from the context, the scale, and the config's packed
                    // value and bounds.
                    val first = bundle.packedValue
                    val second = bundle.bounds
                    ContextEffect(
                        params,
                        typedPayload,
                        first,
                        second
                    )
                }
            }
            5 -> {
                val event = arg as LocalConsumer
                val runtime = Locals.read(event, ContextLocals.context) as Context
                // The leanback system feature picks the television config. Devices without it get
                // the standard one.
                if (!runtime.packageManager.hasSystemFeature("android.software.leanback")) {
                    return StandardConfig.DEFAULT
                } else {
                    return TelevisionConfig.DEFAULT
                }
            }
            13 -> {
                val arguments = arg as Extras
                val handle = g1_2.c(arguments)
                // Missing args under "passive_challenge_args" throw ChallengeException with code 0
                // before anything is built.
                val params = handle.a("passive_challenge_args") as ChallengeArgs?
                    ?: throw ChallengeException("No args found", 0)
                // The Application is read from the same extras. A missing entry fails the cast.
                val application = arguments.get(n1_2.d) as Application
                val config = params.config
                val analytics = DispatchingFunction(params, 22)
                val tags = params.tags.toSet()
                val scheduler = IndexedCallback(26)
                val events = IndexedFunction(27)
                val inject = ChallengeModule.loggerBinding
                // Each provider is wrapped with Memoize.of. The logger and context providers are
                // each read twice, once for each RequestExecutor.
                val loggerProvider = Memoize.of(DependencyProvider(scheduler, inject, 11))
                val contextProvider = Memoize.of(SwitchingProvider(events, 15))
                val durationProvider = Memoize.of(ChallengeModule.durationBinding)
                val telemetry = TelemetryModule()
                // Two executors and two PaymentAnalytics instances are built from the same inputs.
                // One pair serves the Store's requests and the other feeds the ErrorSink.
                val requestExecutor = RequestExecutor(
                    loggerProvider.get() as Logger,
                    contextProvider.get() as CoroutineContext
                )
                val requestFactory = PaymentAnalytics(application, analytics, tags)
                val durationSource = durationProvider.get() as DurationSource
                val reportExecutor = RequestExecutor(
                    loggerProvider.get() as Logger,
                    contextProvider.get() as CoroutineContext
                )
                val reportFactory = PaymentAnalytics(application, analytics, tags)
                val errorSink = ErrorSink(reportExecutor, reportFactory)
                // The Store combines the request pair, the duration source and the error sink. It
                // is wrapped with a fresh TelemetryModule, and the result is paired with the args'
                // config.
                val boundary = TelemetryFactory.create(
                    telemetry,
                    Store(requestExecutor, requestFactory, durationSource, errorSink)
                )
                return ChallengeState(config, boundary)
            }
            // Kind 28 repeats kind 13 step for step. It differs only in the args key
            // "passive_challenge_warmer_args", the DispatchingFunction index 28 and the
            // WarmerState result.
            28 -> {
                val event = arg as Extras
                val handle = g1_2.c(event)
                val params = handle.a("passive_challenge_warmer_args") as WarmerArgs?
                    ?: throw ChallengeException("No args found", 0)
                val host = event.get(n1_2.d) as Application
                val limit = params.config
                val analytics = DispatchingFunction(params, 28)
                val tags = params.tags.toSet()
                val dispatcher = IndexedCallback(26)
                val bindings = IndexedFunction(27)
                val scope = ChallengeModule.loggerBinding
                val loggerProvider = Memoize.of(DependencyProvider(dispatcher, scope, 11))
                val consumer = Memoize.of(SwitchingProvider(bindings, 15))
                val durationProvider = Memoize.of(ChallengeModule.durationBinding)
                val catcher = TelemetryModule()
                val requestExecutor = RequestExecutor(
                    loggerProvider.get() as Logger,
                    consumer.get() as CoroutineContext
                )
                val requestFactory = PaymentAnalytics(host, analytics, tags)
                val durationSource = durationProvider.get() as DurationSource
                val reportExecutor = RequestExecutor(
                    loggerProvider.get() as Logger,
                    consumer.get() as CoroutineContext
                )
                val reportFactory = PaymentAnalytics(host, analytics, tags)
                val junction = ErrorSink(reportExecutor, reportFactory)
                val ref = Store(requestExecutor, requestFactory, durationSource, junction)
                val wrapper = TelemetryFactory.create(catcher, ref)
                return WarmerState(limit, wrapper)
            }
        }
        // Only kinds other than 3, 5, 13 and 28 reach this line, because each of those branches
        // returns.
        return null
    }
}
