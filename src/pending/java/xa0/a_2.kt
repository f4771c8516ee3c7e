package xa0

import codec.serial.Decoder
import codec.serial.Encoder
import za0.g_2

/**
 * Writes values of one type to an encoder and reads them back from a decoder (a serializer):
 * a gives the descriptor of the serial form, b reads a value, d writes one.
 */
interface a_2<T> {
    fun a(): g_2

    fun b(decoder: Decoder): T

    fun d(encoder: Encoder, value: T)
}
