/*
 * Converts a StyledText into an Android SpannedString by appending each of its segments in order.
 * A segment with attributes is wrapped in a SpannableString. Each attribute, sorted by
 * AttributeOrder, becomes one CharacterStyle that spans the whole segment. Segments without
 * attributes are appended unchanged. Text styles map to text appearance resources, and theme
 * colors map to the palette that MetricsFactory gives for the context.
 */
package text
import text.SpannableFormatter.buildSpannedText

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import com.itsmyride.passenger.R
import logging.Logger2
import ordering.AttributeOrder
import richtext.ColorAttribute
import richtext.StrikethroughAttribute
import richtext.StyledText
import richtext.TextStyleAttribute
import richtext.ThemeColorAttribute
import richtext.UnderlineAttribute
import app.theme.MetricsFactory

object SpannableFormatter {

    private val logger by lazy { Logger2.forClass(SpannableFormatter::class.java) }

    @JvmStatic
    fun buildSpannedText(context: Context, spannableString: StyledText): SpannedString {
        val spannableSb = SpannableStringBuilder()
        // The loop variable shadows the parameter, so inside the loop spannableString is the
        // current segment.
        for (spannableString in spannableString.spans) {
            var textCS = spannableString.text

            val attributes = spannableString.attributes
            if (attributes.isNotEmpty()) {
                val spannable = SpannableString(textCS)
                // Sorting fixes the order in which spans are set on the segment, whatever order
                // the attributes arrive in.
                for (attribute in attributes.sortedWith(AttributeOrder(13))) {
                    val characterStyle: CharacterStyle? = when (attribute) {
                        is TextStyleAttribute -> {
                            // Style ordinals 0 through 7 map to the eight text appearances; any
                            // other ordinal throws instead of falling back.
                            val androidResource = when (attribute.style.ordinal) {
                                0 -> R.style.text_01_H1
                                1 -> R.style.text_02_H2
                                2 -> R.style.text_03_H3
                                3 -> R.style.text_04_B1
                                4 -> R.style.text_05_P1
                                5 -> R.style.text_06_C1
                                6 -> R.style.text_07_C2
                                7 -> R.style.text_08_T2
                                else -> throw NoWhenBranchMatchedException()
                            }
                            TextAppearanceSpan(context, androidResource)
                        }
                        is UnderlineAttribute -> UnderlineSpan()
                        is StrikethroughAttribute -> StrikethroughSpan()
                        is ColorAttribute -> {
                            ForegroundColorSpan(attribute.color)
                        }
                        is ThemeColorAttribute -> {
                            // The palette is looked up again for each theme color attribute, from
                            // the same context the text appearances use.
                            val colorPalette = MetricsFactory.fromContext(context)

                            // Only ordinals 0, 1 and 2 have a color; any other ordinal throws.
                            val colorResource = when (attribute.themeColor.ordinal) {
                                0 -> colorPalette.primary.color
                                1 -> colorPalette.secondary.color
                                2 -> colorPalette.tertiary.color
                                else -> throw NoWhenBranchMatchedException()
                            }
                            ForegroundColorSpan(colorResource)
                        }
                        else -> null
                    }
                    if (characterStyle != null) {
                        // Each span covers the whole segment, from 0 to its length;
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on
                        // the style.
                        spannable.setSpan(characterStyle, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // An unsupported attribute is logged and skipped, and the segment's other
                        // attributes still apply.
                        logger.warn("Unsupported attribute on android used: $attribute")
                    }
                }

                textCS = spannable
            }

            spannableSb.append(textCS)
        }
        // Copies the builder's text and spans into an immutable SpannedString, which is what
        // callers receive.
        return SpannedString(spannableSb)
    }
}
