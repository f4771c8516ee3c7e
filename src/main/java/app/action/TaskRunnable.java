/*
 * Runs one completion action, chosen by kind, against arg. Each branch casts arg to the type it
 * needs, so the kind and the argument's type must match or run throws ClassCastException. Kinds 0
 * to 3 control steps: restart, finish the push-token step, refresh a session, release the sign-in
 * guard. Kinds 6 to 11, 14 and 28 reset in-memory stores, clearing their collections and, for
 * some, publishing the emptied contents. Kinds 18 to 22 toggle progress or actions on presenters,
 * 12 closes a resource and 27 tears down a subscription. Kind 4 has no case and falls to the
 * default branch, as does any kind above 28.
 */
package app.action;
import app.action.PushTokenStep;
import app.action.ProfileStep;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import reactive.Completable;
import app.callbacks.CompletionAction;
import app.sync.ItemFilterPredicate;
import app.tasks.SyncCoordinator;
import x50.Disposable;
import loadbalance.Endpoint;
import fw.Pipeline;
import app.functional.Callbacks;
import app.defaults.EmptyAction;
import app.account.sync.StateHolder;
import app.contact.ContactLinksPresenter;
import session.MeasurementSession;
import app.measurement.SessionErrorHandler;
import observers.CallbackObserver;
import app.dispatch5.ErrorLogManager;
import app.dispatch5.TaggedHolder;
import app.phone.ActionCommand;
import app.phone.ChatCommand;
import app.phone.CompaniesCommand;
import app.phone.NotificationsCommand;
import app.phone.PaymentCodePresenterCommand;
import app.placeholders.PlaceholderScreen;
import app.resources.ResourceHandle;
import app.screens.AppUpdatePresenter;
import app.screens.ArrowBackController;
import app.screens.ChatPresenter;
import app.screens.NoCodeState;
import app.screens.PaymentCodePresenter;
import app.signal.Signal;
import app.signals.SubscriptionRegistry;
import store.EntryStore;
import app.storage.HistoryStore;
import app.function.ItemStore;
import app.function.CardIndex;
import app.storage.SearchStore;
import subjects.Dispatcher;
import app.streams.Stream2;
import app.subscriptions.SubscriptionEntry;
import app.tracking.Tracker;

public final class TaskRunnable implements CompletionAction {

    /**
     * Set by the constructor; it picks the branch in run.
     */
    public final int kind;

