/*
 * A callable View-to-holder function that CancelOrderLazyProvider hands to MultiTypeHolder; each
 * invoke wraps the given view in a new CancelReasonViewHolder.
 */
package app.customer.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class CancelReasonViewHolderFactory(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
  override fun invoke(view: View): CancelReasonViewHolder {
    return CancelReasonViewHolder(itemView = view)
  }

  companion object {
    /**
     * The arguments describe a one-argument constructor reference on CancelReasonViewHolder, and
     * this one shared instance serves every list that uses it.
     */
    val cancelReasonHolderCreator: CancelReasonViewHolderFactory = CancelReasonViewHolderFactory(
      1,
      CancelReasonViewHolder::class.java,
      "<init>",
      "<init>(Landroid/view/View;)V",
      0
    )
  }
}
