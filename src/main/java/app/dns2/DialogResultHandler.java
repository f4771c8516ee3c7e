/*
 * Two-argument callback that DialogPresenter.attachView installs on its dialog, with kind choosing
 * the role: 0 handles a dialog result, and any other kind handles a change of visibility.
 */
package app.dns2;

import app.action.ActionEvent;
import logging.Logger;
import app.dialogs.DialogModel;
import app.util3.MapEntry;

import java.util.ArrayDeque;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.BiConsumer;

public final class DialogResultHandler implements app.style.DialogStyle {
   public final int kind;
   public final DialogPresenter owner;

   public DialogResultHandler(DialogPresenter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object first, Object second) {
      switch(this.kind) {
      case 0: {
         DialogModel request = (DialogModel)first;
         ActionEvent event = (ActionEvent)second;
         DialogPresenter presenter = this.owner;
         // A result for a request that is no longer pending is dropped. Objects.equals also
         // matches a null request against an empty pending value.
         if (Objects.equals(request, presenter.pendingChange.value)) {
            presenter.clearPending();
            // A null event still clears the pending request but emits nothing.
            if (event != null) {
               presenter.resultSubject.onNext(event);
            }
         }
         return;
      }
      default: {
         DialogPresenter presenter = this.owner;
         DialogModel request = (DialogModel)first;
         Boolean visible = (Boolean)second;

         // The scheduler's delegate is treated as an ArrayDeque of Runnables: the head is removed
         // and the next one, if any, is run.
         try {
            ArrayDeque queue = (ArrayDeque)presenter.scheduler.delegate;
            queue.remove();
            Runnable next = (Runnable)queue.peek();
            if (next != null) {
               next.run();
            }
         } catch (NoSuchElementException exception) {
            Logger log = DialogPresenter.LOG;
            String host = String.valueOf(presenter.host);
            String requestText = String.valueOf(request);
            log.error("Error on finishing an animation in the host " + host + " when visibility changed to " + visible
                    + " for dialog with request " + requestText, exception);
         }

         // Each visibility change goes out as a MapEntry of the request and the visible flag.
         presenter.events.onNext(new MapEntry(request, visible));
         return;
      }
      }
   }
}
