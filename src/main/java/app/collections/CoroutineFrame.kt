/*
 * Acts as a continuation that keeps whatever it is resumed with: resumeWith clears delegate and
 * stores the whole Result, success or failure, in outcome without unwrapping it.
 */
package app.collections

import app.blocks.FrameBlock
import app.coroutines.Continuation2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.g_2

class CoroutineFrame : ContinuationScope(), Continuation2 {
    var scope: FrameBlock? = null
    var result: Unit? = null
    var delegate: Continuation2? = null
    var outcome: Any? = null

    override val context: CoroutineContext
        get() = g_2.a

    override fun resumeWith(result: Result<Any?>) {
        this.delegate = null
        this.outcome = result
    }
}
