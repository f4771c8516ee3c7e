/*
 * Holds the logger and default scheduler for the emulator checks. It wraps each check's single
 * with two callbacks built from that same check, then optionally moves the result onto a
 * scheduler.
 */
package app.settings

import com.bumptech.glide.d_2
import com.google.android.material.datepicker.i_2
import d8.m_2
import emulator.EmulatorCheck
import logging.Logger
import reactive.Clock as s_2
import reactive.Single as t_2

class SingleHelper {
    companion object {
        @JvmField
        val logger: Logger = Logger.create(SingleHelper::class.java)

        /**
         * DeviceCheckSupplier uses this scheduler for three of its four emulator checks.
         */
        @JvmField
        val ioScheduler: s_2 = u60.e_2.d

        @JvmStatic
        fun prepareSingle(check: EmulatorCheck, scheduler: s_2?): t_2<*> {
            val single: t_2<*> = check.check()
            val callback = m_2(check, 10)
            val withCallback = d_2.q(
                k60.e_2(
                    single, callback,
                    1
                )
            )
            val successCallback = i_2(check, 15)
            var result: t_2<*> = d_2.q(
                k60.e_2(
                    withCallback, successCallback,
                    3
                )
            )

            // A null scheduler leaves the wrapped single unchanged; otherwise k is applied with
            // that scheduler.
            scheduler?.let {
                result = result.k(it)
            }
            return result
        }
    }
}
