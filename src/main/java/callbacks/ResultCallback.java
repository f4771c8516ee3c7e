package callbacks;

import androidx.activity.result.ActivityResultCallback;

import java.util.function.Consumer;

/**
 * Hands an activity result on to its target. Kind 1: the target is a Consumer of the result (the card
 * scan sheet's result goes to the scanner's callback).
 */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(Object result) {
        if (kind == 1) {
            ((Consumer<Object>) target).accept(result);
        }
    }
}
