/*
 * Advances, on each later frame, the FrameState that an earlier call stored in ref; ref must
 * already hold one, since the !! and the cast throw otherwise.
 */
package app.dispatch3

import kotlin.Unit
import kotlin.jvm.internal.Ref

class ScheduledUpdateAction(
    val ref: Ref.ObjectRef<Any?>,
    val speed: Float,
    val controller: AnimationSource,
    val scope: AnimationEndState,
    val onUpdate: (Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(time: Any?) {
        val timeNanos = time as Long
        val current = ref.element!!
        Aggregator.advanceFrame(
            current as FrameState,
            timeNanos,
            speed,
            controller,
            scope,
            onUpdate
        )
    }
}
