// A branch of TopUpController.onEvent that no code reaches; kept verbatim, out of the build.
// Case 3 (CONTINUE) builds requests.TopUpRequestFactory and with it WalletTopUpPresenter, whose dependency graph
// this version lacks; nothing in the program creates an input.TopUpEvent or a TopUpEventType, so onEvent never
// gets this far.
package app.screens;

final class TopUpControllerUnreachedCopies {
    void onEvent(Object payload, params.TopUpParams state) {
        switch (0) {
            case 3: {
                // Continue does nothing until an amount has been entered.
                if (this.topUpAmount == null) {
                    return;
                }
                // Minimum is checked before maximum, and both comparisons are strict. With a
                // minimum of 100, an amount of 100 proceeds and 99 shows the minimal-value error.
                if (this.minimumAmount != null && this.topUpAmount.amount < this.minimumAmount.amount) {
                    sendCommand(TopUpCommand.SHOW_ERROR_MINIMAL_VALUE, this.minimumAmount);
                    return;
                } else if (this.maximumAmount != null && this.topUpAmount.amount > this.maximumAmount.amount) {
                    sendCommand(TopUpCommand.SHOW_ERROR_TOP_UP_LIMIT, this.maximumAmount);
                    return;
                } else {
                    coordination.TopUpCoordinator coordinator = this.transitionHost;
                    app.cards.model.Card card = this.cardInfo;
                    Money amount = this.topUpAmount;

                    // The card is null for types other than BY_CARD and is passed through as is.
                    requests.TopUpRequestFactory requestFactory = new requests.TopUpRequestFactory(coordinator, state, card, amount);
                    steps.StepFactory stepFactory = new steps.StepFactory(coordinator, 26);
                    reactive.ActivityObservable flow = ((navigation.ObservableFactory) coordinator.flowRunner).launch(this, requestFactory, stepFactory);
                    transforms.ResultMapper mapper = new transforms.ResultMapper(25);

                    subscriptions.addAll(com.bumptech.glide.d_2.o(new maybeops.MapOperator(flow, mapper, 1)).subscribe(new TopUpCallbacks(this, 17), onError, onComplete));
                    return;
                }
            }
        }
    }
}
