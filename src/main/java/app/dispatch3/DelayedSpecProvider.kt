/*
 * Wraps a spec provider so that every spec it creates is a DelayedAnimationSpec shifted by delay;
 * equality and hashing use both the base provider and the delay.
 */
package app.dispatch3

import data.wrapper.ChangeInfo

class DelayedSpecProvider(
    base: SpecSource,
    val delay: Long
) : PageHost {
    val base: PageHost = base

    override fun createSpec(changeInfo: ChangeInfo): ConfigHolder {
        val inner = base.createSpec(changeInfo)
        return DelayedAnimationSpec(inner, delay)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedSpecProvider) return false
        return other.delay == delay && other.base == base
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + delay.hashCode()
        return result
    }
}
