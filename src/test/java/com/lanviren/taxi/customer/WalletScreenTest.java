/*
 * Runs one long Robolectric test over the wallet flows of the passenger app against an in-process
 * TaxiServer seeded with two wallets, a merchant whose BY_PIX and BY_ORANGE_MONEY gateways make
 * one wallet top-up-able, and a stored card. From the launcher it opens the main screen, reaches
 * the wallet through the side menu, and then builds each next screen from the intent the previous
 * one started, because Robolectric does not launch started activities itself. next() polls the
 * started-activity queue for a given class, and the other helpers wrap menu, method-row and
 * wallet-card taps. The server session's wallets, cards and payment accounts are the shared state:
 * the test seeds them first and reads them back at the end to check what the app sent.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity;
import com.lanviren.taxi.android.presentation.view.TransactionsActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity;
import com.lanviren.taxi.android.presentation.view.TopUpActivity;
import com.lanviren.taxi.android.presentation.view.TopUpConfirmationActivity;
import com.lanviren.taxi.customer.view.CustomerTopUpByCouponActivity;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;
import com.lanviren.taxi.customer.view.CustomerAboutWalletActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.config2.ConfigLoader;
import app.format.MoneyFormatter;
import app.message.Address2;
import app.message.Currency2;
import app.message.Money;
import app.processor.Processor;
import app.route.RouteInfo;
import server.Session;
import server.TaxiServer;
import strings.LocalizedStrings;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletScreenTest {
    /**
     * One server per test instance; its sessions and merchant list are filled before the app
     * starts.
     */
    private final TaxiServer server = new TaxiServer();
    /**
     * Assigned only after the launcher has run, so teardown must allow it to be null.
     */
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        // Skipped when set-up failed early, so teardown does not throw over the real failure.
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        // The keys are kept in a Kotlin companion object and would otherwise leak into later
        // tests.
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theWalletScreenListsTheWalletTheServerGaveWithItsBalanceAndACouponItIssuedTopsItUp() throws Exception {
        // A returning user (SessionLinkTest's set-up) whose wallet was credited 25.00 and charged 4.50.
        Address2 installation = new Address2(3, 4);
        // The third id is the issuer; it equals the merchant id registered below, which is what
        // gives this wallet top-up methods.
        Session.Wallet credit = new Session.Wallet(new Address2(5, 6), "Ride credit", new Address2(7, 8), Currency2.EUR);
        // Amounts are in cents: 2500 - 450 = 2050, the balance expected on the first card.
        credit.transactions.add(2500L);
        credit.transactions.add(-450L);
        // Every keepSession call here uses the same installation and is treated as the same
        // session, since later assertions read its payment accounts back through it.
        server.keepSession(installation).wallets.add(credit);
        // A second wallet (its issuer no listed merchant), credited 15.00 and charged 6.15.
        Session.Wallet budget = new Session.Wallet(new Address2(5, 12), "Work budget", new Address2(11, 12), Currency2.EUR);
        // 1500 - 615 = 885 cents; these two amounts are what its own transactions screen must
        // list.
        budget.transactions.add(1500L);
        budget.transactions.add(-615L);
        server.keepSession(installation).wallets.add(budget);
        // Its issuer, a merchant the server lists, tops its wallets up by Pix and Orange Money in euros.
        app.api.DriverEvent issuer = new app.api.DriverEvent();
        issuer.id = new Address2(7, 8);
        issuer.origin = issuer.id;
        issuer.name = "Ride credit issuer";
        // One gateway per handler type, all in EUR, matching the wallet's currency.
        for (app.api.Handler2 type : new app.api.Handler2[] {app.api.Handler2.BY_PIX, app.api.Handler2.BY_ORANGE_MONEY}) {
            app.api.MerchantGateway gateway = new app.api.MerchantGateway();
            // 10 + type.code keeps the two gateway ids apart as long as the two codes differ.
            gateway.id = new Address2(7, 10 + type.code);
            gateway.type = type;
            gateway.currency = Currency2.EUR;
            issuer.gateways.add(gateway);
        }
        // Keyed by the same id as the wallet's issuer field.
        server.merchants.put(issuer.id, issuer);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        // The stored card the card top-up screen is expected to offer; its display name is shown
        // shortened later.
        app.api.CreditCardInfo visa = new app.api.CreditCardInfo();
        visa.cardId = new Address2(9, 9);
        // Its payment gateway (7, 7) is not one of the merchant's top-up gateways.
        visa.paymentGatewayId = new Address2(7, 7);
        visa.paymentGatewayName = "Cards";
        visa.displayName = "**** 4242";
        visa.expireMonth = "12";
        visa.expireYear = "2030";
        visa.type = app.api.CardType.VISA;
        visa.status = app.api.CardStatus.ACCEPTED;
        // Marked default and accepted, so it is the card the top-up screen can preselect.
        visa.isDefault = true;
        visa.createdAt = System.currentTimeMillis();
        server.keepSession(installation).cards.add(visa);
        // commit() makes the ids visible before the launcher reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        // Cleared before the launch, so keys from earlier tests are gone before any activity
        // subscribes.
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        // The URLs must be published before ConfigLoader is constructed.
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        // Granted before launch, so the notification permission request does not hold up the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Drives sign-in; the main screen it starts is picked up next through next().
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        // The processor gives teardown its hub and gives the assertions the app's localized
        // strings.
        processor = app.getComponentFactory().processor;

        // The main screen's side menu opens the wallet.
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class, next(app, CustomerMainActivity.class)).setup().get();
        // The menu's third entry starts the wallet; its intent is what the wallet screen is built
        // from.
        Intent opened = openWalletFromTheMenu(app, main);
        CustomerWalletActivity wallet = Robolectric.buildActivity(CustomerWalletActivity.class, opened).setup().get();
        RecyclerView list = wallet.findViewById(R.id.wallet_wallet_list);
        // The wallets arrive in separate pushes, so the loop waits for two adapter items as well
        // as at least one laid-out child.
        for (int i = 0; i < 600 && (list.getChildCount() == 0 || list.getAdapter().getItemCount() < 2); i++) { // both wallets, each its own push
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A wallet screen that finished right away would mean it gave up on the data.
        assertFalse(wallet.isFinishing());
        // The strings object is cast to RouteInfo because the screen title and about label come
        // from that interface.
        RouteInfo texts = (RouteInfo) processor.orderContext.strings;
        assertEquals(texts.screenTitle(), ((TextView) wallet.findViewById(R.id.wallet_title)).getText().toString());
        assertEquals(texts.aboutLabel(), ((TextView) wallet.findViewById(R.id.toolbar_button_right)).getText().toString());
        // The toolbar's about button opens the wallet's about screen with its text; its back button closes it.
        wallet.findViewById(R.id.toolbar_button_right).performClick();
        // The controller is kept, not just the activity, so the screen can be driven through
        // pause, stop and destroy once it has finished.
        org.robolectric.android.controller.ActivityController<CustomerAboutWalletActivity> about =
                Robolectric.buildActivity(CustomerAboutWalletActivity.class, next(app, CustomerAboutWalletActivity.class)).setup();
        TextView aboutText = about.get().findViewById(R.id.about_wallet_text);
        // The about text is filled after creation, so the test waits for it to be non-empty.
        for (int i = 0; i < 600 && aboutText.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(texts.onboardingTitle(), aboutText.getText().toString());
        // The toolbar's left icon acts as back on this screen.
        about.get().findViewById(R.id.toolbar_icon_left).performClick();
        for (int i = 0; i < 600 && !about.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(about.get().isFinishing());
        // Tearing the closed screen down keeps its subscriptions from lingering behind the wallet
        // screen.
        about.pause().stop().destroy();
        // The wallet's card: its name and its balance (the sum of its transactions), as the app formats money.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        assertEquals("Ride credit", ((TextView) list.getChildAt(0).findViewById(R.id.wallet_item_merchant)).getText().toString());
        // The expected text comes from the app's own formatter, so the test does not depend on a
        // locale-specific layout of 20.50.
        assertEquals(MoneyFormatter.INSTANCE.formatMoney(new Money(2050L, Currency2.EUR)),
                ((TextView) list.getChildAt(0).findViewById(R.id.wallet_item_balance)).getText().toString());

        // The wallet card shows its top-up button (its issuer has top-up gateways), which offers the app's top-up
        // methods in their modal; coupon opens the coupon top-up screen for this wallet, where a code the server
        // issued adds 5.00.
        View topUpButton = list.getChildAt(0).findViewById(R.id.wallet_item_top_up);
        // The button becomes visible only once the issuer's gateways are known, which can lag
        // behind the balance.
        for (int i = 0; i < 600 && topUpButton.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, topUpButton.getVisibility());
        topUpButton.performClick();
        // Reset so the loop waits for this click's intent rather than the one held from the wallet
        // opening.
        opened = null;
        // Any other intents drained along the way are discarded; only the method-selection
        // screen's intent is kept.
        for (int i = 0; i < 600 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened = next.getComponent().getClassName().equals(SelectTopUpMethodActivity.class.getName()) ? next : opened;
            }
        }
        SelectTopUpMethodActivity methods = Robolectric.buildActivity(SelectTopUpMethodActivity.class, opened).setup().get();
        RecyclerView methodRows = methods.findViewById(R.id.select_top_up_method_methods);
        // Rows bind after the methods are loaded; an empty list means nothing is laid out yet.
        for (int i = 0; i < 600 && methodRows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The same strings object as before, used through its LocalizedStrings type for method
        // labels.
        LocalizedStrings labels = processor.orderContext.strings;
        assertEquals(labels.topUpMethodsTitle(), ((TextView) methods.findViewById(R.id.select_top_up_method_title)).getText().toString());
        // Rows are looked up by their shown name, so the test does not depend on the order of
        // methods.
        java.util.Map<String, View> rowsByName = new java.util.HashMap<>();
        for (int i = 0; i < methodRows.getAdapter().getItemCount(); i++) {
            // Scrolling to each position forces rows that were off screen to be bound, so every
            // method's name can be read.
            methodRows.scrollToPosition(i);
            RecyclerView.ViewHolder shown = null;
            // Shorter 10 ms steps, since a bound holder usually appears within a frame or two.
            for (int k = 0; k < 600 && (shown = methodRows.findViewHolderForAdapterPosition(i)) == null; k++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            View row = shown.itemView;
            rowsByName.put(((TextView) row.findViewById(R.id.method_name)).getText().toString(), row);
        }
        // The card method has to be offered even though the stored card belongs to another
        // gateway.
        assertTrue(rowsByName.containsKey(labels.card()));
        // get() returns null if no coupon row was found, so a missing row fails here with an
        // exception.
        rowsByName.get(labels.couponTitle()).performClick();
        opened = null;
        for (int i = 0; i < 600 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened = next.getComponent().getClassName().equals(CustomerTopUpByCouponActivity.class.getName()) ? next : opened;
            }
        }
        // Picking a method closes the method list before the coupon screen opens.
        assertTrue(methods.isFinishing());
        CustomerTopUpByCouponActivity coupon = Robolectric.buildActivity(CustomerTopUpByCouponActivity.class, opened).setup().get();
        TextField code = coupon.findViewById(R.id.wallet_top_up_by_coupon_code);
        View activate = coupon.findViewById(R.id.wallet_top_up_by_coupon_activate_button);
        // A code the server never issued: the screen's own message on the code.
        code.setText("NOSUCHCODE");
        // The activate button stays disabled until the typed code has been taken in.
        for (int i = 0; i < 600 && !activate.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The hint on the code field is the app's coupon hint string.
        assertEquals(((RouteInfo) processor.orderContext.strings).couponCodeHint(), String.valueOf(code.editText.getHint()));
        // The server rejects an unknown code and the screen shows its own error text under the
        // field rather than closing.
        activate.performClick();
        String message = ((RouteInfo) processor.orderContext.strings).couponTopUpErrorMessage();
        for (int i = 0; i < 600 && !message.equals(code.assistiveView.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(message, code.assistiveView.getText().toString());
        // The code the test server accepts; the status screen below expects it to add 500 cents.
        code.setText("WALLET5");
        for (int i = 0; i < 600 && !activate.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        activate.performClick();
        // The status screen shows the amount topped up; its done button closes it and the coupon screen.
        Intent status = null;
        // The status screen is started only after the server confirms the coupon, hence the wait.
        for (int i = 0; i < 600 && status == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                status = next.getComponent().getClassName().equals(TopUpStatusActivity.class.getName()) ? next : status;
            }
        }
        TopUpStatusActivity shownStatus = Robolectric.buildActivity(TopUpStatusActivity.class, status).setup().get();
        TextView amount = shownStatus.findViewById(R.id.top_us_status_money);
        // 500 cents, formatted by the app's formatter.
        String five = MoneyFormatter.INSTANCE.formatMoney(new Money(500L, Currency2.EUR));
        for (int i = 0; i < 600 && !five.equals(amount.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(five, amount.getText().toString());
        // One done tap is expected to close both the status screen and the coupon screen behind
        // it.
        shownStatus.findViewById(R.id.top_us_status_done_button).performClick();
        for (int i = 0; i < 600 && !coupon.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(shownStatus.isFinishing());
        assertTrue(coupon.isFinishing());
        // 2050 + 500 = 2550 cents; the same card view on the still-open wallet screen is expected
        // to update in place.
        String balance = MoneyFormatter.INSTANCE.formatMoney(new Money(2550L, Currency2.EUR));
        TextView shown = list.getChildAt(0).findViewById(R.id.wallet_item_balance);
        for (int i = 0; i < 600 && !balance.equals(shown.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(balance, shown.getText().toString());
        // Closed and opened again, the wallet shows it again with its new balance.
        wallet.onBackPressed();
        // Reopened from the same main screen, so the side menu is opened again and a new wallet
        // screen is built.
        opened = openWalletFromTheMenu(app, main);
        CustomerWalletActivity walletAgain = Robolectric.buildActivity(CustomerWalletActivity.class, opened).setup().get();
        RecyclerView again = walletAgain.findViewById(R.id.wallet_wallet_list);
        // Unlike the first opening, one laid-out card is enough here because only the first card's
        // balance is checked.
        for (int i = 0; i < 600 && again.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(balance, ((TextView) again.getChildAt(0).findViewById(R.id.wallet_item_balance)).getText().toString());

        // Top-up by card: card in the wallet card's top-up methods opens the card top-up screen with the user's stored
        // card (as CardsScreenTest adds one); an amount enables continue.
        again.getChildAt(0).findViewById(R.id.wallet_item_top_up).performClick();
        // The top-up button on the reopened screen leads to a fresh method-selection screen.
        methods = Robolectric.buildActivity(SelectTopUpMethodActivity.class, next(app, SelectTopUpMethodActivity.class)).setup().get();
        methodRows = methods.findViewById(R.id.select_top_up_method_methods);
        // Waits until every method row is laid out, so the loop below can find the card row
        // without scrolling.
        for (int i = 0; i < 600 && methodRows.getChildCount() < methodRows.getAdapter().getItemCount(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Every row named after the card method is tapped.
        for (int i = 0; i < methodRows.getChildCount(); i++) {
            View row = methodRows.getChildAt(i);
            if (labels.card().equals(((TextView) row.findViewById(R.id.method_name)).getText().toString())) {
                row.performClick();
            }
        }
        TopUpActivity byCard = Robolectric.buildActivity(TopUpActivity.class, next(app, TopUpActivity.class)).setup().get();
        TextView cardText = byCard.findViewById(R.id.top_up_by_card_choose_card_text);
        // The stored card's display name is expected to be shown shortened to one star plus the
        // last four digits.
        for (int i = 0; i < 600 && !"* 4242".equals(cardText.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("* 4242", cardText.getText().toString());
        View topUp = byCard.findViewById(R.id.top_up_by_card_continue_button);
        // Continue stays disabled until an amount is entered.
        assertFalse(topUp.isEnabled());
        ((ui.textfield.TextFieldView) byCard.findViewById(R.id.top_up_by_card_custom_amount)).setText("10");
        // Typing 10 is expected to enable continue; it becomes 1000 cents on the confirmation
        // screen.
        for (int i = 0; i < 600 && !topUp.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(topUp.isEnabled());
        // Continue opens the confirmation with the amount; confirm tops the wallet up from the card at the server,
        // both screens close and the wallet shows its new balance.
        topUp.performClick();
        // The confirmation screen is started by the continue tap and shows the requested amount.
        TopUpConfirmationActivity confirmation = Robolectric.buildActivity(TopUpConfirmationActivity.class,
                next(app, TopUpConfirmationActivity.class)).setup().get();
        TextView asked = confirmation.findViewById(R.id.wallet_top_up_by_card_confirmation_top_up_amount);
        String ten = MoneyFormatter.INSTANCE.formatMoney(new Money(1000L, Currency2.EUR));
        for (int i = 0; i < 600 && !ten.equals(asked.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(ten, asked.getText().toString());
        // Confirming sends the card top-up to the server.
        confirmation.findViewById(R.id.wallet_top_up_by_card_confirmation_confirm_button).performClick();
        // Both the confirmation and the card top-up screen have to finish before the balance is
        // checked.
        for (int i = 0; i < 600 && !(confirmation.isFinishing() && byCard.isFinishing()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(confirmation.isFinishing());
        assertTrue(byCard.isFinishing());
        // 2550 + 1000 = 3550 cents after the card top-up.
        String topped = MoneyFormatter.INSTANCE.formatMoney(new Money(3550L, Currency2.EUR));
        TextView newBalance = again.getChildAt(0).findViewById(R.id.wallet_item_balance);
        for (int i = 0; i < 600 && !topped.equals(newBalance.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(topped, newBalance.getText().toString());

        // A tapped wallet card selects its wallet: its transactions row appears and opens its transactions screen.
        again.getChildAt(0).performClick();
        // The action rows for the selected wallet appear in a separate list below the cards.
        RecyclerView actions = walletAgain.findViewById(R.id.wallet_action_list);
        View transactionsRow = null;
        // idleFor advances the looper's clock, which lets frame-scheduled layout run; the loop
        // then checks whether the last action row is the transactions row.
        for (int i = 0; i < 600 && transactionsRow == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // rows are laid out on a frame
            Thread.sleep(100);
            actions.scrollToPosition(actions.getAdapter().getItemCount() - 1);
            RecyclerView.ViewHolder last = actions.findViewHolderForAdapterPosition(actions.getAdapter().getItemCount() - 1);
            transactionsRow = last != null && "TRANSACTIONS".equals(((TextView) last.itemView.findViewById(R.id.action_item_main_text)).getText().toString())
                    ? last.itemView : null;
        }
        // If the row never appeared, this throws a NullPointerException instead of timing out
        // silently.
        transactionsRow.performClick();
        TransactionsActivity transactions = Robolectric.buildActivity(TransactionsActivity.class, next(app, TransactionsActivity.class)).setup().get();
        RecyclerView rows = transactions.findViewById(R.id.transactions_list);
        // Five children are expected: the first row plus one row for each of the four
        // transactions.
        for (int i = 0; i < 600 && rows.getChildCount() < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        java.util.Set<String> amounts = new java.util.HashSet<>();
        // Row 0 is skipped because it is not a transaction row.
        for (int i = 1; i < rows.getChildCount(); i++) {
            // Every transaction row has to show a date.
            assertFalse(((TextView) rows.getChildAt(i).findViewById(R.id.transaction_date)).getText().toString().isEmpty());
            amounts.add(((TextView) rows.getChildAt(i).findViewById(R.id.transaction_amount)).getText().toString());
        }
        // The two seeded amounts plus the two top-ups of 500 and 1000; comparing sets ignores the
        // order of rows.
        assertEquals(java.util.Set.of(2500L, -450L, 500L, 1000L).stream().map(cents -> MoneyFormatter.INSTANCE.formatMoney(new Money(cents, Currency2.EUR)))
                .collect(java.util.stream.Collectors.toSet()), amounts);

        // A tapped transaction opens its details: its amount with its sign, its date and time (the rows that fit on screen).
        String tapped = ((TextView) rows.getChildAt(1).findViewById(R.id.transaction_amount)).getText().toString();
        // The second list child, the first transaction row, is the one tapped.
        rows.getChildAt(1).performClick();
        opened = null;
        // Only the details screen's intent is kept; others drained here are dropped.
        for (int i = 0; i < 600 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened = next.getComponent().getClassName().equals(TransactionDetailsActivity.class.getName()) ? next : opened;
            }
        }
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class, opened).setup().get();
        RecyclerView fields = details.findViewById(R.id.transaction_details_fields);
        // Two laid-out fields are enough for the checks, though the adapter holds three.
        for (int i = 0; i < 600 && fields.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(3, fields.getAdapter().getItemCount());
        // Field titles come from the PaymentStrings side of the same strings object.
        strings.PaymentStrings titles = (strings.PaymentStrings) processor.orderContext.strings;
        assertEquals(titles.amountTitle(), ((TextView) fields.getChildAt(0).findViewById(R.id.transaction_details_field_name)).getText().toString());
        // The tapped amount is turned back into its cents by formatting each known amount and
        // matching the text; get() throws if none matches.
        long cents = java.util.stream.Stream.of(2500L, -450L, 500L, 1000L)
                .filter(c -> MoneyFormatter.INSTANCE.formatMoney(new Money(c, Currency2.EUR)).equals(tapped)).findFirst().get();
        // formatSignedMoney takes the absolute value and a sign flag: -450 becomes 450 with false,
        // 2500 stays 2500 with true.
        assertEquals(MoneyFormatter.INSTANCE.formatSignedMoney(new Money(Math.abs(cents), Currency2.EUR), cents >= 0),
                ((TextView) fields.getChildAt(0).findViewById(R.id.transaction_details_field_value)).getText().toString());
        assertEquals(titles.dateTitle(), ((TextView) fields.getChildAt(1).findViewById(R.id.transaction_details_field_name)).getText().toString());
        assertFalse(((TextView) fields.getChildAt(1).findViewById(R.id.transaction_details_field_value)).getText().toString().isEmpty());

        // Back from the details and the transactions to the wallet.
        details.onBackPressed();
        // Both back presses come before the wait so the two screens finish together.
        transactions.onBackPressed();
        // Waits until both the details and the transactions screen are finishing.
        for (int i = 0; i < 600 && !(details.isFinishing() && transactions.isFinishing()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The second wallet's card selects it: its transactions screen lists its own; the first's lists its own again.
        assertEquals(formatted(1500L, -615L), transactionsOf(app, walletAgain, 1, 2));
        // Switching back to the first card must list its four transactions again, not the second
        // wallet's.
        assertEquals(formatted(2500L, -450L, 500L, 1000L), transactionsOf(app, walletAgain, 0, 4));
        // Switching the selected wallet must not log a ClassCastException anywhere in the app.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains("ClassCastException")));

        // Pix in the top-up methods opens the Pix screen for the issuer's Pix gateway (no Pix account is kept for it yet).
        again.getChildAt(0).findViewById(R.id.wallet_item_top_up).performClick();
        // The wallet card's top-up button again, now on the reopened wallet screen.
        methods = Robolectric.buildActivity(SelectTopUpMethodActivity.class, next(app, SelectTopUpMethodActivity.class)).setup().get();
        // Matches the literal row name rather than a localized label.
        tapMethod(methods.findViewById(R.id.select_top_up_method_methods), "Pix");
        // next() returns null after its timeout if the screen is never started, which the
        // assertion below catches.
        Intent pix = next(app, com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity.class);
        assertTrue(pix != null);
        com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity pixScreen =
                Robolectric.buildActivity(com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity.class, pix).setup().get();
        // Lets the form load its configuration before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The Pix account form: its title, the key type chips (CPF, CNPJ) and the key type's label.
        assertFalse(((TextView) pixScreen.findViewById(R.id.pix_details_key)).getText().toString().isEmpty());
        // The chip list holds the two key types.
        assertEquals(2, ((RecyclerView) pixScreen.findViewById(R.id.pix_details_branch)).getAdapter().getItemCount());
        assertFalse(((TextView) pixScreen.findViewById(R.id.pix_details_key_type)).getText().toString().isEmpty());
        // Its four fields show their labels as hints: phone, key value, full name, e-mail.
        TextField[] pixFields = {pixScreen.findViewById(R.id.pix_details_name), pixScreen.findViewById(R.id.pix_details_account),
                pixScreen.findViewById(R.id.pix_details_account_type), pixScreen.findViewById(R.id.pix_details_amount)};
        // Hints are set after creation, so the test waits until all four fields have one.
        for (int i = 0; i < 600 && java.util.Arrays.stream(pixFields).anyMatch(f -> f.editText.getHint() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(java.util.Arrays.asList(labels.phoneHint(), labels.keyValueHint(), labels.fullNameHint(), labels.emailHint()),
                java.util.Arrays.stream(pixFields).map(f -> String.valueOf(f.editText.getHint())).collect(java.util.stream.Collectors.toList()));
        // Phone, CPF key, name and e-mail typed, save gives them to the account the server keeps, closes the form and
        // the top-up goes on.
        ((TextField) pixScreen.findViewById(R.id.pix_details_name)).setText("2015550123");
        ((TextField) pixScreen.findViewById(R.id.pix_details_account)).setText("39053344705");
        ((TextField) pixScreen.findViewById(R.id.pix_details_account_type)).setText("Ann Lee");
        ((TextField) pixScreen.findViewById(R.id.pix_details_amount)).setText("ann@example.com");
        // The share button is the form's save; it sends the typed values to the server.
        pixScreen.findViewById(R.id.pix_details_share_button).performClick();
        for (int i = 0; i < 600 && !pixScreen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(pixScreen.isFinishing());
        // The first payment account the server keeps for the session, created by this save.
        assertEquals("ACCEPTED", server.keepSession(installation).paymentAccounts.get(0).status.name());
        // After saving, the app goes on to the top-up screen for that gateway.
        Intent pixTopUp = next(app, com.lanviren.taxi.android.presentation.view.TopUpActivity.class);
        assertTrue(pixTopUp != null);

        // Back from the top-up it went on to; Orange Money in the top-up methods opens the account details screen for the
        // issuer's Orange Money gateway (no account is linked to it yet).
        Robolectric.buildActivity(com.lanviren.taxi.android.presentation.view.TopUpActivity.class, pixTopUp).setup().get().onBackPressed();
        // A new method list is opened from the same wallet card for the second gateway type.
        again.getChildAt(0).findViewById(R.id.wallet_item_top_up).performClick();
        methods = Robolectric.buildActivity(SelectTopUpMethodActivity.class, next(app, SelectTopUpMethodActivity.class)).setup().get();
        // The literal name again, matched against each row's shown text.
        tapMethod(methods.findViewById(R.id.select_top_up_method_methods), "Orange Money");
        Intent account = next(app, com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity.class);
        assertTrue(account != null);
        com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity accountScreen =
                Robolectric.buildActivity(com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity.class, account).setup().get();
        // Lets the account form load before its fields are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The account form (AccountEditViewModel): name, surname, e-mail, the phone input and its continue button.
        assertEquals(labels.accountHint(), ((TextView) accountScreen.findViewById(R.id.payment_account_details_continue)).getText().toString());
        // The name field is the app's own TextField view.
        assertTrue(accountScreen.findViewById(R.id.payment_account_details_name) instanceof TextField);
        // The phone row holds three children: the region code button at 0 and the number field at
        // 2.
        assertEquals(3, ((android.view.ViewGroup) accountScreen.findViewById(R.id.edit_phone_layout)).getChildCount());
        // Its title names the method, the code button the passenger's region's code; continue checks the fields in order
        // (phone, name, surname, e-mail), each typed value reaching the form (AccountFormCommand/AccountFormAction).
        android.view.ViewGroup phoneRow = accountScreen.findViewById(R.id.edit_phone_layout);
        // The title repeats the method's name as shown in the method list.
        assertEquals("Orange Money", ((TextView) accountScreen.findViewById(R.id.payment_account_details_title)).getText().toString());
        // The code button shows a dialling code starting with a plus sign.
        assertTrue(((TextView) phoneRow.getChildAt(0)).getText().toString().startsWith("+"));
        TextField number = (TextField) phoneRow.getChildAt(2);
        TextField name = accountScreen.findViewById(R.id.payment_account_details_name);
        TextField surname = accountScreen.findViewById(R.id.payment_account_details_surname);
        TextField email = accountScreen.findViewById(R.id.payment_account_details_email);
        View save = accountScreen.findViewById(R.id.payment_account_details_continue);
        // Saving with every field empty shows the first error on the phone number, since fields
        // are checked in order.
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The assistive text under a field carries its error.
        assertEquals(labels.requiredFieldText(), number.assistiveView.getText().toString());
        number.setText("2015550123");
        name.setText("Ann");
        // With phone and name filled, the next field in order to fail is the surname.
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(labels.requiredFieldText(), surname.assistiveView.getText().toString());
        // The name's error is gone once it has a value.
        assertFalse(labels.requiredFieldText().equals(name.assistiveView.getText().toString()));
        surname.setText("Lee");
        email.setText("ann");
        // A value without a domain part fails the e-mail check rather than the required check.
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(labels.invalidEmailText(), email.assistiveView.getText().toString());
        // The code button opens the region choice.
        phoneRow.getChildAt(0).performClick();
        // The code button starts the region picker; it is only checked to have been started.
        assertTrue(next(app, com.lanviren.taxi.android.presentation.view.RegionPickerActivity.class) != null);
        // A valid e-mail clears its error; continue gives the holder to the account the server keeps, closes the form and
        // the top-up goes on.
        email.setText("ann@example.com");
        // Checked with no save or idle in between, so the e-mail error has to clear as soon as the
        // text changes.
        assertFalse(labels.invalidEmailText().equals(email.assistiveView.getText().toString()));
        save.performClick();
        // Waits for the form to close after the server accepts the account.
        for (int i = 0; i < 600 && !accountScreen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Index 1 is the account this second form created, after the first one from the previous
        // form.
        assertEquals("ACCEPTED", server.keepSession(installation).paymentAccounts.get(1).status.name());
        // As with the first form, the top-up screen follows once the account is saved.
        assertTrue(next(app, com.lanviren.taxi.android.presentation.view.TopUpActivity.class) != null);

    }

    /** Taps the wallet card at the position, then its transactions row: the amounts (count rows) its transactions screen lists. */
    private static java.util.Set<String> transactionsOf(PassengerApp app, CustomerWalletActivity wallet, int card, int count) throws InterruptedException {
        // Shared by both wallet checks; it uses the already-open wallet screen, so selecting a
        // card changes that screen's action rows.
        RecyclerView cards = wallet.findViewById(R.id.wallet_wallet_list);
        cards.scrollToPosition(card);
        // Only advances the clock, with no sleep, until the card at this position is bound.
        for (int i = 0; i < 600 && cards.findViewHolderForAdapterPosition(card) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        cards.findViewHolderForAdapterPosition(card).itemView.performClick();
        RecyclerView actions = wallet.findViewById(R.id.wallet_action_list);
        // Five 100 ms frames give the selection's action rows time to be laid out.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the selection's rows are laid out on a frame
        }
        // The transactions row is taken to be the last action row, as the earlier check found it
        // to be.
        actions.scrollToPosition(actions.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Throws a NullPointerException if the last row was not bound after scrolling.
        actions.findViewHolderForAdapterPosition(actions.getAdapter().getItemCount() - 1).itemView.performClick();
        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class, next(app, TransactionsActivity.class)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.transactions_list);
        // Waits for count + 1 children, the first row plus each expected transaction.
        for (int i = 0; i < 600 && rows.getChildCount() <= count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        java.util.Set<String> amounts = new java.util.HashSet<>();
        // Row 0 is skipped, as in the main test.
        for (int i = 1; i < rows.getChildCount(); i++) {
            amounts.add(((TextView) rows.getChildAt(i).findViewById(R.id.transaction_amount)).getText().toString());
        }
        // Back closes the transactions screen, so the next call starts again from the wallet
        // screen.
        screen.onBackPressed();
        return amounts;
    }

    private static java.util.Set<String> formatted(Long... cents) {
        // A set of formatted amounts, comparable with what transactionsOf returns; equal amounts
        // would collapse into one entry.
        return java.util.stream.Stream.of(cents).map(c -> MoneyFormatter.INSTANCE.formatMoney(new Money(c, Currency2.EUR))).collect(java.util.stream.Collectors.toSet());
    }

    /** Taps the top-up method row of the name (scrolled to). */
    private static void tapMethod(RecyclerView methodRows, String name) throws InterruptedException {
        // Waits for the first rows to appear before walking the positions.
        for (int i = 0; i < 600 && methodRows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        for (int i = 0; i < methodRows.getAdapter().getItemCount(); i++) {
            // Scrolling binds each row in turn, so rows below the fold can be matched.
            methodRows.scrollToPosition(i);
            RecyclerView.ViewHolder shown = null;
            // A holder for the position can take a few frames after scrolling.
            for (int k = 0; k < 600 && (shown = methodRows.findViewHolderForAdapterPosition(i)) == null; k++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            if (name.equals(((TextView) shown.itemView.findViewById(R.id.method_name)).getText().toString())) {
                // Only the first row with this name is tapped.
                shown.itemView.performClick();
                // If no row matches, the method returns without tapping, and the caller's next()
                // then times out with null.
                return;
            }
        }
    }

    /** Opens the main screen's side menu and taps its wallet entry: the wallet screen's intent. */
    private static Intent openWalletFromTheMenu(PassengerApp app, CustomerMainActivity main) throws InterruptedException {
        // The button opens the side menu drawer.
        main.findViewById(R.id.main_open_side_menu).performClick();
        DrawerLayout drawer = main.findViewById(R.id.side_menu_drawer_layout);
        // computeScroll pushes the drawer's opening animation forward on each step, since idling
        // alone does not finish it.
        for (int i = 0; i < 600 && !drawer.isDrawerOpen(main.getMenuView()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            drawer.computeScroll();
        }
        RecyclerView entries = main.findViewById(R.id.side_menu_top_items);
        // Waits for a third entry, because the wallet is taken to be the entry at index 2.
        for (int i = 0; i < 600 && entries.getChildCount() <= 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Tapping the menu entry starts the wallet screen; its intent is collected next.
        entries.getChildAt(2).performClick();
        return next(app, CustomerWalletActivity.class);
    }

    /** The next screen of the class that the app starts (waits for it). */
    private static Intent next(PassengerApp app, Class<?> screen) throws InterruptedException {
        Intent opened = null;
        // Up to about 60 seconds; each round drains the started queue and keeps the last matching
        // intent, dropping others, and returns null if none ever matches.
        for (int i = 0; i < 600 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened = next.getComponent().getClassName().equals(screen.getName()) ? next : opened;
            }
        }
        return opened;
    }
}
