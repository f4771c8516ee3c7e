/*
 * PresenterBase for Settings2 views that exposes its callbacks stream through subject(). Each
 * binder creates one CallbackTask(this, 10) observer. attachView sets that observer as the view's
 * listener after the superclass attach, and detachView clears it before the superclass detach, so
 * a detached view keeps no reference back to the binder.
 */
package app.dns2;

import app.presenter.PresenterHost;
import app.runnables.CallbackTask;
import app.ui6.SubjectSource;
import app.widgets.Settings2;
import java.util.function.Function;

public abstract class ViewBinder extends PresenterBase implements SubjectSource {
   public final app.streams.Stream2 callbacks;
   public final CallbackTask observer;

   public ViewBinder(PresenterHost host, Function function) {
      super(host, function);
      this.callbacks = new app.streams.Stream2();
      this.observer = new CallbackTask(this, 10);
   }

   @Override
   public final app.streams.Stream2 subject() {
      return this.callbacks;
   }

   @Override
   public final void attachView(Object view) {
      Settings2 settings = (Settings2)view;
      super.attachView(settings);
      settings.setListener(this.observer);
   }

   @Override
   public final void detachView(Object view) {
      Settings2 settings = (Settings2)view;
      settings.setListener(null);
      super.detachView(settings);
   }
}
