// The final branch of TaskRunnable, which no code reaches; kept verbatim, out of the build
// (the only TaskRunnable(...) built anywhere are of types 1, 2, 8 and 9, which have their own branches).
package app.dispatch10

import app.payment.select.SelectPaymentMethodPresenter
import app.api.PaymentMethod2

class TaskRunnableUnreachedCopies(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val taskType: Int,
) {
    fun run() {
        when (taskType) {
            // Publishes the given collection and the selected payment method.
            else -> {
                val presenterObj = first as SelectPaymentMethodPresenter
                // A null collection is published as an empty list.
                val orderIds = second as Collection<Any>?
                val selectedMethod = third as PaymentMethod2
                val createOrderStream = presenterObj.args
                // The collection is copied into a new list, so later changes to the caller's
                // collection are not published.
                val orderIdsList: List<Any> = if (orderIds != null) ArrayList(orderIds) else emptyList()
                createOrderStream.extrasList.publish(orderIdsList)
                // The selected method is published as a one-element list.
                createOrderStream
                    .stopList.publish(
                        ArrayList(listOf(selectedMethod))
                    )
            }
        }
    }
}
