package app.customer.ui;

import android.app.Activity;

import com.itsmyride.passenger.R;

import app.ui.binding.TextViewBinder;
import kotlin.jvm.functions.Function0;

/** The about-wallet screen's text view, made on first use for the activity that shows it. */
public final class WalletLazyInitializer implements Function0<Object> {
    public final Activity activity;

    public WalletLazyInitializer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new TextViewBinder(activity, R.id.about_wallet_text);
    }
}
