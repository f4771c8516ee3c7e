package app.action;

import java.util.List;

/**
 * Returns to an onboarding step when what it opened is done. Code 2 (RequestPermissionsStep):
 * the permission just asked for is passed, so the step moves on to the next one, or completes after
 * the last. Any other code completes the step.
 */
public final class ReturnHandler implements ReturnTarget {
    public final OnboardingStep step;
    public final int code;

    public ReturnHandler(OnboardingStep step, int code) {
        this.step = step;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 2) {
            RequestPermissionsStep permissions = (RequestPermissionsStep) step;
            int next = permissions.permissionIndex + 1;
            permissions.permissionIndex = next;
            if (next >= ((List) permissions.permissionRequest.get()).size()) {
                permissions.complete();
            } else {
                permissions.requestPermission();
            }
            return;
        }
        step.complete();
    }
}
