package promo;

import java.util.function.Function;

import app.dns2.DialogPresenter;
import app.ui6.BaseBindablePresenter;
import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import widgets.OverlayPresenter;

/**
 * The presenters of the coupon (promo code) screen: its header button, title, code input and
 * activate button. The fields stay null until the flow handler assigns them.
 */
public final class PromoCodeState extends BaseBindablePresenter {
    public final HeaderButton headerButton = new HeaderButton();
    public SimpleTextPresenter title;
    public EditablePresenter codeInput;
    public SimplePresenter activateButton;
    /** The toolbar's back button: its clicks close the screen. */
    public final SimplePresenter infoView = new SimplePresenter(this, new session.ToolbarViews(0));
    /** The dialogs (alerts) shown over the screen. */
    public DialogPresenter dialogs;
    /** The overlay shown while the code is being activated. */
    public final OverlayPresenter overlay = new OverlayPresenter();

    public PromoCodeState(ListenerRegistry registry) {
        super(registry);
    }

    /** A text input hosted by this state, finding its view through viewGetter. */
    public EditablePresenter createInput(Function viewGetter) {
        return new EditablePresenter(this, viewGetter, null);
    }

    /** The header's icon button: holds its icon and description. */
    public static final class HeaderButton {
        public Object icon;
        public String description;

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
