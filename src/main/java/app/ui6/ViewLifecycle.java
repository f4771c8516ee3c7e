/*
 * Callback pair a host uses to hand a view to presenters and properties and to take it back.
 */
package app.ui6;

public interface ViewLifecycle
{
    void onUnbind(Object view);
    void onBind(Object view);
}
