/*
 * Produces a Bundle via a() whose contents depend on which constructor ran: mode 1 registers
 * itself and returns its class-name set as a string list, while mode 0 wraps an activity.
 */
package app.layout

import android.os.Bundle

class ClassesToRestoreProvider : x6.c_2 {

    val mode: Int
    val target: Any

    constructor(registry: sk.d_2) {
        mode = 1
        // Insertion-ordered and duplicate-free.
        target = LinkedHashSet<String>()
        // registers this provider under the restarter key
        registry.G("androidx.savedstate.Restarter", this)
    }

    constructor(owner: androidx.appcompat.app.AppCompatActivity) {
        mode = 0
        target = owner
    }

    override fun a(): Bundle = when (mode) {
        0 -> {
            // Returned empty; the getDelegate result is not used.
            val bundle = Bundle()
            (target as androidx.appcompat.app.AppCompatActivity).getDelegate()
            bundle
        }
        else -> {
            val bundle = q9.f_2.e()
            @Suppress("UNCHECKED_CAST")
            val list = (target as LinkedHashSet<String>).toList()
            // Copies only when toList did not already give an ArrayList.
            bundle.putStringArrayList(
                "classes_to_restore",
                if (list is ArrayList<String>) list else ArrayList(list)
            )
            bundle
        }
    }

}
