/*
 * Verification-code state for while a resend must wait until retryAt, a time on the controller's
 * clock. Entering it shows the retry time and posts retryRunnable on the controller's main-thread
 * handler for the time left. Exiting removes that callback, so a state replaced before the
 * deadline never fires it.
 */
package app.screens;

import app.deferred.DeferredRunnable;
import app.events.VerificationCodeEvent;
import app.data2.MainThreadHandler;
import app.support.DelegatingHandler;

public final class RetryCountdownState extends DelegatingHandler {
   public final VerificationCodeController controller;
   public final DeferredRunnable retryRunnable = new DeferredRunnable(this, 5);
   public final long retryAt;

   public RetryCountdownState(VerificationCodeController controller, long retryAt) {
      super(controller, 28);
      this.controller = controller;
      this.retryAt = retryAt;
   }

   @Override
   public final void enter() {
      long retryAt = this.retryAt;
      Long boxedRetryAt = retryAt;
      VerificationCodeController controller = this.controller;
      controller.emitIntentWithData(VerificationCodeEvent.SHOW_RETRY_AT, boxedRetryAt);
      MainThreadHandler handler = controller.handler;
      // Example: retryAt 10000 with now 7000 posts the runnable 3000 later; a retryAt already past
      // gives a negative delay.
      long delay = retryAt - controller.clock.now();
      handler.postDelayed(this.retryRunnable, delay);
   }

   @Override
   public final void exit() {
      this.controller.handler.removeCallbacks(this.retryRunnable);
   }
}
