/*
 * Drives a five-second SOS countdown. The constructor emits the main and secondary numbers and a
 * START_TIMER of 5000 ms, then posts a kind-0 TaskRunnable on the main-thread handler with the
 * same delay. Route ordinal 0 cancels, ordinal 1 sends to the payload number at once, and the
 * timer sends to the main number. Each path removes the pending task and finishes the screen.
 */
package app.screens;

import app.action.CombineFunction;
import app.analytics.Analytics;
import app.analytics.EventTrigger;
import app.eventparams.TimingParam;
import app.controller.ActivityBaseController;
import app.payment.PaymentPresenter;
import app.phone.PhoneNumbersCommand;
import app.route.Route;
import app.route.RouteRequest;
import app.tasks.ComponentHolder;
import app.text2.PhoneNumberResolver;
import app.data2.MainThreadHandler;
import app.transition.TransitionType;
import app.action.ActionEvent;
import action.ActionPayload;
import session.MeasurementSession;

public final class SosCountdownPresenter
extends ActivityBaseController {
    public final PhoneNumberResolver sosSender;
    public final TaskRunnable cancelTask;
    public final MainThreadHandler handler;
    public long lastClickTime;

    public SosCountdownPresenter(ComponentHolder componentHolder, String mainNumber, String secondaryNumber) {
        super(componentHolder);
        CombineFunction combineFunction = new CombineFunction(28);
        this.argumentFactory = combineFunction;
        this.emitIntentWithData(PhoneNumbersCommand.SET_MAIN_NUMBER, mainNumber);
        this.emitIntentWithData(PhoneNumbersCommand.SET_SECONDARY_NUMBER, secondaryNumber);
        // The emitted timer and the postDelayed delay are separate literals, so changing one
        // without the other puts the timer value and the real send out of step.
        Long timerMillis = 5000L;
        this.emitIntentWithData(PhoneNumbersCommand.START_TIMER, timerMillis);
        this.sosSender = this.host.getAnalytics();
        // Sends the SOS to the main number once the countdown ends
        this.cancelTask = new TaskRunnable(0, this, mainNumber);
        this.handler = this.host.getHandler();
        this.handler.postDelayed(this.cancelTask, 5000L);
    }

    @Override
    public final TransitionType getLayoutDirection() {
        return TransitionType.FADE;
    }

    @Override
    public final void onEvent(ActionEvent actionEvent) {
        String number;
        // Any event that is not a RouteRequest throws ClassCastException here, and route ordinals
        // other than 0 and 1 are ignored.
        ActionPayload event = (RouteRequest)actionEvent;
        int n2 = ((Route)event.type).ordinal();
        TaskRunnable task = this.cancelTask;
        MainThreadHandler mainHandler = this.handler;
        if (n2 != 0) {
            if (n2 != 1) return;
            long l2 = System.currentTimeMillis();
            long l3 = this.lastClickTime;
            // Ignore repeated clicks within two seconds
            if (l3 != 0L && l2 - l3 <= 2000L) return;
            this.lastClickTime = l2;
            Analytics.logEvent("Trip_SOSCalled", new TimingParam(EventTrigger.CLICK, 7));
            number = (String)event.payload;
            // Removing the task before sending keeps the timer from sending a second SOS to the
            // main number.
            mainHandler.removeCallbacks((Runnable)task);
            this.sosSender.showError(number);
            this.finish2();
            return;
        }
        Analytics.logPlainEvent("Trip_SOSCancel");
        mainHandler.removeCallbacks((Runnable)task);
        this.finish2();
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        // Removing the task again here covers finishes that do not pass through onEvent, so the
        // delayed send cannot fire after the screen has finished.
        this.handler.removeCallbacks(this.cancelTask);
    }

    @Override
    public final MeasurementSession createController() {
        return new PaymentPresenter(this.createActor(), this.host.getHandler(), this.host.getAnalytics());
    }

    @Override
    public final void setupViews() {
    }
}
