/*
 * Keeps an edit only if the whole text after it matches a regex. Type 0 uses target as the
 * Pattern, type 1 reads TextInputField.pattern, and any other type reads TextFieldBinder.pattern;
 * a null pattern on a binder accepts everything.
 */
package app.ui.binding

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class RegexInputFilter(val target: Any, val type: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        when (type) {
            0 -> {
                val pattern = target as Pattern
                val updated = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
                // Returning null keeps the edit; returning dest's replaced range swaps the
                // insertion back out. Example: with pattern \d{0,3} and dest 12, typing a at 2
                // builds 12a, which fails, so the empty range is returned and the text stays 12.
                return if (pattern.matcher(updated).matches()) {
                    null
                } else {
                    // A Spanned source gets the subsequence with its spans, others a plain String.
                    if (source is Spanned) dest.subSequence(dstart, dend) else dest.subSequence(dstart, dend).toString()
                }
            }
            1 -> {
                val binder = target as TextInputField
                val pattern = binder.pattern
                if (pattern != null) {
                    val updated = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
                    if (!pattern.matcher(updated).matches()) {
                        return if (source is Spanned) dest.subSequence(dstart, dend) else dest.subSequence(dstart, dend).toString()
                    }
                }
                return null
            }
            else -> {
                val binder = target as TextFieldBinder
                val pattern = binder.pattern
                if (pattern != null) {
                    val updated = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
                    if (!pattern.matcher(updated).matches()) {
                        return if (source is Spanned) dest.subSequence(dstart, dend) else dest.subSequence(dstart, dend).toString()
                    }
                }
                return null
            }
        }
    }
}
