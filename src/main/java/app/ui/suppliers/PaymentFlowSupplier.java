/*
 * Builds a new screen controller or a pending payment lookup on each get call, choosing the kind
 * from the integer given at construction. The owner supplies the component holder passed to every
 * controller, while arg1 and arg2 are untyped slots whose expected type changes with the kind.
 * Most kinds set the controller's layout direction before returning it. The default kind instead
 * chains a host query through two ObservableFilter stages and returns the resulting Single.
 */
package app.ui.suppliers;


import app.tasks.ComponentHolder;

import app.screens.ScreenState;
import app.screens.PhoneSignupController;
import app.screens.RedirectPresenter;
import app.screens.CountryCodePresenter;
import app.screens.SmsSignupController;

import java.util.List;
import java.util.function.Supplier;

import app.api.Provider;


import app.presenters.PreorderPresenter;
import app.presenters.PlaceEditPresenter;
import app.presenters.BonusPresenter;

import app.message.Money;
import app.message.Waypoint;

import app.dispatch9.TransitionHost;
import app.message.Address2;
import app.api.Handler2;
import account.edit.AccountEditViewModel;

import app.callbacks.BaseHost;
import flow.FlowConfig;
import app.callbacks.HostHolder;

import app.places.suggest.CategoryTag;
import app.places.suggest.PlaceCategory;

import app.transition.TransitionType;

import app.controller.Controller;

import app.scheduling.BookingClock;

import app.checkout.list.SwitchConsumer;

import app.data.RecipientInfo;
import app.data.TypedValue2;


import app.order3.CreateOrderStream;

import app.pickup2.WaypointEditPresenter;
import app.pricing.RateOption;

import app.payment2.PaymentState;


import logging.Logger2;

import app.roles.Role;

import app.wallet.WalletPresenter;

import reactive.Completable;

import network.settings.Ride;
import app.screens.MatchingIdFilter;
import java.util.Collections;
import single.ObservableFilter;
import app.callbacks.WalletRepository;
import app.callbacks.PaymentResultMapper;
import payment.card.CardInfo;
import reactive.Single;

public final class PaymentFlowSupplier implements Supplier {

    /**
     * Chooses the branch in get; kinds 0 to 4 expect a BaseHost owner, 5 to 11 a TransitionHost,
     * and any other value, negative included, a HostHolder.
     */
    public final int kind;
    public final Object owner;
    /**
     * Kind-dependent arguments, for example a String title and a Completable in kind 0 but a
     * CardInfo and a WalletRepository in the default.
     */
    public final Object arg1;
    public final Object arg2;

