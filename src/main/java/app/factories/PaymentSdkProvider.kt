/*
 * Produces a PaymentAuthenticator in one of two ways, fixed by which constructor ran. In one it
 * calls the PaymentAuthenticator constructor directly, and in the other it delegates to
 * AuthenticatorModule.createAuthenticator. Ten supplier fields feed both paths, but in the direct
 * path most fields fill a different role than their names suggest. For example, contextProvider
 * yields a Function1 and flagProvider the AnalyticsRequestFactory, so only the casts in get show
 * what each supplier must hold. Both branches read every supplier on each call, and neither keeps
 * the result.
 */
package app.factories

import android.content.Context
import app.inject.ProviderSupplier as BooleanFlagProvider
import app.analytics.AnalyticsRequestFactory
import app.auth.PaymentAuthenticator
import app.authmodule.AuthenticatorModule
import app.checks.Checks as NullChecks
import app.inject.ProviderSupplier as BindingProvider
import app.inject.Provider
import app.inject.ProviderSupplier
import app.inject.ProviderSupplier as ExecutorProvider
import app.inject.ProviderSupplier as AppLoggerProvider
import logging.Logger2 as AppLogger
import app.payments.PaymentsModule
import reporting.ErrorReporter
import app.transport.RequestExecutor
import kotlin.coroutines.CoroutineContext

class PaymentSdkProvider : Provider<Any?> {

    /**
     * Only 0 or 1 is ever stored. The ten-argument constructor sets 1 and the eleven-argument one
     * sets 0, and get treats any non-zero value as the direct-construction path.
     */
    val caseIndex: Int
    val contextProvider: BindingProvider
    val workContextProvider: BindingProvider
    val isEnabledProvider: BindingProvider
    val uiContextProvider: BindingProvider
    val threeDsReturnUrlMapProvider: BindingProvider
    val analyticsRequestFactoryProvider: BindingProvider
    val publishableKeyProvider: BindingProvider
    val productUsageProvider: BindingProvider
    val isLiveModeProvider: BindingProvider
    /**
     * Read through instance rather than get in both branches. In the direct path it must hold an
     * AnalyticsRequestFactory, and in the module path a Boolean.
     */
    val flagProvider: ProviderSupplier

    /**
     * Sets caseIndex to 1, so get takes the branch that calls the PaymentAuthenticator constructor
     * itself.
     */
    constructor(
        contextProvider: BindingProvider,
        workContextProvider: ExecutorProvider,
        flagProvider: ProviderSupplier,
        uiContextProvider: ProviderSupplier,
        threeDsReturnUrlMapProvider: ProviderSupplier,
        analyticsRequestFactoryProvider: ProviderSupplier,
        publishableKeyProvider: ProviderSupplier,
        productUsageProvider: ProviderSupplier,
        isEnabledProvider: BindingProvider,
        isLiveModeProvider: AppLoggerProvider
    ) {
        this.caseIndex = 1
        this.contextProvider = contextProvider
        this.workContextProvider = workContextProvider
        this.flagProvider = flagProvider
        this.uiContextProvider = uiContextProvider
        this.threeDsReturnUrlMapProvider = threeDsReturnUrlMapProvider
        this.analyticsRequestFactoryProvider = analyticsRequestFactoryProvider
        this.publishableKeyProvider = publishableKeyProvider
        this.productUsageProvider = productUsageProvider
        this.isEnabledProvider = isEnabledProvider
        this.isLiveModeProvider = isLiveModeProvider
    }

