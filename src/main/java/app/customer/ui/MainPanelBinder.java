package app.customer.ui;

import android.app.Activity;

import app.ui.binding.ViewBinder;
import com.itsmyride.passenger.R;

/** The main screen's add-card message in its bottom panel, shown when a card is needed and none is stored. */
public final class MainPanelBinder extends ViewBinder {
    public final Activity activity;

    public MainPanelBinder(Activity activity) {
        super(activity, R.id.main_add_card_message);
        this.activity = activity;
    }
}
