package taskutil;

import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;

/** A task listener that needs no target; kind picks the task. */
public final class IndexedListener implements OnCanceledListener {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCanceled() {
        // 2: the remote config activation was cancelled; nothing is activated, the next update retries.
        if (kind == 2) {
            Log.d("RemoteConfig", "Config activation cancelled");
        }
    }
}
