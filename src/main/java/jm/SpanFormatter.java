package jm;

import logging.Logger2;

/**
 * Formats texts with span tags (underline, strikethrough, color, style, accent); LOG reports tags
 * it cannot read.
 */
public final class SpanFormatter {
    public static final Logger2 LOG = Logger2.forClass(SpanFormatter.class);

    private SpanFormatter() {
    }
}
