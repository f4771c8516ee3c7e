package bg

import app.ui.binding.BackButtonPresenter
import sources.ButtonSource
import sources.ChatInputSource
import sources.ChatTitleSource
import vb.ChatMessageWrapper
import vc.ChatListSource

/** The chat screen as its presenter sees it: the message list, title, buttons and message input. */
interface ChatView {
    val chatListSource: ChatListSource<ChatMessageWrapper<Item, Payload>>
    val toolbarButtonSource: ButtonSource
    val backButtonPresenter: BackButtonPresenter
    val titleSource: ChatTitleSource
    val sendButtonSource: ButtonSource
    val inputSource: ChatInputSource

    /** One message row: its text and its time. */
    interface Item {
        val messageTextSource: ChatTitleSource
        val messageTimeSource: ChatTitleSource
    }

    /** What a message row is bound with. */
    interface Payload
}
