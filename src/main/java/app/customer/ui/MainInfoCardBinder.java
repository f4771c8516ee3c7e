package app.customer.ui;

import android.app.Activity;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.ViewBinder;
import com.itsmyride.passenger.R;

// The info card over the main screen's map: an icon, a text and a hint (the top-up tab's parts).
public final class MainInfoCardBinder extends ViewBinder {
    public final ImageWidget iconView;
    public final TextViewBinder textView;
    public final TextWidget hintView;

    public MainInfoCardBinder(Activity activity, int id) {
        super(activity, id);
        iconView = new ImageWidget(view, R.id.map_card_icon);
        textView = new TextViewBinder(view, R.id.map_card_text);
        hintView = new TextWidget(view, R.id.map_card_hint);
    }
}
