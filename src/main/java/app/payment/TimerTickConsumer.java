/*
 * Each tick's remaining time goes to one PaymentPresenter, whose view model is cast to the type
 * the kind expects. The countdown total fixed at construction is the divisor for every progress
 * value.
 */
package app.payment;

import app.payment.PaymentBindings;
import app.format.NumberFormatter;
import app.screen2.BaseScreen;

import java.util.function.Consumer;

/**
 * Takes the remaining milliseconds of a countdown and updates the owner's views. Kind 0 fills the
 * phone screen's PaymentViews; any other kind fills the PaymentBindings.
 */
public final class TimerTickConsumer implements Consumer {
    public final BaseScreen owner;
    public final int kind;

    /**
     * With durationMillis equal to the countdown's start, the first tick gives full progress: 1000
     * on the phone screen, 1.0 on the code screen.
     */
    public TimerTickConsumer(BaseScreen screen, long durationMillis, int kind) {
        this.kind = kind;
        this.owner = screen;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentPresenter paymentPresenter = (PaymentPresenter) this.owner;
                long longValue = ((Long) obj).longValue();
                // Rounds up to whole seconds while time remains: 2500 ms shows 3, 999 shows 1,
                // 1000 shows 2 and 0 shows 1.
                long seconds = (longValue + 1000) / 1000;
                PaymentViews iPresenter = (PaymentViews) paymentPresenter.viewModel;
                iPresenter.timerText.setItems(String.valueOf(seconds));
                // Progress on a 0–1000 scale: 15000 left of 30000 gives 500. The float cast keeps
                // the division from truncating to 0.
                iPresenter.progressBar.setItems(((int) ((float) longValue / this.durationMillis * 1000.0f)));
                break;
            default:
                PaymentPresenter paymentPresenter2 = (PaymentPresenter) this.owner;
                long longValue2 = ((Long) obj).longValue();
                // Fraction remaining; for example, 45000 of 90000 gives 0.5.
                float f = ((float) longValue2) / ((float) this.durationMillis);
                PaymentBindings codeScreenModel = (PaymentBindings) paymentPresenter2.viewModel;
                codeScreenModel.actionBar.setItems(f);
                NumberFormatter formatter = paymentPresenter2.context.numberFormatter;
                // A negative remainder keeps its sign as a leading dash, and the absolute value is
                // formatted, so -5000 shows –0:05.
                boolean negative = longValue2 < 0;
                long abs = Math.abs(longValue2);
                StringBuilder sb = new StringBuilder();
                if (negative) {
                    sb.append("–");
                }
                long millisPerSecond = 1000;
                long millisPerMinute = 60 * millisPerSecond;
                // 65000 ms splits into 1 minute and a remainder of 5000 ms, which is 5 seconds,
                // shown as 1:05.
                long remainder = abs % millisPerMinute;
                long secondsPart = remainder / millisPerSecond;
                // minutes:seconds, seconds padded to two digits
                sb.append(formatter.formatLong(abs / millisPerMinute));
                sb.append(":");
                // Single-digit seconds get a formatted zero first, so 5 becomes 05 while 12 stays
                // as is.
                if (secondsPart < 10) {
                    sb.append(formatter.formatLong(0L));
                }
                sb.append(formatter.formatLong(secondsPart));
                codeScreenModel.statusView.setItems(paymentPresenter2.context.strings().expiresIn(sb.toString()));
                break;
        }
    }

    /**
     * Total countdown length in milliseconds, the denominator of both progress values.
     */
    public final long durationMillis;
}
