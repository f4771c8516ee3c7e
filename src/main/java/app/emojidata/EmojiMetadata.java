package app.emojidata;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

/** The emoji font as loaded: its typeface and the metadata list read from the font file. */
public final class EmojiMetadata {
    public final Typeface typeface;
    public final MetadataList metadataList;

    public EmojiMetadata(Typeface typeface, MetadataList metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
