/*
 * Routes one argument to a small body chosen by kind, casting the argument to the type that body
 * expects, so a wrong type fails with ClassCastException. Some bodies compute a result: a held
 * value, a RenderScript context, saved values, a resource string, or a joined pair. One notifies
 * observers, and several do nothing but the cast before returning Unit.
 */
package app.dispatch3
import app.holder.ValueHolder

import android.content.Context
import android.renderscript.RenderScript
import android.widget.EditText


import app.content.Item
import app.country.Country
import app.data2.AndroidPhoneCode as CountryCode
import app.sequence.Segment
import app.graphics.Refreshable
import app.input.TextState
import app.model.BrandChoice
import app.model.FieldEntry
import app.snapshot.Change
import app.snapshot.Registry
import app.state.SavedValues
import app.support.Helpers
import app.util.Strings


// Holds several function bodies; [kind] selects which one runs.
class FunctionDispatcher(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Unwraps the holder's current value.
                return (arg as ValueHolder).value
            }
            1 -> {
                val context = arg as Context
                // Creates a RenderScript context bound to the given Context.
                return RenderScript.create(context)
            }
            2 -> {
                (arg as Refreshable).refresh()
                return Unit
            }
            4 -> {
                val params = arg as Map<*, *>
                return SavedValues(params)
            }
            6 -> {
                (arg as Long)
                return Unit
            }
            7 -> {
                val amount = arg as Item
                // True for any item whose type is not 2.
                return amount.type != 2
            }
            8 -> {
                // Registry.lock is held for the whole loop, so every observer in the list runs
                // with the lock held and receives the same argument.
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
                // Nullable casts like this one let null through while still rejecting any other
                // type.
                val ctx = arg as Change?
                return Unit
            }
            10 -> {
                val source = arg as Context
                // Kinds 10 and 11 differ only in which string resource they resolve through the
                // Context.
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
                // Joins the pair's two strings with an equals sign between them.
                return Strings.concat(property.first as String?, "=", property.second as String?)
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
            24 -> {
                // Kinds 24 to 26 reject every argument with the exception that
                // Helpers.unexpectedArgument builds.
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
            else -> {
                // Any other kind lands here and casts the argument to EditText: 3, 5, 13, negative
                // values and values above 27.
                val field = arg as EditText
                field.setInputType(8194)
                return Unit
            }
        }
    }
}
