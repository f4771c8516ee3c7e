/*
 * Declares the writing side: primitive and enum writes, entry into inline values and structures,
 * and serializable values handed to their serializer.
 */
package codec.serial

import kotlinx.serialization.modules.SerializersModule as c_2
import za0.g_2

/**
 * Writes primitive values and composite structures into a serialized form.
 */
interface Encoder {
    fun encodeBoolean(value: Boolean)
    fun encodeByte(value: Byte)
    fun encodeShort(value: Short)
    fun encodeInt(value: Int)
    fun encodeLong(value: Long)
    fun encodeFloat(value: Float)
    fun encodeDouble(value: Double)
    fun encodeChar(value: Char)
    fun encodeString(value: String)
    fun encodeEnum(enumDescriptor: g_2, index: Int)


    fun encodeInline(descriptor: g_2): Encoder

    fun encodeNull()

    fun <T> encodeSerializableValue(serializer: xa0.a_2<T>, value: T) {
        serializer.d(this, value)
    }

    fun <T : Any> encodeNullableSerializableValue(serializer: xa0.a_2<T>, value: T?) {
        // When serializer.a() reports a nullable descriptor, the serializer receives null itself.
        // Otherwise a null value becomes encodeNull and a non-null value goes through
        // encodeSerializableValue; for example, null with a non-nullable serializer writes only
        // encodeNull.
        if (serializer.a().isNullable) {
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer as xa0.a_2<T?>, value)
            return
        }
        if (value == null) {
            encodeNull()
            return
        }
        encodeSerializableValue(serializer, value)
    }

    val serializersModule: c_2

    fun beginStructure(descriptor: g_2): CompositeEncoder

}
