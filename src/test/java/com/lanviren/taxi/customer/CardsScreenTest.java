package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.SlideFadeFactory;
import app.dispatch9.TransitionHost;
import app.message.Address2;
import app.processor.Processor;
import app.route.RouteInfo;
import lookup.ValidationError;

@RunWith(RobolectricTestRunner.class)
public class CardsScreenTest {
    private PassengerApp app;
    private Processor processor;

    @Before
    public void forgetTheResultContractsOfTheLastApplication() {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theCardsScreenComesUpBoundAndItsButtonOpensTheAddCardScreen() {
        CreditCardsActivity cards = openCards();
        RouteInfo texts = (RouteInfo) processor.orderContext.strings;
        assertEquals(texts.title(), ((TextView) cards.findViewById(R.id.cards_title)).getText().toString());
        AddCreditCardActivity add = openAddCard(cards);
        assertFalse(add.isFinishing());
        assertEquals(texts.title(), ((TextView) add.findViewById(R.id.add_card_title)).getText().toString());
    }

    @Test
    public void anExpiredDateOrAWrongNumberShowsTheControllersValidationMessage() {
        AddCreditCardActivity add = openAddCard(openCards());
        TextField expiry = add.findViewById(R.id.add_card_expiry_date);
        TextField number = add.findViewById(R.id.add_card_number);
        expiry.editText.setText("01/20");
        expiry.editText.getOnFocusChangeListener().onFocusChange(expiry.editText, false);
        number.editText.setText("4111111111111112");
        number.editText.getOnFocusChangeListener().onFocusChange(number.editText, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ValidationError.EXPIRE_DATE_INVALID.toString(), expiry.assistiveView.getText().toString());
        assertEquals(ValidationError.NUMBER_INVALID.toString(), number.assistiveView.getText().toString());
    }

    /** The cards screen, opened as the wallet opens it (its payment gateways, SlideFadeFactory kind 6, navigator case 8). */
    private CreditCardsActivity openCards() {
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().getOrCreateProcessor(null);
        TransitionHost host = processor.appComponent.locationStore.transitionHost();
        host.request(new Object(), new SlideFadeFactory(host, Collections.singletonList(new Address2(7, 7)), 6),
                new CustomerScreenNavigator(host, 8)).subscribe();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CreditCardsActivity.class.getName(), opened.getComponent().getClassName());
        CreditCardsActivity cards = Robolectric.buildActivity(CreditCardsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return cards;
    }

    /** The add-card screen its toolbar button opens. */
    private AddCreditCardActivity openAddCard(CreditCardsActivity cards) {
        cards.findViewById(R.id.toolbar_button_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(AddCreditCardActivity.class.getName(), add.getComponent().getClassName());
        AddCreditCardActivity screen = Robolectric.buildActivity(AddCreditCardActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
