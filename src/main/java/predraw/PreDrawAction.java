package predraw;

import android.view.View;

import com.lanviren.taxi.android.presentation.view.map.MobileSelectOnMapActivity;

/**
 * Runs once before the select-on-map screen's next draw, when its confirm button has been laid
 * out: the button slides up into place from below its own height, and the screen records that it
 * did, so a later resume does not repeat it.
 */
public final class PreDrawAction implements Runnable {
    public final View view;
    public final MobileSelectOnMapActivity activity;
    public final View button;

    public PreDrawAction(View view, MobileSelectOnMapActivity activity, View button) {
        this.view = view;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void run() {
        activity.setConfirmAnimated(true);
        button.setTranslationY(button.getHeight());
        button.animate().translationY(0f).setDuration(300L).start();
    }
}
