/*
 * Profile that shows which environment mode is active on the sign-in status screen, using the
 * activity's lazily held image container. A null mode hides the container. Otherwise the container
 * is cleared, made visible and given a newly inflated demo/prod image in which one of the two
 * images is disabled according to the mode. Only setValue has an effect.
 */
package app.ui5;

import android.view.View;
import android.view.ViewGroup;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import java.util.function.Consumer;

import app.operation.EnvironmentMode;
import app.settings.Profile;

public final class SignInStatusPresenter implements Profile {
    public final SignInStatusActivity activity;

    public SignInStatusPresenter(SignInStatusActivity signInStatusActivity) {
        this.activity = signInStatusActivity;
    }

    @Override // app.settings.Profile
    public final void setEnabled(boolean z) {
    }

    @Override // app.settings.Profile
    public final void setListener(Consumer consumer) {
    }

    @Override // app.settings.Profile
    public final void setValue(Object obj) {
        EnvironmentMode environmentMode = (EnvironmentMode) obj;
        SignInStatusActivity signInStatusActivity = this.activity;
        Object obj2 = signInStatusActivity.imageContainer;
        int i = SignInStatusActivity.INITIAL_STATE;
        if (environmentMode == null) {
            ((ViewGroup) ((kotlin.Lazy) obj2).getValue()).setVisibility(8);
            return;
        }
        ((ViewGroup) ((kotlin.Lazy) obj2).getValue()).removeAllViews();
        ((ViewGroup) ((kotlin.Lazy) obj2).getValue()).setVisibility(0);
        // The container was just cleared, so repeated setValue calls leave one image. Inflating
        // with attachToRoot false lets the container supply layout params, and the view is added
        // only at the end.
        View inflate = signInStatusActivity.getLayoutInflater().inflate(R.layout.demo_prod_image, (ViewGroup) ((kotlin.Lazy) obj2).getValue(), false);
        // Ordinal 0 disables the prod image and ordinal 1 disables the demo image; any other
        // ordinal throws a70.p_2 before anything is added.
        int ordinal = environmentMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                inflate.findViewById(R.id.sign_in_image_demo_prod_image_demo).setEnabled(false);
            } else {
                throw new a70.p_2(0);
            }
        } else {
            inflate.findViewById(R.id.sign_in_image_demo_prod_image_prod).setEnabled(false);
        }
        ((ViewGroup) ((kotlin.Lazy) obj2).getValue()).addView(inflate);
    }

    @Override // app.settings.Profile
    public final void setVisible(boolean z) {
    }
}