    /**
     * Sets caseIndex to 0. The PaymentModuleProvider passed as analyticsRequestFactoryProvider
     * must have caseIndex 2, because only that case of its get returns an AnalyticsRequestFactory;
     * with 0, for example, it returns a DeviceChecker and the cast in get throws.
     */
    constructor(
        module: PaymentsModule,
        contextProvider: ProviderSupplier,
        isEnabledProvider: ProviderSupplier,
        workContextProvider: BindingProvider,
        uiContextProvider: BindingProvider,
        threeDsReturnUrlMapProvider: BindingProvider,
        analyticsRequestFactoryProvider: PaymentModuleProvider,
        publishableKeyProvider: ProviderSupplier,
        productUsageProvider: ProviderSupplier,
        isLiveModeProvider: BooleanFlagProvider,
        flagProvider: ProviderSupplier
    ) {
        this.caseIndex = 0
        this.contextProvider = contextProvider
        this.isEnabledProvider = isEnabledProvider
        this.workContextProvider = workContextProvider
        this.uiContextProvider = uiContextProvider
        this.threeDsReturnUrlMapProvider = threeDsReturnUrlMapProvider
        this.analyticsRequestFactoryProvider = analyticsRequestFactoryProvider
        this.publishableKeyProvider = publishableKeyProvider
        this.productUsageProvider = productUsageProvider
        this.isLiveModeProvider = isLiveModeProvider
        this.flagProvider = flagProvider
    }

    /**
     * Each branch reads its suppliers in a fixed order and passes the values positionally.
     * Swapping two suppliers of the same type, such as the Boolean ones, would pass no cast check
     * and would silently trade those arguments.
     */
    override fun get(): Any {
        if (caseIndex != 0) {
            // In this branch contextProvider, workContextProvider, isEnabledProvider and
            // isLiveModeProvider are read with get. The other six are cast to ProviderSupplier and
            // read through instance.
            val function = contextProvider.get() as Function1<*, *>
            val executor = (workContextProvider as ExecutorProvider).get() as RequestExecutor
            val analyticsRequestFactory = flagProvider.instance as AnalyticsRequestFactory
            val isEnabled = (uiContextProvider as ProviderSupplier).instance as Boolean
            val workContext = (threeDsReturnUrlMapProvider as ProviderSupplier).instance as CoroutineContext
            val returnUrlMap = (analyticsRequestFactoryProvider as ProviderSupplier).instance as Map<*, *>
            val keyProvider = (publishableKeyProvider as ProviderSupplier).instance as Function0<*>
            val isLiveMode = (productUsageProvider as ProviderSupplier).instance as Boolean
            // isEnabledProvider must yield an ErrorReporter here, although in the other branch the
            // same field must yield a Boolean.
            val errorReporter = isEnabledProvider.get() as ErrorReporter
            val logger = (isLiveModeProvider as AppLoggerProvider).get() as AppLogger
            // The ten values go in the order read above: the function, the executor, the factory,
            // two flags split by the work context and the URL map, then the key supplier, the
            // reporter and the logger.
            return PaymentAuthenticator(
                function, executor, analyticsRequestFactory, isEnabled, workContext,
                returnUrlMap, keyProvider, isLiveMode, errorReporter, logger
            )
        } else {
            // Every supplier in this branch is read with get except flagProvider, which is read
            // through instance.
            val context = contextProvider.get() as Context
            val isEnabled = isEnabledProvider.get() as Boolean
            val workContext = workContextProvider.get() as CoroutineContext
            val uiContext = uiContextProvider.get() as CoroutineContext
            val returnUrlMap = threeDsReturnUrlMapProvider.get() as Map<*, *>
            val analyticsRequestFactory = analyticsRequestFactoryProvider.get() as AnalyticsRequestFactory
            val keyProvider = publishableKeyProvider.get() as Function0<*>
            val productUsage = productUsageProvider.get() as Set<*>
            val isLiveMode = isLiveModeProvider.get() as Boolean
            val flag = flagProvider.instance as Boolean
            // The authenticator is built by the module from all ten values, and productUsage is
            // used only on this path.
            val authenticator = AuthenticatorModule.createAuthenticator(
                context, analyticsRequestFactory, isEnabled, workContext, uiContext,
                returnUrlMap, keyProvider, productUsage, isLiveMode, flag
            )
            // The result goes through requireProvided before it is returned, a step the
            // direct-construction branch does not take.
            NullChecks.requireProvided(authenticator)
            return authenticator
        }
    }
}
