/*
 * Checks the region picker opened from the phone row of the user-info screen. A server session is
 * kept with no name, and the launcher is expected to open the user-info screen. The test follows
 * the intents the app starts through next, builds each screen in turn and pumps the main looper
 * until lists and text settle. Typing a partial name narrows the list to one region, and tapping
 * it carries that region's calling code back to the phone row. Teardown stops the processor's hub
 * and the server, then clears the server property and the static subscription keys.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ConfigLoader;
import app.message.Address2;
import app.processor.Processor;
import server.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class RegionPickerTest {
    private final TaxiServer server = new TaxiServer();
    /**
     * Assigned after the launcher is built; teardown skips stopping the hub while it is null.
     */
    private Processor processor;

    @After
    public void stopTheAppsLinkAndTheServer() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        System.clearProperty("taxi.server.urls"); // the tests after this one set their own server
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    /**
     * Up to 1200 rounds of 50 ms, about 60 s. Each round drains every started intent and returns
     * the first whose class name matches; non-matching intents are thrown away, and null means
     * none came.
     */
    private Intent next(PassengerApp app, String screen) throws Exception {
        for (int i = 0; i < 1200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen)) return next;
            }
        }
        return null;
    }

    @Test
    public void theUserFindsARegionByItsNameAndPicksIt() throws Exception {
        Address2 installation = new Address2(3, 4);
        // No first or last name is set on this session, and the test then expects the user-info
        // screen rather than the main screen.
        server.keepSession(installation);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().processor;
        Intent infoIntent = next(app, UserInfoActivity.class.getName());
        assertNotNull(infoIntent);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, infoIntent).setup().get();
        ViewGroup phone = info.findViewById(R.id.edit_phone_layout);
        // The phone row's region button (the layout's own field comes first).
        phone.getChildAt(1).performClick();
        Intent pickerIntent = next(app, RegionPickerActivity.class.getName());
        assertNotNull(pickerIntent);
        RegionPickerActivity picker = Robolectric.buildActivity(RegionPickerActivity.class, pickerIntent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.region_picker_list);
        // Waits for the adapter to be attached and to hold at least one region before typing.
        for (int i = 0; i < 1200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The search box opens empty, its search hint shown as a hint.
        TextField search = picker.findViewById(R.id.region_picker_search_box);
        assertEquals("", search.getText());
        assertEquals(strings.ResourceStrings.create(app).searchHintText(), String.valueOf(search.editText.getHint()));
        // A name typed in the search box leaves its region alone under its section's header.
        search.setText("germ");
        // Two items mean the section header at position 0 and Germany at position 1, which is why
        // the row read below is child 1.
        for (int i = 0; i < 1200 && list.getAdapter().getItemCount() != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // The tall 1000×5000 box makes views for both items so getChildAt(1) is not null.
        list.layout(0, 0, 1000, 5000);
        // The region's row: its calling code is kept on the user-info screen.
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        assertEquals("Germany", ((TextView) row.getChildAt(1)).getText().toString());
        // The code is read from the row before the click, because the picker finishes afterwards.
        String picked = ((TextView) row.getChildAt(2)).getText().toString();
        row.performClick();
        TextView code = (TextView) phone.getChildAt(1);
        // Polls until the region button on the user-info screen shows the same text as the picked
        // row.
        for (int i = 0; i < 1200 && !picked.equals(code.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picker.isFinishing());
        // Checked after the wait, so a wrong region fails here with the value actually read.
        assertEquals("+49", picked);
        assertEquals(picked, code.getText().toString());
    }
}
