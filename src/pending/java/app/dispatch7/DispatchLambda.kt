package app.dispatch7

import androidx.lifecycle.g1_2
import androidx.lifecycle.x0_2
import app.coroutines.Launcher
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import core.Throwables
import java.util.concurrent.CancellationException
import listeners.ChallengeListener
import runtime.Scheduler
import androidx.compose.runtime.Recomposer.State as SchedulerState
import threeds.ChallengeResult

/** Runs one of several callbacks, chosen by [value], on the two captured objects. */
class DispatchLambda : (Any?) -> Any? {
    val value: Int
    val some: Any?
    val None: Any?

    constructor(value: Int, some: Any?, None: Any?) : super() {
        this.value = value
        this.some = some
        this.None = None
    }

    override fun invoke(payload: Any?): Any? {
        // The branch comes from value. Each branch casts some, None and payload to its own types,
        // so a mismatched pairing fails with ClassCastException when invoked, not when
        // constructed.
        return when (value) {
            11 -> {
                val scheduler = some as Scheduler
                val other = None as Throwable?
                val t = payload as Throwable?
                synchronized(scheduler.stateLock) {
                    var e: Throwable?
                    if (other == null || t == null) {
                        e = other
                    } else if (t !is CancellationException) {
                        Throwables.addSuppressed(other, t)
                        e = other
                    } else {
                        e = other
                    }
                    scheduler.closeCause = e
                    scheduler.state.compareAndSet(null, SchedulerState.ShutDown)
                }
                Unit
            }
            else -> {
                // Every value not matched above, negatives included, lands in this branch.
                val stripe3ds2TransactionActivity = some as Stripe3ds2TransactionActivity
                val listener = None as ChallengeListener
                val challengeResult = payload as ChallengeResult
                Launcher.launch(g1_2.f(stripe3ds2TransactionActivity), null, null, x0_2(stripe3ds2TransactionActivity, challengeResult, listener, null, 12), 3)
            }
        }
    }
}
