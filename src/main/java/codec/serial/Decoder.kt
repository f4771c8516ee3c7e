/*
 * Declares the reading counterpart of Encoder: primitive reads, enum indices by descriptor, inline
 * values and nested structures.
 */
package codec.serial
import kotlinx.serialization.encoding.CompositeDecoder

import za0.g_2

/**
 * Reads primitive values and composite structures from a serialized form.
 */
interface Decoder {
    fun decodeBoolean(): Boolean
    fun decodeByte(): Byte
    fun decodeShort(): Short
    fun decodeInt(): Int
    fun decodeLong(): Long
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeChar(): Char
    fun decodeString(): String
    fun decodeEnum(enumDescriptor: g_2): Int
    fun decodeInline(descriptor: g_2): Decoder

    fun decodeNotNullMark(): Boolean

    /**
     * Delegates to deserializer.b, passing this decoder, and returns whatever that call produces.
     */
    fun <T : Any?> decodeSerializableValue(deserializer: xa0.a_2<T>): T = deserializer.b(this)

    fun beginStructure(descriptor: g_2): kotlinx.serialization.encoding.CompositeDecoder

}
