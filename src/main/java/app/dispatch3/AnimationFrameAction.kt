/*
 * Starts an animation on its first frame. It builds a FrameState from the controller's converter
 * and initial velocity, using the frame time for both of its time slots. It advances that state
 * once through Aggregator.advanceFrame, then stores it in ref so that later frames keep advancing
 * the same state.
 */
package app.dispatch3

import kotlin.Unit
import kotlin.jvm.internal.Ref

class AnimationFrameAction(
    val ref: Ref.ObjectRef<Any?>,
    val key: Any?,
    val controller: AnimationSource,
    val start: ValueVector,
    val scope: AnimationEndState,
    val speed: Float,
    val onUpdate: (Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(frameTimeNanos: Any?) {
        val nanos = frameTimeNanos as Long
        val converter = controller.converter()
        val initialVelocity = controller.initialVelocity()
        val callback = EndStateCallback(scope, 1)
        val animation = FrameState(
            key,
            converter,
            start,
            nanos,
            initialVelocity,
            nanos,
            callback
        )
        Aggregator.advanceFrame(animation, nanos, speed, controller, scope, onUpdate)
        ref.element = animation
    }
}
