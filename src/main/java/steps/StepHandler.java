package steps;

import android.app.Activity;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.function.Function;

import activity.RxResultProcessingActivity;
import app.data2.ForegroundActivityResolver;
import app.update.UpdateResult;
import io.reactivex.rxjava3.core.Single;
import updates.UpdateInfo;
import updates.UpdateManager;

/**
 * The in-app update check's steps after the store's update info (AppUpdateChecker). Kind 0 starts
 * the store's update flow on the activity when a newer version is there (the immediate flow when
 * the update is forced, else the flexible one) and gives how it ended: UPDATED when there is
 * nothing to start or a forced update went through, UPDATING for an accepted flexible one,
 * USER_CANCELLED otherwise. Kind 9, the next step, gives that on; a forced update the user
 * cancelled fails it.
 */
public final class StepHandler implements Function<Object, Object> {
    public final int kind;
    public final UpdateManager manager;
    public final RxResultProcessingActivity activity;
    public final ForegroundActivityResolver nextStep;
    public final boolean forceUpdate;

    public StepHandler(UpdateManager manager, RxResultProcessingActivity activity, boolean forceUpdate) {
        this.kind = 0;
        this.manager = manager;
        this.activity = activity;
        this.nextStep = null;
        this.forceUpdate = forceUpdate;
    }

    public StepHandler(int kind, ForegroundActivityResolver nextStep, boolean forceUpdate) {
        this.kind = kind;
        this.manager = null;
        this.activity = null;
        this.nextStep = nextStep;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 0) {
            if (forceUpdate && value == UpdateResult.USER_CANCELLED) {
                return Single.error(new IllegalStateException("The required update was cancelled"));
            }
            return value;
        }
        UpdateInfo info = (UpdateInfo) value;
        IntentSender flow = forceUpdate ? info.immediateFlow : info.flexibleFlow;
        if (!info.available || flow == null) {
            return UpdateResult.UPDATED;
        }
        return Single.create(emitter -> {
            ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("in_app_update",
                    ForegroundActivityResolver.START_INTENT_SENDER_CONTRACT, result -> {
                        launcher[0].unregister();
                        emitter.onSuccess(result.getResultCode() != Activity.RESULT_OK ? UpdateResult.USER_CANCELLED
                                : forceUpdate ? UpdateResult.UPDATED : UpdateResult.UPDATING);
                    });
            launcher[0].launch(new IntentSenderRequest.Builder(flow).build());
        });
    }
}
