/*
 * Builds one of four object kinds each time get is called, chosen by caseIndex, from three
 * injected suppliers. firstProvider and secondProvider are read through get and extraArgProvider
 * through its instance property, and each result is cast to the type the chosen case needs. The
 * casts, not the field names, fix what each supplier must hold for a given index. Nothing is
 * cached, so every call returns a newly constructed object.
 */
package app.factories

import android.content.Context
import app.analytics.AnalyticsRequestFactory
import app.auth.AuthenticatorLauncher
import app.auth.AuthenticatorRegistry
import app.auth.PaymentAuthenticator
import app.checks.Checks as NullChecks
import app.inject.ProviderSupplier as BindingProvider
import app.inject.Provider
import app.inject.ProviderSupplier
import app.options.RetryPolicy
import app.paymentflow.PaymentFlowConfig
import app.paymentflow.PaymentFlowRepository
import app.security.DeviceChecker
import app.transport.RequestExecutor
import requests.RequestOptions
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0

class PaymentModuleProvider : Provider<Any?> {

    /**
     * Values 0, 1 and 2 each have their own branch in get. Every other value, including negatives,
     * builds an AuthenticatorLauncher.
     */
    val caseIndex: Int
    val extraArgProvider: ProviderSupplier
    val firstProvider: BindingProvider
    val secondProvider: BindingProvider

    constructor(
        firstProvider: BindingProvider,
        secondProvider: BindingProvider,
        extraArgProvider: ProviderSupplier,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.extraArgProvider = extraArgProvider
    }

    constructor(
        extraArgProvider: ProviderSupplier,
        firstProvider: ProviderSupplier,
        secondProvider: BindingProvider
    ) {
        // This constructor always produces the DeviceChecker branch, so a caller who needs another
        // kind must use the four-argument constructor.
        this.caseIndex = 0
        this.extraArgProvider = extraArgProvider
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }

    /**
     * A supplier that yields the wrong type makes the matching cast throw ClassCastException here,
     * when get is called, and not when the provider is constructed.
     */
    override fun get(): Any {
        when (caseIndex) {
            0 -> {
                val context = extraArgProvider.instance as Context
                val isEnabled = firstProvider.get() as Boolean
                val workContext = secondProvider.get() as CoroutineContext
                return DeviceChecker(context, isEnabled, workContext)
            }
            1 -> {
                val executor = firstProvider.get() as RequestExecutor
                val options = secondProvider.get() as RequestOptions
                // The retry policy comes from the static RetryPolicy.standard rather than from a
                // supplier, and it goes through requireProvided before the repository receives it.
                val retryPolicy = RetryPolicy.standard
                NullChecks.requireProvided(retryPolicy)
                val config = extraArgProvider.instance as PaymentFlowConfig
                return PaymentFlowRepository(executor, options, retryPolicy, config)
            }
            2 -> {
                val context = firstProvider.get() as Context
                val publishableKeyProvider = secondProvider.get() as kotlin.Function0<*>
                // Only this branch, index 2, returns an AnalyticsRequestFactory, which
                // PaymentSdkProvider casts for when it is given one of these providers.
                val productUsage = extraArgProvider.instance as Set<*>
                return AnalyticsRequestFactory(context, publishableKeyProvider, productUsage)
            }
            else -> {
                val authenticator = firstProvider.get() as PaymentAuthenticator
                val registry = secondProvider.get() as AuthenticatorRegistry
                val context = extraArgProvider.instance as Context
                return AuthenticatorLauncher(authenticator, registry, context)
            }
        }
    }
}
