package app.codeentry;

import android.app.Activity;
import app.input.InputField;
import app.screen.ScreenComponentGetter;
import app.ui.binding.TextViewBinder;
import app.ui.binding.ViewBinder;
import app.ui6.BindablePresenter;
import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import com.itsmyride.passenger.R;
import session.ExtendedSession;
import session.ToolbarViews;

/**
 * The presenters of the promo-code entry screen (CustomerAddPromoActivity): toolbar, title (the
 * toolbar's), the code input and the activate button. The screen's view (CodeEntryView) makes them.
 */
public final class CodeEntryLayout extends ExtendedSession {
    public final SimpleTextPresenter titleLabel = new SimpleTextPresenter(this, view -> new TextViewBinder((Activity) view, R.id.toolbar_title));
    public final EditablePresenter code = createEditable(new ScreenComponentGetter(9));
    public final SimplePresenter activateButton = new SimplePresenter(this, new ScreenComponentGetter(10));
    public final BindablePresenter backButton = new BindablePresenter(this, view -> new ViewBinder((Activity) view, R.id.toolbar_icon_left));
    public final BindablePresenter menuButton = new BindablePresenter(this, new ToolbarViews(1));
    public int imeOption;
    public final InputField codeInput = new InputField() {
        @Override
        public void requestFocus() {
            code.requestFocus();
        }

        @Override
        public void setHint(String hint) {
            code.setHint(hint);
        }

        @Override
        public void setImeOption(int option) {
            imeOption = option;
        }

        @Override
        public void setInputType(int inputType) {
            code.setSize(inputType);
        }
    };

    public CodeEntryLayout(ListenerRegistry registry) {
        super(registry);
    }

    /** The screen's back press is a press of its close button (navigator), as on the 3-D Secure screen. */
    @Override
    public void onBind2(Object view) {
        super.onBind2(view);
        ((bottomsheet.ActivityPresenter) view).backButton().setAction(() -> navigator.stream.onNext(kotlin.Unit.INSTANCE));
    }

    public final Toolbar toolbar = new Toolbar() {
        @Override
        public void setBackVisible(boolean visible) {
            backButton.setVisible(visible);
        }

        @Override
        public void setMenuVisible(boolean visible) {
            menuButton.setVisible(visible);
        }
    };

    /** The screen's toolbar: whether its back and menu buttons show. */
    public interface Toolbar {
        void setBackVisible(boolean visible);

        void setMenuVisible(boolean visible);
    }
}
