/*
 * Keeps a single Int, state, that every role reads: the fill color in drawFrame, the value b
 * returns, the key in getValue, and a retry counter in retryOnStaleKey. Because retryOnStaleKey
 * increments state, each retry changes what the other members see afterwards.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import app.animation.AnimatedLayer
import app.api.PaymentAccountError
import app.api.ErrorCode as SideMenuHost
import fa0.d_2
import app.util2.c_2
import kotlin.reflect.KProperty as v_2
import reactive.Single as t_2
import java.util.function.Supplier

class AnimationStyle : c_2, AnimatedLayer {

    @JvmField
    var state: Int = 0

    /**
     * Type 1 gives the running SDK level, 7 gives 0, and any other type gives 3; for example, type
     * 2 leaves state at 3.
     */
    constructor(type: Int) {
        state = when (type) {
            1 -> Build.VERSION.SDK_INT
            7 -> 0
            else -> 3
        }
    }

    constructor(value: Int, direct: Boolean) {
        state = value
    }

    constructor()

    override fun onAnimationUpdate(value: ValueAnimator) {
        value.duration = 0L
        value.repeatCount = 0
    }

    override fun drawFrame(canvas: Canvas, dx: Float) {
        canvas.drawColor(state)
    }

    fun retryOnStaleKey(src: List<PaymentAccountError>?, srcFactory: Supplier<t_2<*>>?, error: Any?): t_2<*> {
        if (src != null) for (paymentAccountError in src) {
            // state++ compares before counting, so starting from 0 the retries happen at 0, 1 and
            // 2. Starting from 3, none happen and t_2.e(error) is returned.
            if (paymentAccountError.code == SideMenuHost.ENCRYPTION_KEY_STALE && state++ < 3) {
                // Retry with a freshly created source while the key is stale, at most three times.
                return srcFactory!!.get()
            }
        }

        return t_2.e<Any>(error)
    }

    /** Runs request, the flow of the payment keyed by key (a card id) for value; its result is returned. */
    fun execute(key: Any?, request: Supplier<*>, value: Any?): Any? {
        return request.get()
    }

    override fun b(context: Context?, name: String?): Int {
        return state
    }

    override fun a(context: Context?, name: String?, flag: Boolean): Int {
        return 0
    }

    fun getValue(thisRef: Any, property: v_2<*>): Any? {
        return (thisRef as d_2).a.get(state)
    }
}