    public PaymentFlowSupplier(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every call constructs fresh objects, and a slot holding the wrong
        // type for the kind throws ClassCastException at that call.
        switch (this.kind) {
            case 0:
                Controller controller = new RedirectPresenter((ComponentHolder) ((BaseHost) this.owner).holder, (String) this.arg1, null, (Completable) this.arg2);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            // Kinds 1 and 2 build the same presenter; kind 1 passes no role and arg2 as a String,
            // while kind 2 passes Role.USER and the text PhoneSignupController.describe returns.
            case 1:
                Controller controller2 = new CountryCodePresenter((ComponentHolder) ((BaseHost) this.owner).holder, (String) this.arg1, null, (String) this.arg2);
                controller2.layoutDirection = TransitionType.TO_BOTTOM;
                return controller2;
            case 2:
                Controller controller3 = new CountryCodePresenter((ComponentHolder) ((BaseHost) this.owner).holder, (String) this.arg1, Role.USER, ((PhoneSignupController) this.arg2).describe());
                controller3.layoutDirection = TransitionType.TO_BOTTOM;
                return controller3;
            // This kind leaves layoutDirection as the constructor set it.
            case 3:
                return new SmsSignupController((ComponentHolder) ((BaseHost) this.owner).holder, (RecipientInfo) this.arg1, (TypedValue2) this.arg2);
            // Kinds 4 and 9 build the same controller and differ only in the host type the owner
            // is cast to.
            case 4:
                Controller controller4 = new AccountEditViewModel((ComponentHolder) ((BaseHost) this.owner).holder, (Address2) this.arg1, (Handler2) this.arg2);
                controller4.layoutDirection = TransitionType.TO_BOTTOM;
                return controller4;
            case 5:
                Controller controller5 = new PreorderPresenter((ComponentHolder) ((TransitionHost) this.owner).holder, (BookingClock) this.arg1, (SwitchConsumer) this.arg2);
                controller5.layoutDirection = TransitionType.TO_BOTTOM;
                return controller5;
            case 6:
                // The tag must not be null, since its category is read below; categories other
                // than HOME and WORK keep whatever label the presenter was built with.
                CategoryTag categoryTag = (CategoryTag) this.arg2;
                PlaceEditPresenter placeEditPresenter = new PlaceEditPresenter((ComponentHolder) ((TransitionHost) this.owner).holder, (Waypoint) this.arg1, true);
                placeEditPresenter.categoryTag = categoryTag;
                // Home and work places start with their default label.
                PlaceCategory category = categoryTag.category;
                if (category == PlaceCategory.HOME) {
                    placeEditPresenter.label = placeEditPresenter.environment.texts.get(null).homeLabel();
                } else if (category == PlaceCategory.WORK) {
                    placeEditPresenter.label = placeEditPresenter.environment.texts.get(null).workLabel();
                }
                placeEditPresenter.layoutDirection = TransitionType.TO_BOTTOM;
                return placeEditPresenter;
            case 7:
                // The flow config is copied from two fields of the Logger2 in arg2, its kind and
                // its index.
                Controller controller6 = new WaypointEditPresenter((ComponentHolder) ((TransitionHost) this.owner).holder, (CreateOrderStream) this.arg1, new FlowConfig(((Logger2) this.arg2).kind, ((Logger2) this.arg2).index));
                controller6.layoutDirection = TransitionType.TO_BOTTOM;
                return controller6;
            case 8:
                Controller controller7 = new ScreenState((ComponentHolder) ((TransitionHost) this.owner).holder, (Provider) this.arg1, (Money) this.arg2, null);
                controller7.layoutDirection = TransitionType.TO_BOTTOM;
                return controller7;
            case 9:
                Controller controller8 = new AccountEditViewModel((ComponentHolder) ((TransitionHost) this.owner).holder, (Address2) this.arg1, (Handler2) this.arg2);
                controller8.layoutDirection = TransitionType.TO_BOTTOM;
                return controller8;
            case 10:
                Controller controller9 = new BonusPresenter((ComponentHolder) ((TransitionHost) this.owner).holder, (List) this.arg1, (RateOption) this.arg2);
                controller9.layoutDirection = TransitionType.TO_BOTTOM;
                return controller9;
            case 11:
                Controller controller10 = new WalletPresenter((ComponentHolder) ((TransitionHost) this.owner).holder, (CreateOrderStream) this.arg1, (PaymentState) this.arg2);
                // Only this kind slides in left to right; the kinds from 0 to 10 that set a
                // direction use TO_BOTTOM.
                controller10.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller10;
            default:
                // Builds a lookup rather than a controller, so this kind hands back a Single; the
                // same Address2 instance taken from the card info's ride forms the one-element
                // query list and is also given to MatchingIdFilter.
                HostHolder hostHolder = (HostHolder) this.owner;
                CardInfo cardInfo = (CardInfo) this.arg1;
                WalletRepository filters = (WalletRepository) this.arg2;
                BaseHost screen = (BaseHost) hostHolder.host;
                Address2 id = (Address2) ((Ride) cardInfo.a).address;
                // Queries the host for the ride's address, keeps matching results and maps them to the payment result.
                Single single = screen.query(Collections.singletonList(id)).toSingle();
                Single filtered = com.bumptech.glide.d_2.q(new ObservableFilter(single, new MatchingIdFilter(id), 1));
                return com.bumptech.glide.d_2.q(new ObservableFilter(filtered, new PaymentResultMapper(hostHolder, filters, 0), 0));
        }
    }
}
