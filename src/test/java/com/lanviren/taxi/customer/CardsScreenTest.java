/*
 * Exercises the passenger app's card screens under Robolectric against a local TaxiServer:
 * reaching the cards list by taps from the launcher, validating the add-card form, adding a card
 * directly or through a 3-D Secure page, removing a stored card by swipe, and cancelling a
 * challenge with back. startSignedIn seeds preferences and the server session and launches the
 * app. openCardsByTaps then walks from the main screen through the side menu and wallet to the
 * payments row, with opened building each started screen. The helpers share the app and processor
 * fields, so startSignedIn must run before opened or openAddCard.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ConfigLoader;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import app.drawer.MenuItem2;
import app.ui.model.WalletSection;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;
import app.api.CardStatus;
import app.api.CardType;
import app.api.CreditCardInfo;
import app.message.Address2;
import app.processor.Processor;
import app.route.RouteInfo;
import app.ui5.Card3DSecureJsBridge;
import server.TaxiServer;

/**
 * Without lazy loading, Robolectric creates the application before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsScreenTest {
    /**
     * Both fields are set by startSignedIn; opened, openAddCard and openBanksPage read app, and
     * the teardown reads processor.
     */
    private PassengerApp app;
    private Processor processor;
    private final TaxiServer server = new TaxiServer();

    @Before
    public void forgetTheResultContractsOfTheLastApplication() {
        // Runs before the launcher starts, clearing subscription keys left in the companion object
        // by an earlier test's application.
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @After
    public void stopTheLinkAndTheServer() throws Exception {
        // Stops the hub before the server closes; awaitLinkLetGo gets the processor even when it
        // is null.
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        // Removes the server address that startSignedIn put in the system properties.
        System.clearProperty("taxi.server.urls");
    }

    @Test
    public void theCardsScreenComesUpBoundAndItsButtonOpensTheAddCardScreen() throws Exception {
        CreditCardsActivity cards = openCardsFromTheWallet();
        // The processor's strings object supplies the title that both screens must show.
        RouteInfo texts = (RouteInfo) processor.orderContext.strings;
        assertEquals(texts.title(), ((TextView) cards.findViewById(R.id.cards_title)).getText().toString());
        // openAddCard taps the toolbar's right button and requires the next started screen to be
        // the add-card screen.
        AddCreditCardActivity add = openAddCard(cards);
        assertFalse(add.isFinishing());
        assertEquals(texts.title(), ((TextView) add.findViewById(R.id.add_card_title)).getText().toString());
    }

    @Test
    public void anExpiredDateOrAWrongNumberShowsItsErrorTextUntilTheNumberIsValid() throws Exception {
        AddCreditCardActivity add = openAddCard(openCardsFromTheWallet());
        TextField expiry = add.findViewById(R.id.add_card_expiry_date);
        TextField number = add.findViewById(R.id.add_card_number);
        // An expiry month that has already passed, and a number that differs from the later valid
        // one only in its last digit.
        type(add, R.id.add_card_expiry_date, "01/20");
        type(add, R.id.add_card_number, "4111111111111112");
        // Idling lets the form post its error texts to each field's assistive view.
        shadowOf(Looper.getMainLooper()).idle();
        // The same strings object, read through another type, supplies the two error texts.
        labels.LayoutStrings texts = (labels.LayoutStrings) processor.orderContext.strings;
        assertEquals(texts.invalidExpiryText(), expiry.assistiveView.getText().toString());
        assertEquals(texts.invalidCardNumberText(), number.assistiveView.getText().toString());
        // Once the number is corrected, its assistive view is hidden; the expiry error is not
        // checked again.
        type(add, R.id.add_card_number, "4111111111111111");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, number.assistiveView.getVisibility());
    }

    @Test
    public void aValidTypedCardIsAddedAndShowsInTheListMasked() throws Exception {
        // Starts with no stored card, so after adding, the list's first row is the new card.
        CreditCardsActivity cards = openSignedInCards();
        AddCreditCardActivity add = openAddCard(cards);
        type(add, R.id.add_card_number, "4242424242424242");
        type(add, R.id.add_card_expiry_date, "12/30");
        type(add, R.id.add_card_cvv, "123");
        add.findViewById(R.id.add_card_add_button).performClick();
        // The add-card screen finishes once the card is accepted; the loop waits up to 60 seconds.
        for (int i = 0; i < 600 && !add.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(add.isFinishing());
        // The card the stand-in stored comes back to the list: its row shows the masked number.
        android.view.ViewGroup rows = cards.findViewById(R.id.cards_recycler);
        // The list reloads the stored cards; the loop waits for its first row.
        for (int i = 0; i < 600 && rows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The row shows only the last four digits, after an asterisk.
        assertEquals("* 4242", ((TextView) rows.getChildAt(0).findViewById(R.id.card_number)).getText().toString());
        // The stored card is valid at the screen's gateway: it is not marked and its row offers no action.
        assertEquals(android.view.View.GONE, rows.getChildAt(0).findViewById(R.id.card_non_active_option).getVisibility());
        assertEquals(android.view.View.GONE, rows.getChildAt(0).findViewById(R.id.card_resubmit).getVisibility());
    }

    @Test
    public void aStoredExpiredCardIsMarkedExpiredAndItsRowOffersItsAction() throws Exception {
        // The wallet path stores an expired card first, so the list starts with that single row.
        CreditCardsActivity cards = openCardsFromTheWallet();
        android.view.ViewGroup rows = cards.findViewById(R.id.cards_recycler);
        for (int i = 0; i < 600 && rows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        android.view.View row = rows.getChildAt(0);
        assertEquals("* 1111", ((TextView) row.findViewById(R.id.card_number)).getText().toString());
        // The expired-card label is read from resource strings created for this screen.
        assertEquals(strings.ResourceStrings.create(cards).expiredCardText(),
                ((TextView) row.findViewById(R.id.card_non_active_option)).getText().toString());
        // The row's action (CallbackDispatcher 3's rule: an invalid or expired card) is shown; no code sets its click.
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.card_resubmit).getVisibility());
        // The list is swipe-to-remove: the row swiped to the left removes the card (REMOVE_CARD), and the list is empty.
        long at = android.os.SystemClock.uptimeMillis();
        // The swipe runs along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        // The press starts 5 pixels inside the row's right edge.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, row.getWidth() - 5, y, 0));
        // Ten moves, 10 ms apart, each shift a tenth of the row's width to the left; for a
        // 480-pixel row, the last move lands at 475 minus 480, which is 5 pixels past the left
        // edge.
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + step * 10, android.view.MotionEvent.ACTION_MOVE, row.getWidth() - 5 - step * row.getWidth() / 10f, y, 0));
        }
        // The release at x 0 comes 110 ms after the press.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 110, android.view.MotionEvent.ACTION_UP, 0, y, 0));
        // idleFor advances the looper's clock by 100 ms per round without sleeping, letting the
        // swipe animation and removal run, for at most 100 rounds.
        for (int i = 0; i < 100 && rows.getChildCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(0, rows.getChildCount());
        // The card store behind the repository must be empty as well, not only the list.
        assertTrue(processor.appComponent.tripRepository.storeComponent.cardFormatter().cards.cards().isEmpty());
    }

    @Test
    public void aCardAsking3DSecureOpensTheBanksPageAndOncePassedShowsInTheList() throws Exception {
        // A signed-in user with no card, whose company takes cards at the gateway registered in
        // startSignedIn.
        CreditCardsActivity cards = openSignedInCards();
        AddCreditCardActivity add = openAddCard(cards);
        Card3DSecureActivity secure = openBanksPage(add);
        WebView web = secure.findViewById(R.id.card_3d_secure_webview);
        String challenge = shadowOf(web).getLastLoadedUrl();
        // The page address is the server's taxi.server.urls address with ws: swapped for http:,
        // followed by 3ds/.
        assertTrue(challenge, challenge.startsWith(System.getProperty("taxi.server.urls").replace("ws:", "http:") + "3ds/"));
        // The user passes the bank's form (the WebView runs no pages here), and its return page tells the app.
        HttpURLConnection form = (HttpURLConnection) new URL(challenge + "/pass").openConnection();
        form.setRequestMethod("POST");
        form.setDoOutput(true);
        form.getOutputStream().write("code=1234".getBytes());
        assertTrue(new String(form.getInputStream().readAllBytes()).contains("callback_3ds.on3dsRequestCompleted"));
        ((Card3DSecureJsBridge) shadowOf(web).getJavascriptInterface("callback_3ds")).on3dsRequestCompleted();
        android.view.ViewGroup rows = cards.findViewById(R.id.cards_recycler);
        // Waits until both screens have finished and the list has a row, up to 60 seconds.
        for (int i = 0; i < 600 && (!secure.isFinishing() || !add.isFinishing() || rows.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(secure.isFinishing());
        assertTrue("the add-card screen closes with its card", add.isFinishing());
        // The listed card is the number typed in openBanksPage.
        assertEquals("* 3220", ((TextView) rows.getChildAt(0).findViewById(R.id.card_number)).getText().toString());
    }

    @Test
    public void backOnTheBanksPageCancelsTheCardAtTheServer() throws Exception {
        CreditCardsActivity cards = openSignedInCards();
        Card3DSecureActivity secure = openBanksPage(openAddCard(cards));
        // The challenge address is kept so the server can be probed after cancelling.
        String challenge = shadowOf((WebView) secure.findViewById(R.id.card_3d_secure_webview)).getLastLoadedUrl();
        // Back asks to cancel (the component's dialog, drawn by the page); its confirm button sends CancelAddCard.
        secure.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 600 && !secure.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(secure.isFinishing());
        // The server has dropped the card's challenge: passing it now finds nothing, and no card is listed.
        HttpURLConnection form = (HttpURLConnection) new URL(challenge + "/pass").openConnection();
        form.setRequestMethod("POST");
        assertEquals(404, form.getResponseCode());
        // The list stays empty because this user started with no card.
        assertEquals(0, ((android.view.ViewGroup) cards.findViewById(R.id.cards_recycler)).getChildCount());
    }

    /** The bank's 3-D Secure page that adding a card asking for it opens (the stand-in asks on a number ending in 0). */
    private Card3DSecureActivity openBanksPage(AddCreditCardActivity add) throws InterruptedException {
        // All three fields are filled in before the add button is pressed.
        type(add, R.id.add_card_number, "4000000000003220");
        type(add, R.id.add_card_expiry_date, "12/30");
        type(add, R.id.add_card_cvv, "123");
        add.findViewById(R.id.add_card_add_button).performClick();
        Intent page = null;
        // Each round idles and sleeps, then drains the started intents, keeping the last
        // Card3DSecureActivity one; if none appears within 60 seconds, the assertion fails.
        for (int i = 0; i < 600 && page == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                page = next.getComponent().getClassName().equals(Card3DSecureActivity.class.getName()) ? next : page;
            }
        }
        assertTrue("the 3-D Secure page opens", page != null);
        Card3DSecureActivity secure = Robolectric.buildActivity(Card3DSecureActivity.class, page).setup().get();
        // Idles once so the page's WebView gets its URL before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return secure;
    }

    /**
     * Sets the text, then calls the field's focus listener with false, as leaving the field would;
     * a field without a focus listener would throw here.
     */
    private static void type(AddCreditCardActivity add, int field, String text) {
        TextField view = add.findViewById(field);
        view.editText.setText(text);
        view.editText.getOnFocusChangeListener().onFocusChange(view.editText, false);
    }

    /**
     * The cards screen of a returning user (SessionLinkTest's set-up) without a card, by taps from the launcher: the
     * company where the user is takes cards at the screen's gateway, so the wallet's payments row lists that gateway.
     */
    private CreditCardsActivity openSignedInCards() throws Exception {
        // The company is added to the server before startSignedIn launches the app.
        server.services.add(OrderSummaryTest.company());
        startSignedIn();
        return openCardsByTaps();
    }

    private void startSignedIn() throws Exception {
        // This gateway id and name match the expired card's gateway in openCardsFromTheWallet.
        server.cardGateways.put(new Address2(7, 7), "Cards");
        server.keepSession(new Address2(3, 4)).firstName = "Ann";
        server.keepSession(new Address2(3, 4)).lastName = "Lee";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", new Address2(3, 4).toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // The launcher is set up without waiting for sign-in; the processor is fetched straight
        // after, and later steps rely on their own polling.
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().getOrCreateProcessor(null);
    }

    /**
     * The cards screen of such a user with an expired card stored (its payment method, so the wallet has a payments
     * row), by taps from the launcher: the main screen's side menu, its wallet entry, the wallet's payments row.
     */
    private CreditCardsActivity openCardsFromTheWallet() throws Exception {
        // A Visa card with a past expiry, status EXPIRED and marked as default; its gateway is the
        // one that startSignedIn registers.
        CreditCardInfo card = new CreditCardInfo();
        card.cardId = new Address2(9, 9);
        card.paymentGatewayId = new Address2(7, 7);
        card.paymentGatewayName = "Cards";
        card.displayName = "**** 1111";
        card.expireMonth = "01";
        card.expireYear = "2020";
        card.type = CardType.VISA;
        card.status = CardStatus.EXPIRED;
        card.isDefault = true;
        card.createdAt = System.currentTimeMillis();
        // The card is stored in the installation's session before the app starts, so the first
        // card list already holds it.
        server.keepSession(new Address2(3, 4)).cards.add(card);
        startSignedIn();
        return openCardsByTaps();
    }

    /** The main screen (given the device's location, whose region it asks), its side menu's wallet entry, the wallet's payments row. */
    private CreditCardsActivity openCardsByTaps() throws Exception {
        // The main screen is opened before the location fix, which is sent straight to the
        // tracker's listener.
        CustomerMainActivity main = opened(CustomerMainActivity.class);
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(52.3702);
        fix.setLongitude(4.8952);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        ((location.LocationTracker) processor.components.paymentState.get()).listener
                .onLocationResult(com.google.android.gms.location.LocationResult.create(Collections.singletonList(fix)));
        // The side menu's button opens the drawer whose top list holds the wallet entry.
        main.findViewById(R.id.main_open_side_menu).performClick();
        RecyclerView entries = main.findViewById(R.id.side_menu_top_items);
        // The wallet entry is found at the adapter position equal to its MenuItem2 ordinal; the
        // loop waits until that view holder exists.
        for (int i = 0; i < 600 && entries.findViewHolderForAdapterPosition(MenuItem2.WALLET.ordinal()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        entries.findViewHolderForAdapterPosition(MenuItem2.WALLET.ordinal()).itemView.performClick();
        // opened builds the wallet screen, whose action list holds the payments row.
        RecyclerView rows = opened(CustomerWalletActivity.class).findViewById(R.id.wallet_action_list);
        android.view.View payments = null;
        // Each round scans the visible rows for a title equal to WalletSection.PAYMENTS's text,
        // keeping the last match; if none appears within 600 rounds, payments stays null and the
        // click throws.
        for (int i = 0; i < 600 && payments == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (int row = 0; row < rows.getChildCount(); row++) {
                TextView title = rows.getChildAt(row).findViewById(R.id.action_item_main_text);
                payments = WalletSection.PAYMENTS.toString().equals(title.getText().toString()) ? rows.getChildAt(row) : payments;
            }
        }
        payments.performClick();
        // The payments row opens the cards screen.
        return opened(CreditCardsActivity.class);
    }

    /** The next screen of the type the app starts (the others started before it skipped), set up. */
    private <T extends android.app.Activity> T opened(Class<T> type) throws InterruptedException {
        // Each round idles, sleeps 100 ms, then drains started intents until one matches,
        // consuming the non-matching ones. If none matches within 600 rounds, the screen is built
        // with a null intent.
        Intent opened = null;
        for (int i = 0; i < 600 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Intent next; opened == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened = next.getComponent().getClassName().equals(type.getName()) ? next : null;
            }
        }
        T screen = Robolectric.buildActivity(type, opened).setup().get();
        // Idling after setup lets the screen's first posted work run before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The add-card screen its toolbar button opens. */
    private AddCreditCardActivity openAddCard(CreditCardsActivity cards) {
        // There is no waiting here: after one looper idle, the add-card intent must already be the
        // next started one.
        cards.findViewById(R.id.toolbar_button_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(AddCreditCardActivity.class.getName(), add.getComponent().getClassName());
        AddCreditCardActivity screen = Robolectric.buildActivity(AddCreditCardActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
