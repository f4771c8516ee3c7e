/*
 * Packs many small deferred actions into one Runnable: each instance holds a kind code, a target
 * and an argument, and run switches on the kind, casts target and argument to the types that
 * branch expects, and performs one action. Examples are sending an SOS when a countdown ends,
 * wiring a reactive account request, reporting a swipe, creating a camera surface, picking an
 * image size, pushing wallet and trip events, finishing a job and persisting a non-fatal
 * exception. The general constructor does not check that the kind matches the objects given, so a
 * mismatch shows up only as a ClassCastException when run executes. The two typed constructors fix
 * the kind at 11 and 9.
 */
package app.screens;

import app.checkout.list.SelectionScreenModel;
import app.checkout.list.WalletListItem;
import app.event.EnumObjectEvent13;
import app.event.TripSelectAction;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.itsmyride.passenger.R;

import e0.o1_2;

import app.action.ProgressFunction;
import app.analytics.Analytics;
import app.analytics.EventTrigger;
import app.async.SwipeListView;
import app.eventparams.TimingParam;
import app.gesture.SwipeDirection;
import app.loading.LoadingIndicator;
import app.messages.SessionController;
import app.presenters.DispatchFunctions;
import app.presenters.ResultCallbacks;
import app.presenters.UserInfoPresenter;
import app.processor.ConnectivityMonitor;
import app.push.TokenRequest;
import app.tasks3.ConsentStatusMap;
import app.token.TokenEvent;
import app.token.TokenEventType;
import app.transport.CommunicationClient;
import app.ui.binding.ImageWidget;
import app.ui5.LazyBindingsBase;
import util.keys.TreeMapKey;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.BiConsumer;


