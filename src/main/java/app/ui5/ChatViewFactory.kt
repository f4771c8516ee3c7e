/*
 * Builds one chat-screen binding per call, chosen by kind: kind 0 a list screen over chat_list
 * with a vertical, reverse-layout LinearLayoutManager and M and L spacing, kind 1 the message
 * input binder, and any other kind the send button widget. Each invoke creates a new object.
 */
package app.ui5

import androidx.recyclerview.widget.LinearLayoutManager
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.ChatActivity
import kotlin.jvm.functions.Function0
import app.ui.binding.TextFieldBinder
import app.ui.binding.TextWidget
import app.async.AndroidListScreen
import app.async.SpacingItemDecoration

class ChatViewFactory(val activity: ChatActivity, val kind: Int) : Function0<kotlin.Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> AndroidListScreen(
                activity,
                R.id.chat_list,
                ChatMessageHolderFactory(),
                LinearLayoutManager(activity, 1, true),
                false,
                SpacingItemDecoration(activity.resources, R.dimen.size_M, R.dimen.size_L)
            )
            1 -> TextFieldBinder(activity, R.id.chat_input_message)
            else -> TextWidget(activity, R.id.chet_send_message_button)
        }
    }
}
