package app.dispatch3
import app.holder.ValueHolder

import android.app.Application
import android.content.Context
import android.renderscript.RenderScript
import android.widget.EditText

import androidx.lifecycle.g1_2
import androidx.lifecycle.n1_2

import callbacks.IndexedCallback
import app.challenge.ChallengeArgs
import app.challenge.ChallengeException
import app.challenge.ChallengeModule
import app.challenge.ChallengeState
import app.content.Item
import app.core2.DispatchingFunction
import app.country.Country
import app.data2.AndroidPhoneCode as CountryCode
import app.effects.ContextEffect
import app.effects.EffectConfig
import app.effects.EffectLocals
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import app.factories.DependencyProvider
import app.factories.SwitchingProvider
import app.sequence.Segment
import app.functions.IndexedFunction
import app.graphics.Refreshable
import app.inject.Memoize
import app.input.TextState
import logging.Logger
import app.model.BrandChoice
import app.model.FieldEntry
import app.modes.StandardConfig
import app.modes.TelevisionConfig
import app.platform.ContextLocals
import app.platform.DisplayLocals
import app.dispatch7.PaymentAnalytics
import app.reporting.ErrorSink
import app.transport.RequestExecutor
import app.runtime.LocalConsumer
import app.runtime.Locals
import app.snapshot.Change
import app.snapshot.Registry
import app.state.SavedValues
import app.store.Store
import app.support.Helpers
import app.telemetry.TelemetryFactory
import app.telemetry.TelemetryModule
import app.util.Strings
import app.timing.DurationSource
import androidx.compose.ui.unit.Density as ScaleInfo
import app.warmer.WarmerArgs
import app.warmer.WarmerState

import kotlin.coroutines.CoroutineContext

// Holds several function bodies; [kind] selects which one runs.
class FunctionDispatcher(
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts arg to the type it expects, so a wrong argument type throws
     * ClassCastException. Branches that only cast still reject the wrong input that way.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                return (arg as ValueHolder).value
            }
            1 -> {
                val context = arg as Context
                return RenderScript.create(context)
            }
            2 -> {
                (arg as Refreshable).refresh()
                return Unit
            }
            3 -> {
                val event = arg as LocalConsumer
                val params = Locals.read(event, ContextLocals.context) as Context
                val payload = Locals.read(event, DisplayLocals.scale)
                val typedPayload = payload as ScaleInfo
                // The effect config may be absent. In that case no effect is built and null is
                // returned.
                val bundle = Locals.read(event, EffectLocals.config) as EffectConfig?

                return if (bundle == null) null
                else {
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
            4 -> {
                val params = arg as Map<*, *>
                return SavedValues(params)
            }
            5 -> {
                val event = arg as LocalConsumer
                val runtime = Locals.read(event, ContextLocals.context) as Context
                // "android.software.leanback" is the platform feature declared by TV devices.
                // Without it the standard config is used.
                if (!runtime.packageManager.hasSystemFeature("android.software.leanback")) {
                    return StandardConfig.DEFAULT
                } else {
                    return TelevisionConfig.DEFAULT
                }
            }
            6 -> {
                (arg as Long)
                return Unit
            }
            7 -> {
                val amount = arg as Item
                // Returns true for every item whose type is anything other than 2.
                return amount.type != 2
            }
            8 -> {
                // The observer list is read and walked while Registry.lock is held. Every observer
                // runs with the lock held.
                synchronized(Registry.lock) {
                    val batch = Registry.observers as List<*>
                    val size = batch.size
                    for (index in 0 until size) {
                        (batch[index] as (Any?) -> Any?).invoke(arg)
                    }
                }
                return Unit
            }
            9 -> {
                val ctx = arg as Change?
                return Unit
            }
            10 -> {
                val source = arg as Context
                val strRes = com.itsmyride.passenger.R.string.BackgroundRestrictions_Item_DeviceBatteryOptimization
                return source.getString(strRes)
            }
            11 -> {
                val section = arg as Context
                val strRes = com.itsmyride.passenger.R.string.BackgroundRestrictions_Item_AppLaunchOptimization
                return section.getString(strRes)
            }
            12 -> {
                val property = arg as Pair<*, *>
                // Produces "first=second" from the pair.
                return Strings.concat(property.first as String?, "=", property.second as String?)
            }
            13 -> {
                val arguments = arg as Extras
                val handle = g1_2.c(arguments)
                // A missing args entry throws ChallengeException with code 0 instead of building a
                // partial state.
                val params = handle.a("passive_challenge_args") as ChallengeArgs?
                    ?: throw ChallengeException("No args found", 0)
                val application = arguments.get(n1_2.d) as Application
                val config = params.config
                // The tag 22 selects which body DispatchingFunction runs with these params.
                val analytics = DispatchingFunction(params, 22)
                val tags = params.tags.toSet()
                val scheduler = IndexedCallback(26)
                val events = IndexedFunction(27)
                val inject = ChallengeModule.loggerBinding
                val loggerProvider = Memoize.of(DependencyProvider(scheduler, inject, 11))
                val contextProvider = Memoize.of(SwitchingProvider(events, 15))
                val durationProvider = Memoize.of(ChallengeModule.durationBinding)
                val telemetry = TelemetryModule()
                // There are two executors and two factories, one pair for requests and one for
                // error reports. Both pairs are built from the same providers.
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
                val boundary = TelemetryFactory.create(
                    telemetry,
                    Store(requestExecutor, requestFactory, durationSource, errorSink)
                )
                return ChallengeState(config, boundary)
            }
            14 -> {
                val scope = arg as Segment?
                return Unit
            }
            15 -> {
                val loaded = arg as BrandChoice
                return Unit
            }
            16 -> {
                val arguments = arg as BrandChoice
                return Unit
            }
            17 -> {
                val amount = arg as List<*>
                return Unit
            }
            18 -> {
                (arg as Boolean)
                return Unit
            }
            19 -> {
                val source = arg as Country
                return Unit
            }
            20 -> {
                val entry = arg as CountryCode
                return Unit
            }
            21 -> {
                (arg as FieldEntry)
                return Unit
            }
            22 -> {
                val host = arg as TextState?
                return Unit
            }
            23 -> {
                val data = arg as TextState?
                return Unit
            }
            // Kinds 24 to 26 reject every argument.
            24 -> {
                throw Helpers.unexpectedArgument(arg)
            }
            25 -> {
                throw Helpers.unexpectedArgument(arg)
            }
            26 -> {
                throw Helpers.unexpectedArgument(arg)
            }
            27 -> {
                val value = (arg as TextState?)
                return Unit
            }
            28 -> {
                val event = arg as Extras
                val handle = g1_2.c(event)
                // This is the same wiring as kind 13, but it reads the warmer args key and passes
                // tag 28.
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
            else -> {
                val field = arg as EditText
                // 8194 is InputType.TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_FLAG_DECIMAL
                // (8192), which gives numeric input that accepts a decimal point.
                field.setInputType(8194)
                return Unit
            }
        }
    }
}
