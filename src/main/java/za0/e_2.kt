package za0

import kotlinx.serialization.descriptors.PrimitiveKind

/** Kinds of primitive serial descriptors; j is the string kind, which enums are written as. */
object e_2 {
    @JvmField
    val j: PrimitiveKind = PrimitiveKind.STRING
}
