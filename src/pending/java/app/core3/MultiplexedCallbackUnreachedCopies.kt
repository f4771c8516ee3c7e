/*
 * Turns captured first and second values, plus an input, into reactive chains. One arm sends a
 * native Apple Pay order payment through the gateway's prepare and a confirmation step and passes
 * any other payment on as it is. Another arm picks a top-up chain from the ordinal of the
 * request's method and hands the result to one TopUpResultHandler. The checkout arm merges
 * selection changes, updates and availability into one stream. The last arm, which takes a key and
 * a value, converts the value through its source and passes it with the key to its target.
 */
package app.core3
import com.google.android.gms.internal.measurement.e4_2
import gateways.GatewayCall
import java.util.Optional
import app.util.w_2
import app.api.Handler2 as TopUpChannel
import payments.TopUpCompletion
import payments.TopUpResponse
import presentation.MethodMatcher
import presentation.TopUpResultHandler
import presentation.TopUpViewModel
import selection.SelectedCard
import steps.RefreshStep
import reactive.Single as t_2
import wallet.TopUpStep
import checkout.ApplePayConfirmation
import checkout.OrderPaymentHandler
import model.OrderPayment
import app.api.Handler2 as PaymentMode
import checkout.CheckoutMapper
import d9.k


// Kind branches of MultiplexedCallback that no code constructs; kept verbatim, out of the build.
// (They need classes no file holds: TopUpViewModel, ApplePayConfirmation, CheckoutMapper.)
object MultiplexedCallbackUnreachedCopies {
    // kind 20 (apply_2)
        20 -> {
            // first, second and input must be an OrderPaymentHandler, a PaymentSetup and an
            // OrderPayment, or these casts throw ClassCastException.
            val handler = first as OrderPaymentHandler
            val setup = second as PaymentSetup
            val payment = input as OrderPayment
            // Only native Apple Pay goes through gateway.prepare and the confirmation step. Every
            // other mode passes the payment on unchanged.
            if (payment.mode == PaymentMode.BY_NATIVE_APPLE_PAY) {
                // The payment's method is cast to PaymentMethod, so a native Apple Pay payment
                // whose method is anything else throws here. The confirmation is built from the
                // original payment, not from the prepared value.
                val prepared = handler.gateway.prepare(payment.method as PaymentMethod, true)
                val confirmation = ApplePayConfirmation(handler, setup, payment)
                com.bumptech.glide.d_2.o(d60.e_2(prepared, confirmation, 1))
            } else {
                // Every other mode goes straight to w50.g_2.j with the payment itself and makes no
                // gateway call.
                w50.g_2.j(payment)
            }
        }
    // kind else (apply_2, default branch)
        else -> {
            // second may be null and is only read by ordinal 1. input must be a PaymentMethod.
            val viewModel = first as TopUpViewModel
            val cardId = second as String?
            val method = input as PaymentMethod
            // The method and the processor come from the same request, and the amount comes from
            // the view model. All three are read once, before the branch is chosen.
            val request = viewModel.request
            val topUpMethod = request.method
            val processor = request.processor
            val amount = viewModel.amount
            // This branches on the enum ordinal, so reordering the constants of the request's
            // method type changes which branch runs. Ordinals 0 and anything above 12 fall to
            // null, and the !! before the result handler then throws NullPointerException.
            val topUp = when (topUpMethod.ordinal) {
                1 -> {
                    val service = viewModel.service
                    val cardHolder = viewModel.cardHolder
                    val repository = service.methodsRepository
                    // cardHolder.state must be a SelectedCard whose method is a PaymentMethod, or
                    // this cast throws.
                    val selected = (cardHolder.state as SelectedCard).method as PaymentMethod
                    // Without a cardId the chain starts from an empty Optional. With one, only the
                    // selected card is refreshed and matched, and RefreshStep then runs with that
                    // cardId.
                    val source = if (cardId == null) {
                        t_2.e(Optional.empty<Any>())
                    } else {
                        // Only the selected card is refreshed, wrapped in a one-element list.
                        val refreshed = repository.refresh(Collections.singletonList(selected)).u()
                        val matcher = MethodMatcher(selected)
                        val matched = com.bumptech.glide.d_2.q(singles.SingleMapper(refreshed, matcher, 1))
                        val refreshStep = RefreshStep(27, repository, cardId)
                        com.bumptech.glide.d_2.q(singles.SingleMapper(matched, refreshStep, 1))
                    }
                    // Both source paths feed the same TopUpStep and then w_2, which also gets
                    // cardId, so w_2 sees null when the chain started from the empty Optional.
                    val step = TopUpStep(service, method, cardHolder, amount, 5)
                    val started = com.bumptech.glide.d_2.q(singles.SingleMapper(source, step, 0))
                    val completion = w_2(service, method, cardHolder, amount, cardId)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(started, completion, 0))
                }
                // Ordinals 2 and 6 do not throw here. They wrap a RuntimeException with the same
                // message in t_2.d, and that value goes to the result handler like any other
                // chain.
                2 -> t_2.d(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))
                // Ordinal 3 leaves the whole chain to service.submitTopUp. Ordinal 9 uses
                // submitDirectTopUp with the same three arguments.
                3 -> viewModel.service.submitTopUp(method, processor, amount)
                // GoPay, like Zain Cash and Dana, follows the same steps: convert the amount,
                // start with its channel, call its own gateway through GatewayCall, then
                // TopUpCompletion. Only the gateway, the GatewayCall number and the completion
                // number differ.
                4 -> {
                    val service = viewModel.service
                    // A null result from e4_2.g throws here, before processor.start is called.
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_GOPAY, amountValue)
                    val gateway = service.goPayGateway
                    val call = GatewayCall(gateway, 25)
                    val confirmed = com.bumptech.glide.d_2.q(singles.SingleMapper(started, call, 0))
                    val completion = TopUpCompletion(service, method, amount, 2)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(confirmed, completion, 0))
                }
                5 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    // The channel is kept in a local because both processor.start and TopUpStep
                    // need it.
                    val channel = TopUpChannel.BY_MTN
                    val started = processor.start(channel, amountValue)
                    // MTN and M-Pesa share TopUpResponse(service, 3) and end in TopUpStep with
                    // their channel. GoPay, Zain Cash and Dana instead confirm through their own
                    // gateway before TopUpCompletion.
                    val response = TopUpResponse(service, 3)
                    val mapped = com.bumptech.glide.d_2.q(singles.SingleMapper(started, response, 0))
                    val step = TopUpStep(service, channel, method, amount, 6)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(mapped, step, 0))
                }
                6 -> t_2.d(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))
                7 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val channel = TopUpChannel.BY_MPESA
                    val started = processor.start(channel, amountValue)
                    val response = TopUpResponse(service, 3)
                    val mapped = com.bumptech.glide.d_2.q(singles.SingleMapper(started, response, 0))
                    val step = TopUpStep(service, channel, method, amount, 6)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(mapped, step, 0))
                }
                8 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_ZAIN_CASH, amountValue)
                    val gateway = service.zainCashGateway
                    val call = GatewayCall(gateway, 26)
                    val confirmed = com.bumptech.glide.d_2.q(singles.SingleMapper(started, call, 0))
                    val completion = TopUpCompletion(service, method, amount, 4)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(confirmed, completion, 0))
                }
                9 -> viewModel.service.submitDirectTopUp(method, processor, amount)
                10 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_DANA_E_WALLET, amountValue)
                    val gateway = service.danaGateway
                    val call = GatewayCall(gateway, 27)
                    val confirmed = com.bumptech.glide.d_2.q(singles.SingleMapper(started, call, 0))
                    val completion = TopUpCompletion(service, method, amount, 6)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(confirmed, completion, 0))
                }
                // Rahal and Orange Money map the start through TopUpResponse like MTN, but end in
                // TopUpCompletion rather than TopUpStep. Each passes its own numbers to those two
                // classes.
                11 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_RAHAL, amountValue)
                    val response = TopUpResponse(service, 4)
                    val mapped = com.bumptech.glide.d_2.q(singles.SingleMapper(started, response, 0))
                    val completion = TopUpCompletion(service, method, amount, 0)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(mapped, completion, 0))
                }
                12 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_ORANGE_MONEY, amountValue)
                    val response = TopUpResponse(service, 1)
                    val mapped = com.bumptech.glide.d_2.q(singles.SingleMapper(started, response, 0))
                    val completion = TopUpCompletion(service, method, amount, 3)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(mapped, completion, 0))
                }
                else -> null
            }
            // Every branch's result passes through the same TopUpResultHandler, built with the
            // method that chose the branch.
            val resultHandler = TopUpResultHandler(viewModel, topUpMethod, 0)
            com.bumptech.glide.d_2.o(d60.e_2(topUp!!, resultHandler, 1))
        }
    // kind 17 (apply_2)
        17 -> {
            // first must be a CheckoutCombiner and second a CheckoutState. The combiner also
            // supplies the scheduler for the final step.
            val combiner = first as CheckoutCombiner
            val state = second as CheckoutState
            // Selection changes are mapped through a CheckoutMapper, filtered with k(17), and then
            // passed through j with k(18).
            val changes = state.selection.changes
            val mapper = CheckoutMapper(combiner)
            val mapped = com.bumptech.glide.d_2.p(j60.d_2(changes, mapper, 5))
            val filter = k(17)
            val selections = com.bumptech.glide.d_2.p(h0_2(mapped, filter, 3)).j(k(18))
            // Updates go through their own map with k(19) and filter with k(20). They are then
            // joined with the selections by w50.l.e using k(21), and the result goes through a
            // fresh CheckoutMapper.
            val updates = state.updates
            val updateMapper = k(19)
            val mappedUpdates = com.bumptech.glide.d_2.p(j60.d_2(updates, updateMapper, 5))
            val updateFilter = k(20)
            val combined = w50.l.e(
                selections,
                com.bumptech.glide.d_2.p(h0_2(mappedUpdates, updateFilter, 3)),
                k(21),
            ).E(CheckoutMapper(combiner))
            // state.updates is read again here, so the updates stream enters both the first
            // combination and this second one.
            val latestUpdates = state.updates
            val source = state.availability.source
            // The availability source is filtered with w9.d_2(11), passed through k with
            // b60.f_2.a, and combined with the updates using StateCombiner(19).
            val sourceFilter = w9.d_2(11)
            // A third CheckoutMapper over the same combiner joins the two combined streams, and x
            // with the combiner's scheduler is applied last.
            w50.l.e(
                combined,
                w50.l.e(
                    latestUpdates,
                    com.bumptech.glide.d_2.p(h0_2(source, sourceFilter, 3)).k(b60.f_2.a),
                    StateCombiner(19),
                ),
                CheckoutMapper(combiner),
            ).x(combiner.scheduler)
        }
    // accept(key, value), which does not branch on kind; no constructed kind is used as a two-value consumer
        val source = first as a0.c_2
        /**
         * key and value must both be Strings, or the casts throw. source.t converts the value, and
         * B1 receives that result first and the key second.
         */
        val target = second as n_2
        val requestKey = key as String
        target.B1(source.t(value as String), requestKey)
}
