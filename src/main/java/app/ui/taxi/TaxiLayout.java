package app.ui.taxi;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.util.function.Function;

import app.data2.EmptyDataSource;
import app.pickers.PhoneCodeView;
import app.ui6.BaseBindablePresenter;
import app.ui6.BindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.ObservableProperty;
import app.widgets.AvatarView;
import app.widgets.TextInputView;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.TextField;

/**
 * The views of the personal info screen: toolbar, header, avatar, the name, phone, e-mail,
 * emergency phone and referral inputs, and the save and logout buttons.
 */
public class TaxiLayout {
    /** The screen's toolbar. */
    public interface Toolbar {
        void setNavigationIcon(Object icon);

        void setTitle(CharSequence title);
    }

    /** A view that shows one text (a header or a button's label). */
    public interface TextView {
        void setText(CharSequence text);
    }

    public final Toolbar toolbar;
    public final TextView titleView;
    public final AvatarView avatarView;
    public final TextInputView nameInput;
    public final PhoneCodeView phoneCodeView;
    public final TextInputView phoneInput;
    public final TextInputView emailInput;
    public final PhoneCodeView emergencyPhoneCodeView;
    public final TextInputView emergencyPhoneInput;
    public final TextInputView referralInput;
    public final TextView saveButton;
    public final TextView logoutButton;

    public TaxiLayout(Toolbar toolbar, TextView titleView, AvatarView avatarView, TextInputView nameInput,
            PhoneCodeView phoneCodeView, TextInputView phoneInput, TextInputView emailInput,
            PhoneCodeView emergencyPhoneCodeView, TextInputView emergencyPhoneInput, TextInputView referralInput,
            TextView saveButton, TextView logoutButton) {
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.nameInput = nameInput;
        this.phoneCodeView = phoneCodeView;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.emergencyPhoneCodeView = emergencyPhoneCodeView;
        this.emergencyPhoneInput = emergencyPhoneInput;
        this.referralInput = referralInput;
        this.saveButton = saveButton;
        this.logoutButton = logoutButton;
    }

    /**
     * The views of the profile screen's layout (user_info) as the screen binds it: each presenter
     * finds its view by id in the bound screen (an activity or a view) and keeps its values until
     * then.
     */
    public static TaxiLayout of(ListenerRegistry screen) {
        BaseBindablePresenter views = new BaseBindablePresenter(screen) {
        };
        return new TaxiLayout(new ViewPresenter(views, R.id.user_info_toolbar),
                new ViewPresenter(views, R.id.user_info_title),
                new AvatarView(new ViewPresenter(views, R.id.user_info_avatar)),
                new TextInputView(views, byId(R.id.user_info_name)),
                new PhoneCodeView(),
                new TextInputView(views, byId(R.id.user_info_phone)),
                new TextInputView(views, byId(R.id.user_info_email)),
                new PhoneCodeView(),
                new TextInputView(views, byId(R.id.user_info_emergency_phone)),
                new TextInputView(views, byId(R.id.user_info_referral_code)),
                new ViewPresenter(views, R.id.user_info_save),
                new ViewPresenter(views, R.id.user_info_logout));
    }

    /** The view of that id in the bound screen, as a Toggleable (app.ui.binding.ViewBinder: its view). */
    static Function byId(int id) {
        return root -> {
            View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
            // A text field (TextField) shows its hint and takes its input type in its edit text.
            return new app.ui.binding.ViewBinder(view instanceof TextField ? ((TextField) view).editText : view);
        };
    }

    /**
     * One view of the layout: a text, a toolbar (title and navigation icon) or an icon. Binding
     * pushes every property; only the ones its screen set (not null) reach the view.
     */
    static final class ViewPresenter extends BindablePresenter implements Toolbar, TextView, AvatarView.IconView {
        final ObservableProperty text = createProperty((view, text) -> {
            if (text != null) {
                ((android.widget.TextView) ((app.ui.binding.ViewBinder) view).view).setText((CharSequence) text);
            }
        });
        final ObservableProperty title = createProperty((view, title) -> {
            if (title != null) {
                ((android.widget.Toolbar) ((app.ui.binding.ViewBinder) view).view).setTitle((CharSequence) title);
            }
        });
        final ObservableProperty navigationIcon = createProperty((view, icon) -> {
            if (icon != null) {
                ((android.widget.Toolbar) ((app.ui.binding.ViewBinder) view).view).setNavigationIcon(((EmptyDataSource) icon).key);
            }
        });
        final ObservableProperty icon = createProperty((view, icon) -> {
            if (icon != null) {
                ((ImageView) ((app.ui.binding.ViewBinder) view).view).setImageResource(((EmptyDataSource) icon).key);
            }
        });

        ViewPresenter(BaseBindablePresenter views, int id) {
            super(views, byId(id));
        }

        @Override
        public void setText(CharSequence value) {
            text.update(value);
        }

        @Override
        public void setTitle(CharSequence value) {
            title.update(value);
        }

        @Override
        public void setNavigationIcon(Object value) {
            navigationIcon.update(value);
        }

        @Override
        public void setIcon(Object value) {
            icon.update(value);
        }
    }
}
