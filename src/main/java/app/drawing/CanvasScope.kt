package app.drawing

/**
 * Where a node draws: the canvas size (width in the high and height in the low 32 bits of the
 * float bits) and a rect of that size painted with a brush.
 */
interface CanvasScope {
    val size: Long

    fun drawRect(brush: Any, size: Long)
}
