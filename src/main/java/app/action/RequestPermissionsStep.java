/*
 * Asks for the supplied permissions one at a time, walking the list with permissionIndex. A
 * permission whose status is neither 1 nor 4 raises a pre-permission dialog, and the step then
 * waits. A satisfied permission advances the index, and the next one is checked at once. The step
 * completes when the index reaches the end of the list; with no requester it counts as complete
 * and requests nothing.
 */
package app.action;

import java.util.List;

import app.events.PermissionEvent;
import app.events.PermissionEventKind;
import app.payment3.PassengerAddCreditCardController;
import app.navigation.FlowEvent;
import app.dispatch5.PermissionRequester;
import app.dispatch5.PermissionType;
import app.prompts.PrePermissionRequest;

public final class RequestPermissionsStep extends OnboardingStep {

    /**
     * Advances only past permissions that need no request; nothing here moves it back.
     */
    public int permissionIndex = 0;

    public final ContextSupplier permissionRequest;

    public RequestPermissionsStep(PassengerAddCreditCardController flow, ContextSupplier permissionRequest) {
        super(flow);
        this.permissionRequest = permissionRequest;
    }

    @Override
    public final String getStepName() {
        return "RequestPermissionsStep";
    }

    // Statuses 1 and 4 need no request.
    @Override
    public final boolean isStepComplete() {
        PermissionRequester requester = this.flow.host.getPreferences();
        if (requester != null) {
            // An empty list also counts as complete here.
            for (PermissionType permission : (List<PermissionType>) this.permissionRequest.get()) {
                int checkStatus = requester.checkStatus(permission);
                if (checkStatus != 1 && checkStatus != 4) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void startStep() {
        requestPermission();
    }

    public final void requestPermission() {
        PassengerAddCreditCardController flow = this.flow;
        PermissionRequester requester = flow.host.getPreferences();
        if (requester != null) {
            ContextSupplier request = this.permissionRequest;
            // The list must have an entry at permissionIndex, or get throws
            // IndexOutOfBoundsException.
            PermissionType permission = (PermissionType) ((List) request.get()).get(this.permissionIndex);
            int checkStatus = requester.checkStatus(permission);
            if (checkStatus != 1 && checkStatus != 4) {
                // ReturnHandler kind 2 becomes the flow's return target before the dialog is
                // emitted. The index stays on this permission.
                flow.returnTarget = new ReturnHandler(this, 2);
                flow.emitIntentWithData(FlowEvent.SHOW_PRE_PERMISSION_DIALOG, new PrePermissionRequest(permission, new PermissionEvent(PermissionEventKind.REQUEST_PERMISSIONS, permission)));
                return;
            }
            int i = this.permissionIndex + 1;
            this.permissionIndex = i;
            // Example: two permissions, both at status 1. The index goes from 0 to 1 and recurses,
            // then from 1 to 2, and since 2 >= 2 complete runs. Recursion depth grows by one for
            // each satisfied permission.
            if (i >= ((List) request.get()).size()) {
                complete();
            } else {
                requestPermission();
            }
        }
    }
}
