package app.presenters;

import app.dns2.DialogPresenter;
import app.network3.DelegateAdapter;
import mapping.StateMapper;
import session.BaseSessionHost;

/** The dialog presenter of a screen that hosts dialogs: it shows one pending dialog at a time. */
public class DialogHostPresenter extends DialogPresenter {
    public DialogHostPresenter(BaseSessionHost host, StateMapper mapper, DelegateAdapter scheduler) {
        super(host, mapper, scheduler);
    }
}
