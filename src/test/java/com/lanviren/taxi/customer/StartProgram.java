package com.lanviren.taxi.customer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config2.ConfigLoader;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.TaxiServer;

/**
 * The start command (README): runs the program under Robolectric, its host here, against the taxi server's
 * stand-in on this machine (started here unless the setting taxi.server.urls names a server). Robolectric creates
 * the application that the manifest names; this starts the manifest's launcher activity, runs the main looper
 * until the program opens its next screen (the sign-in screen for a new installation), brings that screen up as
 * the host would, prints the texts that it shows and writes a screenshot to target/start.png. No app logic here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        TaxiServer server = new TaxiServer();
        if (System.getProperty("taxi.server.urls") == null) {
            System.setProperty("taxi.server.urls", server.start());
        }
        new ConfigLoader();
        Context context = RuntimeEnvironment.getApplication();
        // The user allows notifications when the launcher asks (the host's part).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(next == null ? 50 : 0);
        }
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Application: " + context.getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.close();
    }

    /**
     * For a test's teardown, after it stopped the app's link and closed the stand-in: app-single reports the link lost
     * under the pool's lock (asking for the ConfigLoader); this waits until it has let go, so that the next test's
     * new ConfigLoader (which asks for that lock while it publishes itself) does not meet it half-way.
     */
    public static void awaitLinkLetGo(app.processor.Processor processor) throws InterruptedException {
        if (processor == null) return;
        app.transport.NetworkClientConfigurator pool = processor.hub.reconnector.configurator;
        for (int i = 0; i < 600; i++) { // the main looper is left as the test left it: only app-single is waited for
            synchronized (pool) { if (!pool.started) return; }
            Thread.sleep(100);
        }
        throw new AssertionError("after 60 s the app still holds its link to the closed stand-in (or reports it lost)");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
