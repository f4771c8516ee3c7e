// Kind branches of DispatchTask that no code constructs; kept verbatim, out of the build
// (kind 27: no DispatchTask(x, 27) anywhere).
package app.tasks4

import app.pickup2.WaypointEditPresenter

class DispatchTaskUnreachedCopies(@JvmField val target: Any?, @JvmField val kind: Int) {
    fun run() {
        when (kind) {
            27 -> {
                (target as WaypointEditPresenter).update()
            }
        }
    }
}
