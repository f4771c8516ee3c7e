/*
 * Creates one top-up status view binding each time invoke runs, selected by the case number fixed
 * at construction and bound to the held TopUpStatusActivity. Case 0 yields an ImageWidget for the
 * status image. Cases 1 to 3 yield TextViewBinders for the money, main text and secondary text
 * views. Any other value, including negatives, gives a TextWidget for the done button. Nothing is
 * cached, so each call makes a new binder.
 */
package app.ui5;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import kotlin.jvm.functions.Function0;

public final class TopUpStatusViewFactory implements Function0 {
    public final int switch_case_identifier;
    public final TopUpStatusActivity this$0;

    public TopUpStatusViewFactory(TopUpStatusActivity topUpStatusActivity, int i) {
        this.switch_case_identifier = i;
        this.this$0 = topUpStatusActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switch_case_identifier;
        TopUpStatusActivity topUpStatusActivity = this.this$0;
        switch (i) {
            case 0:
                int i2 = TopUpStatusActivity.INITIAL_STATE;
                return new ImageWidget(topUpStatusActivity, R.id.top_us_status_image);
            case 1:
                int i3 = TopUpStatusActivity.INITIAL_STATE;
                return new TextViewBinder(topUpStatusActivity, R.id.top_us_status_money);
            case 2:
                int i4 = TopUpStatusActivity.INITIAL_STATE;
                return new TextViewBinder(topUpStatusActivity, R.id.top_us_status_main_text);
            case 3:
                int i5 = TopUpStatusActivity.INITIAL_STATE;
                return new TextViewBinder(topUpStatusActivity, R.id.top_us_status_secondary_text);
            default:
                int i6 = TopUpStatusActivity.INITIAL_STATE;
                return new TextWidget(topUpStatusActivity, R.id.top_us_status_done_button);
        }
    }
}
