package platform;

import androidx.activity.result.contract.ActivityResultContracts;

/** The result contract the app's activities use to start an IntentSender (such as the phone number hint) for a result. */
public final class IntentSenderHandler {
    public static final ActivityResultContracts.StartIntentSenderForResult resultContract =
            new ActivityResultContracts.StartIntentSenderForResult();

    private IntentSenderHandler() {
    }
}
