/*
 * Base for screen controllers: the constructor gets a Processor from the ComponentHolder and
 * copies its services, runs setupViews, then builds the MeasurementSession through
 * createController and listens on it. Views reach the controller through the session: onBind runs
 * onControllerSet and then pushes the view on callbacks, where withController waits when no view
 * is set yet. Commands become ActionPayload objects through argumentFactory, and emitAction posts
 * them to the processor's handler. register files the controller in processor.controllers under an
 * id. doFinish runs once: it fires the hooks, signals finishSubject, and removes and unregisters
 * the controller.
 */
package app.controller;

import action.ActionPayload;
import app.core.OrderRecord;
import app.connectivity.ConsumerAdapter;
import app.dispatch5.SystemChangeType;
import app.fare2.RideUtils;
import app.data2.MainThreadHandler;
import app.lifecycle.FinishHook;
import navigation.ObservableFactory;
import logging.Logger;
import app.loglevel.LogLevel;
import app.messages.SessionController;
import app.context.OrderContext;
import app.order.status.ActionCallback;
import app.presenter.PresenterHost;
import app.processor.Processor;
import java.util.List;
import app.stream.DispatchRunnable;
import app.sync2.CallbackDispatcher;
import app.tasks.ComponentHolder;
import app.transition.ControllerView;
import app.transition.EventHandler;
import app.transition.TransitionCallback;
import app.transition.TransitionType;
import app.ui6.ListenerRegistry;
import app.ui6.ViewLifecycle;
import app.util.Strings;
import session.MeasurementSession;
import session.SessionPresenter;

