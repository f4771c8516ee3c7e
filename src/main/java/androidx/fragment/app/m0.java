package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

import app.streams.Stream2;

/** Hands each activity result on to the stream it was built with (kind 3: an activity's result stream). */
public final class m0 implements ActivityResultCallback<Object> {
    public final Stream2<?> stream;
    public final int kind;

    public m0(Stream2<?> stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        stream.onNext(result);
    }
}
