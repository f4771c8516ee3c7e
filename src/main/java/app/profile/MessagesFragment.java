package app.profile;

import app.dns2.DialogPresenter;
import app.presenter.IconButtonPresenter;
import app.screens.ToolbarScreen;
import app.ui6.BindablePresenter;
import app.ui6.EditablePresenter;
import app.ui6.ImageSourcePresenter;
import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import widgets.OverlayPresenter;

/**
 * The presenters of the profile screen: avatar, name, phone, e-mail, emergency contact, referral
 * code and the account buttons. The constructor makes the toolbar's close button, the save button,
 * the dialogs and the loading overlay; the screen's presenter assigns the others when it builds the
 * screen.
 */
public final class MessagesFragment extends ToolbarScreen {
    public SimplePresenter saveButton;
    public ListPresenter avatarImage;
    public app.ui6.SimplePresenter avatarButton;
    public SimpleTextPresenter pendingChangesLabel;
    public EditablePresenter nameInput;
    public SimplePresenter regionButton;
    public SelectPresenter regionFlag;
    public EditablePresenter phoneNumberInput;
    public EditablePresenter emailInput;
    public SimplePresenter emergencyRegionButton;
    public SelectPresenter emergencyRegionFlag;
    public EditablePresenter emergencyPhoneInput;
    public BindablePresenter emergencyContactSection;
    public SimplePresenter deleteAccountButton;
    public SimplePresenter logoutButton;
    public ImageSourcePresenter imagePicker;
    public EditablePresenter referralCodeInput;
    public SimpleTextPresenter referralLabel;
    /** The screen's dialogs and its loading overlay. */
    public DialogPresenter dialogs;
    public OverlayPresenter loading;

    public MessagesFragment(ListenerRegistry registry) {
        super(registry);
        closeButton = new IconButtonPresenter(this, new session.ToolbarViews(0));
        saveButton = new SimplePresenter(this, view -> ((app.util3.LazyValue) ((com.lanviren.taxi.android.presentation.view.UserInfoActivity) view).saveButton).getValue());
        dialogs = new app.ui6.ImagePresenter(this, view -> new app.dialog.ActionDialogController((bottomsheet.ActivityPresenter) view, (bottomsheet.ActivityPresenter) view), new app.network3.DelegateAdapter(0));
        loading = super.loading;
    }
}
