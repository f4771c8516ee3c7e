/*
 * Drives a countdown: tick reports the milliseconds left to the callback and posts the task on the
 * handler view again 16 ms later. Once the deadline passes, it reports 0 once and stops posting.
 * Setting cancelled makes tick do nothing.
 */
package app.onboarding;

import app.checkout.list.SwitchConsumer;
import app.tasks4.DispatchTask;

import platform.PlatformChecks;
import platform.PlatformState;

import views.TickerView;

public final class DelayedCallback {

    public Object callback;

    public long deadline;

    public Object task;

    public Object handler;

    public boolean cancelled;


    public static DelayedCallback INSTANCE = null;


    public DelayedCallback() {
    }

    /**
     * Gives the handler as a String only when both platform checks pass, else null.
     */
    public String currentToken() {
        if (PlatformState.ready.get() && PlatformChecks.isAvailable()) {
            return (String) this.handler;
        }
        return null;
    }

    public void tick() {
        SwitchConsumer action = (SwitchConsumer) this.callback;
        if (!this.cancelled) {
            long now = System.currentTimeMillis();
            if (now < this.deadline) {
                action.accept(this.deadline - now);
                TickerView handler = (TickerView) this.handler;
                DispatchTask task2 = (DispatchTask) this.task;
                handler.postDelayed(task2, 16L);
                return;
            }
            action.accept(0L);
        }
    }
}
