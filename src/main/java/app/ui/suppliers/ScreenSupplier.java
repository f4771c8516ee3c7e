/*
 * Supplies either a profile merge screen or a tariff screen from a TransitionHost and five
 * argument slots, creating a new controller on every get.
 */
package app.ui.suppliers;

import app.tasks.ComponentHolder;

import app.screens.ProfileMergePresenter;

import java.io.Serializable;
import java.util.List;
import java.util.function.Supplier;

import app.data.TypedValue2;
import app.data.RecipientInfo;

import app.text.TariffGroup;

import app.message.Measurement;
import app.message.Point2;

import app.dispatch9.TransitionHost;

import app.callbacks.BaseHost;

import app.controller.Controller;
import app.transition.TransitionType;

import tariff.TariffPresenter;

import reactive.ActivityObservable;

/**
 * Argument slots hold different types per kind. For example, arg4 is a transition type in kind 0
 * but the unit system in the default.
 */
public final class ScreenSupplier implements Supplier {

    /**
     * Zero selects the profile merge screen; any other value selects the tariff screen.
     */
    public final int kind;
    public final BaseHost component;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Enum arg4;
    /**
     * The one Serializable slot holds a String in kind 0 and a Point2 in the default.
     */
    public final Serializable arg5;

    public ScreenSupplier(TransitionHost transitionHost, Object obj, Object obj2, Object obj3, Enum enumValue, Serializable serializable, int i) {
        this.kind = i;
        this.component = transitionHost;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = enumValue;
        this.arg5 = serializable;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Argument order differs from slot order: arg5 goes first, and arg3 and arg4 are
                // two transition types; layoutDirection is left as the constructor set it.
                return new ProfileMergePresenter((ComponentHolder) this.component.holder, (String) this.arg5, (TypedValue2) this.arg1, (RecipientInfo) this.arg2, (TransitionType) this.arg3, (TransitionType) this.arg4);
            default:
                // Casting component back to TransitionHost always succeeds, since the constructor
                // only assigns it from a TransitionHost.
                Controller controller = new TariffPresenter((ComponentHolder) ((TransitionHost) this.component).holder, (TariffGroup) this.arg1, (List) this.arg2, (ActivityObservable) this.arg3, (Measurement) this.arg4, (Point2) this.arg5);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
        }
    }
}
