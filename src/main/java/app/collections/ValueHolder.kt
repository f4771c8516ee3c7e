/*
 * Holds either a plain value (kind 0) or an ErrorReporter (kind 1); deriveSecretKey relies on the
 * second form, because its failure path casts value to ErrorReporter. toString shows the value for
 * kind 0 and falls back to the default Object text otherwise.
 */
package app.collections

import app.bytes.ByteFormat
import app.ecdh.SharedSecrets
import app.encoding.EncodedBytes
import app.encoding.TextEncodings
import reporting.ErrorReporter
import app.kdf.KeyDerivation
import java.io.Serializable
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import javax.crypto.SecretKey

class ValueHolder : LazyValue, Serializable {
    val kind: Int
    override val value: Any?

    constructor(value: Any?) {
        this.kind = 0
        this.value = value
    }

    constructor(errorReporter: ErrorReporter) {
        this.kind = 1
        this.value = errorReporter
    }

    fun deriveSecretKey(
        acsPublicKey: ECPublicKey,
        sdkPrivateKey: ECPrivateKey,
        agreementInfo: String,
    ): SecretKey {
        // Derives a shared secret from the peer public key and the local private key, then feeds
        // it to KeyDerivation with the encoded agreementInfo as the only non-null data field; any
        // failure is reported first and then rethrown wrapped, so callers never receive a partial
        // key.
        return runCatching {
            KeyDerivation(11).deriveKey(
                SharedSecrets.derive(acsPublicKey, sdkPrivateKey),
                KeyDerivation.encodeData(null),
                KeyDerivation.encodeData(null),
                KeyDerivation.encodeData(
                    EncodedBytes.encode(agreementInfo.toByteArray(TextEncodings.DEFAULT_CHARSET)).decode()
                ),
                ByteFormat.intToBytes(256),
                ByteArray(0),
            )
        }.onFailure {
            (this.value as ErrorReporter).reportError(it)
        }.getOrElse {
            throw androidx.fragment.app.z_2(it)
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            0 -> this.value.toString()
            else -> super.toString()
        }
    }
}
