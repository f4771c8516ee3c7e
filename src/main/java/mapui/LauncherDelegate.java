package mapui;

import android.app.Activity;

import action.ActionPayload;
import app.controller.Controller;
import app.core3.FlowScreen;
import app.navigation.FlowEvent;
import app.permission.PermissionActionType;
import app.permission.PermissionRequestAction;
import app.prompts.PrePermissionRequest;
import app.transition.ScreenView;
import bottomsheet.ActivityPresenter;
import strings.LocalizedStrings;

/**
 * The launcher screen's own lifecycle delegate. The launcher's work (startup controller, deep
 * links, background init) is done by its base class and the activity itself; this delegate tells
 * the session when the launcher is shown, which sets the startup chain going (its ViewStartStep),
 * and is the startup flow's screen: it shows the flow's pre-permission dialog.
 */
public final class LauncherDelegate implements DelegateRegistry.Delegate, ScreenView {
    public final Activity activity;

    public LauncherDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostResume() {
        Controller flow = ((ActivityPresenter) activity).controller;
        if (flow != null) {
            ((FlowScreen) flow.session).screenView = this;
        }
        com.lanviren.taxi.customer.application.PassengerApp.Companion.from(activity).getComponentFactory().getOrCreateProcessor(null)
                .locationService.updates.onNext(new action.ActionPayload(lifecycle.ActivityState.RESUMED, activity));
    }

    /** The permission is explained first; going on asks the flow to request it. */
    @Override
    public void onScreenEvent(ActionPayload event) {
        if (event.type == FlowEvent.SHOW_PRE_PERMISSION_DIALOG) {
            PrePermissionRequest request = (PrePermissionRequest) event.value;
            ActivityPresenter screen = (ActivityPresenter) activity;
            LocalizedStrings strings = screen.controller.orderContext.strings();
            screen.showDialog(strings.notificationsMessage(), strings.notificationsTitle(), () -> screen.sendEvent(
                    flow -> ((Controller) flow).handle(new PermissionRequestAction(PermissionActionType.REQUEST, request.permission))), null);
        }
    }
}
