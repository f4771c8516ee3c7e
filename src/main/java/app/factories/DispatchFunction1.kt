/*
 * Carries up to two captured values and performs one action per kind when invoked with a single
 * argument. It returns a built object for kinds 0 and 24, null for kind 7 and Unit for the other
 * handled kinds. Kinds 8 and 20 attach text watchers and record them in a map on the owning field,
 * keyed by listener. Kinds 9 and 21 read that same map to silence each recorded watcher while the
 * text is replaced, so a watcher attached outside the map is not silenced. Kinds without a branch
 * throw IllegalArgumentException.
 */
package app.factories

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import app.activity.ActivityRegistryHolder
import app.callbacks.PendingCallback
import app.channels.ChannelImpl
import kotlinx.coroutines.Job as JobHandle
import action.ActionPayload as ScreenEvent
import app.forms.FieldWatcher
import ui.textfield.TextFieldView
import app.handlers.HandlerHolder
import app.host.HostHolder as HostRef
import app.launch.HostLauncher
import app.launch.RegistryLauncher
import app.links.ReturnUrl
import app.payments.PaymentState
import app.inject.LazyCache as ProviderRegistry
import app.session.CurrentUser
import app.ui.binding.TextChangeListener
import app.text.TextFieldNotifier
import app.watchers.FieldTextWatcher
import com.lanviren.taxi.design.customviews.TextField
import java.util.function.Consumer

/**
 * The values first and second are captured when the function is built and cast per kind when it is
 * invoked. The argument is what the caller supplies.
 */
class DispatchFunction1(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    // TextFieldView queues kind 29 on its edit text after the attribute configuration, with no values.
    constructor(kind: Int) : this(kind, null, null)

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val registry = first as ProviderRegistry
                val defaultReturnUrl = second as ReturnUrl
                val host = argument as HostRef
                // The holder's launcher is checked on every call. When it is null, the host and
                // the captured default return URL are used instead.
                val launcher = (registry.get() as ActivityRegistryHolder).launcher
                return if (launcher != null) RegistryLauncher(launcher) else HostLauncher(host, defaultReturnUrl)
            }
            7 -> {
                val user = first as CurrentUser
                val value = second as String?
                val state = argument as PaymentState
                // The value is stored in the state before the user is updated with that state. A
                // null value is stored as it is.
                state.put(CurrentUser.KEY, value)
                user.update(state, value)
                return null
            }
            8 -> {
                val field = first as TextField
                val listener = second as TextChangeListener
                val editText = argument as EditText
                val watcher = FieldTextWatcher(listener)
                // Storing the watcher under its listener is what lets kind 9 find and disable it
                // later.
                field.watchers[listener] = watcher
                editText.addTextChangedListener(watcher)
                return Unit
            }
            9 -> {
                val field = first as TextField
                val text = second as String?
                val editText = argument as EditText
                val watchers = field.watchers
                // Listeners stay silent while the text is replaced programmatically
                for (entry in watchers.entries) {
                    (entry.value as FieldTextWatcher).enabled = false
                }
                // Replacing the contents of the existing Editable keeps the same text object. Only
                // a null text goes through setText.
                if (text != null) {
                    editText.text.replace(0, editText.text.length, text)
                } else {
                    editText.setText(text)
                }
                // Watchers are switched back on only after the new text is in place, so later
                // edits reach every one of them again.
                for (entry in watchers.entries) {
                    (entry.value as FieldTextWatcher).enabled = true
                }
                return Unit
            }
            20 -> {
                val listener = first as TextChangeListener
                val view = second as TextFieldView
                val editText = argument as EditText
                val watcher = FieldWatcher(listener)
                // This follows the same pattern as kind 8, but records the watcher in the view's
                // extras map, which kind 21 reads.
                view.extras[listener] = watcher
                editText.addTextChangedListener(watcher)
                return Unit
            }
            21 -> {
                val view = first as TextFieldView
                val text = second as String?
                val editText = argument as EditText
                val watchers = view.extras
                // Listeners stay silent while the text is replaced programmatically
                for (entry in watchers.entries) {
                    (entry.value as FieldWatcher).enabled = false
                }
                if (text != null) {
                    editText.text.replace(0, editText.text.length, text)
                } else {
                    editText.setText(text)
                }
                for (entry in watchers.entries) {
                    (entry.value as FieldWatcher).enabled = true
                }
                return Unit
            }
            24 -> {
                val inflater = first as LayoutInflater
                val group = second as ViewGroup?
                val view = inflater.inflate(argument as Int, group, false)
                return view
            }
            25 -> {
                val job = first as JobHandle
                val channel = second as ChannelImpl
                val event = argument as ScreenEvent
                // The job is cancelled before the event is offered to the channel.
                job.cancel(null)
                channel.offer(event)
                return Unit
            }
            26 -> {
                val holder = first as HandlerHolder
                val callback = second as PendingCallback
                // Drops the callback from the holder's handler queue if it is still pending.
                holder.handler.removeCallbacks(callback)
                return Unit
            }
            27 -> {
                val notifier = first as TextFieldNotifier
                val consumer = second as Consumer<String?>?
                val text = argument as String?
                if (notifier.enabled && consumer != null) {
                    consumer.accept(text)
                }
                return Unit
            }
            // The edit text keeps the configuration already applied; nothing more is shown for it.
            29 -> return Unit
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }
}