public final class TaskRunnable
implements Runnable {
    public final Object argument;
    public final Object target;
    /**
     * Selects the branch in run and decides how target and argument are cast, so all three are set
     * together in the constructor and never change.
     */
    public final int kind;

    /**
     * Builds a kind-11 task that suspends the client unless the monitor reports a connection when
     * the task runs.
     */
    public TaskRunnable(ConnectivityMonitor monitor, SessionController sessionController, CommunicationClient client) {
        this.kind = 11;
        this.target = monitor;
        this.argument = client;
    }

    public TaskRunnable(int n2, Object object, Object object2) {
        this.kind = n2;
        this.target = object;
        this.argument = object2;
    }

    /**
     * Builds a kind-9 task that records the exception as a non-fatal event through the core's
     * controller.
     */
    public TaskRunnable(hf.c_2.Core core, Exception exception) {
        this.kind = 9;
        java.util.Map map = Collections.EMPTY_MAP;
        this.target = core;
        this.argument = exception;
    }

    public final void run() {
        int n2 = this.kind;
        switch (n2) {
            default: {
                // Any kind without a case, such as 1, 3 or 24, ends here with an exception that
                // names the kind.
                throw new IllegalArgumentException("kind " + n2);
            }
            case 28: {
                Runnable task = (Runnable)this.target;
                q6.t_2 executor = (q6.t_2)this.argument;
                // The finally block calls executor.a() even when task.run throws, and the
                // exception still propagates to whoever ran this task.
                try {
                    task.run();
                } finally {
                    executor.a();
                }
                return;
            }
            case 27: {
                UserInfoPresenter presenter = (UserInfoPresenter)this.target;
                String code = (String)this.argument;
                // Builds the account request as a chain on repository.load(code):
                // AccountActionHandler steps in modes 14 and 4 wrap it, the loading indicator is
                // attached through ProgressFunction, the results are mapped by
                // DispatchFunctions(23), and then mode 9 and ResultCallbacks are applied.
                reactive.Single request = presenter.repository.load(code);
                AccountActionHandler firstStep = new AccountActionHandler(presenter, 14);
                reactive.Single afterFirst = com.bumptech.glide.d_2.q(new k60.e_2(request, firstStep, 2));
                AccountActionHandler handlers = new AccountActionHandler(presenter, 4);
                reactive.Single afterHandlers = com.bumptech.glide.d_2.q(new k60.g_2(afterFirst, handlers, 0));
                LoadingIndicator loadingIndicator = presenter.loadingIndicator;
                // If the presenter has no loading indicator, this throws NullPointerException
                // before anything is subscribed.
                Objects.requireNonNull(loadingIndicator);
                ProgressFunction progressFunction = new ProgressFunction(loadingIndicator, 25);
                reactive.Single withProgress = com.bumptech.glide.d_2.q(new k60.e_2(afterHandlers, progressFunction, 1));
                DispatchFunctions dispatchFunctions = new DispatchFunctions(23);
                reactive.Single dispatched = com.bumptech.glide.d_2.q(new singles.SingleMapper(withProgress, dispatchFunctions, 0));
                AccountActionHandler secondStep = new AccountActionHandler(presenter, 9);
                w50.g_2 result = com.bumptech.glide.d_2.o(new d60.e_2(dispatched, secondStep, 1)).e(new ResultCallbacks(1, presenter, code));
                predicates.AlwaysTruePredicate filter = b60.f_2.f;
                // The result is filtered with the always-true predicate and subscribed with
                // handler mode 10. The returned Disposable is added to presenter.subscriptions.
                x50.Disposable[] subscriptions = {com.bumptech.glide.d_2.o(new h60.q_2(result, filter, 1))
                        .o(new AccountActionHandler(presenter, 10), b60.f_2.e, b60.f_2.c)};
                presenter.subscriptions.c(subscriptions);
                return;
            }
            case 26: {
                SwipeListView swipeListView = (SwipeListView)this.target;
                // The position is read when the task runs, not when it was posted, so the item
                // that sits at that position at that moment is reported. No listener means nothing
                // happens, and the direction is always LEFT.
                int position = ((androidx.recyclerview.widget.RecyclerView.ViewHolder)this.argument).getBindingAdapterPosition();
                BiConsumer swipeListener = swipeListView.selectionListener;
                if (swipeListener != null) {
                    swipeListener.accept(app.list.ListItems.itemAt(swipeListView.getAdapter(), position), SwipeDirection.LEFT);
                }
                return;
            }
            case 25: {
                SwipeListView swipeListView = (SwipeListView)this.target;
                java.lang.Runnable action = (java.lang.Runnable)this.argument;
                // The swipe helper is refreshed before the caller's action runs, so the action
                // sees the updated helper.
                swipeListView.updateSwipeHelper();
                action.run();
                return;
            }
            case 23: {
                p0.e_2 processor = (p0.e_2)this.target;
                o1_2 request = (o1_2)this.argument;
                processor.e++;
                p0.c_2 renderer = processor.a_3;
                boolean primary = request.e;
                Size resolution = request.b;
                q0.i_2.d(renderer.a, true);
                q0.i_2.c(renderer.c);
                // request.e chooses between the renderer's two texture names, and the new
                // SurfaceTexture gets the requested resolution as its buffer size.
                int textureName = primary ? renderer.n : renderer.o;
                SurfaceTexture texture = new SurfaceTexture(textureName);
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                request.a(surface, processor.c, new p0.d_2(processor, texture, surface));
                // Only the non-primary texture is stored in field j and gets the processor as its
                // frame listener with processor.d. The primary one is only stored in field i.
                if (primary) {
                    processor.i = texture;
                } else {
                    processor.j = texture;
                    texture.setOnFrameAvailableListener(processor, processor.d);
                }
                return;
            }
            case 22: {
                ImageWidget widget = (ImageWidget)this.target;
                TreeMapKey sizes = (TreeMapKey)this.argument;
                View view = widget.view;
                // The larger view side is the wanted size. For example, a 300x200 view asks for
                // 300: with entries at 200 and 480 this picks 480, and with only 100 and 200 it
                // falls back to 200. A view not yet laid out asks for 0 and gets the smallest
                // entry. An empty map makes both lookups null and throws NullPointerException.
                Integer size = Math.max(view.getHeight(), view.getWidth());
                TreeMap urlsBySize = sizes.map;
                Map.Entry entry = urlsBySize.ceilingEntry(size);
                // Smallest entry at least as large as the view, else the largest one below it
                widget.loadImage((String) (entry != null ? entry.getValue() : urlsBySize.floorEntry(size).getValue()));
                return;
            }
            case 16: {
                app.checkout.list.SelectionScreenModel model = (app.checkout.list.SelectionScreenModel)this.target;
                app.wallet.TopUpOption topUpOption = (app.wallet.TopUpOption)this.argument;
                ((app.streams.Stream2)model.pendingUrl).onNext((Object)new app.event.EnumObjectEvent19(app.event.WalletAction.TOP_UP_WALLET, new app.util3.MapEntry(topUpOption.address, topUpOption.currency)));
                return;
            }
            case 15: {
                ConsentStatusMap consentStatusMap = (ConsentStatusMap)this.target;
                Map statuses = (Map)this.argument;
                // putAll replaces statuses for keys present in the new map and keeps all other
                // existing entries.
                consentStatusMap.statuses.putAll(statuses);
                return;
            }
            case 14: {
                JobService service = (JobInfoSchedulerService)this.target;
                JobParameters parameters = (JobParameters)this.argument;
                // Passing false to jobFinished tells the JobScheduler that the job does not need
                // to be rescheduled.
                service.jobFinished(parameters, false);
                return;
            }
            case 13: {
                TokenRequest tokenRequest = (TokenRequest)this.target;
                String token = (String)this.argument;
                tokenRequest.emitter.onSuccess(token);
                return;
            }
            case 12: {
                final TokenRequest tokenRequest = (TokenRequest)this.target;
                TokenEventType tokenEventType = (TokenEventType)this.argument;
                // The event carries only the type, and its second value is null.
                tokenRequest.emitter.emit(new TokenEvent(tokenEventType, null));
                return;
            }
            case 11: {
                final ConnectivityMonitor monitor = (ConnectivityMonitor)this.target;
                CommunicationClient client = (CommunicationClient)this.argument;
                // The connection check happens when the task runs, so the client is suspended with
                // true only if the monitor still reports no connection at that moment.
                if (monitor.connected) return;
                client.suspend(true);
                return;
            }
            case 9: {
                hf.c_2.Core core = (hf.c_2.Core)this.target;
                Exception exception = (Exception)this.argument;
                java.util.Map map = Collections.EMPTY_MAP;
                mf.l controller = core.h;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                mf.r_2 exceptionHandler = controller.n;
                // Returns without recording anything when controller.n exists and its e flag reads
                // true.
                if (exceptionHandler != null && exceptionHandler.e.get()) return;
                // Integer division truncates to whole seconds; for example, 12345678 ms becomes
                // 12345.
                long timestampSeconds = currentTimeMillis / 1000L;
                String sessionId = controller.e();
                // Without an open session id, the exception is only logged as a warning and is
                // never persisted.
                if (sessionId == null) {
                    Log.w((String)"FirebaseCrashlytics", (String)"Tried to write a non-fatal exception while no session was open.", (Throwable)null);
                    return;
                }
                of.c_2 metadata = new of.c_2(sessionId, timestampSeconds, map);
                jo.d_2 coordinator = controller.m;
                coordinator.getClass();
                String message = "Persisting non-fatal event for session ".concat(sessionId);
                // The message is always built but only logged when the tag allows VERBOSE, which
                // is level 2.
                if (Log.isLoggable((String)"FirebaseCrashlytics", (int)2)) {
                    Log.v((String)"FirebaseCrashlytics", (String)message, (Throwable)null);
                }
                // The coordinator receives the exception, the thread that runs this task, the type
                // string "error", the session metadata with an empty map, and false as the last
                // flag.
                coordinator.B(exception, thread, "error", metadata, false);
                return;
            }
            case 8: {
                ((mf.l)this.target).c((String)this.argument, Boolean.FALSE);
                return;
            }
            case 5: {
                SelectionScreenModel model = (SelectionScreenModel)this.target;
                WalletListItem walletListItem = (WalletListItem)this.argument;
                ((app.streams.Stream2)model.pendingUrl).onNext((Object)new EnumObjectEvent13(TripSelectAction.CALL_TO_DRIVER, walletListItem.description));
                return;
            }
            case 4: {
                ViewGroup.MarginLayoutParams marginParams = null;
                LazyBindingsBase screen = (LazyBindingsBase)this.target;
                View view = (View)this.argument;
                View toolbar = screen.findViewById(R.id.toolbar);
                // A missing toolbar counts as height 0, which gives a bottom margin of 0. A 112 px
                // toolbar gives 56 px, and integer division rounds odd heights down, so 113 also
                // gives 56.
                int toolbarHeight = toolbar != null ? toolbar.getHeight() : 0;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
                }
                int bottomMargin = toolbarHeight / 2;
                // Layout params that are not MarginLayoutParams leave the view untouched.
                // Otherwise only the bottom margin changes and requestLayout applies it.
                if (marginParams == null) return;
                marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, bottomMargin);
                view.requestLayout();
                return;
            }
            case 2: {
                // Same as kind 28, but the executor is the target here and the task is the
                // argument.
                q6.t_2 executor = (q6.t_2)this.target;
                Runnable task = (Runnable)this.argument;
                executor.getClass();
                try {
                    task.run();
                } finally {
                    executor.a();
                }
                return;
            }
            case 0: {
                // Countdown ran out without a cancel: send the SOS to the main number
                SosCountdownPresenter presenter = (SosCountdownPresenter)this.target;
                String mainNumber = (String)this.argument;
                EventTrigger trigger = EventTrigger.TIMER;
                Analytics.logEvent("Trip_SOSCalled", new TimingParam(trigger, 7));
                // Removing the task that is running clears any other pending post of it and
                // mirrors the click path in SosCountdownPresenter.onEvent. Unlike that path, it
                // logs a TIMER trigger and always sends to the main number.
                presenter.handler.removeCallbacks(presenter.cancelTask);
                presenter.sosSender.showError(mainNumber);
                presenter.finish2();
                return;
            }
        }
    }
}
