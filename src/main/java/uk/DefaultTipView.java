package uk;

import api.TipOption;
import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import vb.ChatMessageWrapper;
import vc.ChatListSource;

/** The view of the default tip screen: the list of tip options and the cancel button. */
public interface DefaultTipView {
    /** One tip option row: its text and its selection state. */
    interface TipItem {
        ChatTitleSource getTipText();

        DemoPresenter getTipSelector();
    }

    ChatListSource<ChatMessageWrapper<TipItem, TipOption>> getTipsList();

    ButtonSource getCancelButton();
}
