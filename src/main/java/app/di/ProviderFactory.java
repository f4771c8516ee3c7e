/*
 * Provider that returns the processor's location service. It takes the processor from the given
 * ServiceProvider, checks the value with Checks.requireProvided and returns it; the switch has
 * only a default branch, so every kind gives this same result.
 */
package app.di;

import app.errors.ErrorHandler;

import app.checks.Checks;

import app.processor.Processor;

import app.messages.SessionController;

import app.inject.Provider;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final ServiceProvider component;

    public ProviderFactory(ErrorHandler initErrorHandler, ServiceProvider component, int i11) {
        this.kind = i11;
        this.component = component;
    }

    @Override // app.inject.Provider
    public final Object get() {
        switch (this.kind) {
            default: {
                SessionController sessionController = ((Processor) this.component.get()).locationService;
                Checks.requireProvided(sessionController);
                return sessionController;
            }
        }
    }
}
