package app.screens;

import app.callbacks.ControllerCallbacks;
import app.disposable.Subscription;
import app.events.VerificationCodeEvent;
import app.internal.Callbacks;
import app.maybe.MaybeChain;
import app.maybe.MaybeMap;
import app.rx.MaybeTask;
import app.support.DelegatingHandler;

/**
 * State used when no countdown is pending. resend requests a new code for the same target and
 * source.
 */
public final class NoCodeState extends DelegatingHandler {
   public final VerificationCodeController controller;

   public NoCodeState(VerificationCodeController controller) {
      super(controller, 28);
      this.controller = controller;
   }

   @Override
   public final void enter() {
      this.controller.postEvent(VerificationCodeEvent.SHOW_NO_CODE);
   }

   @Override
   public final void resend() {
      VerificationCodeController owner = this.controller;
      MaybeTask request = owner.codeRequester.requestCode(owner.target, owner.source);
      CodeRequestCallback deliveryMapper = new CodeRequestCallback(this, 0);
      // The kind-1 callback marks the state busy on subscribe. Delivered data first passes through
      // the flash-call check in CodeRequestCallback.apply.
      MaybeTask mapped = com.bumptech.glide.d_2.o(new MaybeMap(request, deliveryMapper, 0)).onSubscribe(new CodeRequestCallback(this, 1));
      ControllerCallbacks chainStep = new ControllerCallbacks(this, 17);
      // Success goes to the controller's codeResultHandler, and errors go to the kind-2 callback.
      Subscription[] subscriptionArray = {com.bumptech.glide.d_2.o(new MaybeChain(mapped, chainStep, 2)).subscribe(owner.codeResultHandler, new CodeRequestCallback(this, 2), Callbacks.EMPTY_ACTION)};
      owner.subscriptions.addAll(subscriptionArray);
   }
}