    /**
     * Held untyped; only the cast in the chosen branch checks its type.
     */
    public final Object arg;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SetupStep) this.arg).restart();
                return;
            case 1:
                // Refreshes the flow's measurement session. Errors go to a SessionErrorHandler for
                // that session, and success goes to the shared empty action.
                MeasurementSession session = ((ProfileStep) this.arg).flow.session;
                Completable job = session.refresh();
                EmptyAction emptyAction = Callbacks.emptyAction;
                SessionErrorHandler errorHandler = new SessionErrorHandler(session);
                job.observe(new CallbackObserver(0, errorHandler, emptyAction));
                return;
            case 2:
                PushTokenStep setup = (PushTokenStep) this.arg;
                // tokenRequested is cleared before complete() runs.
                setup.tokenRequested = false;
                setup.complete();
                // The device is registered: the chain goes on past the business-ready step.
                setup.getChain().resume();
                return;
            case 3:
                ((SignInStep) this.arg).activeController = null;
                return;
            case 5:
                ((SyncCoordinator) this.arg).refresh();
                return;
            case 6:
                ((Map) this.arg).clear();
                return;
            case 7:
                ItemStore itemStore = (ItemStore) this.arg;
                // Both collections are cleared before publishing, so subscribers receive the
                // now-empty values view of items.
                itemStore.items.clear();
                itemStore.keys.clear();
                itemStore.updates.onNext(itemStore.items.values());
                return;
            case 8:
                CardIndex cardIndex = (CardIndex) this.arg;
                cardIndex.primary.clear();
                cardIndex.secondary.clear();
                cardIndex.groups.clear();
                return;
            case 9:
                HistoryStore historyStore = (HistoryStore) this.arg;
                historyStore.records.clear();
                historyStore.lookup.clear();
                return;
            case 10:
                SearchStore searchStore = (SearchStore) this.arg;
                // Loading is switched off and an empty result list is emitted before the tag set
                // and map are cleared and publish runs.
                searchStore.loading.onNext(Boolean.FALSE);
                searchStore.results.onNext(Collections.EMPTY_LIST);
                TaggedHolder tags = searchStore.tags;
                ((TreeSet) tags.owner).clear();
                ((HashMap) tags.state).clear();
                searchStore.publish();
                return;
            case 11:
                EntryStore entryStore = (EntryStore) this.arg;
                HashMap entries = entryStore.entries;
                entries.clear();
                entryStore.updates.onNext(entries.values());
                return;
            case 12:
                ResourceHandle handle = (ResourceHandle) this.arg;
                // The closed flag is set before close is called. A second run, or a run after a
                // close that threw, therefore never closes the source again.
                if (!handle.closed) {
                    handle.closed = true;
                    handle.source.close();
                    return;
                }
                return;
            case 13:
                ArrayList buffer = ((Endpoint) this.arg).buffer;
                // An empty buffer skips building the predicate; otherwise entries matching
                // ItemFilterPredicate kind 6 are removed.
                if (!buffer.isEmpty()) {
                    buffer.removeIf(new ItemFilterPredicate(6));
                }
                return;
            case 14:
                ((Deque) this.arg).clear();
                return;
            case 15:
                ((Pipeline) this.arg).subject.onNext(Signal.INSTANCE);
                return;
            case 16:
                ((Tracker) this.arg).reset();
                return;
            case 17:
                ((NoCodeState) this.arg).getClass();
                return;
            case 18:
                ((ChatPresenter) this.arg).emitIntentWithData(ChatCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 19:
                // The feedback screen's send has ended (ConsentPresenter): its progress is hidden.
                ((app.controller.Controller) this.arg).emitIntentWithData(app.phone.SendCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 20:
                ArrowBackController companies = (ArrowBackController) this.arg;
                // inProgress is cleared before the intent and the update, so the redraw sees no
                // progress.
                companies.inProgress = false;
                companies.emitIntent(CompaniesCommand.HIDE_PROGRESS);
                companies.update();
                return;
            case 21:
                ((AppUpdatePresenter) this.arg).emitIntentWithData(app.phone.OperationsCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 22:
                ((PaymentCodePresenter) this.arg).emitIntentWithData(PaymentCodePresenterCommand.ENABLE_ACTION, Boolean.TRUE);
                return;
            case 23:
                ((ErrorLogManager) this.arg).uploading = Boolean.FALSE;
                return;
            case 24:
                // The transactions request has gone (RequestProvider kind 1): the next one asked for, of any wallet, is sent.
                ((StateHolder) this.arg).loaded = false;
                return;
            case 25:
                ((Dispatcher) this.arg).onComplete();
                return;
            case 26:
                ((ContactLinksPresenter) this.arg).refreshItems(false);
                return;
            case 27:
                SubscriptionEntry entry = (SubscriptionEntry) this.arg;
                SubscriptionRegistry registry = (SubscriptionRegistry) entry.registry;
                // The subscription and the dispatcher leave the registry before the subscription
                // is disposed.
                registry.disposables.delete((Disposable) entry.subscription);
                registry.dispatchers.remove((Dispatcher) entry.dispatcher);
                ((Disposable) entry.subscription).dispose();
                return;
            case 28:
                app.account.sync.SharedPrefs stateHolder = (app.account.sync.SharedPrefs) this.arg;
                ((LinkedHashMap) stateHolder.requests).clear();
                ((Stream2) stateHolder.subject).onNext(((LinkedHashMap) stateHolder.requests).values());
                return;
            // Reached by kind 4 and by any kind without a case. It only casts the argument and
            // reads its class.
            default:
                ((PlaceholderScreen) this.arg).getClass();
                return;
        }
    }
}
