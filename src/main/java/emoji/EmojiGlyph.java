package emoji;

/**
 * One emoji of the emoji font's metadata: its id in the font and its flags (bit 4: the system
 * font should draw it).
 */
public final class EmojiGlyph {
    /** Flag: leave this emoji to the system font. */
    public static final int FLAG_SYSTEM_RENDER = 4;

    public final int id;
    public int flags;

    public EmojiGlyph(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }
}