import java.util.HashMap;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public abstract class Controller implements EventHandler, ViewLifecycle, ListenerRegistry {
   /**
    * Named after the runtime subclass, because getClass is used rather than Controller.class.
    */
   public final Logger log = Logger.forClass(this.getClass());
   /**
    * Holds the observers made by subscribeToEvents and withController; onFinishInternal calls its
    * a() when the controller finishes.
    */
   public final a60.d_2 subscriptions;
   /**
    * Stream of bound views: onBind pushes each one, and withController waits on it while no view
    * is set.
    */
   public final app.streams.Stream2 callbacks;
   /**
    * Receives FALSE at the end of the constructor; observeFinish is derived from it.
    */
   public final v60.b_2 state;
   /**
    * Gets onSuccess(this) after a normal finish, and onComplete when the finish came through
    * cancel.
    */
   public final v60.f_2 finishSubject;
   /**
    * Starts as LEFT_TO_RIGHT; doFinish reads it through getLayoutDirection and sets it as the
    * transition of the view it detaches.
    */
   public TransitionType layoutDirection;
   /**
    * Stays -1 until register assigns an id; doFinish removes the controller from
    * processor.controllers under this id.
    */
   public int registeredId;
   public final ComponentHolder context;
   /**
    * Set to null at the end of doFinish, after which getServiceActor returns null.
    */
   public Processor host;
   public final MainThreadHandler viewContainer;
   public final OrderContext orderContext;
   // What the screen's back arrow does, set by the step that opens it.
   public app.screens.BackAction backHandler;
   /**
    * Only when this is true at finish does doFinish deactivate the session slot, close its gate,
    * cancel the child and detach the view.
    */
   public boolean waitingForView;
   public final MeasurementSession session;
   /**
    * Makes doFinish run its steps at most once, and makes cancel only complete finishSubject.
    */
   public boolean finished;
   public boolean canceled;
   /**
    * Must be assigned before the first set, trigger, emitIntent or emitIntentWithData call, which
    * apply it without a null check.
    */
   public BiFunction argumentFactory;
   public final ObservableFactory childController;
   /**
    * Optional hooks run by doFinish; a null hook is skipped.
    */
   public FinishHook beforeFinish;
   public FinishHook afterFinish;
   public final Controller self;
   // The processor as the screens read their services from it; set before setupViews runs.
   public final Processor services;
   // The processor's service component, as order screens read their services (messenger ...) from it.
   public final app.component.ServiceComponent screenServices;

   /**
    * setupViews and createController are called from this constructor, before any subclass field
    * initializers run, so overrides must not rely on subclass fields.
    */
   public Controller(ComponentHolder context) {
      this.subscriptions = new a60.d_2(1);
      this.callbacks = new app.streams.Stream2();
      this.state = v60.b_2.H();
      this.finishSubject = new v60.f_2();
      this.layoutDirection = TransitionType.LEFT_TO_RIGHT;
      this.registeredId = -1;
      this.waitingForView = false;
      this.finished = false;
      this.canceled = false;
      this.self = this;
      this.context = context;
      // host, services, screenServices, viewContainer, orderContext and childController are all
      // read from this one processor before setupViews runs.
      Processor processor = context.getOrCreateProcessor(this);
      this.host = processor;
      this.services = processor;
      // Fails with ClassCastException if the app component's serviceComponent is not a
      // ServiceComponent.
      this.screenServices = (app.component.ServiceComponent) processor.appComponent.serviceComponent;
      this.viewContainer = processor.getHandler();
      this.orderContext = this.host.orderContext;
      // The child navigator too: the setups hand it to their pickers (CountryCodeLookup).
      this.childController = this.host.observableFactory;
      this.setupViews();
      this.session = this.createController();
      this.state.onNext(Boolean.FALSE);
      this.session.addListener(new ActionCallback(this, 5));
      // The controller hears its view's binds too (onBind hands the view to the withController consumers).
      this.session.addListener(this);
   }

   /**
    * Renders a call for the log as prefix, " call: ", the prefix again, then the method and its
    * arguments; String arguments are quoted and others are appended through String.valueOf. For
    * example, formatCall("P", "m", new Object[]{"a", 3}) gives P call: P.m("a", 3); and an empty
    * array gives P call: P.m();.
    */
   public static String formatCall(String prefix, String method, Object[] args) {
      StringBuilder builder = new StringBuilder();
      builder.append(prefix);
      builder.append(" call: ");
      builder.append(prefix);
      builder.append(".");
      builder.append(method);
      builder.append('(');
      boolean first = true;

      for (Object arg : args) {
         if (!first) {
            builder.append(", ");
         }

         if (arg instanceof String) {
            builder.append('"');
            builder.append(arg);
            builder.append('"');
         } else {
            builder.append(arg);
         }

         first = false;
      }

      builder.append(");");
      return builder.toString();
   }

   /**
    * Subscribes a CallbackDispatcher(this, 10) to the session's observable and keeps the observer
    * in subscriptions; each call adds another subscription.
    */
   public void subscribeToEvents() {
      // The screen's action stream is built now if no view has bound yet, so its actions reach onAction.
      this.session.actionStream();
      w50.l observable = w50.l.wrapStream(this.session.observable);
      CallbackDispatcher dispatcher = new CallbackDispatcher(this, 10);
      app.errors.ErrorConsumer onError = b60.f_2.e;
      observers.CallbackObserver observer = new observers.CallbackObserver(dispatcher, onError);
      observable.c(observer);
      this.subscriptions.c(new x50.Disposable[]{observer});
   }

   /**
    * Empty here; onBind and update pass it the current view, and it runs before any withController
    * consumer that is waiting for that view.
    */
   public void onControllerSet(ControllerView view) {
   }

   /** Redraws the screen: the view set now, if any, goes through onControllerSet again. */
   public void update() {
      ControllerView view = (ControllerView)this.session.state.view;
      if (view != null) {
         this.onControllerSet(view);
      }
   }

   /**
    * Runs the consumer on the set view at once; with no view, it subscribes to callbacks, which
    * onBind feeds after onControllerSet, and keeps that observer in subscriptions.
    */
   public final void withController(Consumer consumer) {
      ControllerView view = (ControllerView)this.session.state.view;
      if (view != null) {
         consumer.accept(view);
      } else {
         w50.l first = this.callbacks.F();
         ConsumerAdapter adapter = new ConsumerAdapter(consumer, 2);
         app.errors.ErrorConsumer onError = b60.f_2.e;
         observers.CallbackObserver observer = new observers.CallbackObserver(adapter, onError);
         first.c(observer);
         this.subscriptions.b(observer);
      }
   }

   /**
    * The old view is detached from the slot's presenter before the new one is attached. Passing
    * null only detaches, as doFinish does; passing the view already set changes nothing and logs
    * only when that view is non-null.
    */
   public final void setController(ControllerView view) {
      MeasurementSession measurement = this.session;
      ViewSlot slot = measurement.state;
      PresenterHost presenter = (SessionPresenter)slot.presenter;
      ControllerView current = (ControllerView)slot.view;
      if (current == view) {
         if (view != null) {
            ((Logger)slot.log).info("View {} is already set to controller {}", view, slot);
         }
      } else {
         if (current != null) {
            presenter.detachView(current);
         }

         ControllerView next;
         // A view offered while the slot is inactive is dropped, not kept for later: the slot ends
         // up empty and nothing is attached.
         if (!slot.active && view != null) {
            // Views are not attached while the slot is inactive
            if (view instanceof TransitionCallback) {
               ((TransitionCallback)view).setTransition(TransitionType.NONE);
            }

            next = null;
         } else {
            next = view;
         }

         slot.view = next;
         if (next != null) {
            // A ClassCastException here means the view does not fit the presenter's view type; it
            // is rethrown with the view's class name.
            try {
               presenter.attachView(next);
            } catch (ClassCastException exception) {
               throw new RuntimeException("Unable to cast " + next.getClass().getName()
                       + " to interface of view for controller " + ViewSlot.class.getName(), exception);
            }
         }
      }
   }

   public void onEvent(SystemChangeType event) {
   }

   @Override
   public final void addListener(ViewLifecycle listener) {
      this.session.addListener(listener);
   }

   /**
    * On an unfinished controller, this logs and calls doFinish(true), which sets finished and
    * calls cancel again; that second call completes finishSubject. On a finished controller, only
    * finishSubject is completed.
    */
   public final void cancel() {
      this.canceled = true;
      if (this.finished) {
         this.finishSubject.onComplete();
      } else {
         Object[] args = new Object[]{this.getClass().getName(), this};
         LogLevel level = LogLevel.TRACE;
         this.log.writeFormat(level, (Throwable)null, "Controller {} canceled. Controller instance = {}", args);
         this.doFinish(true);
      }
   }

   @Override
   public final void onUnbind(Object view) {
      ControllerView unbound = (ControllerView)view;
   }

   @Override
   public final void onBind(Object view) {
      // onControllerSet runs before the view is pushed on callbacks, so withController consumers
      // get a view the subclass has already set up.
      ControllerView bound = (ControllerView)view;
      this.onControllerSet(bound);
      this.callbacks.onNext(bound);
   }

   public final w50.l observeFinish() {
      return this.state.k(b60.f_2.a);
   }

   /**
    * The flag is ignored; every call ends in finish2.
    */
   public void onFinish(boolean value) {
      this.finish2();
   }

   /**
    * The trace text comes from LogMessageAction kind 0, which needs this Controller and an
    * ActionPayload. The action is handed to viewContainer's post as DispatchRunnable(23) instead
    * of being dispatched inside this call.
    */
   public final void emitAction(ActionPayload action) {
      LogMessageAction message = new LogMessageAction(this, action, 0);
      this.log.trace(message);
      DispatchRunnable task = new DispatchRunnable(23, this, action);
      this.viewContainer.post(task);
   }

   /**
    * argumentFactory must be set before emitting; it maps the type and data (null here) to a
    * ActionPayload.
    */
   public final void emitIntent(Enum type) {
      this.emitAction((ActionPayload)this.argumentFactory.apply(type, (Object)null));
   }

   /**
    * A factory result that is not an ActionPayload fails the cast here.
    */
   public final void emitIntentWithData(Enum type, Object data) {
      this.emitAction((ActionPayload)this.argumentFactory.apply(type, data));
   }

   public final void finish2() {
      // Logs, for example, finish(isFinished = true) even when doFinish will then do nothing.
      this.logCallback("finish(isFinished = " + this.finished + ")");
      this.doFinish(false);
   }

   /**
    * With cancel true, the finish ends with finishSubject completed through cancel; with false, it
    * ends with onSuccess(this).
    */
   public final void doFinish(boolean cancel) {
      if (!this.finished) {
         // Runs before finished is set, so isPlaying can still be true inside the hook.
         FinishHook before = this.beforeFinish;
         if (before != null) {
            before.run();
         }

         // Must be set before the nested cancel call below, which relies on it to complete
         // finishSubject instead of entering doFinish again.
         this.finished = true;
         boolean wasWaiting = this.waitingForView;
         MeasurementSession measurement = this.session;
         if (wasWaiting) {
            this.waitingForView = false;
            measurement.state.active = false;
            measurement.gate.close();
            this.cancelChild();
         }

         // Runs before finishSubject is signalled, so subscriptions are dealt with first.
         this.onFinishInternal();
         if (cancel) {
            this.cancel();
         } else {
            this.finishSubject.onSuccess(this);
         }

         if (wasWaiting) {
            TransitionType direction = this.getLayoutDirection();
            ControllerView view = (ControllerView)measurement.state.view;
            if (view instanceof TransitionCallback) {
               ((TransitionCallback)view).setTransition(direction);
            }

            this.setController((ControllerView)null);
         }

         // Runs after finishSubject is signalled and the view is detached, but before the
         // controller leaves processor.controllers.
         FinishHook after = this.afterFinish;
         if (after != null) {
            after.run();
         }

         // Both the id removal and the unregister need the host, so a host that is already cleared
         // skips both.
         Processor processor = this.host;
         if (processor != null) {
            int id = this.registeredId;
            processor.controllers.remove(Integer.valueOf(id));
         }

         if (this.host != null) {
            this.context.unregister(this);
            this.host = null;
         }
      }
   }

   /**
    * Returns the simple class name, or toString when that name is empty, as it is for anonymous
    * classes; toString then falls back to Object's form.
    */
   public String describe() {
      String name = this.getClass().getSimpleName();
      if (Strings.hasText(name)) {
         return name;
      }

      return this.toString();
   }

   /**
    * isPlaying is false while this returns non-null.
    */
   public Controller getChildController() {
      return this.childController.childOf(this);
   }

   public TransitionType getLayoutDirection() {
      return this.layoutDirection;
   }

   /**
    * Reads its settings from host, so the controller must not have finished yet.
    */
   public final OrderRecord createActor() {
      Processor processor = this.host;
      List settings = processor.appSettings;
      reactive.Clock scheduler = processor.getLocationSettings();
      return new OrderRecord(settings, scheduler, this.orderContext);
   }

   /**
    * Later calls return the stored id. processor.addCardController always gets 0; any other
    * controller takes processor.status and advances it, so with status 3 the id is 3 and status
    * becomes 4.
    */
   public final int register() {
      if (this.registeredId < 0) {
         Processor processor = this.host;
         int id;
         if (this == processor.addCardController) {
            id = 0;
         } else {
            id = processor.status;
            processor.status = id + 1;
         }

         processor.log.info("Registered a new controller with id={}. Controller instance={}", id, this);
         processor.controllers.put(id, this);
         this.registeredId = id;
      }

      return this.registeredId;
   }

   @Override
   public final String toString() {
      String name = this.getClass().getSimpleName();
      if (Strings.hasText(name)) {
         return name;
      }

      return super.toString();
   }

   public final SessionController getServiceActor() {
      Processor processor = this.host;
      if (processor == null) {
         this.log.warn("Client processor is null on getServiceActor");
         return null;
      } else {
         return processor.locationService;
      }
   }

   /**
    * True only when there is no child controller, the controller has not finished, and a view is
    * set in the session slot.
    */
   public final boolean isPlaying() {
      return this.getChildController() == null && !this.finished && (ControllerView)this.session.state.view != null;
   }

   /**
    * Looks this controller up in childController.children and cancels the child found there, if
    * any.
    */
   public final void cancelChild() {
      Controller child = (Controller)((HashMap)this.childController.children).get(this);
      if (child != null) {
         child.cancel();
      }
   }

   /**
    * Traces the call when it was expected and the controller is playing. Otherwise it builds an
    * IllegalStateException carrying expected, isPlaying, isFinished and the child, and reports it
    * to the log without throwing it.
    */
   public final void checkCallback(boolean expected, String method, Object... args) {
      if (expected && this.isPlaying()) {
         this.logCallback(method, args);
      } else {
         String message = formatCall("Unexpected callback(instance = " + this + ")", method, args);
         IllegalStateException exception = new IllegalStateException(message + " expected=" + expected
                 + ", isPlaying=" + this.isPlaying() + ", isFinished=" + this.finished
                 + ", childController=" + this.getChildController());
         this.log.report(exception);
      }
   }

   /**
    * Called once, from the constructor after setupViews; its result becomes session.
    */
   public abstract MeasurementSession createController();

   /**
    * An override that skips super leaves subscriptions.a() uncalled at finish.
    */
   public void onFinishInternal() {
      this.subscriptions.a();
   }

   /**
    * Writes at TRACE level, with this controller's toString in the prefix that formatCall repeats.
    */
   public final void logCallback(String method, Object... args) {
      String message = formatCall(RideUtils.concat("Callback(instance = ", String.valueOf(this), ")"), method, args);
      LogLevel level = LogLevel.TRACE;
      this.log.write(level, (Throwable)null, message);
   }

   /**
    * Called while session is still null, because createController runs only afterwards.
    */
   public abstract void setupViews();
}
