/*
 * Declares a BaseTask subclass with no members of its own, shared through the INSTANCE singleton.
 */
package app.dispatch11;

public final class NoopTask extends BaseTask {
   public static final NoopTask INSTANCE = new NoopTask();
}
