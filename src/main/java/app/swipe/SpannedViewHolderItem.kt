/*
 * Passes type, a constant 10 and the creator to MultiTypeHolder, and exposes spanCount as a JVM
 * field.
 */
package app.swipe

import app.support.MultiTypeHolder

class SpannedViewHolderItem(
    type: Int,
    spanCount: Int,
    viewHolderCreator: Function1<*, *>
) : MultiTypeHolder(type, 10, viewHolderCreator), IndexedViewCreator {
    @JvmField
    val spanCount = spanCount
}
