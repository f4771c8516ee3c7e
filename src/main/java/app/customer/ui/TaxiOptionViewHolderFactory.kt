/*
 * A callable that makes a new TaxiOptionViewHolder from each item View it gets;
 * TaxiOptionsLazyProvider passes its shared instance to MultiTypeHolder.
 */
package app.customer.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class TaxiOptionViewHolderFactory(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
  override fun invoke(view: View): TaxiOptionViewHolder {
    return TaxiOptionViewHolder(itemView = view)
  }

  companion object {
    /**
     * The arguments describe a one-argument constructor reference on TaxiOptionViewHolder.
     */
    val taxiOptionHolderCreator: TaxiOptionViewHolderFactory = TaxiOptionViewHolderFactory(
      1,
      TaxiOptionViewHolder::class.java,
      "<init>",
      "<init>(Landroid/view/View;)V",
      0
    )
  }
}
