package text;

import emoji.EmojiGlyph;
import emoji.GlyphSpan;

/**
 * Makes the span that shows one emoji glyph in a text.
 */
public interface SpanMaker {
    GlyphSpan createSpan(EmojiGlyph glyph);
}
