package app.customer.ui;

import android.view.View;

import app.ui.binding.TextViewBinder;
import com.itsmyride.passenger.R;
import kotlin.jvm.functions.Function0;

// Builds, on first use, the binder of a referral card's share message text (kind 0).
public final class ReferralLazyView implements Function0<Object> {
    public final View itemView;
    public final int kind;

    public ReferralLazyView(View itemView, int kind) {
        this.itemView = itemView;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new TextViewBinder(itemView, R.id.referral_share_message_text, 0);
    }
}
