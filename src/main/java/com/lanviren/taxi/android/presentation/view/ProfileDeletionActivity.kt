/*
 * Runs the profile deletion confirmation screen. A code text, a code field, an error text and a
 * confirm button are thread-unsafe lazies from ProfileDeletionViewFactory. onCreate inflates the
 * layout with a toolbar, and onPause hides the keyboard.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import profiledeletion.ProfileDeletionView
import app.util.AppUtils
import app.ui5.LazyBindingsBase
import app.ui5.ProfileDeletionViewFactory as ProfileDeletionInitializers

class ProfileDeletionActivity : LazyBindingsBase(), ProfileDeletionView {

    /**
     * Values are created on first read, with no locking, so they are read on the main thread.
     */
    val codeText = lazy(LazyThreadSafetyMode.NONE, ProfileDeletionInitializers(this, 0))
    val codeField = lazy(LazyThreadSafetyMode.NONE, ProfileDeletionInitializers(this, 1))
    val errorText = lazy(LazyThreadSafetyMode.NONE, ProfileDeletionInitializers(this, 2))
    val confirmButton = lazy(LazyThreadSafetyMode.NONE, ProfileDeletionInitializers(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.profile_deletion)
    }

    /**
     * The keyboard opened for the code field is closed whenever the screen pauses.
     */
    override fun onPause() {
        AppUtils.hideKeyboard(this)
        super.onPause()
    }
}
