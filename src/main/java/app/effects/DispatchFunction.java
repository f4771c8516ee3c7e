package app.effects;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Undoes what an effect set up, when the effect leaves the composition. Kind 0: the binder leaves
 * the slot (first, a SlotHolder), which is no longer active; kind 1: the child owner (second)
 * leaves its owner (first). Kinds 2 and 5 have nothing of theirs to undo here.
 */
public final class DispatchFunction implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                ((SlotHolder) first).active.value = Boolean.FALSE;
                break;
            case 1:
                ((OwnerRef) first).children.remove(second);
                break;
            default:
                break;
        }
    }
}
