/*
 * Runs an onboarding page flow. A pages event loads the list, showStep displays a page and
 * restarts a five-second countdown, and next or back clicks move forward or one page back. Moving
 * past the last page emits an exit event on the output subject. stepIndex and timer are shared
 * state kept consistent by showStep, so every page change goes through it.
 */
package app.onboarding;

import app.checkout.list.SwitchConsumer;
import app.event.ActionEvent;
import app.event.CloseAction;
import app.places.ViewFieldExtractor;
import app.tasks4.DispatchTask;
import app.ui.model.OnboardingEvent;
import app.ui.model.OnboardingCommand;
import app.ui.model.OnboardingTopic;
import app.ui.model.OnboardingPages;
import app.util3.MapEntry;

import app.ui6.BaseBindablePresenter;
import app.ui6.ObservableProperty;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import app.input.InputEvent;
import app.core.OrderRecord;

import x50.Disposable;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedList;

import observers.CallbackObserver;

import properties.PropertyFormatter;

import reactive.ActivityObservable;

import app.rx.RxSchedulers;

import app.streams.Stream2;

import views.TickerView;

public final class OnboardingStepPresenter extends BaseFragment {

    /**
     * Countdown length per page, in milliseconds.
     */
    private static final long DISPLAY_DURATION_MS = 5000;

    public final TickerView view;
    public int stepCount;
    public LinkedList steps;
    public Stream2 subject;
    /**
     * -1 means no page is shown yet, so the first showStep counts as entering that page.
     */
    public int stepIndex = -1;
    public DelayedCallback timer;

    /**
     * ensureModel must run first, because the wiring read below comes from viewModel; both click
     * observers go into the inherited subscriptions.
     */
    public OnboardingStepPresenter(OrderRecord record, TickerView view) {
        super(record);
        this.view = view;
        ensureModel();
        ActivityObservable nextClicks = ((WiringState) this.viewModel).trackingSource.callbacks;
        CallbackObserver objectListener = new CallbackObserver(new StepConsumer(this,0), RxSchedulers.ERROR_HANDLER);
        nextClicks.subscribe(objectListener);
        ActivityObservable backClicks = ((WiringState) this.viewModel).timeSource.callbacks;
        CallbackObserver objectListener2 = new CallbackObserver(new StepConsumer(this,1), RxSchedulers.ERROR_HANDLER);
        backClicks.subscribe(objectListener2);
        subscriptions.addAll(new Disposable[]{objectListener, objectListener2});
    }

    @Override
    public final ActivityObservable output() {
        // Each call replaces any earlier subject with a new one; advance emits on it, so output
        // must have run before the last page is passed.
        this.subject = new Stream2();
        ArrayList sources = new ArrayList();
        sources.add(this.subject);
        return ActivityObservable.fromIterable(sources).flatMap(RxSchedulers.IDENTITY, Integer.MAX_VALUE);
    }

    @Override
    public final BaseBindablePresenter createViewModel() {
        WiringState wiring = new WiringState(this);
        ViewFieldExtractor orderExtractor = new ViewFieldExtractor(28);
        wiring.orderWatcher = new SimpleTextPresenter(wiring, orderExtractor);
        ViewFieldExtractor etaExtractor = new ViewFieldExtractor( 29);
        wiring.etaWatcher = new SimpleTextPresenter(wiring, etaExtractor);
        ActivityFieldGetter walletGetter = new ActivityFieldGetter(0);
        wiring.walletWatcher = new SelectPresenter(wiring, walletGetter);
        ActivityFieldGetter nextGetter = new ActivityFieldGetter(1);
        wiring.trackingSource = new SimplePresenter(wiring, nextGetter);
        ActivityFieldGetter backGetter = new ActivityFieldGetter(2);
        wiring.timeSource = new SimplePresenter(wiring, backGetter);
        PropertyFormatter countFormatter = new PropertyFormatter(18);
        // Page-count property, starting at 1 until a pages event sets the real count.
        wiring.deviceSource = new ObservableProperty(wiring, 1, countFormatter);
        PropertyFormatter progressFormatter = new PropertyFormatter(19);
        wiring.retrySource = new ObservableProperty(wiring, new MapEntry(0, 0.0F), progressFormatter);
        return wiring;
    }

    @Override
    public final void handleEvent(action.ActionPayload event) {
        // Only the first command kind loads pages; every other kind is ignored.
        switch (((OnboardingCommand) ((OnboardingEvent) event).kind).ordinal()) {
            case 0:
                this.steps = ((OnboardingPages) ((OnboardingEvent) event).payload).pages;
                this.stepCount = this.steps.size();
                // Reset before showing page 0, so the SAFETY texts are set again even if a
                // previous list was already on page 0.
                this.stepIndex = -1;
                ((WiringState) this.viewModel).deviceSource.update(this.stepCount);
                this.showStep(0);
                return;
            default:
        }
    }

    public final void advance() {
        // E.g. with 3 pages and stepIndex 2, next is 3, so the exit event is sent instead of
        // showing a page.
        int next = this.stepIndex + 1;
        if (next < this.stepCount) {
            this.showStep(next);
        } else {
            this.subject.onNext(new app.event.EnumObjectEvent06(CloseAction.EXIT, null));
        }
    }

    public final void showStep(int index) {
        // Out-of-range indexes are ignored; e.g. an empty page list makes showStep(0) return
        // without starting a timer.
        if (index < 0 || index >= this.stepCount) {
            return;
        }
        // The texts are set only on entering the SAFETY page, not when re-showing it.
        if (this.stepIndex != index && this.steps.get(index) == OnboardingTopic.SAFETY) {
            WiringState wiring = (WiringState) this.viewModel;
            wiring.orderWatcher.setItems(this.texts().onboardingTitle());
            wiring.etaWatcher.setItems(this.texts().onboardingText());
            wiring.walletWatcher.setItems(strings.get("ONBOARDING_WALLET_SAFETY"));
        }
        this.stepIndex = index;
        // The old countdown is stopped by removing its queued task and marking it cancelled, so no
        // stale tick reports time for the previous page.
        DelayedCallback current = this.timer;
        if (current != null) {
            ((TickerView) current.handler).removeCallbacks((DispatchTask) current.task);
            current.cancelled = true;
        }
        SwitchConsumer consumer = new SwitchConsumer(this, 27);
        DelayedCallback next = new DelayedCallback();
        next.cancelled = false;
        next.task = new DispatchTask(next, 16);
        next.handler = this.view;
        next.callback = consumer;
        next.deadline = System.currentTimeMillis() + DISPLAY_DURATION_MS;
        // The first tick runs now, reporting about 5000 ms and queuing the next tick; timer is
        // stored afterwards so the next page change can cancel it.
        next.tick();
        this.timer = next;
    }
}
