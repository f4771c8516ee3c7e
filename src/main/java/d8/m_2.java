package d8;

import android.util.Log;

import java.util.function.Consumer;

/** A callback by kind; kind 10 is told the error an emulator check (the target) failed with, and logs it. */
public final class m_2 implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        if (kind == 10) {
            Log.w("EmulatorCheck", target.getClass().getSimpleName() + " failed",
                    error instanceof Throwable ? (Throwable) error : null);
        }
    }
}
