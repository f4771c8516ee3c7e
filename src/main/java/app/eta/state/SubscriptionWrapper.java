/*
 * Adapts a subscription in one of two ways chosen by kind. Kind 0, built with the controller
 * constructor, watches order-state sets during cancellation: it keeps a single upstream in an
 * AtomicReference, updates the progress UI on each set and disposes itself once cancelling ends.
 * Other kinds sit between an upstream and a delegate Observer or CompletableObserver. They store
 * the upstream in attachment, hand themselves to the delegate as its disposable and forward
 * completion and errors.
 */
package app.eta.state;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.order3.CreateOrderStream;
import app.pickup.PickupFlow;
import app.profile.PickupConfirmController;
import app.ui.model.UiEvent;
import app.common.DataType;
import io.reactivex.rxjava3.core.CompletableObserver;
import app.functions.Observer;
import x50.Disposable;

public final class SubscriptionWrapper
   implements Observer, Disposable {
   public final int kind;
   public final Object delegate;
   /**
    * Holds the controller for kind 0 and the upstream disposable for other kinds.
    */
   public Object attachment;

   public SubscriptionWrapper(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   private final void completeIgnored() {
   }

   private final void errorIgnored(Throwable error) {
   }

   private final void nextIgnored(Object value) {
   }

   private final void valueIgnored(Object value) {
   }

   @Override
   public final void dispose() {
      switch(this.kind) {
      case 0:
         // Kind 0 disposes whatever the reference holds, leaving the DISPOSED marker that
         // isDisposed checks.
         DisposableHelper.dispose((AtomicReference)this.delegate);
         break;
      case 1:
         ((Disposable)this.attachment).dispose();
         break;
      default:
         ((Disposable)this.attachment).dispose();
      }

   }

   @Override
   public final void onSubscribe(Disposable next) {
      switch(this.kind) {
      case 0:
         AtomicReference reference = (AtomicReference)this.delegate;
         Objects.requireNonNull(next, "next is null");

         // Only the first subscription is kept; a later one is disposed and reported.
         while (!reference.compareAndSet(null, next)) {
            // A reference cleared since the failed swap is retried rather than treated as taken.
            if (reference.get() == null) {
               continue;
            }

            next.dispose();
            // A second subscription is disposed either way, but it is reported only when the
            // reference holds a live subscription rather than the disposed marker.
            if (reference.get() != DisposableHelper.DISPOSED) {
               String name = SubscriptionWrapper.class.getName();
               com.bumptech.glide.d_2.r(new bi.b_2(DataType.concatAll("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
            }
            break;
         }
         break;
      case 1:
         // The upstream is stored before the delegate is called, so a dispose from inside the
         // delegate's onSubscribe already reaches it.
         this.attachment = next;
         ((Observer)this.delegate).onSubscribe(this);
         break;
      default:
         this.attachment = next;
         ((CompletableObserver)this.delegate).onSubscribe(this);
      }

   }

   @Override
   public final boolean isDisposed() {
      boolean disposed;
      Disposable upstream;
      switch(this.kind) {
      case 0:
         if (((AtomicReference)this.delegate).get() == DisposableHelper.DISPOSED) {
            disposed = true;
         } else {
            disposed = false;
         }
         break;
      case 1:
         upstream = (Disposable)this.attachment;
         disposed = upstream.isDisposed();
         break;
      default:
         upstream = (Disposable)this.attachment;
         disposed = upstream.isDisposed();
      }

      return disposed;
   }

   @Override
   public final void onComplete() {
      switch(this.kind) {
      // Kind 0 ignores completion and errors; it ends only through its own dispose.
      case 0:
         break;
      case 1:
         ((Observer)this.delegate).onComplete();
         break;
      default:
         ((CompletableObserver)this.delegate).onComplete();
      }

   }

   @Override
   public final void onError(Throwable error) {
      switch(this.kind) {
      case 0:
         break;
      case 1:
         ((Observer)this.delegate).onError(error);
         break;
      default:
         ((CompletableObserver)this.delegate).onError(error);
      }

   }

   @Override
   public final void onNext(Object value) {
      switch(this.kind) {
      case 0:
         Set states = (Set)value;
         // Example: {STATE_CREATE_ORDER_CANCELLING} shows progress and keeps listening. A later
         // set without it hides progress, reports failure if STATE_CREATE_ORDER_NOT_CANCELED is
         // present, clears the pending trip, searches drivers again and disposes, so this cleanup
         // runs once.
         boolean cancelling = states.contains("STATE_CREATE_ORDER_CANCELLING");
         PickupConfirmController controller = (PickupConfirmController)this.attachment;
         controller.emitIntentWithData(UiEvent.SHOW_PROGRESS, Boolean.valueOf(cancelling));
         CreateOrderStream rideState = controller.rideState;
         if (!cancelling) {
            if (states.contains("STATE_CREATE_ORDER_NOT_CANCELED")) {
               controller.emitIntentWithData(UiEvent.NOTIFY_ORDER_STATUS_UPDATE_FAILED, null);
            }

            int flowMode = PickupFlow.DEFAULT_CODE;
            rideState.pendingTrip.publish(Optional.empty());
            rideState.researchDrivers();
            this.dispose();
         }
         break;
      default:
      }
   }

   /**
    * Starts with an empty reference, so the first onSubscribe call is the one kept.
    */
   public SubscriptionWrapper(PickupConfirmController controller) {
      this.kind = 0;
      this.attachment = controller;
      this.delegate = new AtomicReference<>();
   }
}
