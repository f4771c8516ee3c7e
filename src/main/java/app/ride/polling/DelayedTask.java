/*
 * Runs one of two steps of PollingController's connection check, chosen by kind. Kind 0 does
 * nothing while the controller is attached. Otherwise it shows the connection error dialog, asks
 * the hub to reconnect if started and reschedules pollTask after 3000 ms. Any other kind clears
 * and dismisses that dialog and reschedules pollTask after 60000 ms.
 */
package app.ride.polling;

import android.app.Activity;

import com.google.firebase.messaging.s_2;

import app.common.IndexedRunnable;
import app.navigation2.ActivityNavigator;
import app.transport.CommunicationClient;
import bottomsheet.ActivityPresenter;
import strings.LocalizedStrings;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final PollingController owner;
    
    public DelayedTask(final PollingController owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final PollingController owner = this.owner;
                // The request kept on the navigator is cleared as well as the visible dialog; only
                // an activity implementing ActivityPresenter can dismiss it.
                owner.navigator.dialogRequest = null;
                final Activity currentActivity = owner.navigator.currentActivity;
                ActivityPresenter activityPresenter;
                if (currentActivity instanceof ActivityPresenter) {
                    activityPresenter = (ActivityPresenter)currentActivity;
                }
                else {
                    activityPresenter = null;
                }
                if (activityPresenter != null) {
                    activityPresenter.dismissDialog();
                }
                // Removing queued posts first keeps the poll from being scheduled twice.
                owner.handler.removeCallbacks(owner.pollTask);
                owner.handler.postDelayed(owner.pollTask, 60000L);
                return;
            }
            case 0: {
                final PollingController owner2 = this.owner;
                final IndexedRunnable pollTask = owner2.pollTask;
                if (owner2.attached) {
                    return;
                }
                // Shows the connection error dialog and checks again in three seconds.
                final LocalizedStrings strings = owner2.processor.orderContext.getStrings();
                final ActivityNavigator navigator = owner2.navigator;
                final String message = strings.connectionErrorText();
                navigator.getClass();
                // The request is kept on the navigator and also shown at once when the current
                // activity can present dialogs.
                navigator.dialogRequest = new s_2(message, null, null, null);
                final Activity currentActivity2 = navigator.currentActivity;
                ActivityPresenter activityPresenter2;
                if (currentActivity2 instanceof ActivityPresenter) {
                    activityPresenter2 = (ActivityPresenter)currentActivity2;
                }
                else {
                    activityPresenter2 = null;
                }
                if (activityPresenter2 != null) {
                    activityPresenter2.showDialog(message, null, null, null);
                }
                final CommunicationClient hub = owner2.processor.hub;
                // Reconnection is asked for only when the hub has started.
                if (hub.started) {
                    hub.reconnector.reconnect();
                }
                owner2.handler.removeCallbacks(pollTask);
                owner2.handler.postDelayed(pollTask, 3000L);
                return;
            }
        }
    }
}
