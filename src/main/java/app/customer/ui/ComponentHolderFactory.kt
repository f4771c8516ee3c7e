/*
 * A callable that turns an item View into a new ActionItemViewHolder on each invoke, with one
 * shared instance kept in the companion.
 */
package app.customer.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class ComponentHolderFactory(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
  override fun invoke(view: View): ActionItemViewHolder {
    return ActionItemViewHolder(view)
  }

  companion object {
    /**
     * Arity 1 matches invoke's single View parameter.
     */
    val viewHolderCreator: ComponentHolderFactory = ComponentHolderFactory(
      1,
      ActionItemViewHolder::class.java,
      "<init>",
      "<init>(Landroid/view/View;)V",
      0
    )
  }
}
