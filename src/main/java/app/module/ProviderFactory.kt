/*
 * Builds dependencies on demand for a dependency-injection graph. The index, fixed at
 * construction, picks one branch of get(), which reads a single value from the wrapped provider,
 * casts it to the type that branch expects, and wraps or constructs the result. The caller must
 * pair each index with a provider whose value has the matching type, or the cast throws
 * ClassCastException.
 */
package app.module
import app.prefs.Preferences

import android.content.Context
import app.messages.HandlerRegistry
import app.messages.SessionController
import app.message.TypeRegistry
import app.paygate.BillingPayGateFactory
import app.paygate.CardPayGateFactory
import app.paygate.DeferredPayGateFactory
import app.paygate.ExtraPayGateFactory
import app.paygate.InvoicePayGateFactory
import app.paygate.PromoPayGateFactory
import app.paygate.ReceiptPayGateFactory
import app.paygate.RefundPayGateFactory
import app.paygate.SplitPayGateFactory
import app.paygate.TipPayGateFactory
import app.paygate.VoucherPayGateFactory
import app.paygate.WalletPayGateFactory
import app.provider.ResultProvider
import app.provider2.ItemFactoryFragment
import app.sync.PreferenceStore
import app.sync.SaveCoordinator
import app.tasks.ServiceHolder
import app.tasks3.ConfigHolder
import com.stripe.android.payments.core.authentication.PaymentNextActionHandler
import fw.AddressFormatter
import logging.Logger2
import app.accounts.AccountSource
import p40.c_2
import p40.f_2
import r20.PackageName
import y20.g_2

// Switching provider: [index] selects which dependency is built from the value supplied by [provider].
class ProviderFactory(val provider: f_2, val index: Int) : c_2 {

    // The first argument is not used.
    constructor(ignored: Any?, provider: f_2, index: Int) : this(provider, index)

    /**
     * Each call reads provider.get() exactly once and caches nothing here. Most branches therefore
     * construct a fresh object on every call.
     */
    override fun get(): Any = when (index) {
        0 -> HandlerRegistryAdapter(provider.get() as HandlerRegistry)
        // Only the package name string is kept from the Context, wrapped in PackageName.
        1 -> PackageName((provider.get() as Context).packageName)
        2 -> Logger2.create(provider.get() as Context)
        3 -> {
            // Prefers the WeChat Pay handler when its class can be loaded; otherwise falls back to the given handler.
            val unsupported = provider.get() as g_2
            // The fallback has already been fetched above, so provider.get() runs even when the
            // reflective path succeeds.
            try {
                val cls = Class.forName("com.stripe.android.payments.wechatpay.WeChatPayNextActionHandler")
                // This path needs a public no-argument constructor. A failed lookup, a failed
                // construction or a bad cast is caught by Throwable below and leads to the
                // fallback.
                cls.getConstructor().newInstance() as PaymentNextActionHandler<*>
            } catch (_: Throwable) {
                unsupported
            }
        }
        4 -> ServiceHolder(provider.get() as ConfigHolder)
        // Indices 5 and 8 both return the controller's existing handlerRegistry property rather
        // than building a new object.
        5 -> (provider.get() as SessionController).handlerRegistry
        6 -> SaveCoordinator(provider.get() as ResultProvider)
        7 -> PreferenceStore(provider.get() as Preferences)
        8 -> (provider.get() as SessionController).handlerRegistry
        9 -> AddressFormatter(provider.get() as nz.Formatters)
        // Indices 10 through 21 each hand the same TypeRegistry value to a different pay gate
        // factory.
        10 -> CardPayGateFactory(provider.get() as TypeRegistry)
        11 -> WalletPayGateFactory(provider.get() as TypeRegistry)
        12 -> ReceiptPayGateFactory(provider.get() as TypeRegistry)
        13 -> RefundPayGateFactory(provider.get() as TypeRegistry)
        14 -> SplitPayGateFactory(provider.get() as TypeRegistry)
        15 -> TipPayGateFactory(provider.get() as TypeRegistry)
        16 -> BillingPayGateFactory(provider.get() as TypeRegistry)
        17 -> InvoicePayGateFactory(provider.get() as TypeRegistry)
        18 -> ExtraPayGateFactory(provider.get() as TypeRegistry)
        19 -> PromoPayGateFactory(provider.get() as TypeRegistry)
        20 -> VoucherPayGateFactory(provider.get() as TypeRegistry)
        21 -> DeferredPayGateFactory(provider.get() as TypeRegistry)
        // Indices 22 through 28 pass a slot equal to the index minus 22, so index 25 passes slot
        // 3. Any other index, including negative ones or values above 28, reaches else and passes
        // slot 7.
        22 -> ItemFactoryFragment(provider.get() as TypeRegistry, 0)
        23 -> ItemFactoryFragment(provider.get() as TypeRegistry, 1)
        24 -> ItemFactoryFragment(provider.get() as TypeRegistry, 2)
        25 -> ItemFactoryFragment(provider.get() as TypeRegistry, 3)
        26 -> ItemFactoryFragment(provider.get() as TypeRegistry, 4)
        27 -> ItemFactoryFragment(provider.get() as TypeRegistry, 5)
        28 -> ItemFactoryFragment(provider.get() as TypeRegistry, 6)
        else -> ItemFactoryFragment(provider.get() as TypeRegistry, 7)
    }
}
