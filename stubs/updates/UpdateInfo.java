// Stand-in for Play Core's AppUpdateInfo (com.google.android.play.core.appupdate), which is not
// served here: whether the store has a newer version, and the store's intents that start each kind
// of update flow (null where that kind is not allowed). The stand-in's service never gives one.
package updates;

import android.content.IntentSender;

public final class UpdateInfo {
    public final boolean available;
    public final IntentSender immediateFlow;
    public final IntentSender flexibleFlow;

    public UpdateInfo(boolean available, IntentSender immediateFlow, IntentSender flexibleFlow) {
        this.available = available;
        this.immediateFlow = immediateFlow;
        this.flexibleFlow = flexibleFlow;
    }
}
