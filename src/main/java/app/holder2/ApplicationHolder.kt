/*
 * Wraps an Application; the two-argument constructor ignores its flag and delegates.
 */
package app.holder2

import android.app.Application

class ApplicationHolder constructor(val application: Application) {

    @Suppress("UNUSED_PARAMETER")
    constructor(application: Application, flag: Boolean) : this(application)
}
