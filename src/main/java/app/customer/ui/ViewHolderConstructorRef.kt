/*
 * Wraps PriorityMessageViewHolder creation as a (View) -> Any? function that a list adapter can
 * call once per row view.
 */
package app.customer.ui

import android.view.View

class ViewHolderConstructorRef(
    arity: Int, javaClass: Class<*>?, name: String?, desc: String?, flags: Int
) : kotlin.jvm.internal.o_2(arity, javaClass, name, desc, flags), (View) -> Any? {

    companion object {
        @JvmField
        val CREATOR = ViewHolderConstructorRef(1, PriorityMessageViewHolder::class.java, "<init>", "<init>(Landroid/view/View;)V", 0)
    }

    /**
     * Builds a new holder on every call. The constructor arguments handed to the superclass play
     * no part in this.
     */
    override fun invoke(view: View): Any {
        return PriorityMessageViewHolder(view)
    }

}
