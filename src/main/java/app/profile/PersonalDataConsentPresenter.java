/*
 * Presenter for a save screen that asks for personal-data consent before saving. showDocuments
 * records whether any item passes ItemFilterPredicate(19) and enables saving according to
 * ValidityChecker. On event ordinal 12, it sends a consent request when that save option is
 * present and consent is not yet given; otherwise it calls loadConsent. Ordinal 15 marks consent
 * as given and loads, and ordinal 0 finishes. loadConsent chains the sync manager's pending
 * documents through mapping stages into a Completable. Completion of that Completable triggers
 * DeferredAction, which leads to saveListener.
 */
package app.profile;

import app.loader.ConfigMapper;
import app.order3.CreateOrderStream;
import app.phone.FlagState;
import app.phone.SaveCommand;
import app.screens.BaseScreen;
import app.sync.HandleMapper;
import app.sync.ItemFilterPredicate;
import app.sync.SyncManager;
import app.tasks.ComponentHolder;
import app.tasks3.DeferredAction;
import app.action.ActionEvent;
import f60.Operator;
import fw.ValidityChecker;
import streamops.MappedStream;
import operators.ObservableSource;
import operators.Transform;
import app.intents.ActionType;
import action.ActionPayload;
import session.MeasurementSession;
import app.mappers.Mapper;
import app.util3.CollectionUtils;
import reactive.ActivityObservable;
import reactive.Completable;
import x50.Disposable;
import zq.SessionImpl;

import java.util.Collection;

public final class PersonalDataConsentPresenter extends BaseScreen {
    public final State4 state;
    public final CreateOrderStream consentRepository;
    /**
     * consentGiven becomes true only on event ordinal 15 and is never reset here. hasSaveOption is
     * recomputed on every showDocuments call.
     */
    public boolean consentGiven, hasSaveOption;
    /**
     * Set in setupViews. The ordinal 12 branch reads account.getProfile(), so setupViews must have
     * run before that branch can take the consent path.
     */
    public PersonalDataSources.Account account;
    // Runs once the consent is saved and valid (DeferredAction); the screen's work is then done, so it closes.
    public SaveListener saveListener = this::finish2;

    public PersonalDataConsentPresenter(State4 state, ComponentHolder componentHolder, CreateOrderStream consentRepository,
            ValidityChecker phoneStore) {
        super(componentHolder);
        this.state = state;
        this.phoneStore = phoneStore;
        this.consentRepository = consentRepository;
    }

    @Override
    public final MeasurementSession createController() {
        return new SessionImpl(orderContext);
    }

    @Override
    public final void setupViews() {
        account = services.accounts.current.get();
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        // Both flags are sent as true on subscription; ENABLE_SAVE is sent later, from
        // showDocuments.
        emitIntentWithData(SaveCommand.SET_SAVE_TITLE, true);
        emitIntentWithData(SaveCommand.SHOW_SAVE_OPTION, true);
    }

    @Override
    public final void showDocuments(Collection items) {
        super.showDocuments(items);
        // An empty collection gives false, which sends ordinal 12 straight to loadConsent.
        hasSaveOption = items.stream().anyMatch(new ItemFilterPredicate(19));
        final var isAuth = ((ValidityChecker) phoneStore).isValid(consentRepository, true);
        emitIntentWithData(SaveCommand.ENABLE_SAVE, isAuth);
    }

    public final void loadConsent() {
        // phoneStore's data must be a SyncManager, or this cast throws ClassCastException.
        final var syncManager = (SyncManager) ((ValidityChecker) phoneStore).data;

        ActivityObservable pending = ActivityObservable.of(syncManager.getPendingDocuments());
        ActivityObservable configured = com.bumptech.glide.d_2.p(new MappedStream(pending, new ConfigMapper(6), 5));
        ActivityObservable handled = com.bumptech.glide.d_2.p(new Transform(configured, new HandleMapper(syncManager, 2), 1));
        ActivityObservable mapped = com.bumptech.glide.d_2.p(new MappedStream(handled, new Mapper(this), 4));
        Completable completable = com.bumptech.glide.d_2.n(new ObservableSource(mapped, new Mapper(this)));
        // The chain is subscribed at once, and its Disposable is kept in subscriptions with the
        // screen's other subscriptions.
        Disposable[] tasks = {com.bumptech.glide.d_2.n(new Operator(completable, new DeferredAction(this, 29), 0)).subscribe()};
        subscriptions.addAll(tasks);
    }

    @Override
    public final void onEvent(ActionEvent actionEvent) {
        // Event types are matched by their ordinal position
        switch (((ActionType) ((ActionPayload) actionEvent).type).ordinal()) {
            case 0:
                finish2();
                break;
            case 12:
                // The request carries the consent text and whether the profile code is eligible.
                // Loading waits for the ordinal 15 event.
                if (hasSaveOption && !consentGiven) {
                    final var eligible = CollectionUtils.isEligible(account.getProfile().code);
                    final var data = new FlagState((String) services.consent.text.get(), eligible);
                    emitIntentWithData(SaveCommand.REQUEST_PERSONAL_DATA_CONSENT, data);
                } else {
                    loadConsent();
                }
                break;
            case 15:
                consentGiven = true;
                loadConsent();
                break;
            default:
                break;
        }
        // super.onEvent runs for every event after the local handling, including after finish2.
        super.onEvent(actionEvent);
    }

}
