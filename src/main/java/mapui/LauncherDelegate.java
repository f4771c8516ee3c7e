package mapui;

import android.app.Activity;

/**
 * The launcher screen's own lifecycle delegate. The launcher's work (startup controller, deep
 * links, background init) is done by its base class and the activity itself; this delegate tells
 * the session when the launcher is shown, which sets the startup chain going (its ViewStartStep).
 */
public final class LauncherDelegate implements DelegateRegistry.Delegate {
    public final Activity activity;

    public LauncherDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostResume() {
        com.lanviren.taxi.customer.application.PassengerApp.Companion.from(activity).getComponentFactory().getOrCreateProcessor(null)
                .locationService.updates.onNext(new action.ActionPayload(lifecycle.ActivityState.RESUMED, activity));
    }
}
