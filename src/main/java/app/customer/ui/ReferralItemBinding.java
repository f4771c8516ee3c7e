package app.customer.ui;

import android.view.View;

import app.ui.binding.ViewBinder;
import com.itsmyride.passenger.R;

// The share block of a referral card (kind 0): the container of the share message, shown only
// when the referral has a message to share.
public final class ReferralItemBinding extends ViewBinder {
    public final int kind;

    public ReferralItemBinding(View itemView, int kind) {
        super(itemView, R.id.referral_share_message_container);
        this.kind = kind;
    }
}
