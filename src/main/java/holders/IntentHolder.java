package holders;

import android.content.Intent;
import android.os.Bundle;

/** An intent ready to start, with the options bundle (or null) to start it with. */
public final class IntentHolder {
    public final int kind;
    public final Intent intent;
    public final Bundle startBundle;

    public IntentHolder(int kind, Intent intent, Bundle startBundle) {
        this.kind = kind;
        this.intent = intent;
        this.startBundle = startBundle;
    }
}
