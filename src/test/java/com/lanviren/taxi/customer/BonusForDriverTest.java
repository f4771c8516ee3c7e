package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.AppConfig;
import app.config2.ConfigLoader;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionHost;
import app.message.Address2;
import app.message.Currency2;
import app.message.Money;
import app.pricing.RateOption;
import app.presenters.BonusPresenter;
import app.format.MoneyFormatter;
import android.widget.TextView;
import navigation.ObservableFactory;
import app.processor.Processor;
import app.session2.SessionState;
import app.ui.suppliers.PaymentFlowSupplier;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerBonusForDriverActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import server.TaxiServer;

/** A bonus for the driver on top of the order's cost, on the bonus screen (CustomerScreenNavigator case 15). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BonusForDriverTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;
    private PassengerApp app;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    private TransitionHost signIn() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation);
        AppConfig.DEFAULT.serverUrls = new String[]{server.start()};
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = app.getComponentFactory().processor;
        await(() -> processor.userSession.state == SessionState.SignedIn);
        return processor.appComponent.locationStore.transitionHost();
    }

    private Intent opened(Class<?> screen) {
        Intent opened = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened = next.getComponent().getClassName().equals(screen.getName()) ? next : opened;
        }
        return opened;
    }

    @Test
    public void theBonusScreenAddsThePickedBonusToTheCostAndClosesWithIt() throws Exception {
        TransitionHost host = signIn();
        // The app's navigator opens the bonus screen over a 10.00 cost, offering 1.00 and 2.00 (as the order's confirmation does).
        Object[] closed = new Object[1];
        RateOption cost = new RateOption(protocol.Service.MINIMUM, new Money(1000L, Currency2.EUR));
        ((ObservableFactory) host.factory).open(new Object(), new PaymentFlowSupplier(host, List.of(100L, 200L), cost, 10),
                new CustomerScreenNavigator(host, 15)).o(child -> closed[0] = child, error -> { }, () -> { });
        CustomerBonusForDriverActivity screen = Robolectric.buildActivity(CustomerBonusForDriverActivity.class,
                opened(CustomerBonusForDriverActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.bonus_for_driver_list);
        await(() -> list.getChildCount() == 3);
        assertEquals(money(0L), ((TextView) list.getChildAt(0)).getText().toString());
        TextView confirm = screen.findViewById(R.id.confirm_bonus_button);
        // Picking 2.00 makes the total on the confirm button 12.00; confirming closes the screen with that bonus.
        list.getChildAt(2).performClick();
        await(() -> money(1200L).equals(confirm.getText().toString()));
        confirm.performClick();
        await(() -> closed[0] != null);
        assertTrue(screen.isFinishing());
        assertEquals(Long.valueOf(200L), ((BonusPresenter) closed[0]).selectedBonus.amount);
    }

    private static String money(long cents) {
        return MoneyFormatter.INSTANCE.formatMoney(new Money(cents, Currency2.EUR));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
