package app.dispatch6;

import java.io.IOException;

// Reads the header bytes of an image stream (big-endian), as the image header parser needs them.
public interface ByteReader {
    // Two bytes as an unsigned 16-bit value.
    int readUInt16() throws IOException;

    // One byte as 0..255.
    short readRawByte() throws IOException;

    // Up to length bytes into b; returns how many were read.
    int readFully(int length, byte[] b) throws IOException;

    // Skips up to n bytes; returns how many were skipped.
    long skip(long n) throws IOException;
}
