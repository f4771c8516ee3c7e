package app.customer.ui;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ViewBinder;
import com.itsmyride.passenger.R;

// The info card over the main screen's map: an icon, a text and a hint.
public final class MainInfoCardBinder extends ViewBinder {
    public final ImageView iconView;
    public final TextView textView;
    public final TextView hintView;

    public MainInfoCardBinder(Activity activity, int id) {
        super(activity, id);
        iconView = view.findViewById(R.id.map_card_icon);
        textView = view.findViewById(R.id.map_card_text);
        hintView = view.findViewById(R.id.map_card_hint);
    }
}
