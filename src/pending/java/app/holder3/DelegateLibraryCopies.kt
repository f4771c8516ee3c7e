// Library code (Stripe) that the decompiler copied into Delegate; no app code reaches it and source can't call the
// library's internal names, so it stays out of the build (README, left-out files).
package app.holder3

import payments.PaymentRepository
import requests.KindRequest

class DelegateLibraryCopies {
    suspend fun requestFromRepository(firstValue: String?, secondValue: String?, id: String?) =
        (target as PaymentRepository).fetch(id, KindRequest(4, firstValue, secondValue), kotlin.collections.h0_2.a)
}
