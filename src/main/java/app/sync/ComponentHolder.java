/*
 * Wraps an AppComponent and returns two values from its nested state: the location field, cast to
 * Location2, and the locationSubject field, cast to ValueSubject.
 */
package app.sync;

import app.di.AppComponent;

import app.message.Location2;

import subjects.ValueSubject;

public final class ComponentHolder {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }

    public final Location2 getSettings() {
        return (Location2) this.component.holder.inner.state.location;
    }

    public final ValueSubject getPlaceSubject() {
        return (ValueSubject) this.component.holder.inner.state.locationSubject;
    }
}
