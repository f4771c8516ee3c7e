package com.bumptech.glide;

import android.view.View;
import android.view.ViewParent;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.message.Span;
import app.message.Square;
import reactive.Observable;

/**
 * Base of the fetchers (z gives the stream of one fetch request; a plain holder fetches nothing),
 * with a few static helpers the optimizer gathered here: emoji metadata reading, region spans,
 * view parents and the 3-D Secure field errors.
 */
public class c_2 {
    private static final int META_TABLE_NAME = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"
    private static final int EMJI_TAG_DEPRECATED = 0x656D6A69; // "emji"

    /** The stream of values for one fetch request; the base class has none. */
    public Observable z(Object request) {
        return Observable.empty();
    }

    /**
     * Reads the emoji metadata of an emoji font file held in buffer: the OpenType "meta" table's
     * "Emji" entry. The buffer's own position is left unchanged.
     */
    public static MetadataList A(ByteBuffer buffer) throws IOException {
        ByteBuffer font = buffer.duplicate();
        font.order(ByteOrder.BIG_ENDIAN);
        skip(font, 4); // sfnt version
        int tableCount = font.getShort() & 0xFFFF;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        skip(font, 6); // searchRange, entrySelector, rangeShift
        long metaOffset = -1;
        for (int i = 0; i < tableCount; i++) {
            int tag = font.getInt();
            skip(font, 4); // checksum
            long offset = font.getInt() & 0xFFFFFFFFL;
            skip(font, 4); // length
            if (tag == META_TABLE_NAME) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            font.position((int) metaOffset);
            skip(font, 12); // version, flags, reserved
            long mapCount = font.getInt() & 0xFFFFFFFFL;
            for (long i = 0; i < mapCount; i++) {
                int tag = font.getInt();
                long dataOffset = font.getInt() & 0xFFFFFFFFL;
                font.getInt(); // data length
                if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                    font.position((int) (metaOffset + dataOffset));
                    return MetadataList.getRootAsMetadataList(font);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    private static void skip(ByteBuffer buffer, int count) {
        buffer.position(buffer.position() + count);
    }

    /** The span a region needs on its own, as a new Span (the region's span is not shared). */
    public static Span c(Square region) {
        Span span = region.span;
        return span == null ? new Span(0.0, 0.0) : new Span(span.latitude, span.longitude);
    }

    /** The view's parent, or null when it is not attached to one. */
    public static ViewParent r(View view) {
        return view.getParent();
    }

    /** 3-D Secure error 201: a required data element is missing from the message. */
    /** The key a listener is registered and removed under: the listener and its tag. */
    public static com.google.android.gms.common.api.internal.k j(Object listener, String tag) {
        return new com.google.android.gms.common.api.internal.k<>(listener, tag);
    }

    public static RuntimeException k(String field) {
        return new IllegalStateException("201 Required Data Element Missing: " + field);
    }

    /** 3-D Secure error 203: a data element is not in the required format or its value is invalid. */
    public static RuntimeException i(String field) {
        return new IllegalStateException("203 Invalid Data Element Format: " + field);
    }
}
