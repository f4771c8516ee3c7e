/*
 * Exposes one process-wide event subject for any code to share.
 */
package app.connectivity

import subjects.EventSubject

object SharedSubject {

    @JvmField
    val subject = EventSubject<Any>()
}
