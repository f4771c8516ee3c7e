package app.placeedit;

import app.ui6.EditablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import session.BaseSessionHost;

/**
 * Views of the saved-place editing screen (name, address, place type), filled by
 * CheckoutFragment.createController; unset fields stay null.
 */
public final class PlaceEditViews extends BaseSessionHost {
    /** The toolbar's back button (the screen has no exit button of its own). */
    public SimplePresenter exitButton = new SimplePresenter(this, new session.ToolbarViews(0));
    public SimpleTextPresenter titleLabel;
    public SimplePresenter addressButton;
    public EditablePresenter nameInput;
    public SimpleTextPresenter hintLabel;
    public HeaderField placeTypeList;
    public SimplePresenter saveButton;

    public PlaceEditViews(ListenerRegistry registry) {
        super(registry);
    }

    /** A text input hosted by these views, finding its view through viewGetter. */
    public EditablePresenter createInput(java.util.function.Function viewGetter) {
        return new EditablePresenter(this, viewGetter, null);
    }
}

