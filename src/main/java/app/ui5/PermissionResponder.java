/*
 * Answers a WebView permission request, as a Kotlin no-argument function. Index 0 grants only
 * video capture; any other index denies the whole request.
 */
package app.ui5;

import android.webkit.PermissionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionResponder implements Function0 {
    public final int index;
    public final PermissionRequest request;

    public PermissionResponder(PermissionRequest permissionRequest, int i) {
        this.index = i;
        this.request = permissionRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Only the video capture resource is granted, even if the request asked for more.
                this.request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
                return Unit.INSTANCE;
            default:
                // Returns Unit so Kotlin callers see a plain function result.
                this.request.deny();
                return Unit.INSTANCE;
        }
    }
}
