/*
 * Declares how a composite value is written element by element, each element addressed by a
 * descriptor and its index in the structure. endStructure closes what Encoder.beginStructure
 * opened.
 */
package codec.serial

import kotlinx.serialization.descriptors.SerialDescriptor as u0_2
import za0.g_2

interface CompositeEncoder {

    fun encodeBooleanElement(descriptor: g_2, index: Int, value: Boolean)

    fun encodeByteElement(descriptor: u0_2, index: Int, value: Byte)

    fun encodeShortElement(descriptor: u0_2, index: Int, value: Short)

    fun encodeIntElement(index: Int, value: Int, descriptor: g_2)

    fun encodeLongElement(descriptor: g_2, index: Int, value: Long)

    fun encodeFloatElement(descriptor: u0_2, index: Int, value: Float)

    fun encodeDoubleElement(descriptor: u0_2, index: Int, value: Double)

    fun encodeCharElement(descriptor: u0_2, index: Int, value: Char)

    fun encodeStringElement(descriptor: g_2, index: Int, value: String)

    fun <T : Any> encodeSerializableElement(
        descriptor: g_2,
        index: Int,
        serializer: xa0.a_2<T>,
        value: T?
    )

    fun <T : Any> encodeNullableSerializableElement(
        descriptor: g_2,
        index: Int,
        serializer: xa0.a_2<T>,
        value: T?
    )

    /**
     * Returns an Encoder for writing the single inline element at index.
     */
    fun encodeInlineElement(descriptor: u0_2, index: Int): Encoder

    /**
     * Returns true by default, so an element equal to its default is written unless an
     * implementation overrides this.
     */
    fun shouldEncodeElementDefault(descriptor: g_2): Boolean {
        return true
    }

    fun endStructure(descriptor: g_2)

}
