/*
 * Runs one of many small operations on a single untyped argument, chosen by the kind fixed at
 * construction. Most branches cast the argument to the type they expect, so a wrong type throws
 * ClassCastException. The branches cover EditText input setup, text formatting, theme colour
 * lookup, reading rows from database statements and rebuilding rule objects from stored lists.
 * Several branches only check the argument's type and return Unit, and any kind not listed wraps
 * an Int argument in an IntHolder.
 */
package ui.textfield

import android.content.Context
import android.text.method.DigitsKeyListener
import android.widget.EditText
import collection.CollectionItem
import database.Statement
import kotlinx.coroutines.CoroutineDispatcher as CoroutineTagA
import kotlinx.coroutines.ExecutorCoroutineDispatcher as CoroutineTagB
import extract.LongExtractor
import holders.ValueHolder
import json.JsonConfig
import kotlin.collections.s0_2
import kotlin.coroutines.CoroutineContext
import numbers.IntHolder
import ranges.RangeSource
import ranges.RangeValue
import rules.ConfigTable
import rules.Registry
import rules.RuleEntry
import rules.RuleQuad
import rules.RuleTuple
import kotlinx.serialization.descriptors.SerialDescriptor as Schema
import slots.SlotSource
import app.util.ExceptionUtils
import app.theme.MetricsFactory

class SwitchFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Ignores both arguments and always selects kind 8.
     */
    constructor(kind: Int, source: RangeSource?) : this(8)

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = o as EditText
                // Replaces any existing key listener, and accepts both dot and comma as the
                // decimal separator.
                view.keyListener = DigitsKeyListener.getInstance("0123456789.,")
                Unit
            }
            1 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                var value = entry.value
                val builder = StringBuilder().append(key).append(" : ")
                // Array values are expanded by content, so key "a" with [1, 2] gives "a : [1, 2]".
                // Other values use their toString.
                if (value is Array<*>) {
                    value = value.contentToString()
                }
                builder.append(value).toString()
            }
            2 -> (o as Sequence<*>).iterator()
            3 -> o
            4 -> o == null
            5 -> {
                val s = o as String
                // A blank string shorter than 4 becomes four spaces and a longer blank one is kept
                // as it is. A non-blank string gets four spaces in front, so "ab" gives "    ab".
                if (s.isBlank()) {
                    if (s.length < 4) "    " else s
                } else {
                    "    " + s
                }
            }
            // Only checks the argument's type: null passes, a wrong type throws, and otherwise
            // nothing happens.
            6 -> {
                o as SlotSource?
                Unit
            }
            7 -> {
                val list = o as List<*>
                // Needs at least two numbers, and toInt truncates fractions, so [1.9, 5] gives
                // RangeValue(1, 5).
                RangeValue((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            8 -> {
                o as Schema?
                Unit
            }
            9 -> {
                val config = o as JsonConfig
                // Changes the given config in place and returns Unit.
                config.ignoreUnknownKeys = true
                config.isLenient = true
                config.encodeDefaults = true
                Unit
            }
            10 -> {
                val context = o as Context
                // 0x30 masks the night-mode bits of uiMode; 32 means night mode is on
                val nightMode = context.resources.configuration.uiMode and 0x30
                val provider = MetricsFactory.provider
                if (nightMode == 32) {
                    provider.paletteFor(context).night.getColorAt(7)
                } else {
                    provider.paletteFor(context).day().getColorAt(2)
                }
            }
            11 -> {
                val context = o as Context
                // Uses the same night test as kind 10, but in day mode returns the palette's base
                // colour instead of an indexed one.
                val nightMode = context.resources.configuration.uiMode and 0x30
                val provider = MetricsFactory.provider
                if (nightMode == 32) provider.paletteFor(context).night.getColorAt(2) else provider.paletteFor(context).base()
            }
            12 -> {
                val context = o as Context
                MetricsFactory.provider.paletteFor(context).accent().getColorAt(2)
            }
            13 -> {
                val context = o as Context
                MetricsFactory.provider.paletteFor(context).surface()
            }
            14 -> (o as ValueHolder).value
            // Returns null when the element is null or not of the requested dispatcher type,
            // instead of throwing.
            15 -> (o as CoroutineContext.Element?) as? CoroutineTagA
            16 -> (o as CoroutineContext.Element?) as? CoroutineTagB
            17 -> {
                o as SlotSource?
                Unit
            }
            // Kinds 18 to 23 each only type-check a CollectionItem.
            18 -> {
                o as CollectionItem?
                Unit
            }
            19 -> {
                o as CollectionItem?
                Unit
            }
            20 -> {
                o as CollectionItem?
                Unit
            }
            21 -> {
                o as CollectionItem?
                Unit
            }
            22 -> {
                o as CollectionItem?
                Unit
            }
            23 -> {
                o as CollectionItem?
                Unit
            }
            24 -> (o as Statement).step()
            25 -> {
                val statement = o as Statement
                val ids = LongExtractor()
                // Reads column 0 of every remaining row and narrows each long with toInt.
                while (statement.step()) {
                    ids.add(statement.getLong(0).toInt())
                }
                s0_2.a(ids)
            }
            26 -> {
                val table = o as ConfigTable
                // Starts the text with "[start, " and leaves the helper to append end and the
                // closing ')'.
                ExceptionUtils.appendWithSuffix(StringBuilder("[").append(table.start).append(", "), table.end, ')')
            }
            27 -> {
                // The list needs at least four elements, and each present element is restored
                // through the registry's entry mapper.
                val list = o as List<*>
                @Suppress("UNCHECKED_CAST")
                val restore = Registry.entryMapper.convert as (Any?) -> Any?
                // A stored false or null marks a missing entry
                val first = list[0]
                val firstEntry = if (first == false || first == null) null else restore(first) as RuleEntry?
                val second = list[1]
                val secondEntry = if (second == false || second == null) null else restore(second) as RuleEntry?
                val third = list[2]
                val thirdEntry = if (third == false || third == null) null else restore(third) as RuleEntry?
                val fourth = list[3]
                // This check is written the other way round but follows the same rule as the three
                // above.
                val fourthEntry = if (fourth != false && fourth != null) restore(fourth) as RuleEntry? else null
                RuleQuad(firstEntry, secondEntry, thirdEntry, fourthEntry)
            }
            28 -> {
                val list = o as List<*>
                // A false or null second element leaves the item list null. The first element must
                // be a non-null string, or the later !! throws.
                val second = list[1]
                @Suppress("UNCHECKED_CAST")
                val items = if (second == false || second == null) null else (Registry.listMapper.convert as (Any?) -> Any?)(second) as List<*>?
                val text = list[0] as String?
                RuleTuple(items, text!!)
            }
            else -> IntHolder(o as Int)
        }
    }
}
