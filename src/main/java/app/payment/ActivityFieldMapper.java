package app.payment;

import com.lanviren.taxi.android.presentation.view.EmergencyActivity;
import java.util.function.Function;

/**
 * View getters of the emergency (SOS) screen that PaymentPresenter kind 0 drives, by kind: 0 close
 * button and 1 back button (both the screen's done button), 2 main number, 3 seconds text,
 * 4 progress bar, 5 second number. The bound view is the EmergencyActivity; each kind hands on
 * the widget of the activity's matching lazy view.
 */
public final class ActivityFieldMapper implements Function<Object, Object> {
    public final int kind;

    public ActivityFieldMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        EmergencyActivity screen = (EmergencyActivity) view;
        switch (kind) {
            case 2:
                return screen.getMessage().getValue();
            case 3:
                return screen.getCallButton().getValue();
            case 4:
                return screen.getShareButton().getValue();
            case 5:
                return screen.getDoneButton().getValue();
            default:
                return ((kotlin.Lazy<?>) screen.getTitle()).getValue();
        }
    }
}
