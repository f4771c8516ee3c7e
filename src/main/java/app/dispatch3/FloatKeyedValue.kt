/*
 * Makes a VectorSpringSpec from weight and value, after passing value through the change's convert
 * function; a null value skips the conversion and gives a null target.
 */
package app.dispatch3

import app.support.Helpers
import data.wrapper.ChangeInfo

class FloatKeyedValue(
    val weight: Float,
    val value: Any?
) : SpecSource {

    override fun createSpec(changeInfo: ChangeInfo): ConfigHolder {
        val converted = if (value == null) null else (changeInfo.convert as (Any?) -> Any?).invoke(value) as ValueVector?
        return VectorSpringSpec(
            weight,
            converted
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatKeyedValue) {
            return other.weight == weight && other.value == value
        }
        return false
    }

    override fun hashCode(): Int {
        // A null value hashes as 0, and both fields that equals compares feed the hash.
        val hash = Helpers.hashWithFloat(1.0f, (value?.hashCode() ?: 0) * 31, 31)
        return weight.hashCode() + hash
    }
}
