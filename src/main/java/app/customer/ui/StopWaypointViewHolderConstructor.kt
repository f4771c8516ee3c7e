/*
 * Wraps StopWaypointViewHolder creation as a (View) -> Any? function that a list adapter can call
 * for each row view.
 */
package app.customer.ui

import android.view.View

class StopWaypointViewHolderConstructor(
    arity: Int, javaClass: Class<*>?, name: String?, desc: String?, flags: Int
) : kotlin.jvm.internal.o_2(arity, javaClass, name, desc, flags), (View) -> Any? {

    companion object {
        /**
         * One shared instance is enough because invoke keeps no state. EditStopsViewFactory passes
         * this instance to the stops list adapter.
         */
        @JvmField
        val CREATOR = StopWaypointViewHolderConstructor(1, StopWaypointViewHolder::class.java, "<init>", "<init>(Landroid/view/View;)V", 0)
    }

    override fun invoke(view: View): Any {
        return StopWaypointViewHolder(view)
    }

}
