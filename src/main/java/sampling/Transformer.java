/*
 * Contract for converting one ProtocolMessage into another; it may throw IOException.
 */
package sampling;

import java.io.IOException;

import app.protocol.ProtocolMessage;

public interface Transformer {

    ProtocolMessage transform(ProtocolMessage message) throws IOException;
}
