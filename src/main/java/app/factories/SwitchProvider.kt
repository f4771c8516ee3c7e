/*
 * Builds one of six objects from the single value held by its ProviderHolder. The kind chooses
 * both how that value is cast and what is built around it. Kind 2 returns the module host's
 * existing clock after passing it to TaskDispatch.check, while the other kinds construct a new
 * object.
 */
package app.factories

import android.app.Application
import android.content.Context

import app.auth.ApplicationBinding
import app.auth.AuthenticatorInstaller
import app.configuration.ConfigurationProvider
import app.inject.Provider
import app.dispatch2.ProviderHolder
import app.links.ReturnUrl
import app.modules.ModuleHost
import app.sequence.SequenceCoroutine
import app.tasks.TaskDispatch

import kotlin.coroutines.CoroutineContext

class SwitchProvider(val module: ProviderHolder, val kind: Int) : Provider<Any?> {

    /**
     * The owner argument is accepted and ignored; only module and kind are kept.
     */
    constructor(owner: Any?, module: ProviderHolder, kind: Int) : this(module, kind)

    override fun get(): Any? {
        when (kind) {
            0 -> {
                val context = module.value as Context
                val packageName = context.packageName
                return ReturnUrl(packageName)
            }
            1 -> {
                val host = module.value as ModuleHost
                // All three parts come from the same ModuleHost instance.
                return ConfigurationProvider(
                    host.dataSource,
                    host.binder,
                    host.keyStore
                )
            }
            2 -> {
                val clock = (module.value as ModuleHost).clock
                TaskDispatch.check(clock)
                return clock
            }
            3 -> {
                val context = module.value as Context
                return AuthenticatorInstaller(context)
            }
            4 -> {
                val application = module.value as Application
                return ApplicationBinding(application, 2)
            }
            else -> {
                // Every kind other than 0 to 4 lands here and expects the held value to be a
                // CoroutineContext.
                val context = module.value as CoroutineContext
                return SequenceCoroutine(context)
            }
        }
    }
}
