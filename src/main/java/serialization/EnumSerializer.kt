/*
 * Maps enum constants to and from strings. Each constant is written as its @SerialName value, or
 * as its own name when it has none. Reading looks up that string, and an unknown string becomes
 * defaultValue. Both maps are built once, by reflection, when the serializer is constructed.
 */
package serialization

import codec.serial.Decoder as c_2
import codec.serial.Encoder as d_2
import kotlinx.serialization.descriptors.SerialDescriptor as w0_2
import l7.t_2
import xa0.a_2
import za0.e_2
import za0.g_2

/**
 * A serializer for enums.
 *
 * Supports the setting of a default return values should an unknown value come down the wire.
 */
abstract class EnumSerializer<T : Enum<T>>(
    classes: Array<T>,
    private val defaultValue: T
) : a_2<T> {

    /**
     * Takes the simple name of the first constant's class, so classes must not be empty.
     */
    private val descriptor: w0_2 =
        t_2.b(classes.first().javaClass.kotlin.run { simpleName!! }, e_2.j)

    private val encodedNames = (classes.associateWith { enumValue ->
        val encodedName = enumValue.javaClass.getField(enumValue.name).getAnnotation(kotlinx.serialization.SerialName::class.java)
        encodedName?.value ?: enumValue.name
    })

    /**
     * If two constants share an encoded name, associateBy keeps the later one for decoding.
     */
    private val decodedValues = classes.associateBy(
        keySelector = { enumValue ->
            val encodedName = enumValue.javaClass.getField(enumValue.name).getAnnotation(kotlinx.serialization.SerialName::class.java)
            encodedName?.value ?: enumValue.name
        },
        valueTransform = { it }
    )

    override fun a(): g_2 = descriptor

    override fun b(decoder: c_2): T {
        return decodedValues[decoder.decodeString()] ?: defaultValue
    }

    override fun d(encoder: d_2, value: T) {
        // getValue throws for a constant that was not in classes.
        encoder.encodeString(encodedNames.getValue(value))
    }
}
