/*
 * Getters for ratio, style and enabled state, plus a suspending resolve call.
 */
package app.data.bridge;

public interface ValueSource {
   Double getRatio();

   la0.d_2 getStyle();

   Object resolve(kotlin.coroutines.Continuation continuation);

   Boolean isEnabled();
}
