/*
 * Checks that a debounced click listener passes one click to its callback, drops repeats until the
 * main looper runs its pending work, and drops clicks once the activity is finishing.
 */
package app.ui.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebouncedClickListenerTest {

    @Test
    public void dropsClicksUntilTheLooperRunsTheResetAndWhileTheActivityFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        List<Object> clicks = new ArrayList<>();
        button.setOnClickListener(new DebouncedClickListener(clicks::add));

        // Two clicks with no looper run between them reach the callback only once.
        button.performClick();
        button.performClick();
        assertEquals(1, clicks.size());

        // Running the queued main-looper work lets the next click through.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        assertEquals(2, clicks.size());

        shadowOf(Looper.getMainLooper()).idle();
        // Once the activity is finishing, a click is dropped even after the looper has idled.
        activity.finish();
        button.performClick();
        assertEquals(2, clicks.size());
    }
}
