/*
 * Builds the chat screen from three lazies made by ChatViewFactory. onCreate inflates the chat
 * layout with a toolbar and restyles the send button as an oval filled with palette color 2, with
 * its icon tinted in the accent color from Metrics.
 */
package com.lanviren.taxi.android.presentation.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageButton
import chat.ChatView
import com.itsmyride.passenger.R
import style.Metrics
import app.util.AppUtils
import app.ui5.ChatViewFactory as ChatInitializers
import app.ui5.LazyBindingsBase

class ChatActivity : LazyBindingsBase(), ChatView {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these values are read on the main thread only.
     */
    @JvmField val listScreen = lazy(LazyThreadSafetyMode.NONE, ChatInitializers(this, 0) as () -> Any?)
    @JvmField
    val messageField = lazy(LazyThreadSafetyMode.NONE, ChatInitializers(this, 1) as () -> Any?)
    @JvmField
    val sendButton = lazy(LazyThreadSafetyMode.NONE, ChatInitializers(this, 2) as () -> Any?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setContentViewWithToolbar(this, R.layout.chat)

        val metrics = Metrics.from(this)

        // The !! throws if the layout has no chet_send_message_button.
        val button = findViewById<ImageButton>(R.id.chet_send_message_button)!!
        button.apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(metrics.palette().color(2))
            }

            // mutate() gives this button its own drawable state, so the tint doesn't spread to
            // other users of the same drawable resource.
            drawable.mutate().setTint(metrics.accentColor())
        }
    }
}
