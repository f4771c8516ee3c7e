/*
 * Card 3-D Secure screen that inflates the card_3d_secure layout and exposes the left toolbar icon
 * as a close button. The button is built lazily on the first getCloseButton call, which must come
 * after inflateLayout.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.ImageView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;

import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import se.ButtonView;
import kotlin.jvm.functions.Function0;
import sources.ButtonSource;
import kotlin.jvm.internal.Lambda;

public final class PassengerCard3DSecureActivity extends Card3DSecureActivity {
    public final Lazy closeButtonLazy;

    public PassengerCard3DSecureActivity() {
        final class CloseButtonFactory extends Lambda implements Function0 {
            CloseButtonFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                View view = PassengerCard3DSecureActivity.this.findViewById(R.id.toolbar_icon_left);
                ((ImageView) view).setImageResource(R.drawable.ic_cross);
                return new ButtonView<>(view);
            }
        }
        closeButtonLazy = new LazyImpl<>(new CloseButtonFactory());
    }

    @Override
    public void inflateLayout() {
        ActivityUtils.setContentLayout(this, R.layout.card_3d_secure);
    }

    @Override
    public ButtonSource getCloseButton() {
        return (ButtonView) closeButtonLazy.getValue();
    }
}
