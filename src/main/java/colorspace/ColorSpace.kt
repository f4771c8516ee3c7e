/*
 * Defines the shared base for color spaces, holding a name, a packed model value and an id. These
 * are checked once at construction and then never change. Subclasses supply component ranges,
 * luminance and packing. Equality and hashing use all three fields, with the model compared by
 * ColorSpaceUtils.modelEquals.
 */
package colorspace

import hashing.HashMixer

abstract class ColorSpace(name: String, model: Long, id: Int) {
    val name: String
    val model: Long
    val id: Int

    init {
        // Only an empty name is rejected, and the id must lie in -1..63 inclusive, so an id of 64
        // throws IllegalArgumentException.
        require(!(name.length == 0)) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(!(id < -1 || id > 63)) { "The id must be between -1 and 63" }
        this.name = name
        this.model = model
        this.id = id
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open fun isWideGamut(): Boolean {
        return false
    }

    open override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a
        // parent-class instance with identical fields.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ColorSpace
        if (id != that.id) return false
        if (if (name == null) that.name != null else name != that.name) return false
        return ColorSpaceUtils.modelEquals(model, that.model)
    }

    open override fun hashCode(): Int {
        // Mixes the packed model into the name's hash, then adds the id.
        var result = name.hashCode() * 31
        result = HashMixer.mix(model, result, 31) + id
        return result
    }

    abstract fun computeLuminance(r: Float, g: Float, b: Float): Float

    /**
     * Final, so every subclass prints in this one format.
     */
    final override fun toString(): String {
        return name + " (id=" + id + ", model=" + ColorSpaceUtils.modelToString(model) + ')'
    }

    abstract fun packArgb(
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float,
        destination: ColorSpace
    ): Long

    abstract fun packRgb(red: Float, green: Float, blue: Float): Long
}
