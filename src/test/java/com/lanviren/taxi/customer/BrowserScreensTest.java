/*
 * Drives the passenger app under Robolectric against a local TaxiServer to check that web and
 * image screens open and load the right content: a delivery link's partner page, the main screen's
 * delivery button, a browser link and a document photo. Each test calls start, which seeds the
 * server session and preferences for a returning user, launches the launcher and waits for
 * sign-in. awaitOpened or opened then picks the started intent of the wanted screen, which the
 * test builds itself. Waits poll the main looper up to 600 times, 100 ms apart, which is about 60
 * seconds.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

import app.action.ScreenFactory;
import app.ui5.CustomIntegrationJsBridge;
import app.flow.ResultHandler;
import app.config2.ConfigLoader;
import app.dispatch9.TransitionHost;
import app.message.Address2;
import app.processor.Processor;
import app.session2.SessionState;
import server.TaxiServer;

/**
 * With lazy loading on, Robolectric creates the application only when
 * RuntimeEnvironment.getApplication() is first called, which here happens inside start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BrowserScreensTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private final TaxiServer server = new TaxiServer();
    /**
     * Set by start; it stays null when a test fails before that, which the teardown checks.
     */
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        // The hub is stopped before the server closes; awaitLinkLetGo is then called even with a
        // null processor.
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        // Clears the server address that start put in the system properties, which would otherwise
        // outlive this test in the same JVM.
        System.clearProperty("taxi.server.urls");
        // Subscription keys are kept in a companion object, so they persist across tests; start
        // clears them too.
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        // The launcher's latest link is kept in this process: a later test's main screen must not open it.
        deeplink.DeepLinks.events.onNext(new app.links.LinkRequest(java.util.Collections.emptyMap()));
    }

    /** A delivery order's link opens the partner's page; the page's bridge call closes the screen. */
    @Test
    public void aDeliveryLinkOpensThePartnerPageWhoseBridgeClosesIt() throws Exception {
        // start(true) launches with the DeliveryUrl extra, so the main screen and then the partner
        // page open without a tap.
        PassengerApp app = start(true);
        Robolectric.buildActivity(CustomerMainActivity.class, awaitOpened(app, CustomerMainActivity.class)).setup();
        CustomIntegrationActivity page = Robolectric.buildActivity(CustomIntegrationActivity.class, awaitOpened(app, CustomIntegrationActivity.class)).setup().get();
        // Polls until the page's WebView records a loaded URL, or 60 seconds pass.
        ShadowWebView web = shadowOf(page.webView);
        for (int i = 0; i < 600 && web.getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(server.deliveryPageUrl(), web.getLastLoadedUrl());

        // The page's button calls window.callback_delivery.onDeliveryCompleted(): the screen's controller finishes.
        ((CustomIntegrationJsBridge) web.getJavascriptInterface("callback_delivery")).onDeliveryCompleted();
        // The bridge call's effect reaches the activity through the main looper, so the looper is
        // idled before checking that both the activity and its controller have finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertTrue(page.controller.finished);
    }

    /** A company serving at the device's location with a delivery vertical has the main screen's button, which opens its page. */
    @Test
    public void theMainScreensDeliveryButtonOpensTheCompanysPage() throws Exception {
        // The company from OrderSummaryTest gets a single FOOD vertical, from which the main
        // screen's first vertical button is built.
        app.api.CompanyServiceInfo company = OrderSummaryTest.company();
        app.api.BusinessVertical food = new app.api.BusinessVertical();
        food.type = api.ServiceType.FOOD;
        food.title = "Food";
        company.availableBusinessVerticals = new java.util.ArrayList(java.util.List.of(food));
        server.services.add(company);
        // This uses the same key as the installation ID that start stores, so it is the signed-in
        // user's session; its phone is checked later in the page's customer data.
        server.keepSession(new Address2(3, 4)).phone = "+31612345678";
        PassengerApp app = start(false);
        // The company's page address is set after start(false) has started the server; it is the
        // URL the button's page is expected to load.
        company.addonUrl = server.deliveryPageUrl();
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class, awaitOpened(app, CustomerMainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View button = main.findViewById(R.id.main_first_vertical_button_container);
        // Before any location fix arrives, the delivery button is hidden.
        assertEquals(View.GONE, button.getVisibility());
        // The main screen's binding starts location capture (SideMenuViewBinder.onBind); a fix comes.
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(52.3702);
        fix.setLongitude(4.8952);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        ((location.LocationTracker) processor.components.paymentState.get()).listener
                .onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.List.of(fix)));
        // Waits up to 60 seconds for the button to become visible.
        for (int i = 0; i < 600 && button.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, button.getVisibility());
        // Its title is the vertical's (FOOD's), in the app's language.
        assertTrue(((TextView) main.findViewById(R.id.main_first_vertical_button_title)).getText().length() > 0);
        button.performClick();
        CustomIntegrationActivity page = Robolectric.buildActivity(CustomIntegrationActivity.class, awaitOpened(app, CustomIntegrationActivity.class)).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        for (int i = 0; i < 600 && web.getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The customer data is appended to the page URL as a single query parameter.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(server.deliveryPageUrl() + "?customerData="));
        // The customer data is the signed-in user's details.
        String customer = new String(java.util.Base64.getDecoder().decode(web.getLastLoadedUrl().substring(web.getLastLoadedUrl().indexOf('=') + 1)));
        // The name joins the first and last names that start set on the session.
        assertTrue(customer, customer.contains("\"name\":\"Ann Lee\"") && customer.contains("\"phone\":\"+31612345678\""));
    }

    /**
     * The documents screens' link (app.screens.BaseScreen action 16, the personal-data consent's privacy policy) opens
     * the browser through this launcher; no tap reaches it (PersonalDataConsentPresenter is constructed by nothing, and
     * nothing sets the link): the test asks the app's host.
     */
    @Test
    public void aLinkOpensInTheBrowserScreen() throws Exception {
        PassengerApp app = start(false);
        // The transition host comes from the processor's components, so start must have run first.
        TransitionHost host = processor.appComponent.locationStore.transitionHost();

        // A link: the browser screen's controller (ScreenFactory 9) and its launcher (ResultHandler 24).
        String url = "https://example.org/help?lang=en";
        // Calling subscribe() is what sends the request; the browser's controller receives the
        // whole URL, including its query string.
        host.request(new Object(), new ScreenFactory(9, host, url), new ResultHandler(host, 24)).subscribe();
        // opened does not wait: it takes the last WebBrowserActivity intent already queued, or
        // null.
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, opened(app, WebBrowserActivity.class)).setup().get();
        // Polls until the browser's WebView has loaded a URL, up to 60 seconds.
        for (int i = 0; i < 600 && shadowOf(browser.webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The WebView is looked up by id here and must hold the exact URL, query included.
        assertEquals(url, shadowOf((WebView) browser.findViewById(R.id.webbrowser_webview)).getLastLoadedUrl());
    }

    /**
     * The user's documents come with the session (the stand-in keeps a photo document): the profile lists its
     * Documents entry, whose screen (ImageTransition) shows the photo; tapped, its View option opens the viewer.
     */
    @Test
    public void aDocumentsPhotoOpensInTheViewerFromTheProfile() throws Exception {
        // An identification document whose content is an image; its id is the key under which its
        // picture is stored on the server.
        app.api.CompanyDocument licence = new app.api.CompanyDocument();
        licence.id = "licence";
        licence.type = api.DocumentType.IDENTIFICATION;
        licence.contentType = app.api.ContentType.IMAGE;
        // An 8-by-8 bitmap compressed to PNG gives real image bytes for the viewer to decode.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // The document and its picture both go into the session of the installation that start
        // signs in with.
        server.keepSession(new Address2(3, 4)).documents.add(licence);
        server.keepSession(new Address2(3, 4)).documentPictures.put(licence.id, png.toByteArray());
        PassengerApp passenger = start(false);
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class, awaitOpened(passenger, CustomerMainActivity.class)).setup().get();
        // The side menu's profile entry opens a list page, and its intent is built into an
        // activity here.
        Intent profilePage = app.sidemenu.SideMenuTest.openFromMenu(main, app.drawer.MenuItem2.PROFILE, com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity.class);
        com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity page =
                Robolectric.buildActivity(com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity.class, profilePage).setup().get();
        // Waits until the list page has state to show before tapping its Documents row.
        for (int i = 0; i < 600 && page.getPageState().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        SettingsTest.tap(page, profile.screen.ProfileSection.DOCUMENTS);
        com.lanviren.taxi.android.presentation.view.DocumentsActivity documents = Robolectric.buildActivity(
                com.lanviren.taxi.android.presentation.view.DocumentsActivity.class, awaitOpened(passenger, com.lanviren.taxi.android.presentation.view.DocumentsActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = documents.findViewById(R.id.passenger_documents_list);
        View photo = null;
        // The image item appears once the documents list has bound the photo document; the loop
        // keeps the view it finds.
        for (int i = 0; i < 600 && (photo = list.findViewById(R.id.passenger_document_image_item_image)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(photo);
        photo.performClick();
        // Its options (SHOW_EDIT_IMAGE_OPTIONS) are asked through app.ui.Dialogs, which the screen in front shows.
        android.app.AlertDialog options = null;
        // The dialog is the one the documents screen holds as activeDialog; the loop waits until
        // it is set.
        for (int i = 0; i < 600 && (options = (android.app.AlertDialog) documents.activeDialog) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("View photo", options.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button is the View option, and clicking it should start the image viewer.
        options.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ViewImageActivity image = Robolectric.buildActivity(ViewImageActivity.class, awaitOpened(passenger, ViewImageActivity.class)).setup().get();
        ImageView picture = image.findViewById(R.id.view_image_image);
        // The picture loads asynchronously, so the loop waits for a drawable.
        for (int i = 0; i < 600 && picture.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(picture.getDrawable());
        // The tag records the loaded path: pictures, then the installation's Address2 text, then
        // the document id.
        assertTrue(String.valueOf(picture.getTag()), String.valueOf(picture.getTag()).endsWith("/pictures/" + new Address2(3, 4) + "/licence"));
    }

    /** Starts the app as a returning user (from a delivery order's link if asked) and waits for the sign-in. */
    private PassengerApp start(boolean deliveryLink) throws Exception {
        // The Robolectric application is created here, on first access.
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        server.keepSession(new Address2(3, 4)).firstName = "Ann";
        server.keepSession(new Address2(3, 4)).lastName = "Lee";
        // The installation and session IDs make the launcher treat the user as returning; the
        // installation ID matches the server session keyed by the same Address2.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("INSTALLATION_ID_TAG", new Address2(3, 4).toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        // server.start() returns the addresses that the app reads from taxi.server.urls.
        System.setProperty("taxi.server.urls", server.start());
        // When no link is asked for, the intent is null and Robolectric starts the launcher with
        // its default intent.
        Intent launch = deliveryLink ? new Intent(Intent.ACTION_MAIN).putExtra("DeliveryUrl", server.deliveryPageUrl()) : null;
        new ConfigLoader();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class, launch).setup();
        // The processor is taken from the component factory right after the launcher is set up;
        // the teardown uses it.
        processor = app.getComponentFactory().processor;
        // Waits up to 60 seconds for sign-in but asserts nothing; a timeout only shows up in the
        // test's later waits.
        for (int i = 0; i < 600 && processor.userSession.state != SessionState.SignedIn; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return app;
    }

    /**
     * Each round idles the main looper, then drains every started intent, discarding those for
     * other screens, and returns the first match. After 600 rounds of 100 ms it fails with the
     * screen's name.
     */
    private static Intent awaitOpened(PassengerApp app, Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(screen.getSimpleName() + " not opened");
    }

    /**
     * Drains the started intents once, without idling or waiting, and returns the last one for the
     * screen, or null if there is none.
     */
    private static Intent opened(PassengerApp app, Class<?> screen) {
        Intent opened = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened = next.getComponent().getClassName().equals(screen.getName()) ? next : opened;
        }
        return opened;
    }
}
