/*
 * Presenter base for clickable widgets. attachView casts the view to ClickableWidget, lets
 * BindablePresenter attach it, then installs ActionDispatcher(this, 9) as its action listener.
 * detachView goes through the overridable releaseView, which clears the listener before the
 * superclass detaches. pendingSubject and scheduler are stored here but not read in this class.
 */
package app.dns2;

import fw.ActionDispatcher;
import logging.Logger;
import app.network3.DelegateAdapter;
import app.ui6.BindablePresenter;
import app.widgets.ClickableWidget;
import java.util.function.Function;
import session.BaseSessionHost;

public abstract class ControllerHost extends BindablePresenter {
   public static final Logger LOG = Logger.forClass(ControllerHost.class);
   public final app.streams.Stream2 pendingSubject;
   public final DelegateAdapter scheduler;

   public ControllerHost(BaseSessionHost host, Function function, DelegateAdapter scheduler) {
      super(host, function);
      this.pendingSubject = new app.streams.Stream2();
      this.scheduler = scheduler;
   }

   @Override
   public final void attachView(Object view) {
      ClickableWidget widget = (ClickableWidget)view;
      super.attachView(widget);
      widget.setActionListener(new ActionDispatcher(this, 9));
   }

   @Override
   public void detachView(Object view) {
      this.releaseView((ClickableWidget)view);
   }

   public void releaseView(ClickableWidget widget) {
      widget.setActionListener(null);
      super.detachView(widget);
   }
}
