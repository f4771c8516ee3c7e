package app.coroutines;

import kotlin.coroutines.Continuation;

/** A continuation that takes any result; frames of the app's own coroutines implement it. */
public interface Continuation2 extends Continuation<Object> {
}
