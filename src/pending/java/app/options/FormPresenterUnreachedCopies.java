// Kind branches of FormPresenter that no live code reaches; kept verbatim, out of the build.
// createController, variant 0 (the Pix account form over an OptionsFragment): only the FormPresenter(OrderRecord)
// constructor sets variant 0, and only pix/accountedit/AccountEditPresenter (left out, README) calls it. The branch
// builds ScreenValueMapper kinds 24 to 29, whose views this version's PixDetailsActivity doesn't all have
// (kind 29, the default branch, reads detailsView). `this` in the branch is the FormPresenter.
package app.options;

import app.trip.screen2.ScreenValueMapper;
import app.ui6.HeaderField;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import session.BaseSessionHost;

public final class FormPresenterUnreachedCopies {
    public final int variant;
    public final FormPresenter owner;

    public FormPresenterUnreachedCopies(FormPresenter owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    public final BaseSessionHost createController() {
        switch (variant) {
            case 0: {
                OptionsFragment fragment = new OptionsFragment(this);
                fragment.headerView = new SimpleTextPresenter(fragment, new ScreenValueMapper(24));
                fragment.headerAdapter = new SimplePresenter(fragment, new ScreenValueMapper(25));
                fragment.optionsPresenter = new SelectPresenter(fragment, new ScreenValueMapper(26));
                fragment.onConfirm = fragment.createEditable(new ScreenValueMapper(27));
                fragment.footerAdapter = new SimplePresenter(fragment, new ScreenValueMapper(28));
                fragment.selectionHandler = new SimpleTextPresenter(fragment, new ScreenValueMapper(29));
                fragment.optionsModel = new HeaderField(fragment, new ResultMapper(0));
                fragment.onCancel = fragment.createEditable(new ResultMapper(1));
                fragment.onRetry = fragment.createEditable(new ResultMapper(2));
                fragment.onDismiss = fragment.createEditable(new ResultMapper(3));
                return fragment;
            }
        }
        return null;
    }
}
