/*
 * Builds the reactive emulator or root detection pipeline chosen by kind and pairs it with a 1000
 * ms timer and a fallback. Kind 0 runs four emulator checks through SingleHelper.prepareSingle and
 * folds their results with the DeviceCheckPredicates instances; its fallback carries a
 * DetectionTimeoutHandler of kind 0. Any other kind wraps RootDetector.isRooted() and uses the
 * kind-1 timeout handler. Both branches end by attaching a DetectionResultHandler of the matching
 * kind, so the timeout and result handlers write to the same preferences.
 */
package app.settings

import android.content.Context
import app.connectivity.PrefsHolder as Preferences
import com.bumptech.glide.d_2
import emulator.ContextEmulatorCheck
import emulator.VariantEmulatorCheck
import h60.l0_2
import h60.m0
import h60.m_2
import h60.o_2
import h60.w_2
import j60.h0_2
import j60.r0_2
import j60.u0_2
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit
import root.RootDetector
import w50.g_2
import z50.k

class DeviceCheckSupplier(
    @JvmField val context: Context,
    @JvmField val preferences: Preferences,
    @JvmField val kind: Int
) : k {
    override fun get(): Any {
        when (kind) {
            0 -> {
                // The ContextEmulatorCheck is prepared on u60.e_2.c, while the other three checks
                // use SingleHelper.ioScheduler.
                val checks = listOf(
                    SingleHelper.prepareSingle(emulator.QemuPropertyCheck(), SingleHelper.ioScheduler),
                    SingleHelper.prepareSingle(ContextEmulatorCheck(context), u60.e_2.c),
                    SingleHelper.prepareSingle(VariantEmulatorCheck(context, 0), SingleHelper.ioScheduler),
                    SingleHelper.prepareSingle(VariantEmulatorCheck(context, 1), SingleHelper.ioScheduler)
                )
                // Used when the checks take longer than the time limit: records an unknown result.
                val fallback = d_2.o(o_2.a).f(DetectionTimeoutHandler(preferences, 0))
                val flowable = w50.l.t(checks)
                // Each prepared check goes through singleToResult, whose kind-3 branch chains
                // identityBoolean, optionalTrue and optionalEmpty onto it.
                val results = d_2.p(h0_2(flowable, DeviceCheckPredicates.singleToResult, 1))
                val narrowed = d_2.p(r0_2(results, 3))
                val firstResult = d_2.o(u0_2(narrowed, 0)).c(Optional.of(false))
                val present = d_2.o(m_2(1, firstResult, DeviceCheckPredicates.wrapOptional))
                val detected = d_2.o(w_2(present, DeviceCheckPredicates.optionalUnwrap, 1))
                val unit = TimeUnit.MILLISECONDS
                Objects.requireNonNull(fallback, "fallback is null")
                val scheduler = u60.e_2.b
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // Math.max(0L, 1000L) keeps the delay from going negative; here it is always 1000,
                // which matches the 1000 ms in the timeout warnings.
                val timer = d_2.o(m0(Math.max(0L, 1000L), scheduler))
                Objects.requireNonNull(timer, "timeoutIndicator is null")
                return d_2.o(l0_2(detected, timer, fallback)).g(DetectionResultHandler(preferences, 0))
            }
            else -> {
                // Used when the check takes longer than the time limit: records an unknown result.
                val fallback = d_2.o(o_2.a).f(DetectionTimeoutHandler(preferences, 1))
                val check = try {
                    // isRooted() runs right here, inside get(). Its result, or the substitute
                    // below if it throws, is what gets combined with the timer.
                    g_2.j(RootDetector.isRooted())
                } catch (e: Exception) {
                    RootDetector.logger.error("Error while check root on device: " + e.message, e)
                    d_2.o(o_2.a)
                }
                val unit = TimeUnit.MILLISECONDS
                Objects.requireNonNull(fallback, "fallback is null")
                val scheduler = u60.e_2.b
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                val timer = d_2.o(m0(Math.max(0L, 1000L), scheduler))
                Objects.requireNonNull(timer, "timeoutIndicator is null")
                return d_2.o(l0_2(check, timer, fallback)).g(DetectionResultHandler(preferences, 1))
            }
        }
    }
}
