/*
 * Keeps the pending DialogModel in pendingChange and ties it to an ActionDialogController view.
 * attachView installs two DialogResultHandler callbacks on the dialog. Kind 0, set as its style,
 * clears a matching pending request and forwards the ActionEvent to resultSubject. Kind 1, set as
 * its listener, advances the scheduler queue and emits visibility changes on events. startChange
 * replaces any pending request, clearing the old one first. detachView removes the callbacks and
 * dismisses the dialog.
 */
package app.dns2;

import app.dialog.ActionDialogController;
import fw.ActionDispatcher;
import logging.Logger;
import app.network3.DelegateAdapter;
import app.dialogs.DialogModel;
import app.runnables.CallbackTask;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;
import mapping.StateMapper;
import session.BaseSessionHost;

/**
 * Shows one pending DialogModel at a time in the attached dialog.
 */
public abstract class DialogPresenter extends BindablePresenter {
   public static final Logger LOG = Logger.forClass(DialogPresenter.class);
   /**
    * Set true by attachView and by startChange, even without a view, and false by detachView.
    */
   public boolean attached;
   public final app.streams.Stream2 events;
   public final app.streams.Stream2 resultSubject;
   public final ObservableProperty pendingChange;
   public final DelegateAdapter scheduler;

   public DialogPresenter(BaseSessionHost host, java.util.function.Function mapper, DelegateAdapter scheduler) {
      super(host, mapper);
      this.events = new app.streams.Stream2();
      this.resultSubject = new app.streams.Stream2();
      this.pendingChange = this.createProperty(new ActionDispatcher(this, 11));
      this.scheduler = scheduler;
   }

   @Override
   public final void attachView(Object view) {
      ActionDialogController dialog = (ActionDialogController)view;
      super.attachView(dialog);
      this.attached = true;
      dialog.style = new DialogResultHandler(this, 0);
      dialog.listener = new DialogResultHandler(this, 1);
   }

   @Override
   public final void detachView(Object view) {
      ActionDialogController dialog = (ActionDialogController)view;
      dialog.listener = null;
      dialog.dismissDialog();
      dialog.style = null;
      super.detachView(dialog);
      this.attached = false;
   }

   /**
    * With a view and a pending request, this queues CallbackTask(dialog, 11) through
    * scheduler.runSerially instead of dismissing directly. With a view but no request, it
    * dismisses at once. Without a view, it only resets the property.
    */
   public final void clearPending() {
      ActionDialogController dialog = (ActionDialogController)this.view;
      ObservableProperty pending = this.pendingChange;
      DialogModel request = (DialogModel)pending.value;
      if (dialog != null) {
         if (request != null) {
            CallbackTask task = new CallbackTask(dialog, 11);
            this.scheduler.runSerially(task);
         } else {
            dialog.dismissDialog();
         }
      }

      // Runs in every case, so pendingChange is null afterwards even when no view is attached.
      pending.update(null);
   }

   public final void startChange(DialogModel request) {
      this.attached = true;
      ObservableProperty pending = this.pendingChange;
      // The old request is cleared before the new one lands, so its dialog is handled before
      // pendingChange changes value.
      if (pending.value != null) {
         this.clearPending();
      }

      pending.update(request);
   }

   /** Shows the dialog: the same as startChange. */
   public final void show(DialogModel request) {
      startChange(request);
   }
}
