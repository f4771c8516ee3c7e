package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.OrderRequest;
import app.api.TripState;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.message.Location2;
import app.order2.PassengerOrder;
import app.processor.Processor;
import app.session2.SessionState;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.ChatActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerTripActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import chat.MessageAuthor;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import server.Session;
import server.TaxiServer;

/** From the trip screen of the order under way, the user opens its chat (its input empty, with the chat's hint), sends the driver two messages (the field empties after each) and sees the driver's answers listed, the user's own messages as outgoing and the driver's as incoming; a too long one is refused with the field's error. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theDriverAnswersAMessage() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Berg";
        OrderRequest held = server.giveOrder(user, TripState.ACCEPTED,
                new Location2(52.3702, 4.8952, 0L), new Location2(52.3600, 4.8852, 0L));
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = app.getComponentFactory().processor;
        await(() -> processor.userSession.state == SessionState.SignedIn && order(held) != null);

        // The main screen opens the trip screen of the order under way (a driver is coming); its message button opens the chat.
        Robolectric.buildActivity(CustomerMainActivity.class, awaitStarted(CustomerMainActivity.class)).setup();
        CustomerTripActivity trip = Robolectric.buildActivity(CustomerTripActivity.class, awaitStarted(CustomerTripActivity.class)).setup().get();
        await(() -> trip.findViewById(R.id.trip_message_on_map).getVisibility() == View.VISIBLE);
        trip.findViewById(R.id.trip_message_on_map).performClick();
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, awaitStarted(ChatActivity.class)).setup().get();
        TextField field = screen.findViewById(R.id.chat_input_message);
        // The input opens empty, the empty-chat hint as its hint.
        assertEquals("", field.editText.getText().toString());
        assertEquals(strings.ResourceStrings.create(app).emptyChatHint(), field.editText.getHint().toString());
        field.editText.requestFocus();
        // A message over 300 characters is the chat's own mistake: the field shows its error and keeps the first 300.
        field.editText.setText("x".repeat(301));
        assertEquals(strings.ResourceStrings.create(app).messageTooLongError(), field.assistiveView.getText().toString());
        assertEquals("x".repeat(300), field.editText.getText().toString());
        field.editText.setText("I am at the gate");
        assertEquals(View.GONE, field.assistiveView.getVisibility());
        assertEquals("I am at the gate", field.editText.getText().toString());
        screen.findViewById(R.id.chet_send_message_button).performClick();

        // The message goes to the driver, who answers; a message the user wrote elsewhere comes too. All are
        // listed: the user's own (by the user's chat address, told at sign-in) as outgoing, the driver's as incoming.
        RecyclerView list = screen.findViewById(R.id.chat_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The sent text has left the field.
        assertEquals("", field.editText.getText().toString());
        server.userWrote(user, "Coming down now");
        await(() -> list.getAdapter().getItemCount() == 3);
        // A second message goes too, and the driver answers it.
        field.editText.setText("Blue coat");
        screen.findViewById(R.id.chet_send_message_button).performClick();
        await(() -> list.getAdapter().getItemCount() == 5);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        Map<String, Integer> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.put(((TextView) list.getChildAt(i).findViewById(R.id.chat_message_item_text)).getText().toString(),
                    list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        assertEquals(rows.toString(), Integer.valueOf(MessageAuthor.MY.ordinal()), rows.get("I am at the gate"));
        assertEquals(rows.toString(), Integer.valueOf(MessageAuthor.MY.ordinal()), rows.get("Coming down now"));
        assertEquals(rows.toString(), Integer.valueOf(MessageAuthor.MY.ordinal()), rows.get("Blue coat"));
        assertEquals(rows.toString(), Integer.valueOf(MessageAuthor.RECIPIENT.ordinal()), rows.get(server.driverAnswer));
    }

    private PassengerOrder order(OrderRequest held) {
        return (PassengerOrder) processor.locationService.containersA.containers.get(held.order.id);
    }

    /** Waits until the app has started the activity (skipping the ones started before it), and gives its intent. */
    private static Intent awaitStarted(Class<?> activity) throws InterruptedException {
        Intent[] seen = {null};
        await(() -> {
            for (Intent next; seen[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                seen[0] = next.getComponent().getClassName().equals(activity.getName()) ? next : null;
            }
            return seen[0] != null;
        });
        return seen[0];
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
