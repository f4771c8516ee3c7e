package colorspace

import mathutil.RangeClamp

class RangeMapper : (Any?) -> Any? {
    val transform: ColorSpaceTransform
    val kind: Int

    constructor(transform: ColorSpaceTransform, kind: Int) : super() {
        this.kind = kind
        this.transform = transform
    }

    override fun invoke(payload: Any?): Any? {
        // Kind 0 clamps to min..max before the input transfer, and any other kind clamps after the
        // output transfer. For example, with a range of 0..1, an input of 1.5 reaches the input
        // transfer as 1.0.
        when (kind) {
            0 -> {
                // Clamp the input to the range, then apply the transfer function.
                val n = (payload as Number).toDouble()
                return transform.inputTransfer.evaluate(RangeClamp.clamp(n, transform.min, transform.max))
            }
            else -> {
                // Apply the transfer function, then clamp the result to the range.
                val n = (payload as Number).toDouble()
                return RangeClamp.clamp(transform.outputTransfer.evaluate(n), transform.min, transform.max)
            }
        }
    }
}
