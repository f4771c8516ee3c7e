/*
 * Wraps FieldRowViewHolder creation as a (View) -> Any? function that a list adapter can call once
 * per row view.
 */
package app.customer.ui

import android.view.View

class ViewHolderConstructorRef2(
    arity: Int, javaClass: Class<*>?, name: String?, desc: String?, flags: Int
) : kotlin.jvm.internal.o_2(arity, javaClass, name, desc, flags), (View) -> Any? {

    companion object {
        @JvmField
        val CREATOR = ViewHolderConstructorRef2(1, FieldRowViewHolder::class.java, "<init>", "<init>(Landroid/view/View;)V", 0)
    }

    /**
     * Builds a new holder on every call. The shared CREATOR instance keeps no state of its own.
     */
    override fun invoke(view: View): Any {
        return FieldRowViewHolder(view)
    }

}
