/*
 * Hosts the chat screen. The activity implements ChatView by handing out wrappers around the
 * toolbar, message list, input field and send button; each wrapper is built lazily on first access
 * and reused after that. onCreate sets the chat layout and then restyles the send button from the
 * theme. ChatMessageAdapter inflates one row per message, and MessageViewHolder places and colors
 * that row's bubble using its view type (1 marks an incoming message) and the list's layout
 * direction.
 */
package com.lanviren.taxi.android.presentation.chat

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aa.DrawableFactory
import bg.ChatView
import com.itsmyride.passenger.R
import gf.BaseActivity
import app.design.ThemeColors
import app.theme.MetricsFactory as ThemeProvider
import mf.ChatMessage
import mf.ChatState
import util.ActivityUtils
import oa.ChatScreen
import mvp.ChatViewModel
import re.ViewHolderFactory
import widget.BackButtonView
import se.ButtonView
import widget.ChatInputView
import widget.TextViewAdapter
import widget.ToolbarIconFactory
import te.ChatListSpacing
import listview.ChatListView
import vb.ChatMessageWrapper
import app.ui.binding.BackButtonPresenter
import sources.ButtonSource
import sources.ChatInputSource
import vc.ChatListSource
import sources.ChatTitleSource

class ChatActivity : BaseActivity<ChatState<ChatMessage>, ChatViewModel, ChatScreen.ScreenComponent<*>>(), ChatView {

    private val backButtonView = lazy {
        BackButtonView(ToolbarIconFactory(this, R.id.toolbar_icon_left), backButtonListener())
    }

    private val toolbarButton = lazy { ToolbarButtonRight(this, R.id.toolbar_button_right) }

    private val titleView = lazy { TextViewAdapter<TextView>(this, R.id.toolbar_title) }

    private val chatList = lazy {
        ChatListView(
            this,
            R.id.chat_list,
            ChatMessageAdapter(),
            LinearLayoutManager(this, 1, true),
            false,
            ChatListSpacing(resources, R.dimen.size_M, R.dimen.size_L)
        )
    }

    private val chatInput = lazy { ChatInputView(this, R.id.chat_input_message) }

    private val sendButton = lazy { ButtonView<ImageButton>(this, R.id.chet_send_message_button) }

    /**
     * Every override reads its lazy value, so the wrapper is constructed on the first request and
     * the same instance is returned afterward.
     */
    override val chatListSource: ChatListSource<ChatMessageWrapper<ChatView.Item, ChatView.Payload>>
        get() = chatList.value

    override val toolbarButtonSource: ButtonSource
        get() = toolbarButton.value

    override val backButtonPresenter: BackButtonPresenter
        get() = backButtonView.value

    override val titleSource: ChatTitleSource
        get() = titleView.value

    override val sendButtonSource: ButtonSource
        get() = sendButton.value

    override val inputSource: ChatInputSource
        get() = chatInput.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the send-button lookup below, which finds its view in this layout.
        ActivityUtils.setLayout(this, R.layout.chat)

        ThemeProvider.from(this).apply {

            (findViewById<ImageButton>(R.id.chet_send_message_button).let {
                val button = it
                val drawable = DrawableFactory.gradientDrawable(GradientDrawable.OVAL)
                drawable.setColor(palette.color(2))
                button.background = drawable

                // mutate() gives the button its own drawable state, so tinting it with the accent
                // color does not also tint other users of the same image.
                DrawableCompat.setTint(DrawableCompat.wrap(button.drawable.mutate()), accent)
            })

        }
    }

    /**
     * Right-hand toolbar button; its text color is resolved from the theme's primary text color
     * when it is constructed.
     */
    class ToolbarButtonRight(activity: Activity, idView: Int) : ButtonView<TextView>(activity, idView) {
        init {
            view.setTextColor(ThemeColors.textColorPrimary.resolve(activity))
        }
    }

    class ChatMessageAdapter : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_message_item, parent, false)
            // The parent's direction is passed on so each holder can mirror the bubble placement
            // for right-to-left layouts.
            val layoutDirection = parent.layoutDirection
            return MessageViewHolder(view, viewType, layoutDirection)
        }

    }

    class MessageViewHolder(itemView: View, viewType: Int, layoutDirection: Int) :
        RecyclerView.ViewHolder(itemView), ChatView.Item {

        val textAdapter: TextViewAdapter<TextView>
        val timeAdapter: TextViewAdapter<TextView>

        override val messageTextSource: ChatTitleSource get() = textAdapter
        override val messageTimeSource: ChatTitleSource get() = timeAdapter

        init {
            val tvChatMessage: TextView = itemView.findViewById(R.id.chat_message_item_text)
            val tvTimeMessage: TextView = itemView.findViewById(R.id.chat_message_item_time)
            textAdapter = TextViewAdapter(tvChatMessage)
            timeAdapter = TextViewAdapter(tvTimeMessage)
            val context = itemView.context
            itemView.apply {
                // Traced combinations: LTR outgoing gives true (left), LTR incoming gives false
                // (right), RTL incoming gives true (left), and RTL outgoing gives false (right).
                val isIncoming = viewType == 1
                // True when the bubble is anchored to the left edge
                val isRtl = (layoutDirection == View.LAYOUT_DIRECTION_LTR) xor isIncoming

                (tvChatMessage.layoutParams as LinearLayout.LayoutParams).gravity = if (isRtl) Gravity.LEFT else Gravity.RIGHT

                ThemeProvider.from(context).let {
                    // Incoming rows take the time color from the primary palette and outgoing rows
                    // from the secondary palette, both at index 3.
                    tvTimeMessage.setTextColor((if (isIncoming) it.primary else it.secondary).color(3))
                }

                // Throws if the row layout lacks chat_message_background, because of the non-null
                // assertion.
                val layout = findViewById<LinearLayout>(R.id.chat_message_background)!!
                (layout.layoutParams as FrameLayout.LayoutParams).gravity = if (isRtl) Gravity.LEFT else Gravity.RIGHT

                ThemeProvider.from(context).let {
                    val drawable = DrawableFactory.gradientDrawable(GradientDrawable.RECTANGLE)
                    drawable.setColor((if (isIncoming) it.primary else it.secondary).color(5))

                    val cornerRadius = context.resources.getDimension(R.dimen.button_corner_radius)
                    // The top corner on the anchored side stays square
                    val radius: FloatArray = (0..7).map {
                        when (it) {
                            in 0..1 -> if (isRtl) 0.0f else cornerRadius
                            in 2..3 -> if (isRtl) cornerRadius else 0.0f
                            in 4..7 -> cornerRadius
                            else -> 0.0f
                        }
                    }.toFloatArray()
                    drawable.cornerRadii = radius
                    layout.background = drawable
                }

                // The free margin goes on the side away from the anchor: a left-anchored bubble
                // gets size_L on its right, and a right-anchored one gets it on its left.
                val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
                layoutParams.rightMargin = if (isRtl) resources.getDimensionPixelOffset(R.dimen.size_L) else 0
                layoutParams.leftMargin = if (isRtl) 0 else resources.getDimensionPixelOffset(R.dimen.size_L)
                // Reassigning the params makes the view request a new layout with the changed
                // gravity and margins.
                layout.layoutParams = layoutParams
            }
        }
    }
}
