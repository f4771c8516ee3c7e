/*
 * Delays an inner animation spec by offset nanoseconds. Before the offset it holds the initial
 * value and velocity. After it, the spec forwards play time minus the offset, and its total
 * duration grows by the offset.
 */
package app.dispatch3

class DelayedAnimationSpec(
    val inner: ConfigHolder,
    val offset: Long
) : ConfigHolder {

    override fun isFinished(): Boolean = inner.isFinished()

    /**
     * Equality needs both the offset and the inner spec to match, and hashCode mixes those same
     * two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DelayedAnimationSpec) return false
        return other.offset == offset && other.inner == inner
    }

    override fun hashCode(): Int {
        var result = inner.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun valueAtTime(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        // With an offset of 100 and a play time of 250, the inner spec sees 150; at exactly 100 it
        // sees 0.
        if (playTimeNanos < offset) return initialValue
        return inner.valueAtTime(playTimeNanos - offset, initialValue, targetValue, initialVelocity)
    }

    override fun velocityAtTime(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        if (playTimeNanos < offset) return initialVelocity
        return inner.velocityAtTime(playTimeNanos - offset, initialValue, targetValue, initialVelocity)
    }

    override fun getDurationNanos(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long {
        return inner.getDurationNanos(initialValue, targetValue, initialVelocity) + offset
    }
}
