/*
 * Names the two compression algorithms and gives each a fixed short code, ZLIB 1 and BROTLI 2,
 * which the constructor stores once.
 */
package compression;

import java.util.Map;

public enum CompressionAlgorithm {

    ZLIB((short) 1),
    BROTLI((short) 2);

    public static Map byCode = null;
    public final short code;

    CompressionAlgorithm(final short v) {
        this.code = v;
    }
}
