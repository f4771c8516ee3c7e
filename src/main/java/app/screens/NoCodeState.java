/*
 * Verification-code state for when a new code may be requested. Entering it shows the no-code
 * prompt, and resend asks the controller's codeRequester for a code for its target and source.
 * CodeRequestCallback kind 0 handles the flash-call warning, kind 1 marks busy on subscribe, then
 * ControllerCallbacks kind 17 runs. Results go to the controller's codeResultHandler and errors to
 * kind 2.
 */
package app.screens;

import app.callbacks.ControllerCallbacks;
import x50.Disposable;
import app.events.VerificationCodeEvent;
import app.functional.Callbacks;
import maybeops.MappedMaybe;
import app.maybe.MaybeMap;
import reactive.Observable;
import app.support.DelegatingHandler;

public final class NoCodeState extends DelegatingHandler {
   public final VerificationCodeController controller;

   public NoCodeState(VerificationCodeController controller) {
      super(controller, 28);
      this.controller = controller;
   }

   @Override
   public final void enter() {
      this.controller.emitIntent(VerificationCodeEvent.SHOW_NO_CODE);
   }

   @Override
   public final void resend() {
      VerificationCodeController owner = this.controller;
      Observable request = owner.codeRequester.requestCode(owner.target, owner.source);
      CodeRequestCallback deliveryMapper = new CodeRequestCallback(this, 0);
      Observable mapped = com.bumptech.glide.d_2.o(new MaybeMap(request, deliveryMapper, 0)).onSubscribe(new CodeRequestCallback(this, 1));
      ControllerCallbacks chainStep = new ControllerCallbacks(this, 17);
      Disposable[] subscriptionArray = {com.bumptech.glide.d_2.o(new MappedMaybe(mapped, chainStep, 2)).subscribe(owner.codeResultHandler, new CodeRequestCallback(this, 2), Callbacks.EMPTY_ACTION)};
      owner.subscriptions.addAll(subscriptionArray);
   }
}
