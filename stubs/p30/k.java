// Stand-in for the card scan sheet of the Stripe card scan SDK, which is not served here: it holds
// the launcher that the add-card screen registers (a) and the contract that launcher uses (b). The
// contract opens the stand-in scan screen, which scans nothing, so every result is a cancelled scan
// (null).
package p30;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

public final class k {
    public static final ActivityResultContract<Object, Object> b = new ActivityResultContract<Object, Object>() {
        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent(context, CardScanActivity.class);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return null;
        }
    };

    public ActivityResultLauncher<Object> a;
}
