/*
 * The hook through which a ViewLifecycle registers for bind and unbind calls;
 * BaseBindablePresenter registers itself through it.
 */
package app.ui6;

public interface ListenerRegistry
{
    void addListener(ViewLifecycle l);
}
