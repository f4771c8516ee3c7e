/*
 * Builds one of five service objects on each get() from four injected suppliers, with kind
 * choosing which object. Each branch resolves its suppliers, casts the values to what its
 * constructor needs and returns a newly built object, so nothing is cached between calls. The kind
 * also fixes which supplier type and value type each slot must hold. A mismatch surfaces as
 * ClassCastException when get() runs, not at construction.
 */
package app.tasks

import checkout.CheckoutLauncher
import com.google.android.material.datepicker.i_2
import content.ContentClient
import content.ContentParser
import app.dispatch8.EventPipeline as MessageCoordinator
import app.phone.metadata.InstanceProvider
import app.di.LazyProviders
import app.inject.Provider
import app.inject.ProviderSupplier
import app.state.FacebookState as ExtraLogger
import app.inject.ProviderSupplier as ErrorHandlerFactory
import app.inject.ProviderSupplier as ConfigFactory
import app.inject.ProviderSupplier as TranslatorFactory
import app.inject.ProviderSupplier as MessageFlowFactory
import googlepay.GooglePayConfig
import app.errors.ErrorHandler
import app.inject.ProviderSupplier as ProviderBase
import app.inject.ProviderSupplier as ContainerFactory
import localization.Translator
import changes.ChangeInfo as MessageContainer
import payments.CardBrandFilter
import payments.GooglePaySetup
import payments.PaymentConfig
import reporting.ReportSink
import repositories.AppScope
import app.sync.SubjectProvider
import app.inject.ProviderSupplier as ScopedFactory
import requests.RequestOptions
import session.SessionConfig
import java.util.Locale

class ProviderFactory2(first : ProviderSupplier, second : ProviderBase, third : ProviderSupplier, fourth : ProviderSupplier, val kind : Int
                      ):Provider<Any> {

    /**
     * The constructor arguments are stored unchanged. Every supplier alias used in get() names
     * ProviderSupplier, so casts to those aliases never fail, while casts to InstanceProvider can.
     */
    val first : ProviderBase = first
    val second : ProviderBase = second
    val third : ProviderBase = third
    val fourth : ProviderSupplier = fourth

    override fun get() : Any {
        when (kind) {
            0-> {
                // Kind 0 resolves all four suppliers at once and hands their values to
                // ServiceBundle in slot order.
                val configurator : SessionConfig = (first as ConfigFactory).get() as SessionConfig
                val coreBackendService : i_2 = (second as ScopedFactory).get() as i_2
                val topLevelCoroutineScope : AppScope = (third as ScopedFactory).get() as AppScope
                val translator : Translator = (fourth as TranslatorFactory).get() as Translator
                return ServiceBundle(
                    configurator,
                    coreBackendService,
                    topLevelCoroutineScope,
                    translator
                )
            }
            1-> {
                val wpMessageContainer : MessageContainer = (first as ContainerFactory).get() as MessageContainer
                // Unlike the other slots, second is not resolved here. It goes to
                // LazyProviders.lazyOf, so this branch never calls its get().
                val coreMessageFlow = LazyProviders.lazyOf(
                    second as MessageFlowFactory
                )
                val applicationCoroutineScope : SubjectProvider = (third as ScopedFactory).get() as SubjectProvider
                val extraLog : ExtraLogger = (fourth as ScopedFactory).get() as ExtraLogger
                return MessageCoordinator(
                    wpMessageContainer,
                    coreMessageFlow,
                    applicationCoroutineScope,
                    extraLog
                )
            }
            2-> {
                val firebaseCrashlyticsException: ReportSink = first.get() as ReportSink
                val crashReportService: String = second.get() as String
                val singleResponseWordpressException : ContentClient = ContentClient(
                    firebaseCrashlyticsException,
                    crashReportService
                )
                // The parser and error handler come from third and fourth and are assigned after
                // construction. The ContentClient is only fully configured once both assignments
                // have run, since its constructor takes just the report sink and the string from
                // second.
                singleResponseWordpressException.parser = third.get() as ContentParser
                singleResponseWordpressException.errorHandler = (fourth as ErrorHandlerFactory).get() as ErrorHandler

                return singleResponseWordpressException
            }
            3 -> {
                // Kind 3 expects first and second to supply function values, third to supply a
                // GooglePayConfig, and fourth to be an InstanceProvider holding a CardBrandFilter.
                val publishableKeyProvider: () -> String = (first as ProviderSupplier).get() as () -> String
                val stripeAccountIdProvider: () -> String = (second as ProviderSupplier).get() as () -> String
                val googlePayConfig: GooglePayConfig = (third as ProviderSupplier).get() as GooglePayConfig
                val cardBrandFilter : CardBrandFilter = (fourth as InstanceProvider).instance as CardBrandFilter
                // Both functions are invoked now, so RequestOptions holds the key and account ID
                // current at this get() call. Later changes reach only objects built by later
                // calls.
                val requestOptions : RequestOptions = RequestOptions(publishableKeyProvider.invoke(), stripeAccountIdProvider.invoke())
                val isJapan: Boolean = kotlin.text.w_2.h(googlePayConfig.countryCode, Locale.JAPAN.country)
                return GooglePaySetup(requestOptions, isJapan, cardBrandFilter)
            }
            else -> {
                // Every kind other than 0 to 3 lands here. first is resolved through get(), while
                // second, third and fourth must be InstanceProviders whose instance values are
                // read directly.
                val retrofitBuilder: PaymentConfig = (first as ProviderSupplier).get() as PaymentConfig
                var isFeatureEnabled : Boolean = (second as InstanceProvider).instance as Boolean
                val httpLoggingInterceptor : CheckoutLauncher = CheckoutLauncher(
                    retrofitBuilder,
                    isFeatureEnabled,
                    (third as InstanceProvider).instance as () -> String,
                    (fourth as InstanceProvider).instance as Set<*>
                )
                return httpLoggingInterceptor
            }
        }

    }
}
