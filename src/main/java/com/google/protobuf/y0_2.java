package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

/** The app's parser of a stored lite message (its shrunken copy of protobuf's Parser): reads one message from its bytes. */
public interface y0_2 {
    Object parseFrom(InputStream input) throws IOException;
}
